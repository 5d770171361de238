/*
 * Wraps the action lookup for an ErrorActivity as a no-argument function.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/** Supplies the analytics action of [ErrorActivity]. */
class ErrorActivityLambda1 internal constructor(private val activity: ErrorActivity) :
        Function0<IdentityAnalytic.Action>
{
    override fun invoke(): IdentityAnalytic.Action
    {
        // A null result throws NullPointerException instead of being passed on.
        return ErrorActivity.getActionFor(activity)!!
    }
}
