/*
 * Setter contract for a full-screen error dialog view; showFullScreen fills it from the dialog's
 * Args.
 */
package com.velberen.android.identity.signin.ui

internal interface FullScreenDialogUi {
    fun setIcon(iconRes: Int)
    fun setButtonText(buttonRes: Int)
    fun setButtonBehavior(behavior: ErrorDialogUtils.ActionButtonBehavior)
    fun setTitle(titleRes: Int)
    fun setMessage(message: String)
}
