/*
 * Turns a JSON object into a C1DeviceFingerprintResult by reading two int fields whose key names
 * are produced at run time by decryptString rather than written as literals. fromJson and toJson
 * delegate to the private parseResult and serializeResult. decryptString decodes characters in
 * pairs through a table and a key character, which it gets by invoking Method objects from
 * MediaBrowserCompat.CoroutineDebuggingKt. It first asks for each one by a numeric id and, only if
 * that returns null, by a longer call that includes a name from buildMethodName. All mutable
 * fields live in the companion object, so every adapter instance shares the counters and the
 * table, and one ICustomTabsService object carries the working fields through a single
 * decryptString call.
 */
package com.velberen.android.appauth3.signals.internal.data.serialization

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.signals.internal.data.model.C1DeviceFingerprintResult
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsService
import o.MediaBrowserCompat
import org.json.JSONObject

/**
 * Holds no per-instance fields, so separate instances behave alike and all read and write the same
 * companion-object counters.
 */
class C1DeviceFingerprintResultJsonAdapter : JsonAdapter<C1DeviceFingerprintResult> {
    /**
     * Steps callCounter before parsing and callSeed after it; every counter write takes a
     * non-negative sum modulo 128, so both stay within 0..127. A JSONException from parsing, or
     * any exception rethrown by decryptString, reaches the caller unchanged.
     */
    override fun fromJson(json: String): C1DeviceFingerprintResult {
        val step = callSeed + 87
        callCounter = step % 128
        val result = parseResult(json)
        val nextStep = callCounter + 107
        callSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            val trap = 23 / 0
        }
        return result
    }

    /**
     * Advances callCounter from callSeed on both sides of the delegation to serializeResult,
     * keeping it within 0..127.
     */
    override fun toJson(value: C1DeviceFingerprintResult): String {
        val step = callSeed + 17
        callCounter = step % 128
        val serialized = serializeResult(value)
        val nextStep = callSeed + 73
        callCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return serialized
    }

    companion object {
        /**
         * Byte source that buildMethodName adds into its running value; it is read only when a
         * requested name is longer than one byte.
         */
        private val nameBytes = byteArrayOf()

        private val counterModulus: Int = 128

        /**
         * decodeCounter and decodeSeed change only inside decryptString, each set from the other
         * plus a constant, modulo 128.
         */
        private var decodeCounter = 0

        private var decodeSeed = 1

        /**
         * callCounter and callSeed change only in fromJson, toJson and parseResult, each set from
         * the other plus a constant, modulo 128.
         */
        private var callCounter = 0

        private var callSeed = 1

        /**
         * Each decryptString call passes this table through the char decoder into a local copy, so
         * the stored array itself is never changed.
         */
        private var cipherTable: CharArray? = charArrayOf()

        /**
         * Passed through the same char decoder to give keyChar, whose code is the row width for
         * table indices and the modulus for wrap-around steps.
         */
        private var tableKey: Char = '\ucfcf'

        /**
         * Reads two int fields from the payload. Each is keyed by a string that decryptString
         * builds from a length and key computed from platform calls, and the key is interned
         * before the lookup.
         */
        private fun parseResult(json: String): C1DeviceFingerprintResult {
            // Throws JSONException when the text is not a JSON object.
            val payload = JSONObject(json)
            val firstLength = ImageFormat.getBitsPerPixel(0) + 12
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val firstKey = (packedPositionForGroup.sign + 75).toByte()
            val firstResult = arrayOfNulls<Any>(1)
            decryptString(firstLength, firstKey, charArrayOf(), firstResult)
            // getInt throws JSONException when the decoded key is absent or its value can't be
            // coerced to an int.
            val firstField = payload.getInt((firstResult[0] as String).intern())
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val secondLength = 9 - elapsedCpuTime.sign
            val secondKey = (1 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
            val secondResult = arrayOfNulls<Any>(1)
            decryptString(secondLength, secondKey, charArrayOf(), secondResult)
            val secondField = payload.getInt((secondResult[0] as String).intern())
            // The constructor takes the first and second decoded fields in this order, so swapping
            // the two lookups would swap the properties.
            val result = C1DeviceFingerprintResult(firstField, secondField)
            val step = callSeed + 45
            callCounter = step % 128
            return result
        }

        private fun serializeResult(result: C1DeviceFingerprintResult): String {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val length = elapsedCpuTime.sign + 46
            val key = (56 - ImageFormat.getBitsPerPixel(0)).toByte()
            val decrypted = arrayOfNulls<Any>(1)
            decryptString(length, key, charArrayOf(), decrypted)
            val message = (decrypted[0] as String).intern()
            throw NotImplementedError(message)
        }

        // Decodes an encrypted string pairwise through a lookup table resolved by reflection.
        private fun decryptString(length: Int, key: Byte, cipherText: CharArray, result: Array<Any?>) {
            // Fresh per call. It holds the current pair and the position fields that the index
            // arithmetic below reads, and it is also passed into the reflective resolvers.
            val state = ICustomTabsService()
            var table = cipherTable
            if (table != null) {
                val step = decodeSeed + 59
                decodeCounter = step % 128
                // Converts every table entry through the decoder into a new array, so indexing
                // below uses converted entries only.
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val entry = table[index]
                    val decodedEntry: Char = try {
                        val arguments = arrayOf<Any?>(entry.code)
                        // Looks the decoder up by numeric id first and builds it from a name,
                        // parameter types and further numbers only when that returns null; each
                        // reflective call below follows the same pattern.
                        var charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (charDecoder == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameLength = 42 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            val nameOffset = Color.alpha(0) + 1218
                            val nameKey = Color.green(0).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                buildMethodName(zero.toShort(), zeroCopy, zeroCopy.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (charDecoder as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing its cause hands callers the invoked method's own exception;
                        // other failures pass through as they are.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedEntry
                }
                table = decodedTable
            }
            // keyChar.code sets the width of each table row: an index of the form r * keyChar.code
            // + c selects entry c of row r.
            val keyChar: Char = try {
                val arguments = arrayOf<Any?>(tableKey.code)
                var charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (charDecoder == null) {
                    val nameLength = 41 - View.combineMeasuredStates(0, 0)
                    val nameOffset = 1217 - android.os.Process.getGidForName("")
                    val nameKey = TextUtils.indexOf("", "").toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                        buildMethodName(zero.toShort(), zeroCopy, zeroCopy.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (charDecoder as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decodedChars = CharArray(length)
            val pairLimit: Int
            // An odd length leaves one unpaired last char, decoded alone by subtracting key, and
            // the pair loop stops before it. For example, length 7 decodes indices 0 to 5 in pairs
            // and index 6 alone.
            if (length % 2 != 0) {
                val step = decodeSeed + 79
                decodeCounter = step % 128
                pairLimit = length - 1
                decodedChars[pairLimit] = (cipherText[pairLimit].code - key).toChar()
            } else {
                pairLimit = length
            }
            // pairLimit is always even here, so it is either 0, which skips the loop, or at least
            // 2.
            if (pairLimit > 1) {
                state.ICustomTabsCallbackStub = 0
                val step = decodeCounter + 97
                decodeSeed = step % 128
                // ICustomTabsCallbackStub is the index of the first char of the current pair and
                // advances by 2 after every pass, so only even positions start a pair.
                while (state.ICustomTabsCallbackStub < pairLimit) {
                    state.CoroutineDebuggingKt = cipherText[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = cipherText[state.ICustomTabsCallbackStub + 1]
                    // Two identical chars bypass the table, and each is decoded by subtracting
                    // key.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        val equalStep = decodeSeed + 11
                        decodeCounter = equalStep % 128
                        decodedChars[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        decodedChars[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // For differing chars, a resolver invoked with the state and keyChar.code
                        // returns a value that is compared with the state's ICustomTabsService
                        // field to choose one of three index rules.
                        val rowIndex: Int = try {
                            val arguments = arrayOfNulls<Any>(13)
                            arguments[12] = state
                            arguments[11] = keyChar.code
                            arguments[10] = state
                            arguments[9] = state
                            arguments[8] = keyChar.code
                            arguments[7] = state
                            arguments[6] = state
                            arguments[5] = keyChar.code
                            arguments[4] = state
                            arguments[3] = state
                            arguments[2] = keyChar.code
                            arguments[1] = state
                            arguments[0] = state
                            var rowResolver = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (rowResolver == null) {
                                val nameLength = 22 - TextUtils.indexOf("", '0')
                                val nameOffset = 1926 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val nameKey = (4345 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                rowResolver = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                    buildMethodName(zero.toShort(), zeroCopy, (zeroCopy + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                            }
                            (rowResolver as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first output char uses an index from a second resolver,
                        // and the second uses row ArtificialStackFrames at column
                        // ICustomTabsService.
                        if (rowIndex == state.ICustomTabsService) {
                            val sameRowStep = decodeCounter + 103
                            decodeSeed = sameRowStep % 128
                            val firstIndex: Int = try {
                                val arguments = arrayOfNulls<Any>(11)
                                arguments[10] = state
                                arguments[9] = keyChar.code
                                arguments[8] = state
                                arguments[7] = keyChar.code
                                arguments[6] = keyChar.code
                                arguments[5] = state
                                arguments[4] = state
                                arguments[3] = keyChar.code
                                arguments[2] = keyChar.code
                                arguments[1] = state
                                arguments[0] = state
                                var indexResolver = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (indexResolver == null) {
                                    val nameLength = 67 - ExpandableListView.getPackedPositionChild(0L)
                                    val nameOffset = -16776066 - Color.rgb(0, 0, 0)
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val nameKey = (41097 - elapsedCpuTime.sign).toChar()
                                    val zero: Byte = 0
                                    indexResolver = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                        buildMethodName(zero.toShort(), zero, nameBytes.size.toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (indexResolver as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            decodedChars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            decodedChars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Adding keyChar.code - 1 rather than subtracting 1 keeps the value
                            // non-negative: with a width of 5, 0 becomes (0 + 4) % 5 = 4, and 3
                            // becomes 2.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + keyChar.code - 1) % keyChar.code
                            state.ICustomTabsService = (state.ICustomTabsService + keyChar.code - 1) % keyChar.code
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            decodedChars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            decodedChars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Otherwise the added fields are crossed: state.a pairs with
                            // ICustomTabsService, and ArtificialStackFrames pairs with
                            // ICustomTabsCallbackStubProxy.
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsCallbackStubProxy
                            decodedChars[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            decodedChars[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            val crossStep = decodeSeed + 65
                            decodeCounter = crossStep % 128
                        }
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every position, paired or not, passes through this XOR with one fixed mask, which is
            // the last transform each char receives.
            for (index in 0 until length) {
                decodedChars[index] = (decodedChars[index].code xor 0x359a).toChar()
            }
            // Returns through result[0] instead of a return value; callers pass a one-slot array
            // and cast its element to String.
            result[0] = String(decodedChars)
        }

        // Builds a reflective method name from the name bytes, one byte per char.
        private fun buildMethodName(offset: Short, lengthUnits: Byte, seed: Int): String {
            // The name has lengthUnits * 4 + 1 bytes. Every caller passes 0, which gives a
            // one-byte name that depends only on seed.
            val lastIndex = lengthUnits * 4
            var value = seed * 2 + 113
            // position is incremented at the top of each pass, before its read, so the first
            // nameBytes entry read is at index 4 - offset * 4. Each later byte is the running sum
            // of earlier values.
            var position = 3 - offset * 4
            val source = nameBytes
            val nameChars = ByteArray(lastIndex + 1)
            var index: Int
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                nameChars[index] = value.toByte()
                if (index == lastIndex) {
                    // Masking with 0xff maps each byte to a char in 0..255, so a stored byte of -1
                    // becomes char 255 rather than a negative code.
                    return String(CharArray(nameChars.size) { (nameChars[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source[position]
            }
        }
    }
}
