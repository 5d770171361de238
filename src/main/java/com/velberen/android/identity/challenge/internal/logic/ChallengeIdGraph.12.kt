/*
 * Builds the challenge flow's dependency graph as one object that serves as ChallengeDependencies,
 * ViewModelGraph and OnBackPressedGraph at once. Impl wraps an existing ChallengeDependencies and,
 * through Kotlin interface delegation, hands every member it does not override to that object.
 * Some overrides read straight from the wrapped graph. Others, and several private helpers, get
 * their value from dispatch, passing an array whose first element is the Impl itself. Most private
 * functions in the companion object read that Impl back out of element zero and return a
 * dependency from it, so any caller must put an Impl there.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.network.ChallengeNetworkGraph
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.internal.obfuscate.util.OtpDestination
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.Lazy

/**
 * Combines three graph contracts so a single Impl can be passed wherever any one of them is
 * expected.
 */
internal interface ChallengeIdGraph :
    ChallengeDependencies,
    ViewModelGraph,
    OnBackPressedGraph {

    // Forwards the graph's accessors to the wrapped dependencies, or resolves them
    // through the dispatch helper.
    class Impl(
        private val graph: ChallengeDependencies,
        private val coroutineScope: CoroutineScope,
        private val startChallengeParamsCache: StartChallengeParamsCache,
        private val interceptorAnalyticsHandler: InterceptorIdentityAnalyticsHandler,
        private val fragmentFactory: FragmentFactory,
        private val phoneOrEmailViewModel: PhoneOrEmailViewModel,
        private val smartStepUpRemotes: SmartStepUpRemotes,
        private val networkGraphLazy: Lazy<*>,
        private val endpointTypeDeferred: Deferred<ChallengeEndpointType>,
        private val challengeStatusRepoLazy: Lazy<*>,
        private val cipherHostLazy: Lazy<*>,
        private val numberCheckFailedViewModelLazy: Lazy<*>,
        private val otpSerialization: OtpSerialization,
        private val loggerLazy: Lazy<*>,
        private val nfcCardSerialization: NfcCardSerialization,
        private val contactlessCardValidator: ContactlessCardValidator,
        private val nfcContactlessInitiator: NfcContactlessInitiator,
        private val checkDeferred: Deferred<Boolean>,
        private val numberCheckFailedLazy: Lazy<*>,
        private val checkAction: suspend () -> Boolean,
        private val viewModelProviderLazy: Lazy<*>,
        private val navigationEventsRepoLazy: Lazy<*>,
        private val resetterLazy: Lazy<*>,
        private val analyticsHandlerLazy: Lazy<*>,
        private val errorHandlerLazy: Lazy<*>,
        private val gravityThemeRepoLazy: Lazy<*>,
        private val nonceRepoLazy: Lazy<*>,
        private val challengeSelectionLazy: Lazy<*>,
        private val enterCodeHostLazy: Lazy<*>,
        private val smsPickerFactory: (Fragment) -> SmsPickerViewModel
    ) : ChallengeIdGraph,
        ChallengeDependencies by graph {

        // Like the other getters that return a graph member, this has no backing field, so every
        // read goes to the wrapped graph again and returns whatever it holds at that moment.
        override val numberCheck: suspend () -> Boolean
            get() = graph.numberCheck

        override val isCheckEnabled: () -> Boolean
            get() = graph.isCheckEnabled

        override val isReady: () -> Boolean
            get() = graph.isReady

        override val checkNumberAction: suspend () -> Boolean
            get() = graph.checkNumberAction

        override val confirmAction: suspend () -> Boolean
            get() = graph.confirmAction

        // Returns dispatch's result cast to Deferred<Boolean>. Generic type arguments are erased,
        // so at runtime the cast checks only that the object is a Deferred; an element of another
        // type would only fail where the awaited value is used.
        private fun checkResultDeferred(): Deferred<Boolean> {
            return dispatch(arrayOf<Any?>(this), 705096634, -705096619,
                System.identityHashCode(this)) as Deferred<Boolean>
        }

        override val silentAuthSdk: SilentMobileAuthSdk
            get() = graph.silentAuthSdk

        override val isSilentEnabled: () -> Boolean
            get() = graph.isSilentEnabled

        // Uses the same call shape as checkResultDeferred: a one-element array holding this, two
        // integer constants, and the identity hash of this as the last argument. The cast to a
        // suspend function type is likewise checked only against the erased function type.
        private fun sendPinOnDemandAction(): suspend (String, OtpDestination.MaskedNumber) -> Result<SendPinOnDemandResponse> {
            return dispatch(arrayOf<Any?>(this), 1046205060, -1046205024,
                System.identityHashCode(this)) as suspend (String, OtpDestination.MaskedNumber) -> Result<SendPinOnDemandResponse>
        }

        // Returns a callback for NumberCheckFailedViewModel.Event values, obtained from dispatch;
        // nothing is stored, so each call goes through dispatch again.
        private fun numberCheckFailedEventHandler(): (NumberCheckFailedViewModel.Event) -> Unit {
            return dispatch(arrayOf<Any?>(this), -1844422093, 1844422132,
                System.identityHashCode(this)) as (NumberCheckFailedViewModel.Event) -> Unit
        }

        // Returns the wrapped graph's scope on each read.
        override val scope: CoroutineScope
            get() = graph.scope

        // Unlike the pass-through members, resetter is resolved through dispatch on every read,
        // because a getter-only property keeps no backing field; nothing here holds the result
        // between reads.
        override val resetter: () -> Resetter
            get() = dispatch(arrayOf<Any?>(this), -215175049, 215175076,
                System.identityHashCode(this)) as () -> Resetter

        override val sessionProvider: suspend () -> IdentitySession
            get() = graph.sessionProvider

        // Resolved through dispatch and cast to PerChallengeEventHandler; a result of any other
        // type throws ClassCastException at this getter.
        override val challengeEventHandler: PerChallengeEventHandler
            get() = dispatch(arrayOf<Any?>(this), -1790719897, 1790719903,
                System.identityHashCode(this)) as PerChallengeEventHandler

        override val isFeatureEnabled: Boolean
            get() = graph.isFeatureEnabled

        // The companion's errorHandlerOf returns graph.errorHandler for an Impl passed in element
        // zero.
        override val errorHandler: ErrorHandler
            get() = dispatch(arrayOf<Any?>(this), 1620194723, -1620194709,
                System.identityHashCode(this)) as ErrorHandler

        // Resolved through dispatch each time, with the same argument array shape as the other
        // dispatched getters.
        override val analyticsHandler: IdentityAnalyticsHandler
            get() = dispatch(arrayOf<Any?>(this), 377161801, -377161777,
                System.identityHashCode(this)) as IdentityAnalyticsHandler

        override val numberCheckFailedFactory: (String) -> NumberCheckFailedViewModel
            get() = graph.numberCheckFailedFactory

        // Cast to NonceRepo on every read; a null result would fail the cast, since the target
        // type is non-nullable.
        override val nonceRepo: NonceRepo
            get() = dispatch(arrayOf<Any?>(this), 2062665837, -2062665828,
                System.identityHashCode(this)) as NonceRepo

        override val keyPairEventHandler: KeyPairEventHandler
            get() = graph.keyPairEventHandler

        override val networkGraph: ChallengeNetworkGraph
            get() = graph.networkGraph

        // Private, so only code inside Impl can reach it; each call dispatches afresh and casts to
        // NavigationEventsRepo.
        private fun navigationEventsRepo(): NavigationEventsRepo {
            return dispatch(arrayOf<Any?>(this), -1696152661, 1696152682,
                System.identityHashCode(this)) as NavigationEventsRepo
        }

        override val logger: IdentityLogger
            get() = graph.logger

        // Targets reached through the dispatch helper; each receives the Impl as its first argument.
        companion object {

            /**
             * Element zero must be an Impl: another type throws ClassCastException, and an empty
             * array throws ArrayIndexOutOfBoundsException. It then returns the wrapped graph's
             * gravityThemeRepo.
             */
            private fun gravityThemeRepoOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return impl.graph.gravityThemeRepo
            }

            /**
             * Passes the whole Impl to createAccessibilityManager rather than a single member of
             * it.
             */
            private fun accessibilityManagerOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return createAccessibilityManager(impl)
            }

            /**
             * Reads errorHandler from the wrapped graph, not through the errorHandler override, so
             * it does not call back into dispatch.
             */
            private fun errorHandlerOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return impl.graph.errorHandler
            }

            /**
             * Hands the Impl to createCipherHost and returns whatever that builds.
             */
            private fun cipherHostOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return createCipherHost(impl)
            }

            private fun numberCheckFailedViewModelOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return createNumberCheckFailedViewModel(impl)
            }

            /**
             * Unlike its siblings, this copies the Impl into a fresh one-element array and goes
             * through dispatch again. Its last argument is the current time rather than an
             * identity hash. toInt keeps only the low 32 bits of the millisecond Long, so the
             * value can be negative; for example, 4294967301L becomes 5.
             */
            private fun enterCodeHostOf(os: Array<Any?>): Any? {
                val args = arrayOf<Any?>(os[0] as Impl)
                return dispatch(args, 410118917, -410118900, System.currentTimeMillis().toInt()) as EnterCodeHost
            }

            /**
             * Returns the wrapped graph's challengeStatusRepo, read at the time of the call.
             */
            private fun challengeStatusRepoOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return impl.graph.challengeStatusRepo
            }

            /**
             * Hands the Impl to createOneTimePinSender and returns its result unchanged.
             */
            private fun oneTimePinSenderOf(os: Array<Any?>): Any? {
                val impl = os[0] as Impl
                return createOneTimePinSender(impl)
            }

            /**
             * Ignores os and passes an empty array to dispatch, so no Impl reaches that target.
             * Like enterCodeHostOf, it uses the truncated current time as the last argument, and
             * it casts the result to SimSwapCheckFailedIntent.
             */
            private fun simSwapCheckFailedIntentOf(os: Array<Any?>): Any? {
                return dispatch(arrayOf<Any?>(), -1262411335, 1262411370,
                    System.currentTimeMillis().toInt()) as SimSwapCheckFailedIntent
            }
        }
    }
}
