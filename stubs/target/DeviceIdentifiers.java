// Stand-in for Glide's custom target (receives the loaded resource).
package target;

import android.graphics.drawable.Drawable;

import transition.ResourceTransition;

public abstract class DeviceIdentifiers<T> {
    public abstract void onResourceReady(T resource, ResourceTransition<? super T> transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
