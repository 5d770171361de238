package com.velberen.android.identity.govid.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * StepUpConfig is a data class that holds three strings, and it builds its text form from three
 * labels that are decoded at runtime and placed around those strings. `toString` and
 * `defaultTertiary` each ask the companion's `decode` for a label, and `decode` writes its result
 * into a one-element array. `decode` resolves its helper routines by reflection through
 * `MediaBrowserCompat.CoroutineDebuggingKt`, building their names with `methodName` when a lookup
 * by numeric id returns null. It then rebuilds the characters from `cipherBytes` or `shortKeys`
 * together with three stored keys. `accessSeed` and `accessStep` are companion-level counters that
 * most methods advance modulo 128, so all instances share them.
 */
data class StepUpConfig(private val primaryText: String, @JvmField var secondary: String, @JvmField var tertiary: String = defaultTertiary()) {

    fun getPrimary(): String {
        // `primaryText` is returned unchanged, and only `accessSeed` is touched on the way. With
        // `accessStep` at its initial 1, the value left in `accessSeed` is (1 + 65) % 128 = 66.
        val start = accessStep
        val first = start + 125
        accessSeed = first % 128
        val text = primaryText
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val second = start + 65
        accessSeed = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun toString(): String {
        // Each label is decoded into its own one-element array. The five expressions map in order
        // onto `decode`'s mask, offset, shift, key and length parameters.
        val firstOut = arrayOfNulls<Any>(1)
        decode(
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 85).toByte(),
            -1178602454 + KeyEvent.getModifierMetaStateMask().toByte(),
            (Color.rgb(0, 0, 0) + 16777216).toShort(),
            View.combineMeasuredStates(0, 0) + 1660184879,
            TextUtils.indexOf("", "", 0, 0) - 15,
            firstOut
        )
        // Interning makes repeated `toString` calls share one String instance for each decoded
        // label, rather than keeping a fresh copy per call.
        val firstLabel = (firstOut[0] as String).intern()
        val builder = StringBuilder(firstLabel).append(primaryText)
        val secondOut = arrayOfNulls<Any>(1)
        decode(
            ((ViewConfiguration.getPressedStateDuration() shr 16) + 126).toByte(),
            -1178602433 - (Process.myTid() shr 22),
            (Process.getGidForName("") + 1).toShort(),
            1660184840 - TextUtils.indexOf("", "", 0, 0),
            -20 - TextUtils.getCapsMode("", 0, 0),
            secondOut
        )
        val withSecondary = builder.append((secondOut[0] as String).intern()).append(secondary)
        val thirdOut = arrayOfNulls<Any>(1)
        decode(
            (57 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            -1178602416 - TextUtils.indexOf("", "", 0),
            TextUtils.getCapsMode("", 0, 0).toShort(),
            1660184840 - View.resolveSize(0, 0),
            -23 - TextUtils.indexOf("", "", 0),
            thirdOut
        )
        // The string is built as label, `primaryText`, label, `secondary`, label, `tertiary`, and
        // a closing parenthesis. This order is what callers of `toString` see.
        val text = withSecondary.append((thirdOut[0] as String).intern()).append(tertiary).append(')').toString()
        // This counter update happens only after all three `decode` calls succeed. If any
        // reflective call throws, `accessStep` keeps its previous value.
        accessStep = (accessSeed + 39) % 128
        return text
    }

    override fun hashCode(): Int {
        // `next % 128` feeds the shared counter, and `next % 2` picks which of the two combining
        // formulas below is used. The parity therefore depends on the `accessSeed` value left by
        // earlier calls, not on the fields.
        val next = accessSeed + 17
        accessStep = next % 128
        val parity = next % 2
        val firstHash = primaryText.hashCode()
        val result: Int
        if (parity == 0) {
            val secondHash = secondary.hashCode()
            result = tertiary.hashCode() shr (secondHash * (firstHash shr 38) + 108)
        } else {
            val secondHash = secondary.hashCode()
            // The three field hashes are combined with the multiplier 31, in the order primary,
            // secondary, tertiary. For example, hashes 1, 2 and 3 give (2 + 1·31)·31 + 3 = 1026.
            result = tertiary.hashCode() + (secondHash + firstHash * 31) * 31
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // An identity match returns true without comparing fields, and only this path updates
        // `accessSeed` here.
        if (this === other) {
            accessSeed = (accessStep + 45) % 128
            return true
        }
        if (other !is StepUpConfig) {
            return false
        }
        // Fields are compared in declaration order with structural `!=`, so two configs are equal
        // only when all three strings match. The counters change only on the identity, `secondary`
        // and `tertiary` outcomes.
        if (primaryText != other.primaryText) {
            return false
        }
        if (secondary != other.secondary) {
            accessStep = (accessSeed + 53) % 128
            return false
        }
        if (tertiary != other.tertiary) {
            accessSeed = (accessStep + 37) % 128
            return false
        }
        return true
    }

    companion object {
        /**
         * `shortKeys` and `cipherBytes` are the two character sources for `decode`. Wherever
         * `decode` checks whether the byte source is null, it reads `cipherBytes` when that is
         * non-null and `shortKeys` otherwise.
         */
        private var shortKeys: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 84
        private var decodeSeed = 0
        private var decodeStep = 1
        /**
         * These two counters are written only through `(x + c) % 128` from non-negative values, so
         * they stay between 0 and 127.
         */
        private var accessSeed = 0
        private var accessStep = 1
        /**
         * These three keys are handed to the reflective helpers. `offsetKey` and `lengthKey` are
         * also xored with the 64-bit constant and narrowed to Int to form table offsets and length
         * adjustments.
         */
        private var offsetKey = 1303645469
        private var lengthKey = 200541921
        private var appendKey = -1761635869
        private var cipherBytes: ByteArray? = byteArrayOf()

        private fun defaultTertiary(): String {
            // This function runs as the constructor default, so each construction without an
            // explicit `tertiary` decodes the label again and advances both counters.
            accessStep = (accessSeed + 15) % 128
            val threadTime = SystemClock.currentThreadTimeMillis()
            val out = arrayOfNulls<Any>(1)
            decode(
                (98 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                -1178602459 - ImageFormat.getBitsPerPixel(0),
                TextUtils.getTrimmedLength("").toShort(),
                1660184869 - View.combineMeasuredStates(0, 0),
                -33 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                out
            )
            val text = (out[0] as String).intern()
            accessSeed = (accessStep + 51) % 128
            return text
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(mask: Byte, offset: Int, shift: Short, key: Int, length: Int, out: Array<Any?>) {
            // `state` carries the read cursor, the character counter and the last produced
            // character between this loop and the reflective append helper. It is created fresh
            // per call, so calls do not share cursor state.
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The first helper maps the `(length, lengthKey)` pair to a character count. A result
            // of -1 sends control into the table-based branch below, which derives the count
            // differently.
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = length
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 41
                    val nameOffset = 1218 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val elapsed = SystemClock.elapsedRealtime()
                    val nameKey = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                    val nameStart: Byte = 0
                    val nameEnd = (nameStart + 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, nameKey, 1993533228, false,
                        methodName(nameStart.toInt(), nameEnd, (nameEnd - 3).toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown errors in `InvocationTargetException`. Rethrowing its
                // cause surfaces the helper's own exception, and the wrapper itself is rethrown
                // only when it has no cause.
                throw e.cause ?: e
            }
            val fromTable = count == -1
            if (fromTable) {
                var bytes = cipherBytes
                if (bytes != null) {
                    // Each byte of `cipherBytes` is passed through a one-argument reflective
                    // helper into a new array. The stored array is left as it is, and an empty
                    // array produces an empty copy.
                    decodeSeed = (decodeStep + 123) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val current = bytes[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(current.toInt())
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34
                                val nameOffset = 1983 - Color.green(0)
                                val uptime = SystemClock.uptimeMillis()
                                val nameKey = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 8566).toChar()
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, -734731147, false,
                                    methodName(nameStart.toInt(), nameEnd, (nameEnd - 2).toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val step = decodeSeed + 91
                    decodeStep = step % 128
                    val next: Int
                    // The parity of `step` selects one of two formulas over the same looked-up
                    // table byte. In both, the value is narrowed to a byte and sign-extended into
                    // `count`, so the count can range only from -128 to 127.
                    if (step % 2 == 0) {
                        val table = cipherBytes
                        val base = offsetKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = base
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val nameLength = 41 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val nameOffset = 1218 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val nameKey = KeyEvent.getDeadChar(0, 0).toChar()
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, 1993533228, false,
                                    methodName(nameStart.toInt(), nameEnd, (nameEnd - 3).toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        next = (table!![index].toLong() and 0x386a4e3d0bf406c7L).toInt().toByte() /
                                (lengthKey - 4065147637755807431L).toInt()
                    } else {
                        val table = cipherBytes
                        val base = offsetKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = base
                            args[0] = offset
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val nameLength = TextUtils.lastIndexOf("", '0', 0) + 42
                                val nameOffset = 1218 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val nameStart: Byte = 0
                                val nameEnd = (nameStart + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, 1993533228, false,
                                    methodName(nameStart.toInt(), nameEnd, (nameEnd - 3).toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        next = (table!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    }
                    count = next.toByte().toInt()
                } else {
                    // Without a byte table, the count comes from `shortKeys`. The entry at
                    // `offset` plus the unmasked `offsetKey` is xored, narrowed to Short, adjusted
                    // by the unmasked `lengthKey`, and narrowed to Short again.
                    count = ((shortKeys!![offset + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips the character loop, so `out[0]` ends up holding the
            // empty builder's text.
            if (count > 0) {
                // The cursor starts at the last character's slot, because the loop reads
                // backwards. For example, `offset` 10, `count` 4 and a zero unmasked key give 12.
                // The table branch then adds 1, giving 13.
                val start = offset + count - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                val extra: Int
                if (fromTable) {
                    decodeStep = (decodeSeed + 9) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.ArtificialStackFrames = start + extra
                val appendArg = appendKey
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendArg
                    args[1] = key
                    args[0] = state
                    // The four-argument helper receives `state`, `key`, `appendKey` and the
                    // builder, and its result is cast back to StringBuilder. The character it
                    // leaves in `state.ICustomTabsCallbackStub` is appended as the first output
                    // character.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 20
                        val nameOffset = 2043 - TextUtils.indexOf("", "")
                        val nameKey = (KeyEvent.getDeadChar(0, 0) + 12290).toChar()
                        val nameStart: Byte = 0
                        val nameEnd: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, -1074284560, false,
                            methodName(nameStart.toInt(), nameEnd, nameEnd.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                var bytes = cipherBytes
                if (bytes != null) {
                    decodeSeed = (decodeStep + 43) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        // Every byte is xored with the constant and narrowed, so only the
                        // constant's low 8 bits change each byte. The result is used here only as
                        // a null check, through `hasBytes`.
                        decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = bytes != null
                // The counter starts at 1 because one character is already appended. The loop
                // therefore adds `count - 1` more, for `count` characters in total.
                state.ICustomTabsCallback = 1
                decodeSeed = (decodeStep + 125) % 128
                while (state.ICustomTabsCallback < count) {
                    if (hasBytes) {
                        // The post-decrement reads each entry and then moves the cursor one slot
                        // lower. Each new character is the previous output character plus the
                        // entry, shifted by `shift` and xored with `mask`, which makes every
                        // character depend on the one before.
                        val current = (cipherBytes!![state.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.ICustomTabsCallbackStub = state.a + ((current + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val current = (shortKeys!![state.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.ICustomTabsCallbackStub = state.a + ((current + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // The caller reads the result from `out[0]` and casts it to String. This is the only
            // value `decode` produces.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun methodName(index: Int, start: Byte, position: Short): String {
            // The name's bytes start from a first value and then add successive `nameBytes`
            // entries, read from `cursor` onward. Every caller passes `index` 0 with `start` 3 and
            // `position` 0, or with `start` 2 or 0 and their matching `position`.
            var value = 111 - start
            var cursor = 4 - position * 3
            val scaled = index * 4
            val table = nameBytes
            // The array length is `1 - 4 * index`. So `index` 0 yields one byte, `last` is 0, and
            // the loop below does not run; the name is then just the initial value written at
            // position 0.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            if (table == null) {
                value = last + value
                cursor++
            }
            result[written] = value.toByte()
            while (written != last) {
                written++
                value += table!![cursor]
                cursor++
                result[written] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name's length equals the
            // array's length.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
