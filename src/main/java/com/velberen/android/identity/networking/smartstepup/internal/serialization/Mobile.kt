/*
 * Holds six nullable strings with value equality and builds a text form whose field labels are
 * produced at run time by decodeChars instead of being stored as literals. toString calls
 * decodeChars once per field; each call writes its label into a one-element array, which is then
 * interned and appended before the field value. decodeChars shifts each char, passes it through a
 * method fetched from MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection, then may
 * rotate and reverse the buffer. The private fourth field is read from outside through fourth(),
 * which goes through the companion's dispatch and fetchCode.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.CharCursor
import o.MediaBrowserCompat

/**
 * Value holder for six optional strings. The labels used by [toString] are kept encoded
 * and decoded on demand.
 */
class Mobile
{
    // Every field is read-only after construction, and equals, hashCode and toString read the same
    // six fields in the same order.
    val name: String?
    val second: String?
    val third: String?
    private val fourth: String?
    val fifth: String?
    val sixth: String?

    constructor() : this(null, null, null, null, null, null)

    // Every parameter defaults to null, so callers may pass any leading run of fields by position
    // or any subset by name; the no-argument constructor delegates here with all six null.
    constructor(
        name: String? = null,
        second: String? = null,
        third: String? = null,
        fourth: String? = null,
        fifth: String? = null,
        sixth: String? = null
    )
    {
        this.name = name
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    // Returns the private fourth field indirectly: this instance goes into a one-element array
    // passed to dispatch, and fetchCode casts element 0 back to Mobile and reads the field, which
    // may be null.
    fun fourth(): String?
    {
        return dispatch(arrayOf(this), 889251555, -889251555, System.identityHashCode(this)) as String?
    }

    // Emits every field in declaration order, each after its decoded label, and closes with ')';
    // StringBuilder.append writes a null field as the text null.
    override fun toString(): String
    {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The rotate count is 14 plus the sign of the zoom-controls timeout: 15 when positive, 14
        // when zero.
        val nameLabelRotate = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 14
        // combineMeasuredStates ORs two zero states into 0, so the length is 19.
        val nameLabelLength = 19 - View.combineMeasuredStates(0, 0)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The offset is 133 minus the sign of thread time compared with -1: 132 when thread time
        // is above -1, 133 when it equals -1.
        val nameLabelOffset = 133 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val nameLabel = arrayOfNulls<Any>(1)
        // decodeChars reports through the array rather than a return value; the String cast relies
        // on element 0 having been written, which happens unless decodeChars throws.
        decodeChars(nameLabelRotate, charArrayOf(), nameLabelLength, false, nameLabelOffset, nameLabel)
        val builder = StringBuilder((nameLabel[0] as String).intern()).append(name)

        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // Rotate is 10 plus the sign of the fraction, so 10 when it is zero.
        val secondLabelRotate = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 10
        val secondLabel = arrayOfNulls<Any>(1)
        // A pressed-state duration below 65536 shifts right by 16 to 0, leaving length 16; reverse
        // is false for this label and the first.
        decodeChars(
            secondLabelRotate,
            charArrayOf(),
            16 - (ViewConfiguration.getPressedStateDuration() shr 16),
            false,
            KeyEvent.getDeadChar(0, 0) + 125,
            secondLabel
        )
        builder.append((secondLabel[0] as String).intern()).append(second)

        val maxVolume = AudioTrack.getMaxVolume()
        // Rotate is 1 plus the sign of the maximum volume, giving 2 when it is positive.
        val thirdLabelRotate = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 1
        val thirdLabel = arrayOfNulls<Any>(1)
        // Color.red extracts the red byte of the packed color 0, which is 0, so the offset is 125;
        // from here on every label is also reversed.
        decodeChars(
            thirdLabelRotate,
            charArrayOf(),
            TextUtils.indexOf("", "", 0) + 16,
            true,
            Color.red(0) + 125,
            thirdLabel
        )
        builder.append((thirdLabel[0] as String).intern()).append(third)

        val fourthLabel = arrayOfNulls<Any>(1)
        decodeChars(
            KeyEvent.keyCodeFromString("") + 2,
            charArrayOf(),
            TextUtils.indexOf("", '0', 0, 0) + 9,
            true,
            114 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            fourthLabel
        )
        builder.append((fourthLabel[0] as String).intern()).append(fourth)

        val minVolume = AudioTrack.getMinVolume()
        // As above, the rotate count is offset by the sign of a value, here 8 plus the sign of the
        // minimum volume.
        val fifthLabelRotate = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 8
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Length is 18 minus the sign of the packed position: 19 when negative, 18 when zero, 17
        // when positive.
        val fifthLabelLength = 18 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val fifthLabel = arrayOfNulls<Any>(1)
        // Thread ids below 4194304 shift right by 22 to 0, giving offset 129.
        decodeChars(
            fifthLabelRotate,
            charArrayOf(),
            fifthLabelLength,
            true,
            129 - (android.os.Process.myTid() shr 22),
            fifthLabel
        )
        builder.append((fifthLabel[0] as String).intern()).append(fifth)

        val sixthLabel = arrayOfNulls<Any>(1)
        // Rotate and length subtract the same gid lookup, so the length always stays 6 more than
        // the rotate count, whatever the lookup returns.
        decodeChars(
            17 - android.os.Process.getGidForName(""),
            charArrayOf(),
            23 - android.os.Process.getGidForName(""),
            true,
            133 - (android.os.Process.myPid() shr 22),
            sixthLabel
        )
        return builder.append((sixthLabel[0] as String).intern()).append(sixth).append(')').toString()
    }

    // Combines the fields with the 31-multiplier scheme, null counting as 0, in Int arithmetic
    // that wraps: all null gives 0, and only name set to a string of hash 97 gives 97 times 31^5,
    // which is 2777027647 and wraps to -1517939649.
    override fun hashCode(): Int
    {
        val result: Int = name?.hashCode() ?: 0
        val result1 = 31 * result + (second?.hashCode() ?: 0)
        val result2 = 31 * result1 + (third?.hashCode() ?: 0)
        val result3 = 31 * result2 + (fourth?.hashCode() ?: 0)
        val result4 = 31 * result3 + (fifth?.hashCode() ?: 0)
        return 31 * result4 + (sixth?.hashCode() ?: 0)
    }

    // Agrees with hashCode field for field, so equal instances hash equally; == on String?
    // compares content and treats two nulls as equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        // A null other also fails this check and returns false.
        if (other !is Mobile)
        {
            return false
        }
        if (name != other.name)
        {
            return false
        }
        if (second != other.second)
        {
            return false
        }
        if (third != other.third)
        {
            return false
        }
        if (fourth != other.fourth)
        {
            return false
        }
        if (fifth != other.fifth)
        {
            return false
        }
        return sixth == other.sixth
    }

    // Holds the accessor path behind fourth() and the decoding routines used by toString, together
    // with their shared state.
    companion object
    {
        // Source table for decodeText, only ever read.
        private val encodedBytes = ByteArray(0)
        private val dataLength = 159
        private var indexA = 0
        private var indexB = 1
        // Passed unchanged as the second argument of the per-char transform; nothing here
        // reassigns it, so every char of every label uses the same value.
        private var seed = 1474948460

        // Forwards the array to fetchCode; token, negatedToken and identityHash do not affect the
        // result. JvmStatic also exposes it as a static method of Mobile to Java callers.
        @JvmStatic
        fun dispatch(os: Array<Any?>, token: Int, negatedToken: Int, identityHash: Int): Any?
        {
            return fetchCode(os)
        }

        // Element 0 must be a Mobile: another type throws ClassCastException, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        private fun fetchCode(os: Array<Any?>): Any?
        {
            val mobile = os[0] as Mobile
            return mobile.fourth
        }

        /**
         * Decodes [length] chars of [src] into `result[0]`: each char is shifted by [offset] and passed
         * through a reflectively loaded transform, then the text is optionally rotated and reversed.
         */
        private fun decodeChars(rotate: Int, src: CharArray, length: Int, reverse: Boolean, offset: Int, result: Array<Any?>)
        {
            // Any throwable raised inside, including causes unwrapped from reflection, passes
            // through rethrow and leaves unchanged.
            try
            {
                // The cursor holds the loop index in mark, the current source char in current and
                // the rotation in count, and is handed to the reflective step call.
                val reader = CharCursor()
                var chars = CharArray(length)
                reader.mark = 0
                while (reader.mark < length)
                {
                    reader.current = src[reader.mark]
                    // The shift adds offset to the source char code, so offset 125 and code 2 give
                    // code 127.
                    chars[reader.mark] = (offset + reader.current.code).toChar()
                    val index = reader.mark
                    val shiftedChar = chars[index]
                    val key = seed
                    val transformed: Char
                    try
                    {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = shiftedChar.code
                        // A lookup by single key comes first; only when it yields null is the full
                        // descriptor passed, whose last argument declares two int parameters to
                        // match the char code and seed placed in args.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                        if (method == null)
                        {
                            val pointLength = PointF.length(0.0F, 0.0F)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                68 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1150,
                                ((if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 41096).toChar(),
                                -107704919, false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        // Invoked with a null receiver, so it is called as a static method, and
                        // its boxed result must be a Char.
                        transformed = (method as Method).invoke(null, *args) as Char
                    }
                    catch (e: Throwable)
                    {
                        // Method.invoke wraps the target's own exception in
                        // InvocationTargetException; throwing the cause surfaces the original, and
                        // e itself is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    // Writes back to the same slot, so the shift and the transform compose per
                    // position.
                    chars[index] = transformed

                    // The loop never increments mark itself, so it ends only because this call,
                    // given the cursor, moves mark forward.
                    try
                    {
                        val args = arrayOf<Any?>(reader, reader)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null)
                        {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                MotionEvent.axisFromString("") + 34,
                                ExpandableListView.getPackedPositionGroup(0L) + 2064,
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 20751).toChar(),
                                -108810886, false,
                                decodeText(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }

                    val next = indexB + 63
                    indexA = next % 128
                }
                // Rotates left by rotate: the first rotate chars move to the end, so ABCDE with
                // rotate 2 becomes CDEAB; a rotate above length gives a negative copy length and
                // arraycopy throws.
                if (rotate > 0)
                {
                    reader.count = rotate
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - reader.count, reader.count)
                    System.arraycopy(copy, reader.count, chars, 0, length - reader.count)
                    val next = indexA + 61
                    indexB = next % 128
                }
                // Reversal writes into a fresh buffer, again relying on the reflective step call
                // to advance mark.
                if (reverse)
                {
                    val copy = CharArray(length)
                    reader.mark = 0
                    while (reader.mark < length)
                    {
                        val step = indexA + 5
                        indexB = step % 128
                        if (step % 2 == 0)
                        {
                            copy[reader.mark] = chars[(length shr reader.mark) % 0]
                            try
                            {
                                val args = arrayOf<Any?>(reader, reader)
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (method == null)
                                {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        34 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                        2063 - TextUtils.indexOf("", '0', 0, 0),
                                        (20751 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        -108810886, false,
                                        decodeText(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            }
                            catch (e: Throwable)
                            {
                                throw e.cause ?: e
                            }
                        }
                        else
                        {
                            // Mirror index: position m takes chars[length - m - 1], so position 0
                            // of length 4 reads index 3 and abcd becomes dcba.
                            copy[reader.mark] = chars[length - reader.mark - 1]
                            try
                            {
                                val args = arrayOf<Any?>(reader, reader)
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (method == null)
                                {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        33 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        2064 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                        (TextUtils.lastIndexOf("", '0', 0) + 20752).toChar(),
                                        -108810886, false,
                                        decodeText(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            }
                            catch (e: Throwable)
                            {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // The buffer is swapped only once the mirror copy is complete, because
                    // reversing within one array would overwrite chars not yet read.
                    chars = copy
                }
                // Element 0 is set only on success; on any throw the caller's array is left
                // untouched.
                result[0] = String(chars)
            }
            catch (undeclared: Throwable)
            {
                throw rethrow(undeclared)
            }
        }

        /** Builds a short Latin-1 string by walking [encodedBytes] from the given seeds. */
        private fun decodeText(lengthSeed: Int, valueSeed: Int, positionSeed: Int): String
        {
            // Output length is 1 minus twice lengthSeed, so lengthSeed -1 gives 3 bytes; the first
            // byte is 2 times valueSeed plus 112, and each later byte subtracts the next source
            // byte from the running value, starting at position 4 minus twice positionSeed.
            val size = 1 - lengthSeed * 2
            val source = encodedBytes
            var value = valueSeed * 2 + 112
            var position = 4 - positionSeed * 2
            val out = ByteArray(size)
            var written = 0
            if (source == null)
            {
                value = -value + position
                position++
            }
            while (true)
            {
                val next = written + 1
                // toByte keeps the low 8 bits, so a running value of 300 is stored as 44.
                out[written] = value.toByte()
                if (next == size)
                {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so size
                    // bytes always give size chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -source[position] + value
                position++
                written = next
            }
        }

        // Declared to return RuntimeException so callers can write throw rethrow(...), but it
        // throws its argument directly, checked or not, and never returns.
        private fun rethrow(thrown: Throwable): RuntimeException
        {
            throw thrown
        }
    }

}
