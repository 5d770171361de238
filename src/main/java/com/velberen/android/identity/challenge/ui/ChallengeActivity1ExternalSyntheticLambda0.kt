/*
 * A callback with no arguments that calls ChallengeActivity1.launchForCallback with the captured
 * activity.
 */
package com.velberen.android.identity.challenge.ui

class ChallengeActivity1ExternalSyntheticLambda0(private val activity: ChallengeActivity) : () -> Unit {
    override fun invoke() {
        ChallengeActivity1.launchForCallback(this.activity)
    }
}
