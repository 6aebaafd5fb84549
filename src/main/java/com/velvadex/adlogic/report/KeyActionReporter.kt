/*
 * Wraps an action name and an optional value (empty by default) into TrackBean.KeyAction and
 * passes it to TrackReporter.reportKeyAction.
 */
package com.velvadex.adlogic.report

/**
 * 自定义关键动作上报。
 */
object KeyActionReporter {

    fun reportKeyAction(action: String, value: String = "") {
        TrackReporter.reportKeyAction(
            TrackBean.KeyAction(keyAction = action, keyActionValue = value)
        )
    }
}
