package app.autotrack.filter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of a sender, named after its log name.
 */
public class StorageHelper {
    public final AutoTrackTarget target;
    public final SharedPreferences prefs;

    public StorageHelper(AutoTrackTarget target, Context context) {
        this.target = target;
        this.prefs = context.getSharedPreferences(target.getAppLogName(), Context.MODE_PRIVATE);
    }

}
