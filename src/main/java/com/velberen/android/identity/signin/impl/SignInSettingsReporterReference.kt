/*
 * Adapts a SignInIdentityAnalyticsReporter into a two-argument function over a sign-in settings
 * intention and state, so callers can hold it as a plain Kotlin function type. Calling invoke goes
 * through report, which casts the bound receiver back to the reporter and calls reportIntention
 * with the same two arguments. The reference's name and signature strings are built at
 * construction time by decodeSignature. decodeSignature runs each input character through
 * reflectively obtained methods and then copies the results into a string. Counters in the
 * companion are plain mutable fields with no synchronization, written on every call.
 */
package com.velberen.android.identity.signin.impl

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporter
import com.velberen.android.identity.signin.impl.ui.signinsettings.SignInSettingsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Bound function reference that forwards sign-in settings intentions and states to the analytics reporter.
 */
internal class SignInSettingsReporterReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        SignInIdentityAnalyticsReporter::class.java,
        decodeSignature(Gravity.getAbsoluteGravity(0, 0) + 59659, charArrayOf()),
        decodeSignature(65027 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()),
        0
    ),
    (SignInSettingsViewModel.Intention, SignInSettingsViewModel.State) -> Unit {
    /**
     * Holds state shared by every instance and every call: the key and counters used by the string
     * routines and by invoke and report.
     */
    companion object {
        /**
         * Mixed into every reflected per-character value; it is a var, but nothing here reassigns
         * it, so each decode uses the same key.
         */
        private var keyMask: Long = 3202177945778797227L
        private val blockLength: Int = 50
        /**
         * sideCounter and recordIndex are written alternately by invoke and report; each write is
         * taken modulo 128, so both stay within 0..127.
         */
        private var sideCounter: Int = 0
        private var lastCounter: Int = 0
        /**
         * Only read, as the base of the loop step in decodeString; with its initial 1, the first
         * loop computes 6 and the second 70.
         */
        private var counterStep: Int = 1
        private var recordIndex: Int = 1
        /**
         * Source bytes for decryptChunk, read only when its loop runs past the first byte.
         */
        private val encodedData: ByteArray = byteArrayOf()

        /**
         * Wraps the out-parameter form of decodeString: passes a one-slot array, reads slot 0 back
         * as a String and interns it, so equal results share one instance.
         */
        private fun decodeSignature(key: Int, encoded: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(key, encoded, out)
            return (out[0] as String).intern()
        }

        /**
         * Works in two passes: the first turns each char into a long through a reflected method
         * plus a key transform, the second narrows each long back to a char.
         */
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            val index = RemoteActionCompatParcelizer()
            // The key is set on the index object before any reflected call, and that object is
            // passed to those calls as their second and third arguments.
            index.ArtificialStackFrames = key
            val length = encoded.size
            val result = LongArray(length)
            index.a = 0
            // The condition depends only on index.a, which this body never assigns, so progress
            // through the input rests on the reflected calls that receive index.
            while (index.a < encoded.size) {
                val step = counterStep + 5
                lastCounter = step % 128
                // The parity of step picks the key transform; with counterStep at 1, step is 6,
                // lastCounter becomes 6 and the xor branch below is taken.
                if (step % 2 != 0) {
                    // Position is captured before the reflected calls, so the value lands in the
                    // slot of the char just read even if those calls move index.a.
                    val position = index.a
                    val code = encoded[index.a]
                    val value: Long
                    try {
                        val args = arrayOf<Any?>(code.code, index, index)
                        // Looks the method up by a numeric id; only when that yields null is the
                        // seven-argument overload used to obtain it, and the result is then cast
                        // to Method.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
                            val second = 283 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second,
                                (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        // A static call, since the receiver is null; the return is unboxed as
                        // Long, so any other return type fails with a ClassCastException.
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (th2: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the original exception, falling back to the wrapper when
                        // there is no cause.
                        throw (th2.cause ?: th2)
                    }
                    // Modulo binds before subtraction, and keyMask is positive and below the
                    // modulus, so this subtracts keyMask itself.
                    result[position] = value - keyMask % 7182247707012418304L
                    try {
                        // This second call takes only the index object, twice, and its return
                        // value is ignored.
                        val args = arrayOf<Any?>(index, index)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 21
                            val second = 660 - (KeyEvent.getMaxKeyCode() shr 16)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val third = (23602 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -930504990, false,
                                decryptChunk(seed.toShort(), seedCopy.toShort(), seedCopy.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th2: Throwable) {
                        throw (th2.cause ?: th2)
                    }
                } else {
                    val position = index.a
                    val code = encoded[index.a]
                    val value: Long
                    try {
                        val args = arrayOf<Any?>(code.code, index, index)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Drawable.resolveOpacity(0, 0) + 37,
                                283 - ExpandableListView.getPackedPositionGroup(0L),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                871061962, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (th2: Throwable) {
                        throw (th2.cause ?: th2)
                    }
                    // keyMask xor the constant is one fixed long, so every value is xored with the
                    // same mask, and applying it twice restores the value.
                    result[position] = value xor (keyMask xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(index, index)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "", 0) + 21
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val second = 661 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val third = ((ViewConfiguration.getPressedStateDuration() shr 16) + 23601).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -930504990, false,
                                decryptChunk(seed.toShort(), seedCopy.toShort(), seedCopy.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th2: Throwable) {
                        throw (th2.cause ?: th2)
                    }
                }
            }
            // The second pass restarts index.a at zero and again relies on the reflected call to
            // move it forward.
            val parameterList = CharArray(length)
            index.a = 0
            while (index.a < encoded.size) {
                val step = counterStep + 69
                lastCounter = step % 128
                // toInt then toChar keeps only the low 16 bits of each long.
                parameterList[index.a] = result[index.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 21
                        val second = TextUtils.indexOf("", '0', 0) + 661
                        val third = (((Process.getThreadPriority(0) + 20) shr 6) + 23601).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decryptChunk(seed.toShort(), seedCopy.toShort(), seedCopy.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (th2: Throwable) {
                    throw (th2.cause ?: th2)
                }
            }
            // The string is handed back through slot 0, which decodeSignature reads.
            out[0] = String(parameterList)
        }

        /**
         * Builds a byte array whose first byte is the start value and each later byte is the
         * previous one minus the next byte of encodedData, then reads it as a string.
         */
        private fun decryptChunk(valueSeed: Short, indexSeed: Short, lengthSeed: Int): String {
            var dataIndex = indexSeed * 3 + 4
            var current = valueSeed * 4 + 100
            val scaled = lengthSeed * 3
            val data = encodedData
            // Length is 1 minus three times lengthSeed, and the loop stops at last, minus three
            // times lengthSeed; with all three arguments 0, as in every call here, the array holds
            // one byte, the loop returns at position 0 and encodedData is never indexed.
            val chunk = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (data == null) {
                position = 0
                dataIndex++
                current += -last
            } else {
                position = 0
            }
            while (true) {
                chunk[position] = current.toByte()
                if (position == last) {
                    // The String(byte[], int) constructor forms each char from the given high
                    // byte, here 0, and the byte taken as an unsigned low byte.
                    return java.lang.String(chunk, 0).toString()
                }
                position++
                val delta = -data[dataIndex]
                dataIndex++
                current += delta
            }
        }
    }

    /**
     * Forwards both arguments unchanged to the bound reporter; the counter writes around the call
     * do not alter what is passed.
     */
    fun report(intention: SignInSettingsViewModel.Intention, state: SignInSettingsViewModel.State) {
        val step = recordIndex + 69
        sideCounter = step % 128
        (receiver as SignInIdentityAnalyticsReporter).reportIntention(intention, state)
        val next = recordIndex + 55
        sideCounter = next % 128
        if (next % 2 != 0) {
            val quotient = 42 / 0
        }
    }

    /**
     * Entry point for the function type. Starting from sideCounter 0, recordIndex becomes 33,
     * report sets sideCounter to 102 and then 88, and the final step here sets it to 98.
     */
    override fun invoke(intention: SignInSettingsViewModel.Intention, state: SignInSettingsViewModel.State) {
        val step = sideCounter + 33
        recordIndex = step % 128
        report(intention, state)
        val next = recordIndex + 65
        sideCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

}
