package com.velberen.android.identity.networking.internal

/**
 * The HTTP methods a [SimplerRequest] is sent with.
 */
enum class HttpVerb {
    /**
     * Reordering these entries changes each verb's ordinal and compareTo order.
     */
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
