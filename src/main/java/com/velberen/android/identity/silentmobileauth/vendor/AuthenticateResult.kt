/*
 * Models the outcome of an authentication attempt as a closed hierarchy. Failure carries the
 * Throwable that ended the attempt, and the Success singleton carries nothing. Both override
 * toString, equals and hashCode. Their toString text is built at call time by private decoders
 * that pass character data through helper methods fetched by reflection, then write the decoded
 * String into a one-slot output array. Every helper call first tries MethodCache.lookup with a
 * fixed id and calls MethodCache.resolve only when that returns null.
 */
package com.velberen.android.identity.silentmobileauth.vendor

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.CharCipherState
import runtime.MethodCache
import runtime.PairCipherState

/**
 * Sealed, so a `when` over results can cover Failure and Success without an else branch.
 */
sealed class AuthenticateResult {

    /**
     * Wraps the error behind a failed attempt; the throwable is private, exposed read-only through
     * cause, and drives both equality and hashing.
     */
    class Failure(private val throwable: Throwable) : AuthenticateResult() {

        /**
         * Returns the exact Throwable given to the constructor; the counter updates around it do
         * not change the returned value.
         */
        val cause: Throwable
            get() {
                val i = 2 % 2
                val i1 = counterA
                val i2 = i1 + 41
                counterB = i2 % 128
                val i3 = i2 % 2
                val e = throwable
                val i4 = i1 + 85
                counterB = i4 % 128
                val i5 = i4 % 2
                return e
            }

        /**
         * Builds the text from a decoded prefix, then the throwable's own toString, then a closing
         * parenthesis.
         */
        override fun toString(): String {
            val i = 2 % 2
            val complexToFloat = TypedValue.complexToFloat(0)
            // The nested if turns complexToFloat(0) into -1, 0 or 1 by sign and subtracts it from
            // 8849 to form the key; a positive value would give 8848 and a negative one 8850.
            val i1 = 8849 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val cs = CharArray(0)
            val os = arrayOfNulls<Any>(1)
            // decodeChars returns nothing and writes its String into os[0], which is why a
            // one-element array is passed and then cast on the next line.
            decodeChars(i1, cs, os)
            // intern() returns the pooled canonical instance, so repeated calls share one String
            // object for the prefix.
            val s = (os[0] as String).intern()
            // StringBuilder.append(Any) goes through String.valueOf, so the throwable's toString
            // sits between the prefix and ')'.
            val s1 = StringBuilder(s).append(throwable).append(')').toString()
            val i2 = counterA + 65
            counterB = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 18 / 0
            }
            return s1
        }

        /**
         * The hash comes from the throwable alone, matching equals, which also compares only the
         * throwable; two Failures wrapping equal throwables hash alike.
         */
        override fun hashCode(): Int {
            val i = 2 % 2
            val i1 = counterA + 15
            counterB = i1 % 128
            val i2 = i1 % 2
            val e = throwable
            if (i2 == 0) {
                e.hashCode()
                throw NullPointerException()
            }
            val hashCode = e.hashCode()
            val i3 = counterA + 17
            counterB = i3 % 128
            val i4 = i3 % 2
            return hashCode
        }

        /**
         * Equality is checked in the usual order: identity first, then type, then equality of the
         * wrapped throwables.
         */
        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            val i1 = counterB + 41
            var i2 = i1 % 128
            counterA = i2
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            // Any value that is not a Failure, including Success and null, compares unequal.
            if (other !is Failure) {
                i2 += 113
                counterB = i2 % 128
                if (i2 % 2 == 0) {
                    val i3 = 61 / 0
                }
                return false
            }
            // != calls Throwable.equals, which compares identity unless a subclass overrides it,
            // so two Failures usually match only when they wrap the same throwable instance.
            if (throwable != other.throwable) {
                return false
            }
            val i3 = counterA + 15
            counterB = i3 % 128
            val i4 = i3 % 2
            return true
        }

        /**
         * Companion state is shared by every Failure instance; the decoders read encodedBytes and
         * cipherKey and update the counters in place.
         */
        companion object {
            private val encodedBytes = byteArrayOf()
            private val decodeSeed = 141
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            /**
             * counterA and counterB are stepped by fixed amounts and reduced modulo 128 in the
             * accessor and the overrides, so they stay in 0..127.
             */
            private var counterA = 0
            private var counterB = 1
            /**
             * Combined with a second constant inside decodeChars and mixed into every decoded
             * long; changing either constant changes every decoded character.
             */
            private var cipherKey = 8108473072829262749L

            // Decodes [chars] with reflectively resolved helpers and stores the result in out[0].
            private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
                val unused = 2 % 2
                // One CharCipherState carries the key and the running index through both passes;
                // the helpers receive it as arguments and can read or change it.
                val state = CharCipherState()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // Nothing in this loop body increments state.index directly, so progress relies on
                // the second reflective call, which receives the state.
                while (state.index < chars.size) {
                    val i2 = decodeCounterA + 7
                    decodeCounterB = i2 % 128
                    val i3 = i2 % 2
                    val index = state.index
                    val c = chars[state.index]
                    val longValue: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        // The lookup is keyed by a fixed id; resolve is called only on a null
                        // result, with the values computed below and the parameter types Int, Any,
                        // Any.
                        var method: Any? = MethodCache.lookup(-685635174)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // elapsedRealtimeNanos is positive on a running device, so the sign
                            // term is 1 and the first argument becomes 38 - 1 = 37; any tap
                            // timeout below 65536 shifts to 0, leaving 283.
                            method = MethodCache.resolve(
                                38 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                283 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        // Arguments are the char code followed by the state twice; the helper must
                        // return a boxed Long or the cast throws ClassCastException.
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException; rethrowing its cause surfaces the original,
                        // and a reflection error with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // Each helper output is XORed with cipherKey xor 0x63ac783c8156cb00L and kept
                    // as a full 64-bit value until the second pass.
                    values[index] = longValue xor (cipherKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.lookup(742444722)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i4 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 20
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val i5 = 660 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val c1 = (Color.green(0) + 23601).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                i4, i5, c1, -930504990, false,
                                decodeString(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass restarts state.index at 0 and turns each stored long into one
                // output char.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val i2 = decodeCounterA + 107
                    decodeCounterB = i2 % 128
                    if (i2 % 2 == 0) {
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodCache.lookup(742444722)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val i3 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21
                                val i4 = Color.alpha(0) + 660
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val c = (23602 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                method = MethodCache.resolve(
                                    i3, i4, c, -930504990, false,
                                    decodeString(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // toInt().toChar() keeps only the low 16 bits, so a stored value of 0x10041
                    // becomes the char 0x0041.
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.lookup(742444722)
                        if (method == null) {
                            val i3 = 21 - (ViewConfiguration.getTapTimeout() shr 16)
                            val i4 = 660 - TextUtils.indexOf("", "")
                            val c = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23601).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                i3, i4, c, -930504990, false,
                                decodeString(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The chars are wrapped in a new String and placed in the single output slot that
                // toString reads.
                out[0] = String(result)
            }

            /**
             * Builds 1 - 3*i bytes: the first is i1*2 + 100, and each later byte adds the next
             * entry of encodedBytes, starting at index s + 5, to the running value; ISO-8859-1
             * maps each byte to one char.
             */
            private fun decodeString(i: Int, s: Short, i1: Int): String {
                val bs = encodedBytes
                var i2 = s + 4
                var i3 = i1 * 2 + 100
                val i4 = i * 3
                // The output length is 1 - 3*i, so callers pass zero or negative i; i = -1 gives 4
                // bytes, and the loop stops after writing index i5 = 3.
                val bs1 = ByteArray(1 - i4)
                val i5 = 0 - i4
                var i6 = -1
                if (bs == null) {
                    i3 = i2 + i5
                }
                // The exit check follows each write, so exactly i5 + 1 bytes are written before
                // the String is returned.
                while (true) {
                    i6++
                    bs1[i6] = i3.toByte()
                    if (i6 == i5) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i2++
                    i3 += bs[i2]
                }
            }
        }
    }

    /**
     * The single success value; as an object, every reference is the same instance, so identity,
     * equality and the constant hash agree.
     */
    object Success : AuthenticateResult() {
        /**
         * Filled by initTables and read at the start of each decodeWords call, which maps a local
         * copy and leaves this field unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflective helper to obtain ch, whose code serves as the grid width and
         * the modulus in decodeWords.
         */
        private var key: Char = '\u0000'
        private val encodedBytes = byteArrayOf()
        private val decodeSeed = 231
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * charTable and key must be set before any decodeWords call; running initTables here
         * ensures that on first access to the object.
         */
        init {
            initTables()
            val i = stateB + 29
            stateA = i % 128
            val i1 = i % 2
        }

        /**
         * internal, so other code in the module can reset the table and key to these values.
         */
        internal fun initTables() {
            charTable = charArrayOf()
            key = '\ucfc9'
        }

        /**
         * Picks one of two decodeWords calls with different length and offset arguments by the
         * parity of stateB + 5, then returns the interned result.
         */
        override fun toString(): String {
            val i = 2 % 2
            val i1 = stateB + 5
            stateA = i1 % 128
            val o1: Any?
            if (i1 % 2 != 0) {
                // Color.blue(0) is 0, so the offset byte here is 105, while the other branch uses
                // 12.
                val i2 = KeyEvent.keyCodeFromString("") * 60
                val b = (Color.blue(0) + 105).toByte()
                val cs = CharArray(0)
                val os = arrayOfNulls<Any>(1)
                decodeWords(i2, b, cs, os)
                o1 = os[0]
            } else {
                val i2 = 7 - KeyEvent.keyCodeFromString("")
                val b = (Color.blue(0) + 12).toByte()
                val cs = CharArray(0)
                val os = arrayOfNulls<Any>(1)
                decodeWords(i2, b, cs, os)
                o1 = os[0]
            }
            val s = (o1 as String).intern()
            val i2 = stateB + 23
            stateA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            return s
        }

        /**
         * The returned hash is a fixed constant, which stays consistent with equals treating every
         * Success reference as equal.
         */
        override fun hashCode(): Int {
            val i = 2 % 2
            val i1 = stateA + 107
            var i2 = i1 % 128
            stateB = i2
            if (i1 % 2 == 0) {
                val i3 = 79 / 0
            }
            i2 += 31
            stateA = i2 % 128
            val i3 = i2 % 2
            return -570431156
        }

        /**
         * Returns true for the same reference and for any other Success; since Success is an
         * object, both checks accept only the singleton.
         */
        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            var i1 = stateB
            val i2 = i1 + 101
            stateA = i2 % 128
            val i3 = i2 % 2
            if (this === other) {
                i1 += 121
                stateA = i1 % 128
                val i4 = i1 % 2
                return true
            }
            if (other !is Success) {
                return false
            }
            return true
        }

        // Maps the char table through a reflective helper, then decodes [chars] pairwise into out[0].
        private fun decodeWords(length: Int, offset: Byte, chars: CharArray, out: Array<Any?>) {
            val unused = 2 % 2
            val state = PairCipherState()
            // Mapping works on a local copy, so the shared charTable keeps its original contents
            // between calls.
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i2 in 0 until size) {
                    val c = table[i2]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // Same lookup-then-resolve pattern as elsewhere; this helper takes a char
                        // code as Int and must return a boxed Char.
                        var method: Any? = MethodCache.lookup(-1302920988)
                        if (method == null) {
                            // TextUtils.lastIndexOf on an empty string returns -1, so this first
                            // argument is 40 + 1 = 41.
                            val i3 = 40 - TextUtils.lastIndexOf("", '0')
                            val i4 = 1218 - TextUtils.getCapsMode("", 0, 0)
                            val c1 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MethodCache.resolve(
                                i3, i4, c1, 1453215924, false,
                                decodeString(b1, b2, b2.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i2] = charValue
                }
                // From here on, every table index reads the mapped copy rather than charTable.
                table = mapped
            }
            val keyChar = key
            val ch: Char
            try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = MethodCache.lookup(-1302920988)
                if (method == null) {
                    val i2 = TextUtils.getCapsMode("", 0, 0) + 41
                    val i3 = KeyEvent.getModifierMetaStateMask().toByte() + 1219
                    val c = (android.os.Process.myPid() shr 22).toChar()
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = MethodCache.resolve(
                        i2, i3, c, 1453215924, false,
                        decodeString(b1, b2, b2.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // ch is the key passed through the same helper; its code is the row width in every
                // index formula and the modulus for wrap-around.
                ch = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val strArr = CharArray(length)
            val count: Int
            // An odd length leaves one trailing char without a partner; length 5 gives count 4,
            // strArr[4] = chars[4] - offset, and pairs start at 0 and 2.
            if (length % 2 != 0) {
                val i3 = decodeCounterB + 33
                decodeCounterA = i3 % 128
                if (i3 % 2 != 0) {
                    count = length + 31
                    strArr[count] = (chars[count].code ushr offset.toInt()).toChar()
                } else {
                    count = length - 1
                    strArr[count] = (chars[count].code - offset).toChar()
                }
            } else {
                // Even lengths leave no trailing char, so every char takes part in a pair.
                count = length
            }
            // With count 0 or 1 no pair exists, and only the final XOR pass runs.
            if (count > 1) {
                val i3 = decodeCounterA + 27
                decodeCounterB = i3 % 128
                val i4 = i3 % 2
                state.index = 0
                val i5 = decodeCounterB + 103
                decodeCounterA = i5 % 128
                val i6 = i5 % 2
                // state.index steps by 2, so each pass covers index and index + 1; count is even
                // here, so index + 1 stays inside chars.
                while (state.index < count) {
                    val i7 = decodeCounterA + 83
                    decodeCounterB = i7 % 128
                    // The labelled run lets an equal pair skip the table arithmetic with
                    // return@pair and still reach the index += 2 step.
                    run pair@{
                        if (i7 % 2 == 0) {
                            state.valueA = chars[state.index]
                            state.valueB = chars[state.index]
                            if (state.valueA == state.valueB) {
                                strArr[state.index] = (state.valueA.code - offset).toChar()
                                strArr[state.index + 1] = (state.valueB.code - offset).toChar()
                                return@pair
                            }
                        } else {
                            state.valueA = chars[state.index]
                            state.valueB = chars[state.index + 1]
                            // Two equal chars in a pair are not looked up in the table; each just
                            // has offset subtracted.
                            if (state.valueA == state.valueB) {
                                strArr[state.index] = (state.valueA.code - offset).toChar()
                                strArr[state.index + 1] = (state.valueB.code - offset).toChar()
                                return@pair
                            }
                        }
                        val intValue: Int
                        try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = ch.code
                            args[10] = state
                            args[9] = state
                            args[8] = ch.code
                            args[7] = state
                            args[6] = state
                            args[5] = ch.code
                            args[4] = state
                            args[3] = state
                            args[2] = ch.code
                            args[1] = state
                            args[0] = state
                            // The 13-argument helper gets the state and ch.code interleaved and
                            // returns an Int compared with state.offsetA; any state fields it sets
                            // are read by the branches below.
                            var method: Any? = MethodCache.lookup(655524774)
                            if (method == null) {
                                val i8 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23
                                val i9 = 1926 - TextUtils.getCapsMode("", 0, 0)
                                val c = ((ViewConfiguration.getEdgeSlop() shr 16) + 4345).toChar()
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MethodCache.resolve(
                                    i8, i9, c, -1009003530, false,
                                    decodeString(b1, b2, (b2 + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            intValue = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases pick the table positions: a match with offsetA asks a second
                        // helper for the first index, equal length and width step both offsets
                        // back, and otherwise each char takes its own row and column.
                        if (intValue == state.offsetA) {
                            val intValue1: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = ch.code
                                args[8] = state
                                args[7] = ch.code
                                args[6] = ch.code
                                args[5] = state
                                args[4] = state
                                args[3] = ch.code
                                args[2] = ch.code
                                args[1] = state
                                args[0] = state
                                // This 11-argument helper returns the table index used for the
                                // first char of the pair.
                                var method: Any? = MethodCache.lookup(41266691)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val i8 = 69 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val i9 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1150
                                    val c = ((ViewConfiguration.getEdgeSlop() shr 16) + 41096).toChar()
                                    val b1: Byte = 0
                                    method = MethodCache.resolve(
                                        i8, i9, c, -423821741, false,
                                        decodeString(b1, b1, encodedBytes.size.toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                intValue1 = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second char's index is row width times ch.code plus column
                            // offsetA; width 2, ch.code 5 and offsetA 3 give 13.
                            val i8 = state.width * ch.code + state.offsetA
                            strArr[state.index] = table!![intValue1]
                            strArr[state.index + 1] = table!![i8]
                        } else if (state.length == state.width) {
                            // Adding ch.code - 1 and taking the remainder moves an offset one step
                            // back with wrap-around; with ch.code 5, offset 0 becomes 4 and 3
                            // becomes 2.
                            state.offsetB = (state.offsetB + ch.code - 1) % ch.code
                            state.offsetA = (state.offsetA + ch.code - 1) % ch.code
                            // After the step, the first char uses row length with column offsetB
                            // and the second row width with column offsetA.
                            val i8 = state.length * ch.code + state.offsetB
                            val i9 = state.width * ch.code + state.offsetA
                            strArr[state.index] = table!![i8]
                            strArr[state.index + 1] = table!![i9]
                        } else {
                            // Here the first char takes row length with column offsetA and the
                            // second row width with column offsetB.
                            val i8 = state.length * ch.code + state.offsetA
                            val i9 = state.width * ch.code + state.offsetB
                            strArr[state.index] = table!![i8]
                            strArr[state.index + 1] = table!![i9]
                        }
                    }
                    // Runs after every case, including the early return@pair, so each pass moves
                    // to the next pair.
                    state.index += 2
                }
            }
            // The last pass XORs every position below length with 0x359a, including a trailing
            // char set by the odd-length step.
            var i3 = 0
            while (i3 < length) {
                strArr[i3] = (strArr[i3].code xor 0x359a).toChar()
                i3++
                val i4 = decodeCounterB + 83
                decodeCounterA = i4 % 128
                val i5 = i4 % 2
            }
            out[0] = String(strArr)
        }

        /**
         * Works like the Failure version with other starting values: the output length is 1 -
         * 3*b1, the first byte is i*2 + 113, and later bytes add encodedBytes entries from index
         * b*4 + 4.
         */
        private fun decodeString(b: Byte, b1: Byte, i: Int): String {
            var i1 = b * 4 + 4
            var i2 = i * 2 + 113
            val bs = encodedBytes
            val i3 = 1 - b1 * 3
            val bs1 = ByteArray(i3)
            var i4: Int
            if (bs == null) {
                i2 = i1 + i3
                i1++
                i4 = 0
            } else {
                i4 = 0
            }
            // The exit check follows each write, so exactly i3 bytes are written; i3 is 1 for the
            // b1 = 0 passed by every caller.
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                if (i5 == i3) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i2 += bs[i1]
                i1++
                i4 = i5
            }
        }
    }
}
