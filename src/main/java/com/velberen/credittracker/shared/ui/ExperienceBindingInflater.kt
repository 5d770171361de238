/*
 * Builds a three-argument function object that inflates FragmentExperienceBinding, and passes
 * FunctionReferenceImpl a name and a signature string that it builds with decrypt. invoke casts
 * its untyped arguments and forwards them to inflate, which delegates to the binding's static
 * inflate. The companion's init blocks run in source order: initKeys sets the key fields first,
 * then creating instance evaluates functionName and functionSignature, which call decrypt and read
 * those keys. decrypt looks up helper methods through ReflectionCache by numeric id, resolving
 * each one on first use, and calls them statically. The step counters are shared by every call.
 */
package com.velberen.credittracker.shared.ui

import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.velberen.credittracker.databinding.FragmentExperienceBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import runtime.DecryptState
import runtime.ReflectionCache

// Synthetic class for (LayoutInflater, ViewGroup, Boolean) -> FragmentExperienceBinding
internal class ExperienceBindingInflater : FunctionReferenceImpl(3, FragmentExperienceBinding::class.java, functionName(), functionSignature(), 0), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The counter updates only change callStep and callParity, so the result is exactly what
     * FragmentExperienceBinding.inflate returns for the same three arguments.
     */
    fun inflate(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentExperienceBinding {
        val step = callParity + 83
        callStep = step % 128
        val binding = FragmentExperienceBinding.inflate(inflater, group, attachToParent)
        val nextStep = callStep + 31
        callParity = nextStep % 128
        return binding
    }

    /**
     * The casts are unchecked: an argument of the wrong type throws ClassCastException, and a null
     * third argument throws NullPointerException because it is cast to a non-null Boolean; only
     * the ViewGroup may be null.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val step = callStep + 85
        callParity = step % 128
        val binding = inflate(o1 as LayoutInflater, o2 as ViewGroup?, o3 as Boolean)
        val nextStep = callStep + 65
        callParity = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        /**
         * Stays 0 until initKeys runs, and decrypt reads it as a mask, so initKeys must run before
         * the first decrypt call.
         */
        private var startKey = 0
        private var lengthKey = 0
        private var charKey = 0
        /**
         * Nothing in this class assigns it, so it stays null.
         */
        private var encryptedShorts: ShortArray? = null
        private var encryptedBytes: ByteArray? = null
        /**
         * decodeName reads this table only when its loop runs past the first byte.
         */
        private val decodeTable = byteArrayOf()
        private val decodeSeed = 57

        // Counters whose parity only drives checks that never fire in normal runs
        private var decryptStep = 0
        private var decryptParity = 1
        private var callStep = 0
        private var callParity = 1

        init {
            initKeys()
        }

        @JvmField
        val instance: ExperienceBindingInflater = ExperienceBindingInflater()

        init {
            val step = callStep + 85
            callParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun functionName(): String {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The key is the sign of the zoom timeout (-1, 0 or 1) minus 15; a positive timeout
            // gives 1 - 15 = -14.
            val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 15).toByte()
            val start = View.MeasureSpec.makeMeasureSpec(0, 0) - 1757336345
            val delta = (-19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort()
            val extra = TextUtils.indexOf("", "", 0) + 733421056
            val seed = -743309052 - View.resolveSize(0, 0)
            val out = arrayOfNulls<Any>(1)
            decrypt(key, start, delta, extra, seed, out)
            return (out[0] as String).intern()
        }

        private fun functionSignature(): String {
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Each argument here is a constant moved by the sign (-1, 0 or 1) of a platform call
            // made with zero inputs, so the decoded signature depends on those results.
            val key = (-20 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toByte()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = -1757336338 + (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val delta = (106 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toShort()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val extra = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 733421056
            val distance = PointF.length(0.0f, 0.0f)
            val seed = -743308928 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decrypt(key, start, delta, extra, seed, out)
            return (out[0] as String).intern()
        }

        // Decodes one string from the key tables and stores it in out[0]
        private fun decrypt(key: Byte, start: Int, delta: Short, extra: Int, seed: Int, out: Array<Any?>) {
            // state carries position, counter, current and previous characters between the
            // resolved helper and the loop below, and builder collects the output.
            val state = DecryptState()
            val builder = StringBuilder()
            val lengthMask = lengthKey
            var count: Int = try {
                var method = ReflectionCache.cached(-1843677316)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameLength = 41 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val nameOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1218
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    val first: Byte = 0
                    val second = first
                    method = ReflectionCache.resolve(nameLength, nameOffset, marker, 1993533228, false,
                        decodeName(first.toShort(), second.toShort(), (second + 3).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, seed, lengthMask) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val useBytes: Int
            // -1 switches to reading the length from the encrypted arrays; any other value is used
            // directly as the string length.
            if (count == -1) {
                val step = decryptStep + 15
                decryptParity = step % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            if (useBytes != 0) {
                val step = decryptParity + 59
                var next = step % 128
                decryptStep = next
                // Each byte passes through the one-int helper with id 821933093 into a new array.
                // Which pass runs decides the starting index, 0 or 1. Only whether the result is
                // null matters below.
                var bytes: ByteArray? = encryptedBytes
                if (bytes != null) {
                    next += 45
                    decryptParity = next % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (next % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val raw = bytes[index]
                        val decodedByte: Byte = try {
                            var method = ReflectionCache.cached(821933093)
                            if (method == null) {
                                val nameLength = 34 - (android.os.Process.myPid() shr 22)
                                val nameOffset = 1983 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val marker = (TextUtils.indexOf("", "", 0) + 8567).toChar()
                                val first: Byte = 0
                                val second = first
                                method = ReflectionCache.resolve(nameLength, nameOffset, marker, -734731147, false,
                                    decodeName(first.toShort(), second.toShort(), (second + 2).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encryptedBytes
                    val startMask = startKey
                    // The read position comes from the same two-int helper as count, now called
                    // with start and startKey.
                    val position: Int = try {
                        var method = ReflectionCache.cached(-1843677316)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 41
                            val distance = PointF.length(0.0f, 0.0f)
                            val nameOffset = 1218 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                            val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val first: Byte = 0
                            val second = first
                            method = ReflectionCache.resolve(nameLength, nameOffset, marker, 1993533228, false,
                                decodeName(first.toShort(), second.toShort(), (second + 3).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, start, startMask) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toInt keeps only the low 32 bits of the XOR, so 0x0bf406c7 acts on each
                    // value, and toByte then keeps the low 8 bits. count therefore falls in
                    // -128..127.
                    count = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // The short path indexes from start offset by the masked startKey and
                    // truncates the sum to a signed 16-bit value.
                    count = ((encryptedShorts!![start + (startKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, so out[0] receives an empty string.
            if (count > 0) {
                val step = decryptStep + 91
                var next = step % 128
                decryptParity = next
                // The parity of step decides whether the masked startKey shifts the base or is
                // added to it. Either way the base sits count - 2 past start.
                val base = if (step % 2 == 0) {
                    (start + count - 2) shl (startKey.toLong() and 0x386a4e3d0bf406c7L).toInt()
                } else {
                    start + count - 2 + (startKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                }
                val bump: Int
                if (useBytes == 0) {
                    bump = 0
                } else {
                    next += 39
                    decryptStep = next % 128
                    bump = 1
                }
                // The byte path adds 1, so its reads begin one slot above the short path's.
                state.position = base + bump
                val charMask = charKey
                // The first character comes from the four-argument helper with id 1530849184. Its
                // return value is cast to StringBuilder, and whatever state.current holds
                // afterwards is appended to it.
                val seeded: Any? = try {
                    var method = ReflectionCache.cached(1530849184)
                    if (method == null) {
                        val nameLength = TextUtils.indexOf("", "", 0, 0) + 21
                        val nameOffset = ExpandableListView.getPackedPositionChild(0L) + 2044
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = (12290 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        val first: Byte = 0
                        val second = first
                        method = ReflectionCache.resolve(nameLength, nameOffset, marker, -1074284560, false,
                            decodeName(first.toShort(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, state, extra, charMask, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (seeded as StringBuilder).append(state.current)
                // Each following character is an offset from the one before it, so the string
                // decodes as a running sum from this first character.
                state.previous = state.current
                // The XOR copy only affects whether bytes is null, which picks the table the loop
                // reads; the loop reads the fields directly.
                var bytes: ByteArray? = encryptedBytes
                if (bytes != null) {
                    val copyStep = decryptParity + 107
                    decryptStep = copyStep % 128
                    val size: Int
                    val decoded: ByteArray
                    if (copyStep % 2 != 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromBytes: Int
                if (bytes != null) {
                    val flagStep = decryptStep + 47
                    decryptParity = flagStep % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                // The counter starts at 1 because one character is already in the builder, so the
                // loop adds count - 1 more, reading downward. With count 3 it reads position p and
                // then p - 1.
                state.counter = 1
                while (state.counter < count) {
                    if (fromBytes != 0) {
                        val value = (encryptedBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // The masked value plus delta is truncated, then XORed with the
                        // sign-extended key and added to the previous code. With previous 100,
                        // value 5, delta 10 and key -14: 15 xor -14 = -3, giving 97.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The caller casts this to String and interns it.
            out[0] = builder.toString()
        }

        /**
         * Called from the first companion init block before instance is created, because creating
         * instance runs decrypt, which reads these fields. encryptedBytes becomes a non-null,
         * empty array.
         */
        internal fun initKeys() {
            startKey = 1665848798
            lengthKey = 666499524
            charKey = -541268818
            encryptedBytes = byteArrayOf()
        }

        // Builds a short lookup name from the decode table
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            // Every call here passes s and s1 as 0. That gives index 4, a one-byte result and last
            // 0, so the loop stores 111 - i and returns on its first pass: with i = 3 the byte is
            // 108. The two-argument String constructor uses a high byte of 0, so each char equals
            // its byte value.
            var index = s1 * 2 + 4
            val scaled = s * 4
            val table = decodeTable
            var value = 111 - i
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (table == null) {
                value = index++ + last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                val b = table[index]
                index++
                value += b
            }
        }
    }
}
