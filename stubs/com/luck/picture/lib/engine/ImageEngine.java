// Stand-in for the picture picker's image-loading engine interface.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.luck.picture.lib.interfaces.OnCallbackListener;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImageBitmap(Context context, String url, int width, int height, OnCallbackListener<Bitmap> callback);

    void loadAlbumCover(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
