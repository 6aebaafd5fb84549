// Stand-in for the MPAndroidChart bar-chart library: the left, top, right, bottom of each bar of one data set.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    /** Four floats per bar: left, top, right, bottom. */
    public final float[] buffer;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private boolean inverted;
    private float barWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /** Sets the animation phases. */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Sets the data set index (one data set per buffer here). */
    public void setDataSet(int index) {
    }

    /** Sets whether the value axis is upside down. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** Sets the bar width in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Number of floats held. */
    public int size() {
        return buffer.length;
    }

    /** Fills the buffer from the data set's entries. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        float half = barWidth / 2f;
        int j = 0;
        for (int i = 0; i < count && j + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            float top = (y >= 0 ? y : 0) * phaseY;
            float bottom = (y >= 0 ? 0 : y) * phaseY;
            if (inverted) {
                float t = top;
                top = bottom;
                bottom = t;
            }
            buffer[j++] = e.getX() - half;
            buffer[j++] = top;
            buffer[j++] = e.getX() + half;
            buffer[j++] = bottom;
        }
    }
}
