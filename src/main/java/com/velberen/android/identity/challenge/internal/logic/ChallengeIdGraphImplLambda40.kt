/*
 * A no-argument function that returns whatever Impl.eligibilityChecker gives on each invoke.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda40(private val impl: ChallengeIdGraph.Impl) : Function0<EligibilityChecker> { 
	override	fun invoke(): EligibilityChecker =
		impl.eligibilityChecker()
}
