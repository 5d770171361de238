/*
 * Holds four values (a nullable string, a required string, a second nullable string and a nullable
 * Int) and gives them value-based equals, a 31-based hashCode and a toString that joins a
 * runtime-built label before each value. Each getter, equals, toString and hashOf also advances
 * the companion counters stateA and stateB, always reduced modulo 128. The labels come from
 * decodeString, which reads cipher tables and seeds in the companion and calls helper methods
 * obtained reflectively through MediaBrowserCompat.CoroutineDebuggingKt. decodeText supplies one
 * argument for each of those lookups. All of this companion state is shared by every instance.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.smartstepup.data.StringHasher
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Two instances are equal exactly when all four constructor values are equal, and hashCode reads
 * the same four values, so equal instances hash alike.
 */
class HeadEligibility(private val firstValue: String?, private val tagValue: String, private val secondValue: String?, private val codeValue: Int?) {

    /**
     * Reads stateB, sets stateA to (stateB + 19) % 128, then sets stateB to (that + 75) % 128. For
     * example, with stateB = 1, step is 20, stateA becomes 20, rotated becomes 95 and stateB
     * becomes 95; 95 is odd, so firstValue is returned.
     */
    val first: String? get() {
        val remainder = 2 % 2
        val step = stateB + 19
        var rotated = step % 128
        stateA = rotated
        val parity = step % 2
        val value = firstValue
        if (parity != 0) {
            val quotient = 2 / 0
        }
        rotated += 75
        stateB = rotated % 128
        if (rotated % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }
    /**
     * Writes only stateA, as (stateB + 47) % 128, and leaves stateB unchanged; tagValue is the
     * constructor argument, returned as it is.
     */
    val tag: String get() {
        val remainder = 2 % 2
        val step = stateB + 47
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return tagValue
    }

    /**
     * Chains two counter updates. With stateB = 1, step is 126, so stateA becomes 126; next is
     * 229, so stateB becomes 101, which is odd, and secondValue is returned.
     */
    val second: String? get() {
        val remainder = 2 % 2
        val step = stateB + 125
        val rotated = step % 128
        stateA = rotated
        val parity = step % 2
        val value = secondValue
        val next = rotated + 103
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }
    /**
     * Unlike the other getters, this one reads stateA and writes stateB = (stateA + 9) % 128.
     */
    val code: Int? get() {
        val remainder = 2 % 2
        val step = stateA + 9
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return codeValue
    }

    /**
     * Builds four label/value pairs in a fixed order (first, tag, second, code) and ends with ')'.
     * Each label is the String that decodeString leaves in slot 0 of a one-element array, built
     * from five arguments mixed from constants and framework calls. A null value is appended as
     * the text "null" by StringBuilder.append.
     */
    override fun toString(): String {
        val remainder = 2 % 2
        val firstMask = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 120).toByte()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstOffset = -908058132 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
        val firstDelta = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 103).toShort()
        val firstFormat = (ViewConfiguration.getScrollBarSize() shr 8) - 1340311037
        val firstLength = -37 - Gravity.getAbsoluteGravity(0, 0)
        val firstLabel = arrayOfNulls<Any>(1)
        decodeString(firstMask, firstOffset, firstDelta, firstFormat, firstLength, firstLabel)
        // Every append returns the same StringBuilder, so builder, withTag and withSecond all
        // refer to one object that grows step by step.
        val builder = StringBuilder((firstLabel[0] as String).intern()).append(firstValue)

        val tagMask = (Gravity.getAbsoluteGravity(0, 0) - 100).toByte()
        val tagOffset = -908058100 - (ViewConfiguration.getScrollBarSize() shr 8)
        val tagDelta = ((android.os.Process.myPid() shr 22) - 71).toShort()
        val tagFormat = -1340311065 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val tagLength = -38 - TextUtils.indexOf("", '0', 0, 0)
        val tagLabel = arrayOfNulls<Any>(1)
        decodeString(tagMask, tagOffset, tagDelta, tagFormat, tagLength, tagLabel)
        val withTag = builder.append((tagLabel[0] as String).intern()).append(tagValue)

        val secondMask = (115 - TextUtils.getCapsMode("", 0, 0)).toByte()
        val secondOffset = (ViewConfiguration.getTouchSlop() shr 8) - 908058088
        val secondDelta = (11 - KeyEvent.keyCodeFromString("")).toShort()
        val secondFormat = -1340311065 - View.resolveSizeAndState(0, 0, 0)
        val secondLength = -37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val secondLabel = arrayOfNulls<Any>(1)
        decodeString(secondMask, secondOffset, secondDelta, secondFormat, secondLength, secondLabel)
        val withSecond = withTag.append((secondLabel[0] as String).intern()).append(secondValue)

        val codeMask = (TextUtils.indexOf("", "", 0) + 43).toByte()
        val codeOffset = TextUtils.indexOf("", '0', 0) - 908058075
        val codeDelta = (24 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort()
        val codeFormat = -1340311065 - (ViewConfiguration.getEdgeSlop() shr 16)
        val codeLength = AndroidCharacter.getMirror('0').code - 85
        val codeLabel = arrayOfNulls<Any>(1)
        decodeString(codeMask, codeOffset, codeDelta, codeFormat, codeLength, codeLabel)
        val text = withSecond.append((codeLabel[0] as String).intern()).append(codeValue).append(')').toString()

        // Only the counters change after the text is built. stateA becomes (stateB + 5) % 128 and
        // stateB is left as it is.
        val step = stateB + 5
        stateA = step % 128
        if (step % 2 != 0) {
            val quotient = 24 / 0
        }
        return text
    }

    /**
     * computeHash ignores its last three arguments and passes only the instance on to hashOf. The
     * identityHashCode therefore has no effect on the result, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return computeHash(arrayOf<Any?>(this), 480104137, -480104137, System.identityHashCode(this)) as Int
    }

    /**
     * Kotlin != on the nullable fields is null-safe structural comparison. The counter updates in
     * the mismatch branches do not change the Boolean result.
     */
    override fun equals(other: Any?): Boolean {
        val remainder = 2 % 2
        if (this === other) return true
        if (other !is HeadEligibility) return false

        val eligibility = other

        if (firstValue != eligibility.firstValue) return false
        if (tagValue != eligibility.tagValue) {
            val step = stateA + 9
            stateB = step % 128
            val parity = step % 2
            return false
        }
        if (secondValue != eligibility.secondValue) {
            val step = stateB + 89
            stateA = step % 128
            val parity = step % 2
            val next = stateA + 87
            stateB = next % 128
            val nextParity = next % 2
            return false
        }
        if (codeValue != eligibility.codeValue) {
            val step = stateB + 11
            stateA = step % 128
            val parity = step % 2
            return false
        }

        return true
    }

    companion object {
        /**
         * Every use xors a value with this key and then truncates it with toInt().toByte() or
         * toShort(), so only the key's low 8 or 16 bits reach any result.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L

        /**
         * Read only when cipherBytes is null. It is then indexed by the decoding loop and by the
         * length lookup.
         */
        private var cipherShorts: ShortArray? = null
        private val encodedBytes = byteArrayOf()
        private val lengthSeed = 184
        /**
         * rotateA and rotateB are modulo-128 counters that only decodeString touches, separate
         * from stateA and stateB.
         */
        private var rotateA = 0
        private var rotateB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * seedA and seedB are xored with XOR_KEY to shift table indexes and lengths, and are also
         * passed as keys to reflective helpers. seedC is passed only to the character-building
         * helper.
         */
        private var seedA = 1038866643
        private var seedB = 200541923
        private var seedC = 1142390914
        private val cipherBytes = byteArrayOf()

        /**
         * Combines the fields in order: hash(first) * 31 goes with tag to StringHasher.dispatch,
         * and the result of dispatch is the running value. A null first, second or code
         * contributes 0.
         */
        private fun hashOf(args: Array<Any?>): Any {
            var valueHash = 0
            val eligibility = args[0] as HeadEligibility
            val remainder = 2 % 2
            val firstText = eligibility.firstValue
            val firstHash = firstText?.hashCode() ?: 0
            val scaled = firstHash * 31
            // What dispatch returns is the only way tagValue affects the hash, and it is used
            // without being multiplied by 31 again before secondHash is added.
            val combined = StringHasher.dispatch(arrayOf<Any?>(eligibility.tagValue, scaled), 783887867, -783887867, scaled) as Int
            val secondText = eligibility.secondValue
            val secondHash: Int
            if (secondText == null) {
                val step = stateA + 59
                val rotated = step % 128
                stateB = rotated
                val parity = step % 2
                val next = rotated + 67
                stateA = next % 128
                if (next % 2 != 0) {
                    val otherRemainder = 3 % 3
                }
                secondHash = 0
            } else {
                secondHash = secondText.hashCode()
            }
            val number = eligibility.codeValue
            if (number != null) {
                val step = stateB + 125
                stateA = step % 128
                if (step % 2 != 0) {
                    valueHash = number.hashCode()
                    val quotient = 94 / 0
                } else {
                    valueHash = number.hashCode()
                }
            }
            // For example, if combined = 10, secondValue = "a" (hash 97) and codeValue = 5, the
            // result is (10 + 97) * 31 + 5 = 3322. Int overflow wraps silently.
            val result = (combined + secondHash) * 31 + valueHash
            val step = stateA + 123
            stateB = step % 128
            val parity = step % 2
            return result
        }

        @JvmStatic
        fun computeHash(args: Array<Any?>, marker: Int, check: Int, identity: Int): Any {
            return hashOf(args)
        }

        @JvmStatic
        private fun decodeText(closer: Short, length: Int, source: Int): String {
            var cursor = source * 3 + 4
            val bytes = encodedBytes
            var adjusted = 111 - closer
            val logicalLength = length * 3
            val work = ByteArray(logicalLength + 1)
            var offset = -1

            if (bytes == null) {
                cursor++
                adjusted += -logicalLength
            }

            while (true) {
                offset++
                work[offset] = adjusted.toByte()
                if (offset == logicalLength) {
                    return java.lang.String(work, 0).toString()
                }
                val next = bytes[cursor]
                cursor++
                adjusted += -next
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        @JvmStatic
        private fun decodeString(mask: Byte, offset: Int, delta: Short, formatArg: Int, lengthArg: Int, result: Array<Any?>) {
            val remainder = 2 % 2

            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()

            // The length comes from a reflected two-int helper called with lengthArg and seedB.
            // The lookup first asks CoroutineDebuggingKt for a Method by an integer id and, if
            // that returns null, builds one from name parts and parameter types.
            val lengthKey = seedB
            var length = try {
                var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (lookup == null) {
                    val nameLength = 40 - TextUtils.indexOf("", '0')
                    val nameOffset = Color.alpha(0) + 1218
                    val nameChar = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    val nameBase: Byte = 3
                    val nameArg = (nameBase - 3).toByte()
                    lookup = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                        decodeText(nameBase.toShort(), nameArg.toInt(), nameArg.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (lookup as Method).invoke(null, lengthArg, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the helper throws in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }

            // A length of -1 means the real length is stored in the cipher table. missing also
            // moves the start index forward by one at the assignment to ArtificialStackFrames.
            val missing = if (length == -1) 1 else 0
            if (missing != 0) {
                val step = rotateA + 51
                var rotated = step % 128
                rotateB = rotated
                val parity = step % 2
                var bytes: ByteArray? = cipherBytes
                if (bytes != null) {
                    rotated += 81
                    rotateA = rotated % 128
                    val rotatedParity = rotated % 2
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each table byte is replaced by the result of a reflected one-int helper, and
                    // the transformed copy is what the later null check sees.
                    for (index in 0 until size) {
                        val source = bytes[index]
                        val value = try {
                            var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (lookup == null) {
                                val nameLength = 34 - Gravity.getAbsoluteGravity(0, 0)
                                val nameOffset = 1983 - TextUtils.getCapsMode("", 0, 0)
                                val nameChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 8567).toChar()
                                val nameBase: Byte = 2
                                val nameArg = (nameBase - 2).toByte()
                                lookup = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -734731147, false,
                                    decodeText(nameBase.toShort(), nameArg.toInt(), nameArg.toInt()), arrayOf<Class<*>>(Int::class.java))
                            }
                            (lookup as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val tableKey = seedA
                    val position = try {
                        var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (lookup == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val nameLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 40
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameOffset = 1218 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                            val nameChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val nameBase: Byte = 3
                            val nameArg = (nameBase - 3).toByte()
                            lookup = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, 1993533228, false,
                                decodeText(nameBase.toShort(), nameArg.toInt(), nameArg.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (lookup as Method).invoke(null, offset, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte at position plus seedB's xor, truncated to a
                    // byte, so it lies in -128..127. A result of 0 or less skips decoding and
                    // leaves an empty label.
                    length = ((table[position].toLong() xor XOR_KEY).toInt().toByte() + (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index is offset plus seedA's xor, and the sum is
                    // truncated to a short instead of a byte.
                    length = ((cipherShorts!![offset + (seedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // Only a positive length produces characters; otherwise builder stays empty and
            // result[0] becomes "".
            if (length > 0) {
                val step = rotateB + 93
                rotateA = step % 128
                val parity = step % 2
                // This index is where reading starts. The loop then walks the table backwards
                // through the post-decrement of ArtificialStackFrames.
                parcel.ArtificialStackFrames = offset + length - 2 + (seedA.toLong() xor XOR_KEY).toInt() + missing
                val formatKey = seedC
                // A reflected four-argument helper receives the parcel, formatArg, seedC and
                // builder, and returns the StringBuilder that the loop keeps appending to.
                val formatted = try {
                    var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (lookup == null) {
                        val nameLength = (android.os.Process.myTid() shr 22) + 21
                        val nameOffset = ExpandableListView.getPackedPositionType(0L) + 2043
                        val nameChar = (12290 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                        val nameBase: Byte = 0
                        val nameArg = nameBase
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameChar, -1074284560, false,
                            decodeText(nameBase.toShort(), nameArg.toInt(), nameArg.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (lookup as Method).invoke(null, parcel, formatArg, formatKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (formatted as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // parcel.a always holds the previous character, because each new character is
                // computed relative to it.
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes: ByteArray? = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses between the byte table and cipherShorts for the whole loop, so the table
                // kind is fixed once per call.
                val hasBytes = if (bytes != null) 1 else 0
                parcel.ICustomTabsCallback = 1
                // Runs for counter values 1 to length - 1. Each character is the previous
                // character's code plus ((entry + delta), truncated, xor mask). For example,
                // previous 65, entry 3, delta 2 and mask 1 give (5 xor 1) = 4, so the new
                // character is 69.
                while (parcel.ICustomTabsCallback < length) {
                    if (hasBytes != 0) {
                        val charStep = rotateA + 19
                        rotateB = charStep % 128
                        val charParity = charStep % 2
                        val current = (cipherBytes[parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((current + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val current = (cipherShorts!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((current + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }

            // Reached whenever no reflective call throws, so callers that cast result[0] to String
            // find it filled.
            result[0] = builder.toString()
        }

    }

}
