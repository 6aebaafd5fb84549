// Stand-in for the tracking server: records every event it is sent and answers each with an empty 200.
package server

import com.velvadex.adlogic.report.TrackApiService
import ixviBex.RetrofitProvider
import java.util.concurrent.CopyOnWriteArrayList

class TrackingServer {

    /** The parameters of each event received, in order. */
    val events: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    private val http = LocalHttpServer { events.add(it.params); 200 to "" }

    val url: String get() = http.url

    fun start(): TrackingServer = apply { http.start() }

    fun stop() = http.stop()

    /**
     * Points the app at this server: puts a tracking service on this server's URL into
     * RetrofitProvider's service cache, under the key TrackReporter reads.
     */
    fun install(): TrackingServer = apply {
        RetrofitProvider.serviceCache[597367962] =
            RetrofitProvider.buildRetrofit(url, RetrofitProvider.createClient()).create(TrackApiService::class.java)
    }

    /** Waits up to timeoutMs for at least count events; returns whether they came. */
    fun await(count: Int, timeoutMs: Long = 5000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (events.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return events.size >= count
    }
}
