/*
 * Hides Impl.numberCheckFailedViewModel behind a no-argument function, so the factory is only
 * requested when invoke runs, once per call.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModelFactory

class ChallengeIdGraphImplLambda4(private val impl: ChallengeIdGraph.Impl) : Function0<NumberCheckFailedViewModelFactory> { 
	override	fun invoke(): NumberCheckFailedViewModelFactory =
		impl.numberCheckFailedViewModel()
}
