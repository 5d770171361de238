/*
 * Declares how callers get a creator function for each challenge screen, one getter per fragment
 * type, so that each fragment is built only when the caller asks for it and not handed over as a
 * ready instance.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.SmsPickerFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment

/**
 * exposed contract for challenge authentication fragment provider
 */
internal interface ChallengeFragmentProvider {
    /**
     * Returns a no-argument function rather than a fragment, so the fragment is not constructed
     * until the caller invokes the returned function.
     */
    fun getSimSwapCheckFailedFactory(): () -> SimSwapCheckFailedFragment

    fun getEnterCodeFactory(): () -> EnterCodeFragment

    fun getSmsPickerFactory(): () -> SmsPickerFragment

    fun getChallengeSelectionFactory(): () -> ChallengeSelectionScreen

    fun getGetYourCodeFragmentFactory(): () -> GetYourCodeFragment
}
