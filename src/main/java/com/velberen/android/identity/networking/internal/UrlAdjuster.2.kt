package com.velberen.android.identity.networking.internal

/**
 * Resolves a relative reference against a base URL.
 *
 * A reference without '/' is appended to the base as is; otherwise it is
 * appended to the base's scheme, user info, host and port only.
 */
internal fun resolveAgainstBase(base: String, ref: String): String {
    if (!ref.contains('/')) {
        return "${base}${ref}"
    }

    val baseUri = java.net.URI.create(base)

    // Keep scheme + authority only, dropping path, query and fragment
    val uriToResolve = java.net.URI(
        baseUri.scheme,
        baseUri.userInfo,
        baseUri.host,
        baseUri.port,
        null,
        null,
        null
    )
    return uriToResolve.toString() + ref
}

/**
 * Appends query parameters to a base URL string.
 */
internal fun appendQuery(base: String, params: Map<String, String>): String {
    val queryString = buildQuery(params)

    // A '?' separates the parameters from the base when there are any.
    return if (queryString.isEmpty()) base else "$base?$queryString"
}

private fun buildQuery(map: Map<String, String>): String {
    // An empty map yields "&", which removePrefix turns into ""; otherwise pairs are joined by '&'
    // with no leading one.
    return map.entries.joinToString(separator = "&", prefix = "&") {
        "${it.key}=${it.value}"
    }.removePrefix("&")
}
