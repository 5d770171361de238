/*
 * Holds one server public key's parameters, which are the version, key type, modulus, exponent and
 * an optional key id, and gives them value equality, hashing and a labelled text form. Every
 * accessor, toString, equals and the hash path also step two shared companion counters modulo 128,
 * so results depend on how many calls came before across all instances. toString gets each field
 * label from decodeString. decodeString remaps a character table through reflectively resolved
 * static methods, then translates the input two characters at a time. hashCode goes through
 * dispatch to computeHashCode, which combines the five field hashes with the multiplier 31.
 */
package com.velberen.android.identity.crypto.implementation.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Fields are private vals, so an instance never changes after construction; only the companion
 * counters change when its methods run.
 */
class ServerPublicJwk(private val version: Int, private val keyType: String, private val modulus: String, private val exponent: String, private val keyId: String?) {
    /**
     * Returns keyId unchanged, and it may be null. Starting from secondaryCounter 1, step is 86
     * and primaryCounter becomes 86. Then next is 163, which leaves secondaryCounter at 35.
     */
    fun getKeyId(): String? {
        val base = 2 % 2
        val step = secondaryCounter + 85
        var next = step % 128
        primaryCounter = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = keyId
        next += 77
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Reads secondaryCounter, stores the stepped value in primaryCounter, then writes
     * secondaryCounter again from that result. For example, 1 gives 106, and then 191 % 128 = 63.
     */
    fun getModulus(): String {
        val base = 2 % 2
        val step = secondaryCounter + 105
        val next = step % 128
        primaryCounter = next
        val parity = step % 2
        val value = modulus
        val after = next + 85
        secondaryCounter = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Both writes go to secondaryCounter and both start from the same primaryCounter value, so
     * only current + 119 (mod 128) survives. For example, 0 ends at 119.
     */
    fun getKeyType(): String {
        val base = 2 % 2
        val current = primaryCounter
        val step = current + 79
        secondaryCounter = step % 128
        val parity = step % 2
        val value = keyType
        val after = current + 119
        secondaryCounter = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Returns version after the same kind of counter step as getModulus, using the offsets 89 and
     * 125.
     */
    fun getVersion(): Int {
        val base = 2 % 2
        val step = secondaryCounter + 89
        val next = step % 128
        primaryCounter = next
        val parity = step % 2
        val value = version
        val after = next + 125
        secondaryCounter = after % 128
        if (after % 2 == 0) {
            val fault = 55 / 0
        }
        return value
    }

    /**
     * Unlike the other getters, this one starts from primaryCounter and writes secondaryCounter
     * first, then primaryCounter. For example, 0 gives 37, then 54.
     */
    fun getExponent(): String {
        val base = 2 % 2
        val step = primaryCounter + 37
        val next = step % 128
        secondaryCounter = next
        val parity = step % 2
        val value = exponent
        val after = next + 17
        primaryCounter = after % 128
        if (after % 2 != 0) {
            val fault = 95 / 0
        }
        return value
    }

    /**
     * Builds label, version, label, keyType, label, modulus, label, exponent, label, keyId in that
     * order and closes with ')'. A null keyId appears as the text null, because
     * StringBuilder.append renders null that way.
     */
    override fun toString(): String {
        val base = 2 % 2
        // The length and shift for each label come from platform query results combined with
        // constants. decodeString writes the label into slot 0 of a one-element array, and the
        // caller casts it to String and interns it.
        val prefixLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 31
        val prefixShift = (Gravity.getAbsoluteGravity(0, 0) + 54).toByte()
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, prefixShift, prefixChars, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(version)
        val keyTypeLength = 8 - Gravity.getAbsoluteGravity(0, 0)
        val keyTypeShift = ((ViewConfiguration.getLongPressTimeout() shr 16) + 123).toByte()
        val keyTypeChars = charArrayOf()
        val keyTypeOut = arrayOfNulls<Any>(1)
        decodeString(keyTypeLength, keyTypeShift, keyTypeChars, keyTypeOut)
        val builder1 = builder.append((keyTypeOut[0] as String).intern()).append(keyType)
        val modulusLength = KeyEvent.getModifierMetaStateMask().toByte() + 5
        val uptimeMillis = SystemClock.uptimeMillis()
        // The uptime is reduced to its sign, -1, 0 or 1, before 22 is added to form the shift
        // byte.
        val modulusShift = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 22).toByte()
        val modulusChars = charArrayOf()
        val modulusOut = arrayOfNulls<Any>(1)
        decodeString(modulusLength, modulusShift, modulusChars, modulusOut)
        val builder2 = builder1.append((modulusOut[0] as String).intern()).append(modulus)
        val exponentLength = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val exponentShift = (1 - ImageFormat.getBitsPerPixel(0)).toByte()
        val exponentChars = charArrayOf()
        val exponentOut = arrayOfNulls<Any>(1)
        decodeString(exponentLength, exponentShift, exponentChars, exponentOut)
        val builder3 = builder2.append((exponentOut[0] as String).intern()).append(exponent)
        val keyIdLength = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val keyIdShift = (TextUtils.lastIndexOf("", '0', 0, 0) + 35).toByte()
        val keyIdChars = charArrayOf()
        val keyIdOut = arrayOfNulls<Any>(1)
        decodeString(keyIdLength, keyIdShift, keyIdChars, keyIdOut)
        val result = builder3.append((keyIdOut[0] as String).intern()).append(keyId).append(')').toString()
        // The counter step runs only after the whole string is built, so the concatenation itself
        // does not depend on the counters.
        val step = secondaryCounter + 69
        primaryCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun hashCode(): Int {
        // dispatch passes the instance on inside a one-element array. The token, mask and
        // identity-hash arguments are accepted but never read on the way to computeHashCode.
        return dispatch(arrayOf<Any?>(this), 47837150, -47837150, System.identityHashCode(this)) as Int
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. Counters are
     * stepped only on the identity, version and keyId branches and at the final success.
     */
    override fun equals(other: Any?): Boolean {
        val base = 2 % 2
        if (this === other) {
            val step = primaryCounter + 1
            secondaryCounter = step % 128
            val parity = step % 2
            return true
        }
        // A null argument or any other type fails this is-check and returns false.
        if (other !is ServerPublicJwk) {
            return false
        }

        if (this.version != other.version) {
            val step = primaryCounter + 57
            secondaryCounter = step % 128
            val parity = step % 2
            return false
        }
        // Kotlin != on String compares content, not identity, so two equal keys built from
        // separate strings still match.
        if (this.keyType != other.keyType) {
            return false
        }
        if (this.modulus != other.modulus) {
            return false
        }
        if (this.exponent != other.exponent) {
            return false
        }
        // The null-safe comparison treats two null key ids as equal and a null against a non-null
        // id as different.
        if (this.keyId != other.keyId) {
            val step = secondaryCounter + 113
            primaryCounter = step % 128
            val parity = step % 2
            return false
        }
        val step = secondaryCounter + 15
        primaryCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * State here is shared by every instance. The decode counters are touched only inside
     * decodeString, and the other pair is touched by the instance methods and computeHashCode.
     */
    companion object {
        /**
         * Source bytes for buildName. Every reflective name is built from slices of this array.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val seed: Int = 179
        private var decodePrimaryCounter = 0
        private var decodeSecondaryCounter = 1
        private var primaryCounter = 0
        private var secondaryCounter = 1
        /**
         * Character table that decodeString indexes as rows of width characters. The stored array
         * is never replaced; each call works on a remapped copy.
         */
        private var tableChars: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective mapping as the table entries to give the row width
         * used in every index calculation.
         */
        private var tableKey: Char = '\ucfcc'

        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, mask: Int, identity: Int): Any? {
            return computeHashCode(args)
        }

        /**
         * Expects args[0] to be a ServerPublicJwk; the cast fails for anything else. The two
         * branches read the same fields in the same order and differ only in counter handling.
         */
        private fun computeHashCode(args: Array<Any?>): Any? {
            var keyIdHash = 0
            val jwk = args[0] as ServerPublicJwk
            val base = 2 % 2
            val step = secondaryCounter + 95
            primaryCounter = step % 128
            val versionHash: Int
            val keyTypeHash: Int
            val modulusHash: Int
            val exponentHash: Int
            val text: String?
            if (step % 2 != 0) {
                versionHash = Integer.hashCode(jwk.version)
                keyTypeHash = jwk.keyType.hashCode()
                modulusHash = jwk.modulus.hashCode()
                exponentHash = jwk.exponent.hashCode()
                text = jwk.keyId
                val fault = 26 / 0
                // A null keyId leaves keyIdHash at 0, so keys differing only between a null id and
                // an id whose hash is 0 hash alike. equals still separates them.
                if (text != null) {
                    keyIdHash = text.hashCode()
                } else {
                    val next = primaryCounter + 91
                    secondaryCounter = next % 128
                    val parity = next % 2
                }
            } else {
                versionHash = Integer.hashCode(jwk.version)
                keyTypeHash = jwk.keyType.hashCode()
                modulusHash = jwk.modulus.hashCode()
                exponentHash = jwk.exponent.hashCode()
                text = jwk.keyId
                if (text != null) {
                    keyIdHash = text.hashCode()
                } else {
                    val next = primaryCounter + 91
                    secondaryCounter = next % 128
                    val parity = next % 2
                }
            }
            // Equivalent to ((((v*31 + kt)*31 + m)*31 + e)*31 + k) with Int overflow wrapping. For
            // example, with version 1 and every other part 0, the result is 31^4 = 923521.
            return (exponentHash + (modulusHash + (keyTypeHash + versionHash * 31) * 31) * 31) * 31 + keyIdHash
        }

        // Decodes an encoded string into out[0]: the lookup table and its width are first mapped
        // through reflectively resolved helpers, then the input is translated pair by pair.
        private fun decodeString(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
            val base = 2 % 2
            // A single state object carries the pair cursor and the row and column values. It is
            // passed several times over as arguments to the reflective helpers, which read and
            // fill its fields.
            val state = ICustomTabsService()
            var table = tableChars
            // Each table character is mapped separately into a fresh array, so tableChars keeps
            // its stored contents between calls.
            if (table != null) {
                val size = table.size
                val resolved = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(entry.code)
                        // A numeric lookup is tried first. Only when it yields null is the Method
                        // resolved from a name built by buildName and the listed parameter types.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val nameLength = 41 - (android.os.Process.myPid() shr 22)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1217
                            val nameKey = Color.red(0).toChar()
                            val first = (nameBytes[0] - 1).toByte()
                            val second = first
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                buildName(first, second.toShort(), second.toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the underlying cause is
                        // rethrown when present, letting callers see the original exception type.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                table = resolved
            }
            // width.code is used as the row length. Every flat index below is row * width +
            // column.
            val widthChar = tableKey
            val width: Char = try {
                val args = arrayOf<Any?>(widthChar.code)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameLength = 41 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameOffset = 1217 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    val nameKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val first = (nameBytes[0] - 1).toByte()
                    val second = first
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                        buildName(first, second.toShort(), second.toInt()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting shift. For example, length 5 leaves pairEnd 4, and index 4 is done here.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The loop is skipped unless at least one full pair exists. The cursor
            // ICustomTabsCallbackStub advances by 2 and stops before pairEnd.
            if (pairEnd > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairEnd) {
                    val loopStep = decodeSecondaryCounter + 25
                    decodePrimaryCounter = loopStep % 128
                    val loopParity = loopStep % 2
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // Two identical input characters bypass the table, and each has shift
                    // subtracted.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                        result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                    } else {
                        // The helper's return value is compared with state.ICustomTabsService to
                        // choose which of the three index rules below applies.
                        val position: Int = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state, width.code,
                                state, state, width.code, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getEdgeSlop() shr 16) + 23
                                val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 1927
                                val nameKey = (4344 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val first = (nameBytes[0] - 1).toByte()
                                val second = (first + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                    buildName(first, second.toShort(), (second - 3).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first index comes from a second reflective helper. The
                        // second uses the ArtificialStackFrames row with the ICustomTabsService
                        // column.
                        if (position == state.ICustomTabsService) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state, width.code, width.code,
                                    state, width.code, state)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameLength = KeyEvent.getDeadChar(0, 0) + 68
                                    val nameOffset = 1150 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val nameKey = ((ViewConfiguration.getTapTimeout() shr 16) + 41096).toChar()
                                    val bytes = nameBytes
                                    val first = (bytes[0] - 1).toByte()
                                    val second = bytes.size.toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                        buildName(first, second.toShort(), (second - 4).toByte().toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            val rowStep = decodePrimaryCounter + 71
                            decodeSecondaryCounter = rowStep % 128
                            val rowParity = rowStep % 2
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                            state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                            val firstIndex = state.a * width.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Otherwise each row is paired with the other value's column: the
                            // first index uses the ICustomTabsService column and the second uses
                            // ICustomTabsCallbackStubProxy.
                            val firstIndex = state.a * width.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * width.code + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every output character, whether it came from the table or from a shift, is XORed
            // with the same fixed mask before the String is built.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a member name from the byte table, starting at an offset derived from the arguments.
        private fun buildName(start: Byte, seedValue: Short, count: Int): String {
            // The read index starts at 3 - start * 4 and is incremented before each read, so the
            // first byte read is at 4 - start * 4.
            var index = 3 - start * 4
            val doubled = count * 2
            var value = seedValue * 2 + 113
            val bytes = nameBytes
            // count must be zero or negative for the array to be sized 1 - 2 * count. For example,
            // count -2 gives 5 bytes, and positions 0 to 4 are filled.
            val name = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                value = index + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each written byte is the running sum of seedValue * 2 + 113 plus all bytes read
                // so far. For example, seed 0 writes 113 first, and each later position adds the
                // next table byte, truncated to a byte.
                name[position] = value.toByte()
                index++
                if (position == last) {
                    // This String constructor with high byte 0 turns each byte into the char with
                    // code byte AND 0xff, so values above 127 do not become negative characters.
                    return java.lang.String(name, 0).toString()
                }
                val next = bytes[index]
                position++
                value += next
            }
        }
    }
}
