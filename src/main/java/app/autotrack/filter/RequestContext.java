package app.autotrack.filter;

import applog.internal.AppConfig;

/**
 * The config a network request is made under.
 */
public class RequestContext {
    public final AppConfig config;

    public RequestContext(AppConfig config) {
        this.config = config;
    }
}
