package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.alerts.api.Dismissible

/**
 * Presents the dialogs of a Gov ID screen: keeps the one the screen shows and closes a dialog
 * when one of its actions asks for it (see [GovIdDialog]).
 */
class DialogFragmentPresenter {

    /** The dialog the screen shows now, if any. */
    var shown: Dismissible? = null
        /**
         * Changed only by onShown and dismiss.
         */
        private set

    /** Remembers [dialog] as the one the screen shows. */
    fun onShown(dialog: Dismissible) {
        // Replaces the dialog remembered before without dismissing it.
        shown = dialog
    }

    /** Closes [dialog]; the screen shows none after it if it was the one shown. */
    fun dismiss(dialog: Dismissible) {
        dialog.dismiss()
        // By identity: closing another dialog leaves the shown one remembered.
        if (shown === dialog) shown = null
    }
}
