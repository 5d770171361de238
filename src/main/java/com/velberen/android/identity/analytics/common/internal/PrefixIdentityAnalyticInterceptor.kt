/*
 * Returns a suspend mapper that prepends the given prefix to an analytic's page, joined by a
 * colon.
 */
package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.withPage

fun PrefixIdentityAnalyticInterceptor(prefix: String): suspend (IdentityAnalytic) -> IdentityAnalytic = { value ->
    when {
        // For example, prefix "auth" and page "form" give the page "auth:form".
        value.getPage().isNotEmpty() -> value.withPage("$prefix:${value.getPage()}")
        // No page yet: the prefix alone becomes the page.
        else -> value.withPage(prefix)
    }
}
