/*
 * Builds the objects one identity challenge flow needs, on top of a parent ChallengeDependencies
 * graph. Impl takes that parent graph, a flow id, two coroutine scopes, a params cache and
 * analytics pieces, and holds lazily built repos, suspend providers and factories as fields. Its
 * companion object holds factory functions that read Impl's fields and call its other graph
 * methods to build fragments and repos. Entry functions take an argument array whose first element
 * is the Impl, and either forward to the parent graph or call a factory. A companion decode
 * routine turns an encoded char array into a String by reversing a two-character grid substitution
 * and then XOR-masking each character. Most methods also step companion counters that are shared
 * by every Impl instance.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeSession
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.CodeSentDataSource
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.FailureEventForwarder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import runtime.CipherState
import runtime.MethodCache

/**
 * Merges the three graph interfaces into one type, so a single Impl can be handed to code that
 * needs challenge dependencies, view models or back-press handling.
 */
internal interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * One instance serves one flow, named by flowId. Parent-graph services such as context and the
     * identity analytics handler are reached through graph rather than stored again here.
     */
    class Impl(
        private val graph: ChallengeDependencies,
        private val flowId: String,
        private val appScope: CoroutineScope,
        private val scope: CoroutineScope,
        private val paramsCache: StartChallengeParamsCache,
        private val analyticsUpdater: suspend (IdentityAnalytic) -> IdentityAnalytic,
        private val analyticsHandler: InterceptorIdentityAnalyticsHandler,
    ) : ChallengeIdGraph {

        /**
         * Holds a host and its FragmentFactory as a pair, so both travel together.
         */
        private val fragmentFactoryPair: Pair<ChallengeHost, FragmentFactory>
        private val challengeHost: ChallengeHost
        private val navigationEventsRepo: NavigationEventsRepo
        /**
         * Star-typed, so a reader of the value must cast it to the concrete repo type before use.
         */
        private val nonceRepoLazy: Lazy<*>
        /**
         * A suspend provider, so the eligibility answer is computed when it is called and not
         * fixed when the graph is built.
         */
        private val isEligible: suspend () -> Boolean
        private val eligibilityRepoLazy: Lazy<*>
        /**
         * Awaiting this suspends until the endpoint type is resolved; once completed, later awaits
         * return the same value.
         */
        private val endpointType: Deferred<ChallengeEndpointType>
        /**
         * Typed, unlike the star-typed lazies, so getOdsErrorRepo can return its value without a
         * cast.
         */
        private val odsErrorRepoLazy: Lazy<OdsErrorRepo>
        private val otpSerialization: OtpSerialization
        private val phoneKeypadLazy: Lazy<*>
        private val nfcCardSerialization: NfcCardSerialization
        private val contactlessCardValidator: ContactlessCardValidator
        private val challengeSessionLazy: Lazy<*>
        private val failureEventForwarderLazy: Lazy<FailureEventForwarder>
        private val getYourCodeFragmentLazy: Lazy<*>
        /**
         * Suspend sink for dialog requests; a caller must be in a coroutine to show a dialog
         * through it.
         */
        private val dialogHandler: suspend (ChallengeDialogs) -> Unit
        /**
         * Builds a SmsPickerViewModel from the Fragment passed in, so each call can produce a
         * model for a different fragment.
         */
        private val smsPickerViewModelFactory: (Fragment) -> SmsPickerViewModel
        private val deviceAttributes: suspend () -> DeviceAttributes

        /**
         * Reading odsErrorRepoLazy.value builds the repo on first access; under the Lazy contract,
         * later reads return that same instance.
         */
        private fun getOdsErrorRepo(): OdsErrorRepo {
            val parity = 2 % 2
            // The shared counter moves forward by a fixed step and wraps at 128. For example, a
            // shadow value of 1 gives 102, and that is stored in callCounter.
            val next = callCounterShadow + 101
            callCounter = next % 128
            val branch = next % 2
            val value = odsErrorRepoLazy.value
            if (branch != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns the lazily created forwarder, built on first read. The counter step here reads
         * callCounter and writes callCounterShadow, the mirror of getOdsErrorRepo.
         */
        private fun getFailureEventForwarder(): FailureEventForwarder {
            val parity = 2 % 2
            val next = callCounter + 23
            callCounterShadow = next % 128
            val branch = next % 2
            val value = failureEventForwarderLazy.value
            if (branch == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns the handler passed to the constructor, not the parent graph's
         * identityAnalyticsHandler, which analyticsHandlerEntry returns instead.
         */
        fun interceptorAnalyticsHandler(): InterceptorIdentityAnalyticsHandler {
            val parity = 2 % 2
            val counter = callCounter
            val next = counter + 11
            callCounterShadow = next % 128
            val branch = next % 2
            val handler = analyticsHandler
            // Both steps start from the same read of callCounter, so only the second write lasts.
            // With callCounter 0, callCounterShadow ends at 77.
            val nextAgain = counter + 77
            callCounterShadow = nextAgain % 128
            val branchAgain = nextAgain % 2
            return handler
        }

        /**
         * Every value here is static, so all Impl instances read and step the same counters and
         * share the same cipher alphabet and width.
         */
        companion object {
            /**
             * Only its size is read, as an argument to resolveName when a cached method has to be
             * loaded.
             */
            private val cipherSeed = byteArrayOf()
            private var decodeCounter = 0
            private var decodeCounterShadow = 0
            private var callCounter = 0
            private var callCounterShadow = 1
            /**
             * When non-null, each entry is passed through a cached one-int method before decode
             * uses the array as its lookup grid, read row by row.
             */
            private var cipherAlphabet: CharArray? = null
            /**
             * Passed through the same method as the alphabet entries; the resulting char code is
             * the grid's row width.
             */
            private var cipherWidth = '\u0000'

            /**
             * Collects the fragment's seven constructor arguments in order from the Impl. The
             * session comes from dispatch, which is given the Impl and its identity hash; if
             * dispatch returns something other than a ChallengeSession, the cast throws
             * ClassCastException.
             */
            private fun createEnterCodeFragment(impl: Impl): EnterCodeFragment {
                val parity = 2 % 2
                val flowId = impl.flowId
                val host: EnterCodeHost = impl.enterCodeHost()
                val session = dispatch(
                    arrayOf<Any?>(impl),
                    1779370387, -1779370384, System.identityHashCode(impl)
                ) as ChallengeSession
                val dataSource: CodeSentDataSource = impl.codeSentDataSource()
                val repo: VerificationLimitReachedRepo = impl.verificationLimitReachedRepo()
                val handler = impl.interceptorAnalyticsHandler()
                val logger: IdentityLogger = impl.logger()
                val fragment = EnterCodeFragment(flowId, host, session, dataSource, repo, handler, logger)
                val next = callCounterShadow + 43
                callCounter = next % 128
                val branch = next % 2
                return fragment
            }

            /**
             * The fragment gets only the flow id and a view model taken from the Impl.
             */
            private fun createGetYourCodeFragment(impl: Impl): GetYourCodeFragment {
                val parity = 2 % 2
                val flowId = impl.flowId
                val model: GetYourCodeViewModel = impl.getYourCodeViewModel()
                val fragment = GetYourCodeFragment(flowId, model)
                val next = callCounter + 117
                callCounterShadow = next % 128
                val branch = next % 2
                return fragment
            }

            /**
             * Builds the repo on appScope rather than on the per-challenge scope, together with
             * the graph's logger.
             */
            private fun createOdsErrorRepo(impl: Impl): OdsErrorRepo {
                val parity = 2 % 2
                val scope = impl.appScope
                val logger: IdentityLogger = impl.logger()
                val repo = OdsErrorRepo(scope, logger)
                val next = callCounterShadow + 69
                callCounter = next % 128
                val branch = next % 2
                return repo
            }

            /**
             * Uses the scope that nonceScope() supplies, not either constructor scope.
             */
            private fun createNonceRepo(impl: Impl): NonceRepo {
                val parity = 2 % 2
                val scope: CoroutineScope = impl.nonceScope()
                val logger: IdentityLogger = impl.logger()
                val repo = NonceRepo(scope, logger)
                val next = callCounterShadow + 25
                callCounter = next % 128
                val branch = next % 2
                return repo
            }

            // Decodes a digraph-substituted string of the given length into out[0].
            private fun decode(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                val state = CipherState()
                // Works on a fresh array, so the stored cipherAlphabet is never overwritten. If it
                // is null, this step is skipped and alphabet stays null.
                var alphabet: CharArray? = cipherAlphabet
                if (alphabet != null) {
                    val size = alphabet.size
                    val unscrambled = CharArray(size)
                    for (index in 0 until size) {
                        val encoded = alphabet[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // MethodCache returns null until a method is loaded under this key. On
                            // a miss, the method is loaded once with these name arguments and a
                            // single int parameter, and later calls reuse the cached one.
                            var method = MethodCache.cached(-1302920988)
                            if (method == null) {
                                val nameLength = 40 - ImageFormat.getBitsPerPixel(0)
                                val nameOffset = TextUtils.indexOf("", "", 0) + 1218
                                val nameKey = View.combineMeasuredStates(0, 0).toChar()
                                val zero: Byte = 0
                                method = MethodCache.load(
                                    nameLength, nameOffset, nameKey, 1453215924, false,
                                    resolveName(zero.toInt(), zero.toShort(), cipherSeed.size.toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception the target throws in
                            // InvocationTargetException. Rethrowing the cause lets callers see the
                            // original exception; any other failure is rethrown as is.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        unscrambled[index] = decoded
                    }
                    alphabet = unscrambled
                }
                // The row width comes from the same one-int method, so every index below has the
                // form row * width + column.
                val widthKey = cipherWidth
                val width = try {
                    val args = arrayOf<Any?>(widthKey.code)
                    var method = MethodCache.cached(-1302920988)
                    if (method == null) {
                        val nameLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val nameOffset = Color.red(0) + 1218
                        val nameKey = (TextUtils.indexOf("", '0') + 1).toChar()
                        val zero: Byte = 0
                        method = MethodCache.load(
                            nameLength, nameOffset, nameKey, 1453215924, false,
                            resolveName(zero.toInt(), zero.toShort(), cipherSeed.size.toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Every index of output is filled, either by the odd tail, by the pair loop, or by
                // both, before the final XOR pass.
                val output = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one character without a partner. For example, with length 5
                // the pairs cover indexes 0 to 3, and index 4 is just shifted down by offset.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = input[pairedLength] - offset.toInt()
                } else {
                    pairedLength = length
                }
                // Pairs are read two at a time from the start. A length of 0 or 1 skips the loop
                // completely.
                if (pairedLength > 1) {
                    val next = decodeCounter + 125
                    decodeCounterShadow = next % 128
                    val branch = next % 2
                    state.position = 0
                    while (state.position < pairedLength) {
                        state.firstChar = input[state.position]
                        state.secondChar = input[state.position + 1]
                        // Only pairs of two different characters go through the grid. Equal pairs
                        // take the simple offset shift further down.
                        if (state.firstChar != state.secondChar) {
                            // This reflective call takes state and the width. The branches after
                            // it read state's row and column fields for both characters.
                            val column = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method = MethodCache.cached(655524774)
                                if (method == null) {
                                    val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 23
                                    val nameOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1926
                                    val nameKey = (4344 - TextUtils.indexOf("", '0', 0)).toChar()
                                    val zero: Byte = 0
                                    val zeroAgain: Byte = zero
                                    method = MethodCache.load(
                                        nameLength, nameOffset, nameKey, -1009003530, false,
                                        resolveName(zero.toInt(), zeroAgain.toShort(), (zeroAgain + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // Same-column case. The first index comes from one more reflective
                            // call, and the second is computed directly. For example, width 5,
                            // secondRow 2 and secondColumn 3 give index 13.
                            if (column == state.secondColumn) {
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method = MethodCache.cached(41266691)
                                    if (method == null) {
                                        val nameLength = View.resolveSize(0, 0) + 68
                                        val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 1151
                                        val nameKey = (KeyEvent.getModifierMetaStateMask().toByte() + 41097).toChar()
                                        val zero: Byte = 0
                                        val zeroAgain: Byte = zero
                                        method = MethodCache.load(
                                            nameLength, nameOffset, nameKey, -423821741, false,
                                            resolveName(zero.toInt(), zeroAgain.toShort(), zeroAgain.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Integer.TYPE, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                // Row-major index into the grid built from the unscrambled
                                // alphabet.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                output[state.position] = alphabet!![firstIndex]
                                output[state.position + 1] = alphabet[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Adding width before taking the remainder keeps the result
                                // non-negative. With width 5, column 0 becomes (0 + 5 - 1) % 5 =
                                // 4, and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                output[state.position] = alphabet!![firstIndex]
                                output[state.position + 1] = alphabet[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                output[state.position] = alphabet!![firstIndex]
                                output[state.position + 1] = alphabet[secondIndex]
                            }
                        } else {
                            // Equal characters bypass the grid, and each is shifted down by offset
                            // alone.
                            output[state.position] = state.firstChar - offset.toInt()
                            output[state.position + 1] = state.secondChar - offset.toInt()
                        }
                        // Moves past the pair just written, so the loop ends exactly at
                        // pairedLength.
                        state.position += 2
                    }
                }
                // The mask is applied to every character, including an odd tail character. XOR
                // with the same mask is its own inverse.
                var index = 0
                while (index < length) {
                    output[index] = (output[index].code xor 0x359a).toChar()
                    index++
                    val next = decodeCounter + 21
                    decodeCounterShadow = next % 128
                    val branch = next % 2
                }
                // The result goes back through the out array, so the caller reads element 0 after
                // the call returns.
                out[0] = String(output)
            }

            /**
             * Entry form of createEligibilityRepo. It expects args[0] to be an Impl, and any other
             * type fails the cast with ClassCastException.
             */
            private fun eligibilityRepoEntry(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val parity = 2 % 2
                val next = callCounter + 105
                callCounterShadow = next % 128
                if (next % 2 == 0) {
                    createEligibilityRepo(impl)
                    throw NullPointerException()
                }
                return createEligibilityRepo(impl)
            }

            /**
             * Entry form of createSimSwapCheckFailedFragment, taking its Impl from args[0].
             */
            private fun simSwapCheckFailedEntry(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val parity = 2 % 2
                val next = callCounter + 17
                callCounterShadow = next % 128
                if (next % 2 == 0) {
                    createSimSwapCheckFailedFragment(impl)
                    throw NullPointerException()
                }
                // The fragment is built here and returned below, after a second counter step.
                val fragment: SimSwapCheckFailedFragment = createSimSwapCheckFailedFragment(impl)
                val nextAgain = callCounter + 55
                callCounterShadow = nextAgain % 128
                if (nextAgain % 2 == 0) {
                    throw NullPointerException()
                }
                return fragment
            }

            /**
             * Forwards to the parent graph, so the context comes from there and not from this
             * Impl.
             */
            private fun contextEntry(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val parity = 2 % 2
                val next = callCounterShadow + 77
                callCounter = next % 128
                val branch = next % 2
                val graph = impl.graph
                if (branch != 0) {
                    graph.context()
                    throw NullPointerException()
                }
                return graph.context()
            }

            /**
             * Returns the parent graph's resetter function without calling it, so no Resetter is
             * built until the caller invokes the function.
             */
            private fun resetterEntry(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val parity = 2 % 2
                val next = callCounterShadow + 9
                callCounter = next % 128
                val branch = next % 2
                val function: () -> Resetter = impl.graph.getResetterFunction()
                if (branch != 0) {
                    val crash = 39 / 0
                }
                return function
            }

            /**
             * Returns the parent graph's identity analytics handler. This is a different source
             * from the interceptor handler held in Impl's constructor.
             */
            private fun analyticsHandlerEntry(args: Array<Any?>): Any? {
                val impl = args[0] as Impl
                val parity = 2 % 2
                val next = callCounter + 71
                callCounterShadow = next % 128
                val branch = next % 2
                val graph = impl.graph
                if (branch == 0) {
                    graph.identityAnalyticsHandler()
                    throw NullPointerException()
                }
                return graph.identityAnalyticsHandler()
            }
        }
    }
}
