package com.velberen.android.appauth3

import android.app.Application
import com.velberen.android.appauth3.config.env.prod.prod
import com.velberen.android.appauth3.internal.domain.appauth.ExtractChallengeCommandsUseCaseImpl
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommandMapping
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.BufferUnderflowException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAuthSdkTest {

    /**
     * The server starts when the test instance is made. Each test gets its own server, which
     * stop() shuts down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * The SDK, built as the app's AppAuthDelegate builds it, stops at the challenge metadata: its
     * 4048-character table was emptied, so the graph's challenge use case can't be made and no
     * request leaves.
     */
    @Test
    fun buildingTheSdkStopsAtTheEmptiedChallengeMetadata() {
        // The base URL is set before the builder is made so that any request would go to the mock
        // server, which lets requestCount prove that none left.
        AppAuthSdk.prod.baseUrl = server.url("/").toString()
        val builder = AppAuthSdk.prod
            .buildSdkBuilder()
            .withNetworkStack(OkHttpStack())
            .withClientId("credittracker")
            .withContext(RuntimeEnvironment.getApplication())

        // runCatching catches every Throwable, Errors included, so the initializer failure is
        // captured here instead of ending the test.
        val failure = runCatching { runBlocking { builder.build().fetchToken() } }.exceptionOrNull()

        // ExceptionInInitializerError means a static initializer threw. Its cause must be the
        // buffer running short.
        assertTrue("$failure", failure is ExceptionInInitializerError)
        assertTrue("${failure?.cause}", failure?.cause is BufferUnderflowException)
        assertEquals(0, server.requestCount)
    }

    /** Five command slots are read at the table's offsets; an unknown code is an empty slot. */
    @Test
    fun challengeBytesGiveFiveCommandsInSlotOrder() {
        // All 120 bytes are zero except the ones set below. The slot at 17 reads code 3, length 4,
        // offset 8, which gives SHA_256. The slot at 33 reads code 5, which gives SHA_512. The 99
        // at 54 is no known code, which gives NO_CMD.
        val bytes = ByteArray(120)
        bytes[17] = 3; bytes[18] = 4; bytes[19] = 8
        bytes[33] = 5; bytes[34] = 1; bytes[35] = 2
        bytes[54] = 99

        val commands = runBlocking { ExtractChallengeCommandsUseCaseImpl().execute(bytes) }

        // There are always five commands, one per slot. All-zero slots still count.
        assertEquals(5, commands.size)
        assertEquals(ChallengeCommandMapping.SHA_256, commands[0].mapping)
        assertEquals(4, commands[0].length)
        assertEquals(8, commands[0].offset)
        assertEquals(ChallengeCommandMapping.SHA_512, commands[1].mapping)
        assertEquals(ChallengeCommandMapping.NO_CMD, commands[2].mapping)
    }

    /** A network stack on OkHttp, for the tests. */
    private class OkHttpStack : NetworkStack {
        private val client = OkHttpClient()

        override fun performRequest(request: NetworkStack.Request, listener: NetworkStack.ResponseListener) {
            // A GET is sent without a body because OkHttp's method() throws if a GET is given one.
            val body = request.body?.takeIf { request.method != "GET" }?.toRequestBody()
            val call = Request.Builder().url(request.uri.toString()).method(request.method, body)
            // The header map's element types are not known here, so it is cast unchecked.
            @Suppress("UNCHECKED_CAST")
            (request.headers as Map<String, String>?)?.forEach { (name, value) -> call.header(name, value) }
            try {
                client.newCall(call.build()).execute().use { response ->
                    val bytes = response.body?.bytes() ?: ByteArray(0)
                    listener.onResponse(object : NetworkStack.Response {
                        override fun getRequest() = request
                        override fun getStatusCode() = response.code
                        override fun getStatusMessage() = response.message
                        override fun getHeaders() = response.headers.toMap()
                        override fun getBody() = bytes
                    })
                }
            } catch (e: Exception) {
                // Any exception, including a bad URL or an I/O error, is reported through the
                // listener instead of thrown to the caller.
                listener.onFailure(NetworkStack.RequestException(e), request)
            }
        }
    }
}
