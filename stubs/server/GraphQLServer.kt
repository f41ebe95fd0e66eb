/*
 * Stand-in for the app's GraphQL server: an in-process MockWebServer that answers the Apollo
 * client's POSTs to /graphql from a [Store] (for the user whose session their "Authorization: Bearer"
 * header carries), serves subscriptions over the graphql-ws protocol of Apollo 2's
 * WebSocketSubscriptionTransport on the same URL, and takes the app's REST uploads on any other path.
 * Started by tests and by the start command, with a store file such as store.json here.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

class GraphQLServer(val store: Store) {

    constructor(storeFile: File) : this(Store(storeFile.readText()))

    private val server = MockWebServer()
    private val subscriptions = mutableMapOf<Pair<WebSocket, String>, Subscription>()

    /** Files uploaded to the REST paths, by path. */
    val uploads = mutableMapOf<String, ByteArray>()

    /** The GraphQL endpoint, for HTTP and WebSocket alike. */
    val url: String get() = server.url("/graphql").toString()

    /** Starts on [port] (0: any free one). */
    fun start(port: Int = 0): GraphQLServer = apply {
        store.onChange = ::push
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.getHeader("Upgrade").equals("websocket", ignoreCase = true) -> MockResponse().withWebSocketUpgrade(Socket())
                request.path!!.startsWith("/graphql") -> {
                    val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                    json(store.execute(body.get("query").asString, body.get("operationName")?.takeUnless { it.isJsonNull }?.asString,
                        body.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject, request.getHeader("Authorization")?.removePrefix("Bearer ")))
                }
                else -> upload(request)
            }
        }
        server.start(port)
    }

    fun shutdown() = server.shutdown()

    private fun json(body: JsonObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** A multipart upload: the file is kept under its path and described in the answer. */
    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        val part = MultipartReader(request.body, boundary).nextPart()!!
        val bytes = part.body.readByteArray()
        val path = request.requestUrl!!.encodedPath
        synchronized(uploads) { uploads[path] = bytes }
        return json(JsonObject().apply {
            addProperty("url", request.requestUrl.toString())
            addProperty("size", bytes.size)
        })
    }

    private class Subscription(val query: String, val operationName: String?, val variables: JsonObject?, var last: String)

    /** Sends each subscription whose answer the change has moved. */
    private fun push() = synchronized(subscriptions) {
        for ((key, subscription) in subscriptions) {
            val answer = store.execute(subscription.query, subscription.operationName, subscription.variables).toString()
            if (answer == subscription.last) continue
            subscription.last = answer
            key.first.send("""{"id":${key.second},"type":"data","payload":$answer}""")
        }
    }

    private inner class Socket : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val id = message.get("id")?.toString().orEmpty()
            when (message.get("type").asString) {
                "connection_init" -> webSocket.send("""{"type":"connection_ack"}""")
                "start" -> {
                    val payload = message.getAsJsonObject("payload")
                    val query = payload.get("query").asString
                    val name = payload.get("operationName")?.takeUnless { it.isJsonNull }?.asString
                    val variables = payload.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject
                    val subscription = Subscription(query, name, variables, store.execute(query, name, variables).toString())
                    synchronized(subscriptions) { subscriptions[webSocket to id] = subscription }
                }
                "stop" -> {
                    synchronized(subscriptions) { subscriptions.remove(webSocket to id) }
                    webSocket.send("""{"id":$id,"type":"complete"}""")
                }
                "connection_terminate" -> webSocket.close(1000, null)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = forget(webSocket)

        private fun forget(webSocket: WebSocket) {
            synchronized(subscriptions) { subscriptions.keys.removeAll { it.first == webSocket } }
        }
    }
}
