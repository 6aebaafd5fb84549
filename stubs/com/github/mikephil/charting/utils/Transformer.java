// Stand-in for the MPAndroidChart bar-chart library: maps chart values to pixels.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    private final Matrix matrix = new Matrix();

    /** Maps x in [xMin, xMin + xRange] and y in [yMin, yMin + yRange] onto content. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, RectF content) {
        matrix.reset();
        matrix.postTranslate(-xMin, -yMin);
        matrix.postScale(content.width() / xRange, -content.height() / yRange);
        matrix.postTranslate(content.left, content.bottom);
    }

    /** Values to pixels for a rectangle, in place. */
    public void rectValueToPixel(RectF r) {
        matrix.mapRect(r);
    }

    /** Values to pixels for x,y pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        matrix.mapPoints(pts);
    }
}
