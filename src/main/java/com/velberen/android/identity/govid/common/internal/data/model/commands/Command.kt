/*
 * Defines a sealed family of commands. Each command carries a command string, a PolicyInfo and an
 * optional ReasonCode. Verify and its four subtypes add a ServerPublicJwk and fix the policy to
 * CONTINUE_PROCESS; Initiate, GovIdSelect and Validate carry a name, a document list or only
 * policy and reason. Every concrete type builds its command string, and the labels in its
 * toString, with a private companion decode routine. That routine turns encoded char or int data
 * into text, calling helper methods that it fetches through MethodResolver and invokes by
 * reflection. Equality and hash codes are written out by hand for each type.
 */
package com.velberen.android.identity.govid.common.internal.data.model.commands

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.crypto.implementation.utils.ServerPublicJwk
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

import java.lang.reflect.Method

import codec.BlockCursor
import codec.KeyStreamCursor
import codec.LookupCursor
import codec.MethodResolver
import codec.PairCursor
import codec.RotationCursor
import codec.SequenceCursor

/**
 * The command value is a plain val stored once in the base, while policyInfo and reasonCode are
 * open. Subtypes that override them keep their own backing field and pass the same value up, so
 * the base and the override return the same object.
 */
sealed class Command(
    val command: String,
    open val policyInfo: PolicyInfo,
    open val reasonCode: ReasonCode?
) {

    /**
     * Subtypes pass their decoded command here as a constructor argument, so the companion decode
     * runs before Verify's own initialisation. The policy is always
     * PolicyInfo(PolicyAction.CONTINUE_PROCESS); subtypes choose only the key and the reason.
     */
    internal sealed class Verify(
        command: String,
        val serverPublicJwk: ServerPublicJwk,
        reasonCode: ReasonCode?
    ) : Command(
        command,
        PolicyInfo(PolicyAction.CONTINUE_PROCESS),
        reasonCode
    ) {

        /**
         * The check is `is Verify`, not an exact class match. Two different subtypes with equal
         * command, key, policy and reason therefore compare equal. The hashCode below uses the
         * same four fields, which keeps the equals/hashCode contract.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Verify) return false

            if (other.command != command) return false
            if (other.serverPublicJwk != serverPublicJwk) return false
            if (other.policyInfo != policyInfo) return false
            if (other.reasonCode != reasonCode) return false
            return true
        }

        /**
         * Standard 31-multiplier fold in the same field order as equals, with a null reasonCode
         * counting as 0. For example, hashes 1, 2 and 3 with a null reason give ((1*31+2)*31+3)*31
         * = 31806.
         */
        override fun hashCode(): Int =
            ((command.hashCode() * 31 + serverPublicJwk.hashCode()) * 31 + policyInfo.hashCode()) * 31 +
                (reasonCode?.hashCode() ?: 0)

        /**
         * Builds "<simple class name>" followed by decoded labels and the four fields, closed by
         * ')'. Each call runs decode again, so toString costs one table pass per label; nothing is
         * cached.
         */
        override fun toString(): String =
            StringBuilder()
                .append(javaClass.simpleName)
                .append(decode(false, byteArrayOf(), intArrayOf()).intern())
                .append(command)
                .append(decode(true, byteArrayOf(), intArrayOf()).intern())
                .append(serverPublicJwk)
                .append(decode(true, byteArrayOf(), intArrayOf()).intern())
                .append(policyInfo)
                .append(decode(true, byteArrayOf(), intArrayOf()).intern())
                .append(reasonCode)
                .append(')')
                .toString()

        private companion object {
            // methodNameData feeds only methodName below, which reads it as a running sequence of
            // byte deltas.
            private val methodNameData = byteArrayOf()
            // Encoded alphabet. Every decode call first maps all of it through a helper before
            // slicing out the wanted range.
            private val table = charArrayOf()

            // Builds an encoded string from the table, the per-char flags and the layout {start, length, shift, rotation}
            private fun decode(reverse: Boolean, flags: ByteArray?, layout: IntArray): String {
                // One cursor is shared by the loops below and passed to the advance helper. Its
                // index is the loop position in each stage.
                val cursor = SequenceCursor()
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                val source = CharArray(table.size)
                // The whole table is mapped, not just the start..start+length slice. The cost
                // therefore grows with the table size on every call, whatever the output length.
                for (index in table.indices) {
                    val c = table[index]
                    source[index] = try {
                        // Lookup by id comes first; resolve, with its computed arguments and
                        // generated name, runs only when find returns null. The result is used as
                        // java.lang.reflect.Method and invoked with a null receiver, so it must be
                        // a static method taking one Int and returning Char.
                        var method = MethodResolver.find(-1091839083)
                        if (method == null) {
                            val b = methodNameData.size.toByte()
                            method = MethodResolver.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 15,
                                PointF.length(0.0f, 0.0f).signum().toChar(),
                                553 - View.MeasureSpec.getMode(0),
                                728671584,
                                false,
                                methodName(0, b, (b - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception the helper throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // helper's own exception, and the wrapper itself is thrown when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                }
                var chars = CharArray(length)
                // Requires start >= 0 and start + length <= table.size; otherwise System.arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length)
                // A null flags array skips this whole chained stage; the sliced chars then go
                // straight to rotation.
                if (flags != null) {
                    val out = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        // A flag of exactly 1 selects one helper, and every other value selects
                        // the second. Both receive the current encoded char and the previous
                        // decoded char.
                        if (flags[cursor.index].toInt() == 1) {
                            out[position] = try {
                                var method = MethodResolver.find(1173149903)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        (android.os.Process.myPid() shr 22) + 24,
                                        (ImageFormat.getBitsPerPixel(0) + 49295).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0) + 694,
                                        -798382534,
                                        false,
                                        methodName(0, 0, -1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            out[position] = try {
                                var method = MethodResolver.find(-748522295)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        TextUtils.indexOf("", '0', 0) + 20,
                                        (Color.rgb(0, 0, 0) + 16838972).toChar(),
                                        TextUtils.indexOf("", "", 0, 0) + 674,
                                        1189546556,
                                        false,
                                        methodName(0, 2, -1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Chaining uses the decoded output, not the encoded input, so one bad char
                        // changes every char after it.
                        previous = out[cursor.index]
                        // Nothing in this loop increments cursor.index itself. The loop ends only
                        // because this helper, given the cursor, moves it forward.
                        try {
                            var method = MethodResolver.find(-164207039)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    61 - SystemClock.uptimeMillis().signum(),
                                    Color.green(0).toChar(),
                                    1408 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    1672681652,
                                    false,
                                    methodName(0, 3, -1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = out
                }
                // The stages run in a fixed order: flags, then rotation, then reverse, then shift.
                // Reordering them changes the result, because rotation and reversal do not
                // commute. Rotation example: length 5, rotation 2, split 3; copy[0..1] goes to
                // chars[3..4] and copy[2..4] to chars[0..2], so "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // The reversal runs after rotation. Continuing the example, "cdeab" becomes
                // "baedc"; reversing first would give "cbaed" instead.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index = cursor.index + 1
                    }
                    chars = reversed
                }
                // Subtracts layout[2], the same value as shift, from each char code. A code of 100
                // with shift 3 becomes 97. A shift of 0 or less skips the step.
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                        cursor.index = cursor.index + 1
                    }
                }
                return String(chars)
            }

            // Writes count*4+1 bytes: the first is 105 - seed, and each later one adds the next
            // methodNameData entry to the running value. Because source is incremented before the
            // break test, the first entry read is at start+5. With count 0 the loop breaks after
            // one byte and never reads the array.
            private fun methodName(count: Int, seed: Byte, start: Int): String {
                var source = start + 4
                val size = count * 4 + 1
                var value = 105 - seed
                val bytes = ByteArray(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    source++
                    if (next == size) break
                    value += methodNameData[source]
                    index = next
                }
                // ISO_8859_1 maps each byte to exactly one char from 0 to 255, so a negative byte
                // such as -1 becomes char 255 rather than failing.
                return String(bytes, Charsets.ISO_8859_1)
            }
        }

        /**
         * The command comes from this class's own decode, with reverse set to true. The key below
         * makes the result differ from GovIdFrontImage even for the same encoded input.
         */
        internal class Selfie(
            serverPublicJwk: ServerPublicJwk,
            reasonCode: ReasonCode?
        ) : Verify(
            decode(
                charArrayOf(),
                7 - View.resolveSizeAndState(0, 0, 0),
                275 - (KeyEvent.getMaxKeyCode() shr 16),
                12 - TextUtils.lastIndexOf("", '0'),
                true
            ).intern(),
            serverPublicJwk,
            reasonCode
        ) {
            private companion object {
                private val methodNameData = byteArrayOf()
                /**
                 * Passed as the second argument to the per-char helper, so the same encoded chars
                 * decode differently under a different key.
                 */
                private val key = 937157322

                // Shifts, rotates and optionally reverses the encoded chars
                private fun decode(data: CharArray, rotation: Int, offset: Int, length: Int, reverse: Boolean): String {
                    // The cursor holds the current index, the current source char and the
                    // rotation. It is handed to the advance helper, which moves the index on.
                    val cursor = RotationCursor()
                    var chars = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        cursor.current = data[cursor.index]
                        // Adds offset to the raw code before the keyed helper sees it. For
                        // example, offset 5 turns code 65 into 70. data must hold at least length
                        // chars.
                        chars[cursor.index] = (offset + cursor.current.code).toChar()
                        val position = cursor.index
                        val c = chars[position]
                        // The keyed helper replaces the offset char in place, so the value stored
                        // at this position is the helper's return, not the sum above.
                        chars[position] = try {
                            var method = MethodResolver.find(1597861499)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    26 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    2050 - View.MeasureSpec.getSize(0),
                                    -893906802,
                                    false,
                                    methodName(0, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, key) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Progress through the loop depends on this call: cursor.index is never
                        // incremented directly here.
                        try {
                            var method = MethodResolver.find(-912511529)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    ViewConfiguration.getScrollFriction().signum() + 34,
                                    ((android.os.Process.myPid() shr 22) + 54575).toChar(),
                                    646 - AndroidCharacter.getMirror('0').code,
                                    1545163554,
                                    false,
                                    methodName(0, -1, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Same left rotation as in Verify, but the amount goes through
                    // cursor.rotation. With length 4 and rotation 1, "wxyz" becomes "xyzw".
                    if (rotation > 0) {
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                        System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                    }
                    // The reversal loop also relies on the helper call below to move cursor.index;
                    // without it the loop would not end.
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            try {
                                var method = MethodResolver.find(-912511529)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        TextUtils.indexOf("", "") + 35,
                                        (android.os.Process.getGidForName("") + 54576).toChar(),
                                        598 - KeyEvent.getDeadChar(0, 0),
                                        1545163554,
                                        false,
                                        methodName(0, -1, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        chars = reversed
                    }
                    return String(chars)
                }

                /**
                 * The running value starts at seed*2+120 and each step subtracts the next
                 * methodNameData entry. Since source is incremented before the read, the first
                 * entry used is at start+5, and the result has count*4+1 bytes. Count 0 returns
                 * one byte without reading the array.
                 */
                private fun methodName(count: Byte, start: Short, seed: Byte): String {
                    var value = seed * 2 + 120
                    val size = count * 4 + 1
                    var source = start + 4
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        index++
                        source++
                        if (index == size) break
                        value += -methodNameData[source]
                    }
                    return String(bytes, Charsets.ISO_8859_1)
                }
            }
        }

        /**
         * Uses the same decode scheme as Selfie, with its own key and reverse set to false.
         */
        internal class GovIdFrontImage(
            serverPublicJwk: ServerPublicJwk,
            reasonCode: ReasonCode?
        ) : Verify(
            decode(
                charArrayOf(),
                Color.blue(0) + 11,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 156,
                16 - android.os.Process.getElapsedCpuTime().signum(),
                false
            ).intern(),
            serverPublicJwk,
            reasonCode
        ) {
            private companion object {
                private val methodNameData = byteArrayOf()
                /**
                 * This key differs from Selfie's, so the shared helper produces different chars
                 * from the same input.
                 */
                private val key = 937157186

                // Shifts, rotates and optionally reverses the encoded chars
                private fun decode(data: CharArray, rotation: Int, offset: Int, length: Int, reverse: Boolean): String {
                    // Fresh cursor per call, so concurrent decodes do not share an index.
                    val cursor = RotationCursor()
                    var chars = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        cursor.current = data[cursor.index]
                        chars[cursor.index] = (offset + cursor.current.code).toChar()
                        val position = cursor.index
                        val c = chars[position]
                        chars[position] = try {
                            var method = MethodResolver.find(1597861499)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    ViewConfiguration.getScrollFriction().signum() + 25,
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    TypedValue.complexToFloat(0).signum() + 2050,
                                    -893906802,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, key) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        try {
                            var method = MethodResolver.find(-912511529)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    36 - SystemClock.uptimeMillis().signum(),
                                    (ExpandableListView.getPackedPositionForGroup(0).signum() + 54575).toChar(),
                                    599 - SystemClock.elapsedRealtime().signum(),
                                    1545163554,
                                    false,
                                    methodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Left rotation as in Selfie: with length 6 and rotation 2, "abcdef" becomes
                    // "cdefab".
                    if (rotation > 0) {
                        cursor.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                        System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            try {
                                var method = MethodResolver.find(-912511529)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 35,
                                        (54574 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 598,
                                        1545163554,
                                        false,
                                        methodName(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        chars = reversed
                    }
                    return String(chars)
                }

                /**
                 * Unlike the other variants, this one reads methodNameData before advancing, so
                 * the first entry used is at start*3+4. The output has count*3+1 bytes, starting
                 * from seed*2+120 and adding each entry.
                 */
                private fun methodName(count: Short, seed: Byte, start: Int): String {
                    var value = seed * 2 + 120
                    val last = count * 3
                    var source = start * 3 + 4
                    val bytes = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) break
                        val next = methodNameData[source]
                        index++
                        source++
                        value += next
                    }
                    return String(bytes, Charsets.ISO_8859_1)
                }
            }
        }

        /**
         * The command is decoded from a byte index list and a base; the int and char inputs are
         * passed as null.
         */
        internal class GovIdBackImage(
            serverPublicJwk: ServerPublicJwk,
            reasonCode: ReasonCode?
        ) : Verify(
            decode(
                byteArrayOf(),
                128 - ViewConfiguration.getScrollFriction().signum(),
                null,
                null
            ).intern(),
            serverPublicJwk,
            reasonCode
        ) {
            private companion object {
                private val methodNameData = byteArrayOf()
                private val table = charArrayOf()
                /**
                 * Fed once per decode call into a helper whose Int result becomes the offset
                 * subtracted from every looked-up char.
                 */
                private val key = 2080594396
                /**
                 * These two flags pick the input branch in decode. The byte branch is tested
                 * first, and it returns.
                 */
                private val fromChars = true
                private val fromBytes = true

                // Looks up the encoded positions in the table in reverse order
                private fun decode(bytes: ByteArray, base: Int, ints: IntArray?, chars: CharArray?): String {
                    // Holds the running index and the input length, and is shared with the advance
                    // helper.
                    val cursor = LookupCursor()
                    val source = CharArray(table.size)
                    for (index in table.indices) {
                        val c = table[index]
                        source[index] = try {
                            var method = MethodResolver.find(1692488487)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    17 - (android.os.Process.myTid() shr 22),
                                    (View.resolveSizeAndState(0, 0, 0) + 64253).toChar(),
                                    1974 - TypedValue.complexToFloat(0).signum(),
                                    -245092910,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Computed once per call, before any branch, and applied equally to every
                    // output char.
                    val offset = try {
                        var method = MethodResolver.find(822141630)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                Color.argb(0, 0, 0, 0) + 34,
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).signum().toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1838,
                                -1534747573,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads bytes from last to first and adds base to get a table index. With
                    // bytes [2, 0] and base 1, out[0] = source[1] - offset and out[1] = source[3]
                    // - offset. A byte plus base outside the table throws
                    // IndexOutOfBoundsException.
                    if (fromBytes) {
                        cursor.length = bytes.size
                        val out = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            out[cursor.index] =
                                (source[bytes[cursor.length - 1 - cursor.index] + base].code - offset).toChar()
                            // The index advances only through this helper call.
                            try {
                                var method = MethodResolver.find(26935733)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        View.MeasureSpec.getSize(0) + 42,
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 156,
                                        -1809940672,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(out)
                    }
                    // This path subtracts base from each char code, where the byte path adds it.
                    // chars!! throws NullPointerException if no char array was given.
                    if (fromChars) {
                        cursor.length = chars!!.size
                        val out = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            out[cursor.index] =
                                (source[chars[cursor.length - 1 - cursor.index].code - base].code - offset).toChar()
                            try {
                                var method = MethodResolver.find(26935733)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 42,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        156 - (ViewConfiguration.getTapTimeout() shr 16),
                                        -1809940672,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        return String(out)
                    }
                    // The int path subtracts base as the char path does. It advances the index
                    // directly, without a helper. ints!! throws NullPointerException when ints is
                    // null.
                    cursor.length = ints!!.size
                    val out = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        out[cursor.index] =
                            (source[ints[cursor.length - 1 - cursor.index] - base].code - offset).toChar()
                        cursor.index = cursor.index + 1
                    }
                    return String(out)
                }

                /**
                 * The running value starts at seed*4+112 and subtracts each entry read. The first
                 * entry read is at start*2+4, and the output has count*3+1 bytes.
                 */
                private fun methodName(count: Int, start: Int, seed: Int): String {
                    val last = count * 3
                    var value = seed * 4 + 112
                    var source = start * 2 + 4
                    val bytes = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) break
                        index++
                        val next = methodNameData[source]
                        source++
                        value = -next + value
                    }
                    return String(bytes, Charsets.ISO_8859_1)
                }
            }
        }

        /**
         * The command is decoded from int pairs with a 16-round block scheme; length sets how many
         * output chars are kept.
         */
        internal class Passport(
            serverPublicJwk: ServerPublicJwk,
            reasonCode: ReasonCode?
        ) : Verify(
            decode(15 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern(),
            serverPublicJwk,
            reasonCode
        ) {
            private companion object {
                private val methodNameData = byteArrayOf()
                /**
                 * Only the low two bits are used (nameSeed and 3 = 1). The result becomes the seed
                 * for one generated helper name.
                 */
                private val nameSeed = 125
                /**
                 * Each entry goes through a helper before use. The round loop reads schedule[0] to
                 * schedule[17], so at least 18 keys are needed.
                 */
                private val keys = intArrayOf()

                // Runs the encoded blocks through a 16-round Feistel network
                private fun decode(length: Int, data: IntArray): String {
                    // left and right hold the two 32-bit halves of the current block, and index
                    // points at its first int in data.
                    val cursor = BlockCursor()
                    val block = CharArray(4)
                    // Each block reads two ints and writes four chars, so data.size*2 chars hold
                    // every block.
                    val out = CharArray(data.size * 2)
                    val firstKeys = IntArray(keys.size)
                    var keyIndex = 0
                    while (keyIndex < keys.size) {
                        val value = keys[keyIndex]
                        firstKeys[keyIndex] = try {
                            var method = MethodResolver.find(428034377)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    (android.os.Process.myTid() shr 22) + 24,
                                    (6426 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    -1945749572,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        keyIndex++
                    }
                    // count equals keys.size, so schedule and secondKeys have the same length and
                    // the arraycopy below fills schedule completely.
                    val count = firstKeys.size
                    val schedule = IntArray(count)
                    val secondKeys = IntArray(keys.size)
                    for (index in keys.indices) {
                        val value = keys[index]
                        secondKeys[index] = try {
                            var method = MethodResolver.find(428034377)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    ExpandableListView.getPackedPositionForGroup(0).signum() + 24,
                                    (TextUtils.getOffsetAfter("", 0) + 6427).toChar(),
                                    CdmaCellLocation.convertQuartSecToDecDegrees(0).signum() + 198,
                                    -1945749572,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only secondKeys fills the schedule that the rounds read.
                    System.arraycopy(secondKeys, 0, schedule, 0, count)
                    cursor.index = 0
                    while (cursor.index < data.size) {
                        // Each int is split into high and low 16-bit chars and then recombined, so
                        // left equals data[index] and right equals data[index+1]. An odd data.size
                        // makes the index+1 read go out of bounds on the last block.
                        block[0] = (data[cursor.index] shr 16).toChar()
                        block[1] = data[cursor.index].toChar()
                        block[2] = (data[cursor.index + 1] shr 16).toChar()
                        block[3] = data[cursor.index + 1].toChar()
                        cursor.left = (block[0].code shl 16) + block[1].code
                        cursor.right = (block[2].code shl 16) + block[3].code
                        // Called before the rounds and again after each block, so the schedule's
                        // order at the start of a block depends on how many blocks came before.
                        BlockCursor.reorderKeys(schedule)
                        // Each round XORs left with the round key, mixes it, and passes the mixed
                        // value and the cursor to a helper. The helper's result becomes the new
                        // right half, while the old right half becomes left.
                        for (round in 0 until 16) {
                            cursor.left = cursor.left xor schedule[round]
                            val mixed = BlockCursor.mix(cursor.left)
                            val next = try {
                                var method = MethodResolver.find(-1342132339)
                                if (method == null) {
                                    val b = (nameSeed and 3).toByte()
                                    val b1 = methodNameData[1]
                                    method = MethodResolver.resolve(
                                        (ViewConfiguration.getTapTimeout() shr 16) + 26,
                                        TypedValue.complexToFloat(0).signum().toChar(),
                                        470 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        629526904,
                                        false,
                                        methodName(b, b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, mixed, cursor, cursor) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            cursor.left = cursor.right
                            cursor.right = next
                        }
                        // Undoes the last round's swap, then XORs in the two final keys at
                        // positions 16 and 17.
                        val left = cursor.left
                        cursor.left = cursor.right
                        cursor.right = left
                        cursor.right = cursor.right xor schedule[16]
                        cursor.left = cursor.left xor schedule[17]
                        // ushr shifts in zeros, so the high char is the top 16 bits without sign
                        // extension.
                        block[0] = (cursor.left ushr 16).toChar()
                        block[1] = cursor.left.toChar()
                        block[2] = (cursor.right ushr 16).toChar()
                        block[3] = cursor.right.toChar()
                        BlockCursor.reorderKeys(schedule)
                        // Writes chars 2*index to 2*index+3. These slots follow on without gaps
                        // only because index steps over the two ints consumed per block.
                        out[cursor.index * 2] = block[0]
                        out[cursor.index * 2 + 1] = block[1]
                        out[cursor.index * 2 + 2] = block[2]
                        out[cursor.index * 2 + 3] = block[3]
                        // The block loop advances cursor.index only through this helper call.
                        try {
                            var method = MethodResolver.find(-225483324)
                            if (method == null) {
                                val b = methodNameData[1]
                                method = MethodResolver.resolve(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 26,
                                    (10525 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1872,
                                    1728715569,
                                    false,
                                    methodName(b, b.toShort(), b.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps only the first length chars, dropping padding from the last block. For
                    // example, data.size 8 gives 16 chars, and length 15 drops the final one.
                    return String(out, 0, length)
                }

                /**
                 * source is incremented before the first read, so the first entry used is at 4 -
                 * start*3. The value starts at seed+66, adds each entry, and produces count*4+1
                 * bytes.
                 */
                private fun methodName(seed: Byte, count: Short, start: Int): String {
                    var source = 3 - start * 3
                    var value = seed + 66
                    val size = count * 4 + 1
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        source++
                        val next = index + 1
                        bytes[index] = value.toByte()
                        if (next == size) break
                        value = methodNameData[source] + value
                        index = next
                    }
                    return String(bytes, Charsets.ISO_8859_1)
                }
            }
        }
    }

    /**
     * The command string is decoded from fixed arguments; name, policyInfo and reasonCode come
     * from the caller.
     */
    internal class Initiate(
        val name: String,
        override val policyInfo: PolicyInfo,
        override val reasonCode: ReasonCode?
    ) : Command(
        decode(
            (-ExpandableListView.getPackedPositionForChild(0, 0).signum()).toByte(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 8,
            charArrayOf()
        ).intern(),
        policyInfo,
        reasonCode
    ) {
        /**
         * Three decoded labels surround name, policyInfo and reasonCode, and the result ends with
         * ')'. Each label is decoded again on every call.
         */
        override fun toString(): String =
            StringBuilder(
                decode(
                    (View.MeasureSpec.getMode(0) + 33).toByte(),
                    21 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    charArrayOf()
                ).intern()
            )
                .append(name)
                .append(
                    decode(
                        (92 - ExpandableListView.getPackedPositionForGroup(0).signum()).toByte(),
                        13 - View.getDefaultSize(0, 0),
                        charArrayOf()
                    ).intern()
                )
                .append(policyInfo)
                .append(
                    decode(
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 35).toByte(),
                        View.MeasureSpec.getSize(0) + 13,
                        charArrayOf()
                    ).intern()
                )
                .append(reasonCode)
                .append(')')
                .toString()

        /**
         * name is weighted by 31 before policyInfo is added. For name 2, policy 3 and reason 5 the
         * result is (3 + 62)*31 + 5 = 2020; a null reason adds 0.
         */
        override fun hashCode(): Int =
            (policyInfo.hashCode() + name.hashCode() * 31) * 31 + (reasonCode?.hashCode() ?: 0)

        /**
         * command is not compared; equality rests on name, policyInfo and reasonCode, the same
         * fields hashCode uses.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other ->
                    true
                other is Initiate ->
                    when {
                        name != other.name ->
                            false
                        policyInfo != other.policyInfo ->
                            false
                        else ->
                            reasonCode == other.reasonCode
                    }
                else -> false
            }

        private companion object {
            private val methodNameData = byteArrayOf()
            private val table = charArrayOf()
            /**
             * Mapped through the same helper as the table, and the resulting char code is the row
             * width of the square table.
             */
            private val encodedWidth = '\u26fe'

            // Decodes char pairs through a square lookup table, then unmasks every char
            private fun decode(shift: Byte, length: Int, data: CharArray): String {
                // The cursor carries the pair's chars and their row and column positions. This
                // method sets only firstChar, secondChar and the column shifts; the helpers fill
                // in the rows and columns.
                val cursor = PairCursor()
                val source = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    source[index] = try {
                        var method = MethodResolver.find(-1303040152)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                TextUtils.indexOf("", "", 0) + 41,
                                (60273 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                Color.blue(0) + 961,
                                667963805,
                                false,
                                methodName(0, -1, 5),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // width.code is the number of columns. A table index is row*width + column.
                val width = try {
                    var method = MethodResolver.find(-1303040152)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 41,
                            (TextUtils.getTrimmedLength("") + 60273).toChar(),
                            961 - TypedValue.complexToFraction(0, 0.0f, 0.0f).signum(),
                            667963805,
                            false,
                            methodName(0, -1, 5),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encodedWidth.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val out = CharArray(length)
                val limit: Int
                // An odd trailing char gets no pair lookup; only shift is subtracted. For length
                // 7, limit is 6 and out[6] = data[6] - shift.
                if (length % 2 != 0) {
                    limit = length - 1
                    out[limit] = (data[limit].code - shift).toChar()
                } else {
                    limit = length
                }
                // With length 0 or 1, limit is at most 1 and the pair loop is skipped entirely.
                if (limit > 1) {
                    cursor.index = 0
                    while (cursor.index < limit) {
                        cursor.firstChar = data[cursor.index]
                        cursor.secondChar = data[cursor.index + 1]
                        // A pair of identical chars is not looked up; each char only has shift
                        // subtracted.
                        if (cursor.firstChar == cursor.secondChar) {
                            out[cursor.index] = (cursor.firstChar.code - shift).toChar()
                            out[cursor.index + 1] = (cursor.secondChar.code - shift).toChar()
                        } else {
                            // This helper receives the cursor several times along with the width,
                            // and it returns a column. The rows and columns read below come from
                            // this call and the next helper.
                            val column = try {
                                var method = MethodResolver.find(1318008602)
                                if (method == null) {
                                    method = MethodResolver.resolve(
                                        27 - TextUtils.indexOf("", '0', 0, 0),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                        932 - TextUtils.lastIndexOf("", '0', 0),
                                        -620082705,
                                        false,
                                        methodName(0, -1, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, cursor, cursor, width.code, cursor, cursor, width.code, cursor, cursor,
                                    width.code, cursor, cursor, width.code, cursor
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first index comes from a helper, and the
                            // second is secondRow*width + secondColumn.
                            if (column == cursor.secondColumn) {
                                val firstIndex = try {
                                    var method = MethodResolver.find(-1161230839)
                                    if (method == null) {
                                        method = MethodResolver.resolve(
                                            30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            (58468 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                            567 - TextUtils.indexOf("", '0', 0, 0),
                                            793540860,
                                            false,
                                            methodName(0, -1, 1),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, cursor, cursor, width.code, width.code, cursor, cursor, width.code,
                                        width.code, cursor, width.code, cursor
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                                out[cursor.index] = source[firstIndex]
                                out[cursor.index + 1] = source[secondIndex]
                            } else if (cursor.firstRow == cursor.secondRow) {
                                // Same-row case: each column moves one to the left with
                                // wraparound. With width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                cursor.firstColumn = (cursor.firstColumn + width.code - 1) % width.code
                                cursor.secondColumn = (cursor.secondColumn + width.code - 1) % width.code
                                val firstIndex = cursor.firstRow * width.code + cursor.firstColumn
                                val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                                out[cursor.index] = source[firstIndex]
                                out[cursor.index + 1] = source[secondIndex]
                            } else {
                                // Rectangle case: the rows stay and the columns swap, so the first
                                // char takes (firstRow, secondColumn) and the second takes
                                // (secondRow, firstColumn).
                                val firstIndex = cursor.firstRow * width.code + cursor.secondColumn
                                val secondIndex = cursor.secondRow * width.code + cursor.firstColumn
                                out[cursor.index] = source[firstIndex]
                                out[cursor.index + 1] = source[secondIndex]
                            }
                        }
                        // The loop moves by whole pairs; since limit is even, index+1 stays inside
                        // data.
                        cursor.index += 2
                    }
                }
                // XOR applies to every char, including identical pairs and the odd trailing char.
                // For example, 0x3500 xor 0x359a = 0x009a.
                for (index in 0 until length) {
                    out[index] = (out[index].code xor 0x359a).toChar()
                }
                return String(out)
            }

            /**
             * The value starts at 114 - seed and subtracts each entry. source is incremented
             * before the read, so the first entry used is at start+5. The output has count*2+1
             * bytes.
             */
            private fun methodName(count: Int, start: Short, seed: Int): String {
                var value = 114 - seed
                var source = start + 4
                val size = count * 2 + 1
                val bytes = ByteArray(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    source++
                    if (next == size) break
                    val b = methodNameData[source]
                    index = next
                    value = -b + value
                }
                return String(bytes, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * policyInfo is fixed to CONTINUE_PROCESS; only documentTypes and reasonCode vary.
     */
    internal class GovIdSelect(
        val documentTypes: List<DocumentType>,
        override val reasonCode: ReasonCode?
    ) : Command(
        decode(Color.red(0), charArrayOf()).intern(),
        PolicyInfo(PolicyAction.CONTINUE_PROCESS),
        reasonCode
    ) {
        /**
         * Two decoded labels surround documentTypes and reasonCode, and ')' closes the text.
         */
        override fun toString(): String =
            StringBuilder(decode(AudioTrack.getMaxVolume().signum() - 1, charArrayOf()).intern())
                .append(documentTypes)
                .append(
                    decode(
                        -1 - ExpandableListView.getPackedPositionForChild(0, 0).signum(),
                        charArrayOf()
                    ).intern()
                )
                .append(reasonCode)
                .append(')')
                .toString()
        /**
         * The List hashCode is order-sensitive, so the same types in a different order hash
         * differently. A list hash of 7 with a null reason gives 217.
         */
        override fun hashCode() = documentTypes.hashCode() * 31 + (reasonCode?.hashCode() ?: 0)
        /**
         * List equality compares elements in order; policyInfo and command are not compared.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other ->
                    true
                other !is GovIdSelect ->
                    false
                documentTypes != other.documentTypes ->
                    false
                reasonCode != other.reasonCode ->
                    false
                else ->
                    true
            }

        private companion object {
            private val methodNameData = byteArrayOf()
            /**
             * XORed with a constant before seeding expand, but passed unchanged to the per-char
             * helper.
             */
            private val key = -1909863578288275284L

            // Decodes the chars after the four-char header with a keyed stream
            private fun decode(seed: Int, data: CharArray): String {
                val cursor = KeyStreamCursor()
                // expand builds the working buffer, whose first four chars act as a header. At
                // least four chars are needed, or the String constructor at the end throws.
                val chars = KeyStreamCursor.expand(key xor 0x2d7ad3d184ac39ceL, data, seed)
                cursor.position = 4
                // Positions 0 to 3 are never rewritten, so every later char is mixed with an
                // original header char.
                while (cursor.position < chars.size) {
                    cursor.offset = cursor.position - 4
                    val position = cursor.position
                    // Position 6 mixes with chars[2] and passes offset 2. The helper turns mixed,
                    // offset and key into the decoded char.
                    val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val keyValue = key
                    val decoded = try {
                        var method = MethodResolver.find(533475008)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                Color.green(0) + 22,
                                (SystemClock.elapsedRealtimeNanos().signum() - 1).toChar(),
                                2000 - AndroidCharacter.getMirror('0').code,
                                -1974906827,
                                false,
                                methodName(1, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        (method as Method).invoke(null, mixed, offset, keyValue) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    // cursor.position advances only through this helper; the loop has no direct
                    // increment.
                    try {
                        var method = MethodResolver.find(1815059025)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 29,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1529,
                                -106240860,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four header chars, so a buffer of 10 chars gives a 6-char string.
                return String(chars, 4, chars.size - 4)
            }

            /**
             * The size is 1 - count*2, so count must be 0 or less. Count 0 gives one byte, and
             * count -2 gives five bytes. A positive count makes the size negative and throws
             * NegativeArraySizeException. The value starts at seed*2+104 and adds entries from 4 -
             * start*3.
             */
            private fun methodName(seed: Byte, start: Int, count: Short): String {
                val doubled = count * 2
                var value = seed * 2 + 104
                var source = 4 - start * 3
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = 0
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) break
                    index++
                    value += methodNameData[source]
                    source++
                }
                return String(bytes, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * Only policyInfo and reasonCode come from the caller; the command string is decoded in this
     * class's companion.
     */
    internal class Validate(override val policyInfo: PolicyInfo, override val reasonCode: ReasonCode?) : Command(
        decode(ViewConfiguration.getGlobalActionKeyTimeout().signum(), charArrayOf()).intern(),
        policyInfo,
        reasonCode
    ) {
        /**
         * Two decoded labels surround policyInfo and reasonCode, and ')' closes the text.
         */
        override fun toString(): String =
            StringBuilder(decode(AudioTrack.getMaxVolume().signum(), charArrayOf()).intern())
                .append(policyInfo)
                .append(decode(1 - View.getDefaultSize(0, 0), charArrayOf()).intern())
                .append(reasonCode)
                .append(')')
                .toString()
        /**
         * policyInfo is weighted by 31: policy hash 4 with reason hash 1 gives 125.
         */
        override fun hashCode(): Int = policyInfo.hashCode() * 31 + (reasonCode?.hashCode() ?: 0)
        /**
         * Matches hashCode: command is not compared, only policyInfo and reasonCode.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is Validate -> false
                policyInfo != other.policyInfo -> false
                else -> reasonCode == other.reasonCode
            }

        private companion object {
            private val methodNameData = byteArrayOf()
            /**
             * Treated like GovIdSelect's key: the XOR with the shared constant seeds expand, and
             * the raw value goes to each helper call.
             */
            private val key = -3221363974915169523L

            // Decodes the chars after the four-char header with a keyed stream
            private fun decode(seed: Int, data: CharArray): String {
                val cursor = KeyStreamCursor()
                val chars = KeyStreamCursor.expand(key xor 0x2d7ad3d184ac39ceL, data, seed)
                cursor.position = 4
                while (cursor.position < chars.size) {
                    cursor.offset = cursor.position - 4
                    val position = cursor.position
                    // Mixes each char with header char position % 4, just as in GovIdSelect.
                    val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val keyValue = key
                    val decoded = try {
                        var method = MethodResolver.find(533475008)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                22 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (1 - SystemClock.uptimeMillis().signum()).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1953,
                                -1974906827,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            )
                        }
                        (method as Method).invoke(null, mixed, offset, keyValue) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        var method = MethodResolver.find(1815059025)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 30,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1529 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                -106240860,
                                false,
                                methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is the buffer after the four header chars; a buffer shorter than four
                // makes the count negative and throws.
                return String(chars, 4, chars.size - 4)
            }

            /**
             * index starts at -1 and is incremented before each write. The value starts at 106 -
             * seed*2 and subtracts entries from 4 - start*4 onward, giving count*2+1 bytes. Seed 1
             * with count 0 yields one byte of value 104.
             */
            private fun methodName(seed: Byte, start: Byte, count: Int): String {
                var value = 106 - seed * 2
                var source = 4 - start * 4
                val last = count * 2
                val bytes = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) break
                    val b = methodNameData[source]
                    source++
                    value = -b + value
                }
                return String(bytes, Charsets.ISO_8859_1)
            }
        }
    }
}

/**
 * Returns -1, 0 or 1 by sign; Long.MIN_VALUE gives -1 with no overflow, since no arithmetic is
 * done.
 */
private fun Long.signum(): Int = if (this < 0L) -1 else if (this == 0L) 0 else 1

/**
 * NaN is neither > 0 nor == 0, so it gives -1. -0.0f == 0.0f is true, so negative zero gives 0.
 */
private fun Float.signum(): Int = if (this > 0.0f) 1 else if (this == 0.0f) 0 else -1

/**
 * Same as the Float version: NaN gives -1 and -0.0 gives 0.
 */
private fun Double.signum(): Int = if (this > 0.0) 1 else if (this == 0.0) 0 else -1
