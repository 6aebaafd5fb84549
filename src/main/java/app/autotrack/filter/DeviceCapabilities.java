/*
 * Static helpers for starting a StringBuilder with given text and for saving one string
 * preference.
 */
package app.autotrack.filter;

import android.content.SharedPreferences;

public class DeviceCapabilities {

    public static StringBuilder newBuilder(String string) {
        return new StringBuilder().append(string);
    }

    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        // apply() returns before the disk write finishes.
        sharedPreferences.edit().putString(key, value).apply();
    }

}
