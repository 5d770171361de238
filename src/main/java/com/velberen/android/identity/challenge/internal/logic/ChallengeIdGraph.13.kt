/*
 * Builds the objects one identity challenge needs. Most overrides of Impl forward to the parent
 * graph, and the rest pass a receiver array and a pair of integer keys to the shared dispatch,
 * then cast what comes back. Each forwarding member reads one of two companion counters, counter
 * and mirrorCounter, and writes a value derived from it to the other. Depending on the parity of
 * that sum, the member either returns the parent's value or throws, through an integer division by
 * zero or an explicit NullPointerException. The counters live in the companion object, so every
 * Impl instance shares them, and each call changes the parity the next call sees.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointTypeGraph
import com.velberen.android.identity.challenge.internal.CardMaterialRepo
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessChallengeController
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdGraph
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.internal.ValidateBypassResponse
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ResultChannelHolder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The contract combines ChallengeDependencies, ViewModelGraph and OnBackPressedGraph, so one
 * object answers dependency, view-model and back-press lookups; the nested Impl supplies all
 * three.
 */
interface ChallengeIdGraph :
    ChallengeDependencies,
    ViewModelGraph,
    OnBackPressedGraph {

    class Impl : ChallengeIdGraph {

        /**
         * Companion state is static, so counter values carry over between calls on different Impl
         * instances as well as repeated calls on the same one.
         */
        companion object {
            // Call counters; on some parities the members below deliberately fail.
            private var counter = 0
            /**
             * Starts at 1 while counter starts at 0. Each store reduces a sum of non-negative
             * values modulo 128, so both counters stay within 0 to 127.
             */
            private var mirrorCounter = 1
            private var keyChar = 0.toChar()

            /**
             * Like the other private create helpers, this passes its arguments in an array plus
             * two keys and the current time truncated to Int. The result is cast to the expected
             * type, and a mismatched object fails here with ClassCastException.
             */
            private fun createSimSwapCheckFailedViewModel(impl: ChallengeIdGraph.Impl): SimSwapCheckFailedViewModel {
                return dispatch(
                    arrayOf<Any?>(impl), 103884525, -103884497,
                    System.currentTimeMillis().toInt()
                ) as SimSwapCheckFailedViewModel
            }

            private fun createSimSwapCheckFailedIntent(): SimSwapCheckFailedIntent {
                return dispatch(
                    arrayOf<Any?>(), -1262411335, 1262411370,
                    System.currentTimeMillis().toInt()
                ) as SimSwapCheckFailedIntent
            }

            private fun createPerChallengeEventHandler(
                impl: ChallengeIdGraph.Impl,
                parent: ChallengeDependencies
            ): PerChallengeEventHandler {
                return dispatch(
                    arrayOf<Any?>(impl, parent), -360922199, 360922236,
                    System.currentTimeMillis().toInt()
                ) as PerChallengeEventHandler
            }

            private fun createEnterCodeHost(impl: ChallengeIdGraph.Impl): EnterCodeHost {
                return dispatch(
                    arrayOf<Any?>(impl), 410118917, -410118900,
                    System.currentTimeMillis().toInt()
                ) as EnterCodeHost
            }

            private fun createSmsPickerViewModel(impl: ChallengeIdGraph.Impl, fragment: Fragment): SmsPickerViewModel {
                return dispatch(
                    arrayOf<Any?>(impl, fragment), 1243149622, -1243149611,
                    System.currentTimeMillis().toInt()
                ) as SmsPickerViewModel
            }

            /**
             * The result is cast to Unit, so dispatch has to return the Unit object for this call
             * to succeed.
             */
            private fun startFragmentChallenge(
                impl: ChallengeIdGraph.Impl,
                scope: CoroutineScope,
                fragment: Fragment,
                deferred: CompletableDeferred<*>
            ): Unit {
                return dispatch(
                    arrayOf<Any?>(impl, scope, fragment, deferred), -1836405421, 1836405437,
                    System.currentTimeMillis().toInt()
                ) as Unit
            }

            private fun createFragment(impl: ChallengeIdGraph.Impl, step: ChallengeHost.ChallengeStep): Fragment {
                return dispatch(
                    arrayOf<Any?>(impl, step), 497375814, -497375809,
                    System.currentTimeMillis().toInt()
                ) as Fragment
            }

            private fun createResultChannelHolder(impl: ChallengeIdGraph.Impl): ResultChannelHolder {
                return dispatch(
                    arrayOf<Any?>(impl), -201648314, 201648352,
                    System.currentTimeMillis().toInt()
                ) as ResultChannelHolder
            }

            /**
             * Adds 29 to counter and stores the result in mirrorCounter. Example: with counter 0
             * the sum is 29, which is odd, so one view model is created and returned. With counter
             * 1 the sum is 30, so a view model is built, discarded, and a NullPointerException is
             * thrown.
             */
            @JvmStatic
            fun challengeViewModel(impl: ChallengeIdGraph.Impl): ChallengeViewModel {
                val zero = 2 % 2
                val before = counter + 29
                mirrorCounter = before % 128
                if (before % 2 == 0) {
                    createChallengeViewModel(impl)
                    throw NullPointerException()
                }
                return createChallengeViewModel(impl)
            }

            /**
             * Both checks add to counter, which doesn't change between them, and the second sum is
             * the first plus 110. Both sums therefore share a parity, so the two checks pass or
             * fail together. The checker is already built before either check, so a failure
             * discards it.
             */
            @JvmStatic
            fun eligibilityChecker(impl: ChallengeIdGraph.Impl): EligibilityChecker {
                val zero = 2 % 2
                val before = counter + 9
                mirrorCounter = before % 128
                val beforeParity = before % 2
                val checker = createEligibilityChecker(impl)
                if (beforeParity == 0) {
                    // Integer division by zero compiles but throws ArithmeticException at runtime,
                    // which is how these parity branches fail.
                    val failure = 68 / 0
                }
                val after = counter + 119
                mirrorCounter = after % 128
                if (after % 2 == 0) {
                    val failure = 89 / 0
                }
                return checker
            }
        }

        /**
         * The parent dependencies that the forwarding overrides call. Each parent call happens
         * before the parity check, so the parent is invoked even on calls that then throw.
         */
        private val graph: ChallengeDependencies
        private val startParams: suspend () -> StartChallengeParams
        /**
         * Star-projected Lazy fields return Any?, so whoever reads them must cast to the concrete
         * type.
         */
        private val gravityThemeRepoLazy: Lazy<*>
        private val analyticFunction: suspend (IdentityAnalytic) -> IdentityAnalytic
        private val analyticsInterceptor: InterceptorIdentityAnalyticsHandler
        /**
         * Pairs the fragment provider with the FragmentFactory used alongside it.
         */
        private val fragmentProviderWithFactory: Pair<ChallengeFragmentProvider, FragmentFactory>
        private val stepProviderLazy: Lazy<*>
        private val fragmentProvider: ChallengeFragmentProvider
        private val phoneOrEmailModel: PhoneOrEmailViewModel
        private val deviceAttributesLazy: Lazy<*>
        private val smartStepUpRemotes: SmartStepUpRemotes
        private val stringProvider: suspend () -> String
        private val primaryCheck: suspend () -> Boolean
        private val smsPickerFactoryLazy: Lazy<*>
        private val contextLazy: Lazy<*>
        private val enabledCheckLazy: Lazy<*>
        private val resultChannelHolderLazy: Lazy<*>
        private val sessionRepoLazy: Lazy<*>
        private val bytesLoader: suspend (String, String) -> ByteArray
        private val onBackPressedGraph: OnBackPressedGraphImpl
        private val secondaryCheck: suspend () -> Boolean
        private val scopeLazy: Lazy<*>
        private val endpointTypeGraphLazy: Lazy<*>
        private val searchAnalyticsHandlerLazy: Lazy<*>
        private val validateBypassLazy: Lazy<*>
        private val availableChallengesLazy: Lazy<*>
        private val fragmentFactoryLazy: Lazy<*>
        private val analyticTransformLazy: Lazy<*>
        private val deviceAttributesFunction: suspend () -> DeviceAttributes

        /**
         * Example: with counter 0 the sum is 105, which is odd, so the parent's KeepAlive is
         * returned and mirrorCounter becomes 105. An odd counter gives an even sum and throws
         * ArithmeticException.
         */
        override fun keepAlive(): KeepAlive {
            val zero = 2 % 2
            val before = counter + 105
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val alive = graph.keepAlive()
            if (beforeParity == 0) {
                val failure = 51 / 0
            }
            return alive
        }

        // Member bodies run through the shared dispatch with per-member keys.
        override fun gravityThemeRepo(): GravityThemeRepo {
            // Unlike the companion helpers, the dispatch members of Impl pass
            // System.identityHashCode(this) rather than the clock as the last argument.
            return dispatch(
                arrayOf<Any?>(this), -1326143339, 1326143361,
                System.identityHashCode(this)
            ) as GravityThemeRepo
        }

        /**
         * Unlike the counter-based members, this reads mirrorCounter and writes counter. It throws
         * when mirrorCounter is even (mirrorCounter + 23 is odd); mirrorCounter starts at 1 and
         * every store keeps it odd, so it doesn't.
         */
        override fun gravityTheme(): GravityTheme {
            // Example: mirrorCounter 1 gives 24, so counter becomes 24 and the theme is returned.
            val zero = 2 % 2
            val before = mirrorCounter + 23
            counter = before % 128
            val beforeParity = before % 2
            val theme = graph.gravityTheme()
            if (beforeParity != 0) {
                val failure = 96 / 0
            }
            return theme
        }

        /**
         * Example: mirrorCounter 1 gives 102, which is even, so counter becomes 102 and the
         * parent's GovIdGraph is returned after a single call. An odd sum calls the parent, drops
         * the result and throws.
         */
        override fun govIdGraph(): GovIdGraph {
            val zero = 2 % 2
            val before = mirrorCounter + 101
            counter = before % 128
            val beforeParity = before % 2
            val parent = graph
            if (beforeParity != 0) {
                parent.govIdGraph()
                throw NullPointerException()
            }
            return parent.govIdGraph()
        }

        /**
         * Has no parity check, so it never throws on its own. The second store overwrites the
         * first, leaving counter at (mirrorCounter + 13) % 128, for example 14 when mirrorCounter
         * is 1.
         */
        override fun graphName(): String {
            val zero = 2 % 2
            val before = mirrorCounter + 89
            counter = before % 128
            val beforeParity = before % 2
            val name = graph.graphName()
            val after = mirrorCounter + 13
            counter = after % 128
            val afterParity = after % 2
            return name
        }

        private fun stepProvider(): suspend () -> ChallengeHost.ChallengeStep {
            // Generic casts are unchecked because of erasure, so a function of the wrong signature
            // only fails when it is invoked.
            return dispatch(
                arrayOf<Any?>(this), -265931711, 265931712,
                System.identityHashCode(this)
            ) as suspend () -> ChallengeHost.ChallengeStep
        }

        override fun deviceAttributesProvider(): suspend () -> DeviceAttributes {
            return dispatch(
                arrayOf<Any?>(this), 893400483, -893400481,
                System.identityHashCode(this)
            ) as suspend () -> DeviceAttributes
        }

        /**
         * Example: counter 0 gives 83, which is odd, so the registry is returned, mirrorCounter
         * becomes 83 and counter becomes 86. An even sum throws NullPointerException after calling
         * the parent.
         */
        override fun featureRegistry(): IdentityFeatureRegistry {
            val zero = 2 % 2
            val before = counter + 83
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val parent = graph
            if (beforeParity == 0) {
                parent.featureRegistry()
                throw NullPointerException()
            }
            val registry = parent.featureRegistry()
            val after = mirrorCounter + 3
            counter = after % 128
            val afterParity = after % 2
            return registry
        }

        /**
         * The second sum is the stored first sum plus 21. Reducing modulo 128 keeps parity, so
         * whenever the first check passes (odd) the second sum is even and also passes. Example:
         * counter 0 gives 107 and then 128, leaving mirrorCounter 107 and counter 0.
         */
        override fun resultHandler(): (String, ChallengeResult) -> Unit {
            val zero = 2 % 2
            val before = counter + 107
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val handler = graph.resultHandler()
            if (beforeParity == 0) {
                val failure = 4 / 0
            }
            val after = mirrorCounter + 21
            counter = after % 128
            if (after % 2 != 0) {
                val failure = 57 / 0
            }
            return handler
        }

        /**
         * Passes only when mirrorCounter is odd. The value stored in counter is then even, so
         * mirrorCounter ends odd. Example: mirrorCounter 1 gives counter 102, then 185, so
         * mirrorCounter becomes 57.
         */
        override fun dispatchers(): IdentityDispatchers {
            val zero = 2 % 2
            val before = mirrorCounter + 101
            counter = before % 128
            val beforeParity = before % 2
            val dispatchers = graph.dispatchers()
            if (beforeParity != 0) {
                val failure = 22 / 0
            }
            val after = counter + 83
            mirrorCounter = after % 128
            val afterParity = after % 2
            return dispatchers
        }

        /**
         * Has no check. The second store replaces the first, so mirrorCounter ends at (counter +
         * 105) % 128.
         */
        override fun deviceInfoProvider(): suspend () -> DeviceInfo {
            val zero = 2 % 2
            val before = counter + 1
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val provider = graph.deviceInfoProvider()
            val after = counter + 105
            mirrorCounter = after % 128
            val afterParity = after % 2
            return provider
        }

        private fun analyticTransform(): suspend (IdentityAnalytic) -> IdentityAnalytic {
            // Returns the transform applied to analytics events before they are handled.
            return dispatch(
                arrayOf<Any?>(this), 1822239371, -1822239352,
                System.identityHashCode(this)
            ) as suspend (IdentityAnalytic) -> IdentityAnalytic
        }

        private fun smsPickerViewModelFactory(): (Fragment) -> SmsPickerViewModel {
            return dispatch(
                arrayOf<Any?>(this), -1677450346, 1677450377,
                System.identityHashCode(this)
            ) as (Fragment) -> SmsPickerViewModel
        }

        override fun context(): Context {
            return dispatch(
                arrayOf<Any?>(this), -424061103, 424061133,
                System.identityHashCode(this)
            ) as Context
        }

        /**
         * Has no check. counter ends at (mirrorCounter + 103) % 128, for example 104 when
         * mirrorCounter is 1.
         */
        override fun contactlessController(): ContactlessChallengeController {
            val zero = 2 % 2
            val before = mirrorCounter + 47
            counter = before % 128
            val beforeParity = before % 2
            val controller = graph.contactlessController()
            val after = mirrorCounter + 103
            counter = after % 128
            val afterParity = after % 2
            return controller
        }

        /**
         * Passing the first check needs an even sum, so counter is even and counter + 125 is odd,
         * which also passes. Example: mirrorCounter 1 gives 122, then 247, so mirrorCounter
         * becomes 119.
         */
        override fun resultFlow(): Flow<List<ChallengeResultWithId>> {
            val zero = 2 % 2
            val before = mirrorCounter + 121
            counter = before % 128
            val beforeParity = before % 2
            val flow = graph.resultFlow()
            if (beforeParity != 0) {
                val failure = 50 / 0
            }
            val after = counter + 125
            mirrorCounter = after % 128
            if (after % 2 == 0) {
                val failure = 72 / 0
            }
            return flow
        }

        /**
         * A public member that is not an override, and it returns a suspending check instead of
         * the plain one that enabledCheck forwards.
         */
        fun asyncEnabledCheck(): suspend () -> Boolean {
            return dispatch(
                arrayOf<Any?>(this), 1515214544, -1515214526,
                System.identityHashCode(this)
            ) as suspend () -> Boolean
        }

        /**
         * Throws ArithmeticException when counter is odd, because the sum with 105 is then even.
         * Otherwise it returns the parent's check.
         */
        override fun enabledCheck(): () -> Boolean {
            val zero = 2 % 2
            val before = counter + 105
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val check = graph.enabledCheck()
            if (beforeParity == 0) {
                val failure = 30 / 0
            }
            return check
        }

        private fun resultChannelHolder(): ResultChannelHolder {
            return dispatch(
                arrayOf<Any?>(this), 1779370387, -1779370384,
                System.identityHashCode(this)
            ) as ResultChannelHolder
        }

        /**
         * Supplies the ChallengeStatusRepo through dispatch instead of from the parent graph.
         */
        override fun sessionRepo(): ChallengeStatusRepo {
            return dispatch(
                arrayOf<Any?>(this), 768962143, -768962136,
                System.identityHashCode(this)
            ) as ChallengeStatusRepo
        }

        /**
         * Has no check. Example: mirrorCounter 1 gives counter 14, then mirrorCounter 63.
         */
        override fun selectionRepo(): ChallengeSelectionRepo {
            val zero = 2 % 2
            val before = mirrorCounter + 13
            counter = before % 128
            val beforeParity = before % 2
            val repo = graph.selectionRepo()
            val after = counter + 49
            mirrorCounter = after % 128
            val afterParity = after % 2
            return repo
        }

        /**
         * Throws after calling the parent when mirrorCounter is even. mirrorCounter 1 gives 118,
         * so counter becomes 118 and the handler is returned.
         */
        override fun analyticsHandler(): IdentityAnalyticsHandler {
            val zero = 2 % 2
            val before = mirrorCounter + 117
            counter = before % 128
            val beforeParity = before % 2
            val handler = graph.analyticsHandler()
            if (beforeParity != 0) {
                val failure = 90 / 0
            }
            return handler
        }

        private fun scope(): CoroutineScope {
            return dispatch(
                arrayOf<Any?>(this), -2026085430, 2026085459,
                System.identityHashCode(this)
            ) as CoroutineScope
        }

        /**
         * Returns the parent's factory for building challenge graphs by string only when
         * mirrorCounter is odd. Example: 1 gives 94 and counter 94.
         */
        override fun challengeFactory(): (String) -> ChallengeIdGraph {
            val zero = 2 % 2
            val before = mirrorCounter + 93
            counter = before % 128
            val beforeParity = before % 2
            val parent = graph
            if (beforeParity != 0) {
                parent.challengeFactory()
                throw NullPointerException()
            }
            return parent.challengeFactory()
        }

        /**
         * The first sum is unused, and only counter + 39 decides the outcome, so the call throws
         * when counter is odd. Example: counter 0 gives 39, which passes, and mirrorCounter
         * becomes 39.
         */
        override fun errorHandler(): ErrorHandler {
            val zero = 2 % 2
            val before = counter + 23
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val handler = graph.errorHandler()
            val after = counter + 39
            mirrorCounter = after % 128
            if (after % 2 == 0) {
                val failure = 23 / 0
            }
            return handler
        }

        private fun endpointTypeGraph(): ChallengeEndpointTypeGraph {
            return dispatch(
                arrayOf<Any?>(this), 511859804, -511859796,
                System.identityHashCode(this)
            ) as ChallengeEndpointTypeGraph
        }

        override fun searchAnalyticsHandler(): IdentityAnalyticsHandler {
            return dispatch(
                arrayOf<Any?>(this), 626474759, -626474734,
                System.identityHashCode(this)
            ) as IdentityAnalyticsHandler
        }

        /**
         * The second sum equals counter + 202 taken modulo 128 along the way, so it throws
         * NullPointerException exactly when counter is odd. Example: counter 0 gives mirrorCounter
         * 87, then 202, so counter becomes 74 and the repo is returned.
         */
        override fun cardMaterialRepo(): CardMaterialRepo {
            val zero = 2 % 2
            val before = counter + 87
            mirrorCounter = before % 128
            val beforeParity = before % 2
            val repo = graph.cardMaterialRepo()
            val after = mirrorCounter + 115
            counter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return repo
        }

        /**
         * Returns a suspending call that yields the shared Result wrapper around
         * ValidateBypassResponse.
         */
        private fun validateBypassProvider(): suspend () -> Result<ValidateBypassResponse> {
            return dispatch(
                arrayOf<Any?>(this), 1081209328, -1081209305,
                System.identityHashCode(this)
            ) as suspend () -> Result<ValidateBypassResponse>
        }

        /**
         * Hands out a StateFlow, so collectors see the current AvailableChallenges value first and
         * then later updates.
         */
        override fun availableChallenges(): StateFlow<AvailableChallenges> {
            return dispatch(
                arrayOf<Any?>(this), 1393838445, -1393838419,
                System.identityHashCode(this)
            ) as StateFlow<AvailableChallenges>
        }

        /**
         * Fragments built for challenge steps are expected to come from this FragmentFactory.
         */
        override fun fragmentFactory(): FragmentFactory {
            return dispatch(
                arrayOf<Any?>(this), -1436955489, 1436955521,
                System.identityHashCode(this)
            ) as FragmentFactory
        }
    }
}
