/*
 * Holds the size, colour, shape and text settings for a popover card and its close button, and
 * default() is the one place that fills them in. default() builds a CardConfig and a
 * CloseButtonConfig from fixed dp values and resource ids, and takes its three text fields from
 * decodeString, interning each one. decodeString gets a length and a start index from helper
 * methods found at runtime, then rebuilds each character from the one before it, reading byteTable
 * or, when that is null, shortTable. decodeName builds the method names those lookups need from
 * nameBytes.
 */
package com.velberen.credittracker.shared.ui.decorator

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * A value type: equality, hashCode and copy() compare or copy both nested configs field by field.
 */
data class PopoverModalDecorator(
    val cardConfig: CardConfig,
    val closeButtonConfig: CloseButtonConfig,
) {
    /**
     * Layout settings for the card body; maxWidth and elevation are Compose Dp values, and
     * backgroundColorRes must be a color resource id.
     */
    data class CardConfig(
        val maxWidth: Dp,
        @param:ColorRes val backgroundColorRes: Int,
        val shape: androidx.compose.ui.graphics.Shape,
        val contentPadding: PaddingValues,
        val elevation: Dp,
        val contentDescriptionRes: String,
    )

    /**
     * Settings for the close control; iconRes must be a drawable resource id, while both string
     * fields hold text produced by decodeString in default().
     */
    data class CloseButtonConfig(
        val padding: PaddingValues,
        val contentDescriptionRes: String,
        val alignment: Alignment,
        @param:DrawableRes val iconRes: Int,
        val labelRes: Int,
        val textRes: String,
    )

    companion object {
        private const val MASK = 0x386a4e3d0bf406c7L
        private const val BASE_OFFSET = -564167001
        private const val LENGTH_KEY = 200541827
        private const val BUILDER_SEED = 1385312041

        /**
         * byteTable is the main source for decodeString; shortTable is read only on the paths
         * taken when byteTable is null.
         */
        private val nameBytes = byteArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * Each call builds new config objects, but intern() makes equal decoded strings share one
         * instance across calls.
         */
        fun default(): PopoverModalDecorator {
            val cardConfig = CardConfig(
                maxWidth = 280.dp,
                backgroundColorRes = R.color.white_smoke,
                shape = RoundedCornerShape(16.dp),
                contentPadding = PaddingValues(top = 16.dp),
                elevation = 0.dp,
                contentDescriptionRes = decodeString(
                    Color.argb(0, 0, 0, 0).toByte(),
                    sign(AudioTrack.getMinVolume()) + 710182816,
                    (AndroidCharacter.getMirror('0').code + 34).toShort(),
                    -1499867552 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                    -69 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                ).intern(),
            )

            val closeButtonConfig = CloseButtonConfig(
                padding = PaddingValues(end = 16.dp),
                contentDescriptionRes = decodeString(
                    ExpandableListView.getPackedPositionType(0L).toByte(),
                    710182825 - (Process.myPid() shr 22),
                    (-107 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
                    TextUtils.getTrimmedLength("") - 1499867563,
                    sign(ViewConfiguration.getScrollFriction()) - 70,
                ).intern(),
                alignment = Alignment.CenterEnd,
                iconRes = R.drawable.ic_close,
                labelRes = 2132017612,
                textRes = decodeString(
                    (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
                    710182840 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) - 120).toShort(),
                    -1499867563 - sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                    TextUtils.indexOf("", "", 0) - 69,
                ).intern(),
            )

            return PopoverModalDecorator(
                cardConfig = cardConfig,
                closeButtonConfig = closeButtonConfig,
            )
        }

        /**
         * A NaN input fails both tests and returns -1.
         */
        private fun sign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Rebuilds an encoded literal from the tables above; the helper methods are looked up at runtime.
        private fun decodeString(xorKey: Byte, offset: Int, addend: Short, seed: Int, lengthSeed: Int): String {
            // The fields of state carry the read index, the current character and the previous
            // character between this method and the helper it invokes.
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The helper is given lengthSeed and LENGTH_KEY. A result of -1 means the length must
            // be read from a table instead.
            var length = try {
                // The lookup by a single id is tried first. If that returns null, a full lookup
                // follows, using a name from decodeName and two int parameters.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - View.MeasureSpec.getSize(0),
                        1218 - Color.argb(0, 0, 0, 0),
                        (-1 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                        1993533228,
                        false,
                        decodeName(nameBytes[1].toInt(), nameBytes[1].toInt(), (nameBytes[1] + 3).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    )
                (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause brings up the real error. If there is no cause, the caught
                // throwable itself is rethrown.
                throw e.cause ?: e
            }
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    // Decoding goes into a new array, so byteTable keeps its raw values for later
                    // calls.
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.resolveSize(0, 0) + 34,
                                    1983 - sign(TypedValue.complexToFraction(0, 0f, 0f)),
                                    (Process.getGidForName("") + 8568).toChar(),
                                    -734731147,
                                    false,
                                    decodeName(nameBytes[1].toInt(), nameBytes[1].toInt(), (nameBytes[1] + 2).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                                )
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // The stored entry is XORed with MASK, LENGTH_KEY is added, and the sum is cut to
                // a byte, or to a short on the shortTable path. For example, a sum of 200 becomes
                // the byte -56, which fails the length > 0 check and yields an empty string.
                length = if (table != null) {
                    val position = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                1218 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                1993533228,
                                false,
                                decodeName(nameBytes[1].toInt(), nameBytes[1].toInt(), (nameBytes[1] + 3).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        (method as Method).invoke(null, offset, BASE_OFFSET) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![position].toLong() xor MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (BASE_OFFSET.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // This is the index of the first entry to read. The loop below decrements it, so
                // the table is read from high index to low.
                state.ArtificialStackFrames = offset + length - 2 + (BASE_OFFSET.toLong() xor MASK).toInt() + fromTable
                val result = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - Color.argb(0, 0, 0, 0),
                            sign(TypedValue.complexToFloat(0)) + 2043,
                            (12290 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            -1074284560,
                            false,
                            decodeName(nameBytes[1].toInt(), nameBytes[1].toInt(), nameBytes[1]),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                            ),
                        )
                    (method as Method).invoke(null, state, seed, BUILDER_SEED, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.ICustomTabsCallbackStub)
                // Stores the first character as the previous one, because each later character is
                // an offset from it.
                state.a = state.ICustomTabsCallbackStub
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // Starts at 1 because one character has already been appended, so the loop adds
                // length minus 1 more.
                state.ICustomTabsCallback = 1
                // The loop produces length characters in total.
                while (state.ICustomTabsCallback < length) {
                    if (useBytes) {
                        // The post-decrement reads the current entry, then moves the index one
                        // step down for the next pass.
                        val value = (byteTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        // The sum of value and addend is cut to a byte, XORed with xorKey and
                        // added to the previous code. For example, with a previous code of 100, a
                        // cut sum of 7 and an xorKey of 2: 7 xor 2 is 5, giving code 105.
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    // The character is appended and then becomes the previous one, so an error in
                    // one step shifts every character after it.
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            // Returns the contents of the local builder.
            return builder.toString()
        }

        // Builds the name of a runtime-looked-up helper method from nameBytes.
        private fun decodeName(start: Int, half: Int, bias: Byte): String {
            // The first output byte is 111 minus bias, and each later byte is derived from the one
            // before it.
            var value = 111 - bias
            // Reading starts four entries past twice start; each pass moves forward by one entry.
            var position = start * 2 + 4
            val last = half * 2
            // The output is half * 2 + 1 bytes long. For example, half = 2 gives 5 bytes and reads
            // 4 table entries.
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                    // characters as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -nameBytes[position] + value
                position++
            }
        }
    }
}
