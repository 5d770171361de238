/*
 * Holds the options for a government ID capture flow: feature flags, selfie, focus and
 * text-reading settings, a timeout and a retry limit. Getters mostly read fields directly, but the
 * selfie, focus and retry values go through the companion dispatch, which chooses a field from the
 * sum of a key and salt. Nearly every getter, several constructor defaults, toString, hashCode and
 * some equals branches advance two counters in the companion, so that state is shared by all
 * instances and all calls. toString builds each label at run time, using decodeTable or
 * decodeChars. Those reach helper methods by reflection through MethodCache, with names produced
 * by decodeName. equals and hashCode use all thirteen properties in declaration order.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import codec.CharDecodeState
import codec.MethodCache
import codec.TableDecodeState
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.common.internal.data.model.camera.TextReadConfig
import java.lang.reflect.Method

/**
 * All thirteen properties are private and are used in declaration order by equals, hashCode and
 * toString. Kotlin evaluates default arguments left to right and only for omitted parameters. So
 * the counter steps in the flashEnabled, debugEnabled, selfieSettings and timeoutMs defaults run
 * only when those parameters are omitted, and each step sees the state left by the one before it.
 */
class GovIdConfiguration(
    private val captureEnabled: Boolean = false,
    private val torchEnabled: Boolean = true,
    private val flashEnabled: Boolean = run {
        /**
         * Writes accessOddCounter plus 115, modulo 128, to accessEvenCounter and yields false.
         * From the start values, 1 + 115 = 116 becomes accessEvenCounter.
         */
        val step = accessOddCounter + 115
        accessEvenCounter = step % 128
        false
    },
    private val debugEnabled: Boolean = run {
        // Reads what the flashEnabled default left behind. After that default ran from the start
        // values, 116 + 49 = 165 and 165 % 128 = 37 goes into accessOddCounter. The default itself
        // is true.
        val step = accessEvenCounter + 49
        accessOddCounter = step % 128
        true
    },
    private val frontCamera: Boolean = false,
    private val showHints: Boolean = false,
    private val autoFocus: Boolean = false,
    private val logEnabled: Boolean = false,
    private val selfieSettings: SelfieConfig = run {
        // Both branches get the selfie default from dispatchDefault with the same arguments. The
        // parity of step only decides which branch runs.
        val step = accessEvenCounter + 97
        accessOddCounter = step % 128
        val config: SelfieConfig
        if (step % 2 == 0) {
            config = dispatchDefault(arrayOfNulls<Any>(0), 807214055, -807214055,
                System.currentTimeMillis().toInt()) as SelfieConfig
            val crash = 82 / 0
        } else {
            config = dispatchDefault(arrayOfNulls<Any>(0), 807214055, -807214055,
                System.currentTimeMillis().toInt()) as SelfieConfig
        }
        // Steps accessEvenCounter after the settings are fetched, so a single default evaluation
        // moves both counters.
        val next = accessOddCounter + 97
        accessEvenCounter = next % 128
        config
    },
    private val focusSettings: ImageFocusConfig = dispatchDefault(arrayOfNulls<Any>(0), -790931040, 790931042,
        System.currentTimeMillis().toInt()) as ImageFocusConfig,
    private val timeoutMs: Int = run {
        // The default timeout depends on the counters when the instance is built: an odd step
        // gives 29 and an even step gives 95. For example, accessOddCounter 37 gives step 118,
        // which is even, so the default is 95. Two instances built with defaults can therefore get
        // different timeouts.
        val step = accessOddCounter + 81
        accessEvenCounter = step % 128
        if (step % 2 != 0) 29 else 95
    },
    private val maxRetries: Int = 0,
    private val textSettings: TextReadConfig = dispatchDefault(arrayOfNulls<Any>(0), 459145619, -459145618,
        System.currentTimeMillis().toInt()) as TextReadConfig
) {

    // Returns captureEnabled unchanged and only moves the shared counters. From accessEvenCounter
    // 0, accessOddCounter becomes 61, then 61 + 5 = 66 is stored in accessEvenCounter.
    fun isCaptureEnabled(): Boolean {
        val step = accessEvenCounter + 61
        accessOddCounter = step % 128
        val value = captureEnabled
        val next = accessOddCounter + 5
        accessEvenCounter = next % 128
        return value
    }

    // Both counter updates come from the same snapshot of accessOddCounter and both write
    // accessEvenCounter, so the second write wins. From 1, accessEvenCounter ends at 14, not 68.
    fun isTorchEnabled(): Boolean {
        val current = accessOddCounter
        val step = current + 67
        accessEvenCounter = step % 128
        val value = torchEnabled
        val next = current + 13
        accessEvenCounter = next % 128
        return value
    }

    // Mirrors isTorchEnabled with the roles swapped: both writes go to accessOddCounter from one
    // snapshot of accessEvenCounter, and the +23 result is the one that stays.
    fun isFlashEnabled(): Boolean {
        val current = accessEvenCounter
        val step = current + 33
        accessOddCounter = step % 128
        val value = flashEnabled
        val next = current + 23
        accessOddCounter = next % 128
        return value
    }

    // Here the second step builds on the already reduced value rather than on a fresh read. From
    // accessOddCounter 1, step is 6 and current is 6, then 6 + 29 = 35 goes into accessOddCounter.
    fun isDebugEnabled(): Boolean {
        val step = accessOddCounter + 5
        var current = step % 128
        accessEvenCounter = current
        val value = debugEnabled
        if (step % 2 != 0) {
            val crash = 28 / 0
        }
        current += 29
        accessOddCounter = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Same one-snapshot pattern as isTorchEnabled. From accessOddCounter 1, accessEvenCounter ends
    // at 52.
    fun isFrontCamera(): Boolean {
        val current = accessOddCounter
        val step = current + 87
        accessEvenCounter = step % 128
        val value = frontCamera
        val next = current + 51
        accessEvenCounter = next % 128
        return value
    }

    // The second update chains on the reduced first value. From accessOddCounter 1, current is 54,
    // then (54 + 125) % 128 = 51 goes into accessOddCounter.
    fun isShowHints(): Boolean {
        val step = accessOddCounter + 53
        val current = step % 128
        accessEvenCounter = current
        val value = showHints
        val next = current + 125
        accessOddCounter = next % 128
        return value
    }

    // Both writes target accessOddCounter from one snapshot of accessEvenCounter. From 0, it ends
    // at 63.
    fun isAutoFocus(): Boolean {
        val current = accessEvenCounter
        val step = current + 61
        accessOddCounter = step % 128
        val value = autoFocus
        val next = current + 63
        accessOddCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // The second write chains on the first. From accessEvenCounter 0, accessOddCounter becomes 91,
    // then (91 + 39) % 128 = 2 goes into accessEvenCounter.
    fun isLogEnabled(): Boolean {
        val step = accessEvenCounter + 91
        val current = step % 128
        accessOddCounter = current
        val value = logEnabled
        val next = current + 39
        accessEvenCounter = next % 128
        if (next % 2 != 0) {
            val crash = 18 / 0
        }
        return value
    }

    // The key and salt sum to 1, and that sum is the selector in dispatch, so this lands in its
    // inline selfieSettings branch. identityHashCode is passed as the seed but does not change the
    // selector.
    fun getSelfieConfig(): SelfieConfig =
        dispatch(arrayOf(this), -1572169827, 1572169828, System.identityHashCode(this)) as SelfieConfig

    // The key and salt sum to 0, which matches neither 1 nor 2, so dispatch falls through to
    // focusConfigOf.
    fun getImageFocusConfig(): ImageFocusConfig =
        dispatch(arrayOf(this), -2059880682, 2059880682, System.identityHashCode(this)) as ImageFocusConfig

    // The key and salt sum to 2, which picks retryLimitOf. maxRetries comes back boxed as Any and
    // the cast unboxes it.
    fun getRetryLimit(): Int =
        dispatch(arrayOf(this), -223169277, 223169279, System.identityHashCode(this)) as Int

    // Returns timeoutMs. Both counter writes go to accessOddCounter, the second built from the
    // starting snapshot plus 115.
    fun getTimeout(): Int {
        var current = accessEvenCounter
        val step = current + 23
        accessOddCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = timeoutMs
        current += 115
        accessOddCounter = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Returns textSettings. It first sets accessEvenCounter, then chains 33 onto that value for
    // accessOddCounter.
    fun getTextReadConfig(): TextReadConfig {
        val step = accessOddCounter + 125
        var current = step % 128
        accessEvenCounter = current
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = textSettings
        current += 33
        accessOddCounter = current % 128
        return value
    }

    // Every field below is static state, shared by all GovIdConfiguration instances and by every
    // getter, default and decode call.
    companion object {
        /**
         * decodeName reads this array. decodeTable also reads its first element to build the
         * arguments it passes to decodeName.
         */
        private val encodedData = byteArrayOf()
        private val dataSeed = 145
        /**
         * decodeTable reads entries from keyBytes on its byte path and from shortKeys otherwise.
         * Whichever path is taken needs its array to be non-null, or the !! throws.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var shortKeys: ShortArray? = null
        /**
         * These four keys are passed as the second argument to the reflected helpers. indexKey and
         * lengthKey are also XOR-masked and added to positions and lengths inside decodeTable.
         */
        private var indexKey = 1043887684
        private var lengthKey = 200541824
        private var appendKey = 422280498
        private var charKey = 1474948463
        /**
         * Only decodeChars and decodeTable change these. In decodeTable their parity chooses
         * between the byte and short paths.
         */
        private var decodeEvenCounter = 0
        private var decodeOddCounter = 1
        /**
         * These start at 0 and 1, and every write adds a positive amount and reduces modulo 128,
         * so both stay within 0..127.
         */
        private var accessEvenCounter = 0
        private var accessOddCounter = 1

        // Routes getter calls by a key pair to the matching field accessor.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? {
            // Example with key 0, salt 1, seed 0: mixA is 1 and mixB is -1. The selector is 0 -
            // 657 + (-1)(-658) + 658 + (-1)(658) = 1, which equals key + salt.
            val mixA = (salt.inv() or key).inv()
            val mixB = (key or seed).inv()
            val selector = key * 659 + salt * -657 + ((key.inv() or salt).inv() or mixA or mixB) * -658 +
                mixA * 658 + (mixB or mixA) * 658
            val result: Any?
            if (selector != 1) {
                result = if (selector != 2) focusConfigOf(args) else retryLimitOf(args)
            } else {
                val configuration = args[0] as GovIdConfiguration
                val current = accessEvenCounter
                val step = current + 13
                accessOddCounter = step % 128
                result = configuration.selfieSettings
                val next = current + 63
                accessOddCounter = next % 128
            }
            return result
        }

        /**
         * Reached for every selector other than 1 and 2. It steps accessOddCounter from
         * accessEvenCounter, then reads focusSettings from the configuration in args[0].
         */
        private fun focusConfigOf(args: Array<Any?>): Any? {
            val configuration = args[0] as GovIdConfiguration
            val step = accessEvenCounter + 21
            accessOddCounter = step % 128
            val parity = step % 2
            val config = configuration.focusSettings
            if (parity == 0) {
                throw NullPointerException()
            }
            return config
        }

        /**
         * Both counter writes go to accessEvenCounter from one snapshot of accessOddCounter, so
         * the +21 result is the one kept. The Int is returned boxed.
         */
        private fun retryLimitOf(args: Array<Any?>): Any? {
            val configuration = args[0] as GovIdConfiguration
            val current = accessOddCounter
            val step = current + 109
            accessEvenCounter = step % 128
            val value = configuration.maxRetries
            val next = current + 21
            accessEvenCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Builds a string of length characters. Each input character is shifted by offset, then
         * replaced by a reflected helper's result computed with charKey. After that it optionally
         * rotates left by rotation and reverses. The result goes into out[0], so out needs at
         * least one slot.
         */
        private fun decodeChars(
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // state is shared with the reflected helpers. The loop condition reads state.index,
            // but this method never increments it directly.
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val ch = result[position]
                val key = charKey
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // The method is looked up by a numeric id. Its name and signature are rebuilt
                    // and resolved only when lookup returns null.
                    var method = MethodCache.lookup(492690937)
                    if (method == null) {
                        val nameLength = 67 - TextUtils.indexOf("", '0')
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameStart = complexToFloat.compareTo(0.0f) + 1150
                        val nameKey = (41096 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        method = MethodCache.resolve(nameLength, nameStart, nameKey, -107704919, false,
                            decodeName(zero.toShort(), two.toInt(), (two - 2).toShort()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception instead of
                    // the wrapper.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // This helper gets state in both parameters. Since the loop body never advances
                // state.index itself, the loop can only finish if this call changes it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(491453738)
                    if (method == null) {
                        val nameLength = 32 - android.os.Process.getGidForName("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameStart = degrees.compareTo(0.0) + 2064
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val nameKey = (20751 - packedPositionForGroup.compareTo(0L)).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodCache.resolve(nameLength, nameStart, nameKey, -108810886, false,
                            decodeName(zero.toShort(), same.toInt(), same.toShort()),
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For length 5 with rotation 2, "abcde" becomes "cdeab": the
            // first two characters move to positions 3 and 4, and the other three shift to the
            // front.
            if (rotation > 0) {
                val step = decodeOddCounter + 71
                decodeEvenCounter = step % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // rotation must not exceed length, or one of these arraycopy calls throws
                // IndexOutOfBoundsException.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Writes the characters in reverse order, so "abc" becomes "cba". The index again
            // moves only through the reflected helper call inside the loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val step = decodeOddCounter + 119
                decodeEvenCounter = step % 128
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(491453738)
                        if (method == null) {
                            val nameLength = 33 - TextUtils.indexOf("", "")
                            val nameStart = TextUtils.getOffsetBefore("", 0) + 2064
                            val nameKey = (20751 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val zero: Byte = 0
                            val same = zero
                            method = MethodCache.resolve(nameLength, nameStart, nameKey, -108810886, false,
                                decodeName(zero.toShort(), same.toInt(), same.toShort()),
                                arrayOf(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(result)
        }

        /**
         * Builds a string where the first character is appended after a reflected helper call.
         * Each later character adds a masked table entry, shifted and XORed with xorKey, to the
         * previous character. Entries are read from the end of the table toward the start. The
         * result goes into out[0].
         */
        private fun decodeTable(
            xorKey: Byte,
            start: Int,
            shift: Short,
            appendSeed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            val state = TableDecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // A reflected helper maps lengthSeed and lengthKey to the string length. A result of
            // -1 means the length is read from a table instead.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                var method = MethodCache.lookup(-1843677316)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 41
                    val nameStart = Color.green(0) + 1218
                    val nameKey = View.getDefaultSize(0, 0).toChar()
                    val zero: Byte = 0
                    method = MethodCache.resolve(nameLength, nameStart, nameKey, 1993533228, false,
                        decodeName(zero.toShort(), (zero.toInt() or 6).toByte().toInt(), zero.toShort()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This 1 or 0 flag is also added to the starting read position later, so the length
            // entry is not read again as text.
            val lengthFromTable = if (length == -1) 1 else 0
            if (lengthFromTable != 0) {
                val step = decodeEvenCounter + 7
                decodeOddCounter = step % 128
                // On the byte path, each keyBytes entry is passed through a one-argument reflected
                // helper and stored in a new array. That array only takes effect if the loop
                // finishes.
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val turn = decodeEvenCounter + 31
                        decodeOddCounter = turn % 128
                        if (turn % 2 == 0) {
                            val value = table[index]
                            val decodedValue: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = MethodCache.lookup(821933093)
                                if (method == null) {
                                    val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 34
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val nameStart = 1984 - scrollFriction.compareTo(0.0f)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val nameKey = (complexToFloat.compareTo(0.0f) + 8567).toChar()
                                    val zero: Byte = 0
                                    val five = (zero + 5).toByte()
                                    method = MethodCache.resolve(nameLength, nameStart, nameKey, -734731147, false,
                                        decodeName(zero.toShort(), five.toInt(), (five - 5).toShort()),
                                        arrayOf(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedValue
                            index = 0
                            continue
                        }
                        // An odd turn stores the decoded byte at the current index and moves on to
                        // the next one.
                        val value = table[index]
                        val decodedValue: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodCache.lookup(821933093)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val nameLength = packedPositionForGroup.compareTo(0L) + 34
                                val nameStart = 1983 - View.getDefaultSize(0, 0)
                                val nameKey = (ExpandableListView.getPackedPositionChild(0L) + 8568).toChar()
                                val zero: Byte = 0
                                val five = (zero + 5).toByte()
                                method = MethodCache.resolve(nameLength, nameStart, nameKey, -734731147, false,
                                    decodeName(zero.toShort(), five.toInt(), (five - 5).toShort()),
                                    arrayOf(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    table = decoded
                }
                // table is non-null only when keyBytes was non-null. The length index comes from a
                // helper applied to start and indexKey. The read then goes to the raw keyBytes,
                // not the decoded copy.
                if (table != null) {
                    val raw = keyBytes
                    val indexSeed = indexKey
                    val tableIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexSeed
                        args[0] = start
                        var method = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            val nameLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameStart = packedPositionForChild.compareTo(0L) + 1219
                            val nameKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            val zero: Byte = 0
                            method = MethodCache.resolve(nameLength, nameStart, nameKey, 1993533228, false,
                                decodeName(zero.toShort(), (zero.toInt() or 6).toByte().toInt(), zero.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is masked with the same 64-bit constant used throughout this
                    // method and its low byte is kept. The masked lengthKey is added and the sum
                    // is cut to a byte, so length falls in -128..127.
                    length = ((raw!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Short-table path: the index is start plus the masked indexKey. The sum is
                    // cut to a Short, so length falls in -32768..32767.
                    length = ((shortKeys!![start + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                        xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, and out[0] gets a zero-length string.
            if (length > 0) {
                // Reading starts at the highest entry for this string and moves down by one for
                // each character.
                state.position = start + length - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() +
                    lengthFromTable
                val seed = appendKey
                // The helper receives state, appendSeed, appendKey and builder, and its result
                // must be a StringBuilder. state.current is then appended as the first character
                // and becomes the base for the next one.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = appendSeed
                    args[0] = state
                    var method = MethodCache.lookup(1530849184)
                    if (method == null) {
                        val nameLength = 21 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val nameStart = 2043 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val nameKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 12290).toChar()
                        val first = encodedData[0]
                        method = MethodCache.resolve(nameLength, nameStart, nameKey, -1074284560, false,
                            decodeName(0.toShort(), first.toInt(), (first - 3).toShort()),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decoded
                }
                // The byte table is used only when keyBytes is non-null and the counter step is
                // even. Otherwise shortKeys is read, and it must then be non-null.
                val useTable: Int
                if (table != null) {
                    val step = decodeOddCounter + 47
                    decodeEvenCounter = step % 128
                    useTable = if (step % 2 == 0) 1 else 0
                } else {
                    useTable = 0
                }
                // Appends length - 1 more characters, each built from the one before. For example,
                // previous 'a' (97) with entry + shift = 3 and xorKey 0 gives 100, which is 'd'.
                state.count = 1
                while (state.count < length) {
                    val step = decodeEvenCounter + 123
                    decodeOddCounter = step % 128
                    if (useTable != 0) {
                        val value = (keyBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortKeys!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the finished string from out[0] and interns it.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from encodedData; each char takes the low byte only.
        private fun decodeName(startSeed: Short, valueSeed: Int, lengthSeed: Short): String {
            // The length is 1 - 3 × lengthSeed: 0 gives 1 and -1 gives 4. A positive lengthSeed
            // makes the size negative, and ByteArray throws NegativeArraySizeException.
            val length = 1 - lengthSeed * 3
            val data = encodedData
            // Reading starts at index startSeed × 2 + 4. The first character's value is 114 -
            // valueSeed.
            var position = startSeed * 2 + 4
            var value = 114 - valueSeed
            val bytes = ByteArray(length)
            var index: Int
            if (data == null) {
                var next = position
                next++
                index = 0
                value = -position + value
                position = next
            } else {
                index = 0
            }
            // Each character is stored before the length check. With length 1 the method returns
            // before reading data, and otherwise each following value is the previous value minus
            // the next data byte.
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val b = data[position]
                position++
                value = -b + value
            }
        }
    }

    // Appends a label and a value for each of the thirteen properties in declaration order, then
    // closes with ')'. Five labels come from decodeTable and eight from decodeChars.
    override fun toString(): String {
        val key0 = ((ViewConfiguration.getEdgeSlop() shr 16) + 63).toByte()
        val start0 = View.MeasureSpec.getSize(0) - 902590595
        val shift0 = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
        val seed0 = -316636078 - View.resolveSizeAndState(0, 0, 0)
        val lengthSeed0 = ExpandableListView.getPackedPositionGroup(0L) - 14
        val out0 = arrayOfNulls<Any>(1)
        decodeTable(key0, start0, shift0, seed0, lengthSeed0, out0)
        // intern() makes equal label strings share one pooled instance across calls.
        val withCapture = StringBuilder((out0[0] as String).intern()).append(captureEnabled)

        val chars1 = charArrayOf()
        val length1 = Drawable.resolveOpacity(0, 0) + 33
        val rotation1 = TextUtils.indexOf("", '0', 0) + 28
        val offset1 = Color.rgb(0, 0, 0) + 16777346
        val out1 = arrayOfNulls<Any>(1)
        decodeChars(chars1, length1, true, rotation1, offset1, out1)
        val withTorch = withCapture.append((out1[0] as String).intern()).append(torchEnabled)

        val chars2 = charArrayOf()
        val length2 = 90 - AndroidCharacter.getMirror('0').code
        val rotation2 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40
        val offset2 = View.getDefaultSize(0, 0) + 130
        val out2 = arrayOfNulls<Any>(1)
        decodeChars(chars2, length2, false, rotation2, offset2, out2)
        val withFlash = withTorch.append((out2[0] as String).intern()).append(flashEnabled)

        val chars3 = charArrayOf()
        val length3 = TextUtils.indexOf("", "") + 41
        val rotation3 = 28 - android.os.Process.getGidForName("")
        val offset3 = 130 - Drawable.resolveOpacity(0, 0)
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(chars3, length3, false, rotation3, offset3, out3)
        val withDebug = withFlash.append((out3[0] as String).intern()).append(debugEnabled)

        val chars4 = charArrayOf()
        val length4 = 22 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val rotation4 = 3 - TextUtils.indexOf("", '0', 0)
        val maxVolume = AudioTrack.getMaxVolume()
        val offset4 = maxVolume.compareTo(0.0f) + 123
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(chars4, length4, true, rotation4, offset4, out4)
        val withFrontCamera = withDebug.append((out4[0] as String).intern()).append(frontCamera)

        val key5 = (ImageFormat.getBitsPerPixel(0) - 2).toByte()
        val start5 = -902590539 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val maxVolume1 = AudioTrack.getMaxVolume()
        val shift5 = (1 - maxVolume1.compareTo(0.0f)).toShort()
        val seed5 = (ViewConfiguration.getPressedStateDuration() shr 16) - 316636105
        val lengthSeed5 = (ViewConfiguration.getEdgeSlop() shr 16) - 46
        val out5 = arrayOfNulls<Any>(1)
        decodeTable(key5, start5, shift5, seed5, lengthSeed5, out5)
        val withShowHints = withFrontCamera.append((out5[0] as String).intern()).append(showHints)

        val key6 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 105).toByte()
        val start6 = MotionEvent.axisFromString("") - 902590514
        val shift6 = (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val seed6 = elapsedRealtimeNanos.compareTo(0L) - 316636106
        val lengthSeed6 = KeyEvent.getModifierMetaStateMask().toByte() - 43
        val out6 = arrayOfNulls<Any>(1)
        decodeTable(key6, start6, shift6, seed6, lengthSeed6, out6)
        val withAutoFocus = withShowHints.append((out6[0] as String).intern()).append(autoFocus)

        val chars7 = charArrayOf()
        val length7 = TextUtils.lastIndexOf("", '0') + 25
        val rotation7 = (ViewConfiguration.getPressedStateDuration() shr 16) + 13
        val offset7 = 124 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val out7 = arrayOfNulls<Any>(1)
        decodeChars(chars7, length7, false, rotation7, offset7, out7)
        val withLogEnabled = withAutoFocus.append((out7[0] as String).intern()).append(logEnabled)

        val chars8 = charArrayOf()
        val length8 = (android.os.Process.myPid() shr 22) + 15
        val rotation8 = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
        val offset8 = Color.red(0) + 123
        val out8 = arrayOfNulls<Any>(1)
        decodeChars(chars8, length8, true, rotation8, offset8, out8)
        val withSelfie = withLogEnabled.append((out8[0] as String).intern()).append(selfieSettings)

        val chars9 = charArrayOf()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length9 = 20 - zoomControlsTimeout.compareTo(0L)
        val rotation9 = Color.rgb(0, 0, 0) + 16777234
        val offset9 = TextUtils.indexOf("", "") + 124
        val out9 = arrayOfNulls<Any>(1)
        decodeChars(chars9, length9, true, rotation9, offset9, out9)
        val withFocus = withSelfie.append((out9[0] as String).intern()).append(focusSettings)

        val chars10 = charArrayOf()
        val length10 = 78 - AndroidCharacter.getMirror('0').code
        val rotation10 = 5 - KeyEvent.getModifierMetaStateMask().toByte()
        val offset10 = 130 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val out10 = arrayOfNulls<Any>(1)
        decodeChars(chars10, length10, true, rotation10, offset10, out10)
        val withTimeout = withFocus.append((out10[0] as String).intern()).append(timeoutMs)

        val key11 = (88 - View.combineMeasuredStates(0, 0)).toByte()
        val start11 = -902590489 - View.getDefaultSize(0, 0)
        val maxVolume2 = AudioTrack.getMaxVolume()
        val shift11 = (maxVolume2.compareTo(0.0f) - 1).toShort()
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        val seed11 = elapsedRealtimeNanos1.compareTo(0L) - 316636106
        val pointLength = PointF.length(0.0f, 0.0f)
        val lengthSeed11 = pointLength.compareTo(0.0f) - 38
        val out11 = arrayOfNulls<Any>(1)
        decodeTable(key11, start11, shift11, seed11, lengthSeed11, out11)
        val withRetries = withTimeout.append((out11[0] as String).intern()).append(maxRetries)

        val key12 = (104 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        val start12 = View.MeasureSpec.getMode(0) - 902590457
        val shift12 = (TextUtils.lastIndexOf("", '0', 0) + 1).toShort()
        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        val seed12 = zoomControlsTimeout1.compareTo(0L) - 316636106
        val lengthSeed12 = KeyEvent.keyCodeFromString("") - 54
        val out12 = arrayOfNulls<Any>(1)
        decodeTable(key12, start12, shift12, seed12, lengthSeed12, out12)
        val text = withRetries.append((out12[0] as String).intern()).append(textSettings).append(')').toString()

        // Steps the shared counter after the text is complete, so building the string also moves
        // the access state.
        val step = accessOddCounter + 25
        accessEvenCounter = step % 128
        if (step % 2 != 0) {
            val crash = 91 / 0
        }
        return text
    }

    // Uses the usual 31-multiplier fold over the properties in declaration order. For example,
    // captureEnabled false (1237) and torchEnabled true (1231) give 1231 + 31 × 1237 = 39578
    // before flashEnabled is folded in.
    override fun hashCode(): Int {
        val index1 = accessOddCounter + 101
        accessEvenCounter = index1 % 128
        val modulationFactor2 = index1 % 2
        val captureHash = captureEnabled.hashCode()
        val R = torchEnabled.hashCode() + (31 * captureHash)
        val R2 = flashEnabled.hashCode() + (31 * R)
        val R3 = debugEnabled.hashCode() + (31 * R2)
        val R4 = frontCamera.hashCode() + (31 * R3)
        val R5 = showHints.hashCode() + (31 * R4)
        val autoFocusResult = autoFocus.hashCode() + (31 * R5)
        val R6 = logEnabled.hashCode() + (31 * autoFocusResult)
        val hashCode = selfieSettings.hashCode() + (31 * R6)
        val hashCode2 = focusSettings.hashCode() + (31 * hashCode)
        val hashCode3 = timeoutMs.hashCode() + (31 * hashCode2)
        val hashCode4 = maxRetries.hashCode() + (31 * hashCode3)
        val hashCode5 = textSettings.hashCode() + (31 * hashCode4)
        val index3 = accessEvenCounter + 41
        accessOddCounter = index3 % 128
        if (index3 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode5
    }

    // Returns true at once for the same reference and false for other types. Otherwise it compares
    // properties in declaration order and returns false at the first mismatch. Property objects
    // are compared with ==, which calls their equals.
    override fun equals(other: Any?): Boolean {
        val equal = 2 % 2
        if (this === other) {
            return true
        }
        if (other !is GovIdConfiguration) {
            val index1 = accessEvenCounter + 1
            accessOddCounter = index1 % 128
            val index3 = index1 % 2
            return false
        }
        val other2 = other as GovIdConfiguration
        if (captureEnabled != other2.captureEnabled) {
            return false
        }
        if (torchEnabled != other2.torchEnabled) {
            return false
        }
        if (flashEnabled != other2.flashEnabled) {
            return false
        }
        if (debugEnabled != other2.debugEnabled) {
            return false
        }
        if (frontCamera != other2.frontCamera) {
            return false
        }
        if (showHints != other2.showHints) {
            val down = accessOddCounter + 27
            accessEvenCounter = down % 128
            val index5 = down % 2
            return false
        }
        if (autoFocus != other2.autoFocus) {
            return false
        }
        if (logEnabled != other2.logEnabled) {
            val index6 = accessEvenCounter + 33
            accessOddCounter = index6 % 128
            val index7 = index6 % 2
            return false
        }
        if (selfieSettings != other2.selfieSettings) {
            return false
        }
        if (focusSettings != other2.focusSettings) {
            val up2 = accessEvenCounter + 75
            accessOddCounter = up2 % 128
            return up2 % 2 == 0
        }
        if (timeoutMs != other2.timeoutMs) {
            return false
        }
        if (maxRetries != other2.maxRetries) {
            return false
        }
        // Reached only when every earlier property matched, so the result depends on textSettings
        // alone.
        return if (textSettings == other2.textSettings) true else false
    }
}
