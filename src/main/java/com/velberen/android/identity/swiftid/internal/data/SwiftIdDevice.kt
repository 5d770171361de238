/*
 * Holds one device record of eight values, moves it across Android Parcels and compares records on
 * three of those values. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * toString joins each field value onto a text fragment produced by the companion's two decoders,
 * decodeXor and decodeBlocks. Both decoders do their per-character work and index advancing
 * through helper methods looked up via MediaBrowserCompat.CoroutineDebuggingKt and invoked by
 * reflection, with methodName supplying some helper names.
 */
package com.velberen.android.identity.swiftid.internal.data

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Only model, platform, version and serialNumber are public mutable fields. deviceName, enabled
 * and status are read through the accessors below. token leaves the object only through
 * writeToParcel and toString.
 */
class SwiftIdDevice(
    private val deviceName: String,
    @JvmField var model: String,
    @JvmField var platform: String,
    private val enabled: Boolean,
    @JvmField var version: String,
    @JvmField var serialNumber: String,
    private val status: SwiftIdDeviceStatus,
    private val token: String
) :
    Parcelable {

    /**
     * Returns 0 because every field is a String, a Boolean or an enum, and none of them is a file
     * descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(model)
        dest.writeString(platform)
        // enabled is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(version)
        dest.writeString(serialNumber)
        // The enum travels as its constant name, so renaming a SwiftIdDeviceStatus constant makes
        // valueOf throw IllegalArgumentException when reading a parcel written under the old name.
        dest.writeString(status.name)
        dest.writeString(token)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is SwiftIdDevice) {
            // model, enabled, version, status and token are ignored, so two records with the same
            // deviceName, platform and serialNumber are equal even when, say, their status
            // differs.
            other.deviceName == deviceName && other.platform == platform && other.serialNumber == serialNumber
        } else {
            false
        }
    }

    /**
     * Hashes the same three fields as equals, so equal records hash alike. platform and
     * serialNumber are public vars, so changing them while a record sits in a hash-based
     * collection changes its bucket.
     */
    override fun hashCode(): Int {
        val firstHash = 31 * deviceName.hashCode()
        // The result is (31*h(deviceName) + h(platform))*31 + h(serialNumber). For example, hashes
        // 1, 2 and 3 give (31+2)*31+3 = 1026.
        return (firstHash + platform.hashCode()) * 31 + serialNumber.hashCode()
    }

    /**
     * Each of the eight segments decodes one fragment, interns it and appends it ahead of one
     * field value. The text closes with ')'. The first argument of every decoder call is a base
     * number shifted by the result of a platform call on empty or zero input.
     */
    override fun toString(): String {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val decoded1 = arrayOfNulls<Any>(1)
        decodeXor(12240 - zoomControlsTimeout.sign, charArrayOf(), decoded1)
        // The decoders return through slot 0 of a one-element array rather than a return value, so
        // each call is followed by a cast of that slot to String.
        val builder = StringBuilder((decoded1[0] as String).intern()).append(deviceName)
        val decoded2 = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the seed here
        // is 61291.
        decodeXor(TextUtils.lastIndexOf("", '0', 0) + 61292, charArrayOf(), decoded2)
        builder.append((decoded2[0] as String).intern()).append(model)
        val decoded3 = arrayOfNulls<Any>(1)
        decodeBlocks(10 - MotionEvent.axisFromString(""), charArrayOf(), decoded3)
        builder.append((decoded3[0] as String).intern()).append(platform)
        val maxVolume = AudioTrack.getMaxVolume()
        val decoded4 = arrayOfNulls<Any>(1)
        // The sign of the float from AudioTrack.getMaxVolume() is turned into -1, 0 or 1 by hand
        // and added to the base seed.
        decodeXor(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20340,
            charArrayOf(),
            decoded4
        )
        builder.append((decoded4[0] as String).intern()).append(enabled)
        val decoded5 = arrayOfNulls<Any>(1)
        decodeXor(TextUtils.indexOf("", '0', 0, 0) + 31140, charArrayOf(), decoded5)
        builder.append((decoded5[0] as String).intern()).append(version)
        val decoded6 = arrayOfNulls<Any>(1)
        decodeXor(59159 - View.MeasureSpec.getSize(0), charArrayOf(), decoded6)
        builder.append((decoded6[0] as String).intern()).append(serialNumber)
        val decoded7 = arrayOfNulls<Any>(1)
        decodeBlocks(AndroidCharacter.getMirror('0').code - 33, charArrayOf(), decoded7)
        builder.append((decoded7[0] as String).intern()).append(status)
        val decoded8 = arrayOfNulls<Any>(1)
        decodeXor(21557 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), decoded8)
        builder.append((decoded8[0] as String).intern()).append(token).append(')')
        return builder.toString()
    }

    fun isEnabledFlag(): Boolean = enabled

    fun getStatus(): SwiftIdDeviceStatus = status

    fun getDeviceName(): String = deviceName

    class Creator : Parcelable.Creator<SwiftIdDevice> {
        /**
         * Reads in exactly the order writeToParcel writes. Each readString is forced non-null with
         * !!, so a parcel holding a null string throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): SwiftIdDevice {
            return SwiftIdDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                SwiftIdDeviceStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SwiftIdDevice?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The key is not used directly; at use it is XORed with a second fixed constant before
         * masking each value.
         */
        private val xorKey = 1862342757972893453L
        private val firstShiftKey = '\uf151'
        private val firstCallKey = '\u8b7e'
        private val secondShiftKey = '\u7da1'
        private val secondCallKey = '\ua6a9'
        private val nameBytes = byteArrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<SwiftIdDevice> = Creator()

        // Decodes each character through reflected helpers and XORs it with the key.
        private fun decodeXor(seed: Int, input: CharArray, out: Array<Any?>) {
            // state carries the seed and the loop index a, and the same object is passed as both
            // helper arguments. The loop body never changes a itself, so progress through input
            // depends on the second reflected call.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = seed
            val length = input.size
            val values = LongArray(length)
            state.a = 0
            while (state.a < input.size) {
                val index = state.a
                val ch = input[state.a]
                val value = try {
                    // The helper is fetched by an integer id first. Only when that returns null is
                    // it resolved through the longer overload, and then it is invoked statically
                    // with the character code and state.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getTouchSlop() shr 8) + 283,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a failure inside the invoked method in
                    // InvocationTargetException, so its cause is rethrown to surface the helper's
                    // own exception. Failures without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // The result is stored at the index captured before the helper ran, because the
                // following call moves a.
                values[index] = value xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            AndroidCharacter.getMirror('0').code - 27,
                            661 - elapsedRealtimeNanos.sign,
                            (23600 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -930504990,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each 64-bit value as a char. It resets a to
            // 0 because the first pass left a at the end of input.
            val chars = CharArray(length)
            state.a = 0
            while (state.a < input.size) {
                chars[state.a] = values[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0') + 661,
                            (Drawable.resolveOpacity(0, 0) + 23601).toChar(),
                            -930504990,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Decodes character pairs with 16 Feistel-style rounds, then keeps the first `length` characters.
        private fun decodeBlocks(length: Int, input: CharArray, out: Array<Any?>) {
            // Works on pairs: block[0] and block[1] are transformed together and written back at
            // the same two positions of chars.
            val state = ICustomTabsCallbackStubProxy()
            val chars = CharArray(input.size)
            state.a = 0
            val block = CharArray(2)
            while (state.a < input.size) {
                block[0] = input[state.a]
                block[1] = input[state.a + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so the first
                // three rounds use 58224, 17721 and -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // mixed combines left plus sum with left shifted up by 4 plus a char derived
                    // from firstShiftKey. Together with left >>> 5, the right half and
                    // firstCallKey, it is passed to the helper, which returns the new right half.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - KeyEvent.getModifierMetaStateMask().toByte(),
                                globalActionKeyTimeout.sign + 694,
                                (Drawable.resolveOpacity(0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, firstCallKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half-round because mixedRight
                    // and shiftedRight are computed from it.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        // Same helper id as the first half-round, now fed the current left half,
                        // values derived from the new right half and secondCallKey, giving the new
                        // left half.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35,
                                (ViewConfiguration.getTapTimeout() shr 16) + 695,
                                (10528 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                436327759,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null,
                            currentLeft.code,
                            mixedRight,
                            shiftedRight,
                            secondCallKey.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Both chars of the finished pair are written before the helper below moves
                // state.a on to the next pair.
                chars[state.a] = block[0]
                chars[state.a + 1] = block[1]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0', 0) + 26,
                            KeyEvent.keyCodeFromString("") + 1809,
                            (android.os.Process.myTid() shr 22).toChar(),
                            -301187311,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept. length must not exceed input.size, or the
            // String constructor throws.
            out[0] = String(chars, 0, length)
        }

        // Builds the name of a reflected helper method from the byte table.
        private fun methodName(first: Short, second: Int, third: Short): String {
            // Starts from third + 98 and, on each further step, subtracts the next table byte from
            // current. With second = 0, as in every call shown, result holds one byte and last is
            // 0, so the loop returns after its first store without reading the table.
            val source = nameBytes
            var current = third + 98
            var position = 3 - first * 4
            val scaled = second * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            val index0: Int
            if (source == null) {
                index0 = 0
                current = -position + current
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                position++
                result[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                    // characters as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current = -source[position] + current
            }
        }
    }
}
