/*
 * Merges the challenge step, OTP delivery options, a retry flag and the chosen contact type into a
 * ChallengeRequest, and passes each request to ChallengeResultEmitter.transform with the logger
 * and onResult. The retry flag is read once per collect call, before combining starts. Collection
 * is launched into the given scope and keeps running there after collect returns.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.ChallengeSelectionRepo
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.logging.extensions.ClassLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class OtpChallengeCollector(

    private val challengeFlow: Flow<ChallengeStep>,

    private val otpOptionsFlow: Flow<OtpOptions>,

    private val selectionRepo: ChallengeSelectionRepo,

    private val challengeId: String,

    private val otpContactFlow: Flow<PhoneOrEmail>,

    private val logger: ClassLogger,

    private val onResult: (ChallengeViewModel.SelectionState) -> Unit
) {

    data class ChallengeRequest(
        val step: ChallengeStep?,
        val allowsRetry: Boolean,
        val options: OtpOptions,
        val email: PhoneOrEmail
    ) {
        /** Phone was chosen but no phone delivery is available. */
        val isPhone: Boolean = email == PhoneOrEmail.PHONE &&
                !options.showAll &&
                !options.hasPhone

        /** Email was chosen but no email delivery is available. */
        val isEmail: Boolean = email == PhoneOrEmail.EMAIL &&
                !options.hasEmail

        /**
         * True when any delivery flag is set, whatever contact type was chosen; for example,
         * hasEmail true and hasPhone false still gives true.
         */
        val showPhoneHint: Boolean = options.showAll || options.hasEmail || options.hasPhone
    }

    suspend fun collect(coroutineScope: CoroutineScope) {
        // This is a single snapshot, so later changes in the repo go unseen by this collection.
        val allowsRetry = selectionRepo.forChallenge(challengeId)
        // combine emits only after all four flows have emitted once, then builds a new request
        // whenever any of them emits; flowOf keeps supplying its one value.
        combine(challengeFlow, otpOptionsFlow, flowOf(allowsRetry), otpContactFlow) { ch, otpOpts, retry, otpContactType ->
            ChallengeRequest(
                step = ch,
                allowsRetry = retry,
                options = otpOpts,
                email = otpContactType
            )
        }
            .onEach { result -> ChallengeResultEmitter.transform(result, logger, onResult) }
            .launchIn(coroutineScope)
    }
}
