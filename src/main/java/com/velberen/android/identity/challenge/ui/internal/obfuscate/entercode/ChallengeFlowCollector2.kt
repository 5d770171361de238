/*
 * Resolves the string an enter-code screen uses as its destination by taking the first emission of
 * a challenge flow that EnterCodeHost.dispatch returns for the owner. The collect lambda maps a
 * known destination or a new phone number straight to a string. When the emission is null, it logs
 * a message and returns null. The message text is built at runtime by decryptString, which writes
 * into a one-element out array. decryptString calls decodeString to build some of the name
 * arguments for the helper methods it looks up.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Holds only the owner, which is passed to the dispatch and logger lookups; collect keeps no state
 * of its own between calls.
 */
internal class ChallengeFlowCollector2(private val owner: EnterCodeHost) {

    // Reads the first challenge flow and returns the value it carries; logs and yields null when none is present.
    val collect: suspend CoroutineScope.() -> String? = {
        val flow = EnterCodeHost.dispatch(
            arrayOf<Any?>(owner), -860074863, 860074866,
            System.currentTimeMillis().toInt()
        ) as Flow<*>
        when (val challengeFlow = flow.first() as ChallengeFlowRepo.ChallengeFlow?) {
            is ChallengeFlowRepo.ChallengeFlow.KnownDestination -> challengeFlow.destination.value
            is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber -> challengeFlow.phoneNumber
            // A null emission is the only branch that logs; the two subtype branches return their
            // string with no side effects.
            null -> {
                val logger = EnterCodeHost.getLogger(owner)
                val extra = arrayOf<Any?>(null)
                // One-slot out parameter: decryptString stores its result in index 0 instead of
                // returning it.
                val decoded = arrayOfNulls<Any>(1)
                decryptString(
                    ViewConfiguration.getGlobalActionKeyTimeout().sign - 1712701851,
                    charArrayOf(),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    decoded
                )
                // The cast assumes decryptString stored a String in slot 0; interning makes
                // repeated messages share one String instance.
                val message = (decoded[0] as String).intern()
                ClassLogger.dispatch(
                    arrayOf<Any?>(logger, message, extra), -926924458, 926924464,
                    System.identityHashCode(logger)
                )
                // Null becomes the lambda's result, so the caller gets no destination.
                null
            }
        }
    }

    companion object {
        /**
         * decodeString indexes into this array, so its contents fix which characters decodeString
         * can produce.
         */
        private val keyBytes = byteArrayOf()
        private const val keyMask = 211
        /**
         * keyLong, keyInt and keyChar are each XORed with the same mask in decryptString and
         * narrowed to their own width before joining the per-character XOR.
         */
        private const val keyLong = -2211835783358727520L
        private const val keyInt = 1790228678
        private const val keyChar = '\uBAA0'

        // Decodes an encrypted string into out[0], resolving its helper methods reflectively.
        private fun decryptString(
            arg4: Int,
            arg5: CharArray,
            arg6: Char,
            arg7: CharArray,
            arg8: CharArray,
            arg9: Array<Any?>
        ) {
            // The parcel carries the loop index in its CoroutineDebuggingKt field, so the
            // reflective helpers receive the current position through it rather than as an
            // argument.
            val parcel = ICustomTabsService_Parcel()
            val keyLength = arg8.size
            val state = CharArray(keyLength)
            val tableLength = arg7.size
            val table = CharArray(tableLength)
            // arg8 and arg7 are copied, so the in-place updates to state and table below leave the
            // caller's arrays unchanged.
            System.arraycopy(arg8, 0, state, 0, keyLength)
            System.arraycopy(arg7, 0, table, 0, tableLength)
            // Only the first state char and the third table char are seeded, from arg6 and arg4.
            state[0] = (state[0].code xor arg6.code).toChar()
            table[2] = (table[2].code + arg4.toChar().code).toChar()
            val length = arg5.size
            val result = CharArray(length)
            parcel.CoroutineDebuggingKt = 0
            while (parcel.CoroutineDebuggingKt < length) {
                val left: Int
                val right: Int
                try {
                    // The single-argument lookup is tried first; only when it returns null is the
                    // Method built through the seven-argument overload, and either result is cast
                    // to Method.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            timeout.sign + 15,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2247,
                            (59293 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // left and right are used as indices into table and state, and each comes from
                    // a helper that receives the parcel and thus the current index.
                    left = (method as Method).invoke(null, parcel) as Int
                    var method2: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method2 == null) {
                        val first = 15 - TextUtils.getOffsetAfter("", 0)
                        val second = View.combineMeasuredStates(0, 0) + 597
                        val minVolume = AudioTrack.getMinVolume()
                        // The if chain maps the minimum volume to its sign, -1, 0 or 1, before the
                        // offset is added.
                        val third = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54782).toChar()
                        val b1 = (keyMask and 0xe).toByte()
                        val b2 = (b1 - 2).toByte()
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 2052617870, false,
                            decodeString(b1.toShort(), b2.toInt(), b2.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    right = (method2 as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original; the outer Throwable is
                    // rethrown only when there is no cause.
                    throw e.cause ?: e
                }
                // state is read at index mod 4, so once arg5 has four or more chars, arg8 needs at
                // least four.
                val scrambled = state[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = table[left]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val first = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val second = TextUtils.getCapsMode("", 0, 0) + 801
                        val third = TextUtils.getCapsMode("", 0, 0).toChar()
                        val b1 = (keyMask and 5).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -1676170234, false,
                            decodeString(b1.toShort(), b2.toInt(), b2.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, parcel, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambled2 = state[right].code * 32718
                val tableChar2 = table[left]
                val mixed: Char
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val first = 42 - ExpandableListView.getPackedPositionChild(0L)
                        val second = Color.argb(0, 0, 0, 0) + 1259
                        val third = (16855 - Drawable.resolveOpacity(0, 0)).toChar()
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1857473474, false,
                            decodeString(b1.toShort(), b2.toInt(), b2.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    mixed = (method as Method).invoke(null, scrambled2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // table[right] receives the mixed char, so later iterations that read this slot
                // see the updated value.
                table[right] = mixed
                // After the helper calls, the parcel's ArtificialStackFrames field supplies the
                // new state char, which feeds this index's output.
                state[right] = parcel.ArtificialStackFrames
                val index = parcel.CoroutineDebuggingKt
                val current = arg5[parcel.CoroutineDebuggingKt]
                // Each output char is the new state char XOR the input char XOR the three masked
                // key terms, cut to its low 16 bits; for example, state 0x41 and input 0x03 give
                // 0x42 before the key terms are applied.
                result[index] = (state[right].code.toLong() xor current.code.toLong()
                        xor (keyLong xor -0x1EB204ED18984560L)
                        xor (keyInt.toLong() xor -0x1EB204ED18984560L).toInt().toLong()
                        xor (keyChar.code.toLong() xor -0x1EB204ED18984560L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing the index through the parcel keeps the helpers and the loop condition
                // in step.
                parcel.CoroutineDebuggingKt++
            }
            arg9[0] = String(result)
        }

        // Builds a short name string from keyBytes.
        private fun decodeString(seed: Short, start: Int, count: Short): String {
            // Reading starts at byte start*2+4, so start 3 begins at index 10; the first output
            // byte is 69 minus seed.
            var index = start * 2 + 4
            var value = 69 - seed
            val scaled = count * 3
            val bytes: ByteArray? = keyBytes
            // out holds 1 - 3*count bytes and the loop returns after writing index -3*count, so
            // count must be zero or negative; count -2 gives seven bytes, indices 0 to 6.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (bytes == null) {
                value = -value + last
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value minus keyBytes[index], a running
                // difference; with negative count, keyBytes needs start*2+4-3*count entries, and
                // count 0 reads nothing.
                val b = bytes!![index]
                pos++
                value = -b + value
                index++
            }
        }
    }
}
