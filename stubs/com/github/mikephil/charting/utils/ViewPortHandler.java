// Stand-in for the MPAndroidChart bar-chart library: the view port (ViewPortHandler), the chart's content rectangle in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();

    /** Whether x is not left of the content. */
    public boolean 丨丨丨1丨(float x) {
        return contentRect.left <= x + 1;
    }

    /** Whether x is not right of the content. */
    public boolean L丨lLLL(float x) {
        return contentRect.right >= ((int) (x * 100.0f)) / 100.0f - 1;
    }

    /** Top of the content. */
    public float 丨il() {
        return contentRect.top;
    }

    /** Bottom of the content. */
    public float l丨Li1LL() {
        return contentRect.bottom;
    }
}
