package com.velvadex.adlogic.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.norrelia.AppUtils
import app.norrelia.MmkvStore
import com.velvadex.lib_gromore.R

class RecommendAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val adImage = AppCompatImageView(context).apply {
        // Picked once per instance, so the image and the link it opens stay paired.
        val randomAd = adPairs.random()
        setImageResource(randomAd.first)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setOnClickListener {
            openAdLink(context, randomAd, it)
        }
    }

    /**
     * Persists each published value, so a toggle arriving through the LiveData is what gets
     * stored.
     */
    private val statusObserver = Observer<Boolean> {
        visibility = if (it) { VISIBLE } else { GONE }
        MmkvStore.mmkv.encode("sp_tuijian", it)
    }

    private val closeButton = AppCompatImageView(context).apply {
        // 80 px square with 20 px margins, pinned to the top end corner.
        layoutParams = LayoutParams(80, 80).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(ALIGN_PARENT_END)
            setMargins(20, 20, 20, 20)
        }
        setOnClickListener {
            hideAd(this@RecommendAdView, it)
        }
    }

    companion object {
        private val adPairs =
            setOf(
                R.drawable.img_ad_lvjing to "hap://app/com.example.appone",
                R.drawable.img_ad_naihuang to "hap://app/com.example.apptwo",
                R.drawable.img_ad_paofu to "hap://app/com.example.appthree",
                R.drawable.img_ad_yiyong to "hap://app/com.example.appfour"
            )

        fun openAdLink(context: Context, randomAd: Pair<Int, String>, view: View) {
            // runCatching swallows a failed launch, such as no installed app handling the hap
            // scheme, so a click then does nothing.
            kotlin.runCatching {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(randomAd.second)
                    )
                )
            }
        }

        fun hideAd(adView: RecommendAdView, view: View) {
            // Hides only this instance and leaves both MMKV and the LiveData unchanged, so a later
            // status change can show it again.
            adView.visibility = View.GONE
        }
    }

    init {
        // Added before the close button so the button is drawn above the image.
        addView(adImage)
        addView(closeButton)

        val recommend =
            MmkvStore.mmkv.decodeBool("sp_tuijian", true)

        visibility = if (recommend) { VISIBLE } else { GONE }

        // observeForever is not tied to a lifecycle, so the observer stays active until it is
        // removed.
        AppUtils.statusLiveData.observeForever(statusObserver)
    }

    // Watched while the view is in a window; a detached view no longer holds its screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppUtils.statusLiveData.observeForever(statusObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppUtils.statusLiveData.removeObserver(statusObserver)
    }
}
