/*
 * Turns dialog data into a configured GravityDialog.Builder, choosing for each text whether to
 * pass a resource id or a string to the builder. Actions are kept in a SparseArray that is created
 * on the builder only when the first action is added.
 */
package com.velberen.android.identity.signin.ui.dialog

import android.util.SparseArray
import com.velberen.alerts.api.Dismissible
import com.velberen.core.ui.action.DialogAction
import com.velberen.dialog.fragment.api.DialogActionClickListener
import com.velberen.gravity.dialog.GravityDialog

class SignInDialogFactoryImpl : SignInDialogFactory {
    override fun createBuilder(data: DialogData): GravityDialog.Builder {
        val builder = GravityDialog.Builder()
        // Any DialogData that is not DoubleActionDialogData makes this cast throw
        // ClassCastException.
        val dataSource = data as DoubleActionDialogData
        builder.applyBodyText(dataSource.message)
        builder.applyTitle(dataSource.title)
        builder.setCancelableOnBack(dataSource.cancelable)
        // The two actions go into slots 0 and 4 of the builder's action array
        builder.putAction(0, dataSource.primaryText, dataSource.primaryAction)
        // A null secondaryText leaves slot 4 empty, so the dialog then has only one action.
        dataSource.secondaryText?.let { builder.putAction(4, it, dataSource.secondaryAction) }
        return builder
    }

    private fun GravityDialog.Builder.applyBodyText(text: DialogText?) = when (text) {
        is DialogTextRes -> htmlText(text.resId)
        is DialogTextString -> htmlText(text.text)
        // A null message leaves the body text unset.
        null -> Unit
    }

    private fun GravityDialog.Builder.applyTitle(text: DialogText) = when (text) {
        is DialogTextRes -> title(text.resId)
        is DialogTextString -> title(text.text)
    }

    private fun GravityDialog.Builder.putAction(index: Int, text: DialogText, listener: (Dismissible) -> Unit) {
        // This must run first, because the builder's actions start out null.
        ensureActions()
        actions?.put(index, createDialogAction(text, listener))
    }

    private fun GravityDialog.Builder.ensureActions() {
        if (actions == null) {
            actions = SparseArray()
        }
    }

    /**
     * The click listener passes only the Dismissible to the callback and drops the second
     * argument.
     */
    private fun createDialogAction(text: DialogText, listener: (Dismissible) -> Unit): DialogAction = when (text) {
        is DialogTextRes -> DialogAction(text.resId, DialogActionClickListener { dismissible, _ -> listener(dismissible) })
        is DialogTextString -> DialogAction(text.text, DialogActionClickListener { dismissible, _ -> listener(dismissible) })
    }
}
