// Stand-in for the MPAndroidChart bar-chart library: the span of one stack part of a bar.
package com.github.mikephil.charting.highlight;

public final class Range {
    /** Lower end. */
    public final float from;
    /** Upper end. */
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
