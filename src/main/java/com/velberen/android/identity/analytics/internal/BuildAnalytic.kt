package com.velberen.android.identity.analytics.internal

/**
 * The forwarder through which the obfuscated callers reach this package's analytic builders
 * ([withMetadata], [actionFromPage], [joinPageKeys], [errorFromPage], [metadataMap]): the two
 * selector numbers add up to the builder's number, [args] are the builder's own arguments.
 */
@Suppress("UNCHECKED_CAST")
fun buildAnalytic(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any =
    when (selector + complement) {
        // Only the sum of selector and complement picks the builder, so 1 + 1 and 0 + 2 both mean
        // withMetadata. nonce is never read. An argument of the wrong type throws
        // ClassCastException.
        2 -> (args[0] as IdentityAnalytic).withMetadata(
            args[1] as Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata>
        )
        3 -> actionFromPage(args[0] as IdentityAnalytic.Page, args[1] as String)
        4 -> joinPageKeys(args[0] as IdentityAnalytic.Page, args[1] as String)
        // The developer message and throwable may be left off args, because getOrNull turns a
        // two-element array into two nulls.
        5 -> errorFromPage(
            args[0] as IdentityAnalytic.Page, args[1] as String, args.getOrNull(2) as String?, args.getOrNull(3) as Throwable?
        )
        6 -> (args[0] as IdentityAnalytic).metadataMap(args[1] as IdentityAnalyticMetadata)
        else -> throw IllegalArgumentException("no analytic builder ${selector + complement}")
    }

/** An action on [page]. */
fun buildAnalytic(page: IdentityAnalytic.Page, action: String): IdentityAnalytic.Action = actionFromPage(page, action)

/** An error on [page]. */
fun buildAnalytic(
    page: IdentityAnalytic.Page,
    error: String,
    developerMessage: String?,
    throwable: Throwable? = null,
): IdentityAnalytic.Error = errorFromPage(page, error, developerMessage, throwable)

/** [analytic] reported under another page name. */
fun buildAnalytic(analytic: IdentityAnalytic, page: String): IdentityAnalytic = analytic.withPage(page)

/** This analytic with another page name and/or metadata. */
fun IdentityAnalytic.buildAnalytic(
    page: String = getPage(),
    metadata: Map<IdentityAnalyticMetadata.JsonKey, IdentityAnalyticMetadata> = getPages(),
): IdentityAnalytic = withPage(page).withMetadata(metadata)

/**
 * The forwarder the challenge analytic constants reach this package's builders through (their
 * own numbering): 3 an action on a page ([actionFromPage]), 5 a page under a page ([joinPageKeys]);
 * [args] are the builder's arguments.
 */
fun dispatch(args: Array<Any?>, selector: Int, complement: Int, nonce: Int): Any =
    when (selector + complement) {
        // This numbering differs from the forwarder above. Here 5 means joinPageKeys, which is 4
        // there, so the two cannot share callers.
        3 -> actionFromPage(args[0] as IdentityAnalytic.Page, args[1] as String)
        5 -> joinPageKeys(args[0] as IdentityAnalytic.Page, args[1] as String)
        else -> throw IllegalArgumentException("no analytic builder ${selector + complement}")
    }
