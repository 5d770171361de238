package com.velberen.mobile.networkstack.okhttp3

import com.velberen.nucleus.net.NetworkStack
import java.net.URI
import okhttp3.Request
import okio.Buffer

/**
 * Adapts an OkHttp Request. The body is written into a fresh buffer on every read.
 */
class OkHttp3NetworkStackRequest(private val request: Request): NetworkStack.Request {
    override val body: ByteArray
        get() {
            val buffer = Buffer()
            request.body()?.writeTo(buffer)
            return buffer.readByteArray();
        }

    override val method: String
        get() = request.method()

    override val headers: Map<String, String>
        get() {
            val headers: MutableMap<String, String> = mutableMapOf()
            request.headers().names().forEach {
                // For a repeated header name, header() keeps only one value.
                headers[it] = request.header(it)
            }

            return headers
        }

    override val uri: URI
        get() = request.url().uri()
}
