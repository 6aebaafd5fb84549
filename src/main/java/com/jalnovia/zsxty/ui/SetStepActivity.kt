/*
 * Lets the user enter a target step count. The confirm button, wired through clickShowInsertAd,
 * reads the input and rejects empty text with a toast. Otherwise it saves the text in MmkvStore,
 * posts a refresh signal on LiveDataBus and closes. Separately, dispatchTouchEvent hides the soft
 * keyboard when a press lands outside the focused EditText, using isTouchOutsideEditText for the
 * hit test.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivitySetStepBinding
import com.jalnovia.zsxty.showToast
import com.jalnovia.zsxty.utils.LiveDataBus
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd
import app.storage.kv.MmkvStore

class SetStepActivity :
    BridgeBaseAdActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SetStepActivity::class.java))
        }

    }

    lateinit var binding: ActivitySetStepBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(android.graphics.Color.WHITE)
            .init()
        //绑定确认按钮的点击事件
        binding.tvConfirm.clickShowInsertAd {
            val stepText = binding.editText.text.toString()
            // Only empty text is rejected; input such as spaces passes and is saved as entered,
            // since no numeric check is made.
            if (TextUtils.isEmpty(stepText)) {
                showToast("请输入目标步数")
            } else {
                MmkvStore.instance.setStepCount(stepText)
                // Posts "1" on the "refreshStepData" key so observers of that key can reload the
                // stored goal; postValue delivers asynchronously on the main thread.
                LiveDataBus.getInstance()
                    .with<String>("refreshStepData")
                    .postValue("1");
                finish()
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }


    // True only when the focused view is an EditText and the touch lies outside its bounds
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            // getLocationOnScreen fills screen coordinates, which match the raw event coordinates
            // compared below.
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are strict: with left 100 and width 200, right is 300, so a rawX of 100
            // or 300 counts as outside.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)

        }
        return false
    }

    // Hides the soft keyboard when the user taps outside the focused input field
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture, not on every
        // move.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so the tap still reaches the view it hit.
        return super.dispatchTouchEvent(ev)
    }
}
