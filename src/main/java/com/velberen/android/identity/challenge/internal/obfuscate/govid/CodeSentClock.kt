/*
 * Connects a government ID selfie SDK to the GovIdSelfieChallenge interface. At construction it
 * uses a supplied GovIdSdkImpl or builds one, exposes that SDK's page publisher as availability,
 * and runs each start or submit request as a coroutine in the injected scope. A request waits on a
 * CompletableDeferred that is completed either by the SDK callback or by ChallengeStatusRepo
 * returning to Idle. It then maps the GovIdSelfieResult to a ChallengeResult plus an expired flag
 * for onComplete. For the rate-limit outcome, the exception message comes from a private decoder
 * that rebuilds a string from a character table, a key and index arithmetic on character pairs,
 * and uses reflectively found methods to transform characters.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid

import android.content.Context
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.govid.api.GovIdSdkImpl
import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Responsible for interacting with the Govt ID flow
 */
internal class CodeSentClock(
    private val scope: CoroutineScope,
    context: Context,
    stack: NetworkStack,
    deviceId: String,
    appId: String,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    express: KeepAlive,
    registry: IdentityFeatureRegistry,
    dispatchers: IdentityDispatchers,
    sdkProvider: (() -> GovIdSdkImpl)? = null,
    remotes: SmartStepUpRemotes,
    prefetchSelfie: Boolean,
    repo: GravityThemeRepo,
    sdk: DpopSdk,
    private val stateRepo: ChallengeStatusRepo,
    logger: IdentityLogger
) : GovIdSelfieChallenge, CoroutineScope by scope {
    /**
     * Public mutable field exposed to Java with no accessor. Reassigning it later does not affect
     * classLogger or the logger already handed to coreSdk, because both read the constructor
     * parameter once during construction.
     */
    @JvmField
    var logger: IdentityLogger = logger
    /**
     * Built once from the constructor logger and tagged with this class.
     */
    private val classLogger: ClassLogger = logger.log(CodeSentClock::class)
    /**
     * The provider, when present, is invoked once here and the Builder is skipped entirely.
     * Without a provider, the builder is fed the constructor arguments and the whole object shares
     * this single SDK instance.
     */
    private val coreSdk = sdkProvider?.invoke() ?: GovIdSdkImpl.Builder()
        .context(context)
        .networkStack(stack)
        .baseUrl(deviceId)
        .secondaryBaseUrl(appId)
        .logger(logger)
        .analyticsHandler(analyticsHandler)
        .keyPairEventHandler(keyPairEventHandler)
        .featureRegistry(registry)
        .dispatchers(dispatchers)
        .keepAlive(express)
        .featureRegistry(registry)
        .smartStepUpRemotes(remotes)
        .hasDebug(prefetchSelfie)
        .themeRepo(repo)
        .dpopSdk(sdk)
        .build()
    /**
     * The flow builder defers getPages() until collection, so each collector gets a fresh call and
     * the reactive publisher is converted with asFlow.
     */
    private val availabilityFlow: Flow<GovIdSelfieAvailability> = flow {
        emitAll(coreSdk.getPages().asFlow())
    }

    /**
     * Returns the same cold flow every time, so repeated calls do not trigger any SDK work until
     * someone collects.
     */
    override fun getAvailability(): Flow<GovIdSelfieAvailability> = availabilityFlow

    /**
     * Returns immediately. The outcome reaches onComplete later, from the coroutine launched in
     * the delegated scope.
     */
    override fun startChallenge(
        processId: String,
        referenceId: String,
        onComplete: (ChallengeResult, Boolean) -> Unit
    ) {
        // launch resolves to the injected scope through the CoroutineScope delegation, so
        // cancelling that scope also cancels a pending wait.
        launch {
            awaitResult(StepUpConfig(processId, referenceId), onComplete, false)
        }
    }

    /**
     * Follows the same path as startChallenge, including a fresh StepUpConfig built from the two
     * ids; only the boolean given to awaitResult differs.
     */
    override fun submitChallenge(
        processId: String,
        referenceId: String,
        onComplete: (ChallengeResult, Boolean) -> Unit
    ) {
        launch {
            awaitResult(StepUpConfig(processId, referenceId), onComplete, true)
        }
    }

    /**
     * Starts the SDK selfie flow, suspends until one of two sources supplies a result, translates
     * that result, and reports it exactly once through onComplete.
     */
    private suspend fun awaitResult(
        stepUpConfig: StepUpConfig,
        onComplete: (ChallengeResult, Boolean) -> Unit,
        retry: Boolean
    ) {
        // Becomes true only for the two expiry outcomes below and is passed to onComplete as the
        // second argument.
        var expired = false
        // Both the SDK callback and the Idle watcher below try to complete this. complete() is
        // ignored after the first success, so whichever source arrives first decides the result.
        val deferred = CompletableDeferred<GovIdSelfieResult>()
        coreSdk.startGovIdSelfie(stepUpConfig, false) { govidResult ->
            deferred.complete(govidResult)
        }

        // Once the challenge status returns to idle, stop waiting on the SDK
        stateRepo.startedStates
            .distinctUntilChanged()
            .filterIsInstance(ChallengeStatusRepo.StartedState.Idle::class)
            .onEach { deferred.complete(GovIdSelfieResult.Failure.ClientAppCanceled) }
            .launchIn(scope)

        // Suspends until the deferred is completed. If the SDK never calls back and the status
        // never reaches Idle, the wait lasts until the scope is cancelled.
        val result = deferred.await()

        // The when is used as an expression and has no else branch, so a new GovIdSelfieResult
        // case must be added here before the code compiles.
        val challengeResult = when (result) {
            GovIdSelfieResult.Success -> ChallengeResult.Success
            GovIdSelfieResult.Failure.UserCanceled -> ChallengeResult.Failure.UserCanceled
            GovIdSelfieResult.Failure.ClientAppCanceled -> ChallengeResult.Failure.ClientAppCanceled
            is GovIdSelfieResult.Failure.Unexpected -> ChallengeResult.Failure.Unexpected(result.throwable)
            // This is the only outcome that is not passed through directly. It becomes an
            // Unexpected failure whose message comes from decodeString.
            GovIdSelfieResult.Failure.RateLimitReached -> {
                // decodeString returns Unit and writes its output into slot 0, so a one-element
                // array serves as the output parameter.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    25 - TextUtils.getOffsetBefore("", 0),
                    (TextUtils.getOffsetBefore("", 0) + 23).toByte(),
                    charArrayOf(),
                    decoded
                )
                // The cast assumes decodeString stored a String in slot 0; intern() returns the
                // pooled instance of that text.
                ChallengeResult.Failure.Unexpected(
                    Exception((decoded[0] as String).intern())
                )
            }
            // Both expiry cases report Handled and also set expired, so the caller can tell them
            // apart from the other handled failures.
            GovIdSelfieResult.Failure.Handled.ExpiredPolicyProcessId,
            GovIdSelfieResult.Failure.Handled.ExpiredToken -> {
                expired = true
                ChallengeResult.Failure.Handled
            }
            // These handled failures set no flag, so onComplete receives expired as false.
            GovIdSelfieResult.Failure.Handled.FailedValidation,
            GovIdSelfieResult.Failure.Handled.InsufficientHardware,
            GovIdSelfieResult.Failure.Handled.TerminalErrorForceExit,
            GovIdSelfieResult.Failure.Handled.ExpiredReferenceId -> ChallengeResult.Failure.Handled
        }

        // Called once per request, after the result has been mapped; the flag is false unless an
        // expiry case matched.
        onComplete(challengeResult, expired)
    }

    /** The client closed the challenge: the selfie flow ends as canceled by the client app. */
    override fun close() {
        // Delegates to the SDK's finish().
        coreSdk.finish()
    }

    /**
     * Holds the shared inputs for the string decoder and its helpers; only the two functions below
     * read them.
     */
    private companion object {
        /**
         * Read by methodName as successive step amounts; it must be long enough for the positions
         * that function visits.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Nullable character grid; decodeString maps it into a fresh array on each call and leaves
         * this field unchanged.
         */
        private val decodeTable: CharArray? = charArrayOf()
        /**
         * Passed through the reflective method to produce the key that serves below as both the
         * grid width and the modulus.
         */
        private val decodeKey: Char = '\ucfcc'

        // Builds the name of a method that is looked up by reflection
        private fun methodName(start: Byte, last: Byte, seed: Int): String {
            // Byte times Int yields an Int, so the result holds last*2+1 bytes and the loop stops
            // after writing index lastIndex.
            val lastIndex = last * 2
            // Starting byte value. Each later byte is the previous value minus the next nameBytes
            // entry.
            var value = seed * 2 + 113
            val bytes = nameBytes
            // Reading starts at 4 - 2*start, so nameBytes needs at least 4 - 2*start + lastIndex
            // entries. When last is 0, the loop returns after writing one byte and never reads
            // nameBytes.
            var position = 4 - start * 2
            val result = ByteArray(lastIndex + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // Masking with 0xff keeps bytes from sign-extending, so byte -1 becomes char
                    // 255 rather than a negative code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = bytes[position]
                position++
                value += -next
            }
        }

        // Decodes an encoded string of the given length into out[0]
        private fun decodeString(length: Int, offset: Byte, data: CharArray, out: Array<Any?>) {
            // Fresh per call. Its fields carry the pair cursor and the row and column values that
            // the reflective calls receive and the branches below compare.
            val state = ICustomTabsService()
            var table = decodeTable
            if (table != null) {
                // Each table character is replaced by the result of the reflective method, so a
                // call uses the transformed grid rather than the raw one.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val code = table[index]
                    mapped[index] = try {
                        // The lookup by a lone number may return null. Only then is the longer
                        // form called, with a name from methodName and a single int parameter
                        // type; the result is cast to Method and invoked statically.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val first = 41 - TextUtils.getOffsetBefore("", 0)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val second = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1217
                            val nanos1 = SystemClock.elapsedRealtimeNanos()
                            val third = (1 - (if (nanos1 < 0L) -1 else if (nanos1 == 0L) 0 else 1)).toChar()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1453215924, false,
                                methodName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, code.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception, so rethrowing its cause surfaces
                        // the original error. The throwable itself is rethrown when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Every modulo and index below uses this key's code. A code of zero would make the %
            // operations throw ArithmeticException.
            val key: Char = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = ((Process.getThreadPriority(0) + 20) shr 6) + 41
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val second = 1218 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val third = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1453215924, false,
                        methodName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, decodeKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Sized to the requested length, so the output string has exactly length characters
            // regardless of how the pairs resolve.
            val chars = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one unpaired character that is only shifted by offset. For
            // example, length 5 gives pairedLength 4, and chars[4] comes from data[4] alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                chars[pairedLength] = data[pairedLength] - offset.toInt()
            } else {
                pairedLength = length
            }
            // Lengths 0 and 1 skip pair processing entirely.
            if (pairedLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairedLength) {
                    state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
                    // A pair of identical characters bypasses the table, and each is simply
                    // shifted down by offset.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        chars[state.ICustomTabsCallbackStub] = state.CoroutineDebuggingKt - offset.toInt()
                        chars[state.ICustomTabsCallbackStub + 1] = state.ICustomTabsCallback - offset.toInt()
                    } else {
                        // The reflective call receives state and the key code. Its Int result is
                        // compared with state.ICustomTabsService to choose one of the three index
                        // rules.
                        val position = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val first = 23 - TextUtils.indexOf("", "", 0)
                                val second = KeyEvent.getModifierMetaStateMask().toByte() + 1927
                                val third = (TextUtils.indexOf("", "", 0) + 4345).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -1009003530, false,
                                    methodName(0, 0, 3),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch the first index comes from a second reflective call,
                        // while the second is computed from state as row*key + column.
                        if (position == state.ICustomTabsService) {
                            val firstIndex = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val first = KeyEvent.normalizeMetaState(0) + 68
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val second = 1150 -
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                    val third = (41096 - TextUtils.indexOf("", "", 0)).toChar()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, third, -423821741, false,
                                        methodName(0, 0, nameBytes.size),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid position as row times width plus column. With key 5, row 2 and
                            // column 3, the index is 13.
                            val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                            chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Adding key-1 before % moves back one step with wrap-around inside
                            // 0..key-1. With key 5, column 0 becomes 4 and column 3 becomes 2.
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                            state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
                            val firstIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                            chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // The rows differ, so each character keeps its own row and takes the
                            // other character's column.
                            val firstIndex = state.a * key.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * key.code +
                                state.ICustomTabsCallbackStubProxy
                            chars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            chars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Moves forward one pair. pairedLength is even, so the cursor lands exactly on
                    // it and never reads past data.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every position is XORed with the same constant as the last step, including the
            // unpaired odd tail.
            for (index in 0 until length) {
                chars[index] = (chars[index].code xor 0x359a).toChar()
            }
            // Slot 0 receives the finished String; the caller casts and interns it.
            out[0] = String(chars)
        }
    }
}
