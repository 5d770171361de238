package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

fun IdentityAnalytic.toAnalyticString(): String {
    return when (this) {
        is IdentityAnalytic.Page -> page
        is IdentityAnalytic.Action -> {
            "$page:$action"
        }
        is IdentityAnalytic.Error -> {
            if (page.isNotEmpty()) {
                "$page:$metadata"
            } else {
                metadata
            }
        }
    }
}
