/*
 * Wraps one object as a cache key. Equality and hash delegate to the wrapped object, and the disk
 * key digest is fed the bytes of its toString() in CacheKey.CHARSET.
 */
package app.signature;

import app.key.CacheKey;
import app.util.Checks;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Checks.check(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    /**
     * Two keys whose objects differ but print the same text feed the same bytes to the digest,
     * even though equals() tells them apart.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }
}
