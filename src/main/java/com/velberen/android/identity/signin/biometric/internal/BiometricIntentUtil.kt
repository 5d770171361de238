/*
 * Builds an Intent whose action depends on the SDK level and hardware type, adding the
 * BIOMETRIC_STRONG authenticator extra only when that action equals one other decoded action.
 * Every action and extra-key string is produced at runtime by decode. decode offsets each char by
 * a base and passes it through a reflectively obtained method together with KEY. It then
 * optionally rotates and reverses the chars. Method handles come from
 * MediaBrowserCompat.CoroutineDebuggingKt by number, or are built from a name that lookupName
 * produces when that lookup returns null.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.biometric.BiometricManager

import com.velberen.android.identity.signin.biometric.BiometricHardware

import java.lang.reflect.Method

import decoder.DecoderState
import o.MediaBrowserCompat

/**
 * Internal utility class that builds the biometric intent.
 *
 * The intent action is chosen from:
 * - The Android SDK level.
 * - The available biometric hardware type.
 *
 * @property sdkLevel The integer representation of the current Android SDK level (e.g., Build.VERSION.SDK_INT).
 * @property hardware The available biometric hardware capabilities.
 */
internal class BiometricIntentUtil(
    private val sdkLevel: Int,
    private val hardware: BiometricHardware
) {

    /**
     * SDK R (30) and above take the first branch whatever the hardware; below R, SDK 28 or 29 with
     * fingerprint-only hardware take the second; anything else, e.g. SDK 27, or SDK 29 with other
     * hardware, takes the third.
     */
    private fun enrollAction(): String = if (sdkLevel >= Build.VERSION_CODES.R) {
        // Interning makes equal results share one String instance, though buildIntent's == still
        // compares content.
        decode(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8,
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 33,
            false,
            TextUtils.indexOf("", "") + 209
        ).intern()
    } else {
        if (sdkLevel in 28 until 30
            && hardware == BiometricHardware.Available.FingerprintOnly
        ) {
            decode(
                View.getDefaultSize(0, 0) + 24,
                charArrayOf(),
                35 - ExpandableListView.getPackedPositionGroup(0L),
                true,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 209
            ).intern()
        } else {
            // The thread CPU-time reading only feeds a sign comparison yielding -1, 0 or 1 for the
            // length argument.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decode(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 21,
                charArrayOf(),
                35 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                true,
                KeyEvent.getDeadChar(0, 0) + 211
            ).intern()
        }
    }

    /**
     * Returns a new Intent on each call, so callers may modify it freely.
     */
    fun buildIntent(): Intent {
        val action = enrollAction()
        val intent = Intent(action)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val minVolume = AudioTrack.getMinVolume()
        // Each argument combines a constant with a platform call or a sign comparison reduced to
        // -1, 0 or 1.
        val matchingAction = decode(
            7 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            charArrayOf(),
            ImageFormat.getBitsPerPixel(0) + 34,
            false,
            209 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        ).intern()
        // Only this action receives the authenticator type extra
        if (action == matchingAction) {
            val extraKey = decode(
                46 - Color.green(0),
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) + 55,
                true,
                207 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ).intern()
            // The value is the same BIOMETRIC_STRONG flag that
            // BiometricManagerWrapperImpl.canAuthenticateStrong queries.
            intent.putExtra(extraKey, BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        return intent
    }

    private companion object {
        /**
         * lookupName reads its per-char subtrahends from this table, starting at index s1 + 5.
         */
        private val LOOKUP_BYTES = byteArrayOf()
        /**
         * Passed unchanged as the second int argument to the per-char method in decode.
         */
        private const val KEY = 1474948406

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by its target in
                // InvocationTargetException, so taking the cause lets the target's own exception
                // leave decode.
                throw e.cause ?: e
            }

        /**
         * Rebuilds an encoded string: shifts each char by [base], maps it through a looked-up
         * method, then optionally rotates it by [rotation] and reverses it.
         */
        private fun decode(rotation: Int, data: CharArray, length: Int, reverse: Boolean, base: Int): String {
            // DecoderState carries the index, the current input char and the rotation, and is
            // handed as both arguments to the second reflective method.
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body advances state.index except possibly the reflective call
            // at its end, which receives state.
            while (state.index < length) {
                state.current = data[state.index]
                // The base offset comes first, e.g. code 5 with base 209 gives 214, before the
                // keyed method maps it.
                chars[state.index] = (base + state.current.code).toChar()
                val index = state.index
                val encoded = chars[index]
                val decoded = unwrapping {
                    // When this numbered lookup returns null, a handle is built from a lookupName
                    // result and parameter types (int, int), then invoked statically with the char
                    // code and KEY.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val b: Byte = 0
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 68,
                            TextUtils.indexOf("", '0') + 1151,
                            (Process.getGidForName("") + 41097).toChar(),
                            -107704919,
                            false,
                            lookupName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, KEY) as Char
                }
                // The keyed result overwrites the offset char at the same index.
                chars[index] = decoded
                unwrapping {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 33,
                            TextUtils.indexOf("", "", 0, 0) + 2064,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 20750).toChar(),
                            -108810886,
                            false,
                            lookupName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab;
            // rotation must not exceed length, or arraycopy gets a negative position; zero or less
            // skips it.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses into a fresh array, e.g. cdeab becomes baedc; again only the reflective
            // call can advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    unwrapping {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0') + 34,
                                2064 - (ViewConfiguration.getTapTimeout() shr 16),
                                (20750 - MotionEvent.axisFromString("")).toChar(),
                                -108810886,
                                false,
                                lookupName(b, b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            // Rotation is applied before reversal, so it acts on the unreversed chars.
            return String(chars)
        }

        /**
         * Returns s * 2 + 1 chars. The first is b * 2 + 112, and each later one is the previous
         * value minus the next table entry. With s = 0, as every caller here passes, it returns
         * after one value without reading LOOKUP_BYTES.
         */
        private fun lookupName(b: Byte, s: Short, s1: Short): String {
            val count = s * 2
            var offset = s1 + 4
            var value = b * 2 + 112
            val source = LOOKUP_BYTES
            val out = ByteArray(count + 1)
            var index = 0
            while (true) {
                // Values are truncated to a byte and later masked with 0xff, so each char lies in
                // 0..255.
                out[index] = value.toByte()
                offset++
                if (index == count) {
                    // Same as String(byte[], hibyte = 0)
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = source[offset]
                index++
                value += -next
            }
        }
    }
}
