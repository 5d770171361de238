package com.velberen.android.identity.signin.impl.internal.fixup

import com.velberen.android.identity.flexiblefixup.FixUp

/**
 * What the login fix-ups came to (FixUpUseCaseImpl): all done, cancelled, the user must be logged out,
 * or the web experience dialog must be shown for a fix-up that failed.
 */
internal sealed class FixUpStatus {
    object Success : FixUpStatus()

    object Cancelled : FixUpStatus()

    object Logout : FixUpStatus()

    /**
     * Only this outcome carries data: the failed fix-up the dialog is shown for.
     */
    class ShowWebExperienceDialog(val fixUp: FixUp) : FixUpStatus()
}
