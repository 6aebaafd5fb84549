// Stand-in for the AppLog SDK's logger: writes through android.util.Log.
package log;

import android.util.Log;

public final class AppLog {
    public static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final class Logger {
        public void debug(String message) {
            Log.d("AppLog", message);
        }
    }
}
