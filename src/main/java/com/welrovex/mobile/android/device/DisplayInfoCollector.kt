/*
 * Reads the default display's rotation and the resources' display metrics and returns them as an
 * ordered map of text values, along with a count of all displays. If the display or the metrics
 * are unavailable, the result is an empty map. Two rotation labels are literals; the other two
 * come from decode. decode rebuilds a substitution table and a grid width through reflectively
 * resolved methods, reverses a pairwise table substitution, then XORs every character. collect and
 * label both step the companion counters, so their values depend on how many calls came before and
 * in what order.
 */
package com.welrovex.mobile.android.device

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.display.DisplayManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewConfiguration
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * All mutable state lives in the companion object and is shared by every instance of this
 * collector.
 */
class DisplayInfoCollector : InfoProvider {
    override fun collect(context: Context): Map<String, String> {
        // LinkedHashMap keeps insertion order, so any orientation entry comes before RES and
        // SCREENSDETECTED.
        val coll = LinkedHashMap<String, String>()
        var display: Display? = null
        try {
            // getDisplay returns null when no display has the default id; the cast assumes the
            // display service is a DisplayManager.
            display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
            // Steps the shared counter; with flowState at 1 this stores 76 % 128 = 76.
            val step = flowState + 75
            flowStateNext = step % 128
        } catch (x: UnsupportedOperationException) {
            // Treated like a missing display
        }
        // Both a null display and a caught UnsupportedOperationException end here with no entries
        // at all.
        if (display == null) {
            return emptyMap()
        }
        // Metrics come from the context's resources rather than from the Display object.
        val dm: DisplayMetrics? = try {
            context.getResources().getDisplayMetrics()
        } catch (x: UnsupportedOperationException) {
            null
        }
        if (null == dm) {
            return emptyMap()
        }
        // Rotation is one of the Surface.ROTATION_* values 0 to 3, and ROTATION_0 takes the
        // PORTRAIT label.
        val rotation = display.getRotation()
        if (rotation != Surface.ROTATION_0) {
            if (rotation != Surface.ROTATION_90) {
                val step = flowState + 5
                var next = step % 128
                flowStateNext = next
                // The test depends on the parity of step. With flowState 1, step is 6, which is
                // even, so rotation is compared with ROTATION_180 and 180 gets UPSIDEDOWN. With an
                // odd step, rotation is compared with 4 instead.
                if (if (step % 2 != 0) rotation != 4 else rotation != Surface.ROTATION_180) {
                    // next starts from the value just stored in flowStateNext, e.g. 6 + 47 = 53,
                    // which becomes the new flowState.
                    next += 47
                    flowState = next % 128
                    if (rotation == Surface.ROTATION_270) {
                        // complexToFraction of 0 is 0, so the sign term is 0 and length is 5;
                        // normalizeMetaState(0) adds nothing, so key is 87.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 5
                        val key = (KeyEvent.normalizeMetaState(0) + 87).toByte()
                        val out = arrayOfNulls<Any>(1)
                        // decode returns nothing directly; it writes its string into out[0], and
                        // intern yields the pooled instance.
                        decode(length, key, charArrayOf(), out)
                        coll.put("", (out[0] as String).intern())
                    }
                } else {
                    coll.put("", "UPSIDEDOWN")
                }
            } else {
                // lastIndexOf on an empty string finds nothing and returns -1, so length is 4;
                // complexToFloat(0) is 0, so key is 70.
                val length = 3 - TextUtils.lastIndexOf("", '0', 0, 0)
                val value = TypedValue.complexToFloat(0)
                val key = ((if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1) + 70).toByte()
                val out = arrayOfNulls<Any>(1)
                decode(length, key, charArrayOf(), out)
                coll.put("", (out[0] as String).intern())
            }
        } else {
            coll.put("", "PORTRAIT")
        }
        // Width and height in pixels joined by X, e.g. 1080X2400.
        coll.put("RES", "${dm.widthPixels}X${dm.heightPixels}")
        // Queries the display service again and counts every display it reports at this moment.
        coll.put("SCREENSDETECTED", "${(context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplays().size}")
        return coll
    }

    /**
     * Each read steps both shared counters before returning; starting from flowState 1 it stores
     * flowStateNext 102 and flowState 105.
     */
    override val label: String
        get() {
            val step = flowState + 101
            flowStateNext = step % 128
            val next = flowStateNext + 3
            flowState = next % 128
            if (next % 2 == 0) {
                // flowState stays odd, so this branch is not taken
                14 / 0
            }
            return ""
        }

    /**
     * Holds the shared counters, the encoded substitution table, the encoded grid width and the
     * bytes read by methodName.
     */
    private companion object {
        private val NAME_BYTES: ByteArray = byteArrayOf()

        private var stateA: Int = 0
        private var stateB: Int = 1

        // Control-flow state shared by collect and label
        private var flowStateNext: Int = 0
        private var flowState: Int = 1

        /**
         * decode transforms this table into a local copy on every call, so the field itself keeps
         * its encoded form.
         */
        private var substitutionTable: CharArray = charArrayOf()
        /**
         * Encoded form of the grid width; decode turns it into width, the row length used in every
         * table index.
         */
        private var encodedWidth: Char = '\ucfc9'

        // Decodes an obfuscated string through a digraph substitution table
        private fun decode(length: Int, key: Byte, chars: CharArray, out: Array<Any?>) {
            // CipherState carries the current pair: its index, both characters, and the row and
            // column fields read after the reflective calls.
            val state = CipherState()
            var table = substitutionTable
            // Each table entry goes through the method with id -1302920988, producing a fresh
            // decoded copy for this call.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    decodedTable[i] = try {
                        // A cached Method is reused when present; otherwise one is resolved from
                        // computed arguments and a name built by methodName. Either way it is then
                        // invoked statically with a null receiver.
                        var method = MethodCache.lookup(-1302920988)
                        if (method == null) {
                            val seed = NAME_BYTES[0]
                            method = MethodCache.resolve(
                                40 - KeyEvent.getModifierMetaStateMask().toByte(),
                                1218 - (ViewConfiguration.getEdgeSlop() shr 16),
                                TextUtils.indexOf("", "", 0).toChar(),
                                1453215924,
                                false,
                                methodName(seed, seed.toShort(), seed.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the underlying exception; t itself is rethrown when
                        // it has no cause.
                        throw t.cause ?: t
                    }
                }
                table = decodedTable
            }

            // width goes through the same method id as the table entries.
            val width: Char = try {
                var method = MethodCache.lookup(-1302920988)
                if (method == null) {
                    val seed = NAME_BYTES[0]
                    method = MethodCache.resolve(
                        40 - TextUtils.lastIndexOf("", '0'),
                        1217 - MotionEvent.axisFromString(""),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        1453215924,
                        false,
                        methodName(seed, seed.toShort(), seed.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one trailing character outside the pairs, and only key is
            // subtracted from it. For length 5, pairLength is 4, the pairs sit at 0-1 and 2-3, and
            // result[4] = chars[4] - key.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = chars[pairLength] - key.toInt()
            } else {
                pairLength = length
            }

            // With fewer than two characters no pair is processed.
            if (pairLength > 1) {
                val step = stateA + 59
                stateB = step % 128

                state.index = 0

                while (state.index < pairLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical characters skips the table; each character just has key
                    // subtracted.
                    if (state.first == state.second) {
                        result[state.index] = state.first - key.toInt()
                        result[state.index + 1] = state.second - key.toInt()
                    } else {
                        // The method with id 655524774 receives state and width and returns a
                        // column. Comparing it with state.secondColumn selects one of three cases.
                        val column = try {
                            var method = MethodCache.lookup(655524774)
                            if (method == null) {
                                val seed = NAME_BYTES[0]
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = MethodCache.resolve(
                                    View.resolveSize(0, 0) + 23,
                                    1925 - TextUtils.indexOf("", '0', 0),
                                    (4345 - Color.blue(0)).toChar(),
                                    -1009003530,
                                    false,
                                    methodName(seed, seed.toShort(), (seed + 3).toByte().toInt()),
                                    arrayOf<Class<*>?>(
                                        objectType, objectType, intType, objectType,
                                        objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state,
                                state, width.code, state, state, width.code,
                                state, state, width.code, state
                            ) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // Same-column case: firstIndex comes from another resolved method, while
                        // secondIndex is computed directly.
                        if (column == state.secondColumn) {
                            val sameColumnStep = stateA + 79
                            stateB = sameColumnStep % 128
                            val firstIndex = try {
                                var method = MethodCache.lookup(41266691)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val seed = NAME_BYTES[0]
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = MethodCache.resolve(
                                        67 - ImageFormat.getBitsPerPixel(0),
                                        1151 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                        (41096 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                        -423821741,
                                        false,
                                        methodName(seed, seed.toShort(), (seed + 4).toByte().toInt()),
                                        arrayOf<Class<*>?>(
                                            objectType, objectType, intType, intType,
                                            objectType, objectType, intType, intType, objectType,
                                            intType, objectType
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code, state,
                                    width.code, state
                                ) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val sameRowStep = stateA + 5
                            stateB = sameRowStep % 128
                            state.firstColumn =
                                (state.firstColumn + width.code - 1) %
                                        width.code
                            state.secondColumn =
                                (state.secondColumn + width.code - 1) %
                                        width.code
                            val firstIndex = state.firstRow * width.code +
                                    state.firstColumn
                            val secondIndex = state.secondRow * width.code +
                                    state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            result[state.index] = table[
                                state.firstRow * width.code + state.secondColumn
                            ]
                            result[state.index + 1] = table[
                                state.secondRow * width.code + state.firstColumn
                            ]
                        }
                    }
                    // Pairs never overlap, so the index advances by two.
                    state.index += 2
                }
            }

            // The XOR runs last over every position, including the trailing odd character, after
            // all table lookups and key subtraction.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }

            out[0] = String(result)
        }

        // Builds a method name from NAME_BYTES
        private fun methodName(startSeed: Byte, lengthSeed: Short, valueSeed: Int): String {
            // source is incremented before each read, so the first byte read is NAME_BYTES[5 - 2 *
            // startSeed].
            var source = 4 - startSeed * 2
            val bytes = NAME_BYTES
            // The name has 1 - 2 * lengthSeed bytes, e.g. lengthSeed -2 gives 5. Each byte after
            // the first adds the next NAME_BYTES entry to the previous value.
            val length = 1 - lengthSeed * 2
            var value = valueSeed * 2 + 113
            val name = ByteArray(length)
            var pos = 0
            if (bytes == null) {
                value = source + length
            }
            while (true) {
                source++
                name[pos] = value.toByte()
                if (++pos == length) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so every
                    // byte becomes exactly one character.
                    return String(name, Charsets.ISO_8859_1)
                }
                value += bytes[source]
            }
        }
    }
}
