/*
 * Base dialog that inflates the given layout in onCreate and sizes its window to full width with
 * the given height. The window gets a transparent background, the given dim amount and an optional
 * animation, and the dialog cannot be cancelled by a touch outside it. A back key press first
 * calls backCallback and is then still passed to the default key handling.
 */
package com.velvadex.adlogic.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.velvadex.lib_gromore.R

/**
 * Dialog基类
 */
open class BridgeBaseDialog(
    context: Context,
    @LayoutRes val contentLayoutId: Int,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val dimAmount: Float = 0.5f,
    val anim: Boolean = true
) : AppCompatDialog(context) {

    /**
     * 返回键
     */
    var backCallback: (() -> Unit)? = null

    /**
     * Set only in onCreate; reading it before the dialog has been created throws.
     */
    lateinit var rootView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent, so layout params on the layout's root are dropped; the
        // window size set below decides the dialog's size.
        rootView = LayoutInflater.from(context).inflate(contentLayoutId, null)
        setContentView(rootView)

        //window属性配置
        window?.apply {
            setGravity(Gravity.CENTER)
            // Width always fills the screen; only the height comes from the constructor,
            // WRAP_CONTENT by default.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
            if (anim) {
                setWindowAnimations(R.style.ad_dialog_anim)
            }
        }
        //用户是否可以通过触摸外部区域来取消对话框。如果用户触摸对话框外部，则此属性控制对话框是否可以取消。
        setCanceledOnTouchOutside(false)


    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The callback does not consume the key, so the dialog may still be closed by the
            // default handling afterwards.
            backCallback?.invoke()
        }
        return super.onKeyDown(keyCode, event)
    }

}
