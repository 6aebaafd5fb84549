/*
 * Receives tracked events in two shapes: a category and tag with label, two long values and extra
 * JSON text, or an event name with optional JSON params.
 */
package applog.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extJson);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
