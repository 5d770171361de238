package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost

/** What the challenge selection asks its host to show next. */
internal sealed class SelectionState {
    /** The selfie challenge, when [shown]. */
    data class ScreenHolder(val shown: Boolean) : SelectionState()

    /** The contactless card challenge, when [shown]. */
    data class SelectionShown(val shown: Boolean) : SelectionState()

    /** The government ID with selfie challenge, when [shown]. */
    data class Shown(val shown: Boolean) : SelectionState()

    /** The one-time code flow, at [step]. */
    data class Step(val step: ChallengeHost.ChallengeStep) : SelectionState()
}
