/*
 * Puts the SIM-swap failure view model factory behind Impl.simSwapCheckFailedViewModel, which is
 * only called when invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SIMSwapCheckFailedViewModelFactory

class ChallengeIdGraphImplLambda5(private val impl: ChallengeIdGraph.Impl) : Function0<SIMSwapCheckFailedViewModelFactory> { 
	override	fun invoke(): SIMSwapCheckFailedViewModelFactory =
		impl.simSwapCheckFailedViewModel()
}
