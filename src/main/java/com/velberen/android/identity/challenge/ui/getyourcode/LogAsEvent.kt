package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.logging.extensions.ClassLogger

/**
 * Reports that something showed on the contact point page [page]: logged on [log], and tracked on
 * [analyticsHandler] as a view of that page when the page is known.
 */
internal fun logAsEvent(analyticsHandler: IdentityAnalyticsHandler, page: String?, log: ClassLogger) {
    log.verbose(page)
    // A null page is still logged but never tracked.
    if (page != null) {
        analyticsHandler.track(IdentityAnalytic.Page(page))
    }
}
