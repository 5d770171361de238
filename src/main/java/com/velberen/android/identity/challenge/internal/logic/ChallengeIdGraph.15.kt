/*
 * Defines a challenge-scoped dependency graph. Impl receives the collaborators of one challenge
 * through its constructor, many of them wrapped in Lazy. Its companion exposes static accessors
 * that return one collaborator for a given Impl. Each accessor either hands the Impl to a resolve
 * function or calls dispatch with two integer keys and the current time, then casts the result.
 * Most accessors also advance two shared counters, flowStep and flowStepMirror, modulo 128, and
 * several of them return or throw depending on the counters' parity. Because the counters live in
 * the companion, a call's outcome depends on every earlier call made for any Impl.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointTypeGraph
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.FailureEventForwarder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.SmsPickerFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * Merges the ChallengeDependencies, ViewModelGraph and OnBackPressedGraph contracts into one type,
 * so a single object can be passed wherever any of the three is expected.
 */
interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {
    /**
     * Every collaborator arrives through the constructor. The Lazy ones are built only when their
     * value is first read, so creating an Impl does not build them.
     */
    class Impl(
        private val graph: ChallengeDependencies,
        private val challengeId: String,
        private val scope: CoroutineScope,
        private val paramsCache: StartChallengeParamsCache,
        private val endpointTypeGraph: Lazy<ChallengeEndpointTypeGraph>,
        private val phoneOrEmailViewModel: Lazy<PhoneOrEmailViewModel>,
        private val analyticsHandler: InterceptorIdentityAnalyticsHandler,
        private val transactionInfoUpdater: TransactionInfoUpdater,
        private val numberCheckFailedViewModel: Lazy<NumberCheckFailedViewModel>,
        private val fragmentFactory: FragmentFactory,
        private val navigationEventsRepo: NavigationEventsRepo,
        private val pendingChallengeId: Deferred<String>,
        private val enterCodeHost: Lazy<EnterCodeHost>,
        private val authenticatorTypeRepo: Lazy<ChallengeAuthenticatorTypeRepo>,
        private val phoneKeypadViewModel: Lazy<PhoneKeypadViewModel>,
        private val identityLogger: Lazy<IdentityLogger>,
        private val nfcCardSerialization: NfcCardSerialization,
        private val viewModelProviderFactory: (AppCompatActivity) -> ChallengeHost.ViewModelProvider2,
        private val onBackPressedGraph: OnBackPressedGraphImpl,
        private val oneTimePinSender: Lazy<OneTimePinSender>,
        private val lazyDependency: Lazy<*>,
        private val smsPickerFragment: Lazy<SmsPickerFragment>,
        private val sendChallengeFlowRepo: Lazy<SendChallengeFlowRepoIntentionImpl>,
        private val challengeFlowViewModel: Lazy<ChallengeFlowViewModel>,
        private val showDialog: suspend (ChallengeDialogs) -> Unit,
        private val flowViewModel: Lazy<ChallengeFlowViewModel>,
        private val smsPickerRequest: (CoroutineScope, Fragment, CompletableDeferred<SmsPickerRequester>) -> Unit,
    ) : ChallengeIdGraph {

        // Companion state is shared by all Impl instances. The counters below are read and written
        // by nearly every accessor, so the order of accessor calls matters.
        companion object {
            /**
             * Source table read by decodeString. It is nullable, and decodeString takes a separate
             * start branch when it is null.
             */
            private val stringBytes: ByteArray? = byteArrayOf()

            // Step counters advanced on every call; on some parities a call ends in an exception.
            private var flowStep = 0
            /**
             * flowStepMirror starts at 1 and flowStep at 0. Both only ever receive a non-negative
             * sum taken % 128, so they stay within 0..127 and cannot overflow.
             */
            private var flowStepMirror = 1
            private var decodeTable: CharArray? = null

            @JvmStatic
            fun accessFailureEventForwarder(impl: Impl): FailureEventForwarder {
                // This throws exactly when the incoming flowStep is odd, because next has the
                // parity of flowStep + 42. For example, with flowStep at 0, step is 11, mirror
                // becomes 11, next is 42, and 42 is even, so the forwarder is returned. The
                // resolve call runs before the check either way.
                val step = flowStep + 11
                flowStepMirror = step % 128
                val forwarder = resolveFailureEventForwarder(impl)
                val next = flowStepMirror + 31
                flowStep = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return forwarder
            }

            @JvmStatic
            fun accessAuthenticatorTypeRepo(impl: Impl): ChallengeAuthenticatorTypeRepo {
                // This throws exactly when flowStep is odd, since 45 is odd. It writes only
                // flowStepMirror, so repeated calls see the same flowStep and get the same
                // outcome. On the throwing path the repo is still resolved once first.
                val step = flowStep + 45
                flowStepMirror = step % 128
                if (step % 2 == 0) {
                    resolveAuthenticatorTypeRepo(impl)
                    throw NullPointerException()
                }
                return resolveAuthenticatorTypeRepo(impl)
            }

            @JvmStatic
            fun accessSendChallengeFlowRepo(impl: Impl): SendChallengeFlowRepoIntentionImpl {
                // This reads flowStepMirror, and next has the same parity as it, so the call
                // throws when the mirror is even. Starting from mirror 1: step is 112, flowStep
                // becomes 112, next is 235 and the mirror becomes 107; 235 is odd, so the repo is
                // returned.
                val step = flowStepMirror + 111
                flowStep = step % 128
                val repo = resolveSendChallengeFlowRepo(impl)
                val next = flowStep + 123
                flowStepMirror = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return repo
            }

            @JvmStatic
            fun accessSmsPickerFragment(impl: Impl): SmsPickerFragment {
                // This accessor never throws and advances both counters. For example, flowStep 0
                // gives a mirror of 7, then a flowStep of 86.
                val step = flowStep + 7
                flowStepMirror = step % 128
                val fragment = resolveSmsPickerFragment(impl)
                val next = flowStepMirror + 79
                flowStep = next % 128
                return fragment
            }

            // The following are resolved through the shared dispatcher keyed by these numbers.
            @JvmStatic
            fun accessOneTimePinSender(impl: Impl): OneTimePinSender {
                // This leaves the counters untouched. The `as` cast throws ClassCastException if
                // dispatch returns any other type. The current time is truncated to Int before it
                // is passed.
                return dispatch(arrayOf<Any?>(impl), 828119307, -828119303,
                    System.currentTimeMillis().toInt()) as OneTimePinSender
            }

            @JvmStatic
            fun accessChallengeFlowViewModel(impl: Impl): ChallengeFlowViewModel {
                return dispatch(arrayOf<Any?>(impl), -2088631739, 2088631752,
                    System.currentTimeMillis().toInt()) as ChallengeFlowViewModel
            }

            @JvmStatic
            fun accessFlow(impl: Impl): Flow<*> {
                // This throws NullPointerException when flowStep is odd, since 55 is odd, after
                // resolving once. Otherwise it resolves again and sets flowStep to (mirror + 3) %
                // 128.
                val step = flowStep + 55
                flowStepMirror = step % 128
                if (step % 2 == 0) {
                    resolveFlow(impl)
                    throw NullPointerException()
                }
                val flow = resolveFlow(impl)
                val next = flowStepMirror + 3
                flowStep = next % 128
                return flow
            }

            @JvmStatic
            fun accessFlowViewModel(impl: Impl): ChallengeFlowViewModel {
                // This never throws and never changes flowStep. Both writes store the same
                // (flowStep + 117) % 128 into flowStepMirror.
                val step = flowStep + 117
                flowStepMirror = step % 128
                val viewModel = resolveFlowViewModel(impl)
                val next = flowStep + 117
                flowStepMirror = next % 128
                return viewModel
            }

            @JvmStatic
            fun accessCallback(impl: Impl): Function1<*, *> {
                // next has the parity of flowStep + 150, so an odd incoming flowStep ends in
                // ArithmeticException after the callback has been resolved.
                val step = flowStep + 45
                flowStepMirror = step % 128
                val callback = resolveCallback(impl)
                val next = flowStepMirror + 105
                flowStep = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return callback
            }

            @JvmStatic
            fun accessCodeSentDataSource(impl: Impl): CodeSentDataSource {
                // This throws when flowStep is odd, since 99 is odd. On success it leaves flowStep
                // unchanged and sets the mirror to (flowStep + 121) % 128.
                val step = flowStep + 99
                flowStepMirror = step % 128
                if (step % 2 == 0) {
                    resolveCodeSentDataSource(impl)
                    throw NullPointerException()
                }
                val dataSource = resolveCodeSentDataSource(impl)
                val next = flowStep + 121
                flowStepMirror = next % 128
                return dataSource
            }

            @JvmStatic
            fun accessEndpointTypeGraph(impl: Impl): ChallengeEndpointTypeGraph {
                // This throws NullPointerException exactly when flowStepMirror is even. With an
                // odd mirror, step is even, and next = mirror + 105 is also even, so the graph is
                // returned.
                val step = flowStepMirror + 37
                flowStep = step % 128
                if (step % 2 != 0) {
                    resolveEndpointTypeGraph(impl)
                    throw NullPointerException()
                }
                val endpointGraph = resolveEndpointTypeGraph(impl)
                val next = flowStepMirror + 105
                flowStep = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return endpointGraph
            }

            @JvmStatic
            fun accessEnterCodeHost(impl: Impl): EnterCodeHost {
                return dispatch(arrayOf<Any?>(impl), -1559997551, 1559997561,
                    System.currentTimeMillis().toInt()) as EnterCodeHost
            }

            @JvmStatic
            fun accessNumberCheckFailedViewModel(impl: Impl): NumberCheckFailedViewModel {
                return dispatch(arrayOf<Any?>(impl), -709450034, 709450046,
                    System.currentTimeMillis().toInt()) as NumberCheckFailedViewModel
            }

            @JvmStatic
            fun accessOneTimePinValidator(impl: Impl): DelegatingOneTimePinValidator {
                val step = flowStep + 63
                flowStepMirror = step % 128
                if (step % 2 == 0) {
                    resolveOneTimePinValidator(impl)
                    throw NullPointerException()
                }
                val validator = resolveOneTimePinValidator(impl)
                val next = flowStepMirror + 73
                flowStep = next % 128
                return validator
            }

            @JvmStatic
            fun accessSimSwapCheckFailedIntent(): SimSwapCheckFailedIntent {
                // This is the only accessor that takes no Impl. It passes an empty argument array
                // to dispatch and leaves the counters untouched.
                return dispatch(arrayOf<Any?>(), -948239873, 948239873,
                    System.currentTimeMillis().toInt()) as SimSwapCheckFailedIntent
            }

            @JvmStatic
            fun accessSmsPickerViewModel(impl: Impl, fragment: Fragment): SmsPickerViewModel {
                // The second write overwrites the first, so flowStep ends as (mirror + 103) % 128.
                // Because 103 is odd, the call throws when the mirror is even, and dispatch has
                // already run by then.
                val step = flowStepMirror + 27
                flowStep = step % 128
                val model = dispatch(arrayOf<Any?>(impl, fragment), 1243149622, -1243149611,
                    System.currentTimeMillis().toInt()) as SmsPickerViewModel
                val next = flowStepMirror + 103
                flowStep = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return model
            }

            @JvmStatic
            fun accessOdsErrorRepo(impl: Impl): OdsErrorRepo {
                // This throws ArithmeticException when flowStepMirror is even. It never writes the
                // mirror, so the outcome repeats until another accessor changes the mirror.
                val step = flowStepMirror + 53
                flowStep = step % 128
                val repo = resolveOdsErrorRepo(impl)
                val next = flowStepMirror + 63
                flowStep = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return repo
            }

            @JvmStatic
            fun accessPhoneKeypadViewModel(impl: Impl): PhoneKeypadViewModel {
                // This throws when flowStepMirror is even and writes only flowStep. On the
                // throwing path the view model is still resolved once.
                val step = flowStepMirror + 121
                flowStep = step % 128
                if (step % 2 != 0) {
                    resolvePhoneKeypadViewModel(impl)
                    throw NullPointerException()
                }
                return resolvePhoneKeypadViewModel(impl)
            }

            @JvmStatic
            fun accessHandler(impl: Impl): Function1<*, *> {
                // This never throws. The mirror ends as (flowStep + 117) % 128, and flowStep is
                // left as it was.
                val step = flowStep + 125
                flowStepMirror = step % 128
                val handler = resolveHandler(impl)
                val next = flowStep + 117
                flowStepMirror = next % 128
                return handler
            }

            @JvmStatic
            fun accessProvider(impl: Impl): Function0<*> {
                // This never throws. It leaves flowStep unchanged and sets the mirror to (flowStep
                // + 91) % 128.
                val step = flowStep + 85
                flowStepMirror = step % 128
                val provider = resolveProvider(impl)
                val next = flowStep + 91
                flowStepMirror = next % 128
                return provider
            }

            // Builds a string from the encoded byte table, one byte per character.
            private fun decodeString(offset: Int, length: Short, seed: Short): String {
                // The output holds length * 3 + 1 bytes, so a length of 2 yields 7 characters.
                // ISO-8859-1 maps each byte to exactly one character.
                val lastIndex = length * 3
                var index = 4 - offset * 3
                val source = stringBytes
                var value = 121 - seed * 2
                val output = ByteArray(lastIndex + 1)
                var position = -1
                // With no source table, the start value is derived from the index instead of the
                // seed, and index moves forward one place.
                if (source == null) {
                    val start = index
                    index++
                    value = start + -lastIndex
                }
                // Each pass stores the low byte of value, then subtracts the next source byte from
                // value. A length of 0 returns after the first byte without reading the source.
                while (true) {
                    position++
                    output[position] = value.toByte()
                    if (position == lastIndex) {
                        return String(output, Charsets.ISO_8859_1)
                    }
                    val delta = source!![index]
                    index++
                    value += -delta
                }
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                // T is erased, so the cast is not checked at runtime and the original throwable is
                // thrown unchanged. The method never returns normally, despite its
                // RuntimeException return type.
                throw thrown as T
            }
        }
    }
}
