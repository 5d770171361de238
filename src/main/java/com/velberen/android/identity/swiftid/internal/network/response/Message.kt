/*
 * Holds a label and a text string as a Parcelable value with field-by-field equality. Its string
 * form is a prefix, the label, a separator, the text and a closing parenthesis. The prefix and
 * separator are not literals: toString passes a seed, length and offset to decodeString, which
 * reads entries of the companion's chars table. Each entry goes through methods obtained from
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively. The companion init block fills
 * chars and key through initTables before any decoding can run. Parceling writes and reads the two
 * strings in one fixed order.
 */
package com.velberen.android.identity.swiftid.internal.network.response

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.IntBox
import o.MediaBrowserCompat

/**
 * Lets equals and the Creator refer to this class through a private alias.
 */
private typealias SelfType = Message

class Message(
    @JvmField
    var label: String,
    @JvmField
    var text: String
) : Parcelable {

    /**
     * Label is written before text, and createFromParcel reads them back in that same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(text)
    }

    override fun toString(): String {
        // intern returns the pooled instance of the decoded text, so equal decoded pieces share
        // one String object across calls.
        val prefix = decodeString(
            (6345 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
            76 - AndroidCharacter.getMirror('0').code,
            12 - (android.os.Process.myTid() shr 22)
        ).intern()
        val result = StringBuilder(prefix).append(label)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The packed position is reduced to its sign, -1, 0 or 1, before it adjusts the length
        // passed to decodeString.
        val separator = decodeString(
            (Color.blue(0) + 8888).toChar(),
            14 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            40 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        ).intern()
        result.append(separator).append(text)
        result.append(')')
        return result.toString()
    }

    /**
     * Combines both fields with the usual 31 multiplier and matches equals, which compares the
     * same two fields. Both are var, so changing either after the object is stored in a hashed
     * collection changes its hash.
     */
    override fun hashCode(): Int {
        var hash = label.hashCode()
        hash = 31 * hash + text.hashCode()
        return hash
    }

    /**
     * The identity check comes first. Any object not of this class, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfType) return false

        if (label != other.label) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /* Parcelable Implementation */

    class Creator : Parcelable.Creator<Message> {

        override fun createFromParcel(parcel: Parcel): Message {
            // The !! assertions make a parcel holding a null string fail with NullPointerException
            // instead of building a Message with a null field.
            return SelfType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Message?> {
            // The platform fills this array, and its entries start as null.
            return arrayOfNulls(size)
        }
    }

    companion object {

        /* String decoding tables */

        private var key: Long = 0L

        /**
         * lateinit and assigned only by initTables. Companion initialization runs before
         * decodeString can first execute.
         */
        private lateinit var chars: CharArray

        private val nameBytes = byteArrayOf()

        /**
         * Runs after key and nameBytes get their initial values and before CREATOR is assigned, so
         * initTables replaces the default key.
         */
        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()

        private fun initTables() {
            this.chars = charArrayOf()

            // Passed as the third argument of the per-character helper call in decodeString.
            this.key = 7688530755352884195L
        }

        // Builds the name of a reflectively resolved decoding method.
        private fun decodeName(
            seed: Short,
            start: Int,
            skip: Int,
        ): String {
            // Each output byte is the previous one minus the next source byte, starting from a
            // value set by start, and skip sets where reading in source begins. The output holds 1
            // - 2*seed bytes, so a positive seed throws NegativeArraySizeException. With seed 0,
            // as in every call here, the loop returns after its first write without reading
            // source.
            var current = 117 - start * 52
            val doubled = seed * 2
            val source = nameBytes
            var sourceIndex = 3 - skip * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var outIndex = 0

            while (true) {
                sourceIndex++
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source[sourceIndex]
                outIndex++
                current = -next + current
            }
        }

        // Decodes a string from the character table through reflectively resolved helpers.
        private fun decodeString(
            seed: Char,
            length: Int,
            offset: Int,
        ): String {
            // A shared mutable box lets the reflective step call advance the position. Neither
            // loop increments index.value itself, so each pass ends only through that call.
            val index = IntBox()

            // Holds one decoded value per output character. A length of zero skips both loops and
            // yields an empty string.
            val list = LongArray(length)
            index.value = 0

            while (index.value < length) {
                val position = index.value
                // offset plus length must stay within chars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = chars[offset + position]

                val mixed: Long = try {
                    // The single-argument lookup is tried first. Only when it returns null is the
                    // longer overload called with a name from decodeName and the helper's
                    // parameter types. The result is then cast to Method and invoked statically.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getTouchSlop() shr 8),
                            771 - View.resolveSizeAndState(0, 0, 0),
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 38417).toChar(),
                            -1012313643,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception, and the
                    // same applies in the other catch blocks.
                    throw e.cause ?: e
                }

                // The second helper takes three longs and an int: the first result, the position,
                // key and the seed's char code.
                val decoded: Long = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 32,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 192,
                            (65160 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position.toLong(), key, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                list[position] = decoded

                try {
                    // Passes index as both arguments. The loop depends on this call to move
                    // index.value forward, or it never ends.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 17,
                            2182 - TextUtils.indexOf("", '0', 0),
                            (32849 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass narrows each long to a char, keeping only its low 16 bits.
            val arr = CharArray(length)
            // Reset so the second pass starts again from position zero.
            index.value = 0

            while (index.value < length) {
                arr[index.value] = list[index.value].toInt().toChar()

                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - ImageFormat.getBitsPerPixel(0),
                            2182 - TextUtils.lastIndexOf("", '0', 0),
                            (32849 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1853807807,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            return String(arr)
        }
    }

}
