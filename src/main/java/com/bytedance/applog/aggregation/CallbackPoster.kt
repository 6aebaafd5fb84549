/*
 * Declares one internal contract: accepting a no-argument, Unit-returning callback through post.
 */
package com.bytedance.applog.aggregation

internal interface CallbackPoster {
    fun post(callback: () -> Unit)
}
