/*
 * Holds one request's method, URI, headers and body and returns them unchanged through the
 * NetworkStack.Request getters.
 */
package com.velberen.onetag.network

import com.velberen.nucleus.net.NetworkStack
import java.net.URI
import java.util.Collections

class OneTagRequestImpl(
    private val methodName: String,
    private val url: URI,
    private val headerMap: Map<String, Any>,
    private val bodyBytes: ByteArray
) : NetworkStack.Request {
    override fun getMethod(): String = methodName
    override fun getUri(): URI = url
    /**
     * The view is read-only, but later changes to the map passed in still show through it.
     */
    override fun getHeaders(): Map<String, Any> = Collections.unmodifiableMap(headerMap)
    override fun getBody(): ByteArray = bodyBytes
}
