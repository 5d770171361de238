/*
 * Holds a phone number together with its last four digits, its digit count and a display form that
 * PhoneNumberFormatter computes once, while the base class is built. Only nested subclasses can
 * construct MaskedNumber, and MaskedPhoneNumber derives the last four digits and the length from
 * the raw number it is given. Its toString puts together text from labels produced by decrypt.
 * decrypt resolves helper methods by reflection and gets their names from buildMemberName. The
 * assembled text and the debug flag then pass through BooleanStringBuilder.dispatch, whose result
 * becomes the returned string.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.util

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebug
import com.velberen.android.identity.challenge.internal.logic.BooleanStringBuilder
import com.velberen.android.identity.logging.IdentityLogger
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The constructor is private, so only classes nested here can extend it. maskedValue is computed
 * while the base part is being initialized, before any subclass property is assigned. At that
 * point only lastFour and numberOfDigits are set, so the formatter can rely only on them.
 */
abstract class MaskedNumber private constructor(val lastFour: String, val numberOfDigits: Int, logger: IdentityLogger, isDebug: Boolean) {
    val maskedValue: String = PhoneNumberFormatter.formatForDisplay(this, logger, isDebug)

    /**
     * The base is built from the raw number. lastFour comes from
     * PhoneNumberFormatter.extractLastFour, and numberOfDigits is the raw string's length, which
     * counts every character in it.
     */
    class MaskedPhoneNumber private constructor(
        val rawPhoneNumber: String,
        private val logger: IdentityLogger,
        isDebug: Boolean
    ) : MaskedNumber(PhoneNumberFormatter.extractLastFour(rawPhoneNumber), rawPhoneNumber.length, logger, false) {

        // The passed debug flag is not used; the number is always formatted in release mode.
        private val isDebug: Boolean = false

        // This is the public entry point. It reads the build's debug flag from
        // BuildConfigConstants and hands it to the private constructor.
        constructor(rawPhoneNumber: String, logger: IdentityLogger) : this(rawPhoneNumber, logger, BuildConfigConstants.isDebug())

        // Two instances are equal exactly when their raw numbers match, and the logger is ignored.
        // hashCode uses the same field, so equal objects hash alike.
        override fun equals(other: Any?): Boolean {
            if (other !is MaskedPhoneNumber) {
                return false
            }
            return rawPhoneNumber == other.rawPhoneNumber
        }

        override fun hashCode(): Int {
            return rawPhoneNumber.hashCode()
        }

        // Concatenates a decoded prefix, the raw number, a decoded label, the logger and a second
        // decoded label. It then passes that builder, together with isDebug, to
        // BooleanStringBuilder.dispatch and casts the result to String.
        override fun toString(): String {
            // decrypt returns nothing and writes its result into out[0], so each decoded label
            // comes back through a one-element array.
            val prefix = arrayOfNulls<Any>(1)
            decrypt(
                27 - (ViewConfiguration.getEdgeSlop() shr 16),
                ((ViewConfiguration.getTapTimeout() shr 16) + 28).toByte(),
                charArrayOf(),
                prefix
            )
            // The cast assumes decrypt has filled the slot with a String. intern returns the
            // pooled instance of that text.
            val builder = StringBuilder((prefix[0] as String).intern()).append(rawPhoneNumber)
            val loggerSize = 8 - TextUtils.indexOf("", '0')
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // The packed position is reduced to its sign, -1, 0 or 1, before the base is added, so
            // only the sign affects the key.
            val loggerKey = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 23).toByte()
            val loggerLabel = arrayOfNulls<Any>(1)
            decrypt(loggerSize, loggerKey, charArrayOf(), loggerLabel)
            val withLogger = builder.append((loggerLabel[0] as String).intern()).append(logger)
            val debugLabel = arrayOfNulls<Any>(1)
            decrypt(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                (31 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                charArrayOf(),
                debugLabel
            )
            // The fourth argument is the current time truncated to an Int. The result must be a
            // String, or the cast throws ClassCastException.
            return BooleanStringBuilder.dispatch(
                arrayOf<Any?>(withLogger.append((debugLabel[0] as String).intern()), isDebug),
                -1783893810,
                1783893810,
                System.currentTimeMillis().toInt()
            ) as String
        }

        companion object {

            /**
             * decrypt maps these characters one by one through a helper into its lookup table, so
             * the table always has the same size as this array.
             */
            private var alphabet: CharArray = charArrayOf()
            /**
             * Its code goes through the same reflective helper as the alphabet characters. The
             * code of the returned char becomes width, which multiplies the first part of every
             * table index.
             */
            private var length: Char = '\ucfcf'
            /**
             * Source bytes for buildMemberName. The size of this array also supplies one base
             * value inside decrypt.
             */
            private val nameBytes: ByteArray = byteArrayOf()

            // Decodes an obfuscated string literal and stores it in out[0].
            private fun decrypt(size: Int, key: Byte, encoded: CharArray, out: Array<Any?>) {
                // state is passed into the reflective helpers, and decrypt then reads its fields
                // directly. The branch taken for each pair therefore depends on what those calls
                // leave in it.
                val state = ICustomTabsService()
                val source = alphabet
                // Entries are later read as x * width + offset, so every computed index must stay
                // below the table's size, or an ArrayIndexOutOfBoundsException follows.
                val table = CharArray(source.size)
                for (index in source.indices) {
                    val mapped: Char
                    try {
                        val args = arrayOf<Any?>(source[index].code)
                        // The one-argument call is tried first. Only when it yields null is the
                        // member resolved through the seven-argument form, with the listed
                        // parameter types and a name from buildMemberName.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 41
                            val second = 1217 - Process.getGidForName("")
                            val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val start: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1453215924, false,
                                buildMemberName(start.toInt(), start.toShort(), start.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The helper is invoked with a null receiver, so it must be static, and
                        // its result must be a Char.
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's own exception as the cause, so rethrowing
                        // the cause surfaces the original failure. When there is no cause, the
                        // caught throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    table[index] = mapped
                }

                val width: Char
                try {
                    val args = arrayOf<Any?>(length.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val first = 41 - View.combineMeasuredStates(0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // As elsewhere, only the sign of the thread time contributes, as -1, 0 or
                        // 1.
                        val second = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1217
                        val third = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val start: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1453215924, false,
                            buildMemberName(start.toInt(), start.toShort(), start.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    width = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // decoded holds exactly size chars, and encoded is read only at indexes below
                // size.
                val decoded = CharArray(size)
                val pairedLength: Int
                // An odd size leaves one unpaired last char, which is decoded here by subtracting
                // key. For size 5, indexes 0 to 3 form two pairs and index 4 is handled on its
                // own.
                if (size % 2 != 0) {
                    pairedLength = size - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - key).toChar()
                } else {
                    pairedLength = size
                }

                // A size of 0 or 1 skips pair decoding entirely. Otherwise the stub field walks
                // the array two chars at a time.
                if (pairedLength > 1) {
                    state.ICustomTabsCallbackStub = 0
                    while (state.ICustomTabsCallbackStub < pairedLength) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                        // A pair of identical chars is not looked up in the table; key is simply
                        // subtracted from each half.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                            decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                        } else {
                            // lookup is compared with state.ICustomTabsService to choose one of
                            // three ways of picking the two output chars from the table.
                            val lookup: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val first = 23 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val second = 1925 - MotionEvent.axisFromString("")
                                    val third = (4344 - MotionEvent.axisFromString("")).toChar()
                                    val base: Byte = 3
                                    val start = (base - 3).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, third, -1009003530, false,
                                        buildMemberName(base.toInt(), start.toShort(), start.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                lookup = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In this case the first index comes from another helper call. The
                            // second is state.ArtificialStackFrames * width +
                            // state.ICustomTabsService.
                            if (lookup == state.ICustomTabsService) {
                                val firstIndex: Int
                                try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val first = 68 - (Process.myTid() shr 22)
                                        val second = KeyEvent.getDeadChar(0, 0) + 1150
                                        val third = (41095 - TextUtils.lastIndexOf("", '0')).toChar()
                                        val base = nameBytes.size.toByte()
                                        val start = (base - 4).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            first, second, third, -423821741, false,
                                            buildMemberName(base.toInt(), start.toShort(), start.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    firstIndex = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy =
                                    (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                                state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                                val firstIndex = state.a * width.code + state.ICustomTabsCallbackStubProxy
                                val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.a * width.code + state.ICustomTabsService
                                val secondIndex =
                                    state.ArtificialStackFrames * width.code + state.ICustomTabsCallbackStubProxy
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex]
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            }
                        }
                        state.ICustomTabsCallbackStub += 2
                    }
                }

                // A final pass XORs every decoded char with the same fixed mask before the string
                // is built, including an unpaired last char.
                for (index in 0 until size) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                // The result is handed back only through out[0], which callers cast to String.
                out[0] = String(decoded)
            }

            // Rebuilds the name of a reflectively looked-up member from nameBytes.
            private fun buildMemberName(base: Int, start: Short, count: Short): String {
                // The result has count * 2 + 1 chars, so a count of 0 yields a single char derived
                // from base alone, without reading nameBytes. Every call in decrypt passes the
                // same value for start and count.
                val size = count * 2 + 1
                var value = base * 2 + 113
                // index is advanced before each read, so the first byte read sits at 4 - start *
                // 4. With start 0, reading begins at index 4.
                var index = 3 - start * 4
                val source = nameBytes
                val result = ByteArray(size)
                var position = 0
                while (true) {
                    val next = position + 1
                    // Only the low eight bits of value are stored, so the running total wraps
                    // modulo 256, and the 0xff mask turns each byte into a char from 0 to 255.
                    result[position] = value.toByte()
                    index++
                    if (next == size) {
                        return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    // Each following byte is the previous value minus the next source byte.
                    value += -source[index]
                    position = next
                }
            }
        }
    }
}
