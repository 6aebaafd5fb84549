/*
 * Limits the frame layout's height to 200 dp. After a normal measure, a result above that limit
 * causes a second measure, but only while fixedHeight is true.
 */
package com.velvadex.adlogic.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /* 配置参数 */
    var fixedHeight = true

    companion object {
        /**
         * Computed once from the system display metrics, so at density 3 the limit is 600 px.
         */
        val MAX_HEIGHT = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight > MAX_HEIGHT && fixedHeight) {
            // The width is fixed EXACTLY at the first result so only the height changes, and
            // AT_MOST caps it at MAX_HEIGHT.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MAX_HEIGHT, MeasureSpec.AT_MOST)
            )
        }
    }
}
