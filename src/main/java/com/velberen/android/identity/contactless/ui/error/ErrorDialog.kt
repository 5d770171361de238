/*
 * Builds an error dialog on a GravityDialog.Builder and sends every button click, cancel and
 * dismiss to one Interactor supplied by the caller. buildDialog passes its arguments through
 * createBuilder into runAction, which sets the title, message, illustration, listeners and button
 * actions on a fresh builder. The configured builder is returned without being built or shown.
 */
package com.velberen.android.identity.contactless.ui.error

import android.content.DialogInterface
import android.util.SparseArray
import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.core.ui.action.DialogAction
import com.velberen.dialog.fragment.api.DialogActionClickListener
import com.velberen.gravity.dialog.GravityDialog
import com.velberen.gravity.spot.illustrations.R

/**
 * Convenience dialog wrapper for showing errors.
 */
internal object ErrorDialog {

    interface Interactor {
        fun onRetry()
        fun onAction()
        fun onCancel()
        fun onDismiss()
        fun onClose()
    }

    /**
     * A null actionButtonText or negativeButtonText leaves that button out, while the positive
     * button is always added. cancelable only controls dismissal by the back button.
     */
    fun buildDialog(
        title: Int,
        message: String,
        positiveButtonText: Int,
        actionButtonText: Int?,
        negativeButtonText: Int?,
        interactor: Interactor,
        cancelable: Boolean = false
    ): GravityDialog.Builder {
        return createBuilder { builder ->
            runAction(
                title,
                message,
                interactor,
                positiveButtonText,
                negativeButtonText,
                actionButtonText,
                cancelable,
                builder
            )
        }
    }

    /**
     * Creates a new builder and applies [config] to it.
     */
    private fun createBuilder(
        config: (builder: GravityDialog.Builder) -> Unit
    ): GravityDialog.Builder {
        return GravityDialog.Builder().apply(config)
    }

    /**
     * The arguments arrive as follows: code is the title, text is the message, position is the
     * positive label, label is the negative label, and icon is the action label.
     */
    private fun runAction(
        code: Int,
        text: String,
        interactor: Interactor,
        position: Int,
        label: Int?,
        icon: Int?,
        cancelable: Boolean,
        builder: GravityDialog.Builder,
    ) {
        builder.setTitleRes(code)
        builder.setMessage(text)
        builder.setActions(buildActions(interactor, position, label, icon))
        builder.setOnCancelListener(DialogInterface.OnCancelListener { notifyCancel(interactor) })
        builder.setOnDismissListener(DialogInterface.OnDismissListener { notifyAndCount(interactor) })
        builder.setTextRes(R.drawable.error_illustration)
        builder.setCancelableOnBack(cancelable)
    }
    /**
     * The keys are fixed slots: 0 holds retry, 4 holds close and 8 holds action.
     */
    private fun buildActions(
        interactor: Interactor,
        position: Int,
        label: Int?,
        icon: Int?,
    ): SparseArray<DialogAction> {
        val array = SparseArray<DialogAction>()
        array.put(0, DialogAction(position, DialogActionClickListener { dialog, view -> retryAlert(interactor, dialog, view) }))
        // This entry is added only when icon is non-null, so the action button can be omitted.
        icon?.let { array.put(8, DialogAction(it, DialogActionClickListener { dialog, view -> actionAlert(interactor, dialog, view) })) }
        label?.let { array.put(4, DialogAction(it, DialogActionClickListener { dialog, view -> closeAlert(interactor, dialog, view) })) }
        return array
    }


    /**
     * Each click handler calls the Interactor before it dismisses the dialog, so the callback runs
     * while the dialog is still open.
     */
    private fun retryAlert(
        listener: Interactor,
        dialog: Dismissible,
        view: View,
    ) {
        listener.onRetry()
        dialog.dismiss()
    }
    private fun actionAlert(
        listener: Interactor,
        dialog: Dismissible,
        view: View,
    ) {
        listener.onAction()
        dialog.dismiss()
    }
    private fun closeAlert(
        listener: Interactor,
        dialog: Dismissible,
        view: View,
    ) {
        listener.onClose()
        dialog.dismiss()
    }

    private fun notifyCancel(listener: Interactor) {
        listener.onCancel()
    }

    /**
     * This forwards only onDismiss and does nothing else.
     */
    private fun notifyAndCount(listener: Interactor) {
        listener.onDismiss()
    }

}
