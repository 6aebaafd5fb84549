package app.key;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: equal keys must write the same bytes into the disk cache key.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds this key's bytes to the digest that names the disk cache entry.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
