/*
 * Assembles the dependency graph for an identity challenge flow and hands out its collaborators
 * through accessor methods. Plain fields are returned unchanged, while the Lazy fields build their
 * repo or view model on the first read of value and reuse it afterwards. Some dependencies are not
 * read from fields. They come from dispatch calls, which pass the graph in a one-element array
 * with two integer keys and its identity hash, and the untyped result is cast to the type the
 * caller expects. Companion helpers build repos, view models, fragments and the selection screen
 * from an Impl, so building one object can force other lazy members into existence first.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.OnBackPressedManager
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ResultChannelHolder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.SmsPickerFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Joins three graph interfaces, so a single Impl acts as the flow's dependency source, view-model
 * source and back-press source.
 */
interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {
    /**
     * Accessors for the Lazy fields read value on every call, so those objects are built on the
     * first request and not when the graph is built.
     */
    class Impl : ChallengeIdGraph {
        /**
         * sessionId and scope have no accessors here and are read directly by
         * newChallengeFlowViewModel in the companion.
         */
        private val sessionId: String
        private val scope: CoroutineScope
        private val phoneOrEmailViewModel: PhoneOrEmailViewModel
        private val fragmentFactory: FragmentFactory
        private val graph: ChallengeDependencies
        private val startChallengeParamsCache: StartChallengeParamsCache
        /**
         * Suspend function fields are returned as they are, without being invoked, so callers must
         * run them from a coroutine to get the params, session, flag or endpoint type.
         */
        private val startChallengeParamsFn: suspend () -> StartChallengeParams
        private val transactionInfoUpdater: TransactionInfoUpdater
        private val navigationEventsRepo: NavigationEventsRepo
        private val sessionRepo: ChallengeSessionRepo
        private val sessionFn: suspend () -> ChallengeSession
        private val isEnabledFn: suspend () -> Boolean
        private val deferredString: Deferred<String>
        private val endpointTypeFn: suspend () -> ChallengeEndpointType
        private val contactlessValidator: ContactlessCardValidator
        private val nfcInitiator: NfcContactlessInitiator
        private val onBackPressedGraph: OnBackPressedGraphImpl
        private val dialogsHandlerFn: suspend (ChallengeDialogs) -> Unit
        /**
         * Takes a Fragment, so a separate view model can be produced for each fragment passed in
         * rather than one shared instance.
         */
        private val smsPickerViewModel: (Fragment) -> SmsPickerViewModel
        private val verificationLimitRepo: Lazy<VerificationLimitReachedRepo>
        private val numberCheckFailedViewModel: Lazy<NumberCheckFailedViewModel>
        private val challengeSelectionViewModel: Lazy<ChallengeSelectionViewModel>
        /**
         * Holds a function rather than a Boolean, so each call of the returned function gives a
         * fresh answer instead of a value fixed when the Lazy resolves.
         */
        private val retryEnabled: Lazy<() -> Boolean>
        private val challengeViewModel: Lazy<ChallengeViewModel>
        private val simSwapCheckFailedViewModel: Lazy<SimSwapCheckFailedViewModel>
        private val challengeFlowViewModel: Lazy<ChallengeFlowViewModel>

        override fun phoneOrEmailViewModel(): PhoneOrEmailViewModel =
            phoneOrEmailViewModel

        override fun transactionInfoUpdater(): TransactionInfoUpdater =
            transactionInfoUpdater

        /**
         * The factory is not built here but fetched through OnBackPressedGraphImpl.dispatch. A
         * cast to a function type only checks the raw Function2 type at runtime, so a factory with
         * the wrong parameter types fails later, when it is invoked, not at this cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBackPressedManagerFactory(): (CoroutineScope, AppCompatActivity) -> OnBackPressedManager {
            val impl = onBackPressedGraph
            // Resolved through the back-press graph's indirect call table
            return OnBackPressedGraphImpl.dispatch(
                arrayOf<Any?>(impl),
                -1521836422,
                1521836431,
                System.identityHashCode(impl)
            ) as (CoroutineScope, AppCompatActivity) -> OnBackPressedManager
        }

        /**
         * The repo is created on the first call only, and every later call returns that same
         * instance.
         */
        override fun verificationLimitRepo(): VerificationLimitReachedRepo =
            verificationLimitRepo.value

        override fun startChallengeParamsCache(): StartChallengeParamsCache =
            startChallengeParamsCache

        override fun startChallengeParamsFn(): suspend () -> StartChallengeParams =
            startChallengeParamsFn

        override fun sessionRepo(): ChallengeSessionRepo =
            sessionRepo

        /**
         * newChallengeFlowViewModel also calls this accessor, so building the flow view model
         * creates the challenge view model first if it does not exist yet.
         */
        override fun challengeViewModel(): ChallengeViewModel =
            challengeViewModel.value

        override fun challengeFlowViewModel(): ChallengeFlowViewModel =
            challengeFlowViewModel.value

        override fun challengeSelectionViewModel(): ChallengeSelectionViewModel =
            challengeSelectionViewModel.value

        // Resolved through the graph's indirect call table
        override fun resultChannelHolder(): Function1<*, *> =
            dispatch(
                arrayOf<Any?>(this),
                1779370387,
                -1779370384,
                System.identityHashCode(this)
            ) as ResultChannelHolder

        /**
         * simSwapCheckFailedFragment reads this accessor, so creating that fragment forces this
         * Lazy.
         */
        override fun simSwapCheckFailedViewModel(): SimSwapCheckFailedViewModel =
            simSwapCheckFailedViewModel.value

        override fun numberCheckFailedViewModel(): NumberCheckFailedViewModel =
            numberCheckFailedViewModel.value

        /**
         * Not an override, so only code holding an Impl, not the interface type, can reach this
         * function.
         */
        fun isChallengeRetryEnabled(): () -> Boolean =
            retryEnabled.value

        override fun contactlessInitiator(): NfcContactlessInitiator =
            nfcInitiator

        /**
         * Each helper takes the Impl as an argument and gets its dependencies through that graph's
         * accessors, which lets them read private fields such as sessionId and scope.
         */
        companion object Helpers {
            // Call table entry that builds the result channel holder of the given graph
            private fun resultChannelHolderEntry(os: Array<Any?>): Any {
                // The array must hold the Impl at index 0, matching the arrayOf(impl) built at
                // each dispatch call site. Any other element type makes this cast throw
                // ClassCastException.
                val impl = os[0] as Impl
                return impl.newResultChannelHolder()
            }

            /**
             * Each of these three builders returns a new instance on every call, wired to the
             * graph's coroutine scope and logger. Nothing here caches the result.
             */
            private fun newChallengeFlowRepo(impl: Impl): ChallengeFlowRepo =
                ChallengeFlowRepo(impl.coroutineScope(), impl.logger())

            private fun newChallengeAuthenticatorTypeRepo(impl: Impl): ChallengeAuthenticatorTypeRepo =
                ChallengeAuthenticatorTypeRepo(impl.coroutineScope(), impl.logger())

            private fun newVerificationLimitRepo(impl: Impl): VerificationLimitReachedRepo =
                VerificationLimitReachedRepo(impl.coroutineScope(), impl.logger())

            /**
             * The arguments are positional, so their order must match the ChallengeFlowViewModel
             * constructor. The analytics handler comes from dispatch with the same keys as in
             * smsPickerFragment. The value that availableChallenges() returns at construction time
             * is what gets passed in.
             */
            private fun newChallengeFlowViewModel(impl: Impl): ChallengeFlowViewModel =
                ChallengeFlowViewModel(
                    impl.sessionId,
                    impl.scope,
                    impl.phoneOrEmailViewModel(),
                    impl.challengeViewModel(),
                    impl.getYourCodeViewModel(),
                    dispatch(
                        arrayOf<Any?>(impl),
                        626474759,
                        -626474734,
                        System.identityHashCode(impl)
                    ) as IdentityAnalyticsHandler,
                    impl.availableChallengesRepo().availableChallenges(),
                    impl.logger(),
                    impl.flowHandler()
                )

            /**
             * Reading simSwapCheckFailedViewModel() here resolves its Lazy, so every fragment
             * built gets the same view model instance.
             */
            private fun simSwapCheckFailedFragment(impl: Impl): SimSwapCheckFailedFragment =
                SimSwapCheckFailedFragment(impl.simSwapCheckFailedViewModel())

            /**
             * The result channel holder is fetched with the same dispatch keys that
             * resultChannelHolder() uses. The fragment gets two analytics handlers: one from
             * dispatch and one from impl.analyticsHandler(), in that positional order.
             */
            private fun smsPickerFragment(impl: Impl): SmsPickerFragment =
                SmsPickerFragment(
                    impl.phoneKeypadHolder(),
                    impl.challengeFlowRepo(),
                    dispatch(
                        arrayOf<Any?>(impl),
                        1779370387,
                        -1779370384,
                        System.identityHashCode(impl)
                    ) as ResultChannelHolder,
                    impl.smsPickerRequesterFn(),
                    dispatch(
                        arrayOf<Any?>(impl),
                        -1677450346,
                        1677450377,
                        System.identityHashCode(impl)
                    ) as Function1<*, *>,
                    dispatch(
                        arrayOf<Any?>(impl),
                        626474759,
                        -626474734,
                        System.identityHashCode(impl)
                    ) as IdentityAnalyticsHandler,
                    impl.analyticsHandler(),
                    impl.logger()
                )

            /**
             * Goes through challengeSelectionViewModel(), so every screen built shares the single
             * view model held by that Lazy.
             */
            private fun challengeSelectionScreen(impl: Impl): ChallengeSelectionScreen =
                ChallengeSelectionScreen(impl.challengeSelectionViewModel(), impl.logger())
        }
    }
}
