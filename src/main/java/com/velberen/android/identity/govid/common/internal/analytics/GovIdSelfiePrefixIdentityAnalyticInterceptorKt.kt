package com.velberen.android.identity.govid.common.internal.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic

/**
 * Returns an interceptor that puts the provided prefix in front of the analytic's page,
 * or uses the prefix alone when the page is empty.
 */
internal fun createSelfiePrefixInterceptor(prefixProvider: suspend () -> String)
: suspend (IdentityAnalytic) -> IdentityAnalytic {
    return { defaultAnalytic ->
        val prefix = prefixProvider.invoke()

        if (defaultAnalytic.getPage().isNotEmpty()) {
            val qualifiedAnalytic = "$prefix$ANALYTIC_SEPARATOR${defaultAnalytic.getPage()}"
            defaultAnalytic.buildAnalytic(qualifiedAnalytic)
        } else {
            defaultAnalytic.buildAnalytic(prefix)
        }
    }
}

private const val ANALYTIC_SEPARATOR = ':'
