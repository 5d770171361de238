/*
 * Turns a stream of available challenge methods into a list the user can pick from, and reacts to
 * each pick. The init block maps every emission of methodsFlow through eligibilityRepo, skips
 * repeats and dispatches MethodsLoaded, which reduce stores in ViewState2. Each intention that
 * reaches reduce first records an analytic and emits an authenticator type. A selection then goes
 * to the host through stateCallback, intentionCallback or resultCallback. All launched work runs
 * in externalScope's context.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints
import com.velberen.android.identity.challenge.internal.logic.ChallengeAuthenticatorTypeRepo
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmailViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.SelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, built from externalScope's context, so launchIn(this) and
 * every launch here share that scope's job and dispatcher and stop when it is cancelled.
 */
internal class ChallengeSelectionViewModel(
    challengeId: String,
    private val externalScope: CoroutineScope,
    var eligibilityRepo: EligibilityRepo,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val analyticsHandler2: IdentityAnalyticsHandler,
    private val stateCallback: (SelectionState) -> Unit,
    private val intentionCallback: (PhoneOrEmailViewModel.Intention) -> Unit,
    private val challengeFlowRepo: ChallengeFlowRepo,
    private val methodsFlow: Flow<AvailableMethodsWithEligibleContactPoints>,
    private val stepCallback: suspend () -> ChallengeStep,
    private val resultCallback: (ChallengeResult) -> Unit,
    private val authenticatorTypeRepo: ChallengeAuthenticatorTypeRepo,
    baseLogger: IdentityLogger
) : CoroutineScope, IntentionViewModel<ChallengeSelectionViewModel.Event2, ChallengeSelectionViewModel.ViewState2, Unit>(
    ViewState2(challengeId),
    externalScope,
    baseLogger,
    ChallengeSelectionViewModel::class
) {

    private val logger: ClassLogger = baseLogger.classLogger(ChallengeSelectionViewModel::class)

    /**
     * Collection starts as soon as the view model is built. distinctUntilChanged compares the
     * mapped lists with equals, so an emission that yields the same list as the previous one
     * dispatches nothing.
     */
    init {
        // Turns every new set of available methods into a MethodsLoaded intention
        methodsFlow
            .map { methods -> eligibilityRepo.challengeMethodsFor(methods) }
            .distinctUntilChanged()
            .onEach { challengeMethods -> dispatch(Event2.MethodsLoaded(challengeMethods)) }
            .launchIn(this)
    }

    /**
     * This getter reads externalScope on every access instead of holding a copy of its context.
     */
    override val coroutineContext: CoroutineContext
        get() = externalScope.coroutineContext

    /**
     * These are the intentions reduce accepts: a page view, a new method list, and a user
     * selection.
     */
    internal sealed class Event2 {
        object Idle : Event2()

        data class MethodsLoaded(
            val challengeMethods: List<ChallengeMethod>
        ) : Event2()

        data class MethodSelected(
            val selectedMethod: ChallengeMethod
        ) : Event2()

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Because the full constructor is private, outside code can only start a state with an empty
     * method list. Later lists arrive only through copy in reduce.
     */
    internal data class ViewState2 private constructor(
        val challengeId: String,
        val challengeMethods: List<ChallengeMethod>
    ) {

        constructor(challengeId: String) : this(challengeId, emptyList())
    }

    /**
     * Each show helper sends its own SelectionState with true straight to the host and leaves
     * ViewState2 untouched.
     */
    private fun showSelfie() {
        stateCallback.invoke(SelectionState.ScreenHolder(true))
    }

    private fun showNfcCard() {
        stateCallback.invoke(SelectionState.SelectionShown(true))
    }

    private fun showGovIdSelfie() {
        stateCallback.invoke(SelectionState.Shown(true))
    }

    // Analytics Tracking
    private fun Event2.trackAnalytics() {
        // Only selections and Idle produce an analytic. For example, selecting Phone maps to the
        // phone action, Idle maps to the page-viewed event, and MethodsLoaded maps to null, so
        // nothing is tracked.
        val analytic: IdentityAnalytic? = when (this) {
            is Event2.MethodSelected -> when (selectedMethod) {
                is ChallengeMethod.GovIdSelfie -> AnalyticConstants.ChallengeSelection.Action.govIdSelfie
                is ChallengeMethod.Selfie -> AnalyticConstants.ChallengeSelection.Action.selfie
                is ChallengeMethod.Phone -> AnalyticConstants.ChallengeSelection.Action.phone
                is ChallengeMethod.NfcCard -> AnalyticConstants.ChallengeSelection.Action.nfcCard
                is ChallengeMethod.Email -> AnalyticConstants.ChallengeSelection.Action.email
                is ChallengeMethod.Virtual -> AnalyticConstants.ChallengeSelection.Action.virtual
            }

            Event2.Idle -> AnalyticConstants.ChallengeSelection.Page.viewed
            is Event2.MethodsLoaded -> null
        }
        if (analytic != null) {
            // Tracking runs in a launched coroutine, so reduce returns without waiting on the
            // analytics handler.
            launch {
                analyticsHandler.track(analytic)
            }
        }
    }

    // Remembers which authenticator the selected method uses; virtual methods have none
    private fun Event2.updateAuthenticatorType() {
        // Phone and Email both map to OTP, so the repo cannot tell them apart; intentionCallback
        // carries that distinction instead.
        val type: ChallengeType? = if (this is Event2.MethodSelected) {
            when (selectedMethod) {
                is ChallengeMethod.GovIdSelfie -> ChallengeType.GOVID_SELFIE
                is ChallengeMethod.Selfie -> ChallengeType.SELFIE_SELFIE
                is ChallengeMethod.Phone -> ChallengeType.OTP
                is ChallengeMethod.NfcCard -> ChallengeType.NFC_CARD
                is ChallengeMethod.Email -> ChallengeType.OTP
                is ChallengeMethod.Virtual -> null
            }
        } else {
            null
        }
        // This call also runs with null, for Idle, for MethodsLoaded and for a Virtual selection.
        authenticatorTypeRepo.emitType(type)
    }

    // Reducer
    override fun reduce(state: ViewState2, intention: Event2): ViewState2 {
        // The side effects run before the when, so they fire for every intention, including ones
        // that leave the state as it was.
        intention.trackAnalytics()
        intention.updateAuthenticatorType()
        return when (intention) {
            is Event2.MethodSelected -> {
                when (val selectedMethod = intention.selectedMethod) {
                    is ChallengeMethod.GovIdSelfie -> showGovIdSelfie()
                    is ChallengeMethod.Selfie -> showSelfie()
                    is ChallengeMethod.NfcCard -> showNfcCard()
                    is ChallengeMethod.Phone -> {
                        intentionCallback.invoke(PhoneOrEmailViewModel.Intention.Selected(PhoneOrEmail.PHONE))
                        // The step comes from a suspending callback, so SelectionState.Step
                        // reaches the host only after reduce has returned. Email, in contrast,
                        // sends the fixed EMAIL_OTP step at once.
                        launch {
                            stateCallback.invoke(SelectionState.Step(stepCallback()))
                        }
                    }

                    is ChallengeMethod.Email -> {
                        intentionCallback.invoke(PhoneOrEmailViewModel.Intention.Selected(PhoneOrEmail.EMAIL))
                        stateCallback.invoke(SelectionState.Step(ChallengeStep.EMAIL_OTP))
                    }

                    is ChallengeMethod.Virtual -> resultCallback.invoke(
                        ChallengeResult.Failure.VirtualMethodSelected(selectedMethod.id, true)
                    )
                }
                // A selection never changes ViewState2; everything it causes leaves through the
                // callbacks.
                state
            }

            // Idle changes nothing here; its only effects are the page-viewed analytic and a null
            // authenticator type.
            Event2.Idle -> state
            is Event2.MethodsLoaded -> state.copy(challengeMethods = intention.challengeMethods)
        }
    }
}
