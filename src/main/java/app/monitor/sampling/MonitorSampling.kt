package app.monitor.sampling

import log.AppLog
import java.util.UUID

/**
 * Decides once per process, from a random session ID, whether this session is sampled.
 */
object MonitorSampling {
  // Sessions whose hash bucket (0-99) is below this value are sampled
  @JvmField
  var samplingPercent = 5

  // Random ID generated for this session
  val sessionId = UUID.randomUUID().toString()

  // Whether this session falls into the sample
  var sampled = false
    private set

  fun shouldSample(): Boolean {
    // floorMod keeps a negative hashCode's bucket within 0-99, each bucket equally likely.
    val bucket = Math.floorMod(sessionId.hashCode(), 100)
    AppLog.getLogger().debug("MonitorSampling hash $bucket")
    AppLog.getLogger().debug("MonitorSampling samplingPercent $samplingPercent")
    return bucket < samplingPercent
  }

  /**
   * Must stay below sessionId, since initializers run in order; sampled is computed once, ignoring
   * later samplingPercent changes.
   */
  init {
    sampled = shouldSample()
  }
}
