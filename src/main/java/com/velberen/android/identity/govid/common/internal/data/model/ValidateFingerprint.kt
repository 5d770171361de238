/*
 * Holds one InitiateFingerprint and one VerificationFingerprint and gives the pair value semantics
 * through equals, hashCode and a toString that frames the two values with text pieces rebuilt at
 * run time by decodeString. The companion keeps counters that the getters and overrides rewrite
 * modulo 128, plus the tables and keys decodeString reads, and it resolves helper methods through
 * ReflectionCache on first use. The nested Builder keeps one sub-builder per field. Each public
 * Builder call packs its arguments into an array and goes through dispatch, which picks a private
 * operation from the sum of its two key arguments. build asks both sub-builders to build before
 * wrapping their results.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import runtime.DecodeState
import runtime.ReflectionCache
import java.lang.reflect.Method

/**
 * Both fingerprints are fixed at construction, and they are the only instance data read by equals,
 * hashCode and toString.
 */
class ValidateFingerprint(
        val initiateFingerprint: InitiateFingerprint,
        val verificationFingerprint: VerificationFingerprint
) {
    /**
     * Returns verificationFingerprint unchanged and also writes counterA twice; only the second
     * write, (counterB + 1) % 128, survives.
     */
    val type: VerificationFingerprint
        get() {
            val base = counterB
            val next = base + 71
            counterA = next % 128
            val fingerprint = verificationFingerprint
            val following = base + 1
            counterA = following % 128
            return fingerprint
        }

    /**
     * Returns initiateFingerprint; counterA ends as (counterB + 35) % 128.
     */
    val configuration: InitiateFingerprint
        get() {
            val next = counterB + 35
            counterA = next % 128
            val parity = next % 2
            val fingerprint = initiateFingerprint
            if (parity != 0) {
                val crash = 93 / 0
            }
            return fingerprint
        }

    /**
     * Rebuilds two text pieces with decodeString, each into a one-slot array, and interns them.
     * The result is the first piece, initiateFingerprint, the second piece,
     * verificationFingerprint and a closing parenthesis, in that order. Each decodeString argument
     * is assembled from a platform query result combined with a fixed number.
     */
    override fun toString(): String {
        val length = PointF.length(0.0f, 0.0f)
        val key = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 39).toByte()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset = 505987534 + globalActionKeyTimeout.compareTo(0L)
        val shift = View.getDefaultSize(0, 0).toShort()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val charSeed = -939294725 - elapsedCpuTime.compareTo(0L)
        val count = -109 - TextUtils.getCapsMode("", 0, 0)
        val first = arrayOfNulls<Any>(1)
        decodeString(key, offset, shift, charSeed, count, first)
        // The cast holds because decodeString writes builder.toString() into out[0] on every path
        // that returns normally, and that string is empty when the decoded length is not positive.
        val prefix = (first[0] as String).intern()
        val builder = StringBuilder(prefix).append(initiateFingerprint)
        val secondKey = ((android.os.Process.myPid() shr 22) - 27).toByte()
        val secondOffset = TextUtils.indexOf("", "", 0) + 505987564
        val secondShift = (ViewConfiguration.getTapTimeout() shr 16).toShort()
        val secondCharSeed = -939294768 - KeyEvent.getDeadChar(0, 0)
        val secondCount = -109 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val second = arrayOfNulls<Any>(1)
        decodeString(secondKey, secondOffset, secondShift, secondCharSeed, secondCount, second)
        val text = builder.append((second[0] as String).intern()).append(verificationFingerprint).append(')').toString()
        val next = counterA + 81
        counterB = next % 128
        return text
    }

    /**
     * The result depends only on the two field hashes and the parity of counterA + 49. On the
     * branch taken when that sum is odd, it is the usual 31-multiplier combination: an initiate
     * hash of 2 and a verification hash of 5 give 5 + 2 * 31 = 67.
     */
    override fun hashCode(): Int {
        val next = counterA + 49
        counterB = next % 128
        val result: Int
        if (next % 2 == 0) {
            val hashCode = initiateFingerprint.hashCode()
            result = verificationFingerprint.hashCode() % (hashCode shl 92)
        } else {
            val hashCode = initiateFingerprint.hashCode()
            result = verificationFingerprint.hashCode() + hashCode * 31
        }
        val following = counterA + 97
        counterB = following % 128
        if (following % 2 == 0) {
            val crash = 32 / 0
        }
        return result
    }

    /**
     * Identical references match at once and other types never match. Otherwise both fields must
     * be equal. initiateFingerprint is compared first, so a mismatch there returns before
     * verificationFingerprint is looked at.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateFingerprint) return false
        if (initiateFingerprint != other.initiateFingerprint) return false
        if (verificationFingerprint != other.verificationFingerprint) {
            val next = counterB + 77
            counterA = next % 128
            return false
        }
        val next = counterA + 97
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    companion object {
        /**
         * 16-bit table that decodeString reads when byteData is not used; on that path it is
         * dereferenced with !!.
         */
        private var shortData: ShortArray? = null
        /**
         * Table that decodeName subtracts from its running value, one entry for each output char
         * after the first.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 75
        /**
         * Only decodeString touches these; each update stores a sum modulo 128, so both stay in
         * 0..127.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * Rewritten by the getters, toString, hashCode and equals, each time as a sum modulo 128.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * decodeString XORs each key with a 64-bit constant and truncates it to Int. offsetKey
         * shifts table indexes, lengthKey is added to lengths read from the tables and is also
         * passed to the length helper, and charKey goes to the first-character helper.
         */
        private var offsetKey = -366790410
        private var lengthKey = 200541867
        private var charKey = 1007191707
        /**
         * When non-null, decodeString reads lengths from this table and, depending on counter
         * parity, the per-character values as well.
         */
        private var byteData: ByteArray? = byteArrayOf()

        // Decodes an encoded string and stores it in out[0].
        private fun decodeString(xorKey: Byte, offset: Int, shift: Short, charSeed: Int, length: Int, out: Array<Any?>) {
            // state carries the read index, the previous and current chars and the loop count
            // across the helper call and the loop below, so the helper and this method must share
            // this one instance.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The first length comes from a reflected static (Int, Int) method given length and
            // lengthKey. Any failure inside it is rethrown as its cause, so callers see the
            // helper's own exception rather than the reflection wrapper.
            var decodedLength = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = length
                // A null from cached means the method is not resolved yet, so it is resolved from
                // the computed name arguments; the offset lookup below uses the same id and
                // parameter types.
                var method = ReflectionCache.cached(-1843677316)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 40
                    val nameOffset = -16775998 - Color.rgb(0, 0, 0)
                    val nameChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val nameStart: Byte = -1
                    val nameShift = (nameStart + 4).toByte()
                    method = ReflectionCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                            decodeName(nameStart.toInt(), nameShift.toShort(), (nameShift - 3).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val hasBytes: Int
            // A result of -1 means the real length must be read from a table. hasBytes records
            // that and later adds 1 to the starting index.
            if (decodedLength == -1) {
                hasBytes = 1
            } else {
                hasBytes = 0
            }
            if (hasBytes != 0) {
                var bytes = byteData
                if (bytes != null) {
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    // Each byte goes through a reflected one-argument helper into a fresh array of
                    // the same size; byteData itself is not modified.
                    for (position in 0 until size) {
                        val value = bytes[position]
                        transformed[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.cached(821933093)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val nameLength = 35 - elapsedRealtime.compareTo(0L)
                                val nameOffset = 1982 - TextUtils.lastIndexOf("", '0')
                                val nameChar = (8567 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                val nameStart: Byte = -1
                                val nameShift = (nameStart + 3).toByte()
                                method = ReflectionCache.resolve(nameLength, nameOffset, nameChar, -734731147, false,
                                        decodeName(nameStart.toInt(), nameShift.toShort(), (nameShift - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    val data = byteData
                    val offsetKeyValue = offsetKey
                    // The table position comes from the same (Int, Int) helper, this time given
                    // offset and offsetKey.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKeyValue
                        args[0] = offset
                        var method = ReflectionCache.cached(-1843677316)
                        if (method == null) {
                            val nameLength = 40 - android.os.Process.getGidForName("")
                            val nameOffset = 1218 - View.MeasureSpec.getSize(0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameChar = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                            val nameStart: Byte = -1
                            val nameShift = (nameStart + 4).toByte()
                            method = ReflectionCache.resolve(nameLength, nameOffset, nameChar, 1993533228, false,
                                    decodeName(nameStart.toInt(), nameShift.toShort(), (nameShift - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the un-XORed table byte plus the un-XORed lengthKey, cut back
                    // to a signed byte. It therefore lies in -128..127, and a negative sum skips
                    // decoding entirely.
                    decodedLength = ((data!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without byteData, the length comes from shortData at offset plus the
                    // un-XORed offsetKey, with the same key added and the sum narrowed to a signed
                    // 16-bit value.
                    decodedLength = ((shortData!![offset
                            + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so out[0] becomes an empty
            // string.
            if (decodedLength > 0) {
                val counter = decodeCounterB + 35
                decodeCounterA = counter % 128
                // Reading starts at the far end of the span, and the loop below moves the index
                // down by one per character. For offset 10, length 4 and hasBytes 0, the index is
                // 12 plus the un-XORed offsetKey.
                state.index = offset + decodedLength - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + hasBytes
                val charKeyValue = charKey
                // The first character comes from a reflected four-argument helper given state,
                // charSeed, charKey and the builder. Its return value is cast back to
                // StringBuilder, and the char it left in state.current is appended.
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKeyValue
                    args[1] = charSeed
                    args[0] = state
                    var method = ReflectionCache.cached(1530849184)
                    if (method == null) {
                        val nameLength = 21 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameOffset = globalActionKeyTimeout.compareTo(0L) + 2042
                        val nameChar = (android.os.Process.getGidForName("") + 12291).toChar()
                        val nameStart: Byte = -1
                        val nameShift = (nameStart + 1).toByte()
                        method = ReflectionCache.resolve(nameLength, nameOffset, nameChar, -1074284560, false,
                                decodeName(nameStart.toInt(), nameShift.toShort(), nameShift.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous must be set before the loop because every later char is built as an
                // offset from the one before it.
                state.previous = state.current
                var bytes = byteData
                if (bytes != null) {
                    val next = decodeCounterA + 87
                    decodeCounterB = next % 128
                    val size: Int
                    val transformed: ByteArray
                    var position: Int
                    if (next % 2 == 0) {
                        size = bytes.size
                        transformed = ByteArray(size)
                        position = 1
                    } else {
                        size = bytes.size
                        transformed = ByteArray(size)
                        position = 0
                    }
                    while (position < size) {
                        val step = decodeCounterB + 83
                        decodeCounterA = step % 128
                        if (step % 2 != 0) {
                            transformed[position] = (bytes[position] % 4065147637755807431L).toInt().toByte()
                            position = position shr 1
                            continue
                        }
                        transformed[position] = (bytes[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        position++
                    }
                    bytes = transformed
                }
                // The loop reads byteData only when it is non-null and decodeCounterA + 115 is
                // odd; otherwise it reads shortData.
                val useBytes: Int
                if (bytes != null) {
                    val next = decodeCounterA + 115
                    decodeCounterB = next % 128
                    if (next % 2 != 0) {
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the helper already produced the first character, so
                // the loop adds decodedLength - 1 more.
                state.count = 1
                while (state.count < decodedLength) {
                    if (useBytes != 0) {
                        val next = decodeCounterB + 25
                        decodeCounterA = next % 128
                        val value = (byteData!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each char is the previous char's code plus the un-XORed table value with
                        // shift added, narrowed, then XORed with xorKey. For a previous 'A' (65),
                        // a narrowed value of 3 and an xorKey of 0, the new char is 68, 'D'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written on every normal return, even when nothing was decoded.
            out[0] = builder.toString()
        }

        // Builds a reflection lookup name from the seed values, one char per byte.
        private fun decodeName(start: Int, shift: Short, count: Short): String {
            // The output has count * 2 + 1 bytes. The first is 111 - shift, and each further byte
            // is the previous one minus the next nameBytes entry.
            val last = count * 2
            val bytes = nameBytes
            // position is advanced before each read, so the first entry read is at start + 5.
            var position = start + 4
            var value = 111 - shift
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char with code 0..255, so the
                    // string has as many chars as the array has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes[position]
                index = next
            }
        }
    }

    /**
     * The setters, the getter and build all route through the companion dispatch with this builder
     * as the first array element.
     */
    class Builder {

        /**
         * Both sub-builders start as fresh instances, so build always has a sub-builder to read
         * even if no setter was called.
         */
        private var initiateBuilder: InitiateFingerprint.Builder = InitiateFingerprint.Builder()

        private var verificationBuilder: VerificationFingerprint.Builder = VerificationFingerprint.Builder()

        /**
         * The key pair sums to 2, which dispatch maps to writeVerificationBuilder.
         */
        fun verificationBuilder(verificationFingerprintBuilder: VerificationFingerprint.Builder) {
            dispatch(arrayOf(this, verificationFingerprintBuilder), 612789248, -612789246, System.identityHashCode(this))
        }

        /**
         * The key pair sums to 1, which dispatch maps to writeInitiateBuilder.
         */
        fun initiateBuilder(initiateFingerprintBuilder: InitiateFingerprint.Builder) {
            dispatch(arrayOf(this, initiateFingerprintBuilder), 1649365742, -1649365741, System.identityHashCode(this))
        }

        /**
         * The key pair sums to 0, which falls to the default branch, readVerificationBuilder; that
         * returns the stored sub-builder reference itself.
         */
        fun currentVerificationBuilder(): VerificationFingerprint.Builder =
                dispatch(arrayOf(this), 293205797, -293205797, System.identityHashCode(this)) as VerificationFingerprint.Builder

        /**
         * The key pair sums to 3, which selects buildFingerprint, so every call builds new
         * fingerprints from the current sub-builders.
         */
        fun build(): ValidateFingerprint =
                dispatch(arrayOf(this), 1345607896, -1345607893, System.identityHashCode(this)) as ValidateFingerprint

        companion object {
            /**
             * Each builder operation stores a sum modulo 128 into one of these.
             */
            private var builderCounterA = 1
            private var builderCounterB = 0

            private fun readVerificationBuilder(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val base = builderCounterA
                val low = base and 0x1f
                val high = (base xor 0x1f) or low
                // low or high equals base or 31, and low xor high equals base xor 31, so next is
                // base + 31; the same reasoning makes following base + 7.
                val next = ((low or high) shl 1) - (low xor high)
                builderCounterB = next % 128
                val result = builder.verificationBuilder
                val lowBits = base and 7
                val following = lowBits - ((base xor 7) or lowBits).inv() - 1
                builderCounterB = following % 128
                if (following % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            private fun writeVerificationBuilder(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = args[1] as VerificationFingerprint.Builder
                val base = builderCounterB
                // (base and 59) + (base or 59) is base + 59; the later following works out to
                // current + 23.
                val next = (base and 0x3b) + (base or 0x3b)
                builderCounterA = next % 128
                if (next % 2 == 0) {
                    builder.verificationBuilder = value
                    throw NullPointerException()
                }
                builder.verificationBuilder = value
                val current = builderCounterB
                val mixed = current xor 0x17
                val doubled = ((current and 0x17) or mixed) shl 1
                val negated = -mixed
                val following = (doubled xor negated) + ((doubled and negated) shl 1)
                builderCounterA = following % 128
                if (following % 2 == 0) {
                    val crash = 61 / 0
                }
                return null
            }

            private fun writeInitiateBuilder(args: Array<Any?>): Any? {
                val builder = args[0] as Builder
                val value = args[1] as InitiateFingerprint.Builder
                val base = builderCounterB
                val low = base and 0x4d
                val high = -(-((base xor 0x4d) or low))
                // high is base or 77, so next is (base and 77) + (base or 77), which is base + 77.
                val next = (low xor high) + ((high and low) shl 1)
                builderCounterA = next % 128
                if (next % 2 == 0) {
                    builder.initiateBuilder = value
                    val crash = 88 / 0
                } else {
                    builder.initiateBuilder = value
                }
                return null
            }

            /**
             * Builds the initiate part first and the verification part second, each through its
             * sub-builder's own dispatch with the sub-builder as the only argument, then wraps
             * both in a new ValidateFingerprint.
             */
            private fun buildFingerprint(args: Array<Any?>): Any? {
                val verificationArgs = arrayOfNulls<Any>(1)
                val initiateArgs = arrayOfNulls<Any>(1)
                val builder = args[0] as Builder
                val base = builderCounterA
                val next = (base and 0x67) + (base or 0x67)
                builderCounterB = next % 128
                initiateArgs[0] = builder.initiateBuilder
                // For both sub-builder dispatch calls the key pair sums to 2, and the last
                // argument is the sub-builder's identity hash.
                val initiate = InitiateFingerprint.Builder.dispatch(initiateArgs, -1394720556,
                        1394720558, System.identityHashCode(initiateArgs[0])) as InitiateFingerprint
                verificationArgs[0] = builder.verificationBuilder
                val verification = VerificationFingerprint.Builder.dispatch(verificationArgs,
                        -1219482332, 1219482334, System.identityHashCode(verificationArgs[0])) as VerificationFingerprint
                val fingerprint = ValidateFingerprint(initiate, verification)
                val current = builderCounterB
                // (current and 73) - inv(current or 73) - 1 equals (current and 73) + (current or
                // 73), so following is current + 73.
                val following = (current and 0x49) - (-(-(current or 0x49))).inv() - 1
                builderCounterA = following % 128
                if (following % 2 == 0) {
                    val crash = 23 / 0
                }
                return fingerprint
            }

            // Routes to the builder operation selected by the key values.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, salt: Int, hash: Int): Any? {
                val notKey = key.inv()
                val notHash = hash.inv()
                val notKeyOrSalt = (key or salt).inv()
                val notKeyOrNotSalt = notKey or salt.inv()
                // Checking all eight bit combinations of key, salt and hash shows this sum always
                // equals key + salt, so hash never changes the choice. For key 612789248 and salt
                // -612789246, the selector is 2.
                val selector = key * -716 + salt * 1435 + (salt or notKey) * -1434 +
                        (((notHash or salt).inv()) or notKeyOrSalt or ((notKeyOrNotSalt or hash).inv())) * 717 +
                        (notKeyOrSalt or ((notKeyOrNotSalt or notHash).inv()) or ((salt or hash).inv())) * 717
                // Any selector other than 1, 2 or 3 reads the verification sub-builder, so an
                // unmatched key pair returns a VerificationFingerprint.Builder instead of failing.
                return when (selector) {
                    1 -> writeInitiateBuilder(args)
                    2 -> writeVerificationBuilder(args)
                    3 -> buildFingerprint(args)
                    else -> readVerificationBuilder(args)
                }
            }
        }
    }
}
