package com.jalnovia.zsxty

import server.TestModeServer
import server.TrackingServer

/**
 * The app as the tests and the start run it (robolectric.properties names it): the tracking and
 * test-mode servers are the stand-ins on this machine, reached through RetrofitProvider's service
 * cache, so no run talks to the addresses the code names.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        super.onCreate()
        tracking.install()
        testMode.install()
    }

    companion object {
        private val tracking by lazy { TrackingServer().start() }
        private val testMode by lazy { TestModeServer().start() }
    }
}
