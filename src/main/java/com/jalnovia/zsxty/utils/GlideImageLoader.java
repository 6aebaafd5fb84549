/*
 * Supplies image loading for the com.luck.picture.lib ImageEngine interface through one shared
 * instance obtained from getInstance. Album covers, grid cells and full images load straight into
 * an ImageView, each with its own sizing and transforms. loadImageBitmap instead hands a decoded
 * Bitmap, or null on failure, to a callback. pauseRequests and resumeRequests forward to the Glide
 * request manager bound to the given context.
 */
package com.jalnovia.zsxty.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide-backed ImageEngine. Each load method does nothing when ActivityCompatHelper.assertValidRequest
 * rejects the context, so the view keeps what it already showed and no placeholder is set.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * Shared instance, null until getInstance first creates it.
     */
    public static GlideImageLoader instance;

    // Lazily created singleton with double-checked locking
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url,
                               @NonNull ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests 180x180, then sizeMultiplier 0.5 halves that to about 90x90. Center-crop runs
        // before the 8-pixel rounded corners, so the corners are cut from the cropped square.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.jalnovia.zsxty.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url,
                              @NonNull ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells are requested at 200x200 and center-cropped, with no rounding and no size
        // multiplier.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.jalnovia.zsxty.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no override, Glide sizes the load to the ImageView itself, and no placeholder is
        // shown while loading.
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImageBitmap(@NonNull Context context, @NonNull String url, int width, int height, final com.luck.picture.lib.interfaces.OnCallbackListener<Bitmap> callback) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loads into a CustomTarget rather than a view, so the bitmap reaches the caller only
        // through the callback; a null callback means the result is dropped.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .override(width, height)
                .load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onCall(resource);
                        }
                    }

                    // This target keeps no reference to the bitmap, so there is nothing to release
                    // when the load is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failure is reported as onCall(null), so callers must handle a null
                        // Bitmap.
                        if (callback != null) {
                            callback.onCall(null);
                        }
                    }
                });
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses loads on the request manager tied to this context; they stay paused until
        // resumeRequests is called for the same context.
        com.bumptech.glide.Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        com.bumptech.glide.Glide.with(context).resumeRequests();
    }
}
