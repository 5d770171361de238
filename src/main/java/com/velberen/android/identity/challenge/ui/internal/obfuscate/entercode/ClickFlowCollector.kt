/*
 * Turns clicks on a view found through the presenter into a stream of Unit values for a producer
 * coroutine, and keeps a private string decoder beside it. The invoke method looks the view up and
 * installs a listener that pushes Unit into the producer's channel. It then suspends in awaitClose
 * until the channel closes, and at that point clearClick looks the view up again and removes the
 * listener. The decoder resolves helper methods by reflection, maps a shared character table, cuts
 * a slice from it and reshapes the slice step by step before handing the string back through an
 * output array.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Because it is a suspend function of ProducerScope<Unit>, an instance can be passed wherever such
 * a producer block is expected, and owner is used only to locate the clickable view.
 */
internal class ClickFlowCollector (
    private val owner: EnterCodeFragment.EnterCodePresenter
    ) : suspend (ProducerScope<Unit>) -> Unit {

    /**
     * The listener must be set before awaitClose, because awaitClose suspends until the channel is
     * closed or the collector is cancelled, and only then runs its block.
     */
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        val cancelButton: View = EnterCodeFragment.EnterCodePresenter.findClickable(owner)
        // set clickListener to emit values
        cancelButton.setOnClickListener { emitClickStatic(scope) }
        // remove listener when we are done
        scope.awaitClose { clearClick(owner) }
    }

    companion object {
        fun emitClickStatic(scope: ProducerScope<Unit>): Unit = run {
            // trySend does not suspend and its result is ignored, so a click that cannot be
            // delivered, for example after the channel has closed, is dropped instead of throwing.
            scope.channel.trySend(Unit)

        }

        fun clearClick(b: EnterCodeFragment.EnterCodePresenter): Unit = run {
            EnterCodeFragment.EnterCodePresenter.findClickable(b).setOnClickListener(null)

        }

        // Decodes a slice of the shared character table through reflectively resolved helpers
        private fun decodeString(bytes: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val helper = IconCompatParcelizer()
            // params holds, in order, the slice offset, the slice length, the amount subtracted
            // from every char code and the rotation count; out[0] receives the result, so out
            // needs at least one slot.
            val offset = params[0]
            val length = params[1]
            val xorIdx = params[2]
            val rotate = params[3]
            var chars = encodedChars
            if (chars != null) {
                val tmp = CharArray(chars.size)
                for (idx in tmp.indices) {
                    tmp[idx] = try {
                        // The short lookup by key is tried first, and only when it gives null is
                        // the longer overload called with descriptor arguments; the result is cast
                        // to Method and invoked statically with a null receiver.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.resolveSizeAndState(0, 0, 0) + 40,
                                117 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (TextUtils.indexOf("", "") + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, chars[idx].code) as Char
                    } catch (e: Throwable) {
                        // Reflective failures arrive wrapped, so the underlying cause is rethrown
                        // when there is one, and otherwise the caught throwable itself.
                        throw e.cause ?: e
                    }
                }
                chars = tmp
            }
            var slice = CharArray(length)
            // offset plus length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, offset, slice, 0, length)
            // When bytes is given, bytes[i] equal to 1 selects one two-argument helper and any
            // other value selects the other. Both take the current slice char and the previously
            // decoded char, which starts as the zero char, so each output depends on the one
            // before it.
            if (bytes != null) {
                val parsed = CharArray(slice.size)
                helper.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (helper.ArtificialStackFrames < length) {
                    val i = helper.ArtificialStackFrames
                    parsed[i] = if (bytes[i].toInt() == 1) {
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                // KEY_SEED and 3 gives first, and second is one less; second is
                                // passed as the shift, so decryptChunk computes len as 0 and
                                // writes only its starting byte.
                                val first = (KEY_SEED and 3).toByte()
                                val second = (first - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    MotionEvent.axisFromString("") + 37,
                                    (ViewConfiguration.getTouchSlop() shr 8) + 532,
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    1183427351,
                                    false,
                                    decryptChunk(first.toShort(), second.toShort(), second),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, slice[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                // Both arguments are zero here, so decryptChunk again returns a
                                // single character and stops before reading ENCODED_DATA.
                                val first: Byte = 0
                                val second = first
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 24,
                                    345 - TextUtils.getCapsMode("", 0, 0),
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 3705).toChar(),
                                    -602303692,
                                    false,
                                    decryptChunk(first.toShort(), second.toShort(), second),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, slice[i].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is read before the counter advances, because it must come from
                    // parsed at the current position.
                    previous = parsed[helper.ArtificialStackFrames]
                    // advances helper.ArtificialStackFrames
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 31,
                                301 - AndroidCharacter.getMirror('0').code,
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, helper, helper)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                slice = parsed
            }
            // Rotation moves the slice left by rotate places: with length 5, rotate 2 and "abcde",
            // split is 3, "ab" goes to positions 3 and 4 and "cde" to 0 through 2, which gives
            // "cdeab".
            if (rotate > 0) {
                val before = CharArray(length)
                System.arraycopy(slice, 0, before, 0, length)
                val split = length - rotate
                System.arraycopy(before, 0, slice, split, rotate)
                System.arraycopy(before, rotate, slice, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0..<length) {
                    reversed[i] = slice[length - i - 1]
                }
                slice = reversed
            }
            // xorIdx is subtracted from each char code as the last step, on the rotated and
            // reversed slice: with xorIdx 3, 'd' (100) becomes 'a' (97).
            if (xorIdx > 0) {
                for (i in 0..<length) {
                    slice[i] = (slice[i].code - xorIdx).toChar()
                }
            }
            out[0] = String(slice)
        }

        // Builds a helper method name from ENCODED_DATA
        private fun decryptChunk(
            chunkIdx: Short,
            shift: Short,
            skip: Byte
        ): String {
            // out has 3*shift+1 bytes. The first byte is chunkIdx plus 105, and each later byte is
            // the previous state minus the next buffer byte, read from index 4 - 4*skip onward.
            val len = shift * 3
            var state = chunkIdx + 105
            var index = 4 - skip * 4
            val buffer = ENCODED_DATA
            val out = ByteArray(len + 1)
            var written = 0
            while (true) {
                // The write comes before the length check so that the last slot, out[len], is
                // filled on the final pass.
                out[written] = state.toByte()
                if (written == len) {
                    break
                }
                written++
                state = -buffer[index] + state
                index++
            }
            // each byte becomes one character with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }

        /**
         * Only its low two bits reach the code, through KEY_SEED and 3 in decodeString.
         */
        private val KEY_SEED: Int =
            0x75

        private val ENCODED_DATA: ByteArray = byteArrayOf()

        /**
         * decodeString maps a copy of this table into a local array, so the table's own contents
         * are not changed by decoding.
         */
        private var encodedChars: CharArray? = charArrayOf()
    }
}
