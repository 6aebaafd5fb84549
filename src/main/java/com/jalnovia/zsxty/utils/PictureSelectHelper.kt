/*
 * Opens a gallery picker limited to images, with at most maxCount selections and thumbnails loaded
 * by GlideImageLoader. The outcome reaches exactly one of two callbacks: resultFunc gets the
 * chosen media, and cancelFunc runs when the user leaves without choosing.
 */
package com.jalnovia.zsxty.utils

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PictureSelectHelper {
    fun selectPictures(
        activity: Activity,
        maxCount: Int,
        resultFunc: (List<LocalMedia>) -> Unit,
        cancelFunc: () -> Unit
    ) {
        PictureSelector.create(
            activity
        )
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader.getInstance())
            .setMaxSelectNum(maxCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    cancelFunc()
                }

                override fun onResult(media: ArrayList<LocalMedia>?) {
                    resultFunc(media!!)
                }
            })
    }
}
