/*
 * Turns a flow of challenge items into screen updates on the host. run() first awaits the two
 * suspend checks, in that order, to fix a flag (selection not yet shown) and a default screen
 * state (SHOW when a phone number is missing, else HIDE). Both values stay fixed for the whole
 * collection. ContentScreenCollector maps each item to a screen and state pair, consecutive equal
 * pairs are dropped, and each remaining pair goes to ui.updateScreen. run suspends until
 * contentScreens completes.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

internal class ChallengeSelectionCollector(
    private val checkIfChallengeSelectionWasShown: suspend () -> Boolean,
    private val isUserMissingAnEligiblePhoneNumber: suspend () -> Boolean,
    private val contentScreens: Flow<ChallengeHost.ChallengeItem>,
    private val ui: ChallengeHost
) {
    suspend fun run() {
        // Selection counts as eligible only when it has not been shown before. This flag later
        // chooses between PHONE_SELECTION and LOADING.
        val isChallengeSelectionEligible = checkIfChallengeSelectionWasShown().not()
        val isPhoneNumberMissing = isUserMissingAnEligiblePhoneNumber()
        // Read once before collection starts, so if the user's phone number changes later, the
        // state used for items already in progress does not change.
        val initialContentScreenState = if (isPhoneNumberMissing) {
            ChallengeHost.ScreenState.SHOW
        } else {
            ChallengeHost.ScreenState.HIDE

        }
        // distinctUntilChanged compares whole pairs by equality, so two SendingChallenge items in
        // a row yield a single updateScreen call. The terminal collect() keeps run suspended until
        // the upstream flow completes or the coroutine is cancelled.
        contentScreens
            .claim(
                isChallengeSelectionEligible = isChallengeSelectionEligible,
                initialState = initialContentScreenState
            )
            .distinctUntilChanged()
            .onEach {
                val (screen, screenState) = it
                // The pair holds the screen first, but updateScreen takes the state first, so the
                // two arguments are swapped relative to the pair.
                ui.updateScreen(screenState, screen)
            }
            .collect()
    }

    // Maps each challenge item to the screen to show and its state
    private fun Flow<ChallengeHost.ChallengeItem>.claim(
        isChallengeSelectionEligible: Boolean,
        initialState: ChallengeHost.ScreenState
    ): Flow<Pair<ChallengeHost.Screen, ChallengeHost.ScreenState>> {
        // The returned flow is cold. Each collection of it builds a fresh ContentScreenCollector
        // over the same flag and state.
        return ContentScreenFlow(
            flow = this,
            flag = isChallengeSelectionEligible,
            state = initialState
        )
    }

    private class ContentScreenFlow(
        private val flow: Flow<ChallengeHost.ChallengeItem>,
        private val flag: Boolean,
        private val state: ChallengeHost.ScreenState
    ) : Flow<Pair<ChallengeHost.Screen, ChallengeHost.ScreenState>> {
        /**
         * Forwards every upstream item to the downstream collector as exactly one pair, in
         * upstream order and without buffering.
         */
        override suspend fun collect(collector: FlowCollector<Pair<ChallengeHost.Screen, ChallengeHost.ScreenState>>) {
            flow.collect(
                ContentScreenCollector(
                    collector = collector,
                    flag = flag,
                    state = state
                )
            )
        }

        private class ContentScreenCollector(
            private val collector: FlowCollector<Pair<ChallengeHost.Screen, ChallengeHost.ScreenState>>,
            private val flag: Boolean,
            private val state: ChallengeHost.ScreenState
        ) : FlowCollector<ChallengeHost.ChallengeItem> {
            override suspend fun emit(value: ChallengeHost.ChallengeItem) {
                collector.emit(toPair(value))
            }

            /**
             * Every item is paired with the initial state except the two success screens, which
             * always use SHOW. For example, with an eligible phone number (HIDE), ChallengeSucceed
             * yields CHALLENGE_SUCCESS to SHOW, while GeneralError yields TEMPLATE_GENERIC_ERROR
             * to HIDE.
             */
            private fun toPair(value: ChallengeHost.ChallengeItem): Pair<ChallengeHost.Screen, ChallengeHost.ScreenState> {
                when (value) {
                    is ChallengeHost.ChallengeItem.ChallengeFailed -> {
                        return ChallengeHost.Screen.CHALLENGE_GENERIC_ERROR to state
                    }
                    ChallengeHost.ChallengeItem.SendingChallenge -> {
                        // If selection has not been shown yet (flag true), sending leads to
                        // PHONE_SELECTION. Otherwise it leads to LOADING.
                        return if (flag) {
                            ChallengeHost.Screen.PHONE_SELECTION to state
                        } else {
                            ChallengeHost.Screen.LOADING to state
                        }
                    }
                    ChallengeHost.ChallengeItem.ChallengeSucceed -> {
                        // Success ignores the initial state, so it stays visible even when the
                        // default is HIDE.
                        return ChallengeHost.Screen.CHALLENGE_SUCCESS to ChallengeHost.ScreenState.SHOW
                    }
                    is ChallengeHost.ChallengeItem.NumberBlocked -> {
                        return ChallengeHost.Screen.TEMPLATE_BLOCKED_NUMBER to state
                    }
                    ChallengeHost.ChallengeItem.ToManyRequests -> {
                        return ChallengeHost.Screen.TEMPLATE_SECURITY_LIMIT to state
                    }
                    is ChallengeHost.ChallengeItem.ChallengeBackoff -> {
                        return ChallengeHost.Screen.TEMPLATE_TRY_AGAIN_LATER to state
                    }
                    ChallengeHost.ChallengeItem.GeneralError -> {
                        return ChallengeHost.Screen.TEMPLATE_GENERIC_ERROR to state
                    }
                    ChallengeHost.ChallengeItem.VerificationSucceed -> {
                        return ChallengeHost.Screen.VERIFICATION_SUCCESS to ChallengeHost.ScreenState.SHOW
                    }
                    ChallengeHost.ChallengeItem.VerificationFailed -> {
                        return ChallengeHost.Screen.VERIFICATION_FAILURE to state
                    }
                    is ChallengeHost.ChallengeItem.ChallengeFormLoaded -> {
                        // A loaded form with no phone or email falls back to the same flag-based
                        // choice as SendingChallenge. A known channel picks its own challenge
                        // screen.
                        return when (value.phoneOrEmail) {
                            null -> {
                                if (flag) {
                                    ChallengeHost.Screen.PHONE_SELECTION to state
                                } else {
                                    ChallengeHost.Screen.LOADING to state
                                }
                            }
                            PhoneOrEmail.PHONE -> {
                                ChallengeHost.Screen.CHALLENGE_PHONE to state
                            }
                            PhoneOrEmail.EMAIL -> {
                                ChallengeHost.Screen.CHALLENGE_EMAIL to state
                            }
                        }
                    }
                    ChallengeHost.ChallengeItem.NoNetworkError -> {
                        return ChallengeHost.Screen.NO_NETWORK_ERROR to state
                    }
                }
            }
        }
    }
}
