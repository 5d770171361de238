/*
 * Returns Impl.validationFunction as a function whose parameter and result types are
 * star-projected.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda41(private val impl: ChallengeIdGraph.Impl) : Function0<Function1<*, *>> { 
	override	fun invoke(): Function1<*, *> =
		impl.validationFunction()
}
