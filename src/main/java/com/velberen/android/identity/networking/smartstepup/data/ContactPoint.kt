/*
 * Holds one contact point (an address, a DeliveryMediums value, a label and a priority) in private
 * fields set once in init, and exposes them through getters, value equality, hashing and a text
 * form. Each getter, hashCode and toString also advance two counters, serviceIndex and
 * parcelIndex, which live in the companion object modulo 128 and so are shared by every instance.
 * Several branches depend on the parity of those counters. The medium getter goes through the
 * static dispatch method instead of reading its field. toString builds its text from pieces that
 * decrypt produces from the companion's character table, using methods looked up at runtime by id,
 * some of them named by buildLookupName.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Constructor arguments are copied unchanged into the private backing fields below; nothing
 * validates them, so any string, including an empty one, and any priority are kept as given.
 */
class ContactPoint(address: String, medium: DeliveryMediums, contactPointLabel: String, priority: Int) {

    /**
     * Backing fields are the only per-instance state; equals, hashCode and toString read these
     * directly rather than the public getters, so those calls do not go through the getters'
     * counter updates.
     */
    private val addressValue: String
    private val contactPointLabelValue: String
    private val mediumValue: DeliveryMediums
    private val priorityValue: Int


    init {
        addressValue = address
        mediumValue = medium
        contactPointLabelValue = contactPointLabel
        priorityValue = priority
    }

    val address: String 
        get() {
            // The counter is read once into service, so both parcelIndex writes derive from the
            // same starting value: with serviceIndex 0, parcelIndex becomes 89 and then 65.
            val service = serviceIndex
            parcelIndex = (service + 89) % 128
            val value = addressValue
            val step = service + 65
            parcelIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val contactPointLabel: String 
        get() {
            // Starts from parcelIndex, not serviceIndex, and the second update uses the
            // serviceIndex just written: with parcelIndex 1, serviceIndex becomes 52 and
            // parcelIndex 53.
            val step = parcelIndex + 51
            serviceIndex = step % 128
            val value = contactPointLabelValue
            val next = serviceIndex + 1
            parcelIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val priority: Int 
        get() {
            // Plain read of the stored priority; the counter steps around it change only shared
            // state, never the returned value. Example: serviceIndex 0 gives parcelIndex 79, then
            // serviceIndex 72.
            val step = serviceIndex + 79
            parcelIndex = step % 128
            val value = priorityValue
            serviceIndex = (parcelIndex + 121) % 128
            return value
        }

    val medium: DeliveryMediums 
        get() {
            // Passes this as the sole array element; dispatch ignores its three int arguments, so
            // the two constants and the identity hash have no effect on the result.
            return dispatch(arrayOf(this), 266530293, -266530293, System.identityHashCode(this)) as DeliveryMediums
        }

    override fun hashCode(): Int {
        // The parity of parcelIndex + 89 picks the branch: starting from the initial parcelIndex
        // 1, step is 90, which is even, so the second formula is used.
        val step = parcelIndex + 89
        serviceIndex = step % 128
        return if (step % 2 != 0) {
            val addressHash = addressValue.hashCode()
            val mediumHash = mediumValue.hashCode()
            // Kotlin masks Int shift distances to their low five bits, so shl 51 acts as shl 19
            // and shr 125 as shr 29.
            val seed = mediumHash % (addressHash shl 51) shr 125
            val combined = HashCombiner.combine(arrayOf(contactPointLabelValue, seed), 783887867, -783887867, seed) as Int
            priorityValue.hashCode() - combined
        } else {
            val addressHash = addressValue.hashCode()
            val mediumHash = mediumValue.hashCode()
            // Folds medium and address with the usual multiplier of 31; the label is then mixed in
            // by HashCombiner.combine together with this seed, and the priority hash is added
            // last.
            val seed = (mediumHash + addressHash * 31) * 31
            val combined = HashCombiner.combine(arrayOf(contactPointLabelValue, seed), 783887867, -783887867, seed) as Int
            priorityValue.hashCode() + combined
        }
    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // Each decrypt call writes one String into slot 0 of its single-element array; the four
        // pieces are interned and placed before the address, medium, label and priority in that
        // order.
        decrypt(byteArrayOf(), true, intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(addressValue)
        val mediumSeparator = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(), false, intArrayOf(), mediumSeparator)
        builder.append((mediumSeparator[0] as String).intern()).append(mediumValue)
        val labelSeparator = arrayOfNulls<Any>(1)
        decrypt(null, true, intArrayOf(), labelSeparator)
        builder.append((labelSeparator[0] as String).intern()).append(contactPointLabelValue)
        val prioritySeparator = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(), false, intArrayOf(), prioritySeparator)
        // The closing parenthesis is appended directly rather than produced by decrypt.
        val result = builder.append((prioritySeparator[0] as String).intern()).append(priorityValue).append(')').toString()
        val step = parcelIndex + 91
        serviceIndex = step % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first, so an instance equals itself without comparing any field.
        if (this === other) {
            val step = parcelIndex + 61
            serviceIndex = step % 128
            return true
        }
        // Any non-ContactPoint, including null, is unequal; after this check, other is smart-cast
        // so that.addressValue reads the other instance's private field.
        if (!(other is ContactPoint)) {
            return false
        }
        val that = other
        if (addressValue != that.addressValue) {
            val step = serviceIndex + 123
            parcelIndex = step % 128
            return step % 2 == 0
        }
        // Fields are compared in a fixed order (address, medium, label, priority), and the first
        // mismatch decides the result.
        if (mediumValue != that.mediumValue) {
            parcelIndex = (serviceIndex + 37) % 128
            return false
        }
        if (contactPointLabelValue != that.contactPointLabelValue) {
            return false
        }

        if (priorityValue != that.priorityValue) {
            val step = parcelIndex + 21
            serviceIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    companion object {
        /**
         * Starts as an empty, non-null array, so decrypt always takes its per-character mapping
         * pass, which runs zero times while the table is empty.
         */
        private var cipherChars : CharArray? = charArrayOf();
        /**
         * Shared across all ContactPoint instances; every update keeps both values in 0..127
         * through % 128.
         */
        private var serviceIndex = 0
        private var parcelIndex = 1
        private var cursorA = 1
        private var cursorB = 0


        private val KEY_SEED : Int = 144;

        private val EMPTY_BYTES : ByteArray = byteArrayOf()

        /**
         * Reads the ContactPoint from array[0] and returns its medium; mode, getFlags and flags
         * are not used. It is static so that the medium getter can route through it, and it also
         * moves parcelIndex from the current serviceIndex.
         */
        @JvmStatic
        fun dispatch(array: Array<Any?>, mode: Int, getFlags: Int, flags: Int): Any {
            val contactPoint = array[0] as ContactPoint
            val service = serviceIndex
            parcelIndex = (service + 65) % 128
            val medium = contactPoint.mediumValue
            parcelIndex = (service + 5) % 128
            return medium
        }

        // Decodes a slice of the cipher table (offset, length, shift, rotation in params) into out[0].
        private fun decrypt(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // state.ArtificialStackFrames serves as the loop index for the mask, reverse and shift
            // passes, and is reset to 0 before each.
            val state = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The table is first mapped one character at a time through a runtime-resolved method
            // that takes the char code as an Int; the offset and length slice is then taken from
            // the mapped copy.
            var source = cipherChars
            if (source != null) {
                val step = cursorA + 117
                cursorB = step % 128
                val size = source.size
                val mapped = CharArray(size)
                var index = if (step % 2 != 0) 1 else 0
                while (index < size) {
                    val current = source[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(current.code)
                        // A lookup by id is tried first; only when it returns null is the longer
                        // lookup with explicit parameter types used.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40,
                                ImageFormat.getBitsPerPixel(0) + 119,
                                (31112 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to callers.
                        throw e.cause ?: e
                    }
                    index++
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Precondition: offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            // With a mask, each position is decoded by one of two runtime methods, chosen by
            // whether its mask byte is 1. Both receive the current char and the previously decoded
            // char, so each output depends on the one before it, and the first uses NUL as its
            // predecessor.
            if (mask != null) {
                val decoded = CharArray(length)
                state.ArtificialStackFrames = 0
                var previous = '\u0000'
                // The loop body contains no increment of ArtificialStackFrames; it advances only
                // if the reflective call at the end of each pass, which receives state, changes
                // that field.
                while (state.ArtificialStackFrames < length) {
                    if (mask[state.ArtificialStackFrames] == 1.toByte()) {
                        val position = state.ArtificialStackFrames
                        val current = chars[state.ArtificialStackFrames]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first: Byte = 1
                                val second = (first - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.blue(0) + 36,
                                    532 - Gravity.getAbsoluteGravity(0, 0),
                                    TextUtils.indexOf("", "", 0).toChar(),
                                    1183427351, false,
                                    buildLookupName(first.toShort(), second, (second - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = cursorA + 35
                        cursorB = step % 128
                    } else {
                        val position = state.ArtificialStackFrames
                        val current = chars[state.ArtificialStackFrames]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first: Byte = 0
                                val second = first
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.lastIndexOf("", '0', 0) + 25,
                                    View.MeasureSpec.getMode(0) + 345,
                                    (3704 - MotionEvent.axisFromString("")).toChar(),
                                    -602303692, false,
                                    buildLookupName(first.toShort(), second, (second - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Carried into the next position's call so that decoding chains from left to
                    // right.
                    previous = decoded[state.ArtificialStackFrames]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ExpandableListView.getPackedPositionChild(0L) + 31,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 253,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                783396860, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: for "abcde" with rotation 2, split is 3, so "ab" moves to
            // the end, giving "cdeab". rotation must not exceed length, or split turns negative
            // and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Applied after rotation, so the order of these passes affects the result: reversing
            // "cdeab" gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    reversed[state.ArtificialStackFrames] = chars[length - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts the shift from every char code, for example 'd' with shift 3 becomes 'a';
            // it reads params[2] again, the same value as shift.
            if (shift > 0) {
                cursorA = (cursorB + 3) % 128
                state.ArtificialStackFrames = 0
                cursorA = (cursorB + 1) % 128
                while (state.ArtificialStackFrames < length) {
                    chars[state.ArtificialStackFrames] = chars[state.ArtificialStackFrames] - params[2]
                    state.ArtificialStackFrames++
                    cursorB = (cursorA + 121) % 128
                }
            }
            // The result is returned through out[0] rather than a return value, which is why each
            // caller passes a one-element array.
            out[0] = String(chars)
        }

        // Builds the name of a method that is looked up at runtime.
        private fun buildLookupName(start: Short, half: Byte, offset: Byte): String {
            // EMPTY_BYTES is never null, so the null branch below does not run and value stays at
            // start + 105.
            val source = EMPTY_BYTES
            var index = offset + 4
            var value = start + 105
            // last is the final write position; both callers pass half 0, so result holds a single
            // byte and the loop returns before source is read.
            val last = half * 2
            val result = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = last + index
                position = -1
            }
            // Each pass writes the current value and then, unless it was the last position, adds
            // the next source byte, so the output is a running sum of the source bytes starting
            // from value.
            while (true) {
                index++
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Bytes are widened with and 0xff, so each maps to a char in 0..255 instead of
                    // sign-extending.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }
}
