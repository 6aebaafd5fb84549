/*
 * Null-object CacheKey with one shared instance. Its digest update adds no bytes, so it leaves a
 * disk cache key unchanged, and toString gives a fixed name.
 */
package app.signature;

import app.key.CacheKey;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    // Intentionally empty.
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
