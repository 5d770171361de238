/*
 * Builds a device fingerprint signal. A MobileAPI instance is configured with a Properties object
 * filled at construction, called through a static dispatch entry point, and its JSON reply is
 * parsed into primary and secondary values. The constructor fills the properties using
 * decodeString, which rebuilds each string from the companion's byte or short tables with helper
 * methods fetched through MethodCache, whose names come from methodName. Several companion
 * counters are read and rewritten in passing by these methods as shared mutable state with no
 * locking.
 */
package com.velberen.android.appauth3.signals.internal.collector

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.internal.data.model.C1DeviceFingerprintResult
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.sdk.device.fingerprint.MobileAPI
import java.lang.reflect.Method
import java.util.Properties
import runtime.DecodeState
import runtime.MethodCache

class C1DeviceFingerprintCollector(
    private val mobileApi: MobileAPI,
    private val adapter: JsonAdapter<C1DeviceFingerprintResult>
) : SignalCollector<Signal.C1DeviceFingerprint> {

    /**
     * Filled once by init and handed unchanged to mobileApi.configure on every collect call.
     */
    private val properties: Properties = Properties()

    /**
     * Three strings are built here: the first becomes a key whose value is the text 0, the second
     * becomes a key whose value is the third.
     */
    init {
        // decodeString returns nothing, so its result comes back through slot 0 of this
        // one-element array.
        val out = arrayOfNulls<Any>(1)
        // Each argument is a fixed number combined with a framework call, for example
        // MeasureSpec.getSize(0) is 0, so seed here is -2066780219.
        decodeString(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
            -2066780219 - View.MeasureSpec.getSize(0),
            (ViewConfiguration.getTapTimeout() shr 16).toShort(),
            174981592 - KeyEvent.normalizeMetaState(0),
            -101 - (ViewConfiguration.getTapTimeout() shr 16),
            out
        )
        // The cast throws ClassCastException if decodeString left something other than a String in
        // out[0].
        properties.setProperty((out[0] as String).intern(), Integer.toString(0))
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
            -2066780203 - Gravity.getAbsoluteGravity(0, 0),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
            KeyEvent.getDeadChar(0, 0) + 174981590,
            -101 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            keyOut
        )
        // Kept as the key for the value decoded next, so the order of these two calls matters.
        val s = (keyOut[0] as String).intern()
        val valueOut = arrayOfNulls<Any>(1)
        // The offset is 1 minus the sign of AudioTrack.getMaxVolume(), so a positive maximum
        // volume gives an offset of 0.
        decodeString(
            (TextUtils.indexOf("", '0') + 1).toByte(),
            Drawable.resolveOpacity(0, 0) - 2066780187,
            AudioTrack.getMaxVolume().let { maxVolume ->
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
            },
            174981573 - Gravity.getAbsoluteGravity(0, 0),
            TextUtils.getOffsetBefore("", 0) - 117,
            valueOut
        )
        properties.setProperty(s, (valueOut[0] as String).intern())
    }

    /**
     * Calls must run in this order: configure with the properties, dispatch, parse the reply, then
     * release.
     */
    fun collect(): Signal.C1DeviceFingerprint {
        mobileApi.configure(properties)
        val args = arrayOfNulls<Any>(1)
        args[0] = mobileApi
        // The receiver goes in the args array together with two fixed ints and its identity hash
        // code; a null reply makes s!! throw NullPointerException.
        val s = MobileAPI.dispatch(args, -1476346290, 1476346293, System.identityHashCode(mobileApi)) as String?
        val c1DeviceFingerprintRaw = adapter.fromJson(s!!)
        // Called only after parsing succeeds; the raw string s is still used below.
        mobileApi.release()
        // The signal keeps the raw JSON text next to the two parsed fields.
        val fingerprint = Signal.C1DeviceFingerprint(
            s,
            c1DeviceFingerprintRaw.primary,
            c1DeviceFingerprintRaw.secondary
        )
        // Only companion counters change here; with collectCounter at 0, collectState becomes 57.
        val next = collectCounter + 57
        collectState = next % 128
        return fingerprint
    }

    companion object {
        /**
         * Read only through !! in the short-table branches of decodeString.
         */
        private var shortTable: ShortArray? = null
        /**
         * Per-step byte deltas that methodName adds to build a name.
         */
        private val NAME_BYTES: ByteArray
        private val MAX_VALUE: Int
        private var flowCounter: Int
        private var flowState: Int
        private var collectCounter: Int
        private var collectState: Int
        private var indexKey: Int
        private var lengthKey: Int
        private var builderKey: Int
        private var byteTable: ByteArray?

        init {
            // Both tables start empty here, so any read by index from them needs a nonempty table.
            NAME_BYTES = byteArrayOf()
            MAX_VALUE = 180
            flowCounter = 0
            flowState = 1
            collectCounter = 0
            collectState = 1
            indexKey = 1891931900
            lengthKey = 200541873
            builderKey = -26871636
            byteTable = byteArrayOf()
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        @JvmStatic
        private fun decodeString(
            mask: Byte,
            seed: Int,
            offset: Short,
            extra: Int,
            start: Int,
            out: Array<Any?>
        ) {
            val parcel = DecodeState()
            val sb = StringBuilder()
            val lengthSeed = lengthKey

            // A cached two-int static helper turns start and lengthKey into the length; a result
            // of -1 switches to reading the length from a table.
            var length: Int = try {
                var method = MethodCache.lookup(-1843677316)
                if (method == null) {
                    method = MethodCache.load(
                        Color.red(0) + 41,
                        -16775998 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, start, lengthSeed) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in InvocationTargetException, so its
                // cause is rethrown instead.
                throw e.cause ?: e
            }
            // Kept as 0 or 1 because it is also added into the starting index below.
            val fromTable: Int = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // A copy of byteTable is mapped byte by byte through another helper; byteTable
                // itself is not changed.
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        // flowCounter is not changed in this loop, so with flowCounter at 0 every
                        // pass stores 47.
                        val next = flowCounter + 47
                        flowState = next % 128
                        val raw = bytes[i]
                        val value: Byte = try {
                            var method = MethodCache.lookup(821933093)
                            if (method == null) {
                                method = MethodCache.load(
                                    View.resolveSize(0, 0) + 34,
                                    SystemClock.elapsedRealtimeNanos().let { elapsed ->
                                        1984 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                                    },
                                    (8567 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    -734731147,
                                    false,
                                    methodName(0, 0, 1),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    bytes = decoded
                }
                // bytes is null here only when byteTable was null, which selects the short table.
                if (bytes != null) {
                    val next = flowCounter + 31
                    flowState = next % 128
                    val table = byteTable
                    val seedKey = indexKey
                    // Same helper id as the length lookup, so an already cached method is reused
                    // despite different load arguments.
                    val position: Int = try {
                        var method = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            method = MethodCache.load(
                                SystemClock.elapsedRealtimeNanos().let { elapsed ->
                                    42 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                                },
                                TextUtils.indexOf("", "", 0, 0) + 1218,
                                AudioTrack.getMaxVolume().let { maxVolume ->
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                },
                                1993533228,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, seed, seedKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads byteTable itself, not the mapped copy; the sum is cut to a byte, so
                    // length falls in -128..127.
                    length = ((table!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // The short-table form cuts the sum to a short, giving a length in
                    // -32768..32767.
                    length = ((shortTable!![seed + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                        .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    val next = flowState + 91
                    flowCounter = next % 128
                }
            }

            // A length of 0 or less skips decoding, leaving out[0] an empty string.
            if (length > 0) {
                // The index points at the last entry to read; the loop below walks backward from
                // it, and 1 more is added when fromTable is 1.
                parcel.index = seed + length - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() +
                        (if ((fromTable xor 1) != 1) 1 else 0)
                val builderSeed = builderKey
                // The helper's return value must be a StringBuilder; parcel.current is then
                // appended as the first character.
                val result: Any? = try {
                    var method = MethodCache.lookup(1530849184)
                    if (method == null) {
                        method = MethodCache.load(
                            21 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2043,
                            (12290 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -1074284560,
                            false,
                            methodName(0, 0, 3),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, parcel, extra, builderSeed, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.current)
                // Each following character is built on top of the previous one, so previous must
                // be set before the loop.
                parcel.previous = parcel.current
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val next = flowCounter + 51
                    flowState = next % 128
                    val size: Int
                    val decoded: ByteArray
                    var i: Int
                    // The parity of next picks whether the copy starts at index 0 or 1; with
                    // flowCounter at 0, next is 51, odd, so it starts at 0.
                    if (next % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                        i = 1
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                        i = 0
                    }
                    while (i < size) {
                        val step = flowState + 29
                        flowCounter = step % 128
                        if (step % 2 != 0) {
                            decoded[i] = (bytes[i] - 4065147637755807431L).toInt().toByte()
                            i /= 0
                            continue
                        }
                        // Each byte is XORed with the constant and cut back to a byte.
                        decoded[i] = (bytes[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        i++
                    }
                    bytes = decoded
                }
                // Decides once whether the loop reads byteTable or shortTable.
                val useBytes: Int
                if (bytes != null) {
                    val next = flowState + 23
                    flowCounter = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // The first character is already appended, so this loop adds length minus 1 more,
                // moving parcel.index down by one each time.
                parcel.position = 1
                while (parcel.position < length) {
                    if (useBytes != 0) {
                        // Reads byteTable directly rather than the decoded copy.
                        val value = (byteTable!![parcel.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each character is the previous code plus the masked value, so with
                        // previous 65, value plus offset 3 and mask 0 the next code is 68.
                        parcel.current =
                            (parcel.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![parcel.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.current =
                            (parcel.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(parcel.current)
                    parcel.previous = parcel.current
                    parcel.position++
                }
            }

            // Written in every case, including the empty result.
            out[0] = sb.toString()
        }

        /**
         * Builds the name of a reflectively loaded method from NAME_BYTES.
         */
        private fun methodName(count: Int, start: Short, shift: Short): String {
            // With count 0, as in every call here, the loop stops after one byte, so the name is a
            // single character whose code is shift plus 108.
            val table: ByteArray? = NAME_BYTES
            // pos is advanced before each table read, so the first delta read is at 4 minus 4
            // times start.
            var pos = 3 - start * 4
            var value = shift + 108
            val last = count * 3
            val chars = ByteArray(last + 1)
            var i = -1
            if (table == null) {
                value = pos + value
            }
            while (true) {
                pos++
                i++
                chars[i] = value.toByte()
                // After count times 3 additions the buffer is full and the name is returned.
                if (i == last) {
                    // every byte maps to one char with a zero high byte
                    return String(chars, Charsets.ISO_8859_1)
                }
                // Only reached when more bytes are needed, so an empty table is never read when
                // count is 0.
                value += table!![pos]
            }
        }
    }
}
