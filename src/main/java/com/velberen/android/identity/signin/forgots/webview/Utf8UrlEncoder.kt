/*
 * URL-encodes a string with java.net.URLEncoder, taking the charset name from a char cipher
 * instead of a literal. invoke hands off to the static encode. encode takes a key offset from the
 * sign of SystemClock.elapsedRealtime, has decryptChars write the name into a one-slot out array,
 * and interns it before the call. decryptChars keeps its index and key in a
 * RemoteActionCompatParcelizer, mixes each char through helpers resolved reflectively via
 * MediaBrowserCompat, and builds the text in a second pass. The companion counters are shared by
 * all instances and rewritten on every call.
 */
package com.velberen.android.identity.signin.forgots.webview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.net.URLEncoder
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Instances carry no fields, so every Utf8UrlEncoder shares the companion counters and key.
 */
class Utf8UrlEncoder : (String) -> String {
    override fun invoke(p1: String): String {
        // encode runs before the parity test, so its counter updates happen either way. From the
        // initial callCounter of 0, round is 35, which is odd, so the result is returned. encode
        // then leaves callCounter at 94, which makes the next round 129, also odd.
        val round = callCounter + 35
        callSeed = round % 128
        val result = encode(p1)
        if (round % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 76
        private var cipherSeed = 0
        private var cipherCounter = 1
        private var callCounter = 0
        private var callSeed = 1
        private var keyLong = 6815695458518752689L

        @JvmStatic
        fun encode(s: String): String {
            val round = callSeed + 93
            callCounter = round % 128
            // elapsedRealtime counts milliseconds since boot, and the comparisons collapse it to
            // -1, 0 or 1, so while it is positive keyOffset is 40063.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 40062
            // the charset name is produced by the char cipher below
            val out = arrayOfNulls<Any>(1)
            decryptChars(keyOffset, CharArray(0), out)
            // URLEncoder.encode throws UnsupportedEncodingException for a charset name the
            // platform does not know; the cast expects decryptChars to have stored a String in
            // slot 0.
            val encoded = URLEncoder.encode(s, (out[0] as String).intern())
            // This overwrites the callCounter set above, so only this write lasts past encode;
            // with callSeed 35 it stores 94.
            val next = callSeed + 59
            callCounter = next % 128
            return encoded
        }

        /**
         * Works in two passes: the first turns each data char into a Long through a reflective mix
         * call, and the second narrows each Long to a char. keyOffset is handed to the helpers
         * through the parcelizer's ArtificialStackFrames field, since they all receive the
         * parcelizer.
         */
        private fun decryptChars(keyOffset: Int, data: CharArray, out: Array<Any?>) {
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = keyOffset
            val length = data.size
            val values = LongArray(length)
            parcelizer.a = 0
            // Neither loop increments parcelizer.a itself; each iteration ends with the advance
            // helper, and the loop stops only once the helpers have moved a up to data.size.
            while (parcelizer.a < data.size) {
                val round = cipherSeed + 77
                cipherCounter = round % 128
                // The parity of cipherSeed + 77 decides how the mixed Long is keyed. The even
                // branch divides it by keyLong or-ed with a constant. The odd branch xors it with
                // keyLong xored with the same constant.
                if (round % 2 == 0) {
                    val index = parcelizer.a
                    val dataChar = data[parcelizer.a]
                    val mixed = try {
                        // Both branches look up the same id and ask for a method that takes an Int
                        // and two objects; a null lookup is resolved with arguments computed from
                        // platform calls.
                        var mix = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (mix == null) {
                            val lookupLength = 37 - KeyEvent.normalizeMetaState(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            mix = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupLength,
                                284 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (mix as Method).invoke(null, dataChar.code, parcelizer, parcelizer) as Long
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so the helper's own exception reaches
                        // the caller; throwables without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // Long division truncates toward zero and keeps only the quotient; the divisor
                    // cannot be zero because the or-ed constant has nonzero bits.
                    values[index] = mixed / (keyLong or 0x63ac783c8156cb00L)
                    try {
                        // The advance helper gets the parcelizer twice and its return is ignored;
                        // whatever it changes is seen only through the parcelizer's fields.
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advance == null) {
                            val lookupLength = View.resolveSize(0, 0) + 21
                            val lookupOffset = 659 - TextUtils.lastIndexOf("", '0', 0)
                            val lookupKey = (Color.argb(0, 0, 0, 0) + 23601).toChar()
                            val nameStart: Byte = 0
                            val nameShift = nameStart
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupLength, lookupOffset, lookupKey, -930504990, false,
                                buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = parcelizer.a
                    val dataChar = data[parcelizer.a]
                    val mixed = try {
                        var mix = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (mix == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            mix = MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                Drawable.resolveOpacity(0, 0) + 283,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (mix as Method).invoke(null, dataChar.code, parcelizer, parcelizer) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A xor with a fixed mask is its own inverse, so unlike the division branch
                    // this keeps all 64 bits of the mixed value recoverable.
                    values[index] = mixed xor (keyLong xor 0x63ac783c8156cb00L)
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advance == null) {
                            val lookupLength = 20 - TextUtils.indexOf("", '0')
                            val lookupOffset = 660 - Gravity.getAbsoluteGravity(0, 0)
                            val lookupKey = (ExpandableListView.getPackedPositionChild(0L) + 23602).toChar()
                            val nameStart: Byte = 0
                            val nameShift = nameStart
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupLength, lookupOffset, lookupKey, -930504990, false,
                                buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val next = cipherSeed + 3
                cipherCounter = next % 128
            }
            // The second pass reuses parcelizer.a as its index, so a is reset to 0 first; chars
            // has the same length as data.
            val chars = CharArray(length)
            parcelizer.a = 0
            val finalRound = cipherSeed + 89
            cipherCounter = finalRound % 128
            while (parcelizer.a < data.size) {
                // toInt().toChar() keeps the low 16 bits of each Long, so only those bits of the
                // mixed value reach the output.
                chars[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    // The same advance helper drives this loop as well; if it left a unchanged,
                    // non-empty data would never finish.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advance == null) {
                        val lookupLength = TextUtils.getTrimmedLength("") + 21
                        val lookupOffset = 660 - Color.red(0)
                        val lookupKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23601).toChar()
                        val nameStart: Byte = 0
                        val nameShift = nameStart
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupLength, lookupOffset, lookupKey, -930504990, false,
                            buildName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result leaves only through out[0], where encode reads it back.
            out[0] = String(chars)
        }

        // builds a short member name for the reflective lookups
        private fun buildName(start: Int, shift: Int, size: Int): String {
            // The first byte is shift * 4 + 100, and later bytes subtract NAME_DATA steps. With
            // size 0 the length is 1, so the first ++position check returns after one byte and
            // NAME_DATA is never read. Every call site here passes 0 for all three arguments.
            var index = 4 - start * 3
            var value = shift * 4 + 100
            val length = 1 - size * 3
            val source = NAME_DATA
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[index]
                index++
                value = -step + value
            }
        }
    }
}
