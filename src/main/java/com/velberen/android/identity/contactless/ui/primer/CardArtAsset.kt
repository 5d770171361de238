/*
 * Holds the title, subtitle and two image addresses of a card-art asset, plus an optional key, and
 * carries them between components as a Parcelable that writes and reads the five strings in one
 * fixed order. Equality and hashing cover all five fields, so assets with the same strings behave
 * as the same map key. toString joins the fields with labels built at run time by the companion's
 * decryptInto. decryptInto relies on decodeString and on methods that
 * MediaBrowserCompat.CoroutineDebuggingKt returns, which it calls by reflection against a shared
 * ICustomTabsService_Parcel state object.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Only key may be null; the other four fields are always non-null strings, which the parcel
 * constructor enforces.
 */
class CardArtAsset(
    val key: String?,
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val backgroundUrl: String

) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. readString can return null, and Kotlin's
     * toString on a null String? gives the text "null", so the four non-null fields never receive
     * null while key keeps it.
     */
    constructor(parcel: Parcel) : this(
        key = parcel.readString(),
        title = parcel.readString().toString(),
        subtitle = parcel.readString().toString(),
        imageUrl = parcel.readString().toString(),
        backgroundUrl = parcel.readString().toString()
    )
    fun getTitle(): String = this.title
    fun getImageUrl(): String = this.imageUrl
    fun getBackgroundUrl(): String = this.backgroundUrl
    fun getSubtitle(): String = this.subtitle
    /**
     * The order here must match the parcel constructor, or fields will be read back into the wrong
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(backgroundUrl)
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each label comes from decryptInto and is interned, so repeated calls share one String
     * instance per label.
     */
    override fun toString(): String = buildString {
        append(decryptInto(
            -790051905 - Color.argb(0, 0, 0, 0), CharArray(0),
            (24113 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
            CharArray(0), CharArray(0)
        ).intern())
        append(key)
        // The friction's sign is turned into -1, 0 or 1 and added to the offset passed below.
        val friction = ViewConfiguration.getScrollFriction()
        append(decryptInto(
            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1050592090, CharArray(0),
            (55741 - KeyEvent.keyCodeFromString("")).toChar(),
            CharArray(0), CharArray(0)
        ).intern())
        append(title)
        append(decryptInto(
            TextUtils.lastIndexOf("", '0', 0) + 1, CharArray(0),
            TextUtils.getOffsetAfter("", 0).toChar(),
            CharArray(0), CharArray(0)
        ).intern())
        append(subtitle)
        append(decryptInto(
            2128907118 - TextUtils.getTrimmedLength(""), CharArray(0),
            (19035 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
            CharArray(0), CharArray(0)
        ).intern())
        append(imageUrl)
        append(decryptInto(
            1366925299 - (ViewConfiguration.getLongPressTimeout() shr 16), CharArray(0),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            CharArray(0), CharArray(0)
        ).intern())
        append(backgroundUrl)
        append(')')
    }
    /**
     * Kotlin's hashCode on a null key yields 0, so an asset without a key still hashes. It follows
     * the same 31-multiplier fold over the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + backgroundUrl.hashCode()
        return result
    }

    /**
     * Compares every field that hashCode uses, which keeps equal assets on equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardArtAsset) return false
        return key == other.key &&
                title == other.title &&
                subtitle == other.subtitle &&
                imageUrl == other.imageUrl &&
                backgroundUrl == other.backgroundUrl
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<CardArtAsset> {
        private var cipherKeyInt: Int = -412632416
        private var cipherKeyChar: Char = '\u95a3'
        private var cipherKeyLong: Long = -2211835783358727520L
        /**
         * The unsigned literal is reinterpreted as the same 64 bits in a signed Long.
         */
        private val cipherMask: Long = 0xe14dfb12e767baa0uL.toLong()
        private val cipherBytes: ByteArray = byteArrayOf()

        // Builds a short lookup name from [cipherBytes]; bytes map one to one to chars.
        private fun decodeString(length: Int, offset: Byte, start: Byte): String {
            // index is incremented before each read, so with start 0 the first byte read is
            // source[4].
            var index = 3 - start * 4
            var value = 69 - offset
            val source = cipherBytes
            val last = length * 2
            val output = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                output[position] = value.toByte()
                // Returns once last + 1 bytes are written. With length 0 this happens on the first
                // pass, before any byte of source is read, so every call below gets a one-char
                // string.
                if (position == last) {
                    // Masking with 0xff maps each signed byte to a char in 0..255.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
                position++
            }
        }

        // Decodes an obfuscated string with the reflectively resolved helpers of the string cipher.
        private fun decryptInto(
            offset: Int,
            encrypted: CharArray,
            mask: Char,
            table: CharArray,
            key: CharArray
        ): String {
            // The state object carries the loop index and the value read back at the end of each
            // step. The reflective helpers receive this same instance.
            val state = ICustomTabsService_Parcel()
            // Works on copies so the caller's arrays stay unchanged.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // offset.toChar().code keeps only the low 16 bits; for example, an offset of 65537
            // adds 1.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val output = CharArray(encrypted.size)
            // state.CoroutineDebuggingKt serves as the position in encrypted and is advanced at
            // the end of each pass.
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < encrypted.size) {
                val first: Int
                val second: Int
                try {
                    // Each helper is looked up first by a single int. Only when that returns null
                    // is the longer argument list used.
                    var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (firstMethod == null) {
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            SystemClock.uptimeMillis().compareTo(0L) + 15,
                            TextUtils.lastIndexOf("", '0') + 2248,
                            (59293 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            597 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (54782 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            2052617870,
                            false,
                            decodeString(0, 2.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps thrown exceptions, so the cause is rethrown to
                    // surface the original error.
                    throw e.cause ?: e
                }
                // The index mod 4 cycles through the first four key chars. Even 65535 * 32718 =
                // 2,144,174,130 stays below Int.MAX_VALUE, so the product cannot overflow.
                val scaledKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (stepMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - TextUtils.getTrimmedLength(""),
                            Color.blue(0) + 801,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            -1676170234,
                            false,
                            decodeString(0, 1.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledValue = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                val mixedChar: Char
                try {
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (mixMethod == null) {
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (android.os.Process.myTid() shr 22) + 43,
                            1259 - View.resolveSizeAndState(0, 0, 0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16855).toChar(),
                            1857473474,
                            false,
                            decodeString(0, 0.toByte(), 0.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mixedChar = (mixMethod as Method).invoke(null, scaledValue, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Table and key slots at position second are overwritten, so later passes read the
                // updated values.
                tableCopy[second] = mixedChar
                keyCopy[second] = state.ArtificialStackFrames
                val index = state.CoroutineDebuggingKt
                // The encrypted char is XORed with the updated key char and with the three
                // companion keys, each first XORed with cipherMask.
                val mixed = (keyCopy[second].code xor encrypted[index].code).toLong() xor
                        (cipherKeyLong xor cipherMask) xor
                        (cipherKeyInt.toLong() xor cipherMask).toInt().toLong() xor
                        (cipherKeyChar.code.toLong() xor cipherMask).toInt().toChar().code.toLong()
                // Converting to Char keeps only the low 16 bits of the mixed value.
                output[index] = mixed.toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            return String(output)
        }

        /**
         * Delegates to the parcel constructor, which depends on writeToParcel's field order.
         */
        override fun createFromParcel(parcel: Parcel): CardArtAsset = CardArtAsset(parcel)

        /**
         * Parcel fills the array later, so its slots start out null.
         */
        override fun newArray(size: Int): Array<CardArtAsset?> = arrayOfNulls(size)
    }
}
