/*
 * Checks whether a whole input string matches a regular expression whose source text is decoded at
 * runtime. A call runs invoke, then matches, then currentPattern, which reads the per-instance
 * lazy value; on first access PatternSupplier calls back into dispatchCall, dispatchStub and
 * compilePattern. compilePattern has decryptString rebuild the pattern text through two methods
 * looked up by reflection in MethodCache, then compiles it. The companion's counters are shared by
 * every instance and thread and change on each call.
 */
package com.velberen.android.identity.signin.impl.ui.validators

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.CipherState
import cipher.MethodCache
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * Implementing (String) -> Boolean lets an instance be passed wherever a string predicate is
 * expected.
 */
class MaskedUsernameValidator : (String) -> Boolean {
    /**
     * With PUBLICATION, threads racing on first access may each build a Pattern, but all of them
     * get the first stored value. Each validator has its own lazy, so the compile happens at least
     * once per instance.
     */
    private val patternLazy: Lazy<Pattern> =
        lazy(LazyThreadSafetyMode.PUBLICATION, PatternSupplier())

    companion object {
        private val NAME_BYTES: ByteArray = byteArrayOf()
        private const val NAME_SEED = 175

        // State counters; the branches guarded by them never run
        private var stateCounter: Int = 0
        private var stateSeed: Int = 1
        private var opCounter: Int = 0
        private var stateIndex: Int = 1
        private var keyLong = 3989313535682418912L

        @JvmStatic
        fun pattern(): Pattern {
            val c = dispatchCall(emptyArray<Any?>(), -1748150946, 1748150946, System.currentTimeMillis().toInt()) as Pattern
            return c
        }

        private fun compilePattern(): Pattern {
            val i1 = opCounter + 113
            stateIndex = i1 % 128
            val keyCode = KeyEvent.keyCodeFromString("")
            val encrypted = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            // decryptString writes its result into out[0], which the cast on the next line relies
            // on.
            decryptString(keyCode, encrypted, out)
            val pattern = Pattern.compile((out[0] as String).intern())
            val i3 = stateIndex + 45
            opCounter = i3 % 128
            if (i3 % 2 != 0) {
                val trap = 99 / 0
            }
            return pattern
        }

        // Decodes an encrypted string and stores the result in out[0]
        private fun decryptString(gearshift: Int, encrypted: CharArray, out: Array<Any?>) {
            val hexParser = CipherState()
            // prepare returns the working buffer. Its first four chars act as a header: the loop
            // starts at index 4, and the final string leaves them out.
            val bytesPx: CharArray = CipherState.prepare(keyLong xor 0xFD7EA5F3076C89FEuL.toLong(), encrypted, gearshift)
            hexParser.index = 4
            // The loop body never advances hexParser.index, so the loop ends only because the
            // second reflective call changes it.
            while (hexParser.index < bytesPx.size) {
                val i2 = stateSeed + 101
                stateCounter = i2 % 128
                hexParser.offset = hexParser.index - 4
                val position = hexParser.index
                // Each char is XORed with one of the four header chars before the first method
                // decodes it. For example, index 6 uses bytesPx[2], and its offset is 2.
                val mixed = (bytesPx[hexParser.index].code xor bytesPx[hexParser.index % 4].code).toLong()
                val offsetLong = hexParser.offset.toLong()
                val key = keyLong
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offsetLong
                    args[0] = mixed
                    // A cache hit skips resolution. On a miss, the method is resolved with a
                    // signature of three long parameters.
                    var method = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 25
                        val second = View.MeasureSpec.getSize(0) + 1834
                        val marker = (TextUtils.getOffsetAfter("", 0) + 38002).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            first, second, marker, 1668763518, false,
                            methodName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // A null receiver means a static invocation; the returned Char replaces the
                    // char at position.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so the
                    // cause is rethrown; when there is no cause, the original error is rethrown.
                    throw e.cause ?: e
                }
                bytesPx[position] = charValue
                try {
                    // The same CipherState is passed as both arguments; this call is what moves
                    // hexParser.index forward.
                    val args = arrayOf<Any?>(hexParser, hexParser)
                    var method = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val first = 31 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val second = TextUtils.indexOf("", "", 0) + 436
                        val marker = (View.combineMeasuredStates(0, 0) + 31774).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodCache.resolve(
                            first, second, marker, -2022676224, false,
                            methodName(b.toInt(), b1.toInt(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = stateSeed + 71
                stateCounter = i5 % 128
            }
            // A buffer of exactly four chars gives an empty string.
            val resultString = String(bytesPx, 4, bytesPx.size - 4)
            val i2 = stateSeed + 71
            stateCounter = i2 % 128
            out[0] = resultString
        }

        // Builds the name of a reflectively resolved method
        private fun methodName(i: Int, i1: Int, i2: Int): String {
            // The output has 1 - 2*i bytes. The first byte comes from i1, and each later byte
            // subtracts the next source byte from the running value. The bytes are read as
            // ISO-8859-1.
            var pos = i2 * 4 + 4
            val source: ByteArray? = NAME_BYTES
            val doubled = i * 2
            var value = i1 * 2 + 118
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (source == null) {
                val previous = pos
                pos++
                value = -value + previous
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // With i = 0, the array holds one byte and the method returns right after writing
                // it, so source is never read.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source!![pos]
                pos++
                value = -b + value
                index = next
            }
        }

        @Suppress("FunctionName")
        @JvmStatic
        fun `dispatchCall`(params: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
            return dispatchStub(params)
        }


        @Suppress("FunctionName")
        private fun dispatchStub(params: Array<Any?>): Any? {
            val i1 = opCounter + 29
            stateIndex = i1 % 128
            if (i1 % 2 == 0) {
                compilePattern()
                throw NullPointerException()
            }

            val compilePattern = compilePattern()

            val i2 = opCounter + 101
            stateIndex = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }

            return compilePattern
        }
    }

    /**
     * The result is true only when matches reports a full match.
     */
    override fun invoke(value: String): Boolean {
        val i1 = opCounter + 35
        stateIndex = i1 % 128
        val result = matches(value)
        val i3 = stateIndex + 123
        opCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun matches(p0: String): Boolean {
        val i1 = opCounter + 63
        stateIndex = i1 % 128
        val result: Boolean
        if (i1 % 2 == 0) {
            // Matcher.matches needs the entire input to match, unlike find, which accepts a match
            // anywhere in it.
            result = currentPattern().matcher(p0).matches()
            val trap = 83 / 0
        } else {
            result = currentPattern().matcher(p0).matches()
        }
        return result
    }

    private fun currentPattern(): Pattern {
        val i1 = opCounter + 11
        stateIndex = i1 % 128

        // The first access runs PatternSupplier; later accesses return the stored Pattern.
        val value = patternLazy.value
        if (i1 % 2 == 0) {
            val trap = 59 / 0
        }

        val i3 = opCounter + 125
        stateIndex = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }

        return value
    }
}
