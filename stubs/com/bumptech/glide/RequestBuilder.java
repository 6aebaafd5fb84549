// Stand-in for Glide's request builder: decodes the picture at the address with Android's own API
// and puts it into the view or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.u9550u85fb;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import target.DeviceIdentifiers;

public final class RequestBuilder<T> {
    private final Context context;
    private final List<BitmapTransformation> transformations = new ArrayList<>();
    private String url;
    private int width;
    private int height;
    private float multiplier = 1f;
    private int placeholder;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Size multiplier. */
    public RequestBuilder<T> ili丨11(float multiplier) {
        this.multiplier = multiplier;
        return this;
    }

    /** Transformations, applied in order. */
    public RequestBuilder<T> iI丨Li丨lI(BitmapTransformation... transformations) {
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    /** Placeholder drawable. */
    public RequestBuilder<T> LLL(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Crop to the requested size. */
    public RequestBuilder<T> I1I() {
        return iI丨Li丨lI(new u9550u85fb());
    }

    public void into(ImageView imageView) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @SuppressWarnings("unchecked")
    public <Y extends DeviceIdentifiers<T>> Y into(Y target) {
        Bitmap bitmap = decode();
        if (bitmap == null) {
            target.onLoadFailed(null);
        } else {
            target.onResourceReady((T) bitmap, null);
        }
        return target;
    }

    private Bitmap decode() {
        Bitmap bitmap;
        try {
            Uri uri = Uri.parse(url);
            try (InputStream in = uri.getScheme() == null ? new FileInputStream(url)
                    : context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int w = Math.max(1, Math.round((width > 0 ? width : bitmap.getWidth()) * multiplier));
        int h = Math.max(1, Math.round((height > 0 ? height : bitmap.getHeight()) * multiplier));
        if (transformations.isEmpty() && (w < bitmap.getWidth() || h < bitmap.getHeight())) {
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        for (BitmapTransformation transformation : transformations) {
            bitmap = transformation.transform(bitmap, w, h);
        }
        return bitmap;
    }
}
