/*
 * Models the outcome of a user-profile request as a sealed hierarchy: Success holds nullable first
 * and last names, and Failure is a data-free singleton. Success gives the names back through
 * getters and supports value equality, hashing and a readable toString. The fixed text pieces of
 * that string are built at runtime by the companion's decode routine. Decode copies a slice of a
 * shared character table, maps each character through methods fetched by reflection, and can then
 * rotate, reverse and shift the slice. Most Success members also step the companion counters state
 * and sequenceNumber, which every instance shares and which mod 128 keeps in 0..127. Failure keeps
 * its own pair of counters, which it sets once when the object is first initialized.
 */
package com.velberen.android.identity.signin.networking.internal.accounts

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * The private constructor means only the nested Success and Failure can extend this class, so a
 * when over a result is exhaustive with just those two branches.
 */
sealed class UserProfileResult private constructor() {
    /**
     * Either name may be null, and nothing here checks or changes the values; they are stored
     * exactly as passed.
     */
    class Success(firstName: String?, lastName: String?) : UserProfileResult() {

        /**
         * Read by firstName, toString, hashCode and equals, so it is part of this value's
         * identity.
         */
        private val first: String? = firstName
        private val second: String? = lastName

        /**
         * Gets its result by reading second, stepping the shared counters along the way:
         * sequenceNumber becomes (state + 35) % 128, then state becomes (sequenceNumber + 47) %
         * 128. For example, state 1 gives sequenceNumber 36 and then state 83.
         */
        fun lastName(): String? {
            var i = 2 % 2
            val step = state + 35
            sequenceNumber = step % 128
            val current = sequenceNumber
            val parity = step % 2
            val value = second
            val next = current + 47
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns first after setting sequenceNumber to (state + 39) % 128; with state 1 that is
         * 40. Unlike lastName, it leaves state unchanged.
         */
        fun firstName(): String? {
            var i = 2 % 2
            val step = state + 39
            sequenceNumber = step % 128
            val parity = step % 2
            val value = first
            if (parity != 0) {
                val unreachable = 50 / 0
            }
            return value
        }

        /**
         * Builds prefix + first + separator + second + ')'. The prefix and separator come from
         * decode, so their text is not visible here. A null name goes through StringBuilder.append
         * and shows up as "null". For example, Success("Ann", null) becomes prefix + "Ann" +
         * separator + "null" + ")".
         */
        override fun toString(): String {
            var i = 2 % 2
            val prefixFlags = byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0)
            val prefixParams = intArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            decode(prefixFlags, false, prefixParams, prefixOut)
            // Interning makes repeated toString calls share one pooled instance of the decoded
            // prefix, not keep a new copy each time.
            val prefix = (prefixOut[0] as String).intern()
            // Each name is appended right after its label, so their order in the output follows
            // the constructor argument order.
            val builder = StringBuilder(prefix).append(first)
            val separatorFlags = byteArrayOf(1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1)
            val separatorParams = intArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            // The separator's flag array differs from the prefix's, and this call sets reverse to
            // true, so its decoded slice is reversed before any shift is applied.
            decode(separatorFlags, true, separatorParams, separatorOut)
            val e: String = builder.append((separatorOut[0] as String).intern()).append(second).append(')').toString()
            // The counter update happens after the string is complete, so it cannot change the
            // returned text.
            val step = state + 31
            sequenceNumber = step % 128
            val parity = step % 2
            return e
        }

        /**
         * Combines both fields as 31 * hash(first) + hash(second), with a null field counting as
         * 0. This matches equals, which compares the same two fields, so equal values give equal
         * hashes.
         */
        override fun hashCode(): Int {
            var i = 2 % 2
            val step = sequenceNumber + 105
            state = step % 128
            val parity = step % 2
            val firstValue = first
            var secondHash = 0
            // A null first contributes 0, so Success(null, null) hashes to 0.
            val firstHash = if (firstValue == null) 0 else firstValue.hashCode()
            val secondValue = second
            if (secondValue != null) {
                val branch = state + 95
                sequenceNumber = branch % 128
                if (branch % 2 != 0) {
                    secondValue.hashCode()
                    throw NullPointerException()
                }
                secondHash = secondValue.hashCode()
            }
            // For example, hashes 10 and 3 give 10 * 31 + 3 = 313. Large hashes overflow and wrap
            // around in Int arithmetic, which is acceptable for hashing.
            val result = firstHash * 31 + secondHash
            val tail = sequenceNumber + 11
            state = tail % 128
            val tailParity = tail % 2
            return result
        }

        /**
         * Checks in order: reference identity, then type, then first, then second. The cheap
         * identity check comes first so that comparing an instance with itself never reaches the
         * field comparisons.
         */
        override fun equals(other: Any?): Boolean {
            var i = 2 % 2
            if (this === other) {
                val step = sequenceNumber + 69
                state = step % 128
                val parity = step % 2
                return true
            }
            // Any other type, including the Failure singleton, is unequal to a Success, whatever
            // names it holds.
            if (other !is UserProfileResult.Success) {
                val step = sequenceNumber + 25
                state = step % 128
                val parity = step % 2
                return false
            }
            if (first != other.first) {
                val step = state + 103
                sequenceNumber = step % 128
                return step % 2 != 0
            }
            // Kotlin's != calls equals and is null-safe, so two null last names count as equal,
            // while a null compared with a non-null name does not.
            if (second != other.second) {
                return false
            }
            return true
        }

        /**
         * Shared by every Success instance: the character table and byte source used by decode and
         * lookupName, plus the counters that the member functions step.
         */
        companion object {
            /**
             * The byte source that lookupName subtracts from its running value, entry by entry.
             */
            private val lookupBytes: ByteArray? = byteArrayOf()
            /**
             * decode masks this with 7 to get the base it passes to lookupName, and derives the
             * count from that base minus one.
             */
            private const val keyMask = 153
            /**
             * These two counters are stepped only inside decode, each update taking the other
             * counter plus a constant, mod 128.
             */
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var sequenceNumber = 0
            private var state = 1
            /**
             * The source table that decode copies its slice from, after mapping each character
             * once per call.
             */
            private var encodedChars: CharArray? = charArrayOf()

            // Decodes a string from the shared character table; the result is stored in out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
                var i = 2 % 2
                val cursor = IconCompatParcelizer()
                // params must have at least four entries, in this order: offset, length, shift,
                // rotation. Fewer entries make these reads throw.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // When the table is present, every character in it is first replaced by the result
                // of a static method taking one int. The method is looked up by a key, and if that
                // lookup returns null it is resolved again with fuller arguments.
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val current = source[index]
                        val charValue = try {
                            val arguments = arrayOf<Any?>(current.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    40 - TextUtils.indexOf("", "", 0, 0),
                                    118 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (31112 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception the target throws in
                            // InvocationTargetException, so rethrowing the cause gives callers the
                            // original error.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                // Copies length characters starting at offset. arraycopy throws if offset + length
                // runs past the end of the table.
                System.arraycopy(source, offset, chars, 0, length)
                // With flags present, each position calls a two-int method chosen by its flag,
                // passing the current character and the previously decoded character. That makes
                // every output character depend on the one before it.
                if (flags != null) {
                    val decoded = CharArray(length)
                    // The cursor object's field serves as the loop index for this pass and for the
                    // reverse and shift passes that follow.
                    cursor.ArtificialStackFrames = 0
                    var previous = '\u0000'
                    while (cursor.ArtificialStackFrames < length) {
                        if (flags[cursor.ArtificialStackFrames].toInt() == 1) {
                            val branch = decodeCounterB + 79
                            decodeCounterA = branch % 128
                            if (branch % 2 != 0) {
                                val position = cursor.ArtificialStackFrames
                                val current = chars[cursor.ArtificialStackFrames]
                                val charValue = try {
                                    val arguments = arrayOfNulls<Any>(2)
                                    arguments[1] = previous.code
                                    arguments[0] = current.code
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                    if (method == null) {
                                        val count = View.MeasureSpec.makeMeasureSpec(0, 0) + 36
                                        val base = 531 - android.os.Process.getGidForName("")
                                        val marker = View.getDefaultSize(0, 0).toChar()
                                        val nameBase = (keyMask and 7).toByte()
                                        val nameCount = (nameBase - 1).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            count, base, marker, 1183427351, false,
                                            lookupName(nameBase.toInt(), nameCount.toShort(), nameCount.toInt()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (method as Method).invoke(null, *arguments) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = charValue
                                val unreachable = 90 / 0
                            } else {
                                val position = cursor.ArtificialStackFrames
                                val current = chars[cursor.ArtificialStackFrames]
                                val charValue = try {
                                    val arguments = arrayOfNulls<Any>(2)
                                    arguments[1] = previous.code
                                    arguments[0] = current.code
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                    if (method == null) {
                                        val count = 36 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                        val base = 532 - Color.green(0)
                                        val marker = Color.green(0).toChar()
                                        val nameBase = (keyMask and 7).toByte()
                                        val nameCount = (nameBase - 1).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            count, base, marker, 1183427351, false,
                                            lookupName(nameBase.toInt(), nameCount.toShort(), nameCount.toInt()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (method as Method).invoke(null, *arguments) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[position] = charValue
                            }
                        } else {
                            val position = cursor.ArtificialStackFrames
                            val current = chars[cursor.ArtificialStackFrames]
                            val charValue = try {
                                val arguments = arrayOfNulls<Any>(2)
                                arguments[1] = previous.code
                                arguments[0] = current.code
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val count = 24 - TextUtils.indexOf("", "", 0, 0)
                                    val base = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 345
                                    val marker = (ExpandableListView.getPackedPositionChild(0L) + 3706).toChar()
                                    val nameBase = 0.toByte()
                                    val nameCount = nameBase
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        count, base, marker, -602303692, false,
                                        lookupName(nameBase.toInt(), nameCount.toShort(), nameCount.toInt()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, *arguments) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        }
                        // The character just decoded becomes previous, which chains it into the
                        // next position's call.
                        previous = decoded[cursor.ArtificialStackFrames]
                        // Nothing else in this loop body changes the index, so the loop ends only
                        // if this reflective call, given the cursor twice, advances it.
                        try {
                            val arguments = arrayOf<Any?>(cursor, cursor)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                val count = AndroidCharacter.getMirror('0').code - 18
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    count,
                                    254 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 783396860, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val tail = decodeCounterA + 83
                    decodeCounterB = tail % 128
                    val tailParity = tail % 2
                    // From here on, the decoded characters replace the raw slice for the remaining
                    // steps.
                    chars = decoded
                }
                // Rotates left by rotation, which must not exceed length. For example, "abcde"
                // with rotation 2 copies "ab" to the end and "cde" to the front, giving "cdeab".
                if (rotation > 0) {
                    val step = decodeCounterA + 59
                    decodeCounterB = step % 128
                    val parity = step % 2
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Mirrors the array so that position i takes the character at length - 1 - i. For
                // example, "cdeab" becomes "baedc".
                if (reverse) {
                    val step = decodeCounterB + 41
                    decodeCounterA = step % 128
                    val reversed: CharArray
                    if (step % 2 != 0) {
                        reversed = CharArray(length)
                        cursor.ArtificialStackFrames = 1
                    } else {
                        reversed = CharArray(length)
                        cursor.ArtificialStackFrames = 0
                    }
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                        cursor.ArtificialStackFrames++
                    }
                    chars = reversed
                }
                // Subtracts params[2] from each character code. For example, 'e' (101) with shift
                // 3 becomes 'b' (98).
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0
                    while (cursor.ArtificialStackFrames < length) {
                        chars[cursor.ArtificialStackFrames] =
                            (chars[cursor.ArtificialStackFrames].code - params[2]).toChar()
                        cursor.ArtificialStackFrames++
                    }
                }
                // The result goes back through the one-element out array, which is why each caller
                // allocates arrayOfNulls(1) and reads index 0.
                out[0] = String(chars)
            }

            // Builds the reflective lookup name from lookupBytes.
            private fun lookupName(base: Int, count: Short, offset: Int): String {
                // The output holds count * 3 + 1 bytes. The first byte is base + 105, and each
                // later byte subtracts the next lookupBytes entry from a running value, reading
                // from index 4 - offset * 3.
                val size = count * 3
                val bytes = lookupBytes
                var value = base + 105
                var position = 4 - offset * 3
                val result = ByteArray(size + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    position++
                    value += -size
                } else {
                    index = 0
                }
                // With count 0 the loop writes a single byte and returns before reading
                // lookupBytes at all.
                while (true) {
                    result[index] = value.toByte()
                    if (index == size) {
                        // ISO-8859-1 maps each byte to exactly one char, so the string is as long
                        // as the byte array.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    val next = bytes!![position]
                    position++
                    value += -next
                }
            }
        }
    }

    /**
     * A singleton with no data, so all failures are the same instance and compare equal only by
     * identity.
     */
    object Failure : UserProfileResult() {
        private var sequence: Int = 0
        private var state: Int = 1

        /**
         * Runs once, when the object is first accessed, and stores its result in state.
         */
        init {
            val current = sequence
            val shared = current and 0x61
            // (a or 0x61) and not(a and 0x61) is a xor 0x61, and the remaining terms add 2 * (a
            // and 0x61), so next equals sequence + 0x61. With sequence 0 that is 97, which sets
            // state to 97 % 128 = 97.
            val next = ((current or 0x61) and shared.inv()) - (-(-(shared shl 1))).inv() - 1
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
