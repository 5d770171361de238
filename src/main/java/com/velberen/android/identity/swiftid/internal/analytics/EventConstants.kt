/*
 * Builds analytics events whose name is a decoded prefix followed by a caller-supplied name.
 * createEvent calls buildEvent, which asks decrypt for the prefix; decrypt reads charTable and
 * looks up helper methods by reflection, and some helper names come from decodeName. Setup runs
 * when UpdateTask is first loaded: the staticInit field calls initStatics, which calls initTables
 * to fill charTable and longKey before any decrypt. Shared counters are stepped modulo 128 on each
 * call, and their parity picks between branches. The counters are plain vars with no locking, so
 * concurrent callers interleave their updates.
 */
package com.velberen.android.identity.swiftid.internal.analytics

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as createMutableEvent
import com.velberen.android.identity.events.extensions.setSuccess
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.swiftid.api.AuthenticationMethod
import o.LoopIndex
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.math.sign

internal object EventConstants {
    private var `counterD`: Int = 0
    private var `indexD`: Int = 1

    /**
     * Runs once when EventConstants is loaded. With counterD at 0, turn is -2 - (20).inv() = -2 -
     * (-21) = 19, so indexD becomes 19, and because 19 is odd the division on the even branch is
     * skipped.
     */
    init {
        val turn = -2 - (counterD + 20).inv()
        indexD = turn % 128
        if (turn % 2 == 0) {
            val crash = 45 / 0
        }
    }

    internal object UpdateTask {
        /**
         * lateinit, so decrypt throws UninitializedPropertyAccessException unless initTables has
         * set it through staticInit first.
         */
        private lateinit var `charTable`: CharArray
        /**
         * Passed with every entry to the second reflected helper in decrypt; initTables replaces
         * the 0L default.
         */
        private var `longKey`: Long = 0L
        private val `encodedBytes`: ByteArray = byteArrayOf()
        private val `cipherKey`: Int = 193
        /**
         * decrypt steps counterA and counterB, and createEvent and buildEvent step counterC and
         * indexA. Each update stays in 0..127 through % 128, and only the parity of each step
         * chooses a branch.
         */
        private var `counterA`: Int = 0
        private var `counterB`: Int = 1
        private var `counterC`: Int = 0
        private var `indexA`: Int = 1
        /**
         * Declared after every counter, so their initializers have already run when initStatics
         * writes indexA. If it were declared earlier, indexA's own initializer would later reset
         * it to 1.
         */
        private val `staticInit`: Unit = initStatics()

        private fun initStatics() {
            initTables()
            android.os.Process.myPid()
            ViewConfiguration.getKeyRepeatDelay()
            ExpandableListView.getPackedPositionType(0L)
            ViewConfiguration.getGlobalActionKeyTimeout()
            Gravity.getAbsoluteGravity(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            TextUtils.getCapsMode("", 0, 0)
            ViewConfiguration.getWindowTouchSlop()
            ViewConfiguration.getKeyRepeatTimeout()
            KeyEvent.getMaxKeyCode()
            android.os.Process.getThreadPriority(0)
            ViewConfiguration.getPressedStateDuration()
            View.MeasureSpec.getMode(0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            ViewConfiguration.getDoubleTapTimeout()
            // counterC is still 0 here, so indexA starts at 71. createEvent overwrites indexA
            // before buildEvent reads it.
            val turn = counterC + 71
            indexA = turn % 128
        }

        /**
         * Gets the prefix from decrypt, builds a mutable event named prefix + name, marks it
         * successful and returns an immutable copy.
         */
        private fun buildEvent(name: String, propagate: Boolean, authenticationMethod: AuthenticationMethod?): Event {
            val args = arrayOfNulls<Any>(2)
            val nameArgs = arrayOfNulls<Any>(1)
            val key = View.resolveSize(0, 0).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = packedPosition.sign + 8
            val offset = TextUtils.indexOf("", "")
            val decoded = arrayOfNulls<Any>(1)
            // decrypt writes its text into decoded[0]. That text is cast to String and interned,
            // so events share one prefix instance.
            decrypt(key, length, offset, decoded)
            val prefix = (decoded[0] as String).intern()
            nameArgs[0] = StringBuilder(prefix).append(name).toString()
            // Takes the one-element name array, two fixed ints and the current time in
            // milliseconds truncated to Int. The cast fails with ClassCastException if something
            // other than a MutableEvent comes back.
            val event = createMutableEvent(nameArgs, 735653486, -735653485,
                System.currentTimeMillis().toInt()) as MutableEvent
            // setSuccess(true) goes through the args array and runs before toImmutableEvent, so it
            // takes effect before the copy is made.
            args[0] = event
            args[1] = true
            (args[0] as MutableEvent).setSuccess(args[1] as Boolean)
            val result = event.toImmutableEvent()
            // counterC starts at 0 and is only set here from turn, so by induction it stays even.
            // createEvent then makes indexA = (counterC + 43) % 128 odd, and turn = indexA + 59 is
            // even, so createEvent never reaches the NullPointerException. Example: indexA 43
            // gives turn 102, and counterC becomes 102.
            val turn = indexA + 59
            counterC = turn % 128
            if (turn % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Example from a fresh start: indexA becomes 43, buildEvent leaves counterC at 102, then
         * indexA becomes (102 + 79) % 128 = 53. The next call gives indexA 17, counterC 76 and
         * indexA 27.
         */
        @JvmStatic
        fun createEvent(name: String): Event {
            val turn = counterC + 43
            indexA = turn % 128
            val event = buildEvent(name, true, null)
            val next = counterC + 79
            indexA = next % 128
            return event
        }

        // Decodes [length] entries of [charTable] from [offset] through reflected helpers and stores the text in out[0].
        private fun decrypt(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loop body never writes index.value. Each pass relies on the third helper, which
            // receives index twice, to advance it; otherwise the while loop does not end.
            val index = LoopIndex()
            // Holds one Long per output char, filled at its position.
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                // counterA starts at 0, and the second loop only ever sets it to an even value, so
                // turn is odd and the else branch runs. Example: turn 63 makes counterB 63.
                // counterA does not change inside this loop, so every pass takes the same branch.
                val turn = counterA + 63
                counterB = turn % 128
                if (turn % 2 == 0) {
                    val position = index.value
                    val encoded = charTable[offset ushr position]
                    val mapped: Long = try {
                        // The one-argument lookup by id comes first. Only when it returns null is
                        // the seven-argument call made. Either result is cast to Method and
                        // invoked statically with the char code, and the Long it returns is the
                        // mapped value.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - KeyEvent.getDeadChar(0, 0),
                                TextUtils.indexOf("", '0') + 772,
                                (android.os.Process.getElapsedCpuTime().sign + 38417).toChar(),
                                -1012313643, false,
                                decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause hands callers the helper's own exception, and a
                        // throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // Combines the mapped value with the position, longKey and key code, so equal
                    // table entries can give different results at different positions.
                    val scrambled: Long = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                31 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 192,
                                (TextUtils.indexOf("", '0') + 65161).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, mapped, position.toLong(), longKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = scrambled
                    // Called only for its effect on index; any value it returns is discarded.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 17,
                                View.MeasureSpec.getMode(0) + 2183,
                                (32850 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                1853807807, false,
                                decodeName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = index.value
                    // Walks charTable forward from offset. charTable must hold at least offset +
                    // length entries, or this read throws ArrayIndexOutOfBoundsException.
                    val encoded = charTable[offset + position]
                    val mapped: Long = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - TextUtils.getOffsetBefore("", 0),
                                771 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                (38417 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                -1012313643, false,
                                decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val scrambled: Long = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 32,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 192,
                                (65160 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, mapped, position.toLong(), longKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = scrambled
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - ImageFormat.getBitsPerPixel(0),
                                android.os.Process.getElapsedCpuTime().sign + 2182,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32848).toChar(),
                                1853807807, false,
                                decodeName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Each char keeps the low 16 bits of its Long, taken through toInt().toChar().
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // counterB is odd after the first loop (even counterA plus 63, with parity kept by
                // % 128), so turn is even and the else branch runs. Example: 63 + 105 = 168, and
                // counterA becomes 40, even again for the next call.
                val turn = counterB + 105
                counterA = turn % 128
                if (turn % 2 != 0) {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                18 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                ExpandableListView.getPackedPositionGroup(0L) + 2183,
                                (32849 - TextUtils.indexOf("", "")).toChar(),
                                1853807807, false,
                                decodeName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val crash = 58 / 0
                } else {
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                16 - android.os.Process.getGidForName(""),
                                android.os.Process.getElapsedCpuTime().sign + 2182,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 32849).toChar(),
                                1853807807, false,
                                decodeName(b.toShort(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, index)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // buildEvent reads the result from out[0].
            out[0] = String(chars)
        }

        /**
         * initStatics calls this first, so both fields are set before any decrypt call.
         */
        private fun initTables() {
            `charTable` = charArrayOf()
            `longKey` = -5624034947595029838L
        }

        // Builds a reflected method name from [encodedBytes].
        private fun decodeName(start: Short, first: Short, size: Byte): String {
            // value starts at first * 52 + 65 and count at 1 - size * 2. Every call here passes
            // start -1 and size 0, so count is 1 and position starts at 3. The loop raises
            // position to 4, writes the single byte and returns before table is read.
            var value = first * 52 + 65
            val count = 1 - size * 2
            val table: ByteArray? = encodedBytes
            var position = start + 4
            val result = ByteArray(count)
            var written: Int
            if (table == null) {
                value = -value + count
                written = 0
            } else {
                written = 0
            }
            // For counts above 1, each later byte is the previous value minus the next table
            // entry. Masking with 0xff keeps every char in 0..255.
            while (true) {
                position++
                result[written] = value.toByte()
                if (++written == count) {
                    return String(CharArray(count) { (result[it].toInt() and 0xff).toChar() })
                }
                value = -table!![position] + value
            }
        }
    }
}
