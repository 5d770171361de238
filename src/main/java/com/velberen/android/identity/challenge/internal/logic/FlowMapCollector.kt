/*
 * Adapts a collector of started states so that it can collect a flow of whole challenge states.
 * emit casts each incoming value to ChallengeStatusRepo.State and passes its startedState to the
 * wrapped collector, which FlowMapper supplies. The class also holds two private text decoders
 * that work over the companion's charBuffer, encodedBytes and seedValue. decodeString runs each
 * character through three methods looked up by id on MediaBrowserCompat.CoroutineDebuggingKt.
 * decodeLiteral builds the short strings passed to those lookups.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import o.IntBox
import o.MediaBrowserCompat

internal class FlowMapCollector<T>(private var collector: FlowCollector<ChallengeStatusRepo.StartedState>) : FlowCollector<T> {

    // Decodes [length] characters of [charBuffer] starting at [offset] with [key] and stores the text in out[0].
    private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
        // index is handed by reference to the reflected advance call below. The loop reads
        // index.value again after each pass and stops only once that call has raised it to length.
        val index = IntBox()
        // Holds one Long per output character; the first pass fills it and the second pass narrows
        // each value to a char.
        val codes = LongArray(length)

        index.value = 0

        while(true) {
            if(index.value >= length) {
                break
            }
            val position = index.value
            val encoded = charBuffer[offset + position]
            val mixed = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                // A null from the id lookup makes the code resolve the method from the full
                // argument list. That list's last element, a single Int parameter type, matches
                // the invoke below.
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getLongPressTimeout() shr 16) + 30,
                        771 - Color.argb(0, 0, 0, 0), (uptimeMillis.sign + 38417).toChar(), -1012313643, false,
                        decodeLiteral(0, 0, 1), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // surfaces the original exception, or the wrapper itself when it has no cause.
                throw e.cause ?: e
            }
            // Combines the first step's value with the character's position, the companion
            // seedValue and the key's char code. The fallback's parameter types are three Longs
            // and an Int, in that order.
            codes[position] = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(32 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        192 - (ViewConfiguration.getEdgeSlop() shr 16), (globalActionKeyTimeout.sign + 65159).toChar(),
                        1658801404, false, "",
                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, mixed, position.toLong(), seedValue, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Called with index twice. This is the only step in the loop that can change
            // index.value, so for a positive length the loop ends only through this call.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17,
                        ImageFormat.getBitsPerPixel(0) + 2184,
                        (32849 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 1853807807, false,
                        decodeLiteral(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, index, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        index.value = 0

        while(true) {
            if(index.value >= length) {
                break
            }
            // Only the low 16 bits of each Long survive, because the value is cut to Int and then
            // to Char.
            chars[index.value] = ((codes[index.value]).toInt()).toChar()
            try {
                // Uses the same id as the advance call in the first pass; resetting index to 0
                // above lets it walk the array again.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(Process.getGidForName("") + 18,
                        View.resolveSizeAndState(0, 0, 0) + 2183, (32849 - KeyEvent.keyCodeFromString("")).toChar(),
                        1853807807, false, decodeLiteral(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, index, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The method returns nothing, so the result goes through out and callers read out[0] as a
        // String.
        out[0] = String(chars)
    }

    companion object {
        private val encodedBytes= byteArrayOf()
        private var charBuffer= charArrayOf()
        /**
         * Mixed into every character by the second step of decodeString.
         */
        private var seedValue= 9002529073067000429L
    }

    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a ChallengeStatusRepo.State fails here with
        // ClassCastException before anything is emitted.
        val s = value as ChallengeStatusRepo.State
        val c = s.startedState
        collector.emit(c)
    }

    // Builds a short name from [encodedBytes]; the seeds pick the start offset, length and first byte.
    private fun decodeLiteral(indexSeed: Int, lengthSeed: Short, valueSeed: Int): String{
        var value = valueSeed * 52 + 65
        val scaledLength = lengthSeed * 3
        var source = indexSeed * 3 + 4
        // The output holds 1 - 3*lengthSeed bytes. A lengthSeed of 0 gives one byte and never
        // reads encodedBytes; a lengthSeed of -1 gives four bytes and reads three deltas starting
        // at indexSeed*3 + 4.
        val decoded = ByteArray(1 - scaledLength)
        val last = 0 - scaledLength
        var position = -1
        while (true) {
            position++
            decoded[position] = value.toByte()
            // Each later byte is the previous value minus the next delta, truncated to a byte when
            // stored.
            if (position == last) {
                // This String constructor with hibyte 0 maps each byte to the char with the same
                // unsigned value.
                return java.lang.String(decoded, 0).toString()
            }
            val delta = encodedBytes[source]
            source++
            value += -delta
        }
    }
}
