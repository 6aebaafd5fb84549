// Stand-in for the MPAndroidChart bar-chart library: a two-colour bar gradient (GradientColor).
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** Colour at the bar's bottom. */
    public int getStartColor() {
        return startColor;
    }

    /** Colour at the bar's top. */
    public int getEndColor() {
        return endColor;
    }
}
