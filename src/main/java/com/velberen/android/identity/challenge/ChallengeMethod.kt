/*
 * Defines the sealed set of identity challenge methods. Each method carries a mutable name, a
 * fixed enabled flag and a phone flag, and the companion builds lazy lists of methods from them.
 * OtpSmsStable, OtpEmailUnstable, TrustedSelfie and SilentMobileAuth get their names at
 * construction from decoders in this file. The other objects and both classes take literal or
 * caller-supplied names. Each decoder works on keys, tables and counters held at file level or in
 * its own object, and TrustedSelfie and SilentMobileAuth must fill theirs with initTables before
 * decode runs. Helper methods are fetched by reflection from a cache keyed by integer ids and
 * called with Method.invoke, and the first read of the companion's instance list constructs every
 * listed object and so runs each decoder.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.DecodeIndex
import guard.MethodRegistry
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.LazyThreadSafetyMode
import runtime.DecodeCursor
import runtime.DecodeState
import runtime.MethodCache


/**
 * Base Challenge Method class
 *
 * @param enabled flag whether enabled or not
 */
sealed class ChallengeMethod(
    @JvmField var methodName: String,
    private val enabled: Boolean = true,
    val isPhoneAllowed: Boolean = false
) {

    /**
     * The value is fixed at construction and has no setter. Every object passes no value and so is
     * enabled; of the shown types, only Contactless can be built disabled.
     */
    val isEnabled: Boolean get() = enabled

    /**
     * Starts as a copy of methodName. Both are vars, so assigning one later does not change the
     * other.
     */
    lateinit var displayName: String

    init {
        displayName = methodName
    }

    /**
     * Uses the runtime class name, not methodName, so every Virtual prints the same text whatever
     * its label, and decoded names never appear here.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    /**
     * The name is computed by decodeSmsStableName when this object is first initialized, so a
     * failing decoder surfaces as an initialization error of this object.
     */
    object OtpSmsStable : ChallengeMethod(
        decodeSmsStableName()
    ) {
        init {
            // With smsInitCounterB still at its starting 1, check is 12 and smsInitCounterA
            // becomes 12; the value is not used otherwise in this object.
            val check = smsInitCounterB + 11
            smsInitCounterA = check % 128
        }
    }

    object OtpEmailUnstable : ChallengeMethod(
        decodeEmailUnstableName()
    ) {
        init {
            // emailInitCounterA starts at 0, so check is 27, which is odd, and the throw below is
            // not reached on first initialization.
            val check = emailInitCounterA + 27
            emailInitCounterB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    // The name is produced by the decoder below before the instance is built.
    object TrustedSelfie : ChallengeMethod(trustedSelfieName()) {
        /**
         * seedKey, offsetKey, lengthKey and byteTable are filled by initTables and read by decode;
         * shortTable is read only on the branches taken when byteTable is null.
         */
        private var seedKey = 0
        private var offsetKey = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var lengthKey = 0
        private val keyBytes = byteArrayOf()
        private val keySeed = 184
        /**
         * Parity counters that decode rewrites modulo 128, so they stay in 0..127.
         */
        private var loopCounter = 0
        private var loopStep = 1
        private var initCounter = 0
        private var initState = 1

        init {
            // initState starts at 1, so step is 100, which is even, and the throw is not reached
            // on first initialization.
            val step = initState + 99
            initCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes one string into out[0]. A character count comes from lengthSeed and lengthKey,
         * and a read position comes from start and offsetKey. The first character comes from a
         * reflected call given builderSeed and seedKey, and each later character is the previous
         * one plus a delta read backwards from the table, adjusted by shift and mask.
         */
        @JvmStatic
        internal fun decode(mask: Byte, start: Int, shift: Short, builderSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val padding = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val rawLength = lengthKey
            // The two-int helper is looked up once under its id and cached, so the lookup
            // arguments are only built on a cache miss.
            var count: Int = try {
                var method = MethodCache.getCached(-1843677316)
                if (method == null) {
                    method = MethodCache.getMethodObject(
                        41 - TextUtils.indexOf("", ""),
                        KeyEvent.getDeadChar(0, 0) + 1218,
                        (java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1).toChar(),
                        1993533228,
                        false,
                        keyBytes[1].let { methodName(3, it.toInt(), it.toInt()) },
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, rawLength) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // rethrowing the cause lets callers see the target's own exception, and e itself
                // is rethrown when there is no cause.
                throw e.cause ?: e
            }
            // A result of -1 means the length is read from the tables.
            val lengthFromTable = if (count == -1) 1 else 0
            // Only when the first call returned -1 is the count replaced by one read from the
            // tables.
            if (lengthFromTable != 0) {
                val step = loopCounter + 119
                loopStep = step % 128
                val parity = step % 2
                // Each byte is mapped through a one-int reflected helper into a local copy; the
                // byteTable field is left as it was.
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val mapped = ByteArray(length)
                    for (i in 0 until length) {
                        val value = table[i]
                        mapped[i] = try {
                            var method = MethodCache.getCached(821933093)
                            if (method == null) {
                                method = MethodCache.getMethodObject(
                                    View.resolveSizeAndState(0, 0, 0) + 34,
                                    java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 1982,
                                    (8566 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    -734731147,
                                    false,
                                    keyBytes[1].let { methodName(2, it.toInt(), it.toInt()) },
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // After initTables byteTable is non-null, so this byte branch is the one normally
                // taken.
                if (table != null) {
                    val source = byteTable
                    val offset = offsetKey
                    // The read position comes from the same cached helper as the count above, this
                    // time applied to start and offsetKey.
                    val position: Int = try {
                        var method = MethodCache.getCached(-1843677316)
                        if (method == null) {
                            method = MethodCache.getMethodObject(
                                40 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.getCapsMode("", 0, 0) + 1218,
                                (android.os.Process.myPid() shr 22).toChar(),
                                1993533228,
                                false,
                                keyBytes[1].let { methodName(3, it.toInt(), it.toInt()) },
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, start, offset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is XORed with the 64-bit constant and cut to a byte, then
                    // the lengthKey term is added and the sum is cut to a byte again. For example,
                    // terms of 100 and 50 sum to 150, which toByte turns into -106, so count is
                    // not positive and no characters are built.
                    count = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // This is the same derivation as the byte branch, but it reads shortTable and
                    // cuts to a short, giving a range of -32768..32767 instead of -128..127.
                    count = ((shortTable!![start + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // When count is zero or negative, nothing is appended and the builder is stored as it
            // is.
            if (count > 0) {
                // The reads walk downward from this position. For example, start 10, count 5 and
                // an offset term of 0 give base 13, and when the count came from the table the
                // adjustment below makes it 14.
                val base = start + count - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                val adjustment: Int
                // The adjustment is 1 only when the count was read from the table and 0 when the
                // first helper supplied it.
                if ((lengthFromTable xor 1) != 0) {
                    adjustment = 0
                } else {
                    val step = loopCounter + 1
                    loopStep = step % 128
                    val parity = step % 2
                    adjustment = 1
                }
                state.position = base + adjustment
                val seedValue = seedKey
                // The four-argument helper is given the state, builderSeed, seedKey and the
                // builder. The code then appends state.current to the StringBuilder that the call
                // returns.
                val appended = try {
                    var method = MethodCache.getCached(1530849184)
                    if (method == null) {
                        method = MethodCache.getMethodObject(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 21,
                            KeyEvent.normalizeMetaState(0) + 2043,
                            (12290 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -1074284560,
                            false,
                            keyBytes[1].let { methodName(it, it.toInt(), it.toInt()) },
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, builderSeed, seedValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // This character seeds the delta chain that the loop below continues.
                state.previous = state.current
                // The mapped copy stays local; below, it only decides useBytes, and the loop reads
                // the byteTable field directly.
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val mapped = ByteArray(length)
                    var i = 0
                    while (i < length) {
                        val step = loopCounter + 77
                        loopStep = step % 128
                        if (step % 2 == 0) {
                            mapped[i] = (table[i] / 4065147637755807431L).toInt().toByte()
                            continue
                        }
                        mapped[i] = (table[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        i++
                    }
                    table = mapped
                }
                // Selects whether the loop reads byteTable or shortTable.
                val useBytes = if (table != null) 1 else 0
                // Starts at 1 because the first character is already appended. For example, count
                // 4 runs indices 1, 2 and 3, which gives four characters in total.
                state.index = 1
                while (state.index < count) {
                    val step = loopStep + 73
                    loopCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        // The position is post-decremented, so the table is read from the end
                        // toward the start. The delta is the stored byte XOR the constant plus
                        // shift, cut to a byte, then XOR mask. For example, previous 'A' (65) and
                        // a delta of 2 give 'C' (67).
                        val value = (byteTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // This is the short-table form of the step above; the delta is cut to a
                        // short instead of a byte before the mask is applied.
                        val value = (shortTable!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            // Callers pass a one-slot array and read the string back from slot 0.
            out[0] = builder.toString()
        }

        /**
         * Must run before decode, which reads every value set here. It leaves byteTable non-null,
         * so decode takes its byte branches; shortTable and the loop counters are not touched.
         */
        @JvmStatic
        internal fun initTables() {
            offsetKey = -1746254872
            lengthKey = 200541875
            seedKey = -1234484502
            byteTable = byteArrayOf()
        }

        @JvmStatic
        private fun methodName(start: Byte, count: Int, seed: Int): String {
            val bytes = keyBytes
            var value = 111 - start
            val size = count * 4 + 1
            var index = 3 - seed * 4
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                position = 0
                value = index + -size
            } else {
                position = 0
            }
            // The loop stops once next reaches size, so count must be 0 or more for size to be at
            // least 1.
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = bytes[index]
                position = next
                value += -current
            }
        }
    }

    // The name is produced by the decoder below before the instance is built.
    object SilentMobileAuth : ChallengeMethod(silentMobileAuthName()) {
        /**
         * These flags choose which index array decode reads. The byte array wins when both flags
         * are set, and the int array is used only when both are false.
         */
        private var useCharIndices = false
        private var alphabet: CharArray? = null
        private var useByteIndices = false
        private var key = 0
        private val keyBytes = byteArrayOf()
        private val keySeed = 75
        private var loopCounter = 0
        private var loopStep = 1
        private var initCounter = 0
        private var initState = 1

        init {
            // initCounter starts at 0, so step is 81, which is odd, and the throw is not reached
            // on first initialization.
            val step = initCounter + 81
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes one string into out[0]. The alphabet is mapped through a reflected char helper,
         * and keyValue is derived from key. Each output character is the mapped alphabet entry at
         * an index taken from the chosen index array, read from its end, minus keyValue.
         */
        @JvmStatic
        internal fun decode(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?, out: Array<Any?>) {
            val padding = 2 % 2
            val cursor = DecodeCursor()
            var chars = alphabet
            // The mapped alphabet is a local copy and the field is unchanged, so every call maps
            // it again.
            if (chars != null) {
                val length = chars.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = chars[i]
                    mapped[i] = try {
                        var method = MethodCache.getCached(-266190856)
                        if (method == null) {
                            method = MethodCache.getMethodObject(
                                android.os.Process.getGidForName("") + 27,
                                2200 - (KeyEvent.getMaxKeyCode() shr 16),
                                (Color.red(0) + 55234).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mapped
            }
            val rawKey = key
            // The one-int helper is cached under its id; this form picks either the cached method
            // or a fresh lookup within a single expression.
            val keyValue: Int = try {
                val method = MethodCache.getCached(1596886212)
                ((if (method == null) MethodCache.getMethodObject(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 40,
                    118 - Color.blue(0),
                    (TextUtils.lastIndexOf("", '0') + 31113).toChar(),
                    -1142432620,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                ) else method) as Method).invoke(null, rawKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initTables sets both flags, so this byte path is taken and the int and char arrays
            // are not read; silentMobileAuthName passes null for those two.
            if (useByteIndices) {
                cursor.length = byteIndices!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val step = loopStep + 13
                    loopCounter = step % 128
                    val parity = step % 2
                    // The index array is read in reverse and offset is added here, while the int
                    // and char paths subtract it. For example, with length 3, result[0] uses
                    // byteIndices[2].
                    result[cursor.index] =
                        (chars!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // cursor.index is not advanced locally on this path; the loop relies on the
                    // reflected call, which receives the cursor, to move it forward.
                    try {
                        var method = MethodCache.getCached(-48914213)
                        if (method == null) {
                            method = MethodCache.getMethodObject(
                                34 - Color.blue(0),
                                1984 - java.lang.Long.signum(SystemClock.elapsedRealtime()),
                                (java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 8566).toChar(),
                                433909899,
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
                out[0] = String(result)
                return
            }
            // This path runs only when both flags are false. It advances cursor.index itself and
            // subtracts offset instead of adding it.
            if (!useCharIndices) {
                cursor.length = intIndices!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (chars!![intIndices[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                    cursor.index++
                }
                out[0] = String(result)
                return
            }
            // This char path is reached only when useCharIndices is set and useByteIndices is not.
            cursor.length = charIndices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                if (cursor.index >= cursor.length) {
                    val decoded = String(result)
                    val step = loopStep + 51
                    loopCounter = step % 128
                    if (step % 2 != 0) {
                        val trap = 38 / 0
                        out[0] = decoded
                        return
                    }
                    out[0] = decoded
                    return
                }
                // The char's code serves as the index, less offset, and the reversal matches the
                // other paths.
                result[cursor.index] =
                    (chars!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                // As on the byte path, the loop relies on this reflected call to advance
                // cursor.index.
                try {
                    var method = MethodCache.getCached(-48914213)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodCache.getMethodObject(
                            35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            1982 - TextUtils.indexOf("", '0', 0),
                            (8567 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            433909899,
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
        }

        @JvmStatic
        internal fun initTables() {
            alphabet = charArrayOf()
            key = 1089839220
            useCharIndices = true
            useByteIndices = true
        }

        @JvmStatic
        private fun methodName(start: Short, count: Byte, seed: Int): String {
            var index = 3 - start * 4
            val bytes = keyBytes
            val last = count * 2
            var value = 104 - seed * 2
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -bytes[index] + value
            }
        }
    }

    /**
     * These objects use literal names equal to their class names, so for them methodName,
     * displayName and toString give the same text.
     */
    object Bypass : ChallengeMethod("Bypass")

    object OtpSmsUnstable : ChallengeMethod("OtpSmsUnstable")

    object OnDemandSmsManual : ChallengeMethod("OnDemandSmsManual")

    object GovernmentId : ChallengeMethod("GovernmentId")

    object OtpEmailStable : ChallengeMethod("OtpEmailStable")

    object Permit : ChallengeMethod("Permit")

    /** A contactless card tap; [label] names the card for the selection screen. */
    class Contactless(val label: String? = null, enabled: Boolean = true) : ChallengeMethod("Contactless", enabled)

    /** A method the client app handles itself; selecting it ends the challenge with its [label]. */
    class Virtual(val type: String, val code2: String, val code3: String, val label: String) : ChallengeMethod(label)

    /**
     * All lists are built on first read; reading any of them that touches instance initializes
     * every listed object and runs the name decoders.
     */
    companion object {
        /** The methods of [instance] that are enabled. */
        val enabledMethods: List<ChallengeMethod> by lazy {
            // Keeps the order of instance. Every entry there is built with enabled true, so this
            // currently holds all eleven.
            instance.filter { it.enabled }
        }

        /** The one time passcode methods. */
        val otpMethods: List<ChallengeMethod> by lazy {
            // Holds five entries, all objects, so the list refers to the same instances that
            // appear in instance.
            listOf(OtpSmsStable, OtpSmsUnstable, OtpEmailStable, OtpEmailUnstable, OnDemandSmsManual)
        }

        /**
         * In PUBLICATION mode the initializer can run more than once under concurrent first
         * access, but only the first result is kept, so a losing thread's Contactless is
         * discarded.
         */
        val instance: List<ChallengeMethod> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            listOf(Bypass, SilentMobileAuth, OtpSmsStable, OtpSmsUnstable, OnDemandSmsManual, GovernmentId, TrustedSelfie, Contactless(), OtpEmailStable, Permit, OtpEmailUnstable)
        }

        private var branchCounter = 1

        /**
         * allMethods is defaultMethods followed by the empty pendingMethods, so it holds
         * TrustedSelfie then SilentMobileAuth.
         */
        private val defaultMethods by lazy { listOf(TrustedSelfie, SilentMobileAuth) }
        private val pendingMethods by lazy { emptyList<ChallengeMethod>() }
        private val allMethods by lazy(LazyThreadSafetyMode.PUBLICATION) { defaultMethods + pendingMethods }
    
    }
}

/**
 * emailCharA and emailCharB are XORed with the 64-bit constant and cut to a char for the shift
 * term of each round; emailCharC and emailCharD go to the reflected helper unchanged.
 */
private var emailCharA: Char = '\uf299'
private var emailCharB: Char = '\u8a4f'
private var emailCharC: Char = '\ude9d'
private var emailCharD: Char = '\ube04'

private val emailEncoded = byteArrayOf()

/**
 * Rewritten modulo 128 on each pass and round; no value here reaches the decoded text.
 */
private var emailCounterA = 0
private var emailCounterB = 1

/**
 * Read and written only by OtpEmailUnstable's initializer.
 */
private var emailInitCounterA = 0
private var emailInitCounterB = 1

private fun decodeEmailUnstableName(): String {
    // The sign of the minimum volume adds -1, 0 or 1 to 30, giving the number of decoded
    // characters kept.
    val minVolume = AudioTrack.getMinVolume()
    val id = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30
    val chars: CharArray = "".toCharArray()
    val result = arrayOfNulls<Any>(1)
    decodeEmailUnstableChars(id, chars, result)
    // The result is interned, so equal names share one String instance.
    return (result[0] as String).intern()
}

/**
 * Decodes the input two characters at a time. Each pair goes through sixteen rounds that
 * alternately replace the second and the first character using a reflected four-int helper, and
 * the pair is written back at the same positions.
 */
private fun decodeEmailUnstableChars(id: Int, encoded: CharArray, result: Array<Any?>) {
    val position = DecodeIndex()
    val decoded = CharArray(encoded.size)
    position.value = 0
    val chars = CharArray(2)

    // Each pass reads two characters, so the input must have even length or the second read goes
    // out of bounds.
    while (position.value < encoded.size) {

        chars[0] = encoded[position.value]
        chars[1] = encoded[position.value + 1]
        emailCounterB = (emailCounterA + 47) % 128
        // Each pair restarts the round value at 58224, which falls by 40503 per round to 17721
        // after the first and -589824 after the sixteenth.
        var round = 58224

        // Sixteen mixing rounds per character pair.
        for (step in 0..15) {
            emailCounterA = (emailCounterB + 63) % 128
            val high = chars[1]
            val low = chars[0]
            // This uses Int arithmetic, so the sum and the shifted term can exceed a char's range
            // before the helper narrows its result to Char.
            val mixed = (low.code + round) xor
                    ((low.code shl 4) + (emailCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shifted = low.code ushr 5
            val key = emailCharC
            // The helper is given the other half, the two mixed terms and the emailCharC key, and
            // its Char result becomes the new second character.
            val cryp = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 34
                    val second = 695 - Color.red(0)
                    val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10528).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeEmailUnstableString(b.toInt(), b1, b1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixed, shifted, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new second character must be stored before the next half-round reads it as cryp.
            chars[1] = cryp
            val other = chars[0]
            // This half-round mirrors the first: it mixes the new second character with emailCharB
            // and emailCharD to produce the new first character.
            val mixedNext = (cryp.code + round) xor
                    ((cryp.code shl 4) + (emailCharB.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedNext = cryp.code ushr 5
            val keyNext = emailCharD
            val crypNext = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = KeyEvent.keyCodeFromString("") + 35
                    val length = PointF.length(0.0f, 0.0f)
                    val second = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 695
                    val third = (10528 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeEmailUnstableString(b.toInt(), b1, b1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, other.code, mixedNext, shiftedNext, keyNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[0] = crypNext
            round -= 40503
        }

        // Both halves are stored at the positions they came from, so the output is the same length
        // as the input.
        decoded[position.value] = chars[0]
        decoded[position.value + 1] = chars[1]
        // position.value is changed only through this reflected call, so the outer loop relies on
        // it to advance past the pair.
        try {
            var method = MethodRegistry.find(180711233)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 25
                val second = 1808 - TextUtils.indexOf("", '0', 0)
                val third = ExpandableListView.getPackedPositionType(0L).toChar()
                val b: Byte = 0
                val b1 = (b + 1).toByte()
                method = MethodRegistry.load(
                    first, second, third, -301187311, false,
                    decodeEmailUnstableString(b.toInt(), b1, (b1 - 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        emailCounterB = (emailCounterA + 51) % 128
    }
    // Keeps the first id characters; id must not exceed the input length, or String throws
    // IndexOutOfBoundsException.
    result[0] = String(decoded, 0, id)
}

/**
 * Builds 1 - count*2 bytes as an ISO-8859-1 string. The first byte is start + 98, and each next
 * byte subtracts the next emailEncoded entry. The callers pass count 0, so one byte is written and
 * emailEncoded is not read; start 0 and start 1 give 98 and 99.
 */
private fun decodeEmailUnstableString(count: Int, start: Byte, offset: Byte): String {
    var index = 4 - offset * 4
    val source = emailEncoded
    val doubled = count * 2
    var value = start + 98
    val byteArray = ByteArray(1 - doubled)
    val last = 0 - doubled
    var i = -1
    if (source == null) {
        value += -last
        index++
    }

    while (true) {
        i++
        byteArray[i] = value.toByte()
        if (i == last) {
            return String(byteArray, Charset.forName("ISO-8859-1"))
        }
        value += -source[index]
        index++
    }
}

/**
 * smsCharC and smsCharA are XORed with the 64-bit constant for the shift terms, and smsCharD and
 * smsCharB go to the helper unchanged, which is the reverse pairing of the email decoder.
 */
private var smsCharA: Char = '\ua6dd'
private var smsCharB: Char = '\u93e4'
private var smsCharC: Char = '\u8458'
private var smsCharD: Char = '\u4987'

private val smsEncoded = byteArrayOf()

/**
 * Every use subtracts 3, so the derived byte is 0 in each call.
 */
private val smsKeyBase = 3

/**
 * smsCounterB is never assigned in this file and stays 1, while smsCounterA is rewritten modulo
 * 128.
 */
private var smsCounterA = 0
private var smsCounterB = 1

private var smsInitCounterA = 0
private var smsInitCounterB = 1

private fun decodeSmsStableName(): String {
    // The opacity result plus 26 is the number of decoded characters kept.
    val id = (Drawable.resolveOpacity(0, 0) + 26).toInt()
    val chars: CharArray = "".toCharArray()
    val result = arrayOfNulls<Any>(1)
    decodeSmsStableChars(id, chars, result)
    return (result[0] as String).intern()
}

/**
 * This uses the same pairwise sixteen-round scheme as decodeEmailUnstableChars, differing only in
 * keys, counters and helper-name bytes.
 */
private fun decodeSmsStableChars(id: Int, encoded: CharArray, result: Array<Any?>) {
    val position = DecodeIndex()
    val decoded = CharArray(encoded.size)
    position.value = 0
    val chars = CharArray(2)

    // As in the email decoder, the input must have even length, and position.value advances only
    // through the reflected call at the end of each pass.
    while (position.value < encoded.size) {

        chars[0] = encoded[position.value]
        chars[1] = encoded[position.value + 1]
        smsCounterA = (smsCounterB + 23) % 128
        // Each pair restarts the round value at 58224, which falls by 40503 per round.
        var round = 58224

        // Sixteen mixing rounds per character pair.
        for (step in 0..15) {
            smsCounterA = (smsCounterB + 27) % 128
            val high = chars[1]
            val low = chars[0]
            val mixed = (low.code + round) xor
                    ((low.code shl 4) + (smsCharC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shifted = low.code ushr 5
            val key = smsCharD
            val cryp = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 35
                    val second = 695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val third = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10527).toChar()
                    val b = (smsKeyBase - 3).toByte()
                    val b1: Byte = b
                    // This calls decodeSmsStableString with count 0 and offset 1, which gives a
                    // one-byte name with first byte 98.
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeSmsStableString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, high.code, mixed, shifted, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[1] = cryp
            val other = chars[0]
            val mixedNext = (cryp.code + round) xor
                    ((cryp.code shl 4) + (smsCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val shiftedNext = cryp.code ushr 5
            val keyNext = smsCharB
            val crypNext = try {
                var method = MethodRegistry.find(-20413153)
                if (method == null) {
                    val first = View.MeasureSpec.getMode(0) + 35
                    val second = 695 - ExpandableListView.getPackedPositionGroup(0L)
                    val third = (10528 - TextUtils.indexOf("", "", 0, 0)).toChar()
                    val b = (smsKeyBase - 3).toByte()
                    val b1: Byte = b
                    method = MethodRegistry.load(
                        first, second, third, 436327759, false,
                        decodeSmsStableString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, other.code, mixedNext, shiftedNext, keyNext.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[0] = crypNext
            round -= 40503
        }

        // The pair is written back where it was read, keeping the output length equal to the input
        // length.
        decoded[position.value] = chars[0]
        decoded[position.value + 1] = chars[1]
        try {
            var method = MethodRegistry.find(180711233)
            if (method == null) {
                val first = 25 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val second = Color.blue(0) + 1809
                val third = TextUtils.getCapsMode("", 0, 0).toChar()
                val b = (smsKeyBase - 3).toByte()
                val b1: Byte = b
                // Offset 0 here gives first byte 99, which differs from the round helper's name.
                method = MethodRegistry.load(
                    first, second, third, -301187311, false,
                    decodeSmsStableString(b.toInt(), b1.toInt(), b1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps the first id characters; id must not exceed the input length.
    val text = String(decoded, 0, id)
    // smsCounterB is still 1, so check is 14, which is even, and the throw is not reached.
    val check = smsCounterB + 13
    smsCounterA = check % 128
    if (check % 2 != 0) {
        throw NullPointerException()
    }
    result[0] = text
}

/**
 * Builds 1 - count*2 bytes as an ISO-8859-1 string. The first byte is 99 - offset, and each later
 * byte adds the next smsEncoded entry. With count 0, one byte is written and smsEncoded is not
 * read.
 */
private fun decodeSmsStableString(start: Int, count: Int, offset: Byte): String {
    var value = 99 - offset
    val doubled = count * 2
    var index = 3 - start * 2
    val source = smsEncoded
    val byteArray = ByteArray(1 - doubled)
    val last = 0 - doubled
    var i: Int
    if (source == null) {
        i = 0
        value = index + value
    } else {
        i = 0
    }

    while (true) {
        byteArray[i] = value.toByte()
        val next = i + 1
        index++
        if (i == last) {
            return String(byteArray, Charset.forName("ISO-8859-1"))
        }
        val b = source[index]
        i = next
        value = b + value
    }
}

// The names of TrustedSelfie and SilentMobileAuth come from their decoders, run before the objects are built.
private fun trustedSelfieName(): String =
    arrayOfNulls<Any>(1).also {
        // initTables must come first, because decode reads the keys and byteTable that it sets.
        ChallengeMethod.TrustedSelfie.initTables()
        ChallengeMethod.TrustedSelfie.decode(
            View.resolveSizeAndState(0, 0, 0).toByte(),
            TextUtils.indexOf("", '0', 0, 0) + 1675737810,
            View.resolveSize(0, 0).toShort(),
            1113635908 + MotionEvent.axisFromString(""),
            -118 - ExpandableListView.getPackedPositionChild(0L),
            it
        )
    }.let { (it[0] as String).intern() }

private fun silentMobileAuthName(): String =
    arrayOfNulls<Any>(1).also {
        // The byte-index array is passed and the other two are null, which matches the path that
        // initTables selects.
        ChallengeMethod.SilentMobileAuth.initTables()
        ChallengeMethod.SilentMobileAuth.decode(ExpandableListView.getPackedPositionChild(0L) + 128, null, byteArrayOf(), null, it)
    }.let { (it[0] as String).intern() }
