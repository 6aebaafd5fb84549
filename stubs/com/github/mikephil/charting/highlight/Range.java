// Stand-in for the MPAndroidChart bar-chart library: the span of one stack part of a bar.
package com.github.mikephil.charting.highlight;

public final class Range {
    /** Lower end. */
    public final float IL1Iii;
    /** Upper end. */
    public final float ILil;

    public Range(float from, float to) {
        IL1Iii = from;
        ILil = to;
    }
}
