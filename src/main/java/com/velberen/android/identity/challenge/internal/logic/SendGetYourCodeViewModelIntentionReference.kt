/*
 * Wraps a bound receiver as a one-argument Kotlin function reference that takes a
 * GetYourCodeViewModel.Intention and hands it to SendGetYourCodeViewModelIntentionImpl.dispatch.
 * Every construction calls the companion's getFirstName and getSecondName, which run decode: each
 * character is built from a table, an offset and a transform looked up by reflection, then the
 * result is rotated. invoke goes through sendIntention, which puts the receiver and the intention
 * into an argument array for the dispatcher. The companion counters belong to the class, not to an
 * instance, and every update wraps them modulo 128.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.getyourcode.SendGetYourCodeViewModelIntentionImpl
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import runtime.DecodeState
import runtime.ReflectionCache

/**
 * The FunctionReferenceImpl arguments follow its constructor order: arity 1, the bound receiver,
 * the owner class, then the name and signature strings from the companion, and flags 0.
 */
internal class SendGetYourCodeViewModelIntentionReference(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, SendGetYourCodeViewModelIntentionImpl::class.java, getFirstName(), getSecondName(), 0),
    Function1<GetYourCodeViewModel.Intention, Unit> {

    /**
     * Satisfies Function1 by passing the intention on to sendIntention, so a caller holding this
     * object as a plain lambda reaches the same dispatch path.
     */
    override fun invoke(intention: GetYourCodeViewModel.Intention) {
        val step = invokeToggle + 117
        // Taking the value modulo 128 keeps the shared counter in the range 0 to 127 however many
        // calls are made.
        invokeCounter = step % 128
        val parity = step % 2
        sendIntention(intention)
        if (parity != 0) {
            29 / 0
        }
        val next = invokeCounter + 3
        invokeToggle = next % 128
        val nextParity = next % 2
    }

    /**
     * Gets its effect from the dispatch call. The bound receiver and the intention are the only
     * data sent on.
     */
    fun sendIntention(intention: GetYourCodeViewModel.Intention) {
        val step = invokeCounter + 67
        invokeToggle = step % 128
        val parity = step % 2
        Intrinsics.ICustomTabsCallback(arrayOf<Any?>(intention, ""), 904977976, -904977975, System.currentTimeMillis().toInt())
        val args = arrayOfNulls<Any>(2)
        // receiver is the object bound at construction. If it is not a
        // SendGetYourCodeViewModelIntentionImpl, this cast throws ClassCastException before
        // anything is dispatched.
        val impl = receiver as SendGetYourCodeViewModelIntentionImpl
        args[0] = impl
        args[1] = intention
        // The dispatcher gets the receiver at index 0 and the intention at index 1, along with
        // three int arguments. The last of these is the receiver's identity hash code.
        SendGetYourCodeViewModelIntentionImpl.dispatch(args, -605707640, 605707641, System.identityHashCode(impl))
        val next = invokeToggle + 65
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val SEED = 54
        /**
         * decodeCounter and decodeToggle are stepped by decode in the same modulo-128 way as the
         * invoke counters.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var invokeCounter = 0
        private var invokeToggle = 1
        /**
         * Passed unchanged as the second argument to the per-character transform for every
         * character decode produces.
         */
        private var charKey = 1474948397

        /**
         * Builds the string that becomes the function reference's name. It calls decode with no
         * reversal and reads the single result that decode stores in out[0].
         */
        private fun getFirstName(): String {
            val shift = 2 - TextUtils.indexOf("", '0')
            val chars = charArrayOf()
            val length = 6 - View.getDefaultSize(0, 0)
            val offset = -16777010 - Color.rgb(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decode(shift, chars, length, false, offset, out)
            // intern returns the canonical pooled instance, so equal names from repeated
            // constructions are the same String object.
            return (out[0] as String).intern()
        }

        private fun getSecondName(): String {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val shift = 12 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val chars = charArrayOf()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val length = 99 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 196
            val out = arrayOfNulls<Any>(1)
            decode(shift, chars, length, false, offset, out)
            return (out[0] as String).intern()
        }

        // Decodes a character table into out[0]: offset and per-character transform, then optional rotation and reversal.
        private fun decode(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // state carries the loop index, the current character and the rotation amount between
            // this method and the reflectively invoked helpers.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeCounter + 101
                decodeToggle = step % 128
                val parity = step % 2
                // chars is read at every index below length, so it must hold at least length
                // entries or the read throws ArrayIndexOutOfBoundsException.
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = result[index]
                val key = charKey
                // Each character goes through a reflectively resolved transform keyed by charKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The transform Method is looked up by key first. It is resolved from the
                    // computed start, length, key and member name only when the lookup returns
                    // null.
                    var method = ReflectionCache.lookup(492690937)
                    if (method == null) {
                        val lookupStart = TextUtils.indexOf("", "") + 68
                        val lookupLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1150
                        val lookupKey = (41144 - AndroidCharacter.getMirror('0').code).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.resolve(lookupStart, lookupLength, lookupKey, -107704919, false,
                            memberName(b, b1, b1), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                result[index] = transformed
                // Advances state.index reflectively
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This reflective call on state is the only place inside the loop that moves
                    // state.index. The while condition depends on it to end.
                    var method = ReflectionCache.lookup(491453738)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val lookupStart = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 32
                        val lookupLength = TextUtils.indexOf("", '0', 0) + 2065
                        val lookupKey = (Color.red(0) + 20751).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.resolve(lookupStart, lookupLength, lookupKey, -108810886, false,
                            memberName(b, b1, (b1 + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, which must not exceed length or the copies go out of bounds.
            // For example, length 5, "abcde" and shift 2 give "cdeab".
            if (shift > 0) {
                val step = decodeToggle + 89
                decodeCounter = step % 128
                val parity = step % 2
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The first shift characters of the copy move to the tail of result.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                // The remaining length minus shift characters move to the front.
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, writing result[length - i - 1] into position i. Both
            // callers pass false.
            if (reverse) {
                val step = decodeCounter + 51
                decodeToggle = step % 128
                val parity = step % 2
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.lookup(491453738)
                        if (method == null) {
                            val lookupStart = 33 - View.getDefaultSize(0, 0)
                            val lookupLength = 2064 - (KeyEvent.getMaxKeyCode() shr 16)
                            val lookupKey = (20751 - Color.green(0)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = ReflectionCache.resolve(lookupStart, lookupLength, lookupKey, -108810886, false,
                                memberName(b, b1, (b1 + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The method's only output is this String in out[0]; callers cast it back.
            out[0] = String(result)
        }

        // Builds the name of the member passed to ReflectionCache.resolve
        private fun memberName(start: Byte, count: Byte, base: Byte): String {
            // Each output byte is a running sum: it starts from a value derived from base, and
            // each later byte adds the next table entry at an advancing position.
            var position = start + 4
            val bytes = NAME_BYTES
            val last = count * 4
            var value = base * 2 + 112
            // The array holds count * 4 + 1 bytes, and the loop returns once index reaches last.
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = position + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // becomes a character in the range 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                val next = bytes[position]
                index++
                value += next
            }
        }
    }
}
