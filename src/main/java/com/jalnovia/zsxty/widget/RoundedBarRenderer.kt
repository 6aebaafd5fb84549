/*
 * Draws MPAndroidChart bar charts whose bars have their two top corners rounded by radius, in
 * place of the plain rectangles of BarChartRenderer. drawDataSet first paints optional full-height
 * shadow columns. It then feeds the data set into its bar buffer, converts that buffer to pixels,
 * and fills each visible bar with a rounded path. When the set has a border width, it also strokes
 * an outline built by createRoundedPath. drawHighlighted redraws each highlighted bar in the same
 * shape and lays the highlight paint over it. Both drawing methods read the shared radius and
 * change the inherited paints for each bar.
 */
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
     * Corner radius in pixels, read on every draw; 0 gives square corners. In the radii arrays
     * below only the first four values use it, and Path.addRoundRect takes those as the top-left
     * and top-right corners.
     */
    var radius = 0f

    /**
     * Reused for every shadow column so the loop allocates no rectangle per entry.
     */
    val rectBuffer = RectF()

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        mShadowPaint.color = dataSet.barShadowColor

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY

        // 构建一个圆角Path，添加到画笔
        val barPath = Path()
        val shadowPath = Path()
        val radii =
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)


        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {

            mShadowPaint.color = dataSet.barShadowColor

            val barData = mChart.barData

            val barWidth = barData.barWidth

            val barWidthHalf = barWidth / 2.0f
            var x: Float

            var i = 0
            // Number of entries revealed by the x animation; for example 10 entries at phaseX 0.35
            // give ceil(3.5) = 4.
            val count = Math.min(
                Math.ceil((dataSet.entryCount.toFloat() * phaseX).toDouble()).toInt(),
                dataSet.entryCount
            )
            while (i < count) {

                val e: BarEntry = dataSet.getEntryForIndex(i) as BarEntry

                x = e.x

                rectBuffer.left = x - barWidthHalf
                rectBuffer.right = x + barWidthHalf

                // Only left and right matter here; top and bottom are overwritten with the content
                // bounds just below, so shadows always span the full chart height.
                trans.rectValueToPixel(rectBuffer)

                // Bars wholly left of the viewport are skipped. The break below, at the first bar
                // past the right edge, assumes entries are ordered by x.
                if (!mViewPortHandler.isInBoundsLeft(rectBuffer.right)) {
                    i++
                    continue
                }

                if (!mViewPortHandler.isInBoundsRight(rectBuffer.left)) {
                    break
                }

                rectBuffer.top = mViewPortHandler.contentTop()
                rectBuffer.bottom = mViewPortHandler.contentBottom()

                shadowPath.reset()
                shadowPath.addRoundRect(rectBuffer, radii, Path.Direction.CW)
                c.drawPath(shadowPath, mShadowPaint)
                i++
            }
        }

        // initialize the buffer
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        // Fills four floats per bar (left, top, right, bottom) in value space, scaled by the
        // animation phases, before the transformer turns them into pixels.
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

		var j = 0
        val bufferBar = buffer.buffer

        while (j < buffer.size()) {

            // Index j+2 holds the bar's right edge and j holds its left edge, so only bars
            // overlapping the viewport are drawn.
            if (!mViewPortHandler.isInBoundsLeft(bufferBar[j + 2])) {
                j += 4
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(bufferBar[j])) {
                break
            }

            // Each bar takes four buffer slots, so j / 4 is the bar index; j = 8 selects the
            // colour of bar 2.
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // The gradient runs vertically from the bar's bottom (j+3) to its top (j+1).
            if (dataSet.gradientColor != null) {
                val gradientColor: GradientColor =
                    dataSet.gradientColor
                mRenderPaint.shader = LinearGradient(
                    bufferBar[j],
                    bufferBar[j + 3],
                    bufferBar[j],
                    bufferBar[j + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            }

            // This is assigned after the single gradient, so per-bar gradient colours win when a
            // set has both.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = LinearGradient(
                    bufferBar[j],
                    bufferBar[j + 3],
                    bufferBar[j],
                    bufferBar[j + 1],
                    dataSet.getGradientColor(j / 4).startColor,
                    dataSet.getGradientColor(j / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }


            barPath.reset()
            barPath.addRoundRect(
                RectF(
                    bufferBar[j],
                    bufferBar[j + 1],
                    bufferBar[j + 2],
                    bufferBar[j + 3]
                ), radii, Path.Direction.CW
            )
            c.drawPath(barPath, mRenderPaint)

            if (drawBorder) {
                val rect = RectF(
                    bufferBar[j],
                    bufferBar[j + 1],
                    bufferBar[j + 2],
                    bufferBar[j + 3]
                )
                // The border uses its own path with only the top corners rounded, so the outline
                // matches the filled shape.
                val path = createRoundedPath(rect, radius, radius, true, true, false, false)
                c.drawPath(path, mBarBorderPaint)
            }

            j += 4
        }
    }

    /**
     * Builds a closed outline whose chosen corners are quadratic curves and whose other corners
     * are square. Each radius is clamped to at most half the rectangle's size; for example, rx =
     * 30 on a 40 px wide rect gives hRadius 20 and a straight top edge of 0.
     */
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

        hBorderSpace = rectWidth - (2 * hRadius)
        vBorderSpace = rectHeight - (2 * vRadius)


        val tr = topRight
        val br = bottomRight
        val tl = topLeft
        val bl = bottomLeft

        // Trace the outline counter-clockwise, starting at the top right corner.
        mPath.moveTo(r, t + vRadius)

        if (tr) {
            // The control point is the true corner (r, t), and the curve ends hRadius left of it
            // on the top edge.
            mPath.rQuadTo(0f, -vRadius, -hRadius, -vRadius)
        } else {
            // A square corner travels through the same end point as the curve, so the straight
            // edges that follow line up either way.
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

        // Closing joins the last vertical segment back to the start point at (r, t + vRadius).
        mPath.close()

        return mPath
    }

    /**
     * For each highlight, this finds the entry, picks its vertical value range and lets
     * prepareBarHighlight fill mBarRect in pixels. It then draws the rounded bar with mRenderPaint
     * as the last drawn bar left it, and overlays the same shape with the highlight colour and
     * alpha.
     */
    override fun drawHighlighted(
        c: Canvas,
        indices: Array<Highlight>
    ) {
        val barData = mChart.barData
        // 构建一个圆角Path，添加到画笔
        val barPath = Path()
        val shadowPath = Path()
        val radii =
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            // Highlights pointing at a missing data set, or at one with highlighting turned off,
            // are ignored.
            if (set == null || !set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(high.x, high.y) as BarEntry
            // Entries outside the x range revealed by the current animation phase are not
            // highlighted.
            if (!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = set.highLightAlpha

            // A stacked bar with full-bar highlighting spans positiveSum down to minus
            // negativeSum; for example 5 and 3 give the range 5 to -3. Otherwise only the chosen
            // stack segment is used. A plain bar runs from its value to zero.
            val isStack = high.stackIndex >= 0 && e.isStacked
            val y1: Float
            val y2: Float
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    val range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }

            prepareBarHighlight(e.x, y1, y2, barData.barWidth / 2f, trans)
            // Records where the highlight was drawn, taken from mBarRect, on the Highlight object.
            setHighlightDrawPos(high, mBarRect)

            barPath.reset()
            barPath.addRoundRect(
                RectF(
                    mBarRect.left,
                    mBarRect.top,
                    mBarRect.right,
                    mBarRect.bottom
                ),
                radii, Path.Direction.CW
            )
            c.drawPath(barPath, mRenderPaint)

            shadowPath.reset()
            shadowPath.addRoundRect(
                mBarRect,
                radii, Path.Direction.CW
            )
            c.drawPath(shadowPath, mHighlightPaint)
        }
    }
}
