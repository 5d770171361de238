package com.velberen.android.identity.govid.ui.mvi.base.gi

/**
 * What the back key does on a Gov ID screen: go back inside the flow, or leave the flow (the SDK),
 * with or without asking first.
 */
sealed class BackBehavior {

    /**
     * ExitSdk acts like Exit.WithoutConfirmation: both end the flow at once with the screen's
     * result.
     */
    sealed class Back : BackBehavior() {
        /** Closes this screen; the flow goes on from the one before. */
        object Internal : Back()

        /** Leaves the flow at once, as the user cancelling it. */
        object ExitSdk : Back()
    }

    /**
     * Only WithConfirmation asks; cancelling its dialog leaves the user on the screen.
     */
    sealed class Exit : BackBehavior() {
        /** Asks the user before leaving the flow. */
        object WithConfirmation : Exit()

        /** Leaves the flow at once, as the user cancelling it. */
        object WithoutConfirmation : Exit()
    }
}
