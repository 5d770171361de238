package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger

/**
 * One challenge's graph, as the challenge screens read it: the host screen's renderer and view
 * model, its fragment factory and error handler, the view models and repos of its steps.
 */
internal interface ChallengeIdGraph {
    val main: IdentityDispatchers
    val sessionRepo: ChallengeViewModel
    val code: GetYourCodeViewModel
    val numberCheckFailed: NumberCheckFailedViewModel
    val phoneOrEmail: PhoneOrEmailViewModel
    val eligibility: EligibilityRepo
    val analytics: IdentityAnalyticsHandler
    val logger: IdentityLogger

    fun itemRenderer(): ChallengeUi.ItemRenderer
    fun challengeViewModel(ui: ChallengeUi): ChallengeViewModel
    fun fragmentFactory(): FragmentFactory
    fun errorHandler(): ErrorHandler
    fun verificationLimitReachedRepo(): VerificationLimitReachedRepo

    /** The challenge's session, as the graph factory hands it on. */
    suspend fun sessionRepo(): ChallengeSession
    fun eligibilityRepo(): EligibilityRepo
}
