package com.velberen.android.identity.signin.networking.internal

import com.velberen.android.identity.networking.internal.SimpleResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONObject

// Encoded character table
private val encodedChars = charArrayOf(
    '\uFA22',
    '\uFA35',
    '\uFA3E',
    '\uFA03',
    '\uFA1D',
    '\uFA1F',
    '\uFA3F',
    '\uFA34',
    '\uFA36',
    '\uFA31',
    '\uFA24',
    '\uFA37',
    '\uFA39',
    '\uFA7D',
    '\uFA19',
    '\uFA23',
)

/**
 * Unused in the shown code.
 */
private val encodedChar = '\uCFCE'

// Extension function to convert JSONObject to a pretty-printed string
fun JSONObject.toPrettyString(): String = toString(2)

// Extension function to check if an Error has a connection-related cause
fun SimpleResponse.Error.hasConnectionCause(): Boolean {
    // Only the direct cause is tested, not the error's own throwable or deeper causes; a null
    // cause yields false.
    return throwable.cause?.let { it.isConnectionFailure() } ?: false
}

// Extension function to check if a throwable is a connection failure
fun Throwable.isConnectionFailure(): Boolean {
    // Only these three exact types and their subclasses count, so other IO failures such as a
    // refused connection return false.
    return this is SSLHandshakeException ||
           this is UnknownHostException ||
           this is SocketTimeoutException
}
