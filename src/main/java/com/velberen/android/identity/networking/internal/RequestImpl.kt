package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack
import java.net.URI

/**
 * The [NetworkStack.Request] a [SimplerRequest] turns into.
 */
internal class RequestImpl(
    private val uri: URI,
    private val method: String,
    private val headers: Map<String, String>,
    private val body: ByteArray
) : NetworkStack.Request {
    /**
     * The method text is passed on as given; it is not checked against HttpVerb.
     */
    override fun getMethod(): String = method
    /**
     * Returns the array it was given, not a copy.
     */
    override fun getBody(): ByteArray = body
    override fun getHeaders(): Map<String, String> = headers
    override fun getUri(): URI = uri
}
