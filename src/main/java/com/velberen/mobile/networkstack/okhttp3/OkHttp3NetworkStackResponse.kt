/*
 * Wraps an OkHttp response for NetworkStack, holding its body as bytes and rebuilding the request
 * from whichever source was given.
 */
package com.velberen.mobile.networkstack.okhttp3

import com.velberen.nucleus.net.NetworkStack
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class OkHttp3NetworkStackResponse(private val response: Response, private val okRequest: Request?, private val call: Call?) : NetworkStack.Response {
    /**
     * bytes() reads the whole body into memory and closes it, so the body is consumed once, at
     * construction.
     */
    private val bodyBytes = response.body?.bytes() ?: ByteArray(0)

    override fun getHeaders(): Map<String, String> {
            val headers: MutableMap<String, String> = mutableMapOf()
            response.headers.names().forEach {
                response.header(it)?.run {
                    headers[it] = this
                }
            }
            return headers
    }

    override fun getBody(): ByteArray = bodyBytes

    override fun getStatusCode(): Int = response.code

    override fun getStatusMessage(): String = response.message


    override fun getRequest(): NetworkStack.Request {
            // The sync sender passes the built request, the async one only the call.
            return if (okRequest != null) {
                (OkHttp3NetworkStackRequest(okRequest))
            } else {
                (OkHttp3NetworkStackRequest((call ?: throw RuntimeException("Call or Request ir required, but both are NULL")).request()))
            }
        }

    /**
     * Decodes with the platform default charset.
     */
    val bodyString: String
        get() = String(bodyBytes)
}
