// Stand-in for the MPAndroidChart bar-chart library: a highlighted value (Highlight).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** Index of the data set. */
    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** x value. */
    public float getX() {
        return x;
    }

    /** y value. */
    public float getY() {
        return y;
    }

    /** Stack index; -1 for an unstacked bar. */
    public int getStackIndex() {
        return -1;
    }

    /** Where the highlight is drawn, in pixels. */
    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }
}
