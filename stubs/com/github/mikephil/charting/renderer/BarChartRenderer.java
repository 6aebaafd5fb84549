// Stand-in for the MPAndroidChart bar-chart library: the bar renderer (BarChartRenderer) that draws a chart's bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    /** The chart. */
    protected final BarDataProvider mChart;
    /** The animator. */
    protected final ChartAnimator mAnimator;
    /** The view port. */
    protected final ViewPortHandler mViewPortHandler;
    /** Paint of the bars. */
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Paint of highlights. */
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Paint of bar shadows. */
    protected final Paint mShadowPaint = new Paint();
    /** Paint of bar borders. */
    protected final Paint mBarBorderPaint = new Paint();
    /** One buffer per data set. */
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];
    /** The bar being highlighted, in pixels. */
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart,
                            ChartAnimator animator,
                            ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Sizes the buffers for the chart's current data. */
    public void initBuffers() {
        BarData data = mChart.getBarData();
        int count = data == null ? 0 : data.getDataSets().size();
        mBarBuffers = new BarBuffer[count];
        for (int i = 0; i < count; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    /** Draws every data set. */
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSets().size(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    /** Draws one data set as plain rectangles. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        for (int j = 0; j < buffer.size(); j += 4) {
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    /** Draws the highlighted bars. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            prepareBarHighlight(e.getX(), e.getY(), 0f, barData.getBarWidth() / 2f, mChart.getTransformer(set.getAxisDependency()));
            setHighlightDrawPos(high, mBarRect);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    /** Whether the entry lies within the entries drawn at the current phase. */
    protected boolean isInBoundsX(BarEntry e, IBarDataSet set) {
        if (e == null) {
            return false;
        }
        float drawn = (float) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i) == e) {
                return i < drawn;
            }
        }
        return false;
    }

    /** Puts the pixel rectangle of a bar spanning y1..y2 around x into the highlight rectangle. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        mBarRect.top *= mAnimator.getPhaseY();
        mBarRect.bottom *= mAnimator.getPhaseY();
        trans.rectValueToPixel(mBarRect);
    }

    /** Records where the highlight for bar is drawn. */
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }
}
