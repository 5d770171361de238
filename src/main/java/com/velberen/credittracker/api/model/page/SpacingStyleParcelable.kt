/*
 * Wraps a SpacingStyle for Android parceling in the form the Parceler runtime expects, writing and
 * reading its single size string. Identity tracking means an instance already written earlier in
 * the same parcel is written again only as an id. Writing reads the size through InjectionUtil,
 * using a field name produced by the block decoder, and a read that meets an instance still under
 * construction throws with a decoded message. The decoder, its keys and the name rebuilder follow
 * the same scheme as in SpacingStyle, but use their own key values and name arithmetic, and share
 * no state with that class.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds a possibly null instance; getParcel returns it unchanged, so a wrapper created from a
 * parcel exposes whatever read produced.
 */
class `SpacingStyle$$Parcelable`(private val spacingStyle: SpacingStyle?) : Parcelable, ParcelWrapper<SpacingStyle> {

    override fun getParcel(): SpacingStyle? = spacingStyle

    /**
     * Each top-level write starts a fresh IdentityCollection, so back-references apply only within
     * one writeToParcel call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = write(spacingStyle, out, flags, IdentityCollection())

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        // Byte offsets used to rebuild the names of the reflectively called methods
        private val nameBytes = byteArrayOf()

        // Round keys of the block cipher
        private var blockKey0 = '\u0000'
        private var blockKey1 = '\u0000'
        private var blockKey2 = '\u0000'
        private var blockKey3 = '\u0000'

        /**
         * Runs as the companion loads, before CREATOR is built, so the keys are set before write
         * or read can decode anything.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<`SpacingStyle$$Parcelable`> {
            // Reading uses its own fresh IdentityCollection, matching writeToParcel, so ids from
            // one parcel never carry over into another.
            override fun createFromParcel(parcel: Parcel) =
                `SpacingStyle$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`SpacingStyle$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(spacingStyle: SpacingStyle?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // getKey returns -1 for an instance not yet recorded; any other value is the id
            // assigned earlier in this write, and only that id is written as a back-reference.
            val spacingStyle_ = identityCollection.getKey(spacingStyle)
            if (spacingStyle_ != -1) {
                parcel.writeInt(spacingStyle_)
            } else {
                // put records the instance and returns its new id. The id is written ahead of the
                // contents so that read can register the rebuilt object under the same id.
                parcel.writeInt(identityCollection.put(spacingStyle))
                val fieldName = arrayOfNulls<Any>(1)
                decryptBlocks(MotionEvent.axisFromString("") + 5, charArrayOf(), fieldName)
                // The size field is read reflectively, by a name from decryptBlocks, and written
                // as a nullable string.
                parcel.writeString(InjectionUtil.getField(Any::class.java, SpacingStyle::class.java, spacingStyle,
                        (fieldName[0] as String).intern()) as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): SpacingStyle? {
            // The id decides which case applies: an unknown id means the contents follow, and a
            // known one is a back-reference.
            val spacingStyle_ = parcel.readInt()
            if (!identityCollection.containsKey(spacingStyle_)) {
                // The reservation marks a slot as under construction before the object exists; it
                // is filled as soon as the object is built.
                val reservation = identityCollection.reserve()
                // If readString returns null, the non-null assertion throws a
                // NullPointerException.
                val spacingStyle = SpacingStyle(parcel.readString()!!)
                identityCollection.put(reservation, spacingStyle)
                // Registering under the parcel's id lets later back-references in the same read
                // resolve to this instance.
                identityCollection.put(spacingStyle_, spacingStyle)
                return spacingStyle
            } else {
                // A known id that is not reserved points to a finished instance. A reserved one
                // means the object is referenced while still being built, and that case throws.
                if (!identityCollection.isReserved(spacingStyle_)) {
                    return identityCollection.get(spacingStyle_) as SpacingStyle?
                }
                val message = arrayOfNulls<Any>(1)
                decryptBlocks(169 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), message)
                throw ParcelerRuntimeException((message[0] as String).intern())
            }
        }

        // Decodes a string with a 16-round block cipher whose round function is called reflectively
        private fun decryptBlocks(length: Int, data: CharArray, out: Array<Any?>) {
            // Uses the same 16-round, two-character block scheme as SpacingStyle.decryptBlocks,
            // but with this class's keys and with its own arguments for rebuilding method names.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(data.size)
            cursor.a = 0
            val block = CharArray(2)
            while (cursor.a < data.size) {
                block[0] = data[cursor.a]
                block[1] = data[cursor.a + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (blockKey0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = blockKey1
                    val newRight = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(35 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    -16776521 - Color.rgb(0, 0, 0),
                                    (10529 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                    436327759, false, decodeName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, leftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (blockKey2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = blockKey3
                    val newLeft = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(35 - Drawable.resolveOpacity(0, 0),
                                    695 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10528)
                                            .toChar(),
                                    436327759, false, decodeName(0, 0, -1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, nextLeft.code, rightMix, rightShift, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(26 - SystemClock.uptimeMillis().compareTo(0L),
                                TextUtils.indexOf("", '0', 0) + 1810,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                -301187311, false, decodeName(0, 1, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output is cut to length characters, and length must not exceed the data size.
            out[0] = String(result, 0, length)
        }

        /**
         * These values are distinct from the keys SpacingStyle loads. They are set once, from the
         * companion's init block.
         */
        private fun initKeys() {
            blockKey2 = '\u4130'
            blockKey3 = '\uc1d1'
            blockKey0 = '\u5a03'
            blockKey1 = '\u5d91'
        }

        // Rebuilds a method name from the byte offsets
        private fun decodeName(count: Short, offset: Int, start: Short): String {
            // The first byte is offset + 98, and each later one adds the next table byte instead
            // of subtracting it. For example, offset 1 with table bytes 2 and 3 gives 99, 101,
            // 104.
            var value = offset + 98
            val source = nameBytes
            var position = start + 4
            // count * 3 + 1 bytes are produced. Table reads start at index start + 5 because
            // position is incremented before each read.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // With hibyte 0, each byte, taken as unsigned, becomes the char with that
                    // code.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value = source[position] + value
            }
        }
    }
}
