/*
 * Supplies Impl.odsErrorRepo on demand, and the repo is requested each time invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda42(private val impl: ChallengeIdGraph.Impl) : Function0<OdsErrorRepo> { 
	override	fun invoke(): OdsErrorRepo =
		impl.odsErrorRepo()
}
