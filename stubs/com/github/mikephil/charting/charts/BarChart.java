// Stand-in for the MPAndroidChart bar-chart library: a bar chart view that hands its data to its renderer to draw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only the bars and the x labels; MPAndroidChart's BarChart also draws axes, grid lines, a
 * legend and a description, and highlights bars on touch.
 */
public class BarChart extends View implements BarDataProvider {
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer;
    private BarData data;
    private List<String> xLabels = new ArrayList<>();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
        labelPaint.setColor(Color.rgb(108, 108, 108));
        labelPaint.setTextSize(Utils.convertDpToPixel(11f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Labels drawn under the bars, one per x position 0, 1, 2, ... */
    public void setXLabels(List<String> labels) {
        xLabels = new ArrayList<>(labels);
        invalidate();
    }

    /**
     * Both axes share one transformer in this stub; MPAndroidChart keeps a separate one per axis.
     */
    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    /**
     * Fixed to false in this stub; in MPAndroidChart, setDrawBarShadow turns shadows on.
     */
    @Override
    public boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    /**
     * Fixed to false; MPAndroidChart returns the axis's own inverted setting.
     */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /**
     * Fixed to false; MPAndroidChart lets setHighlightFullBarEnabled change it.
     */
    @Override
    public boolean isHighlightFullBarEnabled() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float margin = Utils.convertDpToPixel(8f);
        viewPortHandler.contentRect.set(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin,
                getHeight() - getPaddingBottom() - margin - labelPaint.getTextSize() * 1.5f);
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        float yRange = yMax - yMin;
        transformer.prepareMatrix(xMin - half, xMax - xMin + 2 * half, yMin,
                yRange > 0 ? yRange * 1.1f : 1f, viewPortHandler.contentRect);
        renderer.initBuffers();
        renderer.drawData(canvas);
        float[] point = new float[2];
        for (int i = 0; i < xLabels.size(); i++) {
            point[0] = i;
            point[1] = yMin;
            transformer.pointValuesToPixel(point);
            canvas.drawText(xLabels.get(i), point[0], getHeight() - getPaddingBottom() - margin, labelPaint);
        }
    }
}
