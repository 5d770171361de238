/*
 * Turns androidx BiometricPrompt callbacks into BiometricPromptResult values, logs each one and
 * passes it to BiometricPromptResultFlowWrapper.sendResult, once per callback. Each callback first
 * builds its log text with the companion's decode, which fills a one-slot array from a shared char
 * table and an integer key. Both the table and the key are first run through static methods
 * resolved by reflection. Companion flags choose decode's branch, and every branch writes out[0]
 * before it returns normally, which the callers' String casts rely on. All companion fields are
 * shared by every instance of the callback.
 */
package com.velberen.android.identity.signin.biometric.internal

import com.velberen.android.identity.logging.extensions.classLogger
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.biometric.BiometricPrompt

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.BiometricPromptResultFlowWrapper

import java.lang.reflect.Method

import runtime.DecodeState
import runtime.MethodResolver

/**
 * Callback for when authentication succeeds/fails. Every outcome is mapped to a [BiometricPromptResult],
 * logged and published upstream.
 *
 * @property resultFlowWrapper The wrapper responsible for publishing biometric results.
 */
internal class BiometricPromptAuthenticationCallback(
    private val resultFlowWrapper: BiometricPromptResultFlowWrapper,
    logger: IdentityLogger
) : BiometricPrompt.AuthenticationCallback() {
    /**
     * Tags log lines with this class; the constructor parameter of the same name is used only
     * here.
     */
    private val logger: ClassLogger = logger.classLogger(BiometricPromptAuthenticationCallback::class)

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // BiometricErrorUtil maps the platform error code and text to a result, and the log call
        // passes that result as a second argument.
        val error = BiometricErrorUtil.create(errorCode, errString)
        val message = arrayOfNulls<Any>(1)
        decode(ExpandableListView.getPackedPositionGroup(0L) + 127, byteArrayOf(), null, null, message)
        logger.debug((message[0] as String).intern(), error)
        // Logging runs before sendResult, so the entry is written even if publishing throws.
        resultFlowWrapper.sendResult(error)
    }

    override fun onAuthenticationSucceeded(
        authenticationResult: BiometricPrompt.AuthenticationResult
    ) {
        // A Success needs the Cipher from the CryptoObject. If the prompt was started without a
        // CryptoObject, or the object holds no cipher, the ?. chain yields null and the run block
        // reports ExceptionOccurred instead.
        val biometricPromptResult: BiometricPromptResult = authenticationResult.cryptoObject?.cipher?.let {
            BiometricPromptResult.Success(
                cipher = it
            )
        } ?: run {
            val message = arrayOfNulls<Any>(1)
            // Shifting getScrollBarSize() right by 8 drops its low eight bits, so any size under
            // 256 leaves the offset at 127.
            decode(127 - (ViewConfiguration.getScrollBarSize() shr 8), byteArrayOf(), null, null, message)
            BiometricPromptResult.Failure.ExceptionOccurred(
                exception = IllegalArgumentException((message[0] as String).intern())
            )
        }

        val minVolume = AudioTrack.getMinVolume()
        // The offset is the sign of the minimum volume plus 127: a positive value gives 128, zero
        // gives 127 and a negative value gives 126.
        val offset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127
        val message = arrayOfNulls<Any>(1)
        decode(offset, byteArrayOf(), null, null, message)
        logger.debug("${(message[0] as String).intern()}$biometricPromptResult")
        resultFlowWrapper.sendResult(biometricPromptResult)
    }

    override fun onAuthenticationFailed() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The offset is the sign of elapsedRealtime plus 126, so a positive clock gives 127 and
        // zero gives 126.
        val offset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126
        val message = arrayOfNulls<Any>(1)
        decode(offset, byteArrayOf(), null, null, message)
        logger.debug((message[0] as String).intern())
        // A sample that was read but did not match maps to one fixed failure object rather than to
        // an error result.
        resultFlowWrapper.sendResult(BiometricPromptResult.Failure.BiometricReceivedButNotRecognized)
    }

    private companion object {
        /**
         * This mutable state is shared by every decode call: the char table, the integer key, the
         * key bytes for decodeString and two flags that choose which input array decode reads.
         */
        private var encodedChars : CharArray? = charArrayOf()
        private var encodedKey : Int = 2080594250
        private var encodedKeyBytes : ByteArray = byteArrayOf()
        private var byteKeyFlag = true
        private var encodedKeyLength : Int = 144
        private var reverseFlag = true
        /**
         * Each loop in decode rewrites rotatorA or rotatorB modulo 128, so both stay within
         * 0..127.
         */
        private var rotatorA = 0
        private var rotatorB = 1

        // Decodes an obfuscated string into out[0]; the char table and key are transformed through reflectively resolved methods.
        private fun decode(offset: Int, ecb: ByteArray?, cf: IntArray?, bc: CharArray?, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = DecodeState()
            var chars = encodedChars
            if (chars != null) {
                // Each table char goes through a reflectively resolved static method that takes an
                // Int. The results fill a new array, so encodedChars itself is never changed here.
                val cb = CharArray(chars.size)
                var ab = 0
                while (ab < chars.size) {
                    val c = chars[ab]
                    val c0 = try {
                        // A cached Method is tried first, and resolveMethod runs only when that
                        // lookup returns null.
                        var method = MethodResolver.cachedMethod(1692488487)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodResolver.resolveMethod(
                                18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (TextUtils.getOffsetAfter("", 0) + 64253).toChar(),
                                1974 - KeyEvent.getDeadChar(0, 0),
                                -245092910,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (th: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause lets the original
                        // exception reach the caller, and the wrapper itself is thrown when there
                        // is no cause.
                        throw th.cause ?: th
                    }
                    cb[ab] = c0
                    ab++
                    val i2 = rotatorA + 115
                    rotatorB = i2 % 128
                    val i3 = i2 % 2
                }
                val i2 = rotatorB + 89
                rotatorA = i2 % 128
                val i3 = i2 % 2
                chars = cb
            }
            val i4 = encodedKey
            // The integer key is transformed in the same way, and its result, dbin, is subtracted
            // from the code of every table char read below.
            val dbin = try {
                var method = MethodResolver.cachedMethod(822141630)
                if (method == null) {
                    method = MethodResolver.resolveMethod(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 34,
                        TextUtils.indexOf("", "", 0).toChar(),
                        1838 - KeyEvent.getDeadChar(0, 0),
                        -1534747573,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, i4) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The branches are tried in order: byteKeyFlag first, then reverseFlag, then the
            // IntArray path. The array that the chosen branch reads must be non-null, because each
            // one is read with !!.
            if (byteKeyFlag) {
                state.length = ecb!!.size
                val cb = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val i2 = rotatorB + 27
                    rotatorA = i2 % 128
                    val i3 = i2 % 2
                    // Input is read from the end: with three elements, cb[0] comes from element 2
                    // and cb[2] from element 0. The element plus offset gives the index into the
                    // table.
                    cb[state.index] = (chars!![ecb[state.length - 1 - state.index] + offset].code - dbin).toChar()
                    try {
                        var method = MethodResolver.cachedMethod(26935733)
                        if (method == null) {
                            method = MethodResolver.resolveMethod(
                                android.os.Process.getGidForName("") + 43,
                                View.MeasureSpec.getSize(0).toChar(),
                                View.resolveSize(0, 0) + 156,
                                -1809940672,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                out[0] = String(cb)
                return
            }
            if (reverseFlag) {
                state.length = bc!!.size
                val cb = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // This is the same reversed walk, but the table index is the input char's code
                    // minus offset instead of plus.
                    cb[state.index] = (chars!![bc[state.length - 1 - state.index].code - offset].code - dbin).toChar()
                    try {
                        var method = MethodResolver.cachedMethod(26935733)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodResolver.resolveMethod(
                                42 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 155,
                                -1809940672,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                out[0] = String(cb)
                return
            }
            // Only this last branch advances the index itself, through next, without a reflective
            // call.
            var next = 0
            state.length = cf!!.size
            val cb = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                val i2 = rotatorB + 83
                rotatorA = i2 % 128
                val i3 = i2 % 2
                // Here the table index is the int element minus offset, again read from the end of
                // cf.
                cb[state.index] = (chars!![cf[state.length - 1 - state.index] - offset].code - dbin).toChar()
                next = state.index + 1
            }
            out[0] = String(cb)
        }

        // Builds the name of a reflectively resolved method from encodedKeyBytes.
        private fun decodeString(i: Int, j: Int, k: Int): String {
            // The read position starts at byte 4 and moves four further per k, and the starting
            // value drops by four per j. Each later output byte is the previous value minus the
            // next source byte.
            var index = k * 4 + 4
            var value = 116 - j * 4
            val source = encodedKeyBytes
            val count = i * 4
            // The output holds 1 - 4i bytes: i = 0 gives one byte and i = -1 gives five. With i =
            // 0 the loop returns on its first pass without reading source.
            val bArray = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                bArray[position] = value.toByte()
                if (position == last) {
                    // This constructor sets the high byte of every char to zero, so each char
                    // equals the unsigned value of its byte.
                    return java.lang.String(bArray, 0).toString()
                }
                val step = source[index]
                index++
                value -= step
            }
        }
    }
}
