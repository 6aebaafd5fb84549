/*
 * Builds a row with a description label on the left and a switch on the right, both styled from
 * RecommendSwitchView attributes with fallback colours and size. The switch starts from the
 * Boolean stored under "sp_tuijian" in MMKV, defaulting to true. Each later toggle is pushed into
 * AppUtils.statusLiveData through the companion handler. This class never writes the stored value
 * itself.
 */
package com.velvadex.adlogic.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import app.norrelia.AppUtils
import app.norrelia.MmkvStore
import com.velvadex.lib_gromore.R

class RecommendAdSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val descriptionView = TextView(context).apply {
        id = generateViewId()
    }
    private val switchView = SwitchCompat(context).apply {
        id = generateViewId()
        // Read once at construction, so a later change to the stored value is not shown until a
        // new switch is built.
        val recommend = MmkvStore.mmkv.decodeBool(
            "sp_tuijian",
            true
        )
        isChecked = recommend
    }

    init {
        addView(descriptionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // Margins are raw pixels, not dp.
            leftMargin = 16
        })
        addView(switchView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            rightMargin = 12
        })

        // Reads from the XML attrs with no default style. Each getter below returns its given
        // fallback when the attribute is absent.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.RecommendSwitchView, 0, 0
        ).apply {
            try {
                val descColor = getColor(
                    R.styleable.RecommendSwitchView_desTextColor,
                    ResourcesCompat.getColor(
                        resources, android.R.color.black, null
                    )
                )

                // getDimension returns pixels already converted from the XML unit, while the 16f
                // fallback is taken as pixels as it stands.
                val descSize = getDimension(R.styleable.RecommendSwitchView_desTextSize, 16f)

                val thumbColorChecked = getColor(
                    R.styleable.RecommendSwitchView_adSwitchThumbColorChecked,
                     ResourcesCompat.getColor(
                        resources, android.R.color.white, null
                    )
                )

                val thumbColorUnchecked = getColor(
                    R.styleable.RecommendSwitchView_adSwitchThumbColorUnchecked,
                    ResourcesCompat.getColor(
                        resources, android.R.color.darker_gray, null
                    )
                )

                val trackColorChecked = getColor(
                    R.styleable.RecommendSwitchView_adSwitchTrackColorChecked,
                    ResourcesCompat.getColor(
                        resources, android.R.color.holo_blue_dark, null
                    )
                )

                val trackColorUnchecked = getColor(
                    R.styleable.RecommendSwitchView_adSwitchTrackColorUnchecked,
                    ResourcesCompat.getColor(
                        resources, android.R.color.holo_blue_light, null
                    )
                )

                val description = getString(R.styleable.RecommendSwitchView_desText)
                    ?: ("个性化定向推荐/送" )

                descriptionView.setTextColor(descColor)
                descriptionView.textSize = descSize
                // Sets the size in pixels because descSize is already converted: 16sp at a scale
                // of 3 arrives as 48 and is used as 48 px, not scaled again.
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize)

                descriptionView.text = description

                // Entries are matched in order, so the first colour applies when checked and the
                // second, with the negated state, when unchecked.
                switchView.thumbTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                    intArrayOf(thumbColorChecked, thumbColorUnchecked)
                )

                switchView.trackTintList =  ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                    intArrayOf(trackColorChecked, trackColorUnchecked)
                )

            } finally {
                // Runs in finally so the TypedArray is released even if a getter throws.
                recycle()
            }
        }

        // Attached after isChecked was set, so the initial state does not fire the handler or
        // publish to the LiveData.
        switchView.setOnCheckedChangeListener(::onAdSwitchChecked)
    }

    companion object {
        /**
         * Ignores which button changed and only publishes the new state. As a companion function
         * it keeps no reference to any switch instance.
         */
        fun onAdSwitchChecked(button: CompoundButton, isChecked: Boolean) {
            AppUtils.statusLiveData.value = isChecked
        }
    }
}
