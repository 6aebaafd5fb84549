/*
 * Callback handed an oaid Result and annotated to be callable from any thread; Result wraps one
 * final, nullable oaid string fixed in its constructor.
 */
package applog.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OaidObserver {
    @AnyThread
    void onOaidLoaded(@NonNull Result result);

    public static final class Result {
        @Nullable
        public final String oaid;

        public Result(@Nullable String oaid) {
            this.oaid = oaid;
        }
    }
}
