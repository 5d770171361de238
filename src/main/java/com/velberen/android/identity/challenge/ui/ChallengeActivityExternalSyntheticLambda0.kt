/*
 * A supplier with no arguments that builds ChallengeActivity.Args by parsing the captured
 * activity's current intent each time it is invoked.
 */
package com.velberen.android.identity.challenge.ui

class ChallengeActivityExternalSyntheticLambda0(private val activity: ChallengeActivity) : () -> ChallengeActivity.Args {
    override fun invoke(): ChallengeActivity.Args {
        return ChallengeActivity.Args.parse(this.activity.intent)
    }
}
