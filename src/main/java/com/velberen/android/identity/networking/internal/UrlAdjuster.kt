package com.velberen.android.identity.networking.internal

/**
 * Class for adjusting [SimplerRequest] URLs against a base URL.
 *
 * @param source A suspend function which returns a [String] representing the new base URL
 */
internal class UrlAdjuster constructor(private val source: suspend () -> String) {

    /**
     * Adjusts the URL of the [SimplerRequest] using the base URL returned by [source].
     */
    suspend fun evaluateUrl(request: SimplerRequest): SimplerRequest {
        val baseUrl = source()
        Networking.checkBaseUrl(baseUrl)
        val replaceSipUrl = replaceBaseUrl(baseUrl, request.url)
        val urlMap = request.urlMap
        return SimplerRequest.withUrl(request, applyUrlMap(replaceSipUrl, urlMap))
    }
}
