/*
 * Wraps the page lookup for an ErrorActivity as a no-argument function.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/** Supplies the analytics page of [ErrorActivity]. */
class ErrorActivityLambda0 internal constructor(private val activity: ErrorActivity) :
        Function0<IdentityAnalytic.Page>
{
    override fun invoke(): IdentityAnalytic.Page
    {
        // Throws NullPointerException if no page is returned.
        return ErrorActivity.getPageFor(activity)!!
    }
}
