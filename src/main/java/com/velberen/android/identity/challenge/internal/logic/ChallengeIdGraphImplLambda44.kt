/*
 * Supplies a OneTimePinSender by calling Impl.getOneTimePinSender on every invoke.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda44(private val impl: ChallengeIdGraph.Impl) : Function0<OneTimePinSender> { 
	override	fun invoke(): OneTimePinSender =
		impl.getOneTimePinSender()
}
