/*
 * Lets the user pick one image after storage permissions are granted, shows a quality-reduced copy
 * of it and saves that copy to the album as a PNG. The picker flow in addImg runs at startup and
 * from the add button. After a pick, loadBitmap decodes the image and stores it in the bitmap
 * field, which the download button later reads. An insert ad is requested shortly after each
 * successful pick.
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
import com.jalnovia.zsxty.utils.PictureSelectHelper
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import permission.PermissionHandler
import permissions.PermissionFilter

import java.io.IOException

class ImgActivity : BridgeBaseAdActivity() {

    private lateinit var binding: ActivityImgBinding
    /**
     * Stays null until an image loads; while null, the download button does nothing.
     */
    var bitmap: Bitmap? = null

    companion object {
        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(
                    context,
                    ImgActivity::class.java
                )
            )
        }
    }

    fun addImg() {
        // The handler is given this activity before it is passed to the permission request.
        val interceptor = PermissionHandler()
        interceptor.activity = this
        PermissionFilter.with(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .interceptor(interceptor)
            .request { permissions, allGranted ->
                // Only open the picker once every requested permission is granted
                if (allGranted) {
                    PictureSelectHelper.selectPictures(this, 1, {
                        // Only the first selected entry is read, and its path is parsed into a
                        // Uri.
                        val uri = Uri.parse(it[0]?.path)
                        loadBitmap(uri)
                        binding.ivImg.setImageBitmap(bitmap)

                        lifecycleScope.launch {
                            // The half insert ad is requested 500 ms after the image is shown,
                            // without blocking the main thread.
                            delay(500)
                            AdBridge.showHalfInsertAd(this@ImgActivity)
                        }
                    }, {
                    })
                }
            }
    }

    /**
     * Decodes the stream, re-encodes it at quality 50 and decodes those bytes back, so the field
     * and the view hold the reduced copy. On IOException the trace is printed and the earlier
     * bitmap stays.
     */
    private fun loadBitmap(uri: Uri) {
        try {
            contentResolver.openInputStream(uri).use { inputStream ->
                var bitmap = ImageUtils.getBitmap(inputStream)
                val square = ImageUtils.compressByQuality(bitmap, 50)
                this.bitmap = ImageUtils.bytes2Bitmap(square)
                binding.ivImg.setImageBitmap(this.bitmap)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImgBinding.inflate(layoutInflater)
        setContentView(binding.root)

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
            bitmap?.let {
                // save2Album returns null on failure, which picks the failure toast.
                if (ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG) != null) {
                    showToast("保存成功")
                } else {
                    showToast("保存失败")
                }
            }
        }

        binding.frameLayoutBack.setOnClickListener {
            onBackPressed()
        }


        // The permission request and picker open as soon as the activity is created.
        addImg()
    }

}
