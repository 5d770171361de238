package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic

fun PrefixIdentityAnalyticInterceptor(prefix: String): suspend (IdentityAnalytic) -> IdentityAnalytic = { value ->
    when {
        value.page.isNotEmpty() -> value.buildAnalytic("$prefix:${value.page}")
        // No page yet: the prefix alone becomes the page.
        else -> value.buildAnalytic(prefix)
    }
}
