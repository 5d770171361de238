/*
 * Builds the HTTP body for a consents request: the payload adapter turns the payload into JSON,
 * and its bytes are paired with a media type that decodeString rebuilds from encoded arrays on
 * each call. decodeString gets the string's length and start index, and then its first character,
 * from Method objects obtained from MediaBrowserCompat.CoroutineDebuggingKt. It then walks the
 * encoded array backwards, where each character equals the previous character plus a masked,
 * shifted and key-XORed element. A shared parcel object carries the running index, the previous
 * character and the loop counter between these steps. The result comes back through the first slot
 * of the out array.
 */
package com.velberen.android.identity.fixup.autolinking.network.consents

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.SimplerRequest

import java.lang.reflect.Method

import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Serializes a consents payload through the injected JSON adapter, so changes to the JSON shape
 * belong in that adapter.
 */
class ConsentsRequestSerializer(
    private val payloadAdapter: JsonAdapter<ConsentsRequestPayload>
) : RequestBodySerializer<ConsentsRequestPayload> {

    /**
     * The media type is decoded again on every call. Any exception thrown inside a reflectively
     * invoked method reaches the caller unwrapped.
     */
    override fun toBody(payload: ConsentsRequestPayload): SimplerRequest.Body {
        val companion = SimplerRequest.Body.Companion

        // The media type is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        // These arguments become the key, offset, shift, seed and length seed of the decoder, so
        // changing any expression here changes the decoded text.
        decodeString(
            TextUtils.indexOf("", "").toByte(),
            TextUtils.getOffsetAfter("", 0) + 1848806160,
            (56 - TextUtils.indexOf("", "", 0)).toShort(),
            2076715517 - (ViewConfiguration.getTapTimeout() shr 16),
            -52 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            decoded
        )

        // Kotlin's toByteArray encodes as UTF-8. decodeString always stores a String in the slot,
        // so the cast holds.
        return companion.fromBytes(
            MediaType.parse((decoded[0] as String).intern()),
            payloadAdapter.toJson(payload).toByteArray()
        )
    }

    companion object {

        /**
         * Encoded elements and the key constants are XORed with this value and then truncated to
         * Int, Byte or Short before use.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val NAME_SEED = 51

        /**
         * Step values that buildName adds one by one to form each character of a member name.
         */
        private val nameTable: ByteArray = byteArrayOf()
        /**
         * The decoder reads from encodedBytes whenever it is non-null and falls back to
         * encodedShorts otherwise.
         */
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val offsetKey: Int = -1707511241

        private val lengthKey: Int = 200541827

        private val firstCharKey: Int = -1882992477

        // Decodes an encoded string and stores it in out[0]
        private fun decodeString(key: Byte, offset: Int, shift: Short, seed: Int, lengthSeed: Int, out: Array<Any?>) {
            // The parcel fields form the decoder state: ArtificialStackFrames is the read index, a
            // is the previous character, ICustomTabsCallbackStub is the current character and
            // ICustomTabsCallback is the counter.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The length comes from a two-int method called with lengthSeed and lengthKey.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKey)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                // If the first lookup returns null, the method is requested again with a member
                // name from buildName and its parameter types.
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val nameLength = 41 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    val nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218
                    val nameKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val base = (NAME_SEED and 0xf).toByte()
                    val count = (base - 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameLength, nameOffset, nameKey, 1993533228, false,
                        buildName(base.toShort(), count, count),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // InvocationTargetException is unwrapped so the caller sees the target method's
                // own exception.
                throw e.cause ?: e
            }

            // A length of -1 means the length must be read from the encoded array itself. The
            // marker then also moves the start index up by one at the index computation below.
            val emptyMarker = if (length == -1) 1 else 0
            if (emptyMarker != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    // Each byte goes through a one-int reflective method. The branch that follows
                    // only checks this copy for null and reads encodedBytes directly.
                    val decodedBytes = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        decodedBytes[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameLength = Color.green(0) + 34
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val nameOffset = 1983 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val nameKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 8566).toChar()
                                val base = (NAME_SEED and 0xe).toByte()
                                val count = (base - 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, nameKey, -734731147, false,
                                    buildName(base.toShort(), count, count),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    val rawBytes = encodedBytes
                    // The position of the length element comes from the same two-int method, this
                    // time called with offset and offsetKey.
                    val index: Int = try {
                        val args = arrayOf<Any?>(offset, offsetKey)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameLength = 41 - Color.blue(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val nameOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1218
                            val nameKey = TextUtils.getOffsetBefore("", 0).toChar()
                            val base = (NAME_SEED and 0xf).toByte()
                            val count = (base - 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, nameKey, 1993533228, false,
                                buildName(base.toShort(), count, count),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Length is (masked element + masked lengthKey) wrapped to the byte range. For
                    // example, 120 + 10 wraps to -126, which fails the length > 0 test and yields
                    // an empty string.
                    length = ((rawBytes!![index].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // This is the same computation over encodedShorts, wrapped to the short range
                    // and indexed at offset plus the masked offsetKey.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips decoding entirely, and out[0] receives an empty
            // string.
            if (length > 0) {
                // Reading runs downward from here. For example, with offset 10, length 5, a masked
                // key of 0 and no marker, the index starts at 13. The loop then reads 13, 12, 11
                // and 10 for the four characters after the first.
                parcel.ArtificialStackFrames = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + emptyMarker
                // This method receives the parcel, seed, firstCharKey and builder. It returns the
                // builder and leaves the first character in ICustomTabsCallbackStub, which is
                // appended below.
                val first: Any? = try {
                    val args = arrayOf<Any?>(parcel, seed, firstCharKey, builder)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val nameLength = 21 - Drawable.resolveOpacity(0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOffset = 2044 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val nameKey = ((KeyEvent.getMaxKeyCode() shr 16) + 12290).toChar()
                        val base: Byte = 0
                        val count: Byte = base
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, nameKey, -1074284560, false,
                            buildName(base.toShort(), count, count),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // The first character becomes the base for the chain of differences that follows.
                parcel.a = parcel.ICustomTabsCallbackStub

                var bytes = encodedBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        decodedBytes[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                        index++
                    }
                    bytes = decodedBytes
                }
                // The loop takes the byte path whenever encodedBytes is non-null, and it reads the
                // original array, not this masked copy.
                val useBytes = bytes != null

                // The counter starts at 1 because the first character is already appended, so the
                // output has exactly length characters.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (useBytes) {
                        // For example, with previous char 97, a masked element of 3, shift 0 and
                        // key 0, the next char is 100. The index decreases after each read.
                        val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toByte().toInt() xor key.toInt())
                    } else {
                        val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toShort().toInt() xor key.toInt())
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // out[0] is always written, and it is empty when length was not positive.
            out[0] = builder.toString()
        }

        // Builds a reflective member name from the name table
        private fun buildName(base: Short, offset: Byte, count: Byte): String {
            // Starts at 111 - base, reads the table from index offset*2+4 and produces count*4+1
            // bytes. For example, base 10, offset 0 and count 1 give five bytes: 101, then 101
            // plus table[4], and so on through table[7].
            val table = nameTable
            var value = 111 - base
            var index = offset * 2 + 4
            val last = count * 4
            val chars = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                index++
                value += last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                chars[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // This java.lang.String constructor maps each byte to a char whose high byte
                    // is 0, so values wrap to the range 0..255.
                    return java.lang.String(chars, 0).toString()
                }
                // Each step consumes one table entry, so the table must hold at least count*4
                // entries after the start index.
                val step = table[index]
                index++
                value += step
                position = next
            }
        }
    }
}
