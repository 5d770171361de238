/*
 * Defines a view model for the code-entry step. It receives a suspend function that requests a PIN
 * for a phone number and a PinDelivery.Option and returns a Result wrapping
 * SendPinOnDemandResponse, plus callbacks for a selection and for a failed number check, and it
 * runs its coroutines in the scope passed in. The nested KeypadState.Flag holds one boolean. Its
 * equality and hash depend only on that boolean. Its toString decodes a prefix from companion data
 * and passes it, with the boolean, to LogicDispatcher.dispatch. Companion counters shared by every
 * Flag instance are advanced modulo 128 by the accessor, toString, hashCode and equals.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.logic.LogicDispatcher
import com.velberen.android.identity.challenge.internal.obfuscate.util.PinDelivery
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeAction
import com.velberen.android.identity.mvi.IntentionViewModel
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.IndexHolder
import o.MediaBrowserCompat

/**
 * CoroutineScope is implemented by delegation to the scope argument, so any launch on this object
 * runs in the caller's scope, and cancelling that scope also stops work started here; sendRequest
 * is suspend and must be called from such a coroutine.
 */
class EnterCodeHost(
    private val sendRequest: suspend (phoneNumber: String, delivery: PinDelivery.Option) -> Result<SendPinOnDemandResponse>,
    private val onSelection: (ChallengeAction.Selection) -> Unit,
    private val onNumberCheckFailed: (String) -> Unit,
    scope: CoroutineScope
) : IntentionViewModel(), CoroutineScope by scope {

    companion object {
        private val nameBytes = byteArrayOf()
    }

/**
 * Flag is the subtype of this sealed hierarchy declared here; a when over KeypadState in this file
 * needs only that one branch.
 */
sealed class KeypadState {
/**
 * Holds whether the user lacks an eligible phone number; the data class supplies copy and
 * componentN, while equals, hashCode and toString are written out below.
 */
data class Flag(private val isUserMissingEligiblePhoneNumber: Boolean): KeypadState() {

        companion object {
            private val methodNameBytes = byteArrayOf()
            private val nameSeed = 186
            /**
             * decodeCounter and decodeSeed are companion fields, so they are shared across all
             * Flag instances and every decodeString call, with no synchronization; concurrent
             * toString calls interleave their updates.
             */
            private var decodeCounter = 0
            private var decodeSeed = 1
            /**
             * flowCounter and flowState are rewritten by isMissingEligiblePhoneNumber, toString,
             * hashCode and equals; each write is taken modulo 128, keeping them in 0..127.
             */
            private var flowCounter = 0
            private var flowState = 1
            /**
             * For each position below length, decodeString reads encodedChars[offset + position]
             * on one branch, so this array must hold at least offset + length entries or that read
             * throws ArrayIndexOutOfBoundsException.
             */
            private var encodedChars = charArrayOf()
            /**
             * Passed as the third argument of the second reflective call for every decoded
             * character, so every character depends on this value together with key and position.
             */
            private var decodeKey = 7729238944800632614L

            // Decodes an obfuscated string from encodedChars into out[0].
            private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                val opaque = 2 % 2
                // The cursor's index is the loop position for both passes; this method's own code
                // never advances it, so progress depends on the reflective call that receives the
                // cursor twice.
                val cursor = IndexHolder()
                // Holds one Long per output character, produced by the first pass and narrowed to
                // chars by the second.
                val decoded = LongArray(length)
                cursor.index = 0
                // Example: with decodeSeed at its initial 1, start is 60, so decodeCounter becomes
                // 60 and the first step below is 73, which is odd and takes the branch that reads
                // offset + position.
                val start = decodeSeed + 59
                decodeCounter = start % 128
                val startParity = start % 2
                while (cursor.index < length) {
                    val step = decodeCounter + 13
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        val position = cursor.index
                        val encoded = encodedChars[offset shr position]
                        val mixed: Long
                        try {
                            val args = arrayOf<Any?>(encoded.code)
                            // The one-argument lookup is tried first; only when it returns null is
                            // the longer overload called with values derived from framework calls
                            // and a name from decodeMethodName.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                            if (method == null) {
                                val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30
                                val second = View.MeasureSpec.getMode(0) + 771
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val third = ((if (packedPositionForGroup < 0L) -1
                                        else if (packedPositionForGroup == 0L) 0 else 1) + 38418).toChar()
                                val low: Byte = 0
                                val high = (low + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                        decodeMethodName(low.toShort(), high.toInt(), (high - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                            }
                            // The result is cast to Method and invoked with a null receiver, so
                            // the target must be static; it maps the encoded char's code to a
                            // Long.
                            mixed = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Reflection wraps a target's exception in InvocationTargetException;
                            // rethrowing its cause shows callers the original exception, and a
                            // null cause falls back to the wrapper itself.
                            throw e.cause ?: e
                        }
                        val position64 = position.toLong()
                        val keyValue = decodeKey
                        val value: Long
                        try {
                            val args = arrayOfNulls<Any>(4)
                            // The arguments go in the order (mixed, position, decodeKey, key
                            // code), matching the declared parameter types long, long, long, int.
                            args[3] = key.code
                            args[2] = keyValue
                            args[1] = position64
                            args[0] = mixed
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32
                                val second = 191 - android.os.Process.getGidForName("")
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                        (65159 - (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1)).toChar(), 1658801404, false, "",
                                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                            }
                            value = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Each position is written once per pass, because the cursor is read
                        // before the three calls and only the last call receives it.
                        decoded[position] = value
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 17
                                val second = 2183 - TextUtils.getOffsetAfter("", 0)
                                val third = (View.MeasureSpec.makeMeasureSpec(0, 0) + 32849).toChar()
                                val low: Byte = 0
                                val same: Byte = low
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        decodeMethodName(low.toShort(), same.toInt(), same.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    val position = cursor.index
                    val encoded = encodedChars[offset + position]
                    val mixed: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 30
                            val second = View.resolveSize(0, 0) + 771
                            val third = (38418 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                    decodeMethodName(low.toShort(), high.toInt(), (high - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position64 = position.toLong()
                    val keyValue = decodeKey
                    val value: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = position64
                        args[0] = mixed
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            val first = 32 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val second = 192 - (KeyEvent.getMaxKeyCode() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                    (65161
                                    - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    1658801404, false, "",
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val first = 17 - (android.os.Process.myPid() shr 22)
                            val second = ImageFormat.getBitsPerPixel(0) + 2184
                            val third = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32849).toChar()
                            val low: Byte = 0
                            val same: Byte = low
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                    decodeMethodName(low.toShort(), same.toInt(), same.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass turns each Long into a char; no reflective call produces values
                // here, and each iteration only converts and then hands the cursor on.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = decodeSeed + 89
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = 17 - (if (complexToFraction > 0.0f) 1
                                        else if (complexToFraction == 0.0f) 0 else -1)
                                val second = 2183 - TextUtils.getOffsetAfter("", 0)
                                val third = (TextUtils.lastIndexOf("", '0', 0, 0) + 32850).toChar()
                                val low: Byte = 0
                                val same: Byte = low
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807,
                                        false, decodeMethodName(low.toShort(), same.toInt(), same.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val crash = 45 / 0
                        continue
                    }
                    // toInt then toChar keeps the low 16 bits of the decoded Long, so any higher
                    // bits are dropped.
                    chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val first = 16 - android.os.Process.getGidForName("")
                            val second = View.resolveSize(0, 0) + 2183
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val third = (32849 - (if (complexToFraction > 0.0f) 1
                                    else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val low: Byte = 0
                            val same: Byte = low
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                    decodeMethodName(low.toShort(), same.toInt(), same.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is returned through out[0] rather than a return value; callers pass a
                // one-element array and cast that slot to String.
                out[0] = String(chars)
            }

            /**
             * Builds a string byte by byte: the first byte is seed * 52 + 65 truncated to a byte,
             * and each later byte subtracts methodNameBytes[index] from the running value,
             * starting at index 4 - start * 2.
             */
            private fun decodeMethodName(count: Short, seed: Int, start: Int): String {
                val bytes = methodNameBytes
                var index = 4 - start * 2
                val scaled = count * 3
                var value = seed * 52 + 65
                // The array length is 1 - count * 3 and the loop stops at index -count * 3, so
                // count must be zero or negative; a positive count gives a negative size and
                // NegativeArraySizeException.
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position: Int
                if (bytes == null) {
                    val previous = index
                    index++
                    value = -value + previous
                    position = 0
                } else {
                    position = 0
                }
                // Example: count 0, seed 1, start 0 gives length 1 and last 0, so the loop writes
                // one byte and returns on its first pass without reading methodNameBytes.
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        // The deprecated String(byte[], hibyte) constructor with hibyte 0 maps
                        // each byte to the char with that unsigned value, from 0 to 255.
                        return java.lang.String(result, 0).toString()
                    }
                    position++
                    val next = bytes[index]
                    index++
                    value = -next + value
                }
            }
        }

        /**
         * Example: with flowCounter at 0, flowState becomes 111 and then 107; since 107 is odd,
         * the stored flag is returned.
         */
        fun isMissingEligiblePhoneNumber(): Boolean {
            val opaque = 2 % 2
            val counter = flowCounter
            val step = counter + 111
            flowState = step % 128
            val parity = step % 2
            val flag = isUserMissingEligiblePhoneNumber
            val next = counter + 107
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return flag
        }

        /**
         * Decodes a prefix from companion data, then returns what LogicDispatcher.dispatch
         * produces from a StringBuilder holding that prefix and the flag, cast to String.
         */
        override fun toString(): String {
            val opaque = 2 % 2
            val key = Color.blue(0).toChar()
            // TextUtils.indexOf returns -1 when the char is absent, which is always the case in an
            // empty string, so length is 72.
            val length = 71 - TextUtils.indexOf("", '0')
            val offset = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
            val out = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, out)
            // intern returns the canonical pooled instance, so repeated toString calls share one
            // prefix String object.
            val prefix = (out[0] as String).intern()
            val text = LogicDispatcher.dispatch(arrayOf<Any?>(StringBuilder(prefix),
                    isUserMissingEligiblePhoneNumber), -1783893810, 1783893810, System.currentTimeMillis().toInt()) as String
            val step = flowState + 85
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Example: with flowCounter at 0, step is 23 and parity is 1, so this returns the Boolean
         * hash, 1231 for true or 1237 for false.
         */
        override fun hashCode(): Int {
            val opaque = 2 % 2
            val step = flowCounter + 23
            flowState = step % 128
            val parity = step % 2
            val flag = isUserMissingEligiblePhoneNumber
            if (parity == 0) {
                flag.hashCode()
                throw NullPointerException()
            }
            // The hash depends only on the flag, matching equals below, so equal Flags always give
            // equal hashes whatever the counters hold.
            val hashCode = flag.hashCode()
            val next = flowState + 109
            flowCounter = next % 128
            val nextParity = next % 2
            return hashCode
        }

        /**
         * Equal exactly when other is a Flag with the same boolean; null and other KeypadState
         * types return false through the is-check, and the counter updates do not change the
         * result.
         */
        override fun equals(other: Any?): Boolean {
            val opaque = 2 % 2
            if (this === other) {
                val step = flowState + 55
                flowCounter = step % 128
                val parity = step % 2
                return true
            }
            if (other !is Flag) {
                return false
            }
            if (isUserMissingEligiblePhoneNumber != other.isUserMissingEligiblePhoneNumber) {
                val step = flowState + 115
                flowCounter = step % 128
                val parity = step % 2
                return false
            }
            return true
        }
}
}
}
