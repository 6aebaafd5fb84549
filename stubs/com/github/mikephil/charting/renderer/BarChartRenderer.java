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
    protected final BarDataProvider I丨iL;
    /** The animator. */
    protected final ChartAnimator ILil;
    /** The view port. */
    protected final ViewPortHandler IL1Iii;
    /** Paint of the bars. */
    protected final Paint I1I = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Paint of highlights. */
    protected final Paint I丨L = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Paint of bar shadows. */
    protected final Paint ILL = new Paint();
    /** Paint of bar borders. */
    protected final Paint Ll丨1 = new Paint();
    /** One buffer per data set. */
    protected BarBuffer[] 丨il = new BarBuffer[0];
    /** The bar being highlighted, in pixels. */
    protected final RectF L丨1丨1丨I = new RectF();

    public BarChartRenderer(BarDataProvider chart,
                            ChartAnimator animator,
                            ViewPortHandler viewPortHandler) {
        I丨iL = chart;
        ILil = animator;
        IL1Iii = viewPortHandler;
        I1I.setStyle(Paint.Style.FILL);
        I丨L.setStyle(Paint.Style.FILL);
        I丨L.setColor(Color.BLACK);
        I丨L.setAlpha(120);
        ILL.setStyle(Paint.Style.FILL);
        Ll丨1.setStyle(Paint.Style.STROKE);
    }

    /** Sizes the buffers for the chart's current data. */
    public void initBuffers() {
        BarData data = I丨iL.getBarData();
        int count = data == null ? 0 : data.getDataSets().size();
        丨il = new BarBuffer[count];
        for (int i = 0; i < count; i++) {
            丨il[i] = new BarBuffer(data.I丨L(i).getEntryCount() * 4);
        }
    }

    /** Draws every data set. */
    public void drawData(Canvas c) {
        BarData data = I丨iL.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSets().size(); i++) {
            Ilil(c, data.I丨L(i), i);
        }
    }

    /** Draws one data set as plain rectangles. */
    protected void Ilil(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = I丨iL.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = 丨il[index];
        buffer.ILil(ILil.IL1Iii(), ILil.ILil());
        buffer.iI丨LLL1(index);
        buffer.I丨iL(I丨iL.isInverted(dataSet.getAxisDependency()));
        buffer.l丨Li1LL(I丨iL.getBarData().iIi1());
        buffer.feed(dataSet);
        trans.ILL(buffer.ILil);
        for (int j = 0; j < buffer.I1I(); j += 4) {
            I1I.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.ILil[j], buffer.ILil[j + 1], buffer.ILil[j + 2], buffer.ILil[j + 3], I1I);
        }
    }

    /** Draws the highlighted bars. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = I丨iL.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.I丨L(high.I丨L());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.I丨iL(), high.丨il());
            if (!I1I(e, set)) {
                continue;
            }
            I丨L.setColor(set.getHighLightColor());
            I丨L.setAlpha(set.getHighLightAlpha());
            l丨Li1LL(e.getX(), e.I1I(), 0f, barData.iIi1() / 2f, I丨iL.getTransformer(set.getAxisDependency()));
            iI丨LLL1(high, L丨1丨1丨I);
            c.drawRect(L丨1丨1丨I, I丨L);
        }
    }

    /** Whether the entry lies within the entries drawn at the current phase. */
    protected boolean I1I(BarEntry e, IBarDataSet set) {
        if (e == null) {
            return false;
        }
        float drawn = (float) Math.ceil(set.getEntryCount() * ILil.IL1Iii());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i) == e) {
                return i < drawn;
            }
        }
        return false;
    }

    /** Puts the pixel rectangle of a bar spanning y1..y2 around x into the highlight rectangle. */
    protected void l丨Li1LL(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        L丨1丨1丨I.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        L丨1丨1丨I.top *= ILil.ILil();
        L丨1丨1丨I.bottom *= ILil.ILil();
        trans.LlLI1(L丨1丨1丨I);
    }

    /** Records where the highlight for bar is drawn. */
    protected void iI丨LLL1(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }
}
