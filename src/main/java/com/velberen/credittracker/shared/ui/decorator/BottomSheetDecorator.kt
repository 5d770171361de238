/*
 * Models a bottom sheet as four configuration objects: the sheet surface, the drag handle, the
 * title and the close button. BottomSheetDecorator wraps them, and its companion create()
 * assembles a default instance from resource ids, Compose shapes, alignments, padding and strings
 * produced by decodeFactoryString. Each nested class keeps its fields private behind getter
 * methods that also advance two counters, accessSeedEven and accessSeedOdd, which live in that
 * class's companion and wrap modulo 128. equals, hashCode and toString are written by hand, and
 * several of them route through @JvmStatic companion functions that receive the instance packed in
 * an Array<Any?>. The toString labels are built at call time by per-class decoder functions that
 * call helper methods found through ReflectiveMethods, so toString output relies on those lookups
 * succeeding.
 */
package com.velberen.credittracker.shared.ui.decorator

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velberen.credittracker.offer.ui.view.offerBannerFontFamily

import java.lang.reflect.Method

import codec.BlockCipherState
import codec.ByteStreamState
import codec.CharStreamState
import codec.IndexedCharState
import codec.LongStreamState
import codec.ReflectiveMethods

/**
 * Holds one configuration object per part of the sheet. The four constructor values are read-only
 * and never replaced after construction. equals and hashCode both walk the parts in the same
 * order: sheet, drag handle, title, close button. Two decorators therefore match when all four
 * parts match under each part's own equals.
 */
class BottomSheetDecorator(
    private val sheetConfig: SheetConfig,
    private val dragHandleConfig: DragHandleConfig,
    private val titleConfig: TitleConfig,
    private val closeButtonConfig: CloseButtonConfig
) {

    // The resource id passed in is not used; the stored id is fixed.
    class SheetConfig(
        sheetBgColorRes: Int,
        private val sheetShape: Shape,
        private val a11yPaneTitle: String
    ) {
        /**
         * SheetConfig describes the sheet surface: a background colour resource, a Compose Shape,
         * the text used as the accessibility pane title, and a height fraction. The colour id here
         * is a constant and the fraction below is fixed rather than passed in. As a result, two
         * instances built from the same shape and title compare equal and hash alike, whatever
         * colour id was handed to the constructor.
         */
        private val sheetBgColorRes: Int = 2131099862
        /**
         * Fixed at 0.97 for every instance, with no constructor parameter feeding it.
         * getSheetFraction, equals, hashCode and toString therefore all see the same value.
         */
        private val sheetFraction: Float = 0.97f

        /**
         * Returns the pane title unchanged; the surrounding arithmetic only writes accessSeedOdd.
         * For example, with accessSeedEven at its initial 0, the first write stores (0 + 79) % 128
         * = 79. The second write overwrites it with (0 + 91) % 128 = 91, so only that value
         * remains.
         */
        fun getA11yPaneTitle(): String {
            val seed = accessSeedEven
            accessSeedOdd = (seed + 79) % 128
            val title = a11yPaneTitle
            val step = seed + 91
            accessSeedOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return title
        }

        /**
         * Delegates to the companion hashCodeOf, passing this as the single array element.
         * hashCodeOf accepts the three trailing integers but never reads them. The result
         * therefore depends on the four fields and on the parity of the shared counter at the
         * moment of the call.
         */
        override fun hashCode(): Int {
            return hashCodeOf(arrayOf<Any?>(this), -543902354, 543902354, System.identityHashCode(this)) as Int
        }

        /**
         * Compares fields in a fixed order (colour id, shape, fraction, title) and stops at the
         * first difference. The shape check uses the Shape's own equals, so whether two shapes
         * match is decided by the Shape implementation passed in.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SheetConfig) {
                val step = accessSeedOdd + 123
                accessSeedEven = step % 128
                return false
            }
            // Both sides hold the same constant colour id, so this check never fails between two
            // SheetConfig instances.
            if (sheetBgColorRes != other.sheetBgColorRes) return false
            if (sheetShape != other.sheetShape) {
                val step = accessSeedOdd + 43
                accessSeedEven = step % 128
                return false
            }
            // Float.compareTo is used instead of ==, so the comparison follows Float's total
            // ordering: NaN equals NaN and -0.0f sorts below 0.0f. With the fixed 0.97 on both
            // sides the values always match.
            if (sheetFraction.compareTo(other.sheetFraction) != 0) return false
            if (a11yPaneTitle != other.a11yPaneTitle) {
                val step = accessSeedEven + 59
                accessSeedOdd = step % 128
                return step % 2 == 0
            }
            return true
        }

        /**
         * Returns the fixed colour id regardless of the id passed to the constructor.
         * accessSeedOdd receives (accessSeedEven + 89) % 128, then 17 is added and the result
         * stored in accessSeedEven. Starting from accessSeedEven = 0, that gives 89 and then (89 +
         * 17) % 128 = 106.
         */
        fun getSheetBgColorRes(): Int {
            val step = accessSeedEven + 89
            var next = step % 128
            accessSeedOdd = next
            val colorRes = sheetBgColorRes
            if (step % 2 == 0) {
                val trap = 72 / 0
            }
            next += 17
            accessSeedEven = next % 128
            return colorRes
        }

        /**
         * Returns the shape given to the constructor. The counter arithmetic follows the pattern
         * of the other getters. accessSeedOdd gets (accessSeedEven + 69) % 128, and accessSeedEven
         * then gets that value plus 121, modulo 128. From 0 this gives 69, then (69 + 121) % 128 =
         * 62.
         */
        fun getSheetShape(): Shape {
            val step = accessSeedEven + 69
            var next = step % 128
            accessSeedOdd = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val shape = sheetShape
            next += 121
            accessSeedEven = next % 128
            if (next % 2 != 0) {
                val trap = 57 / 0
            }
            return shape
        }

        /**
         * Both writes target accessSeedOdd, so only the second, (accessSeedEven + 17) % 128,
         * survives. accessSeedEven itself is not changed by this getter.
         */
        fun getSheetFraction(): Float {
            val seed = accessSeedEven
            accessSeedOdd = (seed + 1) % 128
            val fraction = sheetFraction
            accessSeedOdd = (seed + 17) % 128
            return fraction
        }

        /**
         * Builds text of the form label, value, label, value, and so on, ending with a closing
         * label. Each label comes from a separate decodeIndexed call and is interned before it is
         * appended. The field values are first read into locals and then appended with
         * StringBuilder.append. The Int and Float therefore use their standard decimal formatting,
         * and the shape uses its own toString.
         */
        override fun toString(): String {
            val colorRes = sheetBgColorRes
            val shape = sheetShape
            val fraction = sheetFraction
            val title = a11yPaneTitle
            val out = arrayOfNulls<Any>(1)
            // Each label call passes a shift, built from a platform call plus a constant, together
            // with a byte array. decodeIndexed reads that array from its last element back to its
            // first. The int and char arrays are passed as null because the byte path is the one
            // selected by this companion's flags.
            decodeIndexed(ImageFormat.getBitsPerPixel(0) + 128, byteArrayOf(), null, null, out)
            val builder = StringBuilder((out[0] as String).intern()).append(colorRes)
            val out1 = arrayOfNulls<Any>(1)
            decodeIndexed((ViewConfiguration.getTapTimeout() shr 16) + 127, byteArrayOf(), null, null, out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(shape)
            val out2 = arrayOfNulls<Any>(1)
            decodeIndexed((ViewConfiguration.getTapTimeout() shr 16) + 127, byteArrayOf(), null, null, out2)
            val builder2 = builder1.append((out2[0] as String).intern()).append(fraction)
            val out3 = arrayOfNulls<Any>(1)
            decodeIndexed(127 - TextUtils.getCapsMode("", 0, 0), byteArrayOf(), null, null, out3)
            val builder3 = builder2.append((out3[0] as String).intern()).append(title)
            val out4 = arrayOfNulls<Any>(1)
            // The closing label is the only call here with a non-empty input array. Because
            // decodeIndexed emits one character per input element, that single byte produces a
            // one-character label.
            decodeIndexed(View.resolveSize(0, 0) + 127, byteArrayOf(-99), null, null, out4)
            val result = builder3.append((out4[0] as String).intern()).toString()
            val step = accessSeedOdd + 71
            accessSeedEven = step % 128
            if (step % 2 != 0) {
                val trap = 3 / 0
            }
            return result
        }

        /**
         * Per-class state shared by every SheetConfig. decodeSeedEven and decodeSeedOdd advance
         * inside decodeIndexed, and accessSeedEven and accessSeedOdd advance in the getters,
         * equals and hashCodeOf. alphabet, alphabetOffset and the two flags select how
         * decodeIndexed maps input values to characters. These are plain companion vars, so all
         * instances and threads share one set of counters without any synchronisation.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 202
            private var decodeSeedEven = 0
            private var decodeSeedOdd = 1
            private var accessSeedEven = 0
            private var accessSeedOdd = 1
            /**
             * Source characters for decodeIndexed. At each call, every entry is passed through a
             * reflective Int-to-Char helper into a fresh copy, and the shifted input values index
             * into that copy rather than into this field.
             */
            private var alphabet: CharArray? = charArrayOf()
            /**
             * Fed through a reflective Int-to-Int helper to produce the base. decodeIndexed
             * subtracts that base from every character code it looks up, and computes it once per
             * call.
             */
            private var alphabetOffset = 2080594357
            /**
             * With useByteIndices true, decodeIndexed takes the byte-array path and never consults
             * preferCharIndices. The char path runs only when useByteIndices is false and
             * preferCharIndices is true. The int path runs when both are false.
             */
            private var preferCharIndices = true
            private var useByteIndices = true

            /**
             * Chooses between two mixes by the parity of accessSeedOdd + 87. The even case is the
             * usual 31-multiplier combination: for field hashes a, b, c, d it returns ((a * 31 +
             * b) * 31 + c) * 31 + d. With a = 1, b = 2, c = 3, d = 4 that is ((31 + 2) * 31 + 3) *
             * 31 + 4 = 31810. The odd case combines the same four hashes with a remainder, shifts
             * and subtractions instead. salt, negatedSalt and identityHash are not read.
             */
            @JvmStatic
            fun hashCodeOf(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
                val config = args[0] as SheetConfig
                val step = accessSeedOdd + 87
                accessSeedEven = step % 128
                val parity = step % 2
                val hashCode = config.sheetBgColorRes.hashCode()
                val result: Int
                if (parity != 0) {
                    // Kotlin's Int shift operators use only the low five bits of the right
                    // operand. Using the shape, fraction and title hashes as shift counts
                    // therefore takes each of them modulo 32. For instance, a title hash of 37
                    // shifts by 5.
                    result = (((((hashCode % 92) shr config.sheetShape.hashCode()) - 62)
                            ushr config.sheetFraction.hashCode()) - 51) ushr config.a11yPaneTitle.hashCode()
                } else {
                    val partial = ((hashCode * 31 + config.sheetShape.hashCode()) * 31
                            + config.sheetFraction.hashCode()) * 31
                    result = config.a11yPaneTitle.hashCode() + partial
                }
                return result
            }

            // Decodes a string by indexing into the decoded alphabet; helpers are resolved reflectively.
            private fun decodeIndexed(shift: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
                // Runs in three stages. First it copies alphabet through the Int-to-Char helper,
                // then it derives base from alphabetOffset, and finally it maps each input element
                // in reverse order. Output position i reads element length - 1 - i, adjusts it by
                // shift, uses the result as an index into the copied alphabet, and subtracts base
                // from the character found. For a three-element input, output[0] comes from
                // input[2] and output[2] from input[0]. The result goes to out[0] rather than
                // being returned.
                val state = IndexedCharState()
                var source = alphabet
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    var index = 0
                    while (index < size) {
                        // The parity of decodeSeedOdd + 125 picks between two copies of the
                        // per-character conversion. Both call the same cached helper id with the
                        // character's code and store the returned Char in decoded[index].
                        val step = decodeSeedOdd + 125
                        decodeSeedEven = step % 128
                        if (step % 2 != 0) {
                            val encoded = source[index]
                            val charValue = try {
                                val args = arrayOf<Any?>(encoded.code)
                                // ReflectiveMethods.cached is asked for the helper by a numeric
                                // id. Only when it returns null is resolve called, with descriptor
                                // arguments, the method name built by methodName and a single Int
                                // parameter type. The Method is then invoked statically with a
                                // null receiver, and its result is cast to Char.
                                var method = ReflectiveMethods.cached(1692488487)
                                if (method == null) {
                                    val nameByte: Byte = 0
                                    method = ReflectiveMethods.resolve(
                                        17 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                        (TextUtils.indexOf("", '0') + 64254).toChar(),
                                        View.getDefaultSize(0, 0) + 1974, -245092910, false,
                                        methodName(nameByte, nameByte, (nameByte - 1).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps an exception thrown by the helper in
                                // InvocationTargetException. Rethrowing the cause, or the caught
                                // throwable itself when it has no cause, lets the helper's own
                                // exception reach the caller of toString.
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                            index--
                            continue
                        }
                        val encoded = source[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectiveMethods.cached(1692488487)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val nameByte: Byte = 0
                                method = ReflectiveMethods.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                                    (64253 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1973,
                                    -245092910, false,
                                    methodName(nameByte, nameByte, (nameByte - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        index++
                    }
                    // From here on the copied alphabet is indexed, not the companion field. When
                    // alphabet is null no copy is made and source stays null, so every path below
                    // requires alphabet to be non-null.
                    source = decoded
                }
                // base is computed once per call, so every character of one label is offset by the
                // same amount. It comes from a second cached helper id that takes and returns an
                // Int.
                val seed = alphabetOffset
                val base = try {
                    val args = arrayOf<Any?>(seed)
                    var method = ReflectiveMethods.cached(822141630)
                    if (method == null) {
                        val first: Byte = 1
                        val count = (first - 1).toByte()
                        method = ReflectiveMethods.resolve(
                            34 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            TextUtils.indexOf("", '0', 0) + 1839, -1534747573, false,
                            methodName(first, count, (count - 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each path writes into a fresh CharArray sized to its own input and returns as
                // soon as out[0] is set. Each call therefore reads one of the three input arrays,
                // and the other two may be null. The chosen array, however, must be non-null
                // because of the !! operator.
                if (!useByteIndices) {
                    if (preferCharIndices) {
                        state.length = chars!!.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        // The loop body never increments state.index. The loop progresses only
                        // through the reflective helper invoked with state as both arguments, so
                        // that helper has to advance the index for the loop to end.
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (source!![chars[state.length - 1 - state.index].code - shift].code - base).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectiveMethods.cached(26935733)
                                if (method == null) {
                                    method = ReflectiveMethods.resolve(
                                        Color.alpha(0) + 42, View.MeasureSpec.getMode(0).toChar(),
                                        MotionEvent.axisFromString("") + 157, -1809940672, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val step = decodeSeedOdd + 5
                            decodeSeedEven = step % 128
                        }
                        out[0] = String(decoded)
                        return
                    }
                    // The int path keeps its own counter, next, and copies it into state.index on
                    // each pass, so it advances without calling a helper. Like the char path, it
                    // subtracts shift from each element, whereas the byte path adds it.
                    var next = 0
                    state.length = ints!!.size
                    val decoded = CharArray(state.length)
                    while (true) {
                        state.index = next
                        if (state.index >= state.length) {
                            break
                        }
                        val step = decodeSeedEven + 83
                        decodeSeedOdd = step % 128
                        decoded[state.index] =
                            (source!![ints[state.length - 1 - state.index] - shift].code - base).toChar()
                        next = state.index + 1
                    }
                    out[0] = String(decoded)
                    return
                }
                // Byte path. Bytes are signed, so an element of -5 with a shift of 10 indexes
                // position 5 in the copied alphabet. That character's code, minus base, becomes
                // the output character. As in the char path, state.index advances only through the
                // helper call inside the loop.
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = String(decoded)
                        return
                    }
                    decoded[state.index] =
                        (source!![bytes[state.length - 1 - state.index] + shift].code - base).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectiveMethods.cached(26935733)
                        if (method == null) {
                            method = ReflectiveMethods.resolve(
                                Color.green(0) + 42, ExpandableListView.getPackedPositionType(0L).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 156, -1809940672, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeSeedEven + 47
                    decodeSeedOdd = step % 128
                }
            }

            /**
             * Builds a short ISO-8859-1 name. The array size is 1 - count * 4, the first byte is
             * first * 4 + 112, and each later byte subtracts the next nameBytes entry from the
             * running value. The callers in decodeIndexed pass a count of 0, so the size is 1: the
             * loop stores the initial value and returns before reading nameBytes. A positive count
             * would give a negative size, so count must be zero or below.
             */
            private fun methodName(first: Byte, count: Byte, offset: Byte): String {
                var position = offset + 4
                var value = first * 4 + 112
                val source = nameBytes
                val size = 1 - count * 4
                val result = ByteArray(size)
                var index: Int
                if (source == null) {
                    value = -value + position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    position++
                    if (next == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value = -source[position] + value
                    index = next
                }
            }
        }
    }

    // The resource id passed in is not used; the stored id is fixed.
    class DragHandleConfig(
        private val contentDescription: String,
        private val handleAlignment: Alignment,
        handleVectorRes: Int,
        private val semanticsText: String,
        private val semanticsStateDescription: String
    ) {
        /**
         * DragHandleConfig describes the drag handle: a content description, its Compose
         * Alignment, a constant vector drawable id, and two strings exposed as semantics text and
         * state description. The constant id contributes the same term to every hashCode and never
         * separates two instances in compareConfigs. hashCode is computed inline, while equals is
         * routed through the companion's equalsOf and compareConfigs.
         */
        private val handleVectorRes: Int = 2131232146

        /**
         * Standard 31-multiplier combination over the five fields in declaration order; the
         * counter writes before and after do not affect the result. For field hashes 1, 2, 3, 4, 5
         * it gives ((((1 * 31 + 2) * 31 + 3) * 31 + 4) * 31 + 5) = 986115.
         */
        override fun hashCode(): Int {
            val step = accessSeedOdd + 99
            accessSeedEven = step % 128
            val result = (((contentDescription.hashCode() * 31 + handleAlignment.hashCode()) * 31
                    + handleVectorRes.hashCode()) * 31 + semanticsText.hashCode()) * 31
                    + semanticsStateDescription.hashCode()
            val next = accessSeedOdd + 117
            accessSeedEven = next % 128
            return result
        }

        /**
         * Packs this and other into an array for equalsOf. equalsOf ignores its three integer
         * arguments and passes back compareConfigs' Boolean typed as Any, and the cast here turns
         * it back into a Boolean.
         */
        override fun equals(other: Any?): Boolean {
            return equalsOf(arrayOf<Any?>(this, other), -941646792, 941646792, System.identityHashCode(this)) as Boolean
        }

        /**
         * Returns the handle alignment. accessSeedOdd receives (accessSeedEven + 119) % 128, and
         * that value plus 37 goes to accessSeedEven, modulo 128. From 0 this gives 119, then (119
         * + 37) % 128 = 28.
         */
        fun getHandleAlignment(): Alignment {
            val step = accessSeedEven + 119
            var next = step % 128
            accessSeedOdd = next
            val alignment = handleAlignment
            if (step % 2 == 0) {
                val trap = 80 / 0
            }
            next += 37
            accessSeedEven = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return alignment
        }

        /**
         * Returns semanticsText. accessSeedOdd receives (accessSeedEven + 41) % 128, and
         * accessSeedEven then moves on by a further 97. From a starting value of 0, the two
         * counters end at 41 and (41 + 97) % 128 = 10.
         */
        fun getSemanticsText(): String {
            val step = accessSeedEven + 41
            val next = step % 128
            accessSeedOdd = next
            val text = semanticsText
            accessSeedEven = (next + 97) % 128
            return text
        }

        /**
         * Reads the constant vector id. Both counter writes go to accessSeedOdd, so only the
         * second, (accessSeedEven + 71) % 128 computed from the value read at entry, remains.
         */
        fun getHandleVectorRes(): Int {
            var seed = accessSeedEven
            val step = seed + 5
            accessSeedOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val vectorRes = handleVectorRes
            seed += 71
            accessSeedOdd = seed % 128
            return vectorRes
        }

        /**
         * Returns the content description. The counter pattern is step = accessSeedEven + 99,
         * stored modulo 128 in accessSeedOdd, then 57 more, stored modulo 128 in accessSeedEven.
         * From 0 that is 99 and then (99 + 57) % 128 = 28.
         */
        fun getContentDescription(): String {
            val step = accessSeedEven + 99
            var next = step % 128
            accessSeedOdd = next
            val description = contentDescription
            if (step % 2 == 0) {
                val trap = 0 / 0
            }
            next += 57
            accessSeedEven = next % 128
            return description
        }

        /**
         * Unlike its neighbours, this getter reads accessSeedOdd and writes accessSeedEven twice.
         * Only (accessSeedOdd + 97) % 128 remains, so from accessSeedOdd = 1 the result is 98.
         */
        fun getSemanticsStateDescription(): String {
            val seed = accessSeedOdd
            accessSeedEven = (seed + 21) % 128
            val stateDescription = semanticsStateDescription
            accessSeedEven = (seed + 97) % 128
            return stateDescription
        }

        /**
         * Assembles six decoded labels around the five field values in declaration order. Each
         * decodeString call receives a length, an XOR byte, an addend, a table start and a
         * first-character argument. All five are built from Android platform calls combined with
         * integer constants, and each resulting label is interned before it is appended.
         */
        override fun toString(): String {
            val description = contentDescription
            val alignment = handleAlignment
            val vectorRes = handleVectorRes
            val text = semanticsText
            val stateDescription = semanticsStateDescription
            // uptimeMillis and the global action key timeout are each reduced to -1, 0 or 1 before
            // use. Only whether each value is negative, zero or positive affects the arguments,
            // not its magnitude.
            val uptimeMillis = SystemClock.uptimeMillis()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                -22 - KeyEvent.keyCodeFromString(""),
                (-48 - TextUtils.lastIndexOf("", '0')).toByte(),
                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toShort(),
                267832469 + KeyEvent.keyCodeFromString(""),
                -130239094 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                out
            )
            val builder = StringBuilder((out[0] as String).intern()).append(description)
            val out1 = arrayOfNulls<Any>(1)
            decodeString(
                -22 - KeyEvent.normalizeMetaState(0),
                (TextUtils.indexOf("", '0', 0, 0) + 127).toByte(),
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                267832493 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 130239119,
                out1
            )
            val builder1 = builder.append((out1[0] as String).intern()).append(alignment)
            val out2 = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 22,
                (View.getDefaultSize(0, 0) - 36).toByte(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                ExpandableListView.getPackedPositionGroup(0L) + 267832515,
                -130239119 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                out2
            )
            val builder2 = builder1.append((out2[0] as String).intern()).append(vectorRes)
            // The minimum AudioTrack volume is likewise reduced to its sign, -1, 0 or 1, before it
            // becomes the addend for the fourth label.
            val minVolume = AudioTrack.getMinVolume()
            val out3 = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myPid() shr 22) - 22,
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11).toByte(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort(),
                TextUtils.getOffsetAfter("", 0) + 267832534,
                -130239119 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                out3
            )
            val builder3 = builder2.append((out3[0] as String).intern()).append(text)
            val out4 = arrayOfNulls<Any>(1)
            decodeString(
                -22 - KeyEvent.keyCodeFromString(""),
                (KeyEvent.getModifierMetaStateMask().toByte() - 111).toByte(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                TextUtils.indexOf("", '0', 0) + 267832564,
                KeyEvent.keyCodeFromString("") - 130239119,
                out4
            )
            val builder4 = builder3.append((out4[0] as String).intern()).append(stateDescription)
            val out5 = arrayOfNulls<Any>(1)
            decodeString(
                -22 - Color.argb(0, 0, 0, 0),
                (Color.alpha(0) + 43).toByte(),
                (TextUtils.indexOf("", '0', 0) + 1).toShort(),
                267832573 - ExpandableListView.getPackedPositionChild(0L),
                ExpandableListView.getPackedPositionChild(0L) - 130239121,
                out5
            )
            val result = builder4.append((out5[0] as String).intern()).toString()
            val step = accessSeedEven + 59
            accessSeedOdd = step % 128
            return result
        }

        companion object {
            /**
             * Tables and keys read by decodeString. encodedBytes is used when non-null; otherwise
             * encodedShorts is read. indexKey, lengthKey and firstCharKey are combined with
             * KEY_MASK or passed to reflective helpers to derive, respectively, the table
             * position, the string length and the first character.
             */
            private var encodedShorts: ShortArray? = null
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 100
            private var decodeSeedEven = 0
            private var decodeSeedOdd = 1
            private var accessSeedEven = 0
            private var accessSeedOdd = 1
            private var indexKey = 1869192476
            private var lengthKey = -1621053854
            private var firstCharKey = -1734089524
            private var encodedBytes: ByteArray? = byteArrayOf()

            @JvmStatic
            fun equalsOf(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
                return compareConfigs(args)
            }

            // Decodes a string from the encoded byte or short table; helpers are resolved reflectively.
            private fun decodeString(
                encodedLength: Int,
                xorByte: Byte,
                addend: Short,
                encodedStart: Int,
                encodedFirst: Int,
                out: Array<Any?>
            ) {
                // Works in stages. A reflective two-Int helper first turns encodedLength and
                // lengthKey into a length. A result of -1 switches to reading the length from the
                // encoded table instead, and sets sentinel to 1 so the start position moves one
                // place further. When the length is positive, a four-argument helper produces the
                // first character, and the loop builds each later character from the previous one
                // plus the next table entry, read backwards. A zero or negative length leaves the
                // builder empty.
                val state = ByteStreamState()
                val builder = StringBuilder()
                val key = lengthKey
                var length = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encodedLength
                    var method = ReflectiveMethods.cached(-729663040)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameByte: Byte = 0
                        method = ReflectiveMethods.resolve(
                            21 - View.combineMeasuredStates(0, 0),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1991, 1090996021, false,
                            methodName(nameByte.toShort(), nameByte, (nameByte + 3).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val sentinel: Int
                // Only an exact -1 from the length helper counts as the marker. Any other value,
                // including other negatives, is used directly as the length and skips the table
                // read.
                if (length == -1) {
                    val step = decodeSeedEven + 43
                    decodeSeedOdd = step % 128
                    sentinel = 1
                } else {
                    sentinel = 0
                }
                if (sentinel != 0) {
                    // Copies encodedBytes through a reflective Int-to-Byte helper, one element at
                    // a time. The copy then decides, by being non-null, that the byte table rather
                    // than the short table supplies the length; the read itself uses encodedBytes.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            val value = bytes[index]
                            val byteValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectiveMethods.cached(-427550175)
                                if (method == null) {
                                    val nameByte: Byte = 0
                                    method = ReflectiveMethods.resolve(
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 36,
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                        TextUtils.indexOf("", "", 0, 0) + 374, 1929471188, false,
                                        methodName(nameByte.toShort(), nameByte, nameByte),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = byteValue
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val step = decodeSeedEven + 35
                        decodeSeedOdd = step % 128
                        val source = encodedBytes
                        val seed = indexKey
                        // The table position comes from another call to the same two-Int helper id
                        // that produced the length, this time with encodedStart and indexKey as
                        // its arguments.
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = seed
                            args[0] = encodedStart
                            var method = ReflectiveMethods.cached(-729663040)
                            if (method == null) {
                                val nameByte: Byte = 0
                                method = ReflectiveMethods.resolve(
                                    20 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 1992, 1090996021, false,
                                    methodName(nameByte.toShort(), nameByte, (nameByte + 3).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The table byte and the lengthKey term are each XORed with KEY_MASK,
                        // added together, and truncated to a Byte. The length therefore falls in
                        // -128..127, and sums above 127 wrap to negative values that produce an
                        // empty result. For instance, a masked byte of 100 plus a key term of 40
                        // gives 140, which as a Byte is -116.
                        length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte()
                                + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        // Short-table variant. The index is encodedStart offset by indexKey XOR
                        // KEY_MASK, and the sum is truncated to a Short, so the length can range
                        // over -32768..32767.
                        length = ((encodedShorts!![encodedStart + (indexKey.toLong() xor KEY_MASK).toInt()].toLong()
                                xor KEY_MASK).toInt().toShort()
                                + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                // Zero and negative lengths skip all character work, so out[0] receives an empty
                // builder's text.
                if (length > 0) {
                    // Reading starts at the far end of the run: start plus length minus 2, plus
                    // the masked indexKey offset, plus one more when the length came from the
                    // table. The loop then mostly decrements the position, so characters are taken
                    // from the end of the run towards its beginning.
                    state.position = encodedStart + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt() + sentinel
                    val charSeed = firstCharKey
                    // The helper receives state, encodedFirst, firstCharKey and the builder. Its
                    // return value is cast to StringBuilder and state.current is appended to it.
                    // The helper therefore has to return a StringBuilder and leave the first
                    // character in state.current.
                    val first = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = builder
                        args[2] = charSeed
                        args[1] = encodedFirst
                        args[0] = state
                        var method = ReflectiveMethods.cached(-122676799)
                        if (method == null) {
                            val nameByte: Byte = 0
                            method = ReflectiveMethods.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 36,
                                Drawable.resolveOpacity(0, 0).toChar(), Color.alpha(0) + 338, 1832216372, false,
                                methodName(nameByte.toShort(), nameByte, (nameByte + 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (first as StringBuilder).append(state.current)
                    // previous seeds the chain. Every later character is the previous character
                    // plus a masked table value, so an error in one character shifts every
                    // character that follows.
                    state.previous = state.current
                    var bytes = encodedBytes
                    // The XORed copy is not read afterwards; the loop unmasks each entry straight
                    // from encodedBytes. The copy's only effect is to decide the useBytes flag by
                    // being non-null.
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        val step = decodeSeedEven + 25
                        decodeSeedOdd = step % 128
                        for (index in 0 until size) {
                            decoded[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes: Int
                    if (bytes != null) {
                        val step = decodeSeedOdd + 51
                        decodeSeedEven = step % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                    // Starts at 1 because the first character was already appended above. Together
                    // with that character, length characters end up in the builder.
                    state.count = 1
                    while (state.count < length) {
                        if (useBytes != 0) {
                            val step = decodeSeedOdd + 55
                            decodeSeedEven = step % 128
                            val previous: Char
                            val mixed: Int
                            // The parity of decodeSeedOdd + 55 chooses between two steps. One
                            // subtracts addend and resets position to 0; the other adds addend and
                            // moves position back by one. In either case the sum is truncated to a
                            // Byte, XORed with xorByte and added to the previous character. With
                            // previous 'A' (65), a masked value of 5, addend 0 and xorByte 1, the
                            // step adds 5 xor 1 = 4 and yields 'E' (69).
                            if (step % 2 != 0) {
                                val source = encodedBytes
                                val position = state.position
                                state.position = 0
                                val value = (source!![position].toLong() xor KEY_MASK).toInt().toByte()
                                previous = state.previous
                                mixed = value - addend
                            } else {
                                val value = (encodedBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                                previous = state.previous
                                mixed = value + addend
                            }
                            state.current = (previous.code + (mixed.toByte().toInt() xor xorByte.toInt())).toChar()
                        } else {
                            // Short-table step. The masked short plus addend is truncated to a
                            // Short before the XOR, so the per-character delta can span 16 bits
                            // instead of the 8 bits of the byte path.
                            val value = (encodedShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                            state.current = (state.previous.code
                                    + ((value + addend).toShort().toInt() xor xorByte.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // out[0] is written on every path that reaches here, including the empty one, so
                // callers always find a String to cast and intern.
                out[0] = builder.toString()
            }

            /**
             * Compares the five fields in declaration order and returns at the first mismatch. The
             * Boolean is returned as Any so equalsOf can pass it through unchanged and equals can
             * cast it back.
             */
            private fun compareConfigs(args: Array<Any?>): Any {
                val no = false
                val config = args[0] as DragHandleConfig
                val yes = true
                val other = args[1]
                if (config === other) {
                    val step = accessSeedOdd + 5
                    accessSeedEven = step % 128
                    if (step % 2 != 0) {
                        return no
                    }
                    return yes
                }
                if (other !is DragHandleConfig) {
                    return no
                }
                if (config.contentDescription != other.contentDescription) {
                    val step = accessSeedEven + 75
                    accessSeedOdd = step % 128
                    return no
                }
                if (config.handleAlignment != other.handleAlignment) {
                    return no
                }
                // Both sides carry the same constant vector id, so this comparison never fails
                // between two DragHandleConfig instances.
                if (config.handleVectorRes != other.handleVectorRes) {
                    val step = accessSeedEven + 73
                    accessSeedOdd = step % 128
                    return no
                }
                if (config.semanticsText != other.semanticsText) {
                    val step = accessSeedEven + 81
                    accessSeedOdd = step % 128
                    if (step % 2 == 0) {
                        return yes
                    }
                    return no
                }
                if (config.semanticsStateDescription == other.semanticsStateDescription) {
                    return yes
                }
                return no
            }

            /**
             * Name builder for this class's helper lookups. The size is 1 - count * 2, the first
             * byte is 71 - first, and each later byte subtracts the next nameBytes entry, starting
             * at offset * 4 + 4. decodeString always calls it with count 0, so one byte is written
             * and the empty nameBytes is never indexed.
             */
            private fun methodName(offset: Short, count: Byte, first: Byte): String {
                val doubled = count * 2
                var value = 71 - first
                var position = offset * 4 + 4
                val source = nameBytes
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                if (source == null) {
                    position++
                    value = -value + last
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    val next = source[position]
                    position++
                    value = -next + value
                }
            }
        }
    }

    // The resource id passed in is not used; the stored id is fixed.
    class TitleConfig(
        private val title: String,
        titleColorRes: Int,
        private val titleFontFamily: FontFamily,
        private val titleFontWeight: FontWeight
    ) {
        /**
         * TitleConfig describes the title: its text, a constant colour resource id, a FontFamily
         * and a FontWeight. getTitleColorRes reads the colour id through the companion's
         * titleColorResOf and readTitleColorRes rather than directly. The other getters read their
         * fields inline, with the usual counter updates.
         */
        private val titleColorRes: Int = 2131165676

        /**
         * Returns the title. The only counter write stores (accessSeedOdd + 99) % 128 in
         * accessSeedEven; from accessSeedOdd = 1 that is 100.
         */
        fun getTitle(): String {
            val step = accessSeedOdd + 99
            accessSeedEven = step % 128
            val text = title
            if (step % 2 != 0) {
                val trap = 86 / 0
            }
            return text
        }

        /**
         * Returns the font family after writing (accessSeedEven + 19) % 128 to accessSeedOdd.
         */
        fun getTitleFontFamily(): FontFamily {
            val step = accessSeedEven + 19
            accessSeedOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return titleFontFamily
        }

        /**
         * Reads the colour id through titleColorResOf, which forwards the packed instance to
         * readTitleColorRes. The three integer arguments are not read, and the Any result is cast
         * back to Int.
         */
        fun getTitleColorRes(): Int {
            return titleColorResOf(arrayOf<Any?>(this), 733020167, -733020167, System.identityHashCode(this)) as Int
        }

        /**
         * Returns the font weight. accessSeedOdd gets (accessSeedEven + 21) % 128, and
         * accessSeedEven gets that value plus 79, modulo 128; from 0 the counters become 21 and
         * 100.
         */
        fun getTitleFontWeight(): FontWeight {
            val step = accessSeedEven + 21
            var next = step % 128
            accessSeedOdd = next
            val weight = titleFontWeight
            if (step % 2 == 0) {
                val trap = 93 / 0
            }
            next += 79
            accessSeedEven = next % 128
            return weight
        }

        /**
         * Four-field 31-multiplier combination in declaration order. Because titleColorRes is
         * constant, the title, font family and font weight are what distinguish the hashes of two
         * instances.
         */
        override fun hashCode(): Int {
            val step = accessSeedEven + 59
            accessSeedOdd = step % 128
            val result = ((title.hashCode() * 31 + titleColorRes.hashCode()) * 31
                    + titleFontFamily.hashCode()) * 31 + titleFontWeight.hashCode()
            val next = accessSeedOdd + 9
            accessSeedEven = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Checks, in order, identity, type, title, colour id, font family and font weight,
         * returning false at the first difference. The colour check never fails between two
         * TitleConfig instances because both hold the same constant.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = accessSeedEven + 1
                accessSeedOdd = step % 128
                return true
            }
            if (other !is TitleConfig) {
                val step = accessSeedOdd + 57
                accessSeedEven = step % 128
                return false
            }
            if (title != other.title) {
                val step = accessSeedOdd + 75
                accessSeedEven = step % 128
                return false
            }
            if (titleColorRes != other.titleColorRes) {
                val step = accessSeedOdd + 21
                accessSeedEven = step % 128
                return false
            }
            if (titleFontFamily != other.titleFontFamily) {
                val step = accessSeedEven + 87
                accessSeedOdd = step % 128
                return false
            }
            if (titleFontWeight != other.titleFontWeight) return false
            return true
        }

        /**
         * Builds label, value pairs for the four fields, followed by a closing label. Each label
         * comes from decodeBlocks and is interned before it is appended.
         */
        override fun toString(): String {
            val text = title
            val colorRes = titleColorRes
            val family = titleFontFamily
            val weight = titleFontWeight
            val out = arrayOfNulls<Any>(1)
            // decodeBlocks takes the number of characters to keep first and the encrypted block
            // array second. Each pair of Ints in that array is one 64-bit block.
            decodeBlocks(21 - TextUtils.getOffsetBefore("", 0), intArrayOf(), out)
            val builder = StringBuilder((out[0] as String).intern()).append(text)
            val out1 = arrayOfNulls<Any>(1)
            decodeBlocks(16 - TextUtils.getCapsMode("", 0, 0), intArrayOf(), out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(colorRes)
            val out2 = arrayOfNulls<Any>(1)
            decodeBlocks(18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf(), out2)
            val builder2 = builder1.append((out2[0] as String).intern()).append(family)
            val out3 = arrayOfNulls<Any>(1)
            decodeBlocks(18 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), out3)
            val builder3 = builder2.append((out3[0] as String).intern()).append(weight)
            val out4 = arrayOfNulls<Any>(1)
            // The closing label passes one pair of Ints, which is one block. It decodes to four
            // characters, and only the leading ones, up to the requested length, are kept.
            decodeBlocks(-ExpandableListView.getPackedPositionChild(0L), intArrayOf(-1544190298, 1208394051), out4)
            val result = builder3.append((out4[0] as String).intern()).toString()
            val step = accessSeedEven + 81
            accessSeedOdd = step % 128
            return result
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 111
            private var decodeSeedEven = 0
            private var decodeSeedOdd = 1
            private var accessSeedEven = 0
            private var accessSeedOdd = 1
            /**
             * Key schedule source. Each entry passes through a reflective Int-to-Int helper. The
             * rounds read indices 0 to 15 and the final step reads 16 and 17, so a non-empty block
             * array requires at least 18 entries here.
             */
            private var cipherKeys: IntArray? = intArrayOf()

            @JvmStatic
            fun titleColorResOf(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
                return readTitleColorRes(args)
            }

            /**
             * Unpacks the TitleConfig and returns its colour id as Any. From accessSeedEven = 0,
             * accessSeedOdd becomes 125 and accessSeedEven becomes (125 + 115) % 128 = 112.
             */
            private fun readTitleColorRes(args: Array<Any?>): Any {
                val config = args[0] as TitleConfig
                val step = accessSeedEven + 125
                val next = step % 128
                accessSeedOdd = next
                val colorRes = config.titleColorRes
                accessSeedEven = (next + 115) % 128
                return colorRes
            }

            // Decodes a string from 64-bit blocks with a 16-round Feistel cipher over the decoded key schedule.
            private fun decodeBlocks(length: Int, blocks: IntArray, out: Array<Any?>) {
                // Decodes pairs of Ints as 64-bit blocks, four characters each, and keeps the
                // first length characters. The key table is converted twice through the same
                // helper: once to learn its size and once to fill schedule. permuteKeys runs on
                // schedule before and after each block. Because schedule is created once per call,
                // the state permuteKeys leaves behind carries over, so blocks must be processed in
                // array order.
                val state = BlockCipherState()
                val block = CharArray(4)
                val output = CharArray(blocks.size * 2)
                var keys = cipherKeys
                if (keys != null) {
                    val size = keys.size
                    val decoded = IntArray(size)
                    for (index in 0 until size) {
                        val step = decodeSeedEven + 109
                        decodeSeedOdd = step % 128
                        val encoded = keys[index]
                        val value = try {
                            val args = arrayOf<Any?>(encoded)
                            var method = ReflectiveMethods.cached(428034377)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = ReflectiveMethods.resolve(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 24,
                                    (TextUtils.getOffsetBefore("", 0) + 6427).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 197,
                                    -1945749572, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    keys = decoded
                }
                // keys!! requires cipherKeys to be non-null. The schedule array takes the size of
                // the converted key table.
                val size = keys!!.size
                val schedule = IntArray(size)
                var source = cipherKeys
                if (source != null) {
                    val count = source.size
                    val decoded = IntArray(count)
                    val step = decodeSeedEven + 7
                    decodeSeedOdd = step % 128
                    for (index in 0 until count) {
                        val encoded = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(encoded)
                            var method = ReflectiveMethods.cached(428034377)
                            if (method == null) {
                                method = ReflectiveMethods.resolve(
                                    TextUtils.indexOf("", '0', 0) + 25,
                                    (TextUtils.indexOf("", "", 0) + 6427).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 198, -1945749572,
                                    false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    source = decoded
                }
                // Copies the second converted key table into schedule. When the table has fewer
                // than 18 entries, the reads of schedule[16] and schedule[17] below cannot succeed
                // for any block.
                System.arraycopy(source, 0, schedule, 0, size)
                state.index = 0
                // state.index is not incremented in this loop; it advances only through the helper
                // called at the end of each block. The loop reads blocks[state.index + 1] and
                // writes output up to state.index * 2 + 3. Each block therefore consumes two Ints
                // and fills four output positions.
                while (state.index < blocks.size) {
                    val step = decodeSeedOdd + 53
                    decodeSeedEven = step % 128
                    // Each Int splits into a high and a low 16-bit char. For example, 0x12345678
                    // shr 16 gives 0x1234, and toChar keeps 0x5678. The pairs are then rejoined
                    // into the 32-bit left and right halves.
                    block[0] = (blocks[state.index] shr 16).toChar()
                    block[1] = blocks[state.index].toChar()
                    block[2] = (blocks[state.index + 1] shr 16).toChar()
                    block[3] = blocks[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.permuteKeys(schedule)
                    var round = 0
                    // Each round XORs left with its round key and feeds it to roundFunction. The
                    // mixed value and state then go to a helper whose Int result becomes the new
                    // right half, while the old right half becomes the new left.
                    while (round < 16) {
                        state.left = state.left xor schedule[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = ReflectiveMethods.cached(-1342132339)
                            if (method == null) {
                                val first = (NAME_SEED and 1).toByte()
                                val offset = (-first).toByte()
                                method = ReflectiveMethods.resolve(
                                    TextUtils.indexOf("", '0', 0) + 27, (Process.myTid() shr 22).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 470, 629526904, false,
                                    methodName(first, offset.toShort(), (offset + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round++
                        val roundStep = decodeSeedOdd + 13
                        decodeSeedEven = roundStep % 128
                    }
                    // Undoes the swap made by the last round. It then XORs right with schedule[16]
                    // and left with schedule[17] before splitting both halves back into four
                    // chars.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor schedule[16]
                    state.left = state.left xor schedule[17]
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.permuteKeys(schedule)
                    // The four chars land at twice the block's index, so the output buffer, sized
                    // blocks.size * 2, holds two chars per input Int.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectiveMethods.cached(-225483324)
                        if (method == null) {
                            val realtime = SystemClock.elapsedRealtime()
                            val first: Byte = 0
                            val offset = (first - 1).toByte()
                            method = ReflectiveMethods.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 26,
                                (10526 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                                1920 - AndroidCharacter.getMirror('0').code, 1728715569, false,
                                methodName(first, offset.toShort(), (offset + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps only the first length characters of the decoded output. length must not
                // exceed blocks.size * 2, or the String constructor throws an
                // IndexOutOfBoundsException.
                val result = String(output, 0, length)
                val step = decodeSeedEven + 43
                decodeSeedOdd = step % 128
                out[0] = result
            }

            /**
             * Builds an ISO-8859-1 name of 1 - count * 3 bytes. It starts from first + 66 and
             * subtracts successive nameBytes entries. Both calls in decodeBlocks pass a count of
             * 0, since offset + 1 is 0 in each, so a single byte is produced and nameBytes is not
             * indexed.
             */
            private fun methodName(first: Byte, offset: Short, count: Int): String {
                var value = first + 66
                val tripled = count * 3
                val source = nameBytes
                var position = offset + 4
                val result = ByteArray(1 - tripled)
                val last = 0 - tripled
                var index: Int
                if (source == null) {
                    value += -position
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    position++
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += -source[position]
                }
            }
        }
    }

    // The resource ids passed in are not used; the stored ids are fixed.
    class CloseButtonConfig(
        private val paddingValues: PaddingValues,
        private val contentDescription: String,
        private val alignment: Alignment,
        iconRes: Int,
        labelRes: Int,
        private val label: String
    ) {
        /**
         * CloseButtonConfig describes the close button: its padding, content description,
         * alignment, a constant icon drawable id, a constant label string id, and the label text.
         * Because both ids are constants, they never separate two instances in equals or hashCode.
         * getPaddingValues reads through the companion's paddingValuesOf and readPaddingValues;
         * every other getter reads its field inline.
         */
        private val iconRes: Int = 2131232171
        private val labelRes: Int = 2132017612

        /**
         * Returns the content description. accessSeedEven gets (accessSeedOdd + 59) % 128, and
         * accessSeedOdd gets that value plus 63, modulo 128; from accessSeedOdd = 1 that is 60,
         * then (60 + 63) % 128 = 123.
         */
        fun getContentDescription(): String {
            val step = accessSeedOdd + 59
            var next = step % 128
            accessSeedEven = next
            val description = contentDescription
            if (step % 2 != 0) {
                val trap = 93 / 0
            }
            next += 63
            accessSeedOdd = next % 128
            if (next % 2 == 0) {
                val trap = 8 / 0
            }
            return description
        }

        /**
         * Reads the padding through paddingValuesOf, which ignores its three integer arguments.
         * The Any result is cast back to PaddingValues.
         */
        fun getPaddingValues(): PaddingValues {
            return paddingValuesOf(arrayOf<Any?>(this), 1370819004, -1370819004, System.identityHashCode(this)) as PaddingValues
        }

        /**
         * Returns the constant icon id. accessSeedEven gets (accessSeedOdd + 125) % 128, and
         * accessSeedOdd then gets that value plus 57, modulo 128.
         */
        fun getIconRes(): Int {
            val step = accessSeedOdd + 125
            var next = step % 128
            accessSeedEven = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val icon = iconRes
            next += 57
            accessSeedOdd = next % 128
            return icon
        }

        /**
         * Returns the button alignment after writing (accessSeedOdd + 47) % 128 to accessSeedEven.
         */
        fun getAlignment(): Alignment {
            val step = accessSeedOdd + 47
            accessSeedEven = step % 128
            val buttonAlignment = alignment
            if (step % 2 != 0) {
                val trap = 83 / 0
            }
            return buttonAlignment
        }

        /**
         * Returns the constant label string id. From accessSeedEven = 0, accessSeedOdd becomes 21
         * and accessSeedEven becomes (21 + 85) % 128 = 106.
         */
        fun getLabelRes(): Int {
            val step = accessSeedEven + 21
            val next = step % 128
            accessSeedOdd = next
            val labelId = labelRes
            accessSeedEven = (next + 85) % 128
            return labelId
        }

        /**
         * Both writes target accessSeedOdd, so (accessSeedEven + 89) % 128 is the value that
         * remains. The label text is returned unchanged.
         */
        fun getLabel(): String {
            val seed = accessSeedEven
            accessSeedOdd = (seed + 115) % 128
            val text = label
            accessSeedOdd = (seed + 89) % 128
            return text
        }

        /**
         * Six-field 31-multiplier combination in declaration order: padding, description,
         * alignment, icon id, label id, label. The counter writes do not affect the result.
         */
        override fun hashCode(): Int {
            val step = accessSeedOdd + 123
            accessSeedEven = step % 128
            val result = ((((paddingValues.hashCode() * 31 + contentDescription.hashCode()) * 31
                    + alignment.hashCode()) * 31 + iconRes.hashCode()) * 31
                    + labelRes.hashCode()) * 31 + label.hashCode()
            val next = accessSeedOdd + 21
            accessSeedEven = next % 128
            return result
        }

        /**
         * Checks identity, then type, then the six fields in declaration order, returning false at
         * the first field difference. The non-CloseButtonConfig branch returns a value that
         * depends on counter parity rather than a constant.
         */
        override fun equals(other: Any?): Boolean {
            val step = accessSeedEven + 23
            var next = step % 128
            accessSeedOdd = next
            if (this === other) return true
            if (other !is CloseButtonConfig) {
                next += 11
                accessSeedEven = next % 128
                return next % 2 != 0
            }
            if (paddingValues != other.paddingValues) return false
            if (contentDescription != other.contentDescription) return false
            if (alignment != other.alignment) {
                val mismatch = accessSeedEven + 25
                accessSeedOdd = mismatch % 128
                return false
            }
            if (iconRes != other.iconRes) return false
            if (labelRes != other.labelRes) {
                val mismatch = accessSeedOdd + 89
                accessSeedEven = mismatch % 128
                return false
            }
            if (label != other.label) return false
            return true
        }

        /**
         * Builds label, value pairs for the six fields plus a closing label. Each label comes from
         * a decodeStream call taking a character count, a key character and a start offset into
         * alphabet, and is interned before it is appended.
         */
        override fun toString(): String {
            val padding = paddingValues
            val description = contentDescription
            val buttonAlignment = alignment
            val icon = iconRes
            val labelId = labelRes
            val text = label
            // PointF.length(0, 0) is reduced to its sign, -1, 0 or 1, before it adjusts the first
            // label's length.
            val pointLength = PointF.length(0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeStream(
                29 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                (View.MeasureSpec.getSize(0) + 14394).toChar(),
                Color.rgb(0, 0, 0) + 16777216,
                out
            )
            val builder = StringBuilder((out[0] as String).intern()).append(padding)
            val out1 = arrayOfNulls<Any>(1)
            decodeStream(
                9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                TextUtils.getTrimmedLength("") + 29,
                out1
            )
            val builder1 = builder.append((out1[0] as String).intern()).append(description)
            val out2 = arrayOfNulls<Any>(1)
            decodeStream(
                22 - (Process.myTid() shr 22),
                (((Process.getThreadPriority(0) + 20) shr 6) + 60764).toChar(),
                TextUtils.indexOf("", '0', 0) + 39,
                out2
            )
            val builder2 = builder1.append((out2[0] as String).intern()).append(buttonAlignment)
            // The complex-float and packed-child values are reduced to their signs before they
            // become the fourth label's length and key.
            val complexValue = TypedValue.complexToFloat(0)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val out3 = arrayOfNulls<Any>(1)
            decodeStream(
                19 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1).toChar(),
                60 - Drawable.resolveOpacity(0, 0),
                out3
            )
            val builder3 = builder2.append((out3[0] as String).intern()).append(icon)
            val out4 = arrayOfNulls<Any>(1)
            decodeStream(
                TextUtils.indexOf("", '0', 0) + 30,
                TextUtils.indexOf("", "").toChar(),
                (Process.myTid() shr 22) + 79,
                out4
            )
            val builder4 = builder3.append((out4[0] as String).intern()).append(labelId)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val out5 = arrayOfNulls<Any>(1)
            decodeStream(
                11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (840 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 107,
                out5
            )
            val builder5 = builder4.append((out5[0] as String).intern()).append(text)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val out6 = arrayOfNulls<Any>(1)
            decodeStream(
                -TextUtils.indexOf("", '0'),
                ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 9344).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 119,
                out6
            )
            val result = builder5.append((out6[0] as String).intern()).toString()
            val step = accessSeedEven + 13
            accessSeedOdd = step % 128
            if (step % 2 == 0) {
                val trap = 20 / 0
            }
            return result
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 206
            private var decodeSeedEven = 0
            private var decodeSeedOdd = 1
            private var accessSeedEven = 0
            private var accessSeedOdd = 1
            /**
             * Source characters for decodeStream, read from each call's start offset onward. For
             * the branch that reads alphabet[start + index], it must hold at least start + length
             * entries.
             */
            private var alphabet = charArrayOf()
            /**
             * Passed unchanged as the third argument of the four-argument mixing helper for every
             * character.
             */
            private var streamKey = 738814466379269318L

            @JvmStatic
            fun paddingValuesOf(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
                return readPaddingValues(args)
            }

            // Decodes a string from the alphabet via reflectively resolved long transforms.
            private fun decodeStream(length: Int, key: Char, start: Int, out: Array<Any?>) {
                // Works in two passes. The first turns each alphabet character into a Long with a
                // reflective Int-to-Long helper, then mixes it with the output position, streamKey
                // and the key character through a four-argument helper. The second pass keeps the
                // low 16 bits of each Long as a char. values holds the intermediate Longs between
                // the passes. state.index is never incremented here, so both loops advance only
                // through the two-Object helper they call with state.
                val state = LongStreamState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeSeedEven + 117
                    decodeSeedOdd = step % 128
                    if (step % 2 == 0) {
                        val index = state.index
                        val encoded = alphabet[start % index]
                        val value = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectiveMethods.cached(1596767048)
                            if (method == null) {
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val realtime = SystemClock.elapsedRealtime()
                                method = ReflectiveMethods.resolve(
                                    (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 39,
                                    (59335 - View.MeasureSpec.getSize(0)).toChar(),
                                    53 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                                    -894843459, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The position passed to the mixer is the output index, not the alphabet
                        // index. The same character in a different output slot is therefore mixed
                        // differently.
                        val position = index.toLong()
                        val keyValue = streamKey
                        val mixed = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = keyValue
                            args[1] = position
                            args[0] = value
                            var method = ReflectiveMethods.cached(-547069756)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = nameBytes[0]
                                val count = (first - 1).toByte()
                                method = ReflectiveMethods.resolve(
                                    View.combineMeasuredStates(0, 0) + 34,
                                    (10886 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1664,
                                    1256267313, false, methodName(count, count, (-first).toByte().toInt()),
                                    arrayOf<Class<*>?>(
                                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectiveMethods.cached(-884541510)
                            if (method == null) {
                                method = ReflectiveMethods.resolve(
                                    Color.blue(0) + 26, View.MeasureSpec.getMode(0).toChar(),
                                    2175 - Color.blue(0), 1589872975, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        continue
                    }
                    // Odd-parity path. It reads alphabet[start + index], so consecutive output
                    // characters come from consecutive alphabet entries beginning at start.
                    val index = state.index
                    val encoded = alphabet[start + index]
                    val value = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectiveMethods.cached(1596767048)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectiveMethods.resolve(
                                39 - ImageFormat.getBitsPerPixel(0),
                                (59335 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                53 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                -894843459, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val keyValue = streamKey
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = position
                        args[0] = value
                        var method = ReflectiveMethods.cached(-547069756)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first = nameBytes[0]
                            val count = (first - 1).toByte()
                            method = ReflectiveMethods.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                                (View.combineMeasuredStates(0, 0) + 10886).toChar(),
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1664,
                                1256267313, false, methodName(count, count, (-first).toByte().toInt()),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectiveMethods.cached(-884541510)
                        if (method == null) {
                            method = ReflectiveMethods.resolve(
                                Color.red(0) + 26, (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 2175, 1589872975, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // toInt().toChar() keeps the low 16 bits of each Long. For example, a value of
                    // 0x10041 becomes the char 0x0041.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectiveMethods.cached(-884541510)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = ReflectiveMethods.resolve(
                                View.combineMeasuredStates(0, 0) + 26,
                                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                2175 - (ViewConfiguration.getJumpTapTimeout() shr 16), 1589872975, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(decoded)
                val step = decodeSeedOdd + 7
                decodeSeedEven = step % 128
                out[0] = result
            }

            /**
             * Unpacks the CloseButtonConfig and returns its padding as Any. accessSeedOdd gets
             * (accessSeedEven + 39) % 128, and accessSeedEven gets that value plus 89, modulo 128.
             */
            private fun readPaddingValues(args: Array<Any?>): Any {
                val config = args[0] as CloseButtonConfig
                val step = accessSeedEven + 39
                var next = step % 128
                accessSeedOdd = next
                val values = config.paddingValues
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                next += 89
                accessSeedEven = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return values
            }

            /**
             * Builds count * 4 + 1 ISO-8859-1 bytes. It starts from first * 4 + 99 and adds
             * nameBytes entries from position offset + 5 onward. index starts at -1 so that the
             * increment at the top of the loop makes the first write land at 0.
             */
            private fun methodName(first: Byte, count: Byte, offset: Int): String {
                val source = nameBytes
                val last = count * 4
                var value = first * 4 + 99
                var position = offset + 4
                val result = ByteArray(last + 1)
                var index = -1
                if (source == null) {
                    value = last + position
                    index = -1
                }
                while (true) {
                    index++
                    position++
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += source[position]
                }
            }
        }
    }


    /**
     * Returns the drag handle config. accessSeedOdd gets (accessSeedEven + 67) % 128, and
     * accessSeedEven then gets that value plus 103, modulo 128.
     */
    fun getDragHandleConfig(): DragHandleConfig {
        val step = accessSeedEven + 67
        var next = step % 128
        accessSeedOdd = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val config = dragHandleConfig
        next += 103
        accessSeedEven = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return config
    }

    /**
     * Returns the title config. From accessSeedEven = 0, accessSeedOdd becomes 81 and
     * accessSeedEven becomes (81 + 13) % 128 = 94.
     */
    fun getTitleConfig(): TitleConfig {
        val step = accessSeedEven + 81
        val next = step % 128
        accessSeedOdd = next
        val config = titleConfig
        accessSeedEven = (next + 13) % 128
        return config
    }

    /**
     * Returns the close button config after writing (accessSeedOdd + 5) % 128 to accessSeedEven.
     */
    fun getCloseButtonConfig(): CloseButtonConfig {
        val step = accessSeedOdd + 5
        accessSeedEven = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return closeButtonConfig
    }

    /**
     * Reads the sheet config through sheetConfigOf, which forwards the packed decorator to
     * readSheetConfig. The Any result is cast back to SheetConfig.
     */
    fun getSheetConfig(): SheetConfig {
        return sheetConfigOf(arrayOf<Any?>(this), 1005967330, -1005967330, System.identityHashCode(this)) as SheetConfig
    }

    /**
     * Combines both companion decoders: decodeStream supplies the first and fourth labels and
     * decodeIndexed the others. In this companion, decodeIndexed takes the byte array before
     * shift. Each part is appended with its own toString, so the output nests the four parts'
     * texts.
     */
    override fun toString(): String {
        val sheet = sheetConfig
        val dragHandle = dragHandleConfig
        val title = titleConfig
        val closeButton = closeButtonConfig
        val out = arrayOfNulls<Any>(1)
        // decodeStream gets the key first and an encoded char array second. Each input char yields
        // one output char, so the label's length equals the array's length.
        decodeStream((ViewConfiguration.getTapTimeout() shr 16) + 53629, charArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(sheet)
        val out1 = arrayOfNulls<Any>(1)
        decodeIndexed(byteArrayOf(), Color.green(0) + 127, null, null, out1)
        val builder1 = builder.append((out1[0] as String).intern()).append(dragHandle)
        val out2 = arrayOfNulls<Any>(1)
        decodeIndexed(byteArrayOf(), 127 - (Process.myPid() shr 22), null, null, out2)
        val builder2 = builder1.append((out2[0] as String).intern()).append(title)
        val minVolume = AudioTrack.getMinVolume()
        val out3 = arrayOfNulls<Any>(1)
        decodeStream(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 39227,
            charArrayOf(),
            out3
        )
        val builder3 = builder2.append((out3[0] as String).intern()).append(closeButton)
        val out4 = arrayOfNulls<Any>(1)
        // The closing label is the only decodeIndexed call here with a non-empty array. Its single
        // byte yields one character.
        decodeIndexed(byteArrayOf(-103), (Process.myTid() shr 22) + 127, null, null, out4)
        val result = builder3.append((out4[0] as String).intern()).toString()
        val step = accessSeedOdd + 71
        accessSeedEven = step % 128
        return result
    }

    /**
     * Folds the four parts' hashes with the 31 multiplier in constructor order. SheetConfig's
     * parity-dependent hashCodeOf therefore feeds into this result.
     */
    override fun hashCode(): Int {
        val step = accessSeedEven + 13
        accessSeedOdd = step % 128
        var result = sheetConfig.hashCode()
        result = result * 31 + dragHandleConfig.hashCode()
        result = result * 31 + titleConfig.hashCode()
        result = result * 31 + closeButtonConfig.hashCode()
        val next = accessSeedOdd + 69
        accessSeedEven = next % 128
        return result
    }

    /**
     * Compares the sheet first, then the drag handle, then the title, and only then the close
     * button. The close button's equals is not called when the title already differs.
     */
    override fun equals(other: Any?): Boolean {
        val step = accessSeedOdd + 61
        accessSeedEven = step % 128
        if (this === other) return true
        if (other !is BottomSheetDecorator) return false
        if (sheetConfig != other.sheetConfig) {
            val mismatch = accessSeedEven + 1
            accessSeedOdd = mismatch % 128
            return false
        }
        if (dragHandleConfig != other.dragHandleConfig) {
            val mismatch = accessSeedEven + 33
            accessSeedOdd = mismatch % 128
            return false
        }
        if (titleConfig == other.titleConfig) {
            if (closeButtonConfig != other.closeButtonConfig) {
                val mismatch = accessSeedOdd + 75
                accessSeedEven = mismatch % 128
                if (mismatch % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }
        val mismatch = accessSeedOdd + 11
        accessSeedEven = mismatch % 128
        if (mismatch % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    companion object {
        /**
         * 64-bit mask that decodeStream XORs with streamKey. The effective per-character key is
         * streamKey xor STREAM_MASK.
         */
        private const val STREAM_MASK = -0x4455986011402035L
        /**
         * 64-bit mask XORed with table entries and keys in decodeString and decodeFactoryString.
         * The keys keep its low 32 bits after toInt, and table entries only its low 8 or 16 bits
         * after toByte or toShort.
         */
        private const val KEY_MASK = -0x29cf49ed609f5189L

        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 127
        private var decodeSeedEven = 0
        private var decodeSeedOdd = 1
        private var accessSeedEven = 0
        private var accessSeedOdd = 1
        /**
         * These defaults are overwritten by initKeys, which the init block below calls. Companion
         * property initializers and init blocks run in textual order, so initKeys always sees
         * these declarations already applied.
         */
        private var streamKey = 0L
        private var useByteIndices = false
        private var preferCharIndices = false
        private var alphabetOffset = 0
        private var alphabet: CharArray? = null

        /**
         * Tables read by decodeFactoryString. factoryBytes is used when non-null, otherwise
         * factoryShorts, in the same way encodedBytes and encodedShorts are used in
         * DragHandleConfig.
         */
        private var factoryShorts: ShortArray? = null
        private val factoryNameBytes = byteArrayOf()
        private const val FACTORY_NAME_SEED = 238
        private var factoryDecodeEven = 0
        private var factoryDecodeOdd = 1
        private var factorySeedEven = 0
        private var factorySeedOdd = 1
        /**
         * Keys for decodeFactoryString. They play the same roles as indexKey, lengthKey and
         * firstCharKey do in DragHandleConfig's decodeString, but hold their own values.
         */
        private var factoryIndexKey = -1853790334
        private var factoryLengthKey = -1621053851
        private var factoryFirstCharKey = -1802256400
        private var factoryBytes: ByteArray? = byteArrayOf()

        /**
         * Calls initKeys before anything else, so streamKey, alphabet, alphabetOffset and both
         * flags hold their working values by the time a decoder in this companion runs. The
         * results of the platform calls that follow are discarded.
         */
        init {
            initKeys()
            ExpandableListView.getPackedPositionForGroup(0)
            MotionEvent.axisFromString("")
            View.resolveSizeAndState(0, 0, 0)
            TextUtils.lastIndexOf("", '0', 0)
            Process.myTid()
            TextUtils.lastIndexOf("", '0')
            val step = accessSeedEven + 17
            accessSeedOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun sheetConfigOf(args: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
            return readSheetConfig(args)
        }

        /**
         * Unpacks the decorator and returns its sheet config as Any. accessSeedEven gets
         * (accessSeedOdd + 105) % 128, and accessSeedOdd gets that value plus 27, modulo 128.
         */
        private fun readSheetConfig(args: Array<Any?>): Any {
            val decorator = args[0] as BottomSheetDecorator
            val step = accessSeedOdd + 105
            var next = step % 128
            accessSeedEven = next
            val config = decorator.sheetConfig
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            next += 27
            accessSeedOdd = next % 128
            return config
        }

        /**
         * Sets the decoder configuration. Afterwards alphabet is an empty array rather than null,
         * and useByteIndices is true, so decodeIndexed takes its byte-array path.
         */
        internal fun initKeys() {
            streamKey = 8162953395263767059L
            alphabet = charArrayOf()
            alphabetOffset = 2080594219
            preferCharIndices = true
            useByteIndices = true
        }

        /**
         * Builds the default decorator: a 12.dp rounded sheet shape, the handle at
         * Alignment.CenterEnd, a bold title in offerBannerFontFamily(), and a close button at
         * Alignment.TopEnd with 16.dp end padding. Each of the seven strings comes from its own
         * decodeFactoryString call and is interned. The resource ids passed to the config
         * constructors equal the constants those classes store in any case.
         */
        fun create(): BottomSheetDecorator {
            val shape: Shape = RoundedCornerShape(12.dp)
            val out = arrayOfNulls<Any>(1)
            decodeFactoryString(
                -20 - TextUtils.lastIndexOf("", '0'),
                (AndroidCharacter.getMirror('0').code - 53).toByte(),
                Color.red(0).toShort(),
                -249678324 + Process.getGidForName(""),
                -200479045 - ((Process.getThreadPriority(0) + 20) shr 6),
                out
            )
            // intern returns the pooled canonical instance, so repeated calls to create share one
            // String object per decoded value.
            val a11yPaneTitle = (out[0] as String).intern()
            val sheetConfig = SheetConfig(2131099862, shape, a11yPaneTitle)
            val handleAlignment = Alignment.CenterEnd
            val out2 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                -19 - View.resolveSize(0, 0),
                (Color.red(0) - 12).toByte(),
                (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 249678314,
                -200479046 - TextUtils.lastIndexOf("", '0'),
                out2
            )
            val contentDescription = (out2[0] as String).intern()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val out3 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                AndroidCharacter.getMirror('0').code - 67,
                (81 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(),
                (-1 - MotionEvent.axisFromString("")).toShort(),
                AndroidCharacter.getMirror('0').code - 249678336,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 200479044,
                out3
            )
            val semanticsText = (out3[0] as String).intern()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val out4 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                ExpandableListView.getPackedPositionType(0L) - 19,
                (107 - TextUtils.indexOf("", "")).toByte(),
                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toShort(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) - 249678277,
                -200479045 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                out4
            )
            val semanticsStateDescription = (out4[0] as String).intern()
            // The arguments follow the DragHandleConfig constructor order: description, alignment,
            // vector id, semantics text, state description. The two semantics strings are distinct
            // decodes, so they must not be swapped.
            val dragHandleConfig = DragHandleConfig(
                contentDescription, handleAlignment, 2131232146, semanticsText, semanticsStateDescription
            )
            val fontFamily = offerBannerFontFamily()
            val fontWeight = FontWeight.Bold
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out5 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                TextUtils.lastIndexOf("", '0') - 18,
                (-127 - Color.red(0)).toByte(),
                Color.argb(0, 0, 0, 0).toShort(),
                -249678256 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                -200479044 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                out5
            )
            val title = (out5[0] as String).intern()
            val titleConfig = TitleConfig(title, 2131165676, fontFamily, fontWeight)
            // Only the end edge gets padding; the start, top and bottom use PaddingValues' zero
            // defaults.
            val paddingValues = PaddingValues(end = 16.dp)
            val closeAlignment = Alignment.TopEnd
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val complexValue = TypedValue.complexToFloat(0)
            val out6 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 19,
                (-85 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
                View.combineMeasuredStates(0, 0).toShort(),
                -249678240 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                -200479045 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                out6
            )
            val closeDescription = (out6[0] as String).intern()
            val pointLength = PointF.length(0.0f, 0.0f)
            val out7 = arrayOfNulls<Any>(1)
            decodeFactoryString(
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 19,
                (-23 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                -249678214 - Process.getGidForName(""),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 200479045,
                out7
            )
            val closeLabel = (out7[0] as String).intern()
            val closeButtonConfig = CloseButtonConfig(
                paddingValues, closeDescription, closeAlignment, 2131232171, 2132017612, closeLabel
            )
            // The parts are passed in constructor order: sheet, drag handle, title, close button.
            // equals and hashCode rely on this order.
            val decorator = BottomSheetDecorator(sheetConfig, dragHandleConfig, titleConfig, closeButtonConfig)
            val step = factorySeedEven + 55
            factorySeedOdd = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return decorator
        }

        // Decodes a string from the encoded char stream; helper methods are resolved reflectively and cached.
        private fun decodeStream(key: Int, chars: CharArray, out: Array<Any?>) {
            // state.key carries the key into the per-character helper, which receives the
            // character code and state twice. Its Long result is XORed with streamKey xor
            // STREAM_MASK, and the second loop keeps each Long's low 16 bits. Neither loop
            // increments state.index itself; both rely on the two-Object helper to advance it.
            val state = CharStreamState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            val step = decodeSeedEven + 7
            decodeSeedOdd = step % 128
            while (state.index < chars.size) {
                val loopStep = decodeSeedEven + 45
                decodeSeedOdd = loopStep % 128
                val index = state.index
                val encoded = chars[state.index]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = encoded.code
                    var method = ReflectiveMethods.cached(2141442286)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = ReflectiveMethods.resolve(
                            View.resolveSize(0, 0) + 19,
                            (61755 - TextUtils.indexOf("", '0')).toChar(),
                            674 - Color.alpha(0), -366563813, false,
                            methodName(nameByte.toInt(), nameByte, (nameByte + 5).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR with the combined key is its own inverse, so applying the same key twice
                // gives back the helper's value. Within one call, every character uses the same
                // 64-bit key.
                values[index] = value xor (streamKey xor STREAM_MASK)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectiveMethods.cached(-1318404086)
                    if (method == null) {
                        method = ReflectiveMethods.resolve(
                            34 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(), KeyEvent.keyCodeFromString("") + 92,
                            619691775, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectiveMethods.cached(-1318404086)
                    if (method == null) {
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = ReflectiveMethods.resolve(
                            34 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (1 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 92, 619691775, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        // Decodes a string by indexing into the decoded alphabet; helpers are resolved reflectively.
        private fun decodeIndexed(bytes: ByteArray?, shift: Int, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
            // Same three-path lookup as SheetConfig's decodeIndexed. It reads this companion's
            // alphabet, alphabetOffset and flags instead, and takes the byte array as its first
            // parameter. After initKeys, useByteIndices is true, so the byte path runs.
            val state = IndexedCharState()
            var source = alphabet
            if (source != null) {
                val size = source.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    // The parity of decodeSeedOdd + 33 picks between two copies of the alphabet
                    // conversion, and both call helper id 1692488487. Only the even branch
                    // advances index itself.
                    val step = decodeSeedOdd + 33
                    decodeSeedEven = step % 128
                    if (step % 2 != 0) {
                        val encoded = source[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectiveMethods.cached(1692488487)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameByte: Byte = 0
                                method = ReflectiveMethods.resolve(
                                    18 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (64253 - View.combineMeasuredStates(0, 0)).toChar(),
                                    1974 - ExpandableListView.getPackedPositionType(0L), -245092910, false,
                                    methodName(nameByte.toInt(), nameByte, nameByte.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        continue
                    }
                    val encoded = source[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectiveMethods.cached(1692488487)
                        if (method == null) {
                            val nameByte: Byte = 0
                            method = ReflectiveMethods.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 17,
                                (64252 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                View.getDefaultSize(0, 0) + 1974, -245092910, false,
                                methodName(nameByte.toInt(), nameByte, nameByte.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                source = decoded
            }
            val seed = alphabetOffset
            // base is derived once from alphabetOffset through a cached Int-to-Int helper and
            // subtracted from every looked-up character of this call.
            val base = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectiveMethods.cached(822141630)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameByte: Byte = 0
                    method = ReflectiveMethods.resolve(
                        34 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        1838 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), -1534747573, false,
                        methodName(nameByte.toInt(), nameByte, nameBytes.size.toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteIndices) {
                val step = decodeSeedOdd + 3
                decodeSeedEven = step % 128
                val decoded: CharArray
                if (step % 2 != 0) {
                    state.length = bytes!!.size
                    decoded = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = bytes!!.size
                    decoded = CharArray(state.length)
                    state.index = 0
                }
                // Byte path. Output position i reads bytes[length - 1 - i] plus shift, looks that
                // up in the converted alphabet, and subtracts base. For example, with a byte of -5
                // and a shift of 10, position 5 is used. The index advances only through the
                // two-Object helper.
                while (state.index < state.length) {
                    decoded[state.index] =
                        (source!![bytes[state.length - 1 - state.index] + shift].code - base).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectiveMethods.cached(26935733)
                        if (method == null) {
                            method = ReflectiveMethods.resolve(
                                Color.red(0) + 42, View.resolveSizeAndState(0, 0, 0).toChar(),
                                Color.blue(0) + 156, -1809940672, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when useByteIndices is false. preferCharIndices then chooses the char
            // path; when it is false, the int path runs, which increments its index directly
            // instead of calling a helper.
            if (!preferCharIndices) {
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (source!![ints[state.length - 1 - state.index] - shift].code - base).toChar()
                    state.index++
                }
                out[0] = String(decoded)
                return
            }
            state.length = chars!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                if (state.index >= state.length) {
                    out[0] = String(decoded)
                    return
                }
                decoded[state.index] =
                    (source!![chars[state.length - 1 - state.index].code - shift].code - base).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectiveMethods.cached(26935733)
                    if (method == null) {
                        method = ReflectiveMethods.resolve(
                            42 - View.resolveSize(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), Color.alpha(0) + 156,
                            -1809940672, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds an ISO-8859-1 name of 1 - count * 4 bytes, starting from first + 112 and
         * subtracting nameBytes entries read from position 4 - offset * 4 onward. Every call in
         * this companion passes a count of 0, so one byte is written and nameBytes is not indexed.
         */
        private fun methodName(offset: Int, count: Byte, first: Short): String {
            var value = first + 112
            val source = nameBytes
            var position = 3 - offset * 4
            val size = 1 - count * 4
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -source[position]
            }
        }

        // Decodes a string used by the default decorator from the encoded byte or short table.
        private fun decodeFactoryString(
            encodedLength: Int,
            xorByte: Byte,
            addend: Short,
            encodedStart: Int,
            encodedFirst: Int,
            out: Array<Any?>
        ) {
            // Follows the same stages as DragHandleConfig's decodeString: length helper, -1
            // marker, table-read length, then a backward character chain. It reads factoryBytes,
            // factoryShorts and the factory keys, and names its helpers with factoryMethodName.
            // The character loop differs in two ways: useBytes also depends on the parity of
            // factoryDecodeOdd + 25, and one parity branch of the byte step subtracts a 64-bit
            // constant and shifts by addend instead of XORing and adding.
            val state = ByteStreamState()
            val builder = StringBuilder()
            val key = factoryLengthKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = encodedLength
                var method = ReflectiveMethods.cached(-729663040)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val nameByte: Byte = 3
                    val count = (nameByte - 3).toByte()
                    method = ReflectiveMethods.resolve(
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 20,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1990 - MotionEvent.axisFromString(""), 1090996021, false,
                        factoryMethodName(nameByte, count, count.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val sentinel: Int
            // Only an exact -1 marks a table-read length; any other value is used as the length
            // directly.
            if (length == -1) {
                sentinel = 1
            } else {
                sentinel = 0
            }
            if (sentinel != 0) {
                var bytes = factoryBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val byteValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectiveMethods.cached(-427550175)
                            if (method == null) {
                                val nameByte: Byte = 0
                                method = ReflectiveMethods.resolve(
                                    35 - TextUtils.lastIndexOf("", '0'),
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    373 - ImageFormat.getBitsPerPixel(0), 1929471188, false,
                                    factoryMethodName(nameByte, nameByte, nameByte.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = factoryBytes
                    val seed = factoryIndexKey
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = encodedStart
                        var method = ReflectiveMethods.cached(-729663040)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val nameByte: Byte = 3
                            val count = (nameByte - 3).toByte()
                            method = ReflectiveMethods.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 21,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1992 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), 1090996021, false,
                                factoryMethodName(nameByte, count, count.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // As in decodeString, the masked byte and the masked length key are added and
                    // truncated to a Byte, so lengths above 127 wrap to negative values and yield
                    // an empty string.
                    length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte()
                            + (factoryLengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((factoryShorts!![encodedStart + (factoryIndexKey.toLong() xor KEY_MASK).toInt()].toLong()
                            xor KEY_MASK).toInt().toShort()
                            + (factoryLengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    val step = factoryDecodeOdd + 115
                    factoryDecodeEven = step % 128
                }
            }
            // Zero and negative lengths skip character work entirely, and out[0] receives an empty
            // builder's text.
            if (length > 0) {
                // The start position is encodedStart plus length minus 2, plus the masked
                // factoryIndexKey, plus one when the length came from the table. Later characters
                // are read by moving this position downwards.
                state.position = encodedStart + length - 2 + (factoryIndexKey.toLong() xor KEY_MASK).toInt() + sentinel
                val charSeed = factoryFirstCharKey
                val first = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeed
                    args[1] = encodedFirst
                    args[0] = state
                    var method = ReflectiveMethods.cached(-122676799)
                    if (method == null) {
                        val nameByte: Byte = 1
                        val count = (nameByte - 1).toByte()
                        method = ReflectiveMethods.resolve(
                            36 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            386 - AndroidCharacter.getMirror('0').code, 1832216372, false,
                            factoryMethodName(nameByte, count, count.toInt()),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = factoryBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes can be 0 even when factoryBytes exists: the parity of factoryDecodeOdd
                // + 25 then sends the loop to factoryShorts instead.
                val useBytes: Int
                if (bytes != null) {
                    val step = factoryDecodeOdd + 25
                    factoryDecodeEven = step % 128
                    if (step % 2 == 0) {
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                } else {
                    val step = factoryDecodeEven + 95
                    factoryDecodeOdd = step % 128
                    useBytes = 0
                }
                // Starts at 1 because the first character was appended above, giving length
                // characters in total.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val step = factoryDecodeOdd + 89
                        factoryDecodeEven = step % 128
                        val previous: Char
                        val mixed: Int
                        if (step % 2 != 0) {
                            val value = (factoryBytes!![state.position].toLong() - -3012707959611281801L).toInt().toByte()
                            previous = state.previous
                            mixed = value.toInt() shr addend.toInt()
                        } else {
                            // Even-parity step: the masked byte plus addend is truncated to a
                            // Byte, XORed with xorByte and added to the previous character, and
                            // the position moves back by one.
                            val value = (factoryBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                            previous = state.previous
                            mixed = value + addend
                        }
                        // Both byte branches join here. For example, previous 'a' (97), mixed 6
                        // and xorByte 3 give 97 + (6 xor 3) = 97 + 5 = 102.
                        state.current = (previous.code + (mixed.toByte().toInt() xor xorByte.toInt())).toChar()
                    } else {
                        // Short-table step. The masked short plus addend is truncated to a Short
                        // before the XOR, so deltas can span 16 bits.
                        val value = (factoryShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + addend).toShort().toInt() xor xorByte.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written on every path, including the empty one, so create always finds a String to
            // cast and intern.
            out[0] = builder.toString()
        }

        /**
         * Builds an ISO-8859-1 name of 1 - count * 3 bytes. It starts from 71 - first and
         * subtracts factoryNameBytes entries from position 4 - offset * 2 onward. Every call in
         * decodeFactoryString passes a count of 0, so one byte is written and the table is not
         * indexed.
         */
        private fun factoryMethodName(first: Byte, count: Byte, offset: Int): String {
            var value = 71 - first
            val size = 1 - count * 3
            val source = factoryNameBytes
            var position = 4 - offset * 2
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                val start = position
                position++
                value = -value + start
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source[position]
                position++
                value = -next + value
            }
        }
    }
}
