/*
 * Models the outcome of trying to obtain a cellular network. Connected carries a NetworkStack and
 * a retry callback. Each Unavailable subtype carries a message and a Throwable, which is either
 * supplied (Unexpected) or built as an Exception from a debug message. Fixed texts are rebuilt at
 * construction by private decode routines that turn embedded char, byte or table data into a
 * String. These routines route character work through helpers fetched with MethodCache.find by id,
 * fall back to MethodCache.resolve with a name from a local methodName, and invoke the result
 * reflectively. The singleton subtypes decode once, during object initialization, and intern the
 * results, while every class keeps counters wrapped modulo 128 whose parity picks branches in its
 * accessors.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.cellular

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.nucleus.net.NetworkStack
import decoding.IndexCursor
import decoding.IndexState
import decoding.KeyedIndexState
import decoding.LengthCursor
import decoding.MethodCache
import decoding.PairCipherState
import decoding.PairCursor
import decoding.ShiftedCharState
import java.lang.reflect.Method

/**
 * Root of the sealed hierarchy, so a when over a result can be exhaustive across Connected and the
 * Unavailable subtypes. The message is passed up from each subclass's super-constructor call and
 * is fixed from then on.
 */
internal sealed class CellularNetworkResult(message: String) {

    /**
     * The getter reads the outer companion's tick but writes only tock, so tick keeps its starting
     * value here. With tick at 0 the step is 109, which is odd, so the field is returned; an even
     * step reaches the throw instead.
     */
    val message: String = message
        get() {
            val step = tick + 109
            tock = step % 128
            val value = field
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Counters for the base getter. The modulo 128 keeps tock within 0..127. Members of nested
     * classes that name tick or tock reach their own companions' fields, which shadow these, not
     * these.
     */
    companion object {
        private var tock = 1
        private var tick = 0
    }

    /**
     * Success case. Its message is decoded while the super-constructor arguments are evaluated,
     * before the two stored fields below are assigned. View.combineMeasuredStates and similar
     * calls with fixed inputs supply the count passed to decode.
     */
    class Connected(
        networkStack: NetworkStack,
        onRetry: () -> Unit
    ) : CellularNetworkResult(
        decode(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1, charArrayOf()).intern()
    ) {

        /**
         * Backing copies of the constructor arguments. toString, hashCode and equals read these
         * directly, so those methods do not advance the counters the way the public getters do.
         */
        private val storedNetworkStack: NetworkStack = networkStack
        private val storedOnRetry: () -> Unit = onRetry

        /**
         * Runs two chained updates before returning. Starting from tick 0: tock becomes 31, next
         * is 122, tick becomes 122, and because 122 is even the stack is returned. From tick 122
         * the next call gives tock 25 and next 116, which is again even.
         */
        val networkStack: NetworkStack
            get() {
                val step = tick + 31
                tock = step % 128
                val stack = storedNetworkStack
                val next = tock + 91
                tick = next % 128
                // The parity test comes after tick has already been updated, so a throwing call
                // still leaves the counters advanced.
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return stack
            }

        /**
         * Tests parity twice, once before and once after reading the callback. Starting from tick
         * 0: step 69 is odd and passes, tock becomes 69, next is 166, tick becomes 38, and 166 is
         * even, so the function is returned.
         */
        val onRetry: () -> Unit
            get() {
                val step = tick + 69
                var next = step % 128
                tock = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val function = storedOnRetry
                // next continues from the reduced value held in tock, not from step, which keeps
                // the second sum small before it is wrapped into tick.
                next += 97
                tick = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return function
            }

        /**
         * Builds a data-class-like form: decoded prefix, the stack, a decoded separator, the
         * callback and a closing parenthesis. KeyEvent.getDeadChar(0, 0) and
         * View.combineMeasuredStates(0, 0) feed the decode counts. The counter update after the
         * string is built does not change the returned text.
         */
        override fun toString(): String {
            val prefix = decode(View.combineMeasuredStates(0, 0) + 1, charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(storedNetworkStack)
            val separator = decode(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()
            val result = builder.append(separator).append(storedOnRetry).append(')').toString()
            val step = tock + 55
            tick = step % 128
            return result
        }

        /**
         * The formula depends on the parity of tick + 97, and this method writes only tock. With
         * tick 0 the step is 97, which is odd, so the result is retryHash + stackHash * 31. With
         * an even step it is retryHash - (stackHash shr 26).
         */
        override fun hashCode(): Int {
            val step = tick + 97
            tock = step % 128
            val parity = step % 2
            val stackHash = storedNetworkStack.hashCode()
            val retryHash = storedOnRetry.hashCode()
            return if (parity == 0) retryHash - (stackHash shr 26) else retryHash + stackHash * 31
        }

        /**
         * Two Connected values are equal only when both stored fields are equal by ==, which calls
         * equals on the stack and on the callback object. A lambda object usually compares by
         * identity, so distinct lambdas make the results unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = tock + 3
                tick = step % 128
                return true
            }
            // Non-Connected input, including null, lands here. With tick 0 the step is 123, which
            // is odd, so false is returned and no exception is thrown.
            if (other !is Connected) {
                val step = tick + 123
                tock = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (storedNetworkStack != other.storedNetworkStack) {
                return false
            }
            if (storedOnRetry != other.storedOnRetry) {
                return false
            }
            return true
        }

        /**
         * State private to Connected. tick and tock drive the accessors above, cipherTick and
         * cipherTock are advanced only inside decode, and key seeds both the initial
         * ShiftedCharState.decode call and every per-character helper call.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private var cipherTick = 0
            private var cipherTock = 1
            private var tick = 0
            private var tock = 1
            private val key = 447445086140234901L

            // Decodes an embedded string literal.
            private fun decode(count: Int, chars: CharArray): String {
                val state = ShiftedCharState()
                val decoded = ShiftedCharState.decode(key xor 0x2d7ad3d184ac39ceL, chars, count)
                // Decoding starts past the four header slots. The offset passed to the helper
                // counts from 0 at position 4, so a 10-char array produces offsets 0 through 5 and
                // a 6-char result.
                state.position = 4
                while (state.position < decoded.size) {
                    val step = cipherTick + 95
                    cipherTock = step % 128
                    state.offset = state.position - 4
                    val index = state.position
                    // position % 4 cycles through the header: positions 4, 5, 6, 7 and 8 pair with
                    // header slots 0, 1, 2, 3 and 0 again.
                    val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val keyValue = key
                    val value = try {
                        // MethodCache.find returns a previously cached Method or null. On null,
                        // resolve is called with numeric arguments, a name from methodName and the
                        // parameter types, here three primitive longs matching the invoke
                        // arguments. Invoking with a null receiver requires a static method.
                        val method = MethodCache.find(533475008) ?: MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0') + 23,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            1952 - (ViewConfiguration.getEdgeSlop() shr 16),
                            -1974906827, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                        (method as Method).invoke(null, mixed, offset, keyValue) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // error, and the outer throwable is rethrown only when there is no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    // This helper receives the same state object for both parameters. The while
                    // loop never increments state.position itself, so progress toward decoded.size
                    // depends on this call.
                    try {
                        val method = MethodCache.find(1815059025) ?: MethodCache.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 29,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1529 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            -106240860, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = cipherTock + 105
                    cipherTick = next % 128
                }
                // Skips the four header characters, so the result length is decoded.size - 4; a
                // decoded array of exactly four chars gives an empty string.
                return String(decoded, 4, decoded.size - 4)
            }

            /**
             * Builds an ISO-8859-1 name whose first byte is valueSeed * 2 + 104. Each later byte
             * is the running value minus the next nameBytes entry, read from index 4 - offsetSeed
             * * 4 onward. The length is 1 - lengthSeed * 3, so lengthSeed 0 returns one byte
             * without reading nameBytes, while a positive lengthSeed gives a negative size and
             * ByteArray throws.
             */
            private fun methodName(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
                val first = valueSeed * 2 + 104
                var position = 4 - offsetSeed * 4
                val count = lengthSeed * 3
                val out = ByteArray(1 - count)
                val last = 0 - count
                var index = 0
                out[index] = first.toByte()
                // last equals -lengthSeed * 3 and index starts at 0, so for lengthSeed 0 the name
                // is complete after its first byte. For lengthSeed -1 the loop writes indices 1
                // through 3.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                var delta = nameBytes[position].toInt()
                var value = first
                while (true) {
                    position++
                    index++
                    value -= delta
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    delta = nameBytes[position].toInt()
                }
            }
        }
    }

    /**
     * Failure side of the hierarchy. The primary constructor takes a ready Throwable, and
     * subclasses go through the secondary constructor by naming message and debugMessage.
     */
    sealed class Unavailable(message: String, throwable: Throwable) :
        CellularNetworkResult(message) {

        /**
         * The default argument runs defaultThrowable only when the caller omits throwable. Each
         * singleton below omits it and so gets an Exception whose message is its decoded debug
         * text, while Unexpected passes the throwable it wraps.
         */
        constructor(
            message: String,
            debugMessage: String,
            throwable: Throwable = defaultThrowable(debugMessage)
        ) : this(message, throwable)

        /**
         * Open so Unexpected can supply its own stored value. Both writes use one snapshot of
         * tick, so the net effect is tock = (tick + 51) % 128, and this getter never throws.
         */
        open val throwable: Throwable = throwable
            get() {
                val current = tick
                tock = (current + 5) % 128
                val value = field
                tock = (current + 51) % 128
                return value
            }

        companion object {
            private var tock = 1
            private var tick = 0

            /**
             * Wraps debugMessage in a plain Exception, so getMessage on the result returns that
             * text. The counter update happens after construction and does not affect the result.
             */
            private fun defaultThrowable(debugMessage: String): Throwable {
                val throwable = Exception(debugMessage)
                val step = tick + 125
                tock = step % 128
                return throwable
            }
        }

        /**
         * Singleton whose message and debug message are decoded once, when the object is first
         * initialized. Each uses its own seed, both computed from platform calls with fixed
         * inputs, and is interned so equal texts share one String instance.
         */
        object MobileDataDisabled : Unavailable(
            message = Decoder.decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 41117, charArrayOf()).intern(),
            debugMessage = Decoder.decode(TextUtils.indexOf("", '0') + 33630, charArrayOf()).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * With tick at 0, tock becomes 45 here. Nothing here throws, unlike the init blocks of
             * several sibling objects.
             */
            init {
                val step = tick + 45
                tock = step % 128
            }

            /**
             * Two passes. The first sends each input character's code and the state through a
             * cached helper that returns a long, then xors that long with a fixed mask. The second
             * narrows each long to a char. state.key carries the seed into every helper call.
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val key = 7402355569604271408L

                // Decodes an embedded string literal.
                fun decode(seed: Int, chars: CharArray): String {
                    val state = KeyedIndexState()
                    state.key = seed
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    // The loop does not increment state.index itself; the helper invoked at the
                    // end of each iteration receives the state and is relied on to move it
                    // forward.
                    while (state.index < chars.size) {
                        val position = state.index
                        val c = chars[state.index]
                        val value = try {
                            val method = MethodCache.find(2141442286) ?: MethodCache.resolve(
                                KeyEvent.getDeadChar(0, 0) + 19,
                                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 61756).toChar(),
                                674 - TextUtils.getTrimmedLength(""),
                                -366563813, false, methodName(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // key and the constant are both fixed, so the mask is the same for every
                        // character. The second pass keeps only the low 16 bits through
                        // toInt().toChar(), so only those bits of the mask affect the output.
                        values[position] = value xor (key xor 0xbbaa679feebfdfcbuL.toLong())
                        try {
                            val method = MethodCache.find(-1318404086) ?: MethodCache.resolve(
                                TextUtils.indexOf("", "", 0, 0) + 34,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                SystemClock.uptimeMillis().compareTo(0L) + 91,
                                619691775, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val out = CharArray(length)
                    // state.index is reset to 0 so the second pass starts over the same positions
                    // that the first pass filled in values.
                    state.index = 0
                    val step = cipherTick + 81
                    cipherTock = step % 128
                    while (state.index < chars.size) {
                        // toInt() keeps the low 32 bits of the long and toChar() the low 16 of
                        // those, so a value of 0x10041 becomes char 0x0041.
                        out[state.index] = values[state.index].toInt().toChar()
                        try {
                            val method = MethodCache.find(-1318404086) ?: MethodCache.resolve(
                                34 - View.resolveSize(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 93,
                                619691775, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val result = String(out)
                    val next = cipherTick + 55
                    cipherTock = next % 128
                    return result
                }

                /**
                 * The first byte is valueSeed * 2 + 117, and each later byte adds the negated next
                 * nameBytes entry to the running value. The length is lengthSeed * 4 + 1, so the
                 * call with lengthSeed 0 returns one byte before any nameBytes entry is read.
                 */
                private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
                    var position = offsetSeed + 4
                    var value = valueSeed * 2 + 117
                    val last = lengthSeed * 4
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        position++
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value = -nameBytes[position] + value
                    }
                }
            }
        }

        /**
         * Singleton whose decoder takes a shift byte, a character count and the input chars. The
         * counts come from shifted ViewConfiguration values and View.resolveSize(0, 0).
         */
        object AirplaneModeEnabled : Unavailable(
            message = Decoder.decode(
                (28 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                21 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                charArrayOf()
            ).intern(),
            debugMessage = Decoder.decode(
                (115 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toByte(),
                24 - View.resolveSize(0, 0),
                charArrayOf()
            ).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * With tick 0 the step is 121, which is odd, so no exception is raised and tock
             * becomes 121. An even step would throw during object initialization, which makes
             * class initialization of this object fail.
             */
            init {
                val step = tick + 121
                tock = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            /**
             * Decodes with a character grid. source is the table passed through a helper character
             * by character, and width, the helper's result for tableKey, is the row length, so
             * grid cell (row, column) is source[row * width + column].
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val table = charArrayOf()
                private val tableKey = '\u26ff'

                // Decodes an embedded string literal with a character table.
                fun decode(shift: Byte, count: Int, chars: CharArray): String {
                    val state = PairCipherState()
                    val length = table.size
                    val source = CharArray(length)
                    // Every table entry is mapped through the same cached helper, so source has
                    // exactly table.size characters in table order.
                    for (position in 0 until length) {
                        val c = table[position]
                        source[position] = try {
                            val method = MethodCache.find(-1303040152) ?: MethodCache.resolve(
                                Color.blue(0) + 41,
                                (60273 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                961 - TextUtils.indexOf("", "", 0, 0),
                                667963805, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val width = try {
                        val method = MethodCache.find(-1303040152) ?: MethodCache.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 40,
                            (60274 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 961,
                            667963805, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, tableKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // For an odd count the last character has no partner and is only shifted down
                    // by shift. For count 5, evenCount is 4, out[4] = chars[4] - shift, and pairs
                    // (0,1) and (2,3) go through the grid.
                    val out = CharArray(count)
                    val evenCount: Int
                    if (count % 2 != 0) {
                        evenCount = count - 1
                        out[evenCount] = (chars[evenCount].code - shift).toChar()
                    } else {
                        evenCount = count
                    }
                    if (evenCount > 1) {
                        // The start index depends on parity. With cipherTick 0 the step is 87,
                        // which is odd, so decoding starts at index 0 and walks pairs in steps of
                        // 2.
                        val step = cipherTick + 87
                        cipherTock = step % 128
                        if (step % 2 == 0) {
                            state.index = 1
                        } else {
                            state.index = 0
                        }
                        while (state.index < evenCount) {
                            state.first = chars[state.index]
                            state.second = chars[state.index + 1]
                            // Two equal characters cannot be located as two distinct grid cells,
                            // so each one is simply shifted down by shift.
                            if (state.first == state.second) {
                                out[state.index] = (state.first.code - shift).toChar()
                                out[state.index + 1] = (state.second.code - shift).toChar()
                            } else {
                                // The helper receives the state and width, fills in the row and
                                // column fields of both characters, and returns a column. When
                                // that column equals secondColumn, the pair takes a separate path
                                // whose first index comes from another helper.
                                val resolvedColumn = try {
                                    val method = MethodCache.find(1318008602) ?: MethodCache.resolve(
                                        27 - TextUtils.indexOf("", '0', 0, 0),
                                        (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 933,
                                        -620082705, false, methodName(0, 5, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                    (method as Method).invoke(
                                        null, state, state, width.code, state, state, width.code,
                                        state, state, width.code, state, state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                if (resolvedColumn == state.secondColumn) {
                                    val firstIndex = try {
                                        val nameCount = nameBytes.size.toByte()
                                        val method = MethodCache.find(-1161230839) ?: MethodCache.resolve(
                                            30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                            (Color.argb(0, 0, 0, 0) + 58468).toChar(),
                                            568 - (ViewConfiguration.getEdgeSlop() shr 16),
                                            793540860, false,
                                            methodName(0, nameCount.toInt(), (nameCount - 4).toByte().toInt()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                        (method as Method).invoke(
                                            null, state, state, width.code, width.code, state, state,
                                            width.code, width.code, state, width.code, state
                                        ) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // The second character of this pair stays at its own cell,
                                    // indexed row-major as secondRow * width + secondColumn.
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    out[state.index] = source[firstIndex]
                                    out[state.index + 1] = source[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    val rowStep = cipherTock + 103
                                    cipherTick = rowStep % 128
                                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                    val firstIndex = state.firstRow * width.code + state.firstColumn
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    out[state.index] = source[firstIndex]
                                    out[state.index + 1] = source[secondIndex]
                                    val next = cipherTick + 83
                                    cipherTock = next % 128
                                } else {
                                    // Different row and different column: each character takes the
                                    // other's column in its own row. With width 5, rows 1 and 2
                                    // and columns 0 and 3 give indices 1*5+3 = 8 and 2*5+0 = 10.
                                    val firstIndex = state.firstRow * width.code + state.secondColumn
                                    val secondIndex = state.secondRow * width.code + state.firstColumn
                                    out[state.index] = source[firstIndex]
                                    out[state.index + 1] = source[secondIndex]
                                }
                            }
                            state.index += 2
                        }
                    }
                    // The xor runs over all count characters after the grid step, including the
                    // odd trailing character.
                    for (position in 0 until count) {
                        out[position] = (out[position].code xor 0x359a).toChar()
                    }
                    return String(out)
                }

                /**
                 * The first byte is valueSeed + 109, and each later byte adds the next nameBytes
                 * entry, read from index 3 - offsetSeed * 3 onward. The length is lengthSeed * 4 +
                 * 1, so lengthSeed 0 yields a single byte without reading nameBytes.
                 */
                private fun methodName(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
                    val last = lengthSeed * 4
                    var position = 3 - offsetSeed * 3
                    var value = valueSeed + 109
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        position++
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        value += nameBytes[position]
                    }
                }
            }
        }

        /**
         * Singleton decoded from a byte array plus a count derived from platform calls. It passes
         * null for the int and char arrays.
         */
        object SimStateNotReady : Unavailable(
            message = Decoder.decode(
                127 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                byteArrayOf(), null, null
            ).intern(),
            debugMessage = Decoder.decode(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 127,
                byteArrayOf(), null, null
            ).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * With tick 0, tock becomes 121. There is no parity check, so this init block never
             * throws.
             */
            init {
                val step = tick + 121
                tock = step % 128
            }

            /**
             * Decoder working from a substitution table. Each table entry is mapped through a
             * helper into source, a helper computes an integer offset from key, and each output
             * character is source looked up by an index built from the input plus count, then
             * adjusted by that offset.
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val table = charArrayOf()
                private val key = 2080594293
                private val useChars = true
                private val useBytes = true

                // Decodes an embedded string literal with a character table.
                fun decode(count: Int, bytes: ByteArray, ints: IntArray?, chars: CharArray?): String {
                    val cursor = LengthCursor()
                    val step = cipherTick + 25
                    cipherTock = step % 128
                    val length = table.size
                    val source = CharArray(length)
                    // The first table slot converted depends on parity: with cipherTick 0 the step
                    // is 25, which is odd, so conversion starts at position 0.
                    var position = if (step % 2 == 0) 1 else 0
                    while (position < length) {
                        val c = table[position]
                        source[position] = try {
                            val method = MethodCache.find(1692488487) ?: MethodCache.resolve(
                                AudioTrack.getMinVolume().compareTo(0.0f) + 17,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 64253).toChar(),
                                1975 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                -245092910, false, methodName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                        val next = cipherTock + 49
                        cipherTick = next % 128
                    }
                    val keyValue = key
                    val offset = try {
                        val method = MethodCache.find(822141630) ?: MethodCache.resolve(
                            34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            1838 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            -1534747573, false, methodName(-1, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // useBytes decides whether output comes from the bytes argument, which must
                    // then be non-null.
                    if (useBytes) {
                        cursor.length = bytes.size
                        val out = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            val next = cipherTick + 115
                            cipherTock = next % 128
                            // Parity of cipherTick + 115 picks the formula for each character, and
                            // cipherTick at that point is whatever the table loop left in it.
                            if (next % 2 == 0) {
                                out[cursor.index] =
                                    (source[bytes[cursor.length shl cursor.index] / count].code * offset).toChar()
                                try {
                                    val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                                        Color.argb(0, 0, 0, 0) + 42,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                        156 - (android.os.Process.myTid() shr 22),
                                        -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                // Reads bytes from the end, so output is in reverse input order:
                                // with length 3, index 0 reads bytes[2] and index 2 reads
                                // bytes[0]. count is added to the byte value to form the table
                                // index, and offset is then subtracted from the looked-up
                                // character.
                                out[cursor.index] =
                                    (source[bytes[cursor.length - 1 - cursor.index] + count].code - offset).toChar()
                                // The byte loop has no increment of its own; this helper receives
                                // the cursor and is relied on to move cursor.index toward
                                // cursor.length.
                                try {
                                    val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                                        View.resolveSize(0, 0) + 42,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                        TextUtils.indexOf("", '0', 0, 0) + 157,
                                        -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        return String(out)
                    }
                    if (useChars) {
                        // chars!! throws NullPointerException if this branch runs with a null char
                        // array.
                        cursor.length = chars!!.size
                        val out = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            val next = cipherTick + 119
                            cipherTock = next % 128
                            if (next % 2 == 0) {
                                out[cursor.index] =
                                    (source[chars[cursor.length shl cursor.index].code * count].code * offset).toChar()
                                try {
                                    val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                                        42 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        156 - TextUtils.indexOf("", ""),
                                        -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                // Mirrors the reversed byte formula, except count is subtracted
                                // from the char code before the table lookup.
                                out[cursor.index] =
                                    (source[chars[cursor.length - 1 - cursor.index].code - count].code - offset).toChar()
                                try {
                                    val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                                        42 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                                        View.resolveSizeAndState(0, 0, 0) + 156,
                                        -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        return String(out)
                    }
                    // ints!! throws if this path runs with a null int array. Unlike the two
                    // branches above, this loop increments cursor.index directly.
                    cursor.length = ints!!.size
                    val out = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val next = cipherTock + 35
                        cipherTick = next % 128
                        // Reverse order again: the last int produces the first character, shifted
                        // by -count for the lookup and by -offset afterwards.
                        out[cursor.index] =
                            (source[ints[cursor.length - 1 - cursor.index] - count].code - offset).toChar()
                        cursor.index++
                    }
                    return String(out)
                }

                /**
                 * The first byte is valueSeed * 4 + 112, and later bytes subtract nameBytes
                 * entries read from index offsetSeed + 5 onward. index starts at -1 so the first
                 * pass writes slot 0, and the length is 1 - lengthSeed * 3, so lengthSeed 0 gives
                 * one byte.
                 */
                private fun methodName(offsetSeed: Int, valueSeed: Int, lengthSeed: Int): String {
                    var value = valueSeed * 4 + 112
                    val count = lengthSeed * 3
                    var position = offsetSeed + 4
                    val out = ByteArray(1 - count)
                    val last = 0 - count
                    var index = -1
                    while (true) {
                        index++
                        position++
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += -nameBytes[position]
                    }
                }
            }
        }

        /**
         * Singleton decoded from the same character table twice, once with reversed set and once
         * without. The message and debug texts therefore differ only through that flag and the
         * layout passed with each call.
         */
        object NullConnectivityManager : Unavailable(
            message = Decoder.decode(true, byteArrayOf(), intArrayOf()).intern(),
            debugMessage = Decoder.decode(false, byteArrayOf(), intArrayOf()).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * With tick 0, tock becomes 79. There is no parity check here.
             */
            init {
                val step = tick + 79
                tock = step % 128
            }

            /**
             * Decoder whose layout array packs four parameters: start offset into the table,
             * length, character shift and rotation. It slices the converted table, optionally
             * chains each character through one of two helpers, rotates, optionally reverses and
             * finally shifts.
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val table = charArrayOf()

                // Decodes an embedded string literal with a character table.
                fun decode(reversed: Boolean, flags: ByteArray?, layout: IntArray): String {
                    val cursor = IndexCursor()
                    // layout must hold at least four entries, and start + length must fit inside
                    // table.size, or System.arraycopy throws.
                    val start = layout[0]
                    val length = layout[1]
                    val shift = layout[2]
                    val rotation = layout[3]
                    val source = CharArray(table.size)
                    for (position in table.indices) {
                        val c = table[position]
                        source[position] = try {
                            val method = MethodCache.find(-1091839083) ?: MethodCache.resolve(
                                16 - SystemClock.uptimeMillis().compareTo(0L),
                                View.resolveSize(0, 0).toChar(),
                                553 - View.MeasureSpec.getMode(0),
                                728671584, false, methodName(-1, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    var text = CharArray(length)
                    System.arraycopy(source, start, text, 0, length)
                    if (flags != null) {
                        val mixed = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        while (cursor.index < length) {
                            if (flags[cursor.index] == 1.toByte()) {
                                val position = cursor.index
                                val c = text[cursor.index]
                                mixed[position] = try {
                                    val method = MethodCache.find(1173149903) ?: MethodCache.resolve(
                                        24 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 49294).toChar(),
                                        TextUtils.indexOf("", "", 0, 0) + 693,
                                        -798382534, false, methodName(-1, 0, nameBytes.size.toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                    (method as Method).invoke(null, c.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                val position = cursor.index
                                val c = text[cursor.index]
                                mixed[position] = try {
                                    val method = MethodCache.find(-748522295) ?: MethodCache.resolve(
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 61756).toChar(),
                                        675 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                        1189546556, false, methodName(-1, 0, 2),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                    (method as Method).invoke(null, c.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            // previous takes the freshly produced character, not the input one,
                            // which is what chains each position to all earlier outputs.
                            previous = mixed[cursor.index]
                            try {
                                val method = MethodCache.find(-164207039) ?: MethodCache.resolve(
                                    60 - View.getDefaultSize(0, 0),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    1409 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                                    1672681652, false, methodName(-1, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        text = mixed
                    }
                    // The branch is chosen by parity of cipherTock + 15. On the first call
                    // cipherTock is 1, so the step is 16 and the even branch runs, leaving
                    // cipherTick at 16.
                    if (rotation > 0) {
                        val step = cipherTock + 15
                        cipherTick = step % 128
                        if (step % 2 != 0) {
                            val copy = CharArray(length)
                            System.arraycopy(text, 1, copy, 0, length)
                            System.arraycopy(copy, 1, text, length % rotation, rotation)
                            System.arraycopy(copy, rotation, text, 0, length shr rotation)
                        } else {
                            // Rotates left by rotation. With length 5 and rotation 2, split is 3,
                            // text[3..4] gets copy[0..1] and text[0..2] gets copy[2..4], so ABCDE
                            // becomes CDEAB. rotation must not exceed length.
                            val copy = CharArray(length)
                            System.arraycopy(text, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, text, split, rotation)
                            System.arraycopy(copy, rotation, text, 0, split)
                        }
                    }
                    // With cipherTick 16 after the rotation step, the step here is 135, which is
                    // odd, so cursor.index starts at 0 and the whole array is reversed; cipherTock
                    // becomes 7. The following debug decode then sees 7 + 15 = 22 and takes the
                    // even rotation branch again.
                    if (reversed) {
                        val step = cipherTick + 119
                        cipherTock = step % 128
                        val flipped = CharArray(length)
                        if (step % 2 == 0) {
                            cursor.index = 1
                        } else {
                            cursor.index = 0
                        }
                        while (cursor.index < length) {
                            // Mirror copy: with length 3, flipped[0] = text[2], flipped[1] =
                            // text[1] and flipped[2] = text[0].
                            flipped[cursor.index] = text[length - cursor.index - 1]
                            cursor.index++
                        }
                        text = flipped
                    }
                    // The shift runs only for positive values. It reads layout[2] again, which
                    // equals shift, and subtracts it from every character, wrapping within the
                    // 16-bit char range.
                    if (shift > 0) {
                        cursor.index = 0
                        while (cursor.index < length) {
                            text[cursor.index] = (text[cursor.index].code - layout[2]).toChar()
                            cursor.index = cursor.index + 1
                        }
                    }
                    return String(text)
                }

                /**
                 * The first byte is valueSeed + 101, and later bytes subtract nameBytes entries
                 * read from index offsetSeed + 5 onward. The length is 1 - lengthSeed * 4, so the
                 * calls in this decoder, all with lengthSeed 0, produce one-byte names that vary
                 * only with valueSeed.
                 */
                private fun methodName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
                    var position = offsetSeed + 4
                    var value = valueSeed + 101
                    val count = lengthSeed * 4
                    val out = ByteArray(1 - count)
                    val last = 0 - count
                    var index = -1
                    while (true) {
                        index++
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        position++
                        value = -nameBytes[position] + value
                    }
                }
            }
        }

        /**
         * Singleton decoded from slices of its table. Each call passes a character count, a seed
         * char and a start offset, all derived from platform calls with fixed inputs.
         */
        object NetworkCallback : Unavailable(
            message = Decoder.decode(
                16 - AudioTrack.getMinVolume().compareTo(0.0f),
                (-1 - android.os.Process.getGidForName("")).toChar(),
                -1 - TextUtils.indexOf("", '0', 0)
            ).intern(),
            debugMessage = Decoder.decode(
                (android.os.Process.myPid() shr 22) + 28,
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                16 - TextUtils.indexOf("", "", 0)
            ).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * With tick 0 the step is 67, which is odd, so the object initializes and tock becomes
             * 67. An even step would throw NullPointerException during class initialization.
             */
            init {
                val step = tick + 67
                tock = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Decoder over table[offset, offset + count). Each character code becomes a long
             * through one helper, is mixed with its index, the key and the seed by a second
             * helper, and is stored; a second pass narrows each stored long to a char.
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val table = charArrayOf()
                private val key = 7550961896097890513L

                // Decodes an embedded string literal from a slice of the character table.
                fun decode(count: Int, seed: Char, offset: Int): String {
                    val state = IndexState()
                    val values = LongArray(count)
                    state.index = 0
                    // offset + count must not exceed table.size, or the table read throws
                    // ArrayIndexOutOfBoundsException. Progress relies on the helper called at the
                    // end of each iteration, because the loop does not increment state.index.
                    while (state.index < count) {
                        val step = cipherTock + 13
                        cipherTick = step % 128
                        val position = state.index
                        val c = table[offset + position]
                        val value = try {
                            val method = MethodCache.find(1596767048) ?: MethodCache.resolve(
                                39 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                (KeyEvent.normalizeMetaState(0) + 59335).toChar(),
                                52 - TextUtils.getCapsMode("", 0, 0),
                                -894843459, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, c.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The index passed to the mixing helper is the position within the slice,
                        // not within the whole table, so equal characters at different positions
                        // can decode differently.
                        val index = position.toLong()
                        val keyValue = key
                        val mixed = try {
                            val method = MethodCache.find(-547069756) ?: MethodCache.resolve(
                                34 - KeyEvent.getDeadChar(0, 0),
                                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 10886).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1665,
                                1256267313, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                            (method as Method).invoke(null, value, index, keyValue, seed.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = mixed
                        try {
                            val method = MethodCache.find(-884541510) ?: MethodCache.resolve(
                                26 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", "") + 2175,
                                1589872975, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val out = CharArray(count)
                    state.index = 0
                    while (state.index < count) {
                        // Only the low 16 bits of each mixed long reach the output character.
                        out[state.index] = values[state.index].toInt().toChar()
                        try {
                            val method = MethodCache.find(-884541510) ?: MethodCache.resolve(
                                TextUtils.indexOf("", '0', 0) + 27,
                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                TextUtils.indexOf("", '0') + 2176,
                                1589872975, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val result = String(out)
                    val next = cipherTock + 15
                    cipherTick = next % 128
                    return result
                }

                /**
                 * The first byte is valueSeed * 2 + 99, and later bytes add nameBytes entries read
                 * from index 4 - offsetSeed * 4 onward. The length is lengthSeed * 2 + 1, so the
                 * call with lengthSeed 0 returns a single byte.
                 */
                private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
                    val last = lengthSeed * 2
                    var position = 3 - offsetSeed * 4
                    var value = valueSeed * 2 + 99
                    val out = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        index++
                        position++
                        value += nameBytes[position]
                    }
                }
            }
        }

        /**
         * Singleton whose message and debug message come from a seeded decoder over input chars.
         * The seeds use TextUtils.indexOf on an empty string and KeyEvent.keyCodeFromString on an
         * empty string.
         */
        object Timeout : Unavailable(
            message = Decoder.decode(56080 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(),
            debugMessage = Decoder.decode(57301 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern()
        ) {
            private var tick = 0
            private var tock = 1

            /**
             * This block reads tock and writes tick, the reverse of its siblings. With tock 1 the
             * step is 8, which is even, so no exception is thrown and tick becomes 8.
             */
            init {
                val step = tock + 7
                tick = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            /**
             * Uses the same helper ids and mask constant as the MobileDataDisabled decoder but a
             * different key. The resulting xor mask therefore differs, and the same input chars
             * and seed produce different text here.
             */
            private object Decoder {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private val key = 6580233847544187742L

                // Decodes an embedded string literal.
                fun decode(seed: Int, chars: CharArray): String {
                    val state = KeyedIndexState()
                    state.key = seed
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        val position = state.index
                        val c = chars[state.index]
                        val value = try {
                            val method = MethodCache.find(2141442286) ?: MethodCache.resolve(
                                19 - TextUtils.indexOf("", ""),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 61756).toChar(),
                                674 - TextUtils.getCapsMode("", 0, 0),
                                -366563813, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, c.code, state, state) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = value xor (key xor 0xbbaa679feebfdfcbuL.toLong())
                        try {
                            val method = MethodCache.find(-1318404086) ?: MethodCache.resolve(
                                33 - ExpandableListView.getPackedPositionChild(0L),
                                PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                                92 - View.MeasureSpec.getMode(0),
                                619691775, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // These counter updates sit inside the loop, so cipherTock is rewritten
                        // once per character. Only its value after the last pass matters to later
                        // code.
                        val step = cipherTick + 121
                        cipherTock = step % 128
                    }
                    val out = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        val step = cipherTick + 53
                        cipherTock = step % 128
                        out[state.index] = values[state.index].toInt().toChar()
                        try {
                            val method = MethodCache.find(-1318404086) ?: MethodCache.resolve(
                                Color.red(0) + 34,
                                (android.os.Process.myTid() shr 22).toChar(),
                                93 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                619691775, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(out)
                }

                /**
                 * The first byte is valueSeed * 2 + 117, and later bytes add nameBytes entries.
                 * The loop stops when the incremented index reaches count = lengthSeed * 3 + 1, so
                 * lengthSeed 0 writes out[0] and returns before any nameBytes read.
                 */
                private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
                    val count = lengthSeed * 3 + 1
                    var position = 3 - offsetSeed * 2
                    var value = valueSeed * 2 + 117
                    val out = ByteArray(count)
                    var index = 0
                    while (true) {
                        out[index] = value.toByte()
                        index++
                        position++
                        if (index == count) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += nameBytes[position]
                    }
                }
            }
        }

        /**
         * Wraps an arbitrary throwable. The message is a decoded prefix followed by
         * throwable.message, which StringBuilder appends as the text null when absent.
         * fallbackMessage is evaluated only when the throwable has no message.
         */
        class Unexpected(
            throwable: Throwable
        ) : Unavailable(
            message = StringBuilder(
                decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12, charArrayOf()).intern()
            ).append(throwable.message).toString(),
            debugMessage = throwable.message ?: fallbackMessage(),
            throwable = throwable
        ) {

            /**
             * Holds the same throwable as the one handed to the base constructor. The override
             * getter, toString, hashCode and equals all read this copy.
             */
            private val storedThrowable: Throwable = throwable

            /**
             * Both writes use one snapshot of tick, so the net update is tock = (tick + 93) % 128.
             * With tick 0 the value 93 is odd and the throwable is returned.
             */
            override val throwable: Throwable
                get() {
                    val current = tick
                    val step = current + 115
                    tock = step % 128
                    val value = storedThrowable
                    val next = current + 93
                    tock = next % 128
                    if (next % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return value
                }

            /**
             * Formats as the decoded prefix, the throwable's own toString and a closing
             * parenthesis. With tick 0 the step is 17, which is odd, so the text is returned.
             */
            override fun toString(): String {
                val prefix = decode(KeyEvent.getDeadChar(0, 0) + 21, charArrayOf()).intern()
                val result = StringBuilder(prefix).append(storedThrowable).append(')').toString()
                val step = tick + 17
                tock = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return result
            }

            /**
             * The hash depends only on the wrapped throwable, consistent with equals comparing
             * only that field. With tick 0 the second step is 89, which is odd, so the hash is
             * returned.
             */
            override fun hashCode(): Int {
                val step = tick + 29
                tock = step % 128
                val hash = storedThrowable.hashCode()
                val next = tick + 89
                tock = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return hash
            }

            /**
             * The result for mismatches comes from counter parity. With tock 1, both tock + 51 =
             * 52 and tock + 21 = 22 are even, so a non-Unexpected argument and a different
             * throwable both give false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Unexpected) {
                    val step = tock + 51
                    tick = step % 128
                    return step % 2 != 0
                }
                // Throwable does not override equals, so two wrappers are equal only when they
                // hold the same throwable instance.
                if (storedThrowable != other.storedThrowable) {
                    val step = tock + 21
                    tick = step % 128
                    return step % 2 != 0
                }
                return true
            }

            /**
             * Own counters for Unexpected, plus the key and salt characters used by the two
             * half-rounds of decode. The keys are xored with a 64-bit constant, and only the low
             * 16 bits of that result are used.
             */
            companion object {
                private val nameBytes = byteArrayOf()
                private var cipherTick = 0
                private var cipherTock = 1
                private var tick = 0
                private var tock = 1
                private val secondRoundKey = '\u7641'
                private val secondRoundSalt = '\u9d9d'
                private val firstRoundKey = '\u152a'
                private val firstRoundSalt = '\ub11b'

                /**
                 * Supplies the debug message when the wrapped throwable's message is null. The
                 * count comes from ViewConfiguration.getKeyRepeatDelay shifted right by 16.
                 */
                private fun fallbackMessage(): String {
                    val step = tick + 83
                    tock = step % 128
                    val message = decode(16 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                    val next = tick + 87
                    tock = next % 128
                    return message
                }

                // Decodes an embedded string literal, two characters per block.
                private fun decode(count: Int, chars: CharArray): String {
                    val cursor = PairCursor()
                    val out = CharArray(chars.size)
                    cursor.index = 0
                    val pair = CharArray(2)
                    while (cursor.index < chars.size) {
                        val step = cipherTock + 65
                        cipherTick = step % 128
                        pair[0] = chars[cursor.index]
                        // Reads index and index + 1, so chars is expected to hold whole pairs; an
                        // odd size makes this read go past the end on the last step.
                        pair[1] = chars[cursor.index + 1]
                        val next = cipherTock + 119
                        cipherTick = next % 128
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val right = pair[1]
                            val left = pair[0]
                            // Combines (half + sum) with (half shl 4) plus the 16-bit key.
                            // Together with half ushr 5 and the salt, this is passed to the
                            // helper, which returns the replacement for the other half.
                            val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                                    (firstRoundKey.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                            val shiftedLeft = left.code ushr 5
                            val leftSalt = firstRoundSalt
                            val newRight = try {
                                val method = MethodCache.find(-1948964367) ?: MethodCache.resolve(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 29,
                                    (android.os.Process.getGidForName("") + 26732).toChar(),
                                    310 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                    508581636, false,
                                    methodName(nameBytes[0].toInt(), nameBytes[0].toInt(), nameBytes[0].toInt()),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                    )
                                )
                                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftSalt.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            pair[1] = newRight
                            val currentLeft = pair[0]
                            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                                    (secondRoundKey.code.toLong() xor 0xea21819997490931uL.toLong()).toInt().toChar().code)
                            val shiftedRight = newRight.code ushr 5
                            val rightSalt = secondRoundSalt
                            val newLeft = try {
                                val method = MethodCache.find(-1948964367) ?: MethodCache.resolve(
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 28,
                                    (26732 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 309,
                                    508581636, false,
                                    methodName(nameBytes[0].toInt(), nameBytes[0].toInt(), nameBytes[0].toInt()),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                    )
                                )
                                (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, rightSalt.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            pair[0] = newLeft
                            // sum starts at 58224 and drops by 40503 per round, so it runs 58224,
                            // 17721, -22782 and so on, ending at -589824 after 16 rounds. Int
                            // arithmetic handles the negative values without overflow.
                            sum -= 40503
                            round++
                        }
                        // The decoded pair goes to the same two positions it was read from. The
                        // cursor is then advanced by the helper below, because the outer loop does
                        // not increment it.
                        out[cursor.index] = pair[0]
                        out[cursor.index + 1] = pair[1]
                        try {
                            val method = MethodCache.find(874229177) ?: MethodCache.resolve(
                                42 - View.MeasureSpec.getMode(0),
                                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 156,
                                -1583426740, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only count characters are returned, so a trailing padding character in the
                    // last pair is dropped; count must not exceed chars.size.
                    return String(out, 0, count)
                }

                /**
                 * The first byte is 121 - valueSeed * 3, and later bytes subtract nameBytes
                 * entries read from index 5 - offsetSeed * 4 onward. The length is lengthSeed * 2
                 * + 1; next is compared before the array is read, so the last byte written is the
                 * final one.
                 */
                private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
                    var position = 4 - offsetSeed * 4
                    val count = lengthSeed * 2 + 1
                    var value = 121 - valueSeed * 3
                    val out = ByteArray(count)
                    var index = 0
                    while (true) {
                        position++
                        val next = index + 1
                        out[index] = value.toByte()
                        if (next == count) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        val delta = nameBytes[position]
                        index = next
                        value = -delta + value
                    }
                }
            }
        }
    }
}
