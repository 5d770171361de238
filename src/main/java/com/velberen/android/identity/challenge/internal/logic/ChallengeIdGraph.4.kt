/*
 * Builds the per-challenge dependency graph for one identity challenge, keyed by its challenge id.
 * `Impl` takes its collaborators as constructor values and serves them through private providers
 * or through the companion `dispatch`, which turns two integer arguments into a branch that reads
 * one dependency or builds one object. The composite branches build `EnterCodeHost`,
 * `SimSwapCheckFailedIntent` and `PerChallengeEventHandler`, pulling their parts from the same
 * `Impl`, sometimes by calling `dispatch` again. Every branch and provider body in this file also
 * rewrites two counters held in the companion, so that state is shared by all `Impl` instances.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFlows
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentHelper
import com.velberen.android.identity.common.SoftKeyboardKt
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * One graph type that serves the challenge dependencies, the view-model graph and the back-press
 * graph together, so a single `Impl` can be handed to any consumer of the three.
 */
interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * Many collaborators arrive as `Lazy<*>`, so their real type is checked only when a reader
     * casts `.value`; a mismatched value fails there with a `ClassCastException`, not at
     * construction. Suspend and plain function values are stored as given and are returned, not
     * invoked, by the readers below.
     */
    class Impl(
        private val graph: ChallengeDependencies,
        private val challengeId: String,
        private val scope: CoroutineScope,
        private val flowScope: CoroutineScope,
        private val analyticsHandlerLazy: Lazy<*>,
        private val analyticInterceptor: suspend (IdentityAnalytic) -> IdentityAnalytic,
        private val interceptorHandlerLazy: Lazy<*>,
        private val fragmentProviderAndFactory: Pair<ChallengeFragmentProvider, FragmentFactory>,
        private val fragmentProvider: ChallengeFragmentProvider,
        private val fragmentFactoryField: FragmentFactory,
        private val phoneOrEmailViewModel: PhoneOrEmailViewModel,
        private val errorHandlerLazy: Lazy<*>,
        private val sessionSource: suspend () -> ChallengeSession,
        private val sessionGetter: suspend () -> String,
        private val challengeFlowRepoLazy: Lazy<*>,
        private val intentionHandlerLazy: Lazy<*>,
        private val contextualAccessoryContentDescription: suspend () -> ChallengeEndpointType,
        private val loggerLazy: Lazy<*>,
        private val contactlessCardValidator: ContactlessCardValidator,
        private val resultCallback: (ChallengeResult) -> Unit,
        private val signPayload: suspend (String, String) -> ByteArray,
        private val stepNavigatorFactory: (AppCompatActivity) -> ChallengeHost.StepNavigator,
        private val navigationEventsRepoLazy: Lazy<*>,
        private val selectionRepoLazy: Lazy<*>,
        private val oneTimePinValidatorLazy: Lazy<*>,
        private val perChallengeEventHandlerLazy: Lazy<*>,
        private val endpointTypeDeferredLazy: Lazy<*>,
        private val codeSentLazy: Lazy<*>,
        private val reportDeferredLazy: Lazy<*>,
        private val simSwapFlowsLazy: Lazy<*>,
        private val showDialog: suspend (ChallengeDialogs) -> Unit,
        private val navigationHandlerLazy: Lazy<*>,
        private val smsPickerLazy: Lazy<*>,
        private val smsPickerLauncher: (CoroutineScope, Fragment, CompletableDeferred<SmsPickerRequester>) -> Unit,
        private val smsPickerViewModelFactory: (Fragment) -> SmsPickerViewModel,
        private val deviceAttributesSource: suspend () -> DeviceAttributes,
    ) : ChallengeIdGraph {

        // The first read of `codeSentLazy.value` runs the lazy initializer, and later reads return
        // that same instance. The counter updates around the read do not touch the returned
        // screen.
        private fun provideCodeSentScreen(): CodeSentScreen {
            val zero = 2 % 2
            val next = opaqueCounter + 73
            opaqueCounterShadow = next % 128
            val parity = next % 2
            val value = codeSentLazy.value as CodeSentScreen
            val after = opaqueCounterShadow + 37
            opaqueCounter = after % 128
            val afterParity = after % 2
            return value
        }

        // Returns the stored launcher unchanged. Both counter writes go to `opaqueCounterShadow`,
        // and both are derived from the same `base` snapshot, so the second write wins: with
        // `opaqueCounter` at 0 the shadow becomes 105 and then 25.
        private fun provideSmsPickerLauncher(): (CoroutineScope, Fragment, CompletableDeferred<SmsPickerRequester>) -> Unit {
            val zero = 2 % 2
            val base = opaqueCounter
            val next = base + 105
            opaqueCounterShadow = next % 128
            val parity = next % 2
            val function = smsPickerLauncher
            val after = base + 25
            opaqueCounterShadow = after % 128
            val afterParity = after % 2
            return function
        }

        // Returns the stored result callback without calling it. The throw depends only on the
        // parity of `opaqueCounterShadow` as read at entry: starting from 1, `after` is 116, which
        // is even, so the callback is returned and `opaqueCounter` ends at 116.
        private fun provideResultCallback(): (ChallengeResult) -> Unit {
            val zero = 2 % 2
            val base = opaqueCounterShadow
            val next = base + 45
            opaqueCounter = next % 128
            val parity = next % 2
            val function = resultCallback
            val after = base + 115
            opaqueCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return function
        }

        // These counters are static, so calls on any `Impl` read and rewrite the same two values.
        // Each write keeps them in 0..127 through `% 128`.
        companion object {
            // Opaque counters that only steer the always-or-never taken branches.
            private var opaqueCounter = 0
            private var opaqueCounterShadow = 1

            /**
             * Builds a step navigator over the activity's `supportFragmentManager`, so it must be
             * called with an activity that can host fragments.
             */
            @JvmStatic
            private fun createStepNavigator(impl: Impl, activity: AppCompatActivity): ChallengeHost.StepNavigator {
                val zero = 2 % 2
                val challengeId = impl.challengeId
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                val handler: ErrorHandler = impl.errorHandler()
                // The keyboard action comes from `SoftKeyboardKt.dispatch`, given the activity and
                // a logger scoped to `StepNavigator`. Its result is cast to `Function0<Unit>` and
                // handed to the navigator uncalled.
                val keyboardAction = SoftKeyboardKt.dispatch(
                    arrayOf<Any?>(
                        activity,
                        LoggingExtensions.forClass(impl.logger(), ChallengeHost.StepNavigator::class),
                    ),
                    1498514428, -1498514428,
                    System.currentTimeMillis().toInt(),
                ) as Function0<Unit>
                val logger: IdentityLogger = impl.logger()
                // Fragment creation is deferred: the lambda captures `impl` and calls
                // `fragmentFactoryFor` only when the navigator asks for a step, so no fragment is
                // built here.
                val fragmentForStep = { step: ChallengeHost.ChallengeStep -> fragmentFactoryFor(impl, step) }
                val navigator = ChallengeHost.StepNavigator(
                    challengeId, supportFragmentManager, handler, fragmentForStep, keyboardAction, logger,
                )
                val next = opaqueCounterShadow + 101
                opaqueCounter = next % 128
                val parity = next % 2
                return navigator
            }

            /**
             * `args[0]` must be an `Impl`. The device-attributes supplier is returned as a
             * function, so no attributes are fetched here. Both throw checks hinge on the same
             * thing, `opaqueCounterShadow` being even: with a shadow of 1, `next` is 8 and `base`
             * becomes 30, both even, so the function is returned.
             */
            @JvmStatic
            private fun readDeviceAttributesSource(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val zero = 2 % 2
                var base = opaqueCounterShadow
                val next = base + 7
                opaqueCounter = next % 128
                val parity = next % 2
                val function = impl.deviceAttributesSource
                if (parity != 0) {
                    throw NullPointerException()
                }
                base += 29
                opaqueCounter = base % 128
                if (base % 2 != 0) {
                    throw NullPointerException()
                }
                return function
            }

            // The selector always works out to first + second.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                // The `third` argument drops out of the selector. Checking each bit combination of
                // first, second and third, the three 345-weighted terms add up to first plus
                // second. That leaves 345 × (first + second) − 344 × (first + second), with `Int`
                // wraparound. For example, 626474759 and −626474734 select 25.
                val notFirst = first.inv()
                val notSecond = second.inv()
                val notBoth = notFirst or notSecond
                // Selectors 1 to 39 each map to one reader or builder. Any other sum, including 0,
                // negative values or 40 and above, falls through to `readFragmentFactory`. Each
                // branch casts `args` itself, so callers must supply the layout that branch
                // expects.
                val result: Any?
                when (first * -344 + second * -344 +
                        (notBoth.inv() or (notFirst or third).inv()) * 345 +
                        ((first or notSecond).inv() or (notFirst or third.inv()).inv()) * 345 +
                        (notBoth or third).inv() * 345) {
                    1 -> result = readNavigationHandler(args)
                    2 -> result = readDeviceAttributesSource(args)
                    3 -> result = readSessionSource(args)
                    4 -> result = readFragmentProvider(args)
                    5 -> result = createStepFragment(args)
                    6 -> result = readPerChallengeEventHandler(args)
                    7 -> result = readFragmentPair(args)
                    8 -> result = readPhoneOrEmailViewModel(args)
                    9 -> result = readSessionGetter(args)
                    10 -> result = readEndpointTypeSource(args)
                    11 -> result = readContactlessCardValidator(args)
                    12 -> result = readSignPayload(args)
                    13 -> result = readStepNavigatorFactory(args)
                    14 -> result = readShowDialog(args)
                    15 -> result = readSmsPickerViewModelFactory(args)
                    16 -> result = readAnalyticInterceptor(args)
                    17 -> {
                        // Builds an `EnterCodeHost`. Each small array is the argument list for one
                        // nested `dispatch` call and is sized to what that call reads.
                        val eventHandlerArgs = arrayOfNulls<Any>(1)
                        val availableMethodsArgs = arrayOfNulls<Any>(2)
                        val accessibilityArgs = arrayOfNulls<Any>(1)
                        val navigationArgs = arrayOfNulls<Any>(1)
                        val analyticsArgs = arrayOfNulls<Any>(1)
                        val repoArgs = arrayOfNulls<Any>(1)
                        val impl = args[0] as Impl
                        val zero = 2 % 2
                        val challengeId = impl.challengeId
                        val scope = impl.scope
                        // The flow repository is read once and passed into
                        // `ChallengeFlowRepo.dispatch`. The value it returns is used as a `Flow`
                        // and is not collected here.
                        val repo: ChallengeFlowRepo = impl.challengeFlowRepo()
                        repoArgs[0] = repo
                        analyticsArgs[0] = impl
                        val flow = ChallengeFlowRepo.dispatch(
                            repoArgs, -964463793, 964463793,
                            System.identityHashCode(repo),
                        ) as Flow<Nothing>
                        val logger: IdentityLogger = impl.logger()
                        navigationArgs[0] = impl
                        // This re-enters this class's `dispatch`: 626474759 + (−626474734) = 25,
                        // which selects `readAnalyticsHandler` with `impl` in slot 0. The identity
                        // hash passed as `third` has no effect on the choice.
                        val analyticsHandler = dispatch(
                            analyticsArgs, 626474759, -626474734,
                            System.identityHashCode(impl),
                        ) as IdentityAnalyticsHandler
                        val interceptorHandler: InterceptorIdentityAnalyticsHandler = impl.interceptorAnalyticsHandler()
                        val validator: OneTimePinValidator = impl.onBackPressedValidator()
                        val errorHandler: ErrorHandler = impl.errorHandler()
                        val callback: (ChallengeResult) -> Unit = impl.provideResultCallback()
                        // This also re-enters `dispatch`: −1696152661 + 1696152682 = 21, which
                        // selects `readNavigationEventsRepo`.
                        val navigationEventsRepo = dispatch(
                            navigationArgs, -1696152661, 1696152682,
                            System.identityHashCode(impl),
                        ) as NavigationEventsRepo
                        accessibilityArgs[0] = impl.accessibilityInput()
                        val accessibilityFlow = AccessibilityTouchExplorationStateFlowKt.dispatch(
                            accessibilityArgs, 253887276, -253887276,
                            System.currentTimeMillis().toInt(),
                        ) as Flow<Nothing>
                        // The challenge id goes in slot 0 and the available-methods input in slot
                        // 1 of the array handed to `AvailableMethodsKt.dispatch`.
                        availableMethodsArgs[0] = impl.challengeId
                        availableMethodsArgs[1] = impl.availableMethodsInput()
                        eventHandlerArgs[0] = impl
                        val availableMethodsFlow = AvailableMethodsKt.dispatch(
                            availableMethodsArgs, 1002063599, -1002063597,
                            System.currentTimeMillis().toInt(),
                        ) as Flow<Nothing>
                        val codeEntryCallback = impl.codeEntryCallback()
                        // −1790719897 + 1790719903 = 6, so this call selects
                        // `readPerChallengeEventHandler` with `impl` in slot 0.
                        val eventHandler = dispatch(
                            eventHandlerArgs, -1790719897, 1790719903,
                            System.identityHashCode(impl),
                        ) as PerChallengeEventHandler
                        // Arguments are positional and several share broad types such as `Flow`,
                        // so reordering this list can still compile while wiring the wrong value.
                        // The result is assigned before the counter update that follows.
                        result = EnterCodeHost(
                            scope, challengeId, flow, validator, navigationEventsRepo, errorHandler, callback,
                            analyticsHandler, interceptorHandler, accessibilityFlow, availableMethodsFlow,
                            codeEntryCallback, eventHandler, logger,
                        )
                        val next = opaqueCounter + 99
                        opaqueCounterShadow = next % 128
                        val parity = next % 2
                    }
                    18 -> result = readSmsPickerLauncher(args)
                    19 -> result = createChallengeSelectionViewModel(args)
                    20 -> result = createCodeSentViewModel(args)
                    21 -> result = readNavigationEventsRepo(args)
                    22 -> result = createGetYourCodeViewModel(args)
                    23 -> {
                        // Returns the intention handler as an untyped `Function1`. The first
                        // access runs the lazy initializer.
                        val impl = args[0] as Impl
                        val zero = 2 % 2
                        val next = opaqueCounterShadow + 79
                        opaqueCounter = next % 128
                        val parity = next % 2
                        result = impl.intentionHandlerLazy.value as Function1<*, *>
                        val after = opaqueCounterShadow + 67
                        opaqueCounter = after % 128
                        val afterParity = after % 2
                    }
                    24 -> result = readResultCallback(args)
                    25 -> result = readAnalyticsHandler(args)
                    26 -> {
                        // Unlike the other readers, this one delegates to the parent graph's
                        // `sharedState()` and does not use a field of `Impl`.
                        val impl = args[0] as Impl
                        val zero = 2 % 2
                        val next = opaqueCounter + 69
                        opaqueCounterShadow = next % 128
                        val parity = next % 2
                        result = impl.graph.sharedState()
                        val after = opaqueCounterShadow + 71
                        opaqueCounter = after % 128
                        val afterParity = after % 2
                    }
                    27 -> result = createDialogViewModel(args)
                    28 -> {
                        // Builds the intent object for the screen shown when the SIM swap check
                        // fails. The flow is obtained from `SimSwapCheckFailedFlows.dispatch`,
                        // with the sim-swap input in slot 0 and that input's identity hash as
                        // `third`.
                        val simSwapArgs = arrayOfNulls<Any>(1)
                        val impl = args[0] as Impl
                        val zero = 2 % 2
                        val challengeId = impl.challengeId
                        val scope = impl.scope
                        val handler: InterceptorIdentityAnalyticsHandler = impl.interceptorAnalyticsHandler()
                        val logger: IdentityLogger = impl.logger()
                        val repo: ChallengeSelectionRepo = impl.challengeSelectionRepo()
                        val function: (GetYourCodeViewModel.Intention) -> Unit = impl.getYourCodeIntentionHandler()
                        simSwapArgs[0] = impl.simSwapCheckInput()
                        val flow = SimSwapCheckFailedFlows.dispatch(
                            simSwapArgs, -891430747, 891430747,
                            System.identityHashCode(simSwapArgs[0]),
                        ) as Flow<Nothing>
                        // The constructor takes the repository before the analytics handler, which
                        // is the reverse of the order they are fetched above.
                        result = SimSwapCheckFailedIntent(challengeId, scope, repo, handler, function, flow, logger)
                        val next = opaqueCounterShadow + 73
                        opaqueCounter = next % 128
                        val parity = next % 2
                    }
                    29 -> result = createContactlessViewModel(args)
                    30 -> result = createSmsPickerViewModel(args)
                    31 -> result = readChallengeFlowRepo(args)
                    32 -> result = readOneTimePinValidator(args)
                    33 -> result = readErrorHandler(args)
                    34 -> result = readLogger(args)
                    35 -> {
                        // Ignores `args` entirely and returns a new `SimSwapCheckFailedFlows` on
                        // every call, so repeated selections never share an instance.
                        val zero = 2 % 2
                        result = SimSwapCheckFailedFlows()
                        val next = opaqueCounter + 95
                        opaqueCounterShadow = next % 128
                        val parity = next % 2
                    }
                    36 -> result = readChallengeSelectionRepo(args)
                    37 -> {
                        // This branch needs two arguments: the `Impl` in slot 0 and a parent
                        // `ChallengeDependencies` in slot 1. The key-pair handler is taken from
                        // that parent, not from `impl.graph`.
                        val impl = args[0] as Impl
                        val parent = args[1] as ChallengeDependencies
                        val zero = 2 % 2
                        val scope: CoroutineScope = impl.eventScope()
                        val handler: KeyPairEventHandler = parent.keyPairEventHandler()
                        val endpointType: Deferred<ChallengeEndpointType> = impl.endpointTypeDeferred()
                        val reportDeferred: Deferred<String> = impl.reportFullyDrawnDeferred()
                        val challengeId = impl.challengeId
                        // The report deferred is passed before the endpoint-type deferred, which
                        // is the reverse of the order they are fetched. Neither deferred is
                        // awaited here.
                        result = PerChallengeEventHandler(scope, handler, reportDeferred, endpointType, challengeId)
                        val next = opaqueCounter + 55
                        opaqueCounterShadow = next % 128
                        val parity = next % 2
                    }
                    38 -> result = readInterceptorAnalyticsHandler(args)
                    39 -> result = readReportDeferred(args)
                    else -> result = readFragmentFactory(args)
                }
                return result
            }

            /**
             * Reads `opaqueCounter` but writes only `opaqueCounterShadow`. It throws when
             * `opaqueCounter + 123` is even: from 0 the sum is 123, which is odd, so the handler
             * is returned.
             */
            @JvmStatic
            private fun readNavigationHandler(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val zero = 2 % 2
                val next = opaqueCounter + 123
                opaqueCounterShadow = next % 128
                val parity = next % 2
                val value = impl.navigationHandlerLazy.value as Function1<*, *>
                if (parity == 0) {
                    throw NullPointerException()
                }
                return value
            }

            /**
             * `args[0]` must be the `Impl` and `args[1]` the step. Each successful call returns a
             * fresh fragment from `ChallengeFragmentHelper.fragmentFor`. When `opaqueCounterShadow
             * + 91` is odd, a fragment is built and dropped before the throw: from a shadow of 1
             * the sum is 92, so the fragment is returned.
             */
            @JvmStatic
            private fun createStepFragment(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val step = args[1] as ChallengeHost.ChallengeStep
                val zero = 2 % 2
                val next = opaqueCounterShadow + 91
                opaqueCounter = next % 128
                if (next % 2 != 0) {
                    ChallengeFragmentHelper.fragmentFor(step, impl.fragmentSource())
                    throw NullPointerException()
                }
                return ChallengeFragmentHelper.fragmentFor(step, impl.fragmentSource())
            }
        }
    }
}
