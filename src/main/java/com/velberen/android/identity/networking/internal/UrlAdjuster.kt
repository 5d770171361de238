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
        checkBaseUrl(baseUrl)
        val replaceSipUrl = resolveAgainstBase(baseUrl, request.url)
        val urlMap = request.queryParameters
        return request.withUrl(appendQuery(replaceSipUrl, urlMap))
    }
}
