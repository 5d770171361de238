/*
 * Wraps a call to SimSwapCheckFailedIntent.send as a Kotlin bound function reference of arity one,
 * so an event passed to invoke goes to the receiver given at construction. The reference's name
 * and signature strings are not literals: the constructor computes them through nameFromSeed,
 * which runs decryptChars. decryptChars walks a char array using a shared
 * RemoteActionCompatParcelizer as a cursor and resolves its helper methods reflectively through
 * MediaBrowserCompat.CoroutineDebuggingKt. decryptString builds the string argument for one of
 * those lookups from encodedBytes.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedIntent
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Bound function reference that forwards a [SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent]
 * to its [SimSwapCheckFailedIntent] receiver.
 */
internal class SendSimSwapCheckFailedIntentionFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SimSwapCheckFailedIntent::class.java,
        nameFromSeed(Color.blue(0) + 57467),
        nameFromSeed(((Process.getThreadPriority(0) + 20) shr 6) + 25253),
        0
    ),
    kotlin.jvm.functions.Function1<SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent, Any?> {

    /**
     * Whoever holds this object as a Function1 lands here, and the event is handed straight to
     * handleEvent.
     */
    override fun invoke(p1: SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent) {
        handleEvent(p1)
    }

    private fun handleEvent(
        event: SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent,
    ) {
        // The cast throws if the reference was built with a null receiver or with one that is not
        // a SimSwapCheckFailedIntent.
        val intent = receiver as SimSwapCheckFailedIntent
        intent.send(event)
    }

    companion object {
        /**
         * decryptString reads this table; each byte it reads is a step added to its running value.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Every decoded char value is xored with seed xor 0x63ac783c8156cb00L. decryptChars only
         * reads this value.
         */
        private var seed: Long = 5715764693549836655L

        /**
         * Runs decryptChars with the given key and interns the string it leaves in result[0], so
         * equal names share one instance.
         */
        private fun nameFromSeed(seedValue: Int): String {
            val encoded = CharArray(0)
            val result = arrayOfNulls<Any>(1)
            decryptChars(seedValue, encoded, result)
            return (result[0] as String).intern()
        }

        // Each character is transformed through reflectively resolved methods; the resulting
        // values are then turned into the decoded string.
        private fun decryptChars(key: Int, encoded: CharArray, result: Array<Any?>) {
            // The parcelizer holds the key in ArtificialStackFrames and the current index in a.
            // The same object is passed to every reflective helper, so they all share that state.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = key
            val length = encoded.size
            val values = LongArray(length)
            parcelizer.a = 0
            var error: Throwable? = null
            // In the first pass, each char code goes through one helper that returns a Long, which
            // is stored at its index after the xor with seed.
            while (parcelizer.a < encoded.size) {
                val index = parcelizer.a
                val ch = encoded[parcelizer.a]
                try {
                    val args = arrayOf<Any?>(ch.code, parcelizer, parcelizer)
                    // A null from the one-argument lookup is treated as a miss. The method is then
                    // resolved through the seven-argument overload with parameter types Int, Any
                    // and Any.
                    var method: Method? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174) as Method?
                    if (method == null) {
                        // getLongPressTimeout() shr 16 is 0 for any timeout below 65536 ms, which
                        // gives 37. The scrollbar size shr 8 is likewise 0 below 256, which gives
                        // 283.
                        val lookupId = 37 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val lookupOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 283
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupId, lookupOffset,
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                            871061962, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        ) as Method?
                    }
                    val longValue = method!!.invoke(null, *args) as Long
                    values[index] = longValue xor (seed xor 0x63ac783c8156cb00L)
                } catch (e: Throwable) {
                    error = e
                    break
                }
                // Nothing in this loop changes parcelizer.a, so moving to the next index is left
                // to this second helper, which gets the parcelizer twice. If it never advanced a,
                // the loop would not end.
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722) as Method?
                    if (method == null) {
                        val lookupId = TextUtils.getCapsMode("", 0, 0) + 21
                        val minVolume = AudioTrack.getMinVolume()
                        val lookupOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 660
                        val lookupChar = ((ViewConfiguration.getTouchSlop() shr 8) + 23601).toChar()
                        // count 0 makes last 0 in decryptString, so it writes only its first value
                        // and returns before reading encodedBytes.
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupId, lookupOffset, lookupChar, -930504990, false,
                            decryptString(start.toShort(), count.toShort(), count),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        ) as Method?
                    }
                    method!!.invoke(null, *args)
                } catch (e: Throwable) {
                    error = e
                    break
                }
            }
            // The second pass runs only if the first ended without error. It resets a to 0 and
            // keeps the low 16 bits of each Long as a char, again relying on the helper to advance
            // the index.
            if (error == null) {
                val decoded = CharArray(length)
                parcelizer.a = 0
                while (parcelizer.a < encoded.size) {
                    decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722) as Method?
                        if (method == null) {
                            val lookupId = 21 - ExpandableListView.getPackedPositionGroup(0L)
                            val lookupOffset = TextUtils.getTrimmedLength("") + 660
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val lookupChar =
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23601).toChar()
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupId, lookupOffset, lookupChar, -930504990, false,
                                decryptString(start.toShort(), count.toShort(), count),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            ) as Method?
                        }
                        method!!.invoke(null, *args)
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                }
                // A string is stored only when both passes finish; any error skips this and is
                // rethrown below.
                if (error == null) {
                    result[0] = String(decoded)
                    return
                }
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException, so
            // their cause is rethrown when present. Otherwise the throwable itself is thrown, such
            // as a NullPointerException from a lookup that found no method.
            val cause = error!!.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Builds count*2+1 bytes. The first byte is 100 - base*2, and each later one adds the next
         * byte of encodedBytes, starting at index start+5. For example, start 0, count 1 and base
         * 0 give 100, then 100+b[5], then that plus b[6].
         */
        private fun decryptString(start: Short, count: Short, base: Byte): String {
            val source = encodedBytes
            val last = count * 2
            var value = 100 - base * 2
            var position = start + 4
            val out = ByteArray(last + 1)
            var outIndex: Int
            if (source == null) {
                outIndex = 0
                value = position + last
            } else {
                outIndex = 0
            }
            while (true) {
                position++
                out[outIndex] = value.toByte()
                val next = outIndex + 1
                if (outIndex == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val delta = source[position]
                outIndex = next
                value += delta
            }
        }
    }
}
