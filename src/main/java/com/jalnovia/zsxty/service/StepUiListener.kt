/*
 * Lets the service hand the page a new step count through updateUi.
 */
package com.jalnovia.zsxty.service

/**
 * 计步页面和服务通信接口
 */
interface StepUiListener {
    fun updateUi(steps: Int)
}
