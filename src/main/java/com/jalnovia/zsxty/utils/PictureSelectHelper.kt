package com.jalnovia.zsxty.utils

import android.app.Activity
import com.luck.picture.lib.entity.LocalMedia
import oO00ou1cfoO00ou4cau1cf.u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9
import oO0OOu1ceoO0OOu11au1ce.u7974u569au6a7au8c0bu80acu9b27u8218
import oO0oOu1d6oO0oOue12u1d6.u8f92u8ff3u5704u88a1u76aau90deu7b9f

object PictureSelectHelper {
    fun selectPictures(
        activity: Activity,
        maxCount: Int,
        resultFunc: (List<LocalMedia>) -> Unit,
        cancelFunc: () -> Unit
    ) {
        u7974u569au6a7au8c0bu80acu9b27u8218.IL1Iii(
            activity
        )
            .I1I(u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9.I1I())
            .ILil(GlideImageLoader.getInstance())
            .I1I(maxCount)
            .IL1Iii(object : u8f92u8ff3u5704u88a1u76aau90deu7b9f<LocalMedia> {
                // Cancelling reaches cancelFunc instead, so callers handle the two outcomes
                // through separate callbacks.
                override fun onCancel() {
                    cancelFunc()
                }

                override fun onResult(media: ArrayList<LocalMedia>?) {
                    // resultFunc never receives null; a null result throws at the !! before
                    // resultFunc is called.
                    resultFunc(media!!)
                }
            })
    }
}
