// Stand-in for the MPAndroidChart bar-chart library: one bar's x position and value.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** The bar's value. */
    public float getY() {
        return y;
    }

    /** Whether the entry is stacked (this stand-in has single values only). */
    public boolean isStacked() {
        return false;
    }

    /** Sum of the positive values. */
    public float getPositiveSum() {
        return Math.max(y, 0f);
    }

    /** Sum of the negative values, as a positive number. */
    public float getNegativeSum() {
        return Math.max(-y, 0f);
    }

    /** The from/to range of each stack part. */
    public Range[] getRanges() {
        return new Range[]{y >= 0 ? new Range(0f, y) : new Range(y, 0f)};
    }
}
