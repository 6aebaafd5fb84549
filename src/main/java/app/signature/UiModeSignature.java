/*
 * Builds a cache key from the app version key plus the night-mode bits of the current UI mode, so
 * cached entries differ between day and night configurations. of() reads both parts from a
 * Context, and equality, hashing and the disk digest all combine the two.
 */
package app.signature;

import app.key.CacheKey;
import app.util.Util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Combines the app version signature with the current night mode bits of the UI mode.
 */
public final class UiModeSignature implements CacheKey {

    public final int uiMode;
    public final CacheKey key;

    public UiModeSignature(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static CacheKey of(@NonNull Context context) {
        CacheKey key = AppVersionSignature.get(context);
        // The mask keeps only the night bits, so other UI mode bits such as the device type do not
        // split keys.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new app.signature.UiModeSignature(uiMode, key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof app.signature.UiModeSignature) {
            app.signature.UiModeSignature other = (app.signature.UiModeSignature) o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hash(key, uiMode);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The int is written as four big-endian bytes, the ByteBuffer default, after the version
        // key's bytes.
        ByteBuffer uiModeBuffer = ByteBuffer.allocate(4).putInt(uiMode);
        messageDigest.update(uiModeBuffer.array());
    }
}
