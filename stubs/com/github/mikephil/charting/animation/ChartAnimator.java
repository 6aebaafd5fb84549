// Stand-in for the MPAndroidChart bar-chart library: the chart animator (ChartAnimator), holding the drawn share of x and y.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseX = 1f;
    private float phaseY = 1f;

    /** Share of entries drawn (0..1). */
    public float getPhaseX() {
        return phaseX;
    }

    /** Share of each value drawn (0..1). */
    public float getPhaseY() {
        return phaseY;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }
}
