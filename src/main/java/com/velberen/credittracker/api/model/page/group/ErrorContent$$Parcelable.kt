/*
 * Wraps an ErrorContent so it can pass through an Android Parcel, with its title and message
 * written in a fixed order. Parceler's IdentityCollection ensures that an instance seen twice in
 * one parcel is written once, later as a bare key, and read back as the same object. writeToParcel
 * hands off to the static write, and CREATOR.createFromParcel to the static read; each starts a
 * fresh IdentityCollection. The companion sets a long key when the class loads. decodeString uses
 * that key, decodeName and two reflectively resolved methods to build the message thrown when a
 * key points at an object whose read has not finished.
 */
package com.velberen.credittracker.api.model.page.group

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.StringCipherState
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

public class `ErrorContent$$Parcelable` public constructor (
    private var errorContent: com.velberen.credittracker.api.model.page.group.ErrorContent) :
        Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.page.group.ErrorContent?> {

    public override fun getParcel(): com.velberen.credittracker.api.model.page.group.ErrorContent?  {
        return this.errorContent
    }

    public override fun describeContents(): Int  {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int)  {
        // A new IdentityCollection per top-level write means keys are numbered from scratch for
        // each parcel, matching the fresh collection used by CREATOR on the read side.
        write(this@`ErrorContent$$Parcelable`.errorContent, dest, flags, IdentityCollection())
    }

    public companion object {

        // Key mixed into every decoded string
        private var cipherKey: Long = 0L

        // Seed bytes for the reflective member names built by decodeName
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Companion members initialise in textual order, so this block runs before CREATOR exists,
         * and the key is in place before any read can need decodeString.
         */
        init {
            initCipherKey()
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<`ErrorContent$$Parcelable`> = object : Parcelable.Creator<`ErrorContent$$Parcelable`> {
            public override fun createFromParcel(source: Parcel): `ErrorContent$$Parcelable`  {
                return `ErrorContent$$Parcelable`(read(source, IdentityCollection()))
            }
            public override fun newArray(length: Int): Array<`ErrorContent$$Parcelable`?>  {
                return arrayOfNulls<`ErrorContent$$Parcelable`>(length)
            }
        }

        @JvmStatic
        public fun read(parcel: Parcel, identityCollection: IdentityCollection): com.velberen.credittracker.api.model.page.group.ErrorContent  {
            // The leading int is always a key. It is either a back-reference to an instance
            // already in this parcel or the new key that write assigned just before the fields.
            val identity: Int = parcel.readInt()
            if (identityCollection.containsKey(identity)) {
                // A reserved key names an instance whose fields are still being read. Reaching it
                // again means the data refers back into an unfinished object, so reading stops
                // with a ParcelerRuntimeException.
                if (identityCollection.isReserved(identity)) {
                    val message = arrayOfNulls<Any>(1)
                    decodeString(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }
                return identityCollection.get(identity) as com.velberen.credittracker.api.model.page.group.ErrorContent
            }
            else {
                // The new instance is registered under a reserved slot before its fields are read,
                // so a nested back-reference during those reads is detected rather than looping.
                val reservation: Int = identityCollection.reserve()
                val errorContent: com.velberen.credittracker.api.model.page.group.ErrorContent = com.velberen.credittracker.api.model.page.group.ErrorContent()
                identityCollection.put(reservation, errorContent)
                // Fields must be read in the same order write stores them, title then message, or
                // the strings land in the wrong fields.
                errorContent.title = parcel.readString()
                errorContent.message = parcel.readString()
                // Registering under the written key lets later back-references in this parcel
                // return this same instance.
                identityCollection.put(identity, errorContent)
                return errorContent
            }
        }

        @JvmStatic
        public fun write(
            errorContent: com.velberen.credittracker.api.model.page.group.ErrorContent,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection)  {
            // getKey gives -1 for an instance not yet written in this parcel; any other value is
            // written alone as a back-reference.
            val identity: Int = identityCollection.getKey(errorContent)
            if (identity != -1) {
                parcel.writeInt(identity)
            }
            else {
                // put assigns and returns the new key. It is written before the fields because
                // read takes the first int as the key.
                parcel.writeInt(identityCollection.put(errorContent))
                parcel.writeString(errorContent.title)
                parcel.writeString(errorContent.message)
            }
        }

        private fun initCipherKey() {
            cipherKey = 7665603495527133261L
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeString(offset: Int, chars: CharArray, result: Array<Any?>) {
            val state = StringCipherState()
            // prepare returns a char array: the first four entries serve as a repeating mask and
            // the rest hold the encoded text.
            val decoded = StringCipherState.prepare(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), chars, offset)
            state.index = 4
            // The loop has no increment of its own. It ends only because the second reflective
            // call below advances state.index through the state it is passed.
            while (state.index < decoded.size) {
                state.outputIndex = state.index - 4
                val target = state.index
                val charArgs = arrayOf<Any?>(
                    (decoded[state.index].code xor decoded[state.index % 4].code).toLong(),
                    state.outputIndex.toLong(),
                    cipherKey)
                val decodedChar: Char
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val red = Color.red(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // When the one-argument lookup gives null, this overload is called with
                        // values derived at run time and a name from decodeName; the result is
                        // invoked as a static method taking three longs.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 25,
                            1834 - red,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38001).toChar(),
                            1668763518,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    decodedChar = (method as Method).invoke(null, *charArgs) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
                decoded[target] = decodedChar
                try {
                    val stateArgs = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8) + 436,
                            (android.os.Process.getGidForName("") + 31775).toChar(),
                            -2022676224,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *stateArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four chars are the mask, so only the decoded chars after them form the
            // result.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a member name for the reflective lookups in decodeString.
        private fun decodeName(lengthSeed: Short, indexSeed: Byte, valueSeed: Byte): String {
            var value = valueSeed * 2 + 118
            var index = 4 - indexSeed * 3
            val source = nameBytes
            // With lengthSeed 0, length is 0, so out holds one byte and last is 0. The loop writes
            // that byte, finds position equal to last, and returns before reading source.
            val length = lengthSeed * 2
            val out = ByteArray(1 - length)
            val last = 0 - length
            var position = 0
            if (source == null) {
                value += last
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // each byte becomes one char with a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
                index++
            }
        }
    }
}
