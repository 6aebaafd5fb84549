// Stand-in for the MPAndroidChart bar-chart library: the value axis a data set is plotted against.
package com.github.mikephil.charting.components;

public final class YAxis {
    private YAxis() {
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
