// Stand-in for the MPAndroidChart bar-chart library: the bar renderer (BarChartRenderer) that draws a chart's bars.
package o0Ooou1bbo0Ooou539u1bb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;

import o0OOOu1b6o0OOOuf51u1b6.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550;
import o0o0u1bdo0o0u20au1bd.u7773u580bu5f17u7ca5u8f8au60f6;

public class u523bu69d2u5531u9567u8a74 {
    /** The chart. */
    protected final o0OOou1b7o0OOou761u1b7.u808cu7ded I丨iL;
    /** The animator. */
    protected final oo000u1b0oo000uea7u1b0.u808cu7ded ILil;
    /** The view port. */
    protected final u7773u580bu5f17u7ca5u8f8au60f6 IL1Iii;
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

    public u523bu69d2u5531u9567u8a74(o0OOou1b7o0OOou761u1b7.u808cu7ded chart,
                                    oo000u1b0oo000uea7u1b0.u808cu7ded animator,
                                    u7773u580bu5f17u7ca5u8f8au60f6 viewPortHandler) {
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
    protected void Ilil(Canvas c, o0Oo0u1b8o0Oo0_u1b8.u808cu7ded dataSet, int index) {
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
    public void drawHighlighted(Canvas c, u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550[] indices) {
        BarData barData = I丨iL.getBarData();
        for (u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550 high : indices) {
            o0Oo0u1b8o0Oo0_u1b8.u808cu7ded set = barData.I丨L(high.I丨L());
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
    protected boolean I1I(BarEntry e, o0Oo0u1b8o0Oo0_u1b8.u808cu7ded set) {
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
    protected void iI丨LLL1(u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550 high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }
}
