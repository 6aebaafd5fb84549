/*
 * Lets the user pick images after a storage permission request, re-encodes each picked image at
 * quality 50, joins them with BitmapMerger into one bitmap held in the bitmap field, and shows it.
 * The download button saves that same field to the album as PNG, so saving does something only
 * after a merge has run. Both the add and download click handlers are wrapped by
 * clickShowInsertAd, and a successful merge also schedules AdBridge.showHalfInsertAd.
 */
package com.jalnovia.zsxty.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityImgBinding
import com.jalnovia.zsxty.showToast
import com.jalnovia.zsxty.utils.BitmapMerger
import com.jalnovia.zsxty.utils.PictureSelectHelper
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.PermissionFilter
import permission.PermissionHandler

class LongImgActivity : BridgeBaseAdActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LongImgActivity::class.java))
        }
    }

    private lateinit var binding: ActivityImgBinding
    /**
     * Holds the last merged result; it is null until the selection callback in addImg runs.
     */
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //状态栏适配
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarDarkIcon(true)
            navigationBarColorInt(Color.WHITE)
            init()
        }
        binding.ivAdd.clickShowInsertAd {
            addImg()
        }
        binding.ivDown.clickShowInsertAd {
            // Copies the field to a local so the null check smart-casts; on null the click shows
            // no toast at all.
            val bitmap = this.bitmap
            if(bitmap != null) {
                // save2Album returns null on failure, which selects the failure toast.
                if(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                    showToast("保存成功")
                } else {
                    showToast("保存失败")
                }
            }
        }
        binding.frameLayoutBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The picker opens only when the permission request reports granted; a denial ends with
     * nothing shown.
     */
    fun addImg() {
        val permissionHandler = PermissionHandler()
        permissionHandler.activity = this
        PermissionFilter.with(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .interceptor(permissionHandler)
            .request { permissions, granted ->
                if(granted) {
                    // The second callback passed here is empty, so a failed or cancelled selection
                    // leaves the current image unchanged.
                    PictureSelectHelper.selectPictures(this, 9, {
                        val pathList = it.map { media -> media?.path }
                        // 处理路径为bitmap集合
                        val imgList = ArrayList<Bitmap>()
                        for (path in pathList) {
                            // Each selected path is parsed as a URI and opened through the content
                            // resolver, and use closes the stream after decoding.
                            this.contentResolver.openInputStream(Uri.parse(path)).use { inputStream ->
                                val img = ImageUtils.getBitmap(inputStream)
                                val img1 = ImageUtils.compressByQuality(img, 50)
                                // Bitmaps are added in selection order, which is the order handed
                                // to merge.
                                imgList.add(ImageUtils.bytes2Bitmap(img1))
                            }
                        }
                        // Each new merge replaces any earlier bitmap, so saving writes the most
                        // recent selection.
                        this.bitmap = BitmapMerger.merge(imgList)
                        this.binding.ivImg.setImageBitmap(this.bitmap)
                        // 图片展示后延迟一会再展示广告
                        lifecycleScope.launch {
                            // The delay runs in lifecycleScope, so if the activity is destroyed
                            // within these 500 ms the ad call is skipped.
                            delay(500)
                            AdBridge.showHalfInsertAd(this@LongImgActivity)
                        }
                    }, {})
                }
            }
    }
}
