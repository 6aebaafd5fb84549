/*
 * Lets the user enter height and weight, computes body mass index, and shows the value, both
 * inputs and a coloured category label. onCreate wires the confirm click to check both fields and
 * call showBmi, which reveals the hidden result views and fills them. dispatchTouchEvent uses
 * isOutsideEditText to hide the soft keyboard when a touch starts outside the focused EditText.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityBmiBinding
import com.jalnovia.zsxty.showToast
import com.jalnovia.zsxty.utils.formatTwoDecimals
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd

class BmiActivity : BridgeBaseAdActivity() {
    private lateinit var binding: ActivityBmiBinding
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, BmiActivity::class.java)
            context.startActivity(starter)
        }
    }

    /*
    * 判断点击是否EditText区域，如果是的话，输入法就不会失焦，即不会收起键盘
    * */
    private fun isOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        return if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + v.height
            val left = location[0]
            val right = left + v.width
            // Bounds are compared strictly, so a touch exactly on an edge counts as outside; a
            // view that is not an EditText, including null, yields false and keeps the keyboard
            // open.
            !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom)
        } else false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the down event is checked, once per gesture, and every event still goes to super so
        // normal touch handling continues.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isOutsideEditText(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarDarkIcon(true)
            navigationBarColorInt(Color.WHITE)
            init()
        }

        // 计算 bmi
        binding.tvConfirm.clickShowInsertAd {
            val heightText = binding.edit1.text.toString()
            if (TextUtils.isEmpty(heightText)) {
                showToast("请输入身高")
                return@clickShowInsertAd
            }
            val weightText = binding.edit2.text.toString()
            if (TextUtils.isEmpty(weightText)) {
                showToast("请输入体重")
                return@clickShowInsertAd
            }
            // Both texts must be non-empty here; toInt throws NumberFormatException for text that
            // is not a whole number.
            showBmi(heightText.toInt(), weightText.toInt())
        }

        binding.frameLayoutBack.setOnClickListener { onBackPressed() }
    }

    // 显示bmi
    private fun showBmi(height: Int, weight: Int) {
        binding.clContent.visibility = View.VISIBLE
        binding.tvPrompt.visibility = View.VISIBLE
        // Height is read in centimetres: 170 becomes 1.7 m, and a weight of 65 gives 65 / 2.89,
        // about 22.49, labelled normal.
        val heightMeters = height.toFloat() / 100
        // A height of 0 divides by 0f, giving Infinity, or NaN when the weight is also 0; both
        // reach the else branch.
        val bmi = weight / (heightMeters * heightMeters)
        binding.tvBmiNum.text = bmi.formatTwoDecimals()
        binding.tvContent2.text = height.toString()
        binding.tvContent3.text = weight.toString()

        val tvContent4 = binding.tvContent4
        tvContent4.text = when {
            // The closed range puts exactly 18.5 here, 25 and 30 start the next band up, and a
            // negative value reaches else.
            bmi in 0F..18.5F -> {
                tvContent4.setTextColor(Color.parseColor("#00C7BE"))
                "消瘦"
            }
            bmi > 18.5F && bmi < 25F -> {
                tvContent4.setTextColor(Color.parseColor("#34C759"))
                "正常"
            }
            bmi >= 25F && bmi < 30F -> {
                tvContent4.setTextColor(Color.parseColor("#FFCC00"))
                "超重"
            }
            else -> {
                tvContent4.setTextColor(Color.parseColor("#FF9500"))
                "肥胖"
            }
        }
    }
}
