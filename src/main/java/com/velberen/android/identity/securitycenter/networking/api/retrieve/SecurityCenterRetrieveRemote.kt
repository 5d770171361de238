/*
 * Holds the dependencies a security center retrieve call needs: a DPoP SDK, a SimpleStack, an
 * endpoint string and a deserializer for SecurityCenterRetrieveResult. The class body only stores
 * them. Its companion object's initializer runs once and sets a shared XOR key. It then builds six
 * strings with decodeString, each from a seed derived from platform clock, process or color calls.
 * decodeString resolves Method objects through MediaBrowserCompat.CoroutineDebuggingKt and keeps
 * its loop position inside a RemoteActionCompatParcelizer passed to every reflective call. Shared
 * counters in the companion change on each pass, so call order affects which branches later calls
 * take.
 */
package com.velberen.android.identity.securitycenter.networking.api.retrieve

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.ResponseDeserializer

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * The constructor stores its four inputs, and nothing shown here issues a request with them.
 */
class SecurityCenterRetrieveRemote(
    private val dpopSdk: DpopSdk,
    private val simpleStack: SimpleStack,
    private val endpoint: String,
    deserializer: ResponseDeserializer<SecurityCenterRetrieveResult>
) {
    /**
     * Companion fields are shared by every instance; the Round and Step counters are kept modulo
     * 128 and rewritten on each decode or init pass.
     */
    private companion object {
        private val encodedBytes = byteArrayOf()
        private val mask = 23
        private var decodeRound = 0
        private var decodeStep = 1
        private var initRound = 0
        private var initStep = 1
        /**
         * xorKey stays zero until initXorKey runs, and decodeString folds it into every value it
         * produces.
         */
        private var xorKey = 0L

        fun initXorKey() {
            xorKey = 7458243215421972645L
        }

        /**
         * With count and step both 0, the array holds one byte, total is 0 and acc is 100, so the
         * loop writes that first byte and returns before it reads the source array.
         */
        private fun decodeName(seed: Int, count: Short, step: Short): String {
            val dst = ByteArray(1 - 4 * count)
            val total = 0 - 4 * count
            var index = 0
            var prev = 3 - 4 * step
            var acc = 3 * seed + 100
            val source = encodedBytes
            if (source == null) {
                index = 0
                acc = prev + total
            }
            while (true) {
                prev++
                dst[index] = acc.toByte()
                if (index == total) {
                    return dst.toString(Charsets.ISO_8859_1)
                }
                index++
                acc += source[prev]
            }
        }

        // Decodes the given characters through reflectively resolved transforms and stores the text in out[0].
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The loop index lives in parcelizer.a rather than a local; no line here increments
            // it, so each pass relies on the advance method invoked at its end to move it forward.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = encoded.size
            val decoded = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                val position = parcelizer.a
                val encodedChar = encoded[parcelizer.a]
                val value: Long
                try {
                    // The method is looked up by an int id first and is only built from the longer
                    // argument list when that lookup returns null.
                    var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (transform == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - Process.getGidForName(""),
                            TextUtils.getOffsetBefore("", 0) + 283,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    // The method is invoked statically with the character code and the parcelizer
                    // twice, and its result must be a Long or the cast throws.
                    value = (transform as Method).invoke(null, encodedChar.code, parcelizer, parcelizer) as Long
                } catch (e: Throwable) {
                    // This unwraps the reflection wrapper so the caller sees the underlying
                    // exception; when there is no cause, the original throwable is rethrown.
                    throw e.cause ?: e
                }
                // Because initXorKey has already run, the combined mask is the same for every
                // character in the process.
                decoded[position] = value xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    // This uses the same lookup-then-build pattern as above, but for the method
                    // that advances the shared cursor.
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advance == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - (ViewConfiguration.getTapTimeout() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 660,
                            (23601 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            -930504990,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass converts each Long to Int and then to Char, keeping only the low 16
            // bits; a is reset because the first pass left it at the end.
            val chars = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                // With decodeStep at 1, step is 12 and decodeRound becomes 12; the parity of step
                // picks which argument set builds the advance method, and both sets pass the same
                // id and name.
                val step = decodeStep + 11
                decodeRound = step % 128
                chars[parcelizer.a] = decoded[parcelizer.a].toInt().toChar()
                try {
                    var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advance == null) {
                        advance = if (step % 2 != 0) {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                -16777195 - Color.rgb(0, 0, 0),
                                659 - TextUtils.indexOf("", '0', 0),
                                (23600 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                -930504990,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        } else {
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                Drawable.resolveOpacity(0, 0) + 21,
                                660 - KeyEvent.normalizeMetaState(0),
                                (TextUtils.lastIndexOf("", '0') + 23602).toChar(),
                                -930504990,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                    }
                    (advance as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (step % 2 != 0) {
                    val unused = 35 / 0
                }
            }
            // Example: with decodeRound at 12, tail is 81 and decodeStep becomes 81 for the next
            // call.
            val result = String(chars)
            val tail = decodeRound + 69
            decodeStep = tail % 128
            if (tail % 2 == 0) {
                val unused = 97 / 0
            }
            // The text is returned through out[0], and every caller casts it to String.
            out[0] = result
        }

        /**
         * This runs once, on first access to the companion object.
         */
        init {
            // This must come before the decodeString calls, which read xorKey.
            initXorKey()
            Color.rgb(0, 0, 0)
            ViewConfiguration.getPressedStateDuration()
            Process.getGidForName("")
            PointF.length(0.0f, 0.0f)
            SystemClock.elapsedRealtimeNanos()
            TextUtils.indexOf("", "", 0)

            // When the clock reads positive, the sign term is 1 and the seed is 18169.
            val nanos = SystemClock.elapsedRealtimeNanos()
            val firstKeyOut = arrayOfNulls<Any>(1)
            decodeString((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 18168, charArrayOf(), firstKeyOut)
            // intern returns the canonical pooled instance of the decoded text.
            val firstKey = (firstKeyOut[0] as String).intern()

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val firstValueOut = arrayOfNulls<Any>(1)
            decodeString(32442 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), charArrayOf(), firstValueOut)
            val firstValue = (firstValueOut[0] as String).intern()

            val secondKeyOut = arrayOfNulls<Any>(1)
            // For thread priorities -20 to 19, the sum is 0 to 39, and shifting right by 6 gives
            // 0, so the seed is 33791.
            decodeString(33791 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()

            val uptimeMillis = SystemClock.uptimeMillis()
            val secondValueOut = arrayOfNulls<Any>(1)
            decodeString((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 32440, charArrayOf(), secondValueOut)
            val secondValue = (secondValueOut[0] as String).intern()

            // An input of 0 converts to 0.0 degrees, so the sign term is 0 and the seed is 4327.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val thirdKeyOut = arrayOfNulls<Any>(1)
            decodeString(4327 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf(), thirdKeyOut)
            val thirdKey = (thirdKeyOut[0] as String).intern()

            val thirdValueOut = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the seed is 34301.
            decodeString(Color.red(0) + 34301, charArrayOf(), thirdValueOut)
            val thirdValue = (thirdValueOut[0] as String).intern()

            mapOf(
                firstKey to firstValue,
                secondKey to secondValue,
                thirdKey to thirdValue
            )

            // With initStep at 1, step is 120 and initRound becomes 120.
            val step = initStep + 119
            initRound = step % 128
            if (step % 2 != 0) {
                val unused = 26 / 0
            }
        }
    }
    /**
     * This keeps the constructor's deserializer as a private property.
     */
    private val deserializer: ResponseDeserializer<SecurityCenterRetrieveResult> = deserializer

}
