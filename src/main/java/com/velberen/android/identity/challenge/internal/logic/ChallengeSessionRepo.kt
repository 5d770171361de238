/*
 * Keeps one challenge session inside a coroutine actor, which owns all mutable state so that no
 * locking is used. When it starts, the actor awaits the session, start parameter and device info
 * providers, picks the endpoint type from a feature flag and builds the initial ChallengeSession.
 * It then handles queued intentions one at a time, in the order they were sent. getSession sends a
 * Get that carries a deferred and awaits it, while the two update methods send intentions that
 * replace the session with a modified copy. A companion decode routine builds the debug message
 * text at run time.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.features.SmartStepUpFeatures
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.actor
import protection.DecoderState
import protection.MethodCache
import java.lang.reflect.Method

/**
 * Delegates CoroutineScope to the given scope, and the actor below is launched in that same scope,
 * so its lifetime follows that scope's cancellation.
 */
internal class ChallengeSessionRepo(
    private val scope: CoroutineScope,
    private val sessionId: String,
    private val startParamsProvider: suspend () -> StartChallengeParams,
    private val sessionProvider: suspend () -> IdentitySession,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val onTransactionUpdate: (String) -> Unit,
    private val featureRegistry: IdentityFeatureRegistry,
    logger: IdentityLogger
) : CoroutineScope by scope {

    // === Resources access ===

    private val classLogger = logger.classLogger(ChallengeSessionRepo::class)
    private val labelLogger = logger.labelLogger(ChallengeSessionRepo::class)

    // === State ===

    private val intentions = scope.actor<Intention> {
        // Init
        val identitySession = sessionProvider()
        // Start parameters are fetched inside the actor body, so any intention sent before setup
        // finishes waits at send until the actor starts receiving.
        val startParams = startParamsProvider()

        // The flag is read once at startup, so later changes to the feature do not switch the
        // endpoint for this session.
        val shouldUseSmartStepUpFlow = featureRegistry.isFeatureEnabled(SmartStepUpFeatures.smartStepUpEndpoint)
        val typeToUse =
            if (shouldUseSmartStepUpFlow) ChallengeEndpointType.SmartStepUp else ChallengeEndpointType.Legacy

        // session is only read and reassigned inside this actor coroutine, which is what lets it
        // be a plain var.
        var session = ChallengeSession(
            challengeId = sessionId,
            requestedMethods = startParams.methods,
            authenticatorParams = startParams.authenticatorParams,
            eventName = startParams.useCaseName,
            processId = startParams.useCaseId,
            servicingPlatformCode = startParams.useCaseSource,
            universalDeviceIdentifier = deviceInfoProvider().deviceName,
            transactionInfo = null,
            clientContextName = startParams.contextType,
            clientContextData = startParams.contextId,
            additionalHeaders = startParams.additionalParams,
            additionalReferenceIds = startParams.metadata,
            endpointType = typeToUse,
            acrInfo = startParams.acrInfo
        )

        // Serve
        for (intention in channel) {
            // Every intention is logged before it is handled, Get included.
            labelLogger.log(intention)
            when (intention) {
                is Intention.Get -> {
                    // Completes with the session as it stands after all earlier intentions; for
                    // example, an update followed by a Get from the same caller returns the
                    // updated transactionInfo.
                    intention.deferred.complete(session)
                }
                is Intention.UpdateTransactionInfo -> {
                    // The callback fires only for non-null values, but the copy below also stores
                    // null, so null clears the stored info without a callback.
                    intention.transactionInfo?.let { onTransactionUpdate(it) }
                    session = session.copy(transactionInfo = intention.transactionInfo)
                }
                is Intention.UpdatePolicyProcessId -> {
                    // A null process id is stored as given and clears any earlier value.
                    session = session.copy(policyProcessId = intention.processId)
                }
            }
        }
    }

    // === Methods ===

    suspend fun getSession(): ChallengeSession {
        // Logs a message whose text is produced by decode at run time, together with the session
        // id.
        classLogger.debug(
            decode(
                5 - MotionEvent.axisFromString(""),
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 33,
                true,
                View.MeasureSpec.getMode(0) + 273
            ).intern(),
            sessionId
        )
        // The deferred is created together with the Get, so the caller suspends first on send
        // until the actor takes the message, then on await until the actor completes it.
        return Intention.Get().let {
            intentions.send(it)
            it.deferred.await()
        }
    }

    /**
     * Returns once the actor has received the intention, and the copy is applied before the actor
     * handles any later intention.
     */
    suspend fun updateTransactionInfo(transactionInfo: String?) =
        intentions.send(Intention.UpdateTransactionInfo(transactionInfo))

    suspend fun updatePolicyProcessId(processId: String?) =
        intentions.send(Intention.UpdatePolicyProcessId(processId))

    // === Intentions ===

    sealed class Intention {
        // Each Get creates a fresh deferred by default, so concurrent callers each await their own
        // result.
        class Get(val deferred: CompletableDeferred<ChallengeSession> = CompletableDeferred()): Intention()
        class UpdateTransactionInfo(val transactionInfo: String?): Intention()
        class UpdatePolicyProcessId(val processId: String?): Intention()
    }

    // === String decoding ===

    private companion object {
        /**
         * Passed as the second argument to every reflective call that transforms a character.
         */
        private const val CHAR_KEY = 1474948598
        private val nameBytes = byteArrayOf()

        // Restores a string literal that is stored in encoded form
        fun decode(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // Each position of encoded is shifted by offset and passed with CHAR_KEY to one
            // reflectively resolved static method, and state is then passed to a second method;
            // after the loop the array may be rotated and reversed.
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = encoded[state.index]
                chars[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val current = chars[position]
                chars[position] = unwrapped {
                    // When MethodCache.cached returns null for this id, the method is resolved
                    // from three computed values and a name built by decodeName, and it takes two
                    // int parameters.
                    val mix = MethodCache.cached(492690937) ?: run {
                        val first = Color.rgb(0, 0, 0) + 16777284
                        val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1150
                        val third = (signOf(AudioTrack.getMinVolume()) + 41096).toChar()
                        val seed = nameBytes[1]
                        MethodCache.resolve(
                            first, second, third, -107704919, false,
                            decodeName(seed.toInt(), (seed - 1).toByte().toInt(), (-seed).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (mix as Method).invoke(null, current.code, CHAR_KEY) as Char
                }
                // The loop never increments state.index itself, so the index advances only through
                // this call, which receives state.
                unwrapped {
                    val step = MethodCache.cached(491453738) ?: run {
                        val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 33
                        val second = 2064 - View.combineMeasuredStates(0, 0)
                        val third = (signOf(ViewConfiguration.getScrollFriction()) + 20750).toChar()
                        val seed = nameBytes[1]
                        val start = (seed - 1).toByte()
                        MethodCache.resolve(
                            first, second, third, -108810886, false,
                            decodeName(start.toInt(), start.toInt(), (-seed).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                }
            }
            // Moves the first rotation characters to the end: with length 5 and rotation 2, abcde
            // becomes cdeab. rotation must stay within length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses the result into a new array, and state.index is reset so that the same step
            // call can advance it here as well.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    unwrapped {
                        val step = MethodCache.cached(491453738) ?: run {
                            val first = 33 - View.combineMeasuredStates(0, 0)
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 2064
                            val third = (20752 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                            val seed = nameBytes[1]
                            val start = (seed - 1).toByte()
                            MethodCache.resolve(
                                first, second, third, -108810886, false,
                                decodeName(start.toInt(), start.toInt(), (-seed).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds a reflective member name from the stored name bytes
        private fun decodeName(start: Int, count: Int, seed: Byte): String {
            // Produces count * 3 + 1 bytes; for example, count 2 gives 7. The first byte is 114 -
            // start * 2, and each later byte adds nameBytes at an index that starts at seed + 5
            // and rises by one, wrapping on conversion to a byte.
            val length = count * 3 + 1
            var index = seed + 4
            var value = 114 - start * 2
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += bytes.let { nameBytes[index] }
            }
        }

        /**
         * NaN fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Reflection failures are reported with their underlying cause
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error, and an exception without a
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }
    }
}
