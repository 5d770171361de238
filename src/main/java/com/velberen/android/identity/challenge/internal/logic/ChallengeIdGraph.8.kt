/*
 * Assembles the objects one challenge needs. Impl receives its collaborators as constructor
 * values, most of them wrapped in Lazy so they are built when first read through a private
 * accessor. Companion factory functions then combine these pieces into four objects: a
 * one-time-pin sender, an eligibility checker, a number-check-failed handler and a one-time-pin
 * validator. The pieces are those accessors, the smart step-up remotes, the OTP serialization
 * adapters, and handlers obtained through dispatch calls. The sender and the validator each pair a
 * smart step-up implementation with a legacy one and hand both to a delegating wrapper together
 * with the endpoint-type provider.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.features.ChallengeEndpointTypeGraph
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.SendGetYourCodeViewModelIntentionImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeResultHolder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedHandler
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntention
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Combines the challenge dependencies, view-model graph and back-press graph into one type, so a
 * single instance can serve all three.
 */
interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * Lazy parameters defer building their objects until an accessor reads them. Deferred
     * parameters are stored and returned without being awaited, so any suspension happens in the
     * caller that awaits them.
     */
    class Impl(
        private val graph: ChallengeDependencies,
        private val challengeId: String,
        private val scope: CoroutineScope,
        private val changeObserverLazy: Lazy<(ChallengeFlowRepo.ChallengeFlow.Change) -> Unit>,
        private val sessionRepoLazy: Lazy<*>,
        private val confirmationLazy: Lazy<suspend () -> Boolean>,
        private val fragmentFactory: FragmentFactory,
        private val smartStepUpRemotes: SmartStepUpRemotes,
        private val eligibilityCheck: suspend () -> Boolean,
        private val oneTimePinRemoteLazy: Lazy<*>,
        private val endpointType: Deferred<ChallengeEndpointType>,
        private val sessionIdDeferred: Deferred<String>,
        private val eligibilityCheckerLazy: Lazy<EligibilityChecker>,
        private val stepUpLazy: Lazy<*>,
        private val otpSerialization: OtpSerialization,
        private val endpointTypeProvider: suspend () -> ChallengeEndpointType,
        private val validatorLazy: Lazy<OneTimePinValidator>,
        private val resultHolderLazy: Lazy<ChallengeResultHolder>,
        private val viewModelLazy: Lazy<*>,
        private val simSwapIntentionLazy: Lazy<SimSwapCheckFailedIntention>,
        private val sendIntentionLazy: Lazy<SendGetYourCodeViewModelIntentionImpl>,
        private val fallbackLazy: Lazy<*>,
        private val dialogAction: suspend (ChallengeDialogs) -> Unit,
        private val smsPickerFactory: (Fragment) -> SmsPickerViewModel
    ) : ChallengeIdGraph {

        /**
         * Reading value on a Lazy runs its initializer on the first call and returns the same
         * instance afterwards, so each Lazy-backed accessor yields one shared object per Impl.
         */
        private fun challengeResultHolder(): ChallengeResultHolder = resultHolderLazy.value

        private fun simSwapCheckFailedIntention(): SimSwapCheckFailedIntention = simSwapIntentionLazy.value

        private fun sendGetYourCodeViewModelIntentionImpl(): SendGetYourCodeViewModelIntentionImpl =
            sendIntentionLazy.value

        private fun eligibilityChecker(): EligibilityChecker = eligibilityCheckerLazy.value

        /**
         * Returns the constructor's function unchanged; no laziness or caching applies, so each
         * invocation runs the check again.
         */
        private fun eligibilityCheckFunction(): suspend () -> Boolean = eligibilityCheck

        private fun changeObserver(): (ChallengeFlowRepo.ChallengeFlow.Change) -> Unit = changeObserverLazy.value

        /**
         * Hands back the Deferred itself; callers must await it to get the session id and will
         * suspend until it completes.
         */
        private fun sessionId(): Deferred<String> = sessionIdDeferred

        private fun oneTimePinValidator(): OneTimePinValidator = validatorLazy.value

        private fun dialogHandler(): suspend (ChallengeDialogs) -> Unit = dialogAction

        private fun endpointTypeDeferred(): Deferred<ChallengeEndpointType> = endpointType

        /**
         * The bound reference evaluates its receiver immediately, so calling this accessor forces
         * the Lazy intention at that point, not when the returned function is later invoked.
         */
        private fun sendGetYourCodeViewModelIntention(): (GetYourCodeViewModel.Intention) -> Unit =
            sendGetYourCodeViewModelIntentionImpl()::invoke

        private fun remotes(): SmartStepUpRemotes = smartStepUpRemotes

        /**
         * Same as above: the SimSwapCheckFailedIntention Lazy is resolved when this accessor runs.
         */
        private fun sendSimSwapCheckFailedIntention(): (SimSwapCheckFailedViewModel.Intention) -> Unit =
            simSwapCheckFailedIntention()::invoke

        private fun confirmation(): suspend () -> Boolean = confirmationLazy.value

        // The integer pairs passed to the dispatch functions select the target member to call.
        companion object {

            @JvmStatic
            private fun createOneTimePinSender(impl: Impl): OneTimePinSender {
                val remote: SmartStepUpInitiateChallengeRemote = impl.remotes().initiateChallengeRemote()
                // Both adapters come from the same OtpSerialization instance. The cast throws
                // ClassCastException if dispatch returns anything other than a JsonAdapter.
                val requestAdapter = OtpSerialization.dispatch(arrayOf<Any?>(impl.otpSerialization), 104064360,
                    -104064357, System.identityHashCode(impl.otpSerialization)) as JsonAdapter<*>
                val responseAdapter = OtpSerialization.dispatch(arrayOf<Any?>(impl.otpSerialization), -1841694084,
                    1841694086, System.identityHashCode(impl.otpSerialization)) as JsonAdapter<*>
                val sessionProvider = impl.sessionProvider()
                val analyticsHandler: InterceptorIdentityAnalyticsHandler = impl.analyticsHandler()
                // Obtained through a dispatch call on impl rather than an accessor, and cast to
                // PerChallengeEventHandler.
                val eventHandler = dispatch(arrayOf<Any?>(impl), -1790719897, 1790719903,
                    System.identityHashCode(impl)) as PerChallengeEventHandler
                val repo: VerificationLimitReachedRepo = impl.verificationLimitRepo()
                val resultCallback: (ChallengeResult) -> Unit = impl.resultCallback()
                // Constructor arguments are positional: the remote comes first, then analytics,
                // events, session, limit repo, the request and response adapters, and finally the
                // result callback.
                val smartStepUpSender = SmartStepUpOneTimePinSender(remote, analyticsHandler, eventHandler,
                    sessionProvider, repo, requestAdapter, responseAdapter, resultCallback)
                // The legacy sender is built by a separate dispatch from the network graph's
                // OneTimePinRemote and the same limit repo, callback, session provider, analytics
                // handler and logger. It asks dispatch for the event handler again instead of
                // reusing eventHandler above.
                val legacySender = oneTimePinSenderDispatch(arrayOf<Any?>(impl.networkGraph().oneTimePinRemote(),
                    impl.verificationLimitRepo(), impl.resultCallback(), impl.sessionProvider(),
                    impl.analyticsHandler(),
                    dispatch(arrayOf<Any?>(impl), -1790719897, 1790719903,
                        System.identityHashCode(impl)) as PerChallengeEventHandler,
                    impl.logger()), 433545271, -433545268,
                    System.currentTimeMillis().toInt()) as LegacyOneTimePinSenderImpl
                val endpointTypeProvider = impl.endpointTypeProvider
                // Both senders go into DelegatingOneTimePinSender with the endpoint-type provider.
                // That wrapper and the change observer are passed to one more dispatch, whose
                // result is what callers receive as the OneTimePinSender.
                return sharedLogicOneTimePinSenderDispatch(arrayOf<Any?>(DelegatingOneTimePinSender(endpointTypeProvider,
                    smartStepUpSender, legacySender), impl.changeObserver()), 1245223102, -1245223102,
                    System.currentTimeMillis().toInt()) as OneTimePinSender
            }

            @JvmStatic
            private fun createEligibilityChecker(impl: Impl): EligibilityChecker {
                val scope: CoroutineScope = impl.scope
                val remote: OneTimePinRemote = impl.networkGraph().oneTimePinRemote()
                val eligibilityRemote: SmartStepUpEligibilityRemote = impl.remotes().eligibilityRemote()
                // Four separate dispatch calls with the same selector each produce a
                // ChallengeEndpointTypeGraph, and each call contributes one component: selector,
                // mapper, filter and resolver.
                val endpointTypeSelector = (dispatch(arrayOf<Any?>(impl), 511859804, -511859796,
                    System.identityHashCode(impl)) as ChallengeEndpointTypeGraph).endpointTypeSelector()
                val endpointTypeMapper = (dispatch(arrayOf<Any?>(impl), 511859804, -511859796,
                    System.identityHashCode(impl)) as ChallengeEndpointTypeGraph).endpointTypeMapper()
                val endpointTypeFilter = (dispatch(arrayOf<Any?>(impl), 511859804, -511859796,
                    System.identityHashCode(impl)) as ChallengeEndpointTypeGraph).endpointTypeFilter()
                val endpointTypeResolver = (dispatch(arrayOf<Any?>(impl), 511859804, -511859796,
                    System.identityHashCode(impl)) as ChallengeEndpointTypeGraph).endpointTypeResolver()
                val sessionProvider = impl.sessionProvider()
                val eligibilityCheck = impl.eligibilityCheckFunction()
                // The analytics handler here is typed IdentityAnalyticsHandler and comes from
                // dispatch. The sender factory instead uses impl.analyticsHandler() typed as
                // InterceptorIdentityAnalyticsHandler.
                val analyticsHandler = dispatch(arrayOf<Any?>(impl), 626474759, -626474734,
                    System.identityHashCode(impl)) as IdentityAnalyticsHandler
                val eventHandler = dispatch(arrayOf<Any?>(impl), -1790719897, 1790719903,
                    System.identityHashCode(impl)) as PerChallengeEventHandler
                val logger: IdentityLogger = impl.logger()
                // Argument order differs from the order of retrieval: eventHandler is passed
                // before analyticsHandler, matching the EligibilityChecker constructor's
                // positions.
                return EligibilityChecker(scope, remote, eligibilityRemote, endpointTypeSelector,
                    endpointTypeMapper, endpointTypeFilter, endpointTypeResolver, sessionProvider,
                    eligibilityCheck, eventHandler, analyticsHandler, logger)
            }

            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            private fun createNumberCheckFailedHandler(impl: Impl): NumberCheckFailedHandler {
                // The cast is unchecked because function types are erased at runtime. Only the
                // Function1 shape is verified here, so a wrong parameter type would fail when the
                // handler invokes it.
                return NumberCheckFailedHandler(dispatch(arrayOf<Any?>(impl), -1844422093, 1844422132,
                    System.identityHashCode(impl)) as (Any?) -> Unit)
            }

            @JvmStatic
            private fun createOneTimePinValidator(impl: Impl): DelegatingOneTimePinValidator {
                val remote: OneTimePinRemote = impl.networkGraph().oneTimePinRemote()
                val logger: IdentityLogger = impl.logger()
                val sessionProvider = impl.sessionProvider()
                val eventHandler = dispatch(arrayOf<Any?>(impl), -1790719897, 1790719903,
                    System.identityHashCode(impl)) as PerChallengeEventHandler
                // The legacy validator talks to the network graph's OneTimePinRemote and needs no
                // serialization adapters.
                val legacyValidator = LegacyOneTimePinValidator(remote, sessionProvider, logger, eventHandler)
                val validateRemote: SmartStepUpValidateRemote = impl.remotes().validateRemote()
                // These adapter selectors differ from the sender's, so the validate request and
                // response use their own JsonAdapter instances.
                val requestAdapter = OtpSerialization.dispatch(arrayOf<Any?>(impl.otpSerialization), 1962154872,
                    -1962154872, System.identityHashCode(impl.otpSerialization)) as JsonAdapter<*>
                val responseAdapter = OtpSerialization.dispatch(arrayOf<Any?>(impl.otpSerialization), 169587161,
                    -169587160, System.identityHashCode(impl.otpSerialization)) as JsonAdapter<*>
                val validatorCallback = impl.validatorCallback()
                // A fresh dispatch for the event handler, separate from the one passed to the
                // legacy validator above.
                val smartStepUpEventHandler = dispatch(arrayOf<Any?>(impl), -1790719897, 1790719903,
                    System.identityHashCode(impl)) as PerChallengeEventHandler
                val smartStepUpValidator = SmartStepUpOneTimePinValidator(validateRemote, requestAdapter,
                    responseAdapter, validatorCallback, smartStepUpEventHandler)
                val endpointTypeProvider = impl.endpointTypeProvider
                // The delegating validator gets the endpoint-type provider and both validators,
                // leaving the choice between smart step-up and legacy to it. The concrete type is
                // returned rather than OneTimePinValidator.
                return DelegatingOneTimePinValidator(endpointTypeProvider, smartStepUpValidator, legacyValidator)
            }
        }
    }
}
