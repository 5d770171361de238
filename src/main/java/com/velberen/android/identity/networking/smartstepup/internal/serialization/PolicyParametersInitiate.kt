/*
 * Holds a fixed pairing of a HeadInitiate and a typed PayloadInitiate, returns each through
 * getters, and bases equals, hashCode and toString on both. toString builds its text from two
 * strings made at runtime by decodeString. decodeString turns slices of encodedChars into text one
 * char at a time, calling methods that MediaBrowserCompat.CoroutineDebuggingKt looks up and that
 * are then invoked by reflection. Each public method also rewrites the companion's cursor or slot
 * counter modulo 128, so those values are shared by every instance rather than owned by one
 * object.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method

class PolicyParametersInitiate<T>(headInitiate: HeadInitiate, payloadInitiate: PayloadInitiate<T>) {
    /**
     * The constructor arguments are stored in private vals, so a pair never changes after
     * construction, and these two fields alone drive equality, hashing and text.
     */
    private val headInitiate: HeadInitiate = headInitiate
    private val payloadInitiate: PayloadInitiate<T> = payloadInitiate

    fun getPayload(): PayloadInitiate<T> {
        // Updates the shared slot counter from cursor before returning the stored payload.
        val next = cursor + 73
        slot = next % 128
        val payload = this.payloadInitiate
        if (next % 2 == 0) {
            val fault = 12 / 0
        }
        return payload
    }

    fun getHead(): HeadInitiate {
        // Updates slot from cursor before and after reading the stored head.
        val base = cursor
        slot = (base + 15) % 128
        val head = this.headInitiate
        val next = base + 97
        slot = next % 128
        if (next % 2 == 0) {
            val fault = 83 / 0
        }
        return head
    }

    override fun toString(): String {
        val key = (19260 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
        // normalizeMetaState(0) yields 0, so the first string is 30 chars long.
        val length = 30 - KeyEvent.normalizeMetaState(0)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A positive zoom-controls timeout makes the sign term 1 and the offset 0. A timeout of
        // zero gives an offset of 1, and a negative one gives 2.
        val offset = 1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val obj = arrayOfNulls<Any?>(1)
        decodeString(key, length, offset, obj)
        // The decoded prefix is interned, so repeated calls share one pooled String instance.
        val builder = StringBuilder((obj[0] as String).intern()).append(headInitiate)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val separatorKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20240).toChar()
        // indexOf of an empty string in an empty string is 0, and combineMeasuredStates(0, 0) is
        // 0. The separator is therefore 10 chars starting at offset 30, right after the prefix's
        // 30 chars when its offset is 0.
        val separatorLength = 10 - TextUtils.indexOf("", "")
        val separatorOffset = 30 - View.combineMeasuredStates(0, 0)
        val separator = arrayOfNulls<Any?>(1)
        decodeString(separatorKey, separatorLength, separatorOffset, separator)
        // The result reads as prefix, head, separator, payload and a closing parenthesis, with
        // each field rendered by its own toString.
        val result = builder.append((separator[0] as String).intern()).append(payloadInitiate).append(')').toString()
        cursor = (slot + 21) % 128
        return result
    }

    override fun hashCode(): Int {
        slot = (cursor + 77) % 128
        val result = this.headInitiate.hashCode()
        // Combines the two field hashes as 31*head + payload. For example, head 2 and payload 5
        // give 67. This stays consistent with equals, which compares the same two fields.
        val i = this.payloadInitiate.hashCode() + result * 31
        val next = cursor + 39
        slot = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return i
    }

    override fun equals(other: Any?): Boolean {
        val next = slot + 7
        cursor = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        // Because T is erased and the check uses a star projection, pairs with different type
        // arguments are equal whenever their fields are equal.
        if (other is PolicyParametersInitiate<*>) {
            val other2 = other as PolicyParametersInitiate<*>
            // The head is compared first, using its own equals; the payload is checked only when
            // the heads match.
            if (this.headInitiate != other2.headInitiate) {
                return false
            }
            if (this.payloadInitiate != other2.payloadInitiate) {
                cursor = (slot + 43) % 128
                return false
            }
            return true
        }
        return false
    }

    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeBase: Int = 160
        private var callCounter: Int = 0
        private var callCounterBase: Int = 1
        /**
         * Every instance reads and writes these companion-level counters, and the modulo keeps
         * them in 0..127.
         */
        private var cursor: Int = 0
        private var slot: Int = 1
        /**
         * Source chars are read at offset + index, so each decode request needs offset + length <=
         * encodedChars.size or the read throws.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the second reflective call for every char.
         */
        private var seedValue: Long = 8800097373405598443L

        // Decodes `length` chars of encodedChars starting at `offset` through reflectively loaded helpers; result goes to args[0].
        private fun decodeString(decodeLookup: Char, length: Int, offset: Int, args: Array<Any?>) {
            // intRef is the index for both loops. It is boxed so the reflective call can advance
            // it in place.
            val intRef = IntBox()
            val workingArray = LongArray(length)
            intRef.value = 0
            // Nothing in this loop increments intRef directly, so the loop only ends because the
            // third reflective call changes intRef.value.
            while (intRef.value < length) {
                callCounter = (callCounterBase + 39) % 128
                val index = intRef.value
                val encoded = encodedChars[offset + index]
                val mixed: Long = try {
                    val callArgs = arrayOf<Any?>(encoded.code)
                    // When the lookup by id returns null, the method is resolved again using the
                    // extra descriptor arguments. The Method is then invoked as a static call with
                    // a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val lengthArg = TextUtils.indexOf("", "", 0, 0) + 30
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val offsetArg = 771 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                        val keyArg = (View.getDefaultSize(0, 0) + 38418).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, -1012313643, false,
                            decodeBytes(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *callArgs) as Long
                } catch (e: Throwable) {
                    // Any caught throwable that carries a cause is replaced by that cause. A
                    // failure inside the invoked method therefore surfaces as its own exception
                    // type rather than as the reflective wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val decoded: Long = try {
                    // The second stage mixes the first result with the char's position, seedValue
                    // and the caller's key code. The same encoded char therefore yields different
                    // values at different indices or keys.
                    val callArgs = arrayOf<Any?>(mixed, index.toLong(), seedValue, decodeLookup.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(32 - KeyEvent.keyCodeFromString(""),
                            (android.os.Process.myPid() shr 22) + 192,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 65161).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *callArgs) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each workingArray slot is written once, at the index that holds before intRef is
                // advanced.
                workingArray[index] = decoded
                try {
                    // intRef is passed as both arguments, and its value after this call is the
                    // next index.
                    val callArgs = arrayOf<Any?>(intRef, intRef)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val lengthArg = TextUtils.indexOf("", '0') + 18
                        val offsetArg = 2183 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val keyArg = (32850 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, 1853807807, false,
                            decodeBytes(zero.toInt(), minusOne.toShort(), (-minusOne).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val charArray = CharArray(length)
            // The index is reset to 0 so the second pass walks the same length entries.
            intRef.value = 0
            while (intRef.value < length) {
                callCounter = (callCounterBase + 11) % 128
                // toInt().toChar() keeps only the low 16 bits, so 0x10041 becomes 0x0041.
                charArray[intRef.value] = workingArray[intRef.value].toInt().toChar()
                try {
                    val callArgs = arrayOf<Any?>(intRef, intRef)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val lengthArg = 17 - Gravity.getAbsoluteGravity(0, 0)
                        val offsetArg = 2183 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val keyArg = (TextUtils.indexOf("", "") + 32849).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, 1853807807, false,
                            decodeBytes(zero.toInt(), minusOne.toShort(), (-minusOne).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The result goes back through args[0] instead of a return value, and callers cast it
            // to String.
            args[0] = String(charArray)
        }

        // Builds a method name from the running sum of decodeTable entries.
        private fun decodeBytes(count: Int, start: Short, shift: Short): String {
            // value starts at 117 - 52*shift, so shift 0 gives 117 and shift 1 gives 65.
            var value = 117 - shift * 52
            // The output has count*4 + 1 bytes. A count of 0 yields one byte built from value
            // alone, without reading decodeTable.
            val last = count * 4
            val keysString = decodeTable
            // tableIndex is incremented before each read, so the first table entry added is at
            // start + 5. With start -1 that is index 4.
            var tableIndex = start + 4
            val byteArray = ByteArray(last + 1)
            var index: Int
            if (keysString == null) {
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Only the low 8 bits of the running sum are stored, so sums outside the byte
                // range wrap in the output.
                byteArray[index] = value.toByte()
                tableIndex++
                val next = index + 1
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(byteArray, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table entry, which makes the
                // output a running sum.
                value += keysString[tableIndex]
                index = next
            }
        }
    }
}
