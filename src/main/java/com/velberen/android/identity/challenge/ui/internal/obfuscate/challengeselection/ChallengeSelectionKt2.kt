package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

// Hands the source's selection labels to the listener.
private fun deliverSelectionLabels(listener: ChallengeSelectionListener, source: ChallengeSource) {
    listener.onSelectionsLoaded(source.selectionLabels())
}

/**
 * Extension form of the private helper; labels are read from the source and passed on in one
 * synchronous call.
 */
fun ChallengeSelectionListener.deliverSelections(source: ChallengeSource) {
    deliverSelectionLabels(this, source)
}
