// Stand-in for the MPAndroidChart bar-chart library: what a bar renderer asks of its chart (BarDataProvider).
package o0OOou1b7o0OOou761u1b7;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface u808cu7ded {
    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isDrawBarShadowEnabled();

    BarData getBarData();

    boolean isInverted(YAxis.AxisDependency axis);

    boolean isHighlightFullBarEnabled();
}
