/*
 * Holds the four values of a PIN-sending request (request id, destination, session token and
 * contact point type) and exposes them through getters, equality, hashing and a labelled string
 * form. Every getter and override also moves two counters, sequenceIndex and sequenceCursor, which
 * live in the companion and are shared by all instances. Some paths throw depending on whether a
 * stepped counter is odd or even. toString gets each label text from decodeChars, which fills a
 * one-slot output array using methods fetched through MediaBrowserCompat.CoroutineDebuggingKt and
 * invoked by reflection.
 */
package com.velberen.android.identity.challenge.network.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import decoder.DecodeCursor
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * All four values are private and never reassigned. equals compares all four, and hashCode mixes
 * all four.
 */
class SendPinRequest(
    private val requestId: String,
    private val destination: String,
    private val sessionToken: String,
    private val contactPointType: ContactPointType
) {
    fun getContactPointType(): ContactPointType {
        // On entry, an even sequenceCursor makes next odd, so the method throws. Starting from the
        // initial cursor of 1, next is 52 and no exception is thrown. The final write leaves
        // sequenceIndex at 18.
        var counter = sequenceCursor
        val next = counter + 51
        sequenceIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val contactPointType2 = this.contactPointType
        counter += 17
        sequenceIndex = counter % 128
        return contactPointType2
    }

    fun getDestination(): String {
        // Because 128 is even, taking the value modulo 128 keeps its parity, so after has the same
        // parity as sequenceIndex on entry (index + 124). An odd index therefore throws. From the
        // initial index 0, sequenceCursor becomes 39, after is 124, and the destination is
        // returned.
        val next = sequenceIndex + 39
        sequenceCursor = next % 128
        val str = destination
        val after = sequenceCursor + 85
        sequenceIndex = after % 128
        if (after % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return str
    }

    fun getRequestId(): String {
        // As in getDestination, after works out to sequenceIndex + 130, so an odd index on entry
        // throws. From index 0, sequenceCursor becomes 119 and sequenceIndex becomes 2.
        val next = sequenceIndex + 119
        sequenceCursor = next % 128
        val str = requestId
        val after = sequenceCursor + 11
        sequenceIndex = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    override fun hashCode(): Int {
        val start = sequenceCursor + 99
        sequenceIndex = start % 128
        // The request id hash is multiplied by 31 before it is mixed. StringIntHasher.dispatch
        // then folds in destination and sessionToken, each time taking the running value. The
        // contact point type's hash is added last.
        val partial = requestId.hashCode() * 31
        val withDestination = StringIntHasher.dispatch(arrayOf<Any?>(destination, partial), -555845646, 555845646, partial) as Int
        val withToken = StringIntHasher.dispatch(arrayOf<Any?>(sessionToken, withDestination), -555845646, 555845646, withDestination) as Int
        val hashCode = contactPointType.hashCode() + withToken
        // end equals the entry sequenceCursor + 138, so it throws when the cursor was even. From
        // cursor 1, sequenceIndex becomes 100 and end is 139, so the hash is returned.
        val end = sequenceIndex + 39
        sequenceCursor = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun toString(): String {
        // Each label comes from decodeChars into a fresh one-element array. The result is cast to
        // String and interned, and the matching field is appended right after it.
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(
            23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 25, false, MotionEvent.axisFromString("") + 274, prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(requestId)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val destinationLabel = arrayOfNulls<Any>(1)
        decodeChars(
            9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), charArrayOf(),
            24 - KeyEvent.getDeadChar(0, 0), true, 269 - android.os.Process.getGidForName(""), destinationLabel
        )
        builder.append((destinationLabel[0] as String).intern()).append(destination)
        val tokenLabel = arrayOfNulls<Any>(1)
        decodeChars(
            Color.alpha(0) + 1, charArrayOf(),
            17 - TextUtils.getOffsetAfter("", 0), false, TextUtils.indexOf("", "", 0) + 266, tokenLabel
        )
        builder.append((tokenLabel[0] as String).intern()).append(sessionToken)
        val floatValue = TypedValue.complexToFloat(0)
        // These if-chains turn a float or long into its sign (-1, 0 or 1), which adjusts a fixed
        // constant. For example, a positive uptime gives 1 + 269 = 270 for typeOffset.
        val typeShift = 19 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
        val typeLength = ExpandableListView.getPackedPositionType(0L) + 19
        val uptimeMillis = SystemClock.uptimeMillis()
        val typeOffset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 269
        val typeLabel = arrayOfNulls<Any>(1)
        decodeChars(typeShift, charArrayOf(), typeLength, false, typeOffset, typeLabel)
        // The string is closed with ')' after the contact point type.
        val str = builder.append((typeLabel[0] as String).intern()).append(contactPointType).append(')').toString()
        // Nothing earlier in toString changes sequenceIndex, since decodeChars only touches
        // stateCounter and stateIndex. So the call throws when sequenceIndex was odd on entry.
        val end = sequenceIndex + 113
        sequenceCursor = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return str
    }

    /**
     * The cast holds because dispatch always returns sessionToken, which is a String.
     */
    fun sessionTokenValue(): String =
        dispatch(arrayOf(this), 663057533, -663057533, System.identityHashCode(this)) as String

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SendPinRequest) {
            return false
        }
        if (requestId != obj.requestId) {
            // Both writes use the same snapshot, and only the second, (index + 81) % 128, remains.
            val counter = sequenceIndex
            sequenceCursor = (counter + 11) % 128
            sequenceCursor = (counter + 81) % 128
            return false
        }
        if (destination == obj.destination) {
            if (sessionToken != obj.sessionToken) {
                return false
            }
            // Contact point types are compared by identity, not with equals.
            if (contactPointType !== obj.contactPointType) {
                // Throws when sequenceCursor was even, since 101 is odd.
                val next = sequenceCursor + 101
                sequenceIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }
        return false
    }

    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val cipherKeySeed = 13
        private var stateCounter = 0
        private var stateIndex = 1
        /**
         * Used only by the instance methods and sessionTokenOf. stateCounter and stateIndex are
         * used only by decodeChars.
         */
        private var sequenceIndex = 0
        private var sequenceCursor = 1
        private var xorKey = 1474948577

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, salt: Int): Any? {
            return sessionTokenOf(args)
        }

        private fun sessionTokenOf(args: Array<Any?>): Any? {
            val request = args[0] as SendPinRequest
            val counter = sequenceCursor
            // Both writes come from one snapshot of sequenceCursor, so sequenceIndex ends as
            // (cursor + 77) % 128.
            sequenceIndex = (counter + 71) % 128
            val token = request.sessionToken
            sequenceIndex = (counter + 77) % 128
            return token
        }

        // Builds a reflective member name from decodeTable; each byte maps to one char.
        private fun decodeString(seed: Byte, count: Int, offset: Short): String {
            val table = decodeTable
            // The first byte is seed * 2 + 112. Each later byte is the previous one minus the next
            // table byte, and index is incremented before each read. With count 0, length is 1, so
            // the loop returns after one byte and never reads the table.
            var value = seed * 2 + 112
            var index = 3 - offset * 2
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                value = length + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -table[index]
            }
        }

        // Decodes an encoded char array into out[0]; the per-char transform and the
        // cursor advance are looked up reflectively.
        private fun decodeChars(shift: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // The loop body never increments cursor.index. The reflectively invoked advance method
            // receives the cursor twice and must move its index, or the loop does not end.
            val cursor = DecodeCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // stateIndex does not change inside the loop, so every pass writes the same value.
                stateCounter = (stateIndex + 77) % 128
                cursor.current = encoded[cursor.index]
                // offset is added to each encoded char code before the per-char transform.
                decoded[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = decoded[position]
                val key = xorKey
                val charValue: Char
                try {
                    // A method is looked up by a numeric id first. Only when that lookup returns
                    // null is it built from the listed arguments and parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getDeadChar(0, 0) + 68,
                            TextUtils.indexOf("", '0', 0, 0) + 1151,
                            (41096 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            -107704919, false,
                            decodeString(nameSeed, nameLength.toInt(), nameLength.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The method is invoked as static with the char code and xorKey, and its Char
                    // result replaces the offset char at the same position.
                    charValue = (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Throwing the cause unwraps exceptions that reflection wraps, so callers see
                    // the original error.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameSeed = (cipherKeySeed and 3).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            Color.alpha(0) + 2064,
                            (20750 - android.os.Process.getGidForName("")).toChar(),
                            -108810886, false,
                            decodeString(nameSeed, nameLength.toInt(), nameLength.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by shift. For example, length 5, shift 2 and "abcde" give "cdeab":
            // chars from the shift point move to the front, and the first shift chars move to the
            // end.
            if (shift > 0) {
                cursor.shift = shift
                val shuffled = CharArray(length)
                System.arraycopy(decoded, 0, shuffled, 0, length)
                System.arraycopy(shuffled, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(shuffled, cursor.shift, decoded, 0, length - cursor.shift)
            }
            // Reversal reads from the end. Here too the cursor index is moved only by the advance
            // method.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            val nameSeed = (cipherKeySeed and 3).toByte()
                            val nameLength = (nameSeed - 1).toByte()
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                2063 - MotionEvent.axisFromString(""),
                                (TextUtils.indexOf("", '0', 0, 0) + 20752).toChar(),
                                -108810886, false,
                                decodeString(nameSeed, nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            val result = String(decoded)
            // stateIndex is updated once per call, from the last stateCounter value.
            stateIndex = (stateCounter + 45) % 128
            // Callers read out[0] as a String.
            out[0] = result
        }
    }
}
