/*
 * Holds a marquee cookie: the setter takes a non-null string, while the getter may return null.
 */
package applog.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MarqueeCookieHolder {
    void setMarqueeCookie(@NonNull String cookie);

    @Nullable
    String getMarqueeCookie();
}
