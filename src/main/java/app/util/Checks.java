package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Checks {
    /**
     * Returns the argument, or throws NullPointerException when it is null.
     */
    @NonNull
    public static <T> T check(@Nullable T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
