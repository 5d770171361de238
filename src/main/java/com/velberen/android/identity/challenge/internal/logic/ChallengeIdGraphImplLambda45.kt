/*
 * Supplies the DelegatingOneTimePinValidator from Impl.oneTimePinValidator, requesting it again on
 * each invoke.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda45(private val impl: ChallengeIdGraph.Impl) : Function0<DelegatingOneTimePinValidator> { 
	override	fun invoke(): DelegatingOneTimePinValidator =
		impl.oneTimePinValidator()
}
