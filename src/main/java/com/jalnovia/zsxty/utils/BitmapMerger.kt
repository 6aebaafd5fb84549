package com.jalnovia.zsxty.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

/**
 * Stacks pictures top to bottom into one long picture: as wide as the widest, as high as all of
 * them together; narrower pictures sit at the left on white.
 */
object BitmapMerger {
    fun merge(bitmaps: List<Bitmap>): Bitmap {
        val result = Bitmap.createBitmap(
            bitmaps.maxOf { it.width },
            bitmaps.sumOf { it.height },
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (bitmap in bitmaps) {
            canvas.drawBitmap(bitmap, 0f, top, null)
            top += bitmap.height
        }
        return result
    }
}
