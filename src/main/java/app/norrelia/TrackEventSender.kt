package app.norrelia

object TrackEventSender {
    /**
     * Process-wide mutable values, and nothing here synchronizes access.
     */
    var defaultDelay: Long = 700
    var level = 0
    var duration: Long = 0
}
