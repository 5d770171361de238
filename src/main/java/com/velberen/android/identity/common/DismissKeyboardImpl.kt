/*
 * Hides the soft keyboard for whatever window token a supplied lambda returns at call time, and is
 * used as a plain no-argument function. Construction fetches an InputMethodManager from the
 * context, using a service name that decodeString builds. Each invocation logs a verbose message,
 * also built by decodeString, then asks the manager to hide input for the current token.
 * decodeString reads companion state (encodedChars, keyChar, keyBytes) and calls methods that
 * MethodCache returns, then hands its result back through a one-element array. Counters in the
 * companion are advanced modulo 128 along the way.
 */
package com.velberen.android.identity.common

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import support.CipherState
import support.MethodCache

/**
 * windowTokenProvider is called on every dismissal rather than once, so the token in use is
 * whatever the lambda returns at that moment, including null.
 */
internal class DismissKeyboardImpl(
    context: Context,
    private val logger: ClassLogger,
    private val windowTokenProvider: () -> IBinder?,
) : () -> Unit {
    /**
     * This runs once, during construction, so the context is only used here and is not kept as a
     * field.
     */
    private val inputMethodManager: InputMethodManager = run {
        // normalizeMetaState(0) returns 0, so the length is 12; indexOf on an empty string returns
        // -1, so the shift is 72.
        val nameLength = KeyEvent.normalizeMetaState(0) + 12
        val nameShift = (TextUtils.indexOf("", '0', 0) + 73).toByte()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(nameLength, nameShift, charArrayOf(), decoded)
        // The result is interned and cast, so a service that is not an InputMethodManager fails
        // here with ClassCastException instead of on first use.
        context.getSystemService((decoded[0] as String).intern()) as InputMethodManager
    }

    override fun invoke(): Unit {
        // Counter checks inserted by obfuscation; they never throw.
        val step = callCounterA + 71
        // callCounterB is derived from callCounterA plus a constant and reduced modulo 128, which
        // keeps it in 0..127.
        callCounterB = step % 128
        val parity = step % 2
        hideKeyboard()
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = callCounterA + 29
        callCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The message is logged before the token is read, so it appears even when the provider returns
     * null.
     */
    private fun hideKeyboard() {
        val step = callCounterB + 19
        callCounterA = step % 128
        // The array holds the logger, the message and an empty vararg array; only elements 1 and 2
        // are passed to verbose.
        val logArgs = arrayOfNulls<Any>(3)
        logArgs[0] = logger
        // Color.alpha(0) is 0 and lastIndexOf on an empty string is -1, giving a length of 31 and
        // a shift of 113.
        val messageLength = Color.alpha(0) + 31
        val messageShift = (TextUtils.lastIndexOf("", '0', 0) + 114).toByte()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageShift, charArrayOf(), decoded)
        logArgs[1] = (decoded[0] as String).intern()
        logArgs[2] = arrayOfNulls<Any>(0)
        logger.verbose(logArgs[1], *(logArgs[2] as Array<*>))
        val windowToken = windowTokenProvider()
        // A flags value of 0 requests no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        val next = callCounterA + 37
        callCounterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keyOffset: Int = 162
        /**
         * These four counters only ever hold values in 0..127, because each assignment is taken
         * modulo 128.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        /**
         * When non-null, each char here is passed through a reflected method to build the lookup
         * table that the pair branches index.
         */
        private var encodedChars: CharArray? = charArrayOf()
        private var keyChar: Char = '\uCFCF'

        // Decodes an obfuscated string of the given length and stores it in output[0].
        private fun decodeString(length: Int, shift: Byte, data: CharArray, output: Array<Any?>) {
            // state carries the pair cursor (pos) and the row and column fields (length, height,
            // offsetA, offsetB), which the reflected calls receive and read back.
            val state = CipherState()
            var table = encodedChars
            if (table != null) {
                val tableSize = table.size
                val decodedTable = CharArray(tableSize)
                val step = decodeCounterB + 85
                decodeCounterA = step % 128
                for (position in 0 until tableSize) {
                    val tableChar = table[position]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(tableChar.code)
                        // The method is looked up by key first; only on a miss is MethodCache.load
                        // called. Its arguments come from platform calls that return fixed values
                        // here: makeMeasureSpec(0, 0) is 0, giving 41 and 1218.
                        var method = MethodCache.get(-1302920988)
                        if (method == null) {
                            val nameLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val classIndex = 1218 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val marker = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val seed: Byte = 0
                            method = MethodCache.load(
                                nameLength, classIndex, marker, 1453215924, false,
                                buildKeyString(seed.toInt(), seed.toShort(), seed),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decodedChar
                }
                table = decodedTable
            }
            // keyChar is mapped through the same reflected method; the resulting code is used as
            // the row width in every index calculation below.
            val key = keyChar
            val keyValue = try {
                val args = arrayOf<Any?>(key.code)
                var method = MethodCache.get(-1302920988)
                if (method == null) {
                    // Color.red(0) is 0, indexOf gives -1 and PointF.length(0, 0) is 0, so the
                    // miss path passes 41, 1218 and char 0, the same values as the table loop
                    // above.
                    val nameLength = 41 - Color.red(0)
                    val classIndex = TextUtils.indexOf("", '0', 0) + 1219
                    val zero = PointF.length(0.0f, 0.0f)
                    val marker = (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1).toChar()
                    val seed: Byte = 0
                    method = MethodCache.load(
                        nameLength, classIndex, marker, 1453215924, false,
                        buildKeyString(seed.toInt(), seed.toShort(), seed),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // For an odd length the last char is handled alone by subtracting shift, and the pair
            // loop covers the rest. For example, a length of 31 gives a pairLength of 30, and
            // result[30] is data[30] minus shift.
            if (length % 2 != 0) {
                val step = decodeCounterA + 57
                decodeCounterB = step % 128
                pairLength = length - 1
                result[pairLength] = (data[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                val step = decodeCounterA + 89
                decodeCounterB = step % 128
                state.pos = 0
                val next = decodeCounterB + 85
                decodeCounterA = next % 128
                while (state.pos < pairLength) {
                    val loopStep = decodeCounterA + 81
                    decodeCounterB = loopStep % 128
                    state.firstChar = data[state.pos]
                    state.secondChar = data[state.pos + 1]
                    // Identical pair chars skip the table and are each shifted down by shift.
                    if (state.firstChar == state.secondChar) {
                        val sameStep = decodeCounterA + 1
                        decodeCounterB = sameStep % 128
                        result[state.pos] = (state.firstChar.code - shift).toChar()
                        result[state.pos + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The reflected call takes state and the width several times and returns
                        // an Int, which is compared with state.offsetB to pick one of the three
                        // table mappings below.
                        val firstLookup = try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state
                            )
                            var method = MethodCache.get(655524774)
                            if (method == null) {
                                val nameLength = 22 - ExpandableListView.getPackedPositionChild(0L)
                                val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1926
                                val marker = (TextUtils.lastIndexOf("", '0', 0, 0) + 4346).toChar()
                                val seed: Byte = 0
                                method = MethodCache.load(
                                    nameLength, classIndex, marker, -1009003530, false,
                                    buildKeyString(seed.toInt(), seed.toShort(), (seed + 3).toByte()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (firstLookup == state.offsetB) {
                            val secondLookup = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state
                                )
                                var method = MethodCache.get(41266691)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val nameLength = 69 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                    val classIndex = View.MeasureSpec.getSize(0) + 1150
                                    val marker = ((ViewConfiguration.getTouchSlop() shr 8) + 41096).toChar()
                                    val seed: Byte = 0
                                    method = MethodCache.load(
                                        nameLength, classIndex, marker, -423821741, false,
                                        buildKeyString(seed.toInt(), seed.toShort(), keyBytes.size.toByte()),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table indices are row times width plus column. Here the first char
                            // comes straight from the index the second reflected call returned,
                            // and the second from row height and column offsetB.
                            val secondIndex = state.height * keyValue.code + state.offsetB
                            result[state.pos] = table!![secondLookup]
                            result[state.pos + 1] = table[secondIndex]
                        } else if (state.length == state.height) {
                            val rowStep = decodeCounterA + 17
                            decodeCounterB = rowStep % 128
                            state.offsetA = (state.offsetA + keyValue.code - 1) % keyValue.code
                            state.offsetB = (state.offsetB + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.length * keyValue.code + state.offsetA
                            val secondIndex = state.height * keyValue.code + state.offsetB
                            result[state.pos] = table!![firstIndex]
                            result[state.pos + 1] = table[secondIndex]
                        } else {
                            // Otherwise the columns are swapped: the first char uses row length
                            // with offsetB, and the second uses row height with offsetA.
                            val firstIndex = state.length * keyValue.code + state.offsetB
                            val secondIndex = state.height * keyValue.code + state.offsetA
                            result[state.pos] = table!![firstIndex]
                            result[state.pos + 1] = table[secondIndex]
                        }
                    }
                    state.pos += 2
                }
            }
            // The XOR with 0x359A applies to every position, including the odd tail and the chars
            // from identical pairs, so it runs after all the other steps.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359A).toChar()
            }
            output[0] = String(result)
        }

        /**
         * Every call here passes 0 for positionFor and minSize, so scaled is 0, the buffer has one
         * byte and lastIndex is 0. The loop writes value at index 0 and returns on its first pass,
         * so keyBytes is never indexed. The byte is maxSize * 2 + 113; for example, maxSize 3
         * gives 119 and maxSize 0 gives 113.
         */
        private fun buildKeyString(positionFor: Int, minSize: Short, maxSize: Byte): String {
            var position = 3 - minSize * 4
            val scaled = positionFor * 3
            val source: ByteArray? = keyBytes
            var value = maxSize * 2 + 113
            val keyString = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var startIndex: Int
            // keyBytes is initialised non-null, so the else branch is the one taken and value is
            // not adjusted.
            if (source == null) {
                value += lastIndex
                startIndex = 0
            } else {
                startIndex = 0
            }
            while (true) {
                position++
                keyString[startIndex] = value.toByte()
                val nextIndex = startIndex + 1
                if (startIndex == lastIndex) {
                    // ISO_8859_1 maps each byte to the char with the same code, so the one-byte
                    // buffer becomes a one-char string.
                    return String(keyString, Charsets.ISO_8859_1)
                }
                value += source!![position]
                startIndex = nextIndex
            }
        }
    }
}
