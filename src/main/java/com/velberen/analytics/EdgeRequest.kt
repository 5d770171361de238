package com.velberen.analytics

import com.velberen.nucleus.net.NetworkStack
import java.net.URI

/**
 * Plain value holder for a request handed to NetworkStack.
 */
internal class EdgeRequest(
    override val method: String,
    override val uri: URI,
    override val headers: Map<*, *>,
    override val body: ByteArray
) : NetworkStack.Request
