// Stand-in for Glide's request manager (the called members only).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<Drawable>(context).load(url);
    }

    /** Pause requests: loads here run at once, so there is nothing to hold back. */
    public void iIi1() {
    }

    /** Resume requests. */
    public void iIlLiL() {
    }
}
