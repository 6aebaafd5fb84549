/*
 * Keeps shared mutable fields: a default delay and last-click data.
 */
package app.norrelia

object TrackEventSender {
    var defaultDelay: Long = 700
    var lastClickedViewHash = 0
    var lastClickTime: Long = 0
}
