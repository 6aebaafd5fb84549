// Stand-in for the picture picker's context check (no loading into a finishing or destroyed activity).
package helper;

import android.app.Activity;
import android.content.Context;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
