/*
 * Builds analytics Event objects for crypto and keystore-provider steps, either by forwarding to
 * LocalKeystoreProviders or by building one locally whose text comes from decodeString.
 * createEventFromName and dispatch both lead to buildEvent, which calls buildNamedEvent; that
 * function creates a MutableEvent, sets its message and one string attribute from decoded strings,
 * and freezes it with toImmutableEvent. decodeString resolves per-character transforms through
 * MethodCache by reflection, then applies optional rotation, reversal and subtraction steps. Most
 * functions read and rewrite the shared top-level counters stateA to stateD, so the branch a call
 * takes depends on the calls made before it.
 */
package com.velberen.android.identity.crypto.analytics

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as newEvent
import com.velberen.android.identity.events.extensions.setMessage
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import java.lang.reflect.Method
import o.Cursor
import o.MethodCache

/**
 * Byte source for decodeLiteral; each byte read there is subtracted from the running value to
 * produce the next output byte.
 */
private val decodeTable: ByteArray = byteArrayOf()
/**
 * Only its low three bits are used, in decodeString, to derive the head byte passed to
 * decodeLiteral.
 */
private val mask = 233
/**
 * Shared counters held in 0..127 by the % 128 updates; stateA and stateB are changed only by
 * decodeString, while stateC and stateD are changed only by the event builders.
 */
private var stateA = 0
private var stateB = 1
private var stateC = 0
private var stateD = 1
/**
 * Source alphabet for decodeString. When it is non-null, each char is first mapped through a
 * reflectively loaded one-argument method, and then the slice from start to start + length is
 * copied out.
 */
private var charTable: CharArray = charArrayOf()

/**
 * Takes the event name from args[0] and hands it to buildNamedEvent; args[0] must be a String or
 * the cast throws ClassCastException.
 */
private fun buildEvent(args: Array<Any?>): Any {
        val name = args[0] as String
        val parity: Int = 2 % 2
        val next: Int = stateC + 119
        stateD = next % 128
        val nextParity = next % 2
        val event = buildNamedEvent(name)
        if (nextParity == 0) {
            val halted = 41 / 0
        }
        val next2 = stateD + 61
        stateC = next2 % 128
        if (next2 % 2 != 0) {
            throw NullPointerException()
        }
        return event
}

/**
 * Passes provider and statusCode unchanged to LocalKeystoreProviders.WhenWaterfallStepFailed. For
 * example, with stateD at 1 the sum is 42, so stateC becomes 42 and the even branch returns the
 * delegate's event.
 */
fun failedStepEvent(provider: String, statusCode: String): Event {
        val parity: Int = 2 % 2
        val next: Int = stateD + 41
        stateC = next % 128
        if (next % 2 == 0) {
            return LocalKeystoreProviders.WhenWaterfallStepFailed.failedStepEvent(provider, statusCode)
        }
        LocalKeystoreProviders.WhenWaterfallStepFailed.failedStepEvent(provider, statusCode)
        throw NullPointerException()
}

/**
 * The name reaches the event only through the args array given to newEvent; the message, attribute
 * key and attribute value all come from decodeString, not from name.
 */
private fun buildNamedEvent(name: String): Event {
        val parity: Int = 2 % 2
        val next: Int = stateC + 13
        stateD = next % 128
        val nextParity = next % 2
        // newEvent is the events package's dispatch under another name, and its result must be a
        // MutableEvent for the setters below.
        val event = newEvent(arrayOf<Any?>(name), 735653486, -735653485,
                System.currentTimeMillis().toInt()) as MutableEvent
        val nameOut = arrayOfNulls<Any>(1)
        // Each decodeString call writes its result into slot 0 of a fresh one-element array, which
        // is read and interned right after the call.
        decodeString(byteArrayOf(), false, intArrayOf(), nameOut)
        event.setMessage((nameOut[0] as String).intern())
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), true, intArrayOf(), keyOut)
        val key = (keyOut[0] as String).intern()
        val valueOut = arrayOfNulls<Any>(1)
        // Each byte chooses which of two reflective transforms decodeString applies to the
        // matching character: 1 selects one method and any other value selects the other.
        decodeString(byteArrayOf(0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1), true,
                intArrayOf(), valueOut)
        event.setStringAttribute(key, (valueOut[0] as String).intern())
        // The immutable event is taken only after both setters have run, so the returned Event
        // carries the message and the attribute.
        val result = event.toImmutableEvent()
        val next2 = stateD + 97
        stateC = next2 % 128
        if (next2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
}

/**
 * Both branches call AllProviders.eventFor with the same name; the counters only choose the
 * branch. For example, stateC 0 gives 33 (odd, else branch, stateD 33), then 33 + 17 = 50 sets
 * stateC to 50, and the event is returned.
 */
fun eventFor(name: String): Event {
        val parity: Int = 2 % 2
        val next: Int = stateC + 33
        stateD = next % 128
        val event: Event
        if (next % 2 == 0) {
            event = LocalKeystoreProviders.AllProviders.eventFor(name)
            val halted = 55 / 0
        } else {
            event = LocalKeystoreProviders.AllProviders.eventFor(name)
        }
        val next2 = stateD + 17
        stateC = next2 % 128
        if (next2 % 2 != 0) {
            val halted = 65 / 0
        }
        return event
}

/**
 * Passes step then provider to ProvidersOfSupportedServices.resolve, along with two ids that sum
 * to zero and the low 32 bits of the current time in milliseconds; the result must be an Event.
 */
fun eventFor(step: String, provider: String): Event {
        val parity: Int = 2 % 2
        val next: Int = stateC + 105
        stateD = next % 128
        val event: Event
        if (next % 2 == 0) {
            event = LocalKeystoreProviders.ProvidersOfSupportedServices.resolve(arrayOf<Any?>(step, provider),
                    -1775660900, 1775660900, System.currentTimeMillis().toInt()) as Event
            val halted = 1 / 0
        } else {
            event = LocalKeystoreProviders.ProvidersOfSupportedServices.resolve(arrayOf<Any?>(step, provider),
                    -1775660900, 1775660900, System.currentTimeMillis().toInt()) as Event
        }
        return event
}

/**
 * Ignores methodId, methodIdComplement and timestamp and forwards args unchanged to buildEvent, so
 * only args[0] matters.
 */
fun dispatch(args: Array<Any?>, methodId: Int, methodIdComplement: Int, timestamp: Int): Any = buildEvent(args)

// Decodes an encoded string described by params (start, length, subtract key, rotation) into out[0].
private fun decodeString(str: ByteArray?, flag: Boolean, params: IntArray, out: Array<Any?>) {
        // Any throwable from the steps below goes to rethrow, which throws it unchanged, so
        // callers see the original exception type.
        try {
            val parity: Int = 2 % 2
            // One Cursor carries the loop index for every pass. The per-character loop has no
            // local increment, so its progress depends on the reflective call that receives the
            // cursor as both arguments.
            val cursor = Cursor()
            // params needs at least four entries, and start + length must lie within the table or
            // the arraycopy below throws.
            val start = params[0]
            val length = params[1]
            val subtractKey = params[2]
            val rotate = params[3]
            var table: CharArray? = charTable
            if (table != null) {
                val len = table.size
                val decodedTable = CharArray(len)
                for (k in 0..< len) {
                    val c = table[k]
                    val decoded = try {
                        val args = arrayOf<Any?>(c.code)
                        // Each reflective Method is looked up by id in MethodCache and loaded only
                        // when find returns null.
                        var method: Any? = MethodCache.find(1596916003)
                        if (method == null) {
                            method = MethodCache.load(MotionEvent.axisFromString("") + 41,
                                    117 - TextUtils.indexOf("", '0'),
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 31112).toChar(), -1142533773,
                                    false, "", arrayOf(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException, so the cause is rethrown when present and the
                        // throwable itself otherwise.
                        throw e.cause ?: e
                    }
                    decodedTable[k] = decoded
                }
                table = decodedTable
            }
            // Copies length chars starting at start from the table, which may already have been
            // mapped above.
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (str != null) {
                val buffer = CharArray(length)
                cursor.index = 0
                var c: Char = 0.toChar()
                // Each output char is computed from the current input char and c, the previous
                // output char (0 for the first), so the pass must run strictly in order.
                while (cursor.index < length) {
                    if (str[cursor.index].toInt() == 1) {
                        val pos = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = current.code
                            var method: Any? = MethodCache.find(-1572799673)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val head: Byte = 0
                                val tail: Byte = head
                                method = MethodCache.load(36 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        532 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (1 - (if (elapsedRealtimeNanos < 0L) -1
                                                else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                        1183427351, false, decodeLiteral(head.toShort(), tail.toShort(), tail.toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[pos] = decoded
                    } else {
                        val pos = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = current.code
                            var method: Any? = MethodCache.find(953205604)
                            if (method == null) {
                                val head = (mask and 7).toByte()
                                val tail = (head - 1).toByte()
                                method = MethodCache.load(TextUtils.lastIndexOf("", '0', 0) + 25,
                                        345 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        (android.os.Process.getGidForName("") + 3706).toChar(), -602303692, false,
                                        decodeLiteral(head.toShort(), tail.toShort(), tail.toInt()),
                                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[pos] = decoded
                    }
                    // c is read after the write so that the next iteration chains from this
                    // output.
                    c = buffer[cursor.index]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.find(-898039892)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.load((if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 31,
                                    TextUtils.getTrimmedLength("") + 253, (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                    783396860, false, "", arrayOf(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = buffer
            }
            // Rotates left by rotate, which must not exceed length. For example, length 5 and
            // rotate 2 give offset 3, so buffer[0..2) moves to chars[3..5), buffer[2..5) moves to
            // chars[0..3), and "abcde" becomes "cdeab".
            if (rotate > 0) {
                val buffer = CharArray(length)
                System.arraycopy(chars, 0, buffer, 0, length)
                val offset = length - rotate
                System.arraycopy(buffer, 0, chars, offset, rotate)
                System.arraycopy(buffer, rotate, chars, 0, offset)
            }
            // The starting index comes from the parity of stateA + 33. For example, stateA 0 gives
            // 33, which is odd, so the copy starts at 0 and stateB becomes 33.
            if (flag) {
                val next = stateA + 33
                stateB = next % 128
                val buffer: CharArray
                if (next % 2 == 0) {
                    buffer = CharArray(length)
                    cursor.index = 1
                } else {
                    buffer = CharArray(length)
                    cursor.index = 0
                }
                val next2 = stateB + 119
                stateA = next2 % 128
                if (next2 % 2 != 0) {
                    val unused = 4 % 2
                }
                // Reverses the characters.
                while (cursor.index < length) {
                    val step = stateA + 23
                    stateB = step % 128
                    val stepParity = step % 2
                    buffer[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = buffer
            }
            // Subtracts params[2] from every char code visited, wrapping through toChar on
            // underflow. For example, 'd' (100) with key 3 becomes 'a' (97). The start index again
            // follows the parity of stateB + 59.
            if (subtractKey > 0) {
                val next = stateB + 59
                stateA = next % 128
                cursor.index = if (next % 2 != 0) {
                    1
                } else {
                    0
                }
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            out[0] = String(chars)
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
}

/**
 * Goes through dispatch, which ignores both ids and the timestamp, so the result is whatever
 * buildEvent builds for name.
 */
fun createEventFromName(name: String): Event =
        dispatch(arrayOf<Any?>(name), 2018501003, -2018501003, System.currentTimeMillis().toInt()) as Event

// Builds a string by walking decodeTable with a running byte value.
private fun decodeLiteral(first: Short, second: Short, third: Int): String {
        // The output holds third * 3 + 1 bytes read as ISO-8859-1. The first byte is 106 - first,
        // and each later byte is the previous one minus the table byte at the next index, with
        // reading starting at 4 + second * 4.
        var value = 106 - first
        var index = 4 + (second * 4)
        val last = third * 3
        val table: ByteArray? = decodeTable
        val result = ByteArray((last + 1))
        var delta: Int
        var pos: Int
        if (table == null) {
            value = index
            delta = last
            pos = 0
        } else {
            result[0] = value.toByte()
            pos = 1
            // With third 0 there is nothing to walk, so the single starting byte is returned
            // before any table read.
            if (last == 0) {
                return String(result, Charsets.ISO_8859_1)
            }
            delta = table[index].toInt()
        }
        while (true) {
            index++
            value -= delta
            val current = pos
            result[current] = value.toByte()
            pos = current + 1
            if (current == last) {
                break
            }
            // The table byte is fetched after the bounds check, so the loop never reads past the
            // entry that feeds the final byte.
            delta = table!![index].toInt()
        }
        return String(result, Charsets.ISO_8859_1)
}

/**
 * Returns a RuntimeException type so callers can write throw rethrow(e) as an expression, but it
 * never returns and instead throws its argument unchanged.
 */
private fun rethrow(thrown: Throwable): RuntimeException {
        throw thrown
}
