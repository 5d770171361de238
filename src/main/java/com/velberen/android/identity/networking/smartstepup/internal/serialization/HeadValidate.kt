/*
 * Holds a challenge type and two strings as an immutable value, with accessors, equality, hashing
 * and a labelled text form. Most members also step the companion counters stateA and stateB modulo
 * 128, and these counters are shared by every instance. toString builds three labels by calling
 * decodeChars, which resolves its helper methods reflectively and uses decodeName to build their
 * lookup descriptors. equals goes through dispatchEquals to compareArgs, which compares the type
 * by reference and the two strings by value.
 */
package com.velberen.android.identity.networking.smartstepup.internal.serialization

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.StringHasher
import java.lang.reflect.Method
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * All three constructor values are read-only, and equality and hashing each depend on all three.
 */
class HeadValidate(private val challengeType: ChallengeType, private val first: String, private val second: String) {
    fun getFirst(): String {
        val previous = stateB
        val step = previous + 67
        stateA = step % 128
        val value = first
        val check = previous + 103
        stateA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getSecond(): String {
        // stateB becomes (stateA + 99) % 128; for example, stateA 0 gives stateB 99.
        val step = stateA + 99
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return second
    }

    fun getChallengeType(): ChallengeType {
        // The two counters are stepped in sequence: stateA 0 gives stateB 13, and then stateA
        // becomes 14.
        val step = stateA + 13
        stateB = step % 128
        val value = challengeType
        val next = stateB + 1
        stateA = next % 128
        return value
    }

    override fun hashCode(): Int {
        val step = stateA + 33
        stateB = step % 128
        // Multiplying the type's hash by 31 spreads it before it is mixed with first.
        val typeHash = challengeType.hashCode() * 31
        // dispatch receives first and the scaled type hash packed in an array, with the same
        // scaled hash as its last argument, and its result is cast to Int.
        val combined = StringHasher.dispatch(arrayOf<Any?>(first, typeHash), 783887867, -783887867, typeHash) as Int
        // Adding second's hash makes the result depend on the same three fields that compareArgs
        // compares.
        val result = second.hashCode() + combined
        val next = stateA + 1
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // this and other are packed into an array, and the Any result of dispatchEquals is cast
        // back to Boolean.
        return dispatchEquals(arrayOf<Any?>(this, other), -799269194, 799269194, System.identityHashCode(this)) as Boolean
    }

    override fun toString(): String {
        // Each label is built the same way: compute a length and a byte key, pass an empty input
        // array and a one-slot output array to decodeChars, then read slot 0 as a String and
        // intern it.
        val prefixLength = 34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val prefixKey = (108 - TextUtils.indexOf("", "", 0, 0)).toByte()
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(prefixLength, prefixKey, prefixChars, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The output order is prefix, challengeType, first label, first, second label, second and
        // a closing ')'.
        val builder = StringBuilder(prefix).append(challengeType)
        val firstLabelLength = 18 - (ViewConfiguration.getEdgeSlop() shr 16)
        val pointLength = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign expression yields 0 and the key is 98.
        val firstLabelKey = (98 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toByte()
        val firstLabelChars = charArrayOf()
        val firstLabelOut = arrayOfNulls<Any>(1)
        decodeChars(firstLabelLength, firstLabelKey, firstLabelChars, firstLabelOut)
        val withFirst = builder.append((firstLabelOut[0] as String).intern()).append(first)
        val secondLabelLength = TextUtils.getCapsMode("", 0, 0) + 12
        // Color.red(0) is 0, so this key is 120.
        val secondLabelKey = (120 - Color.red(0)).toByte()
        val secondLabelChars = charArrayOf()
        val secondLabelOut = arrayOfNulls<Any>(1)
        decodeChars(secondLabelLength, secondLabelKey, secondLabelChars, secondLabelOut)
        val result = withFirst.append((secondLabelOut[0] as String).intern()).append(second).append(')').toString()
        val next = stateA + 95
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * decodeName reads this table as a series of byte deltas added to a running value.
         */
        private val encodedData: ByteArray = byteArrayOf()

        private val offsetKey: Int = 150

        /**
         * decodeCounterA and decodeCounterB are written only inside decodeChars.
         */
        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        /**
         * Both counters start in 0..127, and every update adds a positive step and takes % 128, so
         * they stay in 0..127. Because they live in the companion, calls on any instance change
         * them.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * decodeChars copies this table through a reflectively resolved mapper and then indexes
         * the copy as multiplier * cv + offset.
         */
        private val decodeTable: CharArray = charArrayOf()

        /**
         * The mask is passed through the same mapper, and the mapped value cv serves as the width
         * and modulus in the pair index arithmetic.
         */
        private val mask: Char = '\ucfcc'

        @JvmStatic
        fun dispatchEquals(args: Array<Any?>, key1: Int, key2: Int, key3: Int): Any {
            return compareArgs(args)
        }

        private fun compareArgs(args: Array<Any?>): Any {
            // args[0] must be a HeadValidate, or this cast throws a ClassCastException.
            val self = args[0] as HeadValidate
            val other = args[1]
            // Same instance: returns true before any field is compared.
            if (self === other) {
                val step = stateB + 97
                stateA = step % 128
                return true
            }
            // This check also returns false for a null other.
            if (other !is HeadValidate) {
                return false
            }
            // challengeType is compared by reference, not with equals.
            if (self.challengeType !== other.challengeType) {
                return false
            }
            // Kotlin's != on String compares content.
            if (self.first != other.first) {
                val step = stateB + 73
                stateA = step % 128
                return false
            }
            if (self.second != other.second) {
                return false
            }
            val step = stateB + 49
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }

        // Decodes an encoded char sequence of the given length into out[0], using reflectively resolved helpers.
        private fun decodeChars(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
            // A new state object is created for each call. Its fields hold the current pair index
            // and the row and column values that the reflected helpers receive and set.
            val state = ICustomTabsService()
            var table = decodeTable
            decodeCounterA = (decodeCounterB + 17) % 128
            val tableSize = table.size
            val decodedTable = CharArray(tableSize)
            var tableIndex = 0
            while (tableIndex < tableSize) {
                decodeCounterA = (decodeCounterB + 47) % 128
                val tableChar = table[tableIndex]
                val mapped: Char = try {
                    val callArgs = arrayOf<Any?>(tableChar.code)
                    // The method is looked up by id first. When that returns null, the second
                    // overload receives name parameters, the same id, a descriptor from decodeName
                    // and a single int parameter type. The result is then invoked statically, with
                    // a null receiver.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val nameLength = 41 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val nameOffset = 1218 - Color.argb(0, 0, 0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val nameKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        val nameCount: Byte = 0
                        val nameSeed: Byte = nameCount
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                            decodeName(nameCount, nameSeed, nameSeed.toInt()), arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap the callee's exceptions, so the cause is rethrown to
                    // surface the original exception, or the throwable itself when it has no
                    // cause.
                    throw e.cause ?: e
                }
                decodedTable[tableIndex] = mapped
                tableIndex++
                decodeCounterB = (decodeCounterA + 71) % 128
            }
            decodeCounterA = (decodeCounterB + 103) % 128
            // From here on, table refers to the mapped copy, and decodeTable itself is left
            // unchanged.
            table = decodedTable

            val maskValue: Char = try {
                val callArgs = arrayOf<Any?>(mask.code)
                // The mask goes through the same int-to-Char mapper, resolved by the same id.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val nameLength = 41 - Color.alpha(0)
                    val nameOffset = KeyEvent.keyCodeFromString("") + 1218
                    val nameKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
                    val nameCount: Byte = 0
                    val nameSeed: Byte = nameCount
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                        decodeName(nameCount, nameSeed, nameSeed.toInt()), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairLength: Int
            // With an odd length, the last char is decoded alone by subtracting the key. For
            // example, length 5 gives pairLength 4 and result[4] = input[4] - key, and the loop
            // handles indices 0 to 3 in pairs.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // When pairLength is 0, the pair loop is skipped entirely.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0
                // ICustomTabsCallbackStub holds the start index of the current pair and advances
                // by 2.
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // When both chars of a pair are equal, the parity of decodeCounterB + 63
                    // chooses one of two branches.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        val step = decodeCounterB + 63
                        decodeCounterA = step % 128
                        if (step % 2 != 0) {
                            result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code ushr key.toInt()).toChar()
                            result[state.ICustomTabsCallbackStub shr 1] = (state.ICustomTabsCallback.code ushr key.toInt()).toChar()
                        } else {
                            // The key is subtracted from each char; for example, code 200 with key
                            // 108 gives 92.
                            result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                            result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                        }
                    } else {
                        val cv = maskValue.code
                        val position: Int = try {
                            // The helper receives state and cv interleaved, and its Int result is
                            // compared with state.ICustomTabsService.
                            val callArgs = arrayOf<Any?>(state, state, cv, state, state, cv, state, state, cv, state, state, cv, state)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val nameLength = 22 - TextUtils.indexOf("", '0', 0, 0)
                                val nameOffset = 1925 - android.os.Process.getGidForName("")
                                val nameKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 4345).toChar()
                                val nameCount: Byte = 0
                                val nameSeed = (nameCount + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                    decodeName(nameCount, nameSeed, (nameSeed - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *callArgs) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first index comes from a second reflected helper, and
                        // the second index is ArtificialStackFrames * cv + ICustomTabsService.
                        if (position == state.ICustomTabsService) {
                            decodeCounterA = (decodeCounterB + 39) % 128
                            val firstIndex: Int = try {
                                val callArgs = arrayOf<Any?>(state, state, cv, cv, state, state, cv, cv, state, cv, state)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val nameLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 68
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val nameOffset = 1150 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val nameKey = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 41096).toChar()
                                    val nameSeed = encodedData.size.toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                        decodeName(0, nameSeed, (nameSeed - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *callArgs) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * cv + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + cv - 1) % cv
                            state.ICustomTabsService = (state.ICustomTabsService + cv - 1) % cv
                            // Each index is a multiplier times cv plus an offset; for example,
                            // state.a 2 with cv 5 and offset 4 gives index 14.
                            val firstIndex = state.a * cv + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * cv + state.ICustomTabsService
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two offsets are swapped between the chars: the first
                            // char uses ICustomTabsService and the second uses
                            // ICustomTabsCallbackStubProxy.
                            val firstIndex = state.a * cv + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * cv + state.ICustomTabsCallbackStubProxy
                            result[state.ICustomTabsCallbackStub] = table[firstIndex]
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                        }
                    }
                    // Moves on to the next pair; decodeCounterA is then stepped again.
                    state.ICustomTabsCallbackStub += 2
                    decodeCounterA = (decodeCounterB + 63) % 128
                }
            }
            // Every char, including an odd trailing one, is XORed with 0x359a.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The decoded String is stored in out[0], where the caller casts it and interns it.
            out[0] = String(result)
        }

        // Builds a lookup name from the encoded byte table.
        private fun decodeName(count: Byte, seed: Byte, offset: Int): String {
            // The output has count * 3 + 1 bytes; for example, count 2 gives 7 bytes.
            val size = count * 3 + 1
            // Reading starts at offset * 2 + 4 in the table; for example, offset 1 starts at index
            // 6.
            var dataIndex = offset * 2 + 4
            val data = encodedData
            // The first byte is seed * 2 + 113, and each later byte adds the next table byte to
            // this running Int. toByte keeps only the low 8 bits, so the Int can grow past byte
            // range without changing the output.
            var value = seed * 2 + 113
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // ISO_8859_1 maps each byte to one char with the same code from 0 to 255, so
                    // the string's length equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data[dataIndex]
                dataIndex++
            }
        }
    }
}
