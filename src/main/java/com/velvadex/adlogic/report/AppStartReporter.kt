/*
 * Sends one app-start event per call, built from the caller's start info plus a flag kept in MMKV
 * under track_start_app_first_time.
 */
package com.velvadex.adlogic.report

import app.norrelia.MmkvStore

/**
 * App 启动事件。
 * 使用单字段 `track_start_app_first_time` 作为“是否首次启动”标记。
 */
object AppStartReporter {

    val instance get() = this

    /**
     * @param startType  启动类型
     * @param startTimes 启动次数
     * @param startWay   启动方式描述
     */
    fun reportAppShow(startType: String, startTimes: Int, startWay: String) {
        // Defaults to true when the key is absent, so only calls made before false is stored see
        // true. The flag is read before it is cleared below.
        val hasTracked: Boolean = MmkvStore.mmkv.getBoolean("track_start_app_first_time", true)
        // startTimes 0 gives false and 3 gives true.
        val isRestart = startTimes > 0
        val start = TrackBean.AppStart(
            eventName = "app启动",
            startType = startType,
            startIsReboot = isRestart,
            startTimeStamp = startTimes,
            startWay = startWay,
            startHasTracked = hasTracked
        )
        MmkvStore.mmkv.putBoolean("track_start_app_first_time", false)
        TrackReporter.reportAppStart(start)
    }
}
