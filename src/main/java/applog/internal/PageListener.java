/*
 * Receives page enter, page leave and launch notifications, each with optional JSON data that may
 * be null.
 */
package applog.internal;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PageListener {
    void onPageEnter(@Nullable JSONObject data);

    void onPageLeave(@Nullable JSONObject data);

    void onLaunch(@Nullable JSONObject data);
}
