package app.util;

import androidx.annotation.Nullable;

public final class Util {
    /**
     * Folds an int into an object's hash code; a null object counts as 0.
     */
    public static int hash(@Nullable Object object, int value) {
        return 31 * value + (object == null ? 0 : object.hashCode());
    }
}
