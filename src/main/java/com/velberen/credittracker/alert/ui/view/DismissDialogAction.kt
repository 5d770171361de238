/*
 * A no-argument callback object that dismisses the dialog when invoked.
 */
package com.velberen.credittracker.alert.ui.view

class DismissDialogAction : () -> Unit {
    override fun invoke() {
        dismissDialog()
    }
}
