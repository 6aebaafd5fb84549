// Stand-in for the MPAndroidChart bar-chart library: the data sets one bar chart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<o0Oo0u1b8o0Oo0_u1b8.u808cu7ded> dataSets;
    private float barWidth = 0.85f;

    public BarData(o0Oo0u1b8o0Oo0_u1b8.u808cu7ded... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Bar width in x units. */
    public float iIi1() {
        return barWidth;
    }

    /** The data set at index, or null. */
    public o0Oo0u1b8o0Oo0_u1b8.u808cu7ded I丨L(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public List<o0Oo0u1b8o0Oo0_u1b8.u808cu7ded> getDataSets() {
        return dataSets;
    }
}
