/*
 * Closes the held ErrorActivity on any click; the clicked view is ignored.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import android.view.View

class ErrorActivityLambda3 internal constructor(private val activity: ErrorActivity) :
        View.OnClickListener
{
    override fun onClick(view: View)
    {
        ErrorActivity.closeFor(activity)
    }
}
