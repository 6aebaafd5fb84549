/*
 * Holds an animator update listener with an X and Y scale pair that both start at 1.0. The getters
 * only read the public fields back.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class AnimatorScaleState {

    public ValueAnimator.AnimatorUpdateListener updateListener;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /**
     * ValueAnimator first appeared at the Honeycomb API level.
     */
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    public AnimatorScaleState(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }
}
