/*
 * Extension functions that put AdBridge ads in front of view clicks and into ViewGroups. Both
 * click helpers share TrackEventSender's last clicked view hash and last click time, so one gate
 * spans every view using either helper. A click on a different view always goes ahead, while a
 * repeat click on the same view is dropped, action included, unless more than defaultDelay ms have
 * passed.
 */
package com.velvadex.adlogic.utils

import app.norrelia.TrackEventSender
import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.velvadex.adbridge.AdBridge
import com.velvadex.lib_gromore.R

//关于广告的事情

/**
 * 给view设置点击监听：点击时按间隔显示插屏广告，之后执行clickAction
 * 一般给到按钮的click监听即可
 */
fun View.clickShowInsertAd(clickAction:() -> Unit){
    setOnClickListener {
        //同一个view在间隔内再次点击时不做处理
        if (this.hashCode()!=TrackEventSender.lastClickedViewHash){
            //判断不是同个view，记录该view，更新时间
            TrackEventSender.lastClickedViewHash=this.hashCode()
            // This time starts the window that a later click on this same view is measured
            // against.
            TrackEventSender.lastClickTime=System.currentTimeMillis()
            //然后走显示广告流程，广告结束后延迟300毫秒执行clickAction
            (this.context as? Activity)?. let {
                // The action is posted to the main looper 300 ms after the interstitial's
                // callback, so it runs on the UI thread.
                AdBridge.showHalfInsertAd(it){Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        clickAction.invoke()
                    },300)
                }
            }?: clickAction.invoke()
        }else{
            // Strictly greater: with defaultDelay 1000 and a last click at 5000, clicks at 5800 or
            // 6000 are ignored, one at 6100 shows the ad.
            if (System.currentTimeMillis()-TrackEventSender.lastClickTime>TrackEventSender.defaultDelay){
                //超过间隔，则刷新时间，走显示广告流程，拿不到Activity则直接执行clickAction
                TrackEventSender.lastClickTime=System.currentTimeMillis()
                (this.context as? Activity)?. let {
                    AdBridge.showHalfInsertAd(it){Handler(Looper.getMainLooper()).postDelayed(
                        Runnable {
                            clickAction.invoke()
                        },300)
                    }
                }?: clickAction.invoke()
            }
        }
    }
}

fun View.clickShowRewardAd(clickAction:() -> Unit){
    setOnClickListener {
        //同一个view在间隔内再次点击时不做处理
        if (this.hashCode()!=TrackEventSender.lastClickedViewHash){
            //判断不是同个view，记录该view，更新时间
            TrackEventSender.lastClickedViewHash=this.hashCode()
            TrackEventSender.lastClickTime=System.currentTimeMillis()
            //然后走显示广告流程
            (this.context as? Activity)?. let {
                // Unlike the interstitial helper, the reward callback runs clickAction at once,
                // with no 300 ms delay.
                AdBridge.showRewardAd(it){
                    clickAction.invoke()
                }
            }?: clickAction.invoke()
        }else{
            if (System.currentTimeMillis()-TrackEventSender.lastClickTime>TrackEventSender.defaultDelay){
                //超过间隔，则刷新时间，走显示广告流程，拿不到Activity则直接执行clickAction
                TrackEventSender.lastClickTime=System.currentTimeMillis()
                (this.context as? Activity)?. let {
                    AdBridge.showRewardAd(it){
                        clickAction.invoke()
                    }
                }?: clickAction.invoke()
            }
        }
    }
}

/**
 * viewgroup广告，显示直接调用方法即可
 */
fun ViewGroup.showNativeAd(){
    (this.context as? Activity)?. let {
        // Nothing is shown if the context is not an Activity.
        AdBridge.showNativeAd(it,this)
    }
}

/**
 * 另一种带圆角样式的viewgroup广告，显示直接调用方法即可
 */
fun ViewGroup.showNativeCornerAd(){
    (this.context as? Activity)?. let {
        AdBridge.showNativeAd(it,this){
            setBackgroundResource(R.drawable.white_bg_corner_10)
            //10dp换算为像素
            val padding=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,Resources.getSystem().displayMetrics).toInt()
            // The padding uses Resources.getSystem() metrics, so a density of 2.75 gives 27.5,
            // truncated to 27 px on each side.
            setPadding(padding,padding,padding,padding)
        }
    }
}
