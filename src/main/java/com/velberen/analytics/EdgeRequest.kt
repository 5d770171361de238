/*
 * Carries a fixed method, URI, headers and body as a NetworkStack request; each getter returns its
 * constructor value.
 */
package com.velberen.analytics

import com.velberen.nucleus.net.NetworkStack
import java.net.URI

internal class EdgeRequest(
    private val method: String,
    private val uri: URI,
    private val headers: Map<*, *>,
    private val body: ByteArray
) : NetworkStack.Request {
    override fun getMethod(): String = method
    override fun getUri(): URI = uri
    override fun getHeaders(): Map<*, *> = headers
    override fun getBody(): ByteArray = body
}
