/*
 * Keeps one named event with a start and stop time and a map of attributes, and on stop stores the
 * elapsed time as a metric attribute. start, stop and setAttribute lock on the instance, and start
 * must run once before stop, which also runs once. The exception messages and the metric's key are
 * built at run time by decode, which writes its result into slot 0 of a one-element array. decode
 * gets its per-character indices and replacement characters from methods that MethodCache finds,
 * called through reflection.
 */
package com.velberen.android.identity.events.core.internal

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.MutableTimedEvent
import java.lang.reflect.Method
import o.CipherState
import o.MethodCache

/**
 * The clock is called once in start and once in stop, so both times share its unit; handler is
 * stored but not used by any code shown here.
 */
class MutableTimedEventImpl(
    eventName: String,
    private val clock: () -> Long,
    private val handler: KeyPairEventHandler
) : MutableTimedEvent {

    override val name: String = eventName
    private val isReady = false

    /**
     * A value of -1 marks a time that has not been recorded yet, so a clock that returns -1 would
     * make start look as if it never ran.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
    private val attributeMap = mutableMapOf<String, Event.Attribute>()

    /**
     * dispatch goes to readEventName, which returns name, so this getter always gives the same
     * text as name.
     */
    val eventName: String
        get() = dispatch(arrayOf<Any?>(this), 703570705, -703570705, System.identityHashCode(this)) as String

    /**
     * The lock covers only the read of the reference: the backing map itself is returned, not a
     * copy.
     */
    override val attributes: Map<String, Event.Attribute>
        get() = synchronized(this) { attributeMap }

    override fun start() = synchronized(this) {
        // A second start is refused, so the start time cannot be moved once it is set.
        if (startTime != -1L) {
            val out = arrayOfNulls<Any>(1)
            decode(
                (android.os.Process.getThreadPriority(0) + 20) shr 6,
                charArrayOf(),
                (49196 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            // The message comes from decode's output slot and is interned before it is thrown.
            throw IllegalStateException((out[0] as String).intern())
        }
        startTime = clock()
    }

    override fun stop() = synchronized(this) {
        // Stopping before start would leave startTime at -1 and give a meaningless elapsed value,
        // so it is refused.
        if (startTime == -1L) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val out = arrayOfNulls<Any>(1)
            decode(
                1047737388 - packedPosition.compareTo(0L),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            throw IllegalStateException((out[0] as String).intern())
        }
        // A second stop is refused, so the recorded end time and the metric are written only once.
        if (endTime != -1L) {
            val out = arrayOfNulls<Any>(1)
            decode(
                891535646 - Color.rgb(0, 0, 0),
                charArrayOf(),
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                charArrayOf(),
                charArrayOf(),
                out
            )
            throw IllegalStateException((out[0] as String).intern())
        }
        // endTime must be set before elapsed is read, or the metric would be computed from -1.
        endTime = clock()

        // For example, a clock that reads 1000 at start and 1250 here gives a metric of 250.
        val metric = Event.Attribute.Metric(elapsed)
        val out = arrayOfNulls<Any>(1)
        decode(
            ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            out
        )
        // The key is built by decode each time, and setAttribute takes the lock again, which the
        // thread already holds, so it does not block.
        setAttribute((out[0] as String).intern(), metric)
    }

    /**
     * A key that is already present is overwritten, so the stop metric replaces any earlier value
     * stored under the same key.
     */
    override fun setAttribute(key: String, attribute: Event.Attribute): Unit = synchronized(this) {
        attributeMap[key] = attribute
    }

    private val elapsed: Long
        get() {
            // Only the code here, init and readEventName write guardA and guardB: guardA stays
            // even and guardB stays odd, so check is always odd and the throw is not reached. For
            // example, guardB 1 gives guardA 58, check 181 and guardB 53.
            val next = guardB + 57
            guardA = next % 128
            // The result is read between the two counter updates, and the counters do not change
            // it.
            val result = endTime - startTime
            val check = guardA + 123
            guardB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    companion object {
        /**
         * These three keys are set in initKeys and are folded into every character that decode
         * produces.
         */
        private var keyLong = 0L

        private var keyInt = 0

        private var keyChar = '\u0000'

        /**
         * The table is empty, so decodeString can only run where it never indexes into it, which
         * holds when keySize is 0.
         */
        private val decodeTable: ByteArray = byteArrayOf()

        private val decodeTableSize: Int = 20

        /**
         * These two slots are only written, each from the other, and no result depends on them.
         */
        private var nextReadSlot: Int = 0

        private var nextWriteSlot: Int = 1

        private var guardA = 0

        private var guardB = 1

        init {
            // initKeys has to run first, because decode reads the keys while building the messages
            // for start and stop.
            initKeys()
            View.MeasureSpec.getSize(0)
            TextUtils.indexOf("", '0', 0)
            // With guardB at 1 this sets guardA to 68, an even value, which the parity argument in
            // elapsed relies on.
            guardA = (guardB + 67) % 128
        }

        @JvmStatic
        private fun initKeys() {
            keyLong = -2211835783358727520L
            keyInt = -2079592591
            keyChar = '\ubaa0'
        }

        @JvmStatic
        private fun readEventName(
            out: Array<Any?>
        ): Any? {
            // The array has to hold a MutableTimedEventImpl in slot 0, or the cast throws
            // ClassCastException.
            val event = out[0] as MutableTimedEventImpl
            val base = guardA
            guardB = (base + 9) % 128
            val result = event.name
            guardB = (base + 95) % 128
            return result
        }

        // Only the event in the array is used; the numeric arguments are ignored.
        @JvmStatic
        fun dispatch(out: Array<Any?>, selector: Int, mask: Int, identityHash: Int): Any? {
            return readEventName(out)
        }

        @JvmStatic
        private fun decodeString(
            keySize: Short,
            subSize: Int,
            pad: Short
        ): String {
            // With keySize 0 the output has one byte and last is 0. The loop stores 69 minus pad
            // and returns at once, so table is never read.
            var index = 4 - subSize * 4
            var value = 69 - pad
            val doubled = keySize * 2
            val table = decodeTable
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // decodeTable is never null, so only the else branch runs and position starts at 0.
            if (table == null) {
                var next = index
                next++
                position = 0
                value = -index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = table[index]
                index++
                value = -step + value
            }
        }

        @JvmStatic
        private fun decode(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            key: CharArray,
            restoreVals: Array<Any?>
        ) {
            // The key and table are copied so the caller's arrays are not changed. Every call here
            // passes empty arrays, so the loop body does not run and restoreVals[0] gets an empty
            // string.
            val ct = CipherState()
            val keyCopy: CharArray = key.copyOf(key.size)
            val tableCopy: CharArray = table.copyOf(table.size)
            // The seed changes only the first key character, and offset changes only the third
            // table character.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] += offset
            val decoded = CharArray(input.size)
            ct.index = 0
            nextWriteSlot = (nextReadSlot + 89) % 128
            while (ct.index < decoded.size) {
                nextWriteSlot = (nextReadSlot + 59) % 128
                // Each lookup reuses a cached Method when one is found. Otherwise resolve is given
                // values computed from platform calls, and the Method is called with the shared
                // CipherState.
                val idx1 = try {
                    var method: Any? = MethodCache.lookup(-753666793)
                    if (method == null) {
                        val first = 16 - TextUtils.indexOf("", "")
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(
                            first,
                            2247 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            (59292 - TextUtils.indexOf("", '0')).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ct) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the cause is thrown when there is one and the
                    // original failure is thrown otherwise.
                    throw e.cause ?: e
                }
                val idx2 = try {
                    var method: Any? = MethodCache.lookup(-1634654498)
                    if (method == null) {
                        val first = (ViewConfiguration.getTapTimeout() shr 16) + 15
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val second = 598 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (actionKeyTimeout.compareTo(0L) + 54781).toChar()
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            2052617870,
                            false,
                            decodeString(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ct) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is picked by the position modulo 4, so four key characters
                // repeat over the input.
                val valFromIdx1B: Int = keyCopy[ct.index % 4].code * 32718
                val valFromIdx2B: Char = tableCopy[idx1]
                // This call returns nothing; it gets the state with two computed ints and may
                // change it before the next step reads it.
                try {
                    var method: Any? = MethodCache.lookup(2027879510)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val first = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 19
                        val second = 801 - Color.alpha(0)
                        val third = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            -1676170234,
                            false,
                            decodeString(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ct, valFromIdx1B, valFromIdx2B.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed: Int = keyCopy[idx2].code * 32718
                val tableChar: Char = tableCopy[idx1]
                val replacement = try {
                    var method: Any? = MethodCache.lookup(-1971348590)
                    if (method == null) {
                        val first = 43 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val second = TextUtils.indexOf("", "", 0, 0) + 1259
                        val third = (16854 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        method = MethodCache.resolve(
                            first,
                            second,
                            third,
                            1857473474,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, tableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The replacement goes back into the table, and ct.current goes into the key, at
                // idx2, so later characters depend on earlier ones.
                tableCopy[idx2] = replacement
                keyCopy[idx2] = ct.current
                val position = ct.index
                val valFromIdx1: Char = input[ct.index]
                // The output character is the updated key character XOR the input character XOR
                // the three key fields, each masked with the same constant. Only the low 16 bits
                // are kept.
                decoded[position] = (keyCopy[idx2].code.toLong()
                        xor valFromIdx1.code.toLong()
                        xor (keyLong xor 0xe14dfb12e767baa0uL.toLong())
                        xor ((keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong())
                        xor ((keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()))
                    .toInt().toChar()
                ct.index += 1
                nextReadSlot = (nextWriteSlot + 85) % 128
            }
            // The result goes into slot 0 of the array and does not come back as a return value.
            restoreVals[0] = String(decoded)
        }
    }
}
