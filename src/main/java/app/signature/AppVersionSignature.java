package app.signature;

import app.key.CacheKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Produces a {@link CacheKey} based on the package version.
 *
 * <p>If a valid version cannot be obtained, a random UUID is used instead.
 */
public final class AppVersionSignature {
    public static final ConcurrentMap<String, CacheKey> signatureCache = new ConcurrentHashMap<>();

    /**
     * Returns a signature representing the package version of the current application as defined in the
     * application manifest.
     *
     * <p>The result is cached per package name and reused throughout the lifetime of the process.
     */
    @NonNull
    public static CacheKey get(@NonNull Context context) {
        String packageName = context.getPackageName();
        // The lookup and insert are separate steps, so two threads may both build a signature.
        // putIfAbsent keeps whichever was stored first, and every caller returns that one.
        CacheKey result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            CacheKey alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        // Null means the package manager could not resolve this app's own package name.
        return null;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo info) {
        // Without package info, a random UUID is used. Because the result is cached per package
        // name, it stays fixed for this process, and each new process gets a different key.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static CacheKey createSignature(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        String versionString = getVersionString(info);
        return new ObjectKey(versionString);
    }
}
