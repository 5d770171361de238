package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies

/**
 * Shows [dialog] on [fragmentManager]: its text and buttons by its kind. The primary button runs
 * the dialog's confirm (its confirm action tracked), the secondary one its cancel (its cancel
 * action tracked); closing the dialog any other way runs its dismiss (its dismiss action
 * tracked). [SideEffectDialogType][ChallengeDialogs.SideEffectDialogType] dialogs carry nothing
 * to show.
 */
internal fun showDialog(dialog: ChallengeDialogs, fragmentManager: FragmentManager, dependencies: ChallengeDependencies) {
    // NONE shows nothing, and it returns before any callback is built or anything is tracked.
    if (dialog is ChallengeDialogs.SideEffectDialogType) return
    val analytics = dependencies.analyticsHandler
    // The builder also calls its cancel callback when the dialog goes after a button press.
    var answered = false
    // The flag is set before the dialog's own callback runs, so the close that follows a button
    // press can't also run dismiss.
    val onPositive: () -> Unit = {
        answered = true
        dialog.confirmAction?.let { analytics.track(it) }
        dialog.onConfirm()
    }
    // This is reached only through a secondary button, and only MessageDialog passes a secondary
    // text.
    val onNegative: () -> Unit = {
        answered = true
        dialog.cancelAction?.let { analytics.track(it) }
        dialog.onCancel()
    }
    // This runs at most once per dialog: a second close after an answer or an earlier close does
    // nothing.
    val onClose: () -> Unit = {
        if (!answered) {
            answered = true
            dialog.dismissAction?.let { analytics.track(it) }
            dialog.onDismiss()
        }
    }
    // Each kind picks its title or message resource and button texts; every kind shares the same
    // three guarded callbacks.
    val builder = when (dialog) {
        is ChallengeDialogs.ActionDialog -> DialogBuilders.createDialog(
            R.string.get_your_code_snag_title, null, null, null,
            R.string.get_your_code_snag_retry, null, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.MessageDialog -> DialogBuilders.createDialog(
            null, null, dialog.text, null,
            dialog.primaryTextRes, dialog.secondaryTextRes, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.ErrorDialog -> DialogBuilders.createDialog(
            R.string.get_your_code_error_title, null, null, null,
            R.string.challenge_info_ok, null, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.ContactConfirmDialog -> DialogBuilders.createDialog(
            null,
            if (dialog.contactPoint == PhoneOrEmail.EMAIL) R.string.get_your_code_ineligible_email
            else R.string.get_your_code_ineligible_phone,
            null, null,
            R.string.challenge_info_ok, null, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.MessageArg -> DialogBuilders.createDialog(
            null, null, dialog.message, null,
            R.string.challenge_info_ok, null, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.ActionHolder -> DialogBuilders.createDialog(
            R.string.get_your_code_snag_title, null, null, null,
            R.string.challenge_info_ok, null, onPositive, onNegative, onClose, true
        )
        is ChallengeDialogs.SideEffectDialogType -> return
    }
    // The tag is the runtime class name, so two dialogs of one kind share a tag.
    builder.show(fragmentManager, dialog.javaClass.name)
}
