package com.velberen.android.identity.networking.smartstepup

/**
 * Provides all remotes required to interact with SmartStepUp
 */
interface SmartStepUpRemotes {

    /**
     * Handles validating the response to an ID&V challenge
     */
    fun validateRemote(): SmartStepUpValidateRemote

    /**
     * Handles initiating an ID&V challenge
     */
    fun initiateChallengeRemote(): SmartStepUpInitiateChallengeRemote

    fun eligibilityRemote(): SmartStepUpEligibilityRemote
}
