package com.velberen.android.identity.govid.ui.mvi.initiate

/**
 * What the initiate screen asks of its view model.
 */
sealed class InitiateIntention {

    /** Start (or retry) the Gov ID session with the server. */
    object Initiate : InitiateIntention()
}
