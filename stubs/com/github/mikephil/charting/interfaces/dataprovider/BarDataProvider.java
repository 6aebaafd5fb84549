// Stand-in for the MPAndroidChart bar-chart library: what a bar renderer asks of its chart (BarDataProvider).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isDrawBarShadowEnabled();

    BarData getBarData();

    boolean isInverted(YAxis.AxisDependency axis);

    boolean isHighlightFullBarEnabled();
}
