package com.velberen.android.identity.signin.networking.internal.utils

import com.velberen.nucleus.net.NetworkStack

/**
 * @return The response header map transformed into a [LowercasedResponseHeaders] object
 */
internal fun NetworkStack.Response.toLowercasedHeaders() =
    LowercasedResponseHeaders(this.headers as Map<Any, Any>)
