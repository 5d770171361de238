/*
 * Hands out Impl.challengeResultBuilder, a curried builder: given a ChallengeStep and a
 * ChallengeKey, it returns a function that maps a Status to a NetworkChallengeResult.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost

class ChallengeIdGraphImplLambda43(private val impl: ChallengeIdGraph.Impl) : Function0<(
	ChallengeHost.ChallengeStep,
	Result.ChallengeKey<Any>,
) -> (ChallengeResult.Status) -> NetworkChallengeResult> { 
	override	fun invoke(): (
	ChallengeHost.ChallengeStep,
	Result.ChallengeKey<Any>,
) -> (ChallengeResult.Status) -> NetworkChallengeResult =
		impl.challengeResultBuilder()
}
