/*
 * Declares the view models an implementation must provide for the challenge screens, plus a
 * default function that turns the phone-or-email view model's intention method into a plain
 * function value.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel

internal interface ViewModelGraph {
    val getYourCodeViewModel: GetYourCodeViewModel
    /**
     * intentionHandler reads this property on each call, so every returned function is bound to
     * whichever instance the property yields at that moment.
     */
    val phoneOrEmailViewModel: PhoneOrEmailViewModel

    val numberCheckFailedViewModel: NumberCheckFailedViewModel
    val challengeSelectionViewModel: ChallengeSelectionViewModel
    /**
     * A callback taking a challenge selection state; unlike intentionHandler it has no default, so
     * implementations supply it themselves.
     */
    val challengeViewModelHandler: (ChallengeViewModel.SelectionState) -> Unit
    val challengeViewModel: ChallengeViewModel
    val simSwapCheckFailedViewModel: SimSwapCheckFailedViewModel
    val challengeFlowViewModel: ChallengeFlowViewModel

    // Forwards intentions to the phone-or-email view model.
    fun intentionHandler(): (PhoneOrEmailViewModel.Intention) -> Unit =
        phoneOrEmailViewModel::intentionReceived
}
