/*
 * Supplies extra string key-value pairs for a given non-null Level, or returns null when it has
 * none to add.
 */
package applog.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface ExtraParamsProvider {
    @Nullable
    HashMap<String, String> getExtraParams(@NonNull Level level);
}
