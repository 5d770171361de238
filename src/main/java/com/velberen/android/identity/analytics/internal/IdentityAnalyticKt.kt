package com.velberen.android.identity.analytics.internal

fun joinPageKeys(
    page: IdentityAnalytic.Page,
    additionalKey: String
): IdentityAnalytic.Page {
    // Keys join with a colon, so page "login" with key "otp" becomes "login:otp"; metadata and
    // other fields carry over from the copy.
    return page.copy(page = "${page.getPage()}:$additionalKey")
}

fun joinPages(
    primary: IdentityAnalytic.Page,
    appendage: IdentityAnalytic.Page
): IdentityAnalytic.Page {
    return primary.copy(page = "${primary.getPage()}:${appendage.getPage()}")
}

fun appendAction(
    action: IdentityAnalytic.Action,
    additionalKey: String
): IdentityAnalytic.Action {
    return action.copy(action = "${action.action}:$additionalKey")
}

private fun IdentityAnalytic.mergeMetadata(
    metadata: IdentityAnalyticMetadata,
    update: Boolean
): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> {
    // Existing entries win: when the key is already present the map is returned unchanged, so a
    // later value for the same key never replaces an earlier one. The update flag is not read.
    return when {
        // If the metadata map does not have the key yet, add the metadata.
        !this.getPages().containsKey(metadata.jsonKey) -> {
            this.getPages().toMutableMap().apply { put(metadata.jsonKey, metadata) }.toMap()
        }

        else -> this.getPages()
    }
}

fun IdentityAnalytic.metadataMap(metadata: IdentityAnalyticMetadata): Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> {
    // With a metadata map already holding key K, passing another value for K returns the same map;
    // only new keys grow it by one entry.
    return mergeMetadata(metadata, update = false)
}

// Replaces the page name of the analytic (the source for an action).
fun IdentityAnalytic.withPage(page: String): IdentityAnalytic {
    return when (this) {
        is IdentityAnalytic.Page -> copy(page = page)
        is IdentityAnalytic.Action -> copy(page = page)
        is IdentityAnalytic.Error -> copy(page = page)
    }
}

fun IdentityAnalytic.withMetadata(map: Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata>): IdentityAnalytic {
    return when (this) {
        is IdentityAnalytic.Page -> copy(metadata = map)
        is IdentityAnalytic.Action -> copy(metadata = map)
        is IdentityAnalytic.Error -> copy(metadata = map)
    }
}

fun errorFromPage(
    page: IdentityAnalytic.Page,
    code: String,
    description: String? = null,
    exception: Throwable? = null
): IdentityAnalytic.Error {
    // The error keeps the page name and its metadata, so it reports against the same page context.
    return IdentityAnalytic.Error(
        error = code,
        developerMessage = description,
        throwable = exception,
        page = page.getPage(),
        metadata = page.getPages()
    )
}

fun actionFromPage(
    page: IdentityAnalytic.Page,
    action: String
): IdentityAnalytic.Action {
    // The page name becomes the action's source, and the page metadata is carried over as-is.
    return IdentityAnalytic.Action(
        action = action,
        page = page.getPage(),
        metadata = page.getPages()
    )
}

/**
 * The page helpers in the dispatch form their callers use (arguments handed in an array; the three
 * ints only route the call).
 */
object IdentityAnalyticKt {
    /** args: a page and a key; the page's sub-page for that key ([joinPageKeys]). */
    @JvmStatic
    fun subPage(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any =
        joinPageKeys(args[0] as IdentityAnalytic.Page, args[1] as String)
}
