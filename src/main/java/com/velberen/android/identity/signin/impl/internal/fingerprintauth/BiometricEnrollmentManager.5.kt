/*
 * Starts biometric enrollment for a tag and keeps the static helpers that enrollment relies on.
 * startBiometricEnrollment checks the hardware first. When it is unavailable, it reports a decoded
 * title and message to the error handler. Otherwise it marks the enrollment and keeps one
 * unlimited result channel per tag in the shared map. It then builds the enrollment UI, registers
 * lifecycle cleanup and launches continueEnrollment in the injected scope. Most methods forward
 * their arguments to invokeDispatch as an argument array plus a fixed code/offset pair, and most
 * also step the shared branchState/branchSeed counters held in the companion object.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.cleanupScope
import com.velberen.android.identity.internal.UseCaseRepo
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import decoding.DecodeState
import decoding.MethodCache
import kotlin.coroutines.CoroutineContext

// This part of BiometricEnrollmentManager starts enrollment, forwards biometric prompt results
// and reflectively decodes strings.
// Members used here but declared in other parts:
//   private fun dispatchBridge(args: Array<Any?>): Any?
//   fun invokeDispatch(args: Array<Any?>, code: Int, offset: Int, salt: Int): Any?
//   private fun reportPromptResult(result: BiometricPromptResult, delegate: BiometricAnalyticDelegate): Unit
//   private fun reportEnrollmentResult(result: BiometricEnrollmentResult, delegate: BiometricAnalyticDelegate)
//   private fun getHardware(): BiometricHardware
//   private fun routeCall(args: Array<Any?>): Any?
//   private fun forwardPromptResult(result: BiometricPromptResult, delegate: BiometricAnalyticDelegate): Unit
//   private fun notifyDelegate(delegate: BiometricAnalyticDelegate): Unit
//   private fun handlePromptResult(result: BiometricPromptResult, tag: String)
//   fun getEnrollmentUi(): BiometricEnrollmentUi
//   fun getNoRegisteredConfig(manager: BiometricEnrollmentManager): NoRegisteredBiometricConfig
//   fun runDelegateCallback(delegate: BiometricAnalyticDelegate): Unit
//   private fun lookupName(value: Int, length: Short, offset: Int): String
//   abstract class Intention
class BiometricEnrollmentManager(
    private val scope: CoroutineScope,
    private val biometricSdk: BiometricSdk,
    private val errorHandler: ErrorHandler,
    private val enrollmentUseCase: FingerprintAuthEnrollmentUseCase,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val profileManager: PersistedProfileManager,
    private val activityContext: Context,
    private val analyticDelegateFactory: BiometricAnalyticDelegateFactory,
    private val useCaseRepo: UseCaseRepo,
    private val useCaseEventsHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    private val biometricEnrollmentResultFlowMap: MutableMap<String, Channel<BiometricEnrollmentResult>>,
    private val channel: SendChannel<Intention>,
) : CoroutineScope {
    /**
     * Holds the enrollment UI built by the latest startBiometricEnrollment call; it stays null
     * until the first successful start and is replaced on each later one.
     */
    private var enrollmentUi: BiometricEnrollmentUi? = null
    private var analyticDelegate: BiometricAnalyticDelegate? = null

    /**
     * Returns the injected scope's context, so every launch in this class runs in that scope and
     * is cancelled together with it.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val seedParity = 2 % 2
            // Counters are reduced modulo 128, for example branchState 100 gives counter 169 and
            // branchSeed 41.
            val counter = branchState + 69
            branchSeed = counter % 128
            val counterParity = counter % 2
            val context = scope.coroutineContext
            val exitCounter = branchSeed + 37
            branchState = exitCounter % 128
            if (exitCounter % 2 != 0) {
                val division = 8 / 0
            }
            return context
        }

    /**
     * Reports an error when biometric hardware is not available. Otherwise prepares the result
     * channel and the enrollment UI for [tag] and launches the enrollment.
     */
    fun startBiometricEnrollment(
        activity: FragmentActivity,
        referenceId: String,
        offline: Boolean,
        tag: String,
        shouldESEKKeyRegistered: Boolean,
    ) {
        val seedParity = 2 % 2
        val repoArgs = arrayOfNulls<Any>(2)
        val repo = useCaseRepo
        repoArgs[0] = repo
        repoArgs[1] = referenceId
        // Runs before the hardware check, so the repository dispatch with the reference id happens
        // even when enrollment is then refused; the salt is the repository's identity hash.
        UseCaseRepo.dispatch(repoArgs, -215980127, 215980127, System.identityHashCode(repo))
        // Any hardware state other than Available takes the error path and returns before a
        // channel, UI or coroutine is created.
        if (getHardware() !is BiometricHardware.Available) {
            val handler = errorHandler
            // The sign of this fraction (-1, 0 or 1) becomes the offset passed to decode for the
            // title.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val titleInput = charArrayOf()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            // The sign of the process CPU time is added to 63344, so a positive CPU time gives the
            // key char 63345.
            val titleKey = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 63344).toChar()
            val titleTable = charArrayOf()
            val titleKeys = charArrayOf()
            val titleOut = arrayOfNulls<Any>(1)
            // decode writes its string into titleOut[0], which the next line casts and interns.
            decode(fractionSign, titleInput, titleKey, titleTable, titleKeys, titleOut)
            val title = (titleOut[0] as String).intern()
            val measuredSize = View.MeasureSpec.getSize(0)
            val messageInput = charArrayOf()
            // Shifting the key repeat delay right by 16 bits leaves 0 for any delay below 65536
            // ms.
            val messageKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val messageTable = charArrayOf()
            val messageKeys = charArrayOf()
            val messageOut = arrayOfNulls<Any>(1)
            decode(measuredSize, messageInput, messageKey, messageTable, messageKeys, messageOut)
            // The error handler receives both decoded strings, and the method returns without
            // starting enrollment.
            handler.report(title, message = (messageOut[0] as String).intern())
            val failureCounter = branchSeed + 111
            branchState = failureCounter % 128
            val failureParity = failureCounter % 2
            return
        }
        val counter = branchState + 121
        branchSeed = counter % 128
        val counterParity = counter % 2
        // Uses the same code/offset pair as markEnrollment with inProgress set to false, so it
        // acts like markEnrollment(false, referenceId).
        invokeDispatch(
            arrayOf<Any?>(this, false, referenceId),
            494507734,
            -494507732,
            System.identityHashCode(this)
        )

        // Initialize the result channel for this enrollment when we create it for the first time
        if (!biometricEnrollmentResultFlowMap.containsKey(tag)) {
            // Counters advance only when a new channel is created for the tag.
            val channelCounter = branchSeed + 123
            branchState = channelCounter % 128
            // UNLIMITED capacity means sending a result never suspends; a tag that already has a
            // channel keeps it, so repeated enrollments with one tag share the same channel.
            biometricEnrollmentResultFlowMap[tag] = Channel(Channel.UNLIMITED)
        }

        // Initialize UI
        val sdk = biometricSdk
        // The config is built lazily, only when the UI invokes this lambda, and it goes through
        // createNoRegisteredConfig with this manager.
        val noRegisteredConfig = { createNoRegisteredConfig(this) }
        val handler = errorHandler
        // Each call builds a new UI for the given activity and tag and overwrites any previous
        // one.
        enrollmentUi = BiometricEnrollmentUiImpl(activity, sdk, noRegisteredConfig, handler, tag)

        // Cleanup is tied to the activity's lifecycle scope, not to the injected scope, and it
        // calls onLifecycleEnded with this manager and the tag.
        activity.lifecycleScope.cleanupScope().register { onLifecycleEnded(this, tag) }

        // This coroutine runs in the injected scope, so continueEnrollment runs after this method
        // returns and is not bound to the activity's lifecycle.
        launch {
            continueEnrollment(shouldESEKKeyRegistered, tag)
        }
    }

    /**
     * Forwards the in-progress flag and reference id together with this manager to invokeDispatch,
     * using the identity hash of this instance as the salt.
     */
    private fun markEnrollment(inProgress: Boolean, referenceId: String) {
        invokeDispatch(
            arrayOf<Any?>(this, inProgress, referenceId),
            494507734,
            -494507732,
            System.identityHashCode(this)
        )
    }

    /**
     * Hands the result and its tag to invokeDispatch under their own code/offset pair.
     */
    private fun deliverEnrollmentResult(result: BiometricEnrollmentResult, tag: String) {
        invokeDispatch(arrayOf<Any?>(this, result, tag), 1328093009, -1328093004, System.identityHashCode(this))
    }

    /**
     * Every field here is static, so all manager instances share and overwrite the same counters
     * and decode fields.
     */
    companion object {
        private var decodeSeed = 0
        private var decodeState = 0
        private var branchState = 0
        private var branchSeed = 0
        /**
         * decodeKey, decodeMask and decodeChar are each mixed into every char that decode
         * produces.
         */
        private var decodeKey = 0L
        private var decodeMask = 0
        private var decodeChar = '\u0000'

        /**
         * Passes the result and attempt number to the delegate's onPromptResult and updates the
         * branch counters around that call.
         */
        private fun forwardResult(
            result: BiometricPromptResult,
            attempt: Int,
            delegate: BiometricAnalyticDelegate,
        ): Unit {
            val seedParity = 2 % 2
            val counter = branchSeed + 105
            branchState = counter % 128
            val counterParity = counter % 2
            delegate.onPromptResult(result, attempt)
            val unit = Unit
            val exitCounter = branchSeed + 25
            branchState = exitCounter % 128
            val exitParity = exitCounter % 2
            return unit
        }

        /**
         * Same delegation to onPromptResult as forwardResult, with different counter increments.
         */
        private fun relayResult(
            result: BiometricPromptResult,
            attempt: Int,
            delegate: BiometricAnalyticDelegate,
        ): Unit {
            val seedParity = 2 % 2
            val counter = branchSeed + 73
            branchState = counter % 128
            val counterParity = counter % 2
            delegate.onPromptResult(result, attempt)
            val unit = Unit
            val exitCounter = branchSeed + 69
            branchState = exitCounter % 128
            if (exitCounter % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }

        /**
         * Works on copies of keys and table, so the caller's arrays are never changed. The seed
         * key is XORed into the first key and the offset is added to table slot 2. For each input
         * char, reflective methods take indices and the next state value from state, and the work
         * arrays are updated. The key at keyIndex is then XORed with the input char and the static
         * decode fields. The finished string goes into out[0]. keys needs at least four chars and
         * table at least three, or indexing throws.
         */
        private fun decode(
            offset: Int,
            input: CharArray,
            seedKey: Char,
            table: CharArray,
            keys: CharArray,
            out: Array<Any?>,
        ) {
            val seedParity = 2 % 2
            val state = DecodeState()
            val keysLength = keys.size
            val workKeys = CharArray(keysLength)
            val tableLength = table.size
            val workTable = CharArray(tableLength)
            System.arraycopy(keys, 0, workKeys, 0, keysLength)
            System.arraycopy(table, 0, workTable, 0, tableLength)
            workKeys[0] = (workKeys[0].code xor seedKey.code).toChar()
            workTable[2] = workTable[2] + offset
            val inputLength = input.size
            val output = CharArray(inputLength)
            state.index = 0
            val counter = decodeSeed + 87
            decodeState = counter % 128
            val counterParity = counter % 2
            while (state.index < inputLength) {
                val loopCounter = decodeSeed + 121
                decodeState = loopCounter % 128
                val loopParity = loopCounter % 2
                var tableIndex = 0
                var keyIndex = 0
                try {
                    // Each reflective method is looked up by id in MethodCache and loaded only on
                    // a miss, so later iterations and calls reuse the cached Method.
                    var indexMethod = MethodCache.find(-753666793)
                    if (indexMethod == null) {
                        indexMethod = MethodCache.load(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16,
                            TextUtils.indexOf("", "", 0) + 2247,
                            (59293 - Color.alpha(0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Invoked statically (null receiver) with the shared DecodeState; the boxed
                    // result is the index into workTable.
                    tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    var keyMethod = MethodCache.find(-1634654498)
                    if (keyMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val lookupLength = 15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val lookupOffset = 596 - ImageFormat.getBitsPerPixel(0)
                        val lookupKey = (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        keyMethod = MethodCache.load(
                            lookupLength,
                            lookupOffset,
                            lookupKey,
                            2052617870,
                            false,
                            lookupName(zero.toInt(), two.toShort(), (two - 2).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (keyMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key chosen by index modulo 4, multiplied by 32718, is passed to the step
                // method with state and the current table char, which advances state.
                val mixed = workKeys[state.index % 4].code * 32718
                val tableChar = workTable[tableIndex]
                try {
                    val stepArgs = arrayOfNulls<Any>(3)
                    stepArgs[2] = tableChar.code
                    stepArgs[1] = mixed
                    stepArgs[0] = state
                    var stepMethod = MethodCache.find(2027879510)
                    if (stepMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val lookupLength = 20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val lookupOffset = 800 - ImageFormat.getBitsPerPixel(0)
                        val lookupKey = Color.red(0).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        stepMethod = MethodCache.load(
                            lookupLength,
                            lookupOffset,
                            lookupKey,
                            -1676170234,
                            false,
                            lookupName(zero.toInt(), one.toShort(), (one - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key at keyIndex, multiplied by 32718, is combined by the mix method with the
                // table char to produce the replacement char.
                val mixedKey = workKeys[keyIndex].code * 32718
                val nextChar = workTable[tableIndex]
                var replacement = '\u0000'
                try {
                    val mixArgs = arrayOfNulls<Any>(2)
                    mixArgs[1] = nextChar.code
                    mixArgs[0] = mixedKey
                    var mixMethod = MethodCache.find(-1971348590)
                    if (mixMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val lookupLength =
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 42
                        val lookupOffset = 1258 - ImageFormat.getBitsPerPixel(0)
                        val lookupKey = (View.combineMeasuredStates(0, 0) + 16855).toChar()
                        val zero: Byte = 0
                        val same = zero
                        mixMethod = MethodCache.load(
                            lookupLength,
                            lookupOffset,
                            lookupKey,
                            1857473474,
                            false,
                            lookupName(zero.toInt(), same.toShort(), same.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    replacement = (mixMethod as Method).invoke(null, *mixArgs) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both writes change the arrays seen by later iterations, and the key written here
                // is the one read just below for the output char.
                workTable[keyIndex] = replacement
                workKeys[keyIndex] = state.value
                val position = state.index
                val inputChar = input[state.index]
                // The key char is XORed with the input char and with each static decode field,
                // each of which is first XORed with the same 64-bit constant. The long result is
                // then cut to a 16-bit char.
                output[position] = ((workKeys[keyIndex].code xor inputChar.code).toLong()
                        xor (decodeKey xor 0xe14dfb12e767baa0uL.toLong())
                        xor (decodeMask.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                        xor (decodeChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The loop ends when the index reaches the input length, so empty input yields an
                // empty string without any reflective call.
                state.index++
            }
            out[0] = String(output)
        }

        /**
         * Unpacks a result and a delegate from the argument array; wrong element types fail with
         * ClassCastException at these casts.
         */
        private fun reportPromptResultBridge(args: Array<Any?>): Any? {
            val result = args[0] as BiometricPromptResult
            val delegate = args[1] as BiometricAnalyticDelegate
            val seedParity = 2 % 2
            val counter = branchSeed + 89
            branchState = counter % 128
            if (counter % 2 != 0) {
                reportPromptResult(result, delegate)
                throw NullPointerException()
            }
            return reportPromptResult(result, delegate)
        }

        /**
         * Repacks the manager and tag, checking their types, and dispatches with the same
         * code/offset pair as onLifecycleEnded, salted with the current time truncated to Int.
         */
        private fun onLifecycleEndedBridge(args: Array<Any?>): Any? {
            val forwarded = arrayOf<Any?>(args[0] as BiometricEnrollmentManager, args[1] as String)
            val seedParity = 2 % 2
            val counter = branchState + 37
            branchSeed = counter % 128
            val counterParity = counter % 2
            val unit = invokeDispatch(forwarded, -1055399475, 1055399476, System.currentTimeMillis().toInt()) as Unit?
            val exitCounter = branchState + 85
            branchSeed = exitCounter % 128
            val exitParity = exitCounter % 2
            return unit
        }

        /**
         * Runs when the activity's cleanup scope fires, passing the manager and tag to
         * invokeDispatch and casting the result to Unit.
         */
        private fun onLifecycleEnded(manager: BiometricEnrollmentManager, tag: String): Unit {
            return invokeDispatch(
                arrayOf<Any?>(manager, tag),
                -1055399475,
                1055399476,
                System.currentTimeMillis().toInt()
            ) as Unit
        }

        /**
         * Builds the config that the enrollment UI's lambda requests; the dispatch result is cast
         * to NoRegisteredBiometricConfig.
         */
        private fun createNoRegisteredConfig(manager: BiometricEnrollmentManager): NoRegisteredBiometricConfig {
            return invokeDispatch(
                arrayOf<Any?>(manager),
                -1566914743,
                1566914749,
                System.currentTimeMillis().toInt()
            ) as NoRegisteredBiometricConfig
        }

        /**
         * Static entry point that hands the manager, delegate and callback to invokeDispatch and
         * ignores its return value.
         */
        @JvmStatic
        fun sendMessage(
            manager: BiometricEnrollmentManager,
            delegate: BiometricAnalyticDelegate,
            function: (Any?) -> Unit,
        ) {
            invokeDispatch(
                arrayOf<Any?>(manager, delegate, function),
                -1976263467,
                1976263477,
                System.currentTimeMillis().toInt()
            )
        }

        /**
         * Returns the profile manager obtained through invokeDispatch; a result of another type
         * fails the cast.
         */
        @JvmStatic
        fun getProfileManager(manager: BiometricEnrollmentManager): PersistedProfileManager {
            return invokeDispatch(
                arrayOf<Any?>(manager),
                -1074645474,
                1074645481,
                System.currentTimeMillis().toInt()
            ) as PersistedProfileManager
        }

        /**
         * Static counterpart of createNoRegisteredConfig with its own code/offset pair; the result
         * is cast the same way.
         */
        @JvmStatic
        fun getNoRegisteredBiometricConfig(manager: BiometricEnrollmentManager): NoRegisteredBiometricConfig {
            return invokeDispatch(
                arrayOf<Any?>(manager),
                231135764,
                -231135760,
                System.currentTimeMillis().toInt()
            ) as NoRegisteredBiometricConfig
        }
    }
}
