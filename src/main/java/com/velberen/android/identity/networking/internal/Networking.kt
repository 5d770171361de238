@file:JvmName("Networking")

package com.velberen.android.identity.networking.internal

import com.velberen.nucleus.net.NetworkStack

private suspend fun adjustRequest(simplerRequest: SimplerRequest, urlAdjuster: UrlAdjuster): NetworkStack.Request {
    return urlAdjuster.adjust(simplerRequest).adjust()
}

internal fun String.validatePath() {
    if (first() == '/') { return }

    throw IllegalArgumentException(" $this")
}

internal fun <T> SimpleResponse.Complete.toExpected(expectedData: T): NetworkResponse.Expected<T> =
    NetworkResponse.Expected(expectedData, raw())
