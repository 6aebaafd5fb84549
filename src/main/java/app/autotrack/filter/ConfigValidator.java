package app.autotrack.filter;

import applog.internal.AppConfig;

public final class ConfigValidator {
    /**
     * Warns when the config has no app key; returns whether the config is usable.
     */
    public static boolean validate(AppConfig config) {
        return !CommonUtils.warnIf(config == null || CommonUtils.isEmpty(config.appKey), "AppConfig has no app key");
    }
}
