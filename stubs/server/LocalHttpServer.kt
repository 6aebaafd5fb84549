// Stand-in plumbing for the servers the app talks to: a tiny HTTP/1.1 server on this machine's loopback address.
package server

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder

class LocalHttpServer(private val handler: (Request) -> Pair<Int, String>) {

    /** One request: the query and a form body are both decoded into params. */
    class Request(val method: String, val path: String, val params: Map<String, String>, val body: String)

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** Base URL of this server, for Retrofit. */
    val url: String get() = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"

    fun start(): LocalHttpServer {
        Thread {
            while (!socket.isClosed) {
                try {
                    socket.accept().use { serve(it) }
                } catch (_: IOException) {
                }
            }
        }.apply { isDaemon = true }.start()
        return this
    }

    fun stop() = socket.close()

    private fun serve(client: Socket) {
        val input = client.getInputStream().buffered()
        val requestLine = readLine(input) ?: return
        var length = 0
        var contentType = ""
        while (true) {
            val header = readLine(input) ?: return
            if (header.isEmpty()) break
            val name = header.substringBefore(':').trim().lowercase()
            val value = header.substringAfter(':').trim()
            if (name == "content-length") length = value.toInt()
            if (name == "content-type") contentType = value
        }
        val bytes = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = input.read(bytes, read, length - read)
            if (n < 0) break
            read += n
        }
        val body = String(bytes, 0, read, Charsets.UTF_8)
        val (method, target) = requestLine.split(" ").let { it[0] to it[1] }
        val params = decode(target.substringAfter('?', "")) +
            if (contentType.startsWith("application/x-www-form-urlencoded")) decode(body) else emptyMap()
        val (status, text) = handler(Request(method, target.substringBefore('?'), params, body))
        val out = text.toByteArray(Charsets.UTF_8)
        client.getOutputStream().apply {
            write(("HTTP/1.1 $status ${if (status == 200) "OK" else "Error"}\r\n" +
                "Content-Type: application/json; charset=utf-8\r\n" +
                "Content-Length: ${out.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
            write(out)
            flush()
        }
    }

    private fun decode(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else line.toString("ISO-8859-1")
            if (b == '\n'.code) return line.toString("ISO-8859-1").trimEnd('\r')
            line.write(b)
        }
    }
}
