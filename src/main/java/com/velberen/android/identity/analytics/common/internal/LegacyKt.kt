/*
 * Renders an analytic as a string, joining page and detail with a colon.
 */
package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

fun IdentityAnalytic.toAnalyticString(): String {
    return when (this) {
        is IdentityAnalytic.Page -> getPage()
        is IdentityAnalytic.Action -> {
            "${getPage()}:$action"
        }
        is IdentityAnalytic.Error -> {
            // An empty page yields the bare error, with no leading colon.
            if (getPage().isNotEmpty()) {
                "${getPage()}:$error"
            } else {
                error
            }
        }
    }
}
