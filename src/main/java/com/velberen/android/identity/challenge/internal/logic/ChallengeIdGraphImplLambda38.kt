/*
 * Turns ChallengeIdGraph.Impl's onChallengeStep into a one-argument function, passing each
 * ChallengeStep through unchanged and returning the Flag it produces.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost

class ChallengeIdGraphImplLambda38(private val impl: ChallengeIdGraph.Impl) : Function1<ChallengeHost.ChallengeStep, ChallengeHost.Flag> { 
	override	fun invoke(challengeStep: ChallengeHost.ChallengeStep): ChallengeHost.Flag =
		impl.onChallengeStep(challengeStep)
}
