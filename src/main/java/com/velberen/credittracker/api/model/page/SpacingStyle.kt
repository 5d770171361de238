/*
 * Holds a spacing value made of a single size string, plus a set of named size constants that are
 * computed when the class loads by running encoded character data through one of two reversible
 * ciphers. The companion's init block first loads the cipher keys and then calls a decoder for
 * each constant, which returns its text through a one-element out array before it is interned.
 * Both decoders perform their inner steps through static methods resolved by reflection, and
 * decodeName rebuilds those method names from a byte table. The keys and the name table are
 * companion fields shared by every decoder call, so nothing can be decoded correctly before
 * initKeys has run.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import org.parceler.Parcel

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
data class SpacingStyle(@SpacingSize val size: String) {

    /**
     * A runtime-retained marker with no members; this class does no checking of the size value
     * itself.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SpacingSize

    /**
     * Companion members are initialized top to bottom: the key fields take their zero defaults
     * first, and the init block below then overwrites them through initKeys. For that reason these
     * declarations must stay above the init block.
     */
    companion object {

        // Byte offsets used to rebuild the names of the reflectively called methods
        private val nameBytes = byteArrayOf()

        // Keys of the stream cipher
        private var streamKeyLong = 0L
        /**
         * streamKeyLong, streamKeyInt and streamKeyChar are folded into one XOR term in
         * decryptStream, so every output position gets the same key contribution.
         */
        private var streamKeyInt = 0
        private var streamKeyChar = '\u0000'

        // Round keys of the block cipher
        private var blockKey0 = '\u0000'
        /**
         * blockKey0 and blockKey2 feed the shifted mix of each half round, while blockKey1 and
         * blockKey3 are passed straight to the reflective round function.
         */
        private var blockKey1 = '\u0000'
        private var blockKey2 = '\u0000'
        private var blockKey3 = '\u0000'

        @JvmField
        val SPACING_XXSMALL: String
        @JvmField
        val SPACING_XXLARGE: String
        @JvmField
        val SPACING_XSMALL: String
        @JvmField
        val SPACING_XLARGE: String
        @JvmField
        val SPACING_SMALL: String
        @JvmField
        val SPACING_NORMAL: String
        @JvmField
        val SPACING_NONE: String
        @JvmField
        val SPACING_MEDIUM: String
        @JvmField
        val SPACING_LARGE: String
        @JvmField
        val SPACING_92: String
        @JvmField
        val SPACING_6: String
        @JvmField
        val SPACING_56: String
        @JvmField
        val SPACING_52: String
        @JvmField
        val SPACING_42: String
        @JvmField
        val SPACING_40: String
        @JvmField
        val SPACING_38: String
        @JvmField
        val SPACING_36: String
        @JvmField
        val SPACING_30: String
        @JvmField
        val SPACING_3: String
        @JvmField
        val SPACING_28: String
        @JvmField
        val SPACING_20: String
        @JvmField
        val SPACING_2: String
        @JvmField
        val SPACING_192: String
        @JvmField
        val SPACING_14: String
        @JvmField
        val SPACING_12: String
        @JvmField
        val SPACING_112: String
        @JvmField
        val SPACING_10: String
        @JvmField
        val SPACING_1: String

        /**
         * initKeys must come first because both decoders read the key fields. Each following group
         * passes a key or length argument built from framework calls and literals, the encoded
         * data, and a one-element array that the decoder fills with the result.
         */
        init {
            initKeys()

            val xxSmall = arrayOfNulls<Any>(1)
            // decryptStream takes the key first and the seed character third. Both are evaluated
            // at run time from framework calls, so changing any term changes the decoded text.
            decryptStream(SystemClock.uptimeMillis().compareTo(0L) + 244229853, charArrayOf(),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 60823).toChar(), charArrayOf(), charArrayOf(),
                    xxSmall)
            // intern() returns the pooled instance, so a constant shares one String object with
            // any equal literal, and identity comparisons against that literal succeed.
            SPACING_XXSMALL = (xxSmall[0] as String).intern()

            val xxLarge = arrayOfNulls<Any>(1)
            decryptStream(TextUtils.indexOf("", "", 0, 0) + 17045175, charArrayOf(),
                    (TextUtils.getCapsMode("", 0, 0) + 15053).toChar(), charArrayOf(), charArrayOf(), xxLarge)
            SPACING_XXLARGE = (xxLarge[0] as String).intern()

            val xSmall = arrayOfNulls<Any>(1)
            // decryptBlocks takes the length of the visible text first. Its result is cut to that
            // many characters because the data is processed in two-character blocks and can be
            // longer than the text.
            decryptBlocks(14 - Color.argb(0, 0, 0, 0), charArrayOf(), xSmall)
            SPACING_XSMALL = (xSmall[0] as String).intern()

            val xLarge = arrayOfNulls<Any>(1)
            decryptBlocks((ViewConfiguration.getEdgeSlop() shr 16) + 14, charArrayOf(), xLarge)
            SPACING_XLARGE = (xLarge[0] as String).intern()

            val small = arrayOfNulls<Any>(1)
            decryptStream(View.resolveSizeAndState(0, 0, 0) - 321411542, charArrayOf(),
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) + 9815).toChar(), charArrayOf(),
                    charArrayOf(), small)
            SPACING_SMALL = (small[0] as String).intern()

            val normal = arrayOfNulls<Any>(1)
            // Long.compareTo yields -1, 0 or 1, so terms like this shift their literal by at most
            // one.
            decryptStream(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(),
                    (62739 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(), charArrayOf(),
                    charArrayOf(), normal)
            SPACING_NORMAL = (normal[0] as String).intern()

            val none = arrayOfNulls<Any>(1)
            decryptBlocks(13 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), none)
            SPACING_NONE = (none[0] as String).intern()

            val medium = arrayOfNulls<Any>(1)
            decryptStream(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), charArrayOf(),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 55370).toChar(), charArrayOf(),
                    charArrayOf(), medium)
            SPACING_MEDIUM = (medium[0] as String).intern()

            val large = arrayOfNulls<Any>(1)
            decryptStream(1921695889 - TextUtils.indexOf("", "", 0, 0), charArrayOf(),
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5044).toChar(), charArrayOf(),
                    charArrayOf(), large)
            SPACING_LARGE = (large[0] as String).intern()

            val spacing92 = arrayOfNulls<Any>(1)
            decryptBlocks(10 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), spacing92)
            SPACING_92 = (spacing92[0] as String).intern()

            val spacing6 = arrayOfNulls<Any>(1)
            decryptStream(1274754910 - MotionEvent.axisFromString(""), charArrayOf(),
                    View.MeasureSpec.getMode(0).toChar(), charArrayOf(), charArrayOf(), spacing6)
            SPACING_6 = (spacing6[0] as String).intern()

            val spacing56 = arrayOfNulls<Any>(1)
            decryptStream(TextUtils.indexOf("", ""), charArrayOf(),
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(), charArrayOf(), charArrayOf(), spacing56)
            SPACING_56 = (spacing56[0] as String).intern()

            val spacing52 = arrayOfNulls<Any>(1)
            decryptStream(Color.blue(0), charArrayOf(), TextUtils.getCapsMode("", 0, 0).toChar(), charArrayOf(),
                    charArrayOf(), spacing52)
            SPACING_52 = (spacing52[0] as String).intern()

            val spacing42 = arrayOfNulls<Any>(1)
            decryptBlocks(10 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), spacing42)
            SPACING_42 = (spacing42[0] as String).intern()

            val spacing40 = arrayOfNulls<Any>(1)
            decryptBlocks(10 - Color.red(0), charArrayOf(), spacing40)
            SPACING_40 = (spacing40[0] as String).intern()

            val spacing38 = arrayOfNulls<Any>(1)
            decryptBlocks(TextUtils.indexOf("", "", 0) + 10, charArrayOf(), spacing38)
            SPACING_38 = (spacing38[0] as String).intern()

            val spacing36 = arrayOfNulls<Any>(1)
            decryptStream(View.combineMeasuredStates(0, 0), charArrayOf(), Color.green(0).toChar(), charArrayOf(),
                    charArrayOf(), spacing36)
            SPACING_36 = (spacing36[0] as String).intern()

            val spacing30 = arrayOfNulls<Any>(1)
            decryptStream(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(),
                    TextUtils.getOffsetBefore("", 0).toChar(), charArrayOf(), charArrayOf(), spacing30)
            SPACING_30 = (spacing30[0] as String).intern()

            val spacing3 = arrayOfNulls<Any>(1)
            decryptBlocks(8 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), spacing3)
            SPACING_3 = (spacing3[0] as String).intern()

            val spacing28 = arrayOfNulls<Any>(1)
            decryptStream(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), Color.argb(0, 0, 0, 0).toChar(),
                    charArrayOf(), charArrayOf(), spacing28)
            SPACING_28 = (spacing28[0] as String).intern()

            val spacing20 = arrayOfNulls<Any>(1)
            decryptStream(TextUtils.getOffsetAfter("", 0), charArrayOf(), View.MeasureSpec.getMode(0).toChar(),
                    charArrayOf(), charArrayOf(), spacing20)
            SPACING_20 = (spacing20[0] as String).intern()

            val spacing2 = arrayOfNulls<Any>(1)
            decryptBlocks(9 - View.MeasureSpec.getMode(0), charArrayOf(), spacing2)
            SPACING_2 = (spacing2[0] as String).intern()

            val spacing192 = arrayOfNulls<Any>(1)
            decryptBlocks(11 - Color.argb(0, 0, 0, 0), charArrayOf(), spacing192)
            SPACING_192 = (spacing192[0] as String).intern()

            val spacing14 = arrayOfNulls<Any>(1)
            decryptStream(-16777216 - Color.rgb(0, 0, 0), charArrayOf(),
                    (-1 - android.os.Process.getGidForName("")).toChar(), charArrayOf(), charArrayOf(), spacing14)
            SPACING_14 = (spacing14[0] as String).intern()

            val spacing12 = arrayOfNulls<Any>(1)
            decryptStream(1 - SystemClock.elapsedRealtime().compareTo(0L), charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L).toChar(), charArrayOf(), charArrayOf(), spacing12)
            SPACING_12 = (spacing12[0] as String).intern()

            val spacing112 = arrayOfNulls<Any>(1)
            decryptBlocks(11 - (android.os.Process.myTid() shr 22), charArrayOf(), spacing112)
            SPACING_112 = (spacing112[0] as String).intern()

            val spacing10 = arrayOfNulls<Any>(1)
            decryptStream(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(),
                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(), charArrayOf(),
                    charArrayOf(), spacing10)
            SPACING_10 = (spacing10[0] as String).intern()

            val spacing1 = arrayOfNulls<Any>(1)
            decryptBlocks(TextUtils.indexOf("", "", 0, 0) + 9, charArrayOf(), spacing1)
            // This is the last assignment; after it the companion is fully initialized, and
            // nothing shown resets the keys afterwards.
            SPACING_1 = (spacing1[0] as String).intern()
        }

        // Decodes a string with a 16-round block cipher whose round function is called reflectively
        private fun decryptBlocks(length: Int, data: CharArray, out: Array<Any?>) {
            // The cursor's field a is the block index. This method only initializes and reads it,
            // while the reflective call at the end of each block receives the cursor.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            // Characters are read in pairs, so an odd-sized data array would index past its end on
            // the second read.
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as
                // an Int: 58224, then 17721, then -22782. Both half rounds within one round use
                // the same sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The mix adds sum to the left half and XORs the result with the left half
                    // shifted left by four plus a key term. The key term is blockKey0 XOR a fixed
                    // mask, and its toInt().toChar() keeps only the low 16 bits.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (blockKey0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = blockKey1
                    // The Method is first looked up by an int handle. Only if that lookup yields
                    // null is the longer overload called, with a name from decodeName and four int
                    // parameter types. The method is then invoked statically with a null receiver.
                    val newRight = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(Color.rgb(0, 0, 0) + 16777251,
                                    SystemClock.uptimeMillis().compareTo(0L) + 694,
                                    (10529 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), 436327759, false,
                                    decodeName(-1, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and the wrapper itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half round because that round
                    // mixes from it, so each half is recomputed from the other in alternation.
                    block[1] = newRight
                    // block[0] still holds the left half from the start of the round; the second
                    // call combines it with the mix of the new right half.
                    val nextLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (blockKey2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = blockKey3
                    val newLeft = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(35 - (ViewConfiguration.getTapTimeout() shr 16),
                                    695 - Drawable.resolveOpacity(0, 0),
                                    (10527 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 436327759, false,
                                    decodeName(-1, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, nextLeft.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing the left half completes the round, and both halves feed the next
                    // round in place without copying.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished pair goes back to the same two indexes it was read from, so output
                // positions match input positions.
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                // Nothing else in the loop changes cursor.a, so the loop only ends if this call,
                // which gets the cursor twice, moves it forward.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(25 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0) + 1809,
                                (android.os.Process.getGidForName("") + 1).toChar(), -301187311, false,
                                decodeName(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(result, 0, length) throws if length exceeds the decoded size; a smaller
            // length drops the trailing characters.
            out[0] = String(result, 0, length)
        }

        // Decodes a string with a keyed stream cipher whose state steps are called reflectively
        private fun decryptStream(key: Int, data: CharArray, seed: Char, table: CharArray, state: CharArray,
                                  out: Array<Any?>) {
            // The cursor holds the current position in CoroutineDebuggingKt, which this method
            // increments, and a character in ArtificialStackFrames, which this method only reads.
            val cursor = ICustomTabsService_Parcel()
            val mask = CharArray(state.size)
            val lookup = CharArray(table.size)
            // state and table are copied, so the in-place updates below leave the caller's arrays
            // unchanged and every call starts from the same values.
            System.arraycopy(state, 0, mask, 0, state.size)
            System.arraycopy(table, 0, lookup, 0, table.size)
            // The seed changes only the first mask entry. The key is truncated to 16 bits and
            // added to lookup[2]; for example, a key of 70000 adds 4464. state needs at least one
            // entry and table at least three.
            mask[0] = (mask[0].code xor seed.code).toChar()
            lookup[2] = (lookup[2].code + key.toChar().code).toChar()
            val result = CharArray(data.size)
            cursor.CoroutineDebuggingKt = 0
            while (cursor.CoroutineDebuggingKt < data.size) {
                // first and second are indices obtained from the cursor by two reflective calls.
                // first must fall inside lookup, and second inside both mask and lookup, or the
                // reads below throw.
                val first = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.getModifierMetaStateMask().toByte() + 17,
                                16779463 + Color.rgb(0, 0, 0),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59293).toChar(), 937076039, false,
                                "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(14 - android.os.Process.getGidForName(""),
                                Color.argb(0, 0, 0, 0) + 597,
                                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 54783).toChar(),
                                2052617870, false, decodeName(-1, 0, 32), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 cycles through the first four mask entries; for example, position 5
                // uses mask[1]. So state needs at least four entries once data reaches four
                // characters.
                val step = mask[cursor.CoroutineDebuggingKt % 4].code * 32718
                val stepChar = lookup[first]
                // The return value of this call is discarded, so any effect it has must come
                // through the cursor it receives.
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(19 - View.resolveSize(0, 0),
                                801 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), -1676170234, false,
                                decodeName(-1, 0, 31), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, cursor, step, stepChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixStep = mask[second].code * 32718
                val mixChar = lookup[first]
                // This call mixes mask[second] scaled by 32718 with lookup[first], and its char
                // replaces lookup[second], so later positions see a changing table.
                val mixed = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 43,
                                1259 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 16855).toChar(), 1857473474, false,
                                decodeName(-1, 0, 30), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, mixStep, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                lookup[second] = mixed
                // The updated mask entry taken from the cursor is the one the output XOR below
                // uses for this position.
                mask[second] = cursor.ArtificialStackFrames
                val position = cursor.CoroutineDebuggingKt
                val encoded = data[cursor.CoroutineDebuggingKt]
                // Each output char is mask[second] XOR the encoded char XOR three key terms that
                // are the same at every position. The long term keeps all 64 bits, the int term is
                // sign-extended from 32 bits, and the char term keeps 16 bits. The final
                // toInt().toChar() keeps the low 16 bits of the result.
                result[position] = (mask[second].code.toLong() xor
                        encoded.code.toLong() xor
                        (streamKeyLong xor -0x1eb204ed18984560L) xor
                        (streamKeyInt.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                        (streamKeyChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                // Incrementing here is what ends the loop; every reflective call above sees the
                // position before the increment.
                cursor.CoroutineDebuggingKt++
            }
            // Unlike decryptBlocks, the whole decoded array becomes the string, with no separate
            // length argument.
            out[0] = String(result)
        }

        /**
         * Loads the values both decoders read. It must run before any decode because the fields
         * default to zero; here it is called only from the init block.
         */
        private fun initKeys() {
            streamKeyLong = -2211835783358727520L
            streamKeyInt = -412632416
            streamKeyChar = '\u8d1e'
            blockKey2 = '\u4320'
            blockKey3 = '\ue87d'
            blockKey0 = '\u4ba4'
            blockKey1 = '\u126a'
        }

        // Rebuilds a method name from the byte offsets
        private fun decodeName(start: Byte, count: Short, offset: Int): String {
            // The name has count * 4 + 1 bytes; a count of zero returns a single byte without
            // reading the table.
            val last = count * 4
            // The first byte is 99 minus offset, and each later one is the previous value minus
            // the next table byte. For example, a start value of 100 with table bytes 3 and -2
            // gives 100, 97, 99.
            var value = 99 - offset
            val source = nameBytes
            // position is incremented before the first read, so table reading starts at index
            // start + 5; with start -1 that is index 4.
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps the low eight bits, so values outside the byte range wrap around.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte, taken
                    // as unsigned, to the char with that code, so no charset is involved.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source[position]
                index++
                value = -delta + value
            }
        }
    }
}
