package com.jalnovia.zsxty.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 圆角柱状图 Renderer，实现圆角矩形柱体的绘制。
 */
class RoundedBarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(
    chart, animator, viewPortHandler
) {

    /**
     * Corner radius in pixels for the top corners of bars, shadows, borders and highlights; 0
     * draws plain rectangles.
     */
    var radius = 0f

    val rectBuffer = RectF()

    override fun Ilil(c: Canvas, dataSet: IBarDataSet, index: Int) {

        val trans = I丨iL.getTransformer(dataSet.axisDependency)

        Ll丨1.color = dataSet.barBorderColor
        Ll丨1.strokeWidth = Utils.Ilil(dataSet.barBorderWidth)

        ILL.color = dataSet.barShadowColor

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX: Float = ILil.IL1Iii()
        val phaseY: Float = ILil.ILil()

        // 构建一个圆角Path，添加到画笔
        val barPath = Path()
        val shadowPath = Path()
        // Path.addRoundRect reads x/y radius pairs clockwise from the top-left corner, so only the
        // top-left and top-right corners are rounded and the bottom stays square.
        val radii =
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)


        // draw the bar shadow before the values
        if (I丨iL.isDrawBarShadowEnabled) {

            ILL.color = dataSet.barShadowColor

            val barData = I丨iL.barData

            val barWidth = barData.iIi1()

            val barWidthHalf = barWidth / 2.0f
            var x: Float

            var i = 0
            // The bar count grows with the animation phase, e.g. 10 entries at phaseX 0.55 gives
            // ceil(5.5) = 6.
            val count = Math.min(
                Math.ceil((dataSet.entryCount.toFloat() * phaseX).toDouble()).toInt(),
                dataSet.entryCount
            )
            while (i < count) {

                val e: BarEntry = dataSet.getEntryForIndex(i) as BarEntry

                x = e.x

                rectBuffer.left = x - barWidthHalf
                rectBuffer.right = x + barWidthHalf

                trans.LlLI1(rectBuffer)

                if (!IL1Iii.丨丨丨1丨(rectBuffer.right)) {
                    i++
                    continue
                }

                if (!IL1Iii.L丨lLLL(rectBuffer.left)) {
                    break
                }

                rectBuffer.top = IL1Iii.丨il()
                rectBuffer.bottom = IL1Iii.l丨Li1LL()

                shadowPath.reset()
                shadowPath.addRoundRect(rectBuffer, radii, Path.Direction.CW)
                c.drawPath(shadowPath, ILL)
                i++
            }
        }

        // initialize the buffer
        val buffer = 丨il[index]
        buffer.ILil(phaseX, phaseY)
        buffer.iI丨LLL1(index)
        buffer.I丨iL(I丨iL.isInverted(dataSet.axisDependency))
        buffer.l丨Li1LL(I丨iL.barData.iIi1())

        buffer.feed(dataSet)

        trans.ILL(buffer.ILil)

        val isSingleColor = dataSet.colors.size == 1

        // With a single color the paint is set once here; otherwise each bar sets it from entry
        // index j / 4.
        if (isSingleColor) {
            I1I.color = dataSet.color
        }

		var j = 0
        // Four floats per bar, in the order left, top, right, bottom.
        val bufferBar = buffer.ILil

        while (j < buffer.I1I()) {

            if (!IL1Iii.丨丨丨1丨(bufferBar[j + 2])) {
                j += 4
                continue
            }

            if (!IL1Iii.L丨lLLL(bufferBar[j])) {
                break
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                I1I.color = dataSet.getColor(j / 4)
            }

            // Vertical gradient from the bar's bottom (j + 3) to its top (j + 1) at a fixed x.
            if (dataSet.gradientColor != null) {
                val gradientColor: GradientColor =
                    dataSet.gradientColor
                I1I.shader = LinearGradient(
                    bufferBar[j],
                    bufferBar[j + 3],
                    bufferBar[j],
                    bufferBar[j + 1],
                    gradientColor.ILil(),
                    gradientColor.IL1Iii(),
                    Shader.TileMode.MIRROR
                )
            }

            // Runs after the single gradient, so when both are set the per-entry gradient is the
            // one drawn.
            if (dataSet.gradientColors != null) {
                I1I.shader = LinearGradient(
                    bufferBar[j],
                    bufferBar[j + 3],
                    bufferBar[j],
                    bufferBar[j + 1],
                    dataSet.getGradientColor(j / 4).ILil(),
                    dataSet.getGradientColor(j / 4).IL1Iii(),
                    Shader.TileMode.MIRROR
                )
            }


            // Same top-only radii as the shadow, so the bar and its shadow share a shape.
            barPath.reset()
            barPath.addRoundRect(
                RectF(
                    bufferBar[j],
                    bufferBar[j + 1],
                    bufferBar[j + 2],
                    bufferBar[j + 3]
                ), radii, Path.Direction.CW
            )
            c.drawPath(barPath, I1I)

            if (drawBorder) {
                val rect = RectF(
                    bufferBar[j],
                    bufferBar[j + 1],
                    bufferBar[j + 2],
                    bufferBar[j + 3]
                )
                // Rounds only the top corners, matching radii, so the outline follows the filled
                // bar.
                val path = createRoundedPath(rect, radius, radius, true, true, false, false)
                c.drawPath(path, Ll丨1)
            }

            j += 4
        }
    }

    fun createRoundedPath(
        rect: RectF,
        rx: Float, ry: Float,
        topLeft: Boolean, topRight: Boolean,
        bottomRight: Boolean, bottomLeft: Boolean
    ): Path {
        val t = rect.top
        val l = rect.left
        val r = rect.right
        val b = rect.bottom

        val mPath = Path()

        // Length of the straight horizontal edge between the corners.
        var hBorderSpace = 0f

        // Length of the straight vertical edge between the corners.
        var vBorderSpace = 0f

        // Radii of the corners, negative values are treated as zero.
        var hRadius: Float = if (rx < 0) 0f else rx
        var vRadius: Float = if (ry < 0) 0f else ry

        val rectWidth: Float = r - l
        val rectHeight: Float = b - t

        // A radius may be at most half of the rect's size.
        if (hRadius > rectWidth / 2) hRadius = rectWidth / 2
        if (vRadius > rectHeight / 2) vRadius = rectHeight / 2

        // The straight edge between corners, e.g. width 40 with hRadius 8 leaves 24.
        hBorderSpace = rectWidth - (2 * hRadius)
        vBorderSpace = rectHeight - (2 * vRadius)


        val tr = topRight
        val br = bottomRight
        val tl = topLeft
        val bl = bottomLeft

        // Trace the outline counter-clockwise, starting at the top right corner.
        mPath.moveTo(r, t + vRadius)

        if (tr) {
            // Relative quad with its control point on the corner, ending where the top edge
            // begins.
            mPath.rQuadTo(0f, -vRadius, -hRadius, -vRadius)
        } else {
            // A square corner goes through the corner point and ends at the same place as the
            // curve, so the later relative edges still line up.
            mPath.rLineTo(0f, -vRadius)
            mPath.rLineTo(-hRadius, 0f)
        }
        mPath.rLineTo(-hBorderSpace, 0f)

        if (tl) {
            mPath.rQuadTo(-hRadius, 0f, -hRadius, vRadius)
        } else {
            mPath.rLineTo(-hRadius, 0f)
            mPath.rLineTo(0f, vRadius)
        }
        mPath.rLineTo(0f, vBorderSpace)

        if (bl) {
            mPath.rQuadTo(0f, vRadius, hRadius, vRadius)
        } else {
            mPath.rLineTo(0f, vRadius)
            mPath.rLineTo(hRadius, 0f)
        }
        mPath.rLineTo(hBorderSpace, 0f)

        if (br) {
            mPath.rQuadTo(hRadius, 0f, hRadius, -vRadius)
        } else {
            mPath.rLineTo(hRadius, 0f)
            mPath.rLineTo(0f, -vRadius)
        }
        mPath.rLineTo(0f, -vBorderSpace)

        mPath.close()

        return mPath
    }

    override fun drawHighlighted(
        c: Canvas,
        indices: Array<Highlight>
    ) {
        val barData = I丨iL.barData
        // 构建一个圆角Path，添加到画笔
        val barPath = Path()
        val shadowPath = Path()
        val radii =
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        for (high in indices) {
            val set = barData.I丨L(high.I丨L())
            if (set == null || !set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(high.I丨iL(), high.丨il()) as BarEntry
            if (!I1I(e, set)) continue

            val trans = I丨iL.getTransformer(set.axisDependency)
            I丨L.color = set.highLightColor
            I丨L.alpha = set.highLightAlpha

            // Treated as stacked only when the highlight has a stack index of 0 or more and the
            // entry test passes.
            val isStack = high.iI丨LLL1() >= 0 && e.Lil()
            val y1: Float
            val y2: Float
            if (isStack) {
                if (I丨iL.isHighlightFullBarEnabled) {
                    y1 = e.Ll丨1()
                    y2 = -e.ILL()
                } else {
                    val range = e.lIi丨I()[high.iI丨LLL1()]
                    y1 = range.IL1Iii
                    y2 = range.ILil
                }
            } else {
                y1 = e.I1I()
                // A plain bar is highlighted from its value down to zero.
                y2 = 0f
            }

            l丨Li1LL(e.x, y1, y2, barData.iIi1() / 2f, trans)
            iI丨LLL1(high, L丨1丨1丨I)

            barPath.reset()
            barPath.addRoundRect(
                RectF(
                    L丨1丨1丨I.left,
                    L丨1丨1丨I.top,
                    L丨1丨1丨I.right,
                    L丨1丨1丨I.bottom
                ),
                radii, Path.Direction.CW
            )
            c.drawPath(barPath, I1I)

            shadowPath.reset()
            shadowPath.addRoundRect(
                L丨1丨1丨I,
                radii, Path.Direction.CW
            )
            c.drawPath(shadowPath, I丨L)
        }
    }
}
