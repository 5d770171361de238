/*
 * A no-argument callback object that hides the dialog when invoked.
 */
package com.velberen.credittracker.alert.ui.view

class HideDialogAction : () -> Unit {
    override fun invoke() {
        hideDialog()
    }
}
