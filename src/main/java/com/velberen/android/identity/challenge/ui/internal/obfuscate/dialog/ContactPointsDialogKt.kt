/*
 * Connects a ChallengeDialogs instance to a GravityDialog and to analytics. showDialogFor passes
 * the builder three callbacks: dismiss, cancel and confirm. Each callback acts only when its
 * action is non-null, and then reports that action through challenge.handler. Two small helpers
 * reset a VerificationLimitReachedRepo and build a phone contact point ActionHolder.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.gravity.dialog.GravityDialog

/**
 * A null confirmAction skips everything; otherwise confirmation.perform runs first, then tracking,
 * then onConfirm.
 */
private fun ChallengeDialogs.onConfirmAction(challenge: ChallengeDependencies) {
    this.confirmAction?.let {
        // Runs the dialog's confirmation step before tracking and notifying the caller
        confirmation.perform(challenge)
        challenge.handler.track(it)
        onConfirm()
    }
}

/**
 * Unlike confirm, the onCancel callback runs before the action is tracked.
 */
private fun ChallengeDialogs.onCancelAction(challenge: ChallengeDependencies) {
    this.cancelAction?.let {
        onCancel()
        challenge.handler.track(it)
    }
}

private fun ChallengeDialogs.onDismissAction(challenge: ChallengeDependencies) {
    this.dismissAction?.let {
        onDismiss()
        challenge.handler.track(it)
    }
}

fun ChallengeDialogs.showDialogFor(
    manager: FragmentManager,
    actions: ChallengeDependencies
) {
    // The lambdas capture actions, so each handler later uses the dependencies given to this call.
    val builder: GravityDialog.Builder = DialogBuilders.build(
        titleRes,
        messageRes,
        text,
        buttonRes,
        style,
        iconRes,
        { onDismissAction(actions) },
        { onCancelAction(actions) },
        { onConfirmAction(actions) },
        cancelable
    )

    builder.show(manager, tag)
}

fun resetVerificationLimit(dependency: VerificationLimitReachedRepo) {
    dependency.reset()
}

// Holder whose analytic action is the phone contact point action
fun ChallengeDialogs.ActionHolder.ActionSource.toActionHolder(): ChallengeDialogs.ActionHolder {
    return ChallengeDialogs.ActionHolder(
        AnalyticConstants.ContactPointsPhone.create().toAction()
    )
}
