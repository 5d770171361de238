/*
 * Builds a localized card error message from up to three detail strings and carries it across
 * Parcel boundaries. getErrorMessage picks a string resource and format arguments by detail count
 * and CardError, joining runs of details with a separator produced by decodeSeparator.
 * decodeSeparator drives decode, which translates the companion char table and seed char through
 * reflectively resolved static methods, then turns key chars into output chars by subtracting
 * delta or indexing the translated table, and finally masks each char. decodeName builds the
 * method names for those lookups as running sums over dataBytes. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.velberen.android.identity.contactless.ui.error

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.processText
import com.velberen.android.identity.common.splitAndJoin
import com.velberen.android.identity.contactless.ui.contactless.CardError
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

class CardErrorMessage : ErrorMessage, Parcelable {

    /**
     * String resource used as the format for every multi-detail message; the single-detail path
     * ignores it.
     */
    @JvmField
    var messageResId: Int = 0
    @JvmField
    var cardError: CardError
    /**
     * Holds at most three entries because the constructor truncates, so formatting only ever deals
     * with a first, an optional middle, and a last entry.
     */
    @JvmField
    var details: List<String>

    constructor(
        errorBannerType: Int,
        messageResId: Int,
        details: List<String>,
        cardError: CardError
    ) : super(errorBannerType) {
        this.messageResId = messageResId
        this.cardError = cardError
        // take(3) keeps the first three and drops the rest; a list shorter than three is kept
        // whole, including an empty one.
        this.details = details.take(3)
    }

    override fun getErrorMessage(context: Context): String {
        // Exactly one detail switches to singleMessageResId with that detail as the only argument,
        // so none of the join logic below runs.
        if (details.size == 1) {
            return context.getString(singleMessageResId, details.first().processText())
        }
        // Each branch passes three or two format arguments. With details ["A","B","C"],
        // EXPIRED_CARD gives processText(A), A and B joined then splitAndJoin, and processText(C).
        // The replaced branches give processText(A), B, and processText(C). Other errors give A
        // and B joined, then processText(C). An empty list makes first() or last() throw
        // NoSuchElementException.
        return when (cardError) {
            CardError.EXPIRED_CARD -> context.getString(
                messageResId,
                details.first().processText(),
                details.dropLast(1).joinToString(
                    decodeSeparator(
                        MotionEvent.axisFromString("") + 3,
                        (25 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
                    )
                ).splitAndJoin(),
                details.last().processText()
            )

            // subList(1, size - 1) is the middle entries only. With two details it is empty, so
            // the middle argument is the splitAndJoin of an empty string.
            CardError.EARLY_REPLACEMENT_CARD, CardError.REPLACED_CARD -> context.getString(
                messageResId,
                details.first().processText(),
                details.subList(1, details.size - 1).joinToString(
                    decodeSeparator(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
                        (25 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
                    )
                ).splitAndJoin(),
                details.last().processText()
            )

            else -> context.getString(
                messageResId,
                details.dropLast(1).joinToString(
                    android.os.Process.getElapsedCpuTime().let { elapsedCpuTime ->
                        decodeSeparator(
                            3 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (25 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
                        )
                    }
                ).splitAndJoin(),
                details.last().processText()
            )
        }
    }

    /**
     * Writes the superclass data first and then messageResId, details and cardError, which is the
     * exact order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(messageResId)
        parcel.writeStringList(details)
        parcel.writeParcelable(cardError, flags)
    }

    /**
     * Zero means no special objects, such as file descriptors, are included in the parcelled data.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so the Parcelable framework can find it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CardErrorMessage> {
        override fun createFromParcel(parcel: Parcel): CardErrorMessage {
            return CardErrorMessage(parcel)
        }

        override fun newArray(size: Int): Array<CardErrorMessage?> {
            return arrayOfNulls(size)
        }

        /**
         * Source table for decode. Each call translates a copy of it and leaves this shared array
         * unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Goes through the same reflective translation as the table entries to produce keyChar,
         * whose code is the multiplier and modulus in decode's index arithmetic.
         */
        private var seedChar: Char = '\ucfc8'
        private const val dataSeed: Int = 210
        /**
         * Supplies the per-byte increments read by decodeName, and its size feeds the start and
         * offset of one name lookup in decode.
         */
        private val dataBytes: ByteArray = byteArrayOf()

        /**
         * Runs once when the companion is initialized, after the property initializers, so
         * charTable and seedChar are set before any decodeSeparator call.
         */
        init {
            initTables()
        }

        @JvmStatic
        private fun initTables() {
            charTable = charArrayOf()
            seedChar = '\ucfc8'
        }

        @JvmStatic
        private fun decodeSeparator(size: Int, delta: Byte): String {
            // decode returns nothing and writes its result into slot 0, so a one-element array
            // serves as the out parameter.
            val out = arrayOfNulls<Any>(1)
            decode(size, delta, charArrayOf('\u0003', '\u0002'), out)
            // intern returns the canonical instance, so repeated separator lookups share one
            // String object.
            return (out[0] as String).intern()
        }

        // Decodes the key chars into a string and stores it in out[0].
        @JvmStatic
        private fun decode(size: Int, delta: Byte, key: CharArray, out: Array<Any?>) {
            // Scratch holder whose fields carry pair characters, the loop index and lookup values
            // between the reflective calls below.
            val state = ICustomTabsService()
            var localTable = charTable
            // When charTable is null no translated copy is made, and localTable stays null.
            if (localTable != null) {
                val temp = CharArray(localTable.size)
                for (i in localTable.indices) {
                    temp[i] = try {
                        val args2 = arrayOf<Any?>(localTable[i].code)
                        // Tries the single-int lookup first. Only when it yields null is the
                        // Method resolved through the longer overload, with a name from decodeName
                        // and one int parameter, and it is then invoked statically with a null
                        // receiver.
                        var m: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (m == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            m = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 42,
                                1218 - View.MeasureSpec.getMode(0),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                1453215924,
                                false,
                                decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (m as Method).invoke(null, *args2) as Char
                    } catch (_u: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the same unwrapping is repeated at each reflective call
                        // below.
                        throw _u.cause ?: _u
                    }
                }
                localTable = temp
            }

            // The same numeric id as the table translation is used, so seedChar goes through the
            // same per-char method as each table entry.
            val keyChar = try {
                val args2 = arrayOf<Any?>(seedChar.code)
                var m: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (m == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    m = MediaBrowserCompat.CoroutineDebuggingKt(
                        (KeyEvent.getMaxKeyCode() shr 16) + 41,
                        Gravity.getAbsoluteGravity(0, 0) + 1218,
                        Color.alpha(0).toChar(),
                        1453215924,
                        false,
                        decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (m as Method).invoke(null, *args2) as Char
            } catch (_u: Throwable) {
                throw _u.cause ?: _u
            }

            // The output has exactly size chars. Every index below size is read from key, so key
            // must hold at least size chars.
            val usi = CharArray(size)
            val count: Int
            // An odd size leaves a trailing char without a partner, and it is decoded alone by
            // subtracting delta. For example, with size 3, count becomes 2 and usi[2] = key[2] -
            // delta.
            if (size % 2 != 0) {
                count = size - 1
                usi[count] = (key[count].code - delta).toChar()
            } else {
                count = size
            }

            // Pairs are handled only when at least one full pair exists, so size 1 goes through
            // the odd-char step alone.
            if (count > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < count) {
                    state.CoroutineDebuggingKt = key[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = key[state.ICustomTabsCallbackStub + 1]

                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        usi[state.ICustomTabsCallbackStub] =
                            (state.CoroutineDebuggingKt.code - delta).toChar()
                        usi[state.ICustomTabsCallbackStub + 1] =
                            (state.ICustomTabsCallback.code - delta).toChar()
                    } else {
                        // pairCode selects among three ways of indexing localTable. state is
                        // passed several times to the invoked method, and the state fields read
                        // after this call are not assigned earlier in this method.
                        val pairCode = try {
                            val args2 = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code, state,
                                state, keyChar.code, state, state, keyChar.code, state
                            )
                            var v: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (v == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val three: Byte = 3
                                val minusOne = (three - 4).toByte()
                                v = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    1925 - ImageFormat.getBitsPerPixel(0),
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4345).toChar(),
                                    -1009003530,
                                    false,
                                    decodeName(three.toInt(), minusOne, (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (v as Method).invoke(null, *args2) as Int
                        } catch (_u: Throwable) {
                            throw _u.cause ?: _u
                        }

                        if (pairCode == state.ICustomTabsService) {
                            val this0 = try {
                                val args2 = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var c11: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (c11 == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val length = dataBytes.size.toByte()
                                    val nameStart = (length - 5).toByte()
                                    c11 = MediaBrowserCompat.CoroutineDebuggingKt(
                                        69 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        1150 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        (41096 - View.resolveSize(0, 0)).toChar(),
                                        -423821741,
                                        false,
                                        decodeName(length.toInt(), nameStart, (nameStart + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java,
                                            Int::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (c11 as Method).invoke(null, *args2) as Int
                            } catch (_u: Throwable) {
                                throw _u.cause ?: _u
                            }
                            // Each table index has the form field times keyChar.code plus another
                            // field. In this branch, this0 comes straight from the reflective
                            // call.
                            val rIndex = state.ArtificialStackFrames.times(keyChar.code).plus(
                                state.ICustomTabsService
                            )
                            usi[state.ICustomTabsCallbackStub] = localTable!![this0]
                            usi[state.ICustomTabsCallbackStub + 1] = localTable[rIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // (x + k - 1) % k steps a value back by one with wraparound. With k =
                            // 5, 0 becomes 4 and 3 becomes 2. Both adjusted values are stored back
                            // into state.
                            state.ICustomTabsCallbackStubProxy =
                                state.ICustomTabsCallbackStubProxy
                                    .plus(keyChar.code).minus(1)
                                    .rem(keyChar.code)
                            state.ICustomTabsService =
                                state.ICustomTabsService
                                    .plus(keyChar.code).minus(1)
                                    .rem(keyChar.code)
                            val this2 = state.a.times(keyChar.code).plus(state.ICustomTabsCallbackStubProxy)
                            val this1 = state.ArtificialStackFrames.times(keyChar.code).plus(
                                state.ICustomTabsService
                            )
                            usi[state.ICustomTabsCallbackStub] = localTable!![this2]
                            usi[state.ICustomTabsCallbackStub + 1] = localTable[this1]
                        } else {
                            // This branch crosses the offsets: state.a takes ICustomTabsService
                            // and ArtificialStackFrames takes ICustomTabsCallbackStubProxy. With k
                            // = 5, state.a = 1 and ICustomTabsService = 3, the first index is 8.
                            val this3 = state.a.times(keyChar.code).plus(
                                state.ICustomTabsService
                            )
                            val this4 = state.ArtificialStackFrames.times(keyChar.code)
                                .plus(state.ICustomTabsCallbackStubProxy)
                            usi[state.ICustomTabsCallbackStub] = localTable!![this3]
                            usi[state.ICustomTabsCallbackStub + 1] = localTable[this4]
                        }
                    }
                    // Advances by a whole pair. count is always even, so index + 1 stays inside
                    // the key.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // XOR mask over every decoded char.
            var i = 0
            while (i < size) {
                // The mask also covers the unpaired trailing char, because this loop runs to size
                // rather than count.
                usi[i] = (usi[i].code xor 0x359a).toChar()
                i++
            }
            out[0] = String(usi)
        }

        // Builds a reflective method name from dataBytes.
        @JvmStatic
        private fun decodeName(start: Int, offset: Byte, length: Short): String {
            // The result holds length * 4 + 1 bytes. For example, length 1 gives five bytes.
            val last = length * 4
            // The first byte is start * 2 + 113, truncated to a byte when written.
            var value = start * 2 + 113
            val bytes = dataBytes
            // index is incremented before every write, so the first increment is read from
            // bytes[offset + 5].
            var index = offset + 4
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                // The check comes after the write and before the add, so exactly last increments
                // are read and the final byte never consumes one.
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has as many chars as
                    // result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes[index]
            }
        }
    }

    /**
     * Must read in writeToParcel's order, with the leading int going to errorBannerType. A null
     * string list or CardError fails the !! with a NullPointerException, and the primary
     * constructor truncates details to three again.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readParcelable<CardError>(CardError::class.java.classLoader)!!
    )
}
