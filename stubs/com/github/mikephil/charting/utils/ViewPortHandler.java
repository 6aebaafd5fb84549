// Stand-in for the MPAndroidChart bar-chart library: the view port (ViewPortHandler), the chart's content rectangle in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();

    /** Whether x is not left of the content. */
    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    /** Whether x is not right of the content. */
    public boolean isInBoundsRight(float x) {
        return contentRect.right >= ((int) (x * 100.0f)) / 100.0f - 1;
    }

    /** Top of the content. */
    public float contentTop() {
        return contentRect.top;
    }

    /** Bottom of the content. */
    public float contentBottom() {
        return contentRect.bottom;
    }
}
