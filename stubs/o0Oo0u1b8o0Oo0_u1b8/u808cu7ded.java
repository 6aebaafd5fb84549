// Stand-in for the MPAndroidChart bar-chart library: a bar data set as the renderer reads it (IBarDataSet).
package o0Oo0u1b8o0Oo0_u1b8;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface u808cu7ded {
    YAxis.AxisDependency getAxisDependency();

    int getBarBorderColor();

    float getBarBorderWidth();

    int getBarShadowColor();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    BarEntry getEntryForXValue(float x, float closestToY);

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    o0OoOu1bao0OoOu1015u1ba.u808cu7ded getGradientColor();

    List<o0OoOu1bao0OoOu1015u1ba.u808cu7ded> getGradientColors();

    o0OoOu1bao0OoOu1015u1ba.u808cu7ded getGradientColor(int index);

    boolean isHighlightEnabled();

    int getHighLightColor();

    int getHighLightAlpha();
}
