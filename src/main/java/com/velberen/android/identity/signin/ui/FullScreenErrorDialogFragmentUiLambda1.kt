/*
 * Binds one ActionButtonBehavior to a Ui, so a click passes both to Ui.handleAction; the clicked
 * view is unused.
 */
package com.velberen.android.identity.signin.ui

import android.view.View

internal class FullScreenErrorDialogFragmentUiLambda1(private val behavior: ErrorDialogUtils.ActionButtonBehavior, private val ui: FullScreenErrorDialogFragment.Ui) : View.OnClickListener {
    override fun onClick(view: View) { FullScreenErrorDialogFragment.Ui.handleAction(behavior, ui) }
}
