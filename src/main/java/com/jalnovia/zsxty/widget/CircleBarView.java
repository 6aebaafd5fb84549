/*
 * Draws a progress gauge shaped as a circular arc: a track arc with a round-capped progress arc on
 * the same circle drawn over it. onMeasure derives the circle from two attributes, the chord width
 * diameter and the arc height arcRadius. From that circle it sets the start angle, the total sweep
 * and the bounding square. setProgress scales a value into progressSweep and invalidates, and
 * onDraw paints both arcs. The view's size comes only from the attributes, not from the measure
 * specs.
 */
package com.jalnovia.zsxty.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.jalnovia.zsxty.R;

public class CircleBarView extends View {
    public float shadowRadius;
    /**
     * While non-null, onDraw leaves progressPaint's color as it is.
     */
    public SweepGradient shader;
    public int startAngle;// start angle of the arc
    public int progressColor;
    public Paint shadowPaint;
    public float sweepAngle;// total sweep of the arc
    public float progress;
    public int trackColor;
    /**
     * Starts as cbv_max, default 100, and is replaced on each setProgress call.
     */
    public float max;
    public float progressSweep;// sweep of the current progress
    // bounds of the circle the arc is drawn on
    public RectF arcBounds;
    /**
     * Chord width between the arc's two ends, in pixels.
     */
    public float diameter;
    public float padding;
    public Paint progressPaint;
    public float strokeWidth;
    /**
     * Height of the arc above its chord, not the circle's radius; onMeasure derives the radius
     * from this and diameter.
     */
    public float arcRadius;
    public Paint fillPaint;
    public int defaultSize;
    /**
     * Horizontal distance the circle's bounding square extends past each end of the chord, radius
     * minus half the chord; set in onMeasure.
     */
    public float rectOffset;
    public int fillColor;
    public Paint trackPaint;
    public int shadowColor;
    public Paint basePaint;

    public CircleBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 8.5dp at density 1.5 gives 12.75
        // + 0.5 = 13.25, so 13.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sweep is sweepAngle * progress / max, e.g. 154° * 50 / 100 = 77°, where max is the larger of
     * maxProgress and progress, so progress past maxProgress fills the whole arc. maxProgress must
     * not be 0.
     */
    public void setProgress(float progress, float maxProgress) {
        max = Math.max(maxProgress, progress);
        this.progress = progress;
        // Uses sweepAngle from the last onMeasure, so it is only meaningful after the view has
        // been measured; onMeasure does not recompute progressSweep.
        progressSweep = (sweepAngle * progress) / max;
        invalidate();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read only here; later changes to the color or size fields do not reach
        // the paints built below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        progressColor = typedArray.getColor(R.styleable.CircleBarView_cbv_progressColor, Color.RED);
        trackColor = typedArray.getColor(R.styleable.CircleBarView_cbv_trackColor, Color.GRAY);
        diameter = typedArray.getDimension(R.styleable.CircleBarView_cbv_diameter, dpToPx(context, 200));
        arcRadius = typedArray.getDimension(R.styleable.CircleBarView_cbv_arcRadius, dpToPx(context, 80));
        strokeWidth = typedArray.getDimension(R.styleable.CircleBarView_cbv_strokeWidth, dpToPx(context, 10));
        shadowRadius = typedArray.getDimension(R.styleable.CircleBarView_cbv_shadowRadius, dpToPx(context, 5));
        padding = typedArray.getDimension(R.styleable.CircleBarView_cbv_padding, dpToPx(context, 8.5f));
        fillColor = typedArray.getColor(R.styleable.CircleBarView_cbv_fillColor, Color.RED);
        shadowColor = typedArray.getColor(R.styleable.CircleBarView_cbv_shadowColor, Color.GREEN);
        max = typedArray.getInt(R.styleable.CircleBarView_cbv_max, 100);
        // TypedArray is a pooled object and must be recycled once its values are read.
        typedArray.recycle();

        basePaint = new Paint();
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        int shadowAlpha = Color.alpha(shadowColor);
        int shadowRed = Color.red(shadowColor);
        int shadowGreen = Color.green(shadowColor);
        int shadowBlue = Color.blue(shadowColor);
        shadowPaint.setColor(Color.rgb(shadowRed, shadowGreen, shadowBlue));
        shadowPaint.setAlpha(shadowAlpha);

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        // Round caps extend each end of an arc by half the stroke width beyond its angle.
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        arcBounds = new RectF();
        defaultSize = dpToPx(context, 200);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track always covers the full sweep; the progress arc is drawn after it so that it
        // lies on top.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);
        if (shader == null) {
            progressPaint.setColor(progressColor);
        }

        canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is replaced below by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth;
        int measuredHeight;

        // distance from the chord to the circle's centre, then the circle's radius
        float centerToChord = (diameter *diameter - 4* arcRadius * arcRadius)/(8* arcRadius);
        float radius = arcRadius + centerToChord;
        // The int cast drops the fraction. With the defaults (200dp, 80dp): centerToChord = 22.5,
        // radius = 102.5, asin(100/102.5) ≈ 77.3°, so 77.
        int angle = (int) Math.toDegrees(Math.asin((diameter / 2) / radius));
        // Centres the arc on 270°, the top of the circle in Canvas angles, so the defaults give
        // 193° through 347°.
        startAngle = 270 - angle;
        sweepAngle = angle * 2;
        // With the defaults at density 1 this is 8.5 + 200 + 8.5 = 217 wide and 8.5 + 80 + 8.5 =
        // 97 high.
        measuredWidth = (int) (padding * 2 + diameter + 0.5f);
        measuredHeight = (int) (padding + arcRadius + 0.5f + padding);
        // With the defaults, 102.5 - 100 = 2.5.
        rectOffset = radius - diameter / 2;

        setMeasuredDimension(measuredWidth, measuredHeight);
        // When the view is narrower than two strokes, arcBounds keeps its previous value, which is
        // empty before the first full measure.
        if (Math.min(measuredWidth, measuredHeight) < 2 * strokeWidth)
            return;
        // The stroke is centred on the circle, so with the square's top at padding the stroke's
        // outer edge reaches padding - strokeWidth / 2, which is 3.5 with the defaults.
        final float inset = padding - strokeWidth / 2.0f;
        final float left = strokeWidth / 2.0f + inset - rectOffset;
        final float top = strokeWidth / 2.0f + inset;
        // A square of side 2 * radius whose top sits at padding. With the defaults left is 6dp and
        // right is 211dp, leaving 6dp on each side.
        arcBounds.set(left, top, strokeWidth / 2.0f + inset + radius * 2 - rectOffset, top + radius * 2);
    }
}
