package com.bytedance.applog.aggregation

/**
 * Implementations receive a no-argument callback; nothing here fixes its thread or timing.
 */
internal interface u705eu915eu8f00u653cu5d5eu6f01u7dacu8ff9 {
    fun post(callback: () -> Unit)
}
