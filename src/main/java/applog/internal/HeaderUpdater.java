/*
 * Deprecated callback that receives a non-null header JSONObject through updateHeader.
 */
package applog.internal;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface HeaderUpdater {
    void updateHeader(@NonNull JSONObject header);
}
