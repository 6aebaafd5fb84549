// Stand-in for the test-mode password server: refuses every password it is asked to check.
package server

import com.velvadex.adlogic.http.ApiService
import ixviBex.RetrofitProvider
import java.util.concurrent.CopyOnWriteArrayList

class TestModeServer {

    /** The passwords it was asked to check, in order. */
    val passwords: MutableList<String> = CopyOnWriteArrayList()

    private val http = LocalHttpServer {
        passwords.add(it.params["password"] ?: "")
        200 to """{"code":1,"msg":"密码错误"}"""
    }

    val url: String get() = http.url

    fun start(): TestModeServer = apply { http.start() }

    fun stop() = http.stop()

    /**
     * Points the app at this server: puts a password service on this server's URL into
     * RetrofitProvider's service cache, under the key FeedActivity reads.
     */
    fun install(): TestModeServer = apply {
        RetrofitProvider.serviceCache[242249529] =
            RetrofitProvider.buildRetrofit(url, RetrofitProvider.createClient()).create(ApiService::class.java)
    }
}
