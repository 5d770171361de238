/*
 * Adapts an OkHttp request to the NetworkStack request interface, reading body and headers on each
 * call.
 */
package com.velberen.mobile.networkstack.okhttp3

import com.velberen.nucleus.net.NetworkStack
import java.net.URI
import okhttp3.Request
import okio.Buffer

class OkHttp3NetworkStackRequest(private val request: Request): NetworkStack.Request {
    override fun getBody(): ByteArray {
            val buffer = Buffer()
            // A request without a body yields an empty array.
            request.body?.writeTo(buffer)
            return buffer.readByteArray();
        }

    override fun getMethod(): String = request.method

    override fun getHeaders(): Map<String, String> {
            val headers: MutableMap<String, String> = mutableMapOf()
            request.headers.names().forEach {
                // header() returns the last value of a repeated name, so one value per name
                // remains.
                headers[it] = request.header(it)!!
            }

            return headers
        }

    override fun getUri(): URI = request.url.toUri()
}
