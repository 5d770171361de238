/*
 * Builds a GravityDialog.Builder with a title from the constructor and two actions, each of which
 * runs a caller-supplied callback and then dismisses the dialog. Each call to buildDialog creates
 * a fresh SparseArray of actions.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.util.SparseArray
import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog

/**
 * Only the action stored under key 0 receives enabled. The action under key 4 is built without it.
 */
class FixupDialogBuilder(private val textRes: Int = 0,
                         private val dismissable: Boolean = false,
                         private val confirmAction: () -> Unit = {},
                         private val cancelAction: () -> Unit = {},
                         private val enabled:Boolean = false) {

    fun buildDialog(): GravityDialog.Builder {
        val builder = GravityDialog.Builder()

        builder.setTextRes(R.string.ICustomTabsCallback)
        builder.setTitleRes(textRes)
        builder.setActions(createActions())
        // Whether back-press cancels the dialog follows dismissable, which defaults to false.
        builder.setCancelableOnBack(dismissable)

        return builder
    }

    private fun createActions(): SparseArray<DialogAction> {
        val dialogActions = SparseArray<DialogAction>()
        val confirmAction = DialogAction(R.string.cancel, enabled) { dismissible: Dismissible, view: View ->
            this.confirmAction.invoke()
            // Dismissal runs only after the callback returns, so an exception thrown from the
            // callback leaves the dialog showing.
            dismissible.dismiss()
        }
        dialogActions.put(0, confirmAction)

        val cancelAction = DialogAction(R.string.continue_btn) { dismissible: Dismissible, view: View ->
            this.cancelAction.invoke()
            dismissible.dismiss()
        }
        dialogActions.put(4, cancelAction)

        return dialogActions
    }
}

/**
 * A module-internal lambda that does nothing.
 */
internal val cachedStateFunction: () -> Unit = {}
