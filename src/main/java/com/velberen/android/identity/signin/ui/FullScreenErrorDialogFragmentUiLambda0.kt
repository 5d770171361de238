/*
 * Forwards every click to Ui.handleClick for its ui, ignoring the clicked view argument.
 */
package com.velberen.android.identity.signin.ui

import android.view.View

internal class FullScreenErrorDialogFragmentUiLambda0(private val ui: FullScreenErrorDialogFragment.Ui) : View.OnClickListener {
    override fun onClick(view: View) { FullScreenErrorDialogFragment.Ui.handleClick(ui) }
}
