/*
 * Exposes one process-wide TrackEventSender, created when the class is loaded, through static
 * methods that forward straight to it. init uses a lock on the class and the volatile initialized
 * flag so that only the first call goes through; it fills in a default log name when the config
 * has none, then passes context, config and activity to the instance. The forwarding methods do
 * not look at the initialized flag, so they reach the same instance whether or not init has run.
 */
package applog.internal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.autotrack.filter.AutoTrackTarget;
import app.autotrack.filter.CommonUtils;
import applog.alink.ALinkListener;

public final class AppLogFacade {
    /**
     * Built during class initialization by createInstance and final, so it exists before init is
     * called and is never replaced.
     */
    public static final TrackEventSender activeInstance = createInstance();
    /**
     * Volatile so that reads outside the lock see the latest value; it is only written inside
     * init's synchronized block.
     */
    public static volatile boolean initialized = false;

    public static TrackEventSender getInstance() {
        return activeInstance;
    }

    public static void registerDataObserver(DataObserver dataObserver) {
        activeInstance.addDataObserver(dataObserver);
    }

    @NonNull
    public static String getDid() {
        return activeInstance.getDid();
    }

    /**
     * Each call builds a new AutoTrackTarget; only the one made by the static initializer is kept
     * in activeInstance.
     */
    public static TrackEventSender createInstance() {
        return new AutoTrackTarget();
    }

    public static void init(@NonNull Context context, @NonNull AppConfig config, Activity activity) {
        synchronized(AppLogFacade.class) {
            // Returns early, leaving the config untouched, when CommonUtils.warnIf yields true for
            // the current flag together with this message.
            if (CommonUtils.warnIf(initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }

            // The flag is set before the instance's init runs, so if that call throws, the flag
            // stays true and later init calls are turned away.
            initialized = true;
            // Changes the caller's config object: the default "applog_stats" is written only when
            // no name was set, and setAppLogName keeps any existing non-empty one.
            if (TextUtils.isEmpty(config.getAppLogName())) {
                config.setAppLogName("applog_stats");
            }

            activeInstance.init(context, config, activity);
        }
    }

    public static void setHeaderInfo(String key, Object value) {
        activeInstance.setHeaderInfo(key, value);
    }

    @AnyThread
    public static void setOaidObserver(@Nullable OaidObserver observer) {
        activeInstance.setOaidObserver(observer);
    }

    public static void setEncryptAndCompress(boolean enabled) {
        activeInstance.setEncryptAndCompress(enabled);
    }

    public static void setALinkListener(ALinkListener alinkListener) {
        activeInstance.setALinkListener(alinkListener);
    }
}
