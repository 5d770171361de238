/*
 * Request helpers that check paths start with '/' and base URLs end with '/', and pair a completed
 * response with its expected data.
 */
@file:JvmName("Networking")

package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack

internal suspend fun adjustRequest(simplerRequest: SimplerRequest, urlAdjuster: UrlAdjuster): NetworkStack.Request {
    return urlAdjuster.evaluateUrl(simplerRequest).toUri()
}

/**
 * An empty string fails in first() with NoSuchElementException, not IllegalArgumentException.
 */
internal fun String.validatePath() {
    if (first() == '/') { return }

    throw IllegalArgumentException(" $this")
}

/** A base URL must end with '/', so that paths resolve beneath it. */
internal fun checkBaseUrl(baseUrl: String) {
    require(baseUrl.endsWith('/')) { baseUrl }
}

internal fun <T> SimpleResponse.Complete.toExpected(expectedData: T): NetworkResponse.Expected<T> =
    NetworkResponse.Expected(expectedData, response)
