/*
 * Wraps the argument lookup for an ErrorActivity as a no-argument function, failing with
 * NullPointerException on null.
 */
package com.velberen.android.identity.govid.ui.mvi.error

/** Supplies the launch arguments of [ErrorActivity]. */
class ErrorActivityLambda2 internal constructor(private val activity: ErrorActivity) :
        Function0<ErrorActivity.Args>
{
    override fun invoke(): ErrorActivity.Args
    {
        return ErrorActivity.getArgsFor(activity)!!
    }
}
