package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/** The dialogs the screen hosting a challenge shows itself. */
sealed class ChallengeDialog {

    /** Asks whether to leave the challenge; leaving tracks [action] and closes it. */
    class Dismiss(val action: IdentityAnalytic.Action) : ChallengeDialog()

    /** Tells about the challenge [title]; closing the message tracks [action]. */
    class Info(val action: IdentityAnalytic.Action, val title: String) : ChallengeDialog()
}
