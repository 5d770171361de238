/*
 * Wraps Impl.challengeFlow as a no-argument function, and every invoke calls challengeFlow again.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow

class ChallengeIdGraphImplLambda39(private val impl: ChallengeIdGraph.Impl) : Function0<Flow<*>> { 
	override	fun invoke(): Flow<*> =
		impl.challengeFlow()
}
