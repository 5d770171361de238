/*
 * Wraps a Deferred as a bound function reference of arity 1 that, when invoked with a
 * continuation, awaits that Deferred and returns either its value or the coroutine suspension
 * marker. The constructor builds the reference's name and signature strings through the
 * companion's decodeName and decode, which reshape a char table with reflective per-character
 * transforms, a rotation, an optional reversal and a subtraction. The companion also holds step
 * counters that every instance shares; invoke, awaitValue and decode overwrite them on each call.
 * Within the class, invoke calls awaitValue.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Deferred
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Bound suspend function reference to a member of [Deferred].
 */
internal class AsFunctionReference(deferred: Any?) : FunctionReferenceImpl(1, deferred, Deferred::class.java, decodeName(byteArrayOf(0, 0, 0, 1, 1),
    IntArray(0)), decodeName(byteArrayOf(),
    IntArray(0)), 0), Function1<Continuation<Any?>, Any?>, SuspendFunction {
    /**
     * Holds state common to every instance, so a change to any counter or to chars is seen by all
     * references.
     */
    public companion object {
        /**
         * Byte source read by buildString; each call starts reading five entries past its position
         * argument.
         */
        private val table = byteArrayOf()
        private val mask = 252
        private var stepA = 0
        private var stepB = 1
        /**
         * counter and tick are overwritten alternately by invoke and awaitValue, each keeping the
         * value in 0..127 through % 128.
         */
        private var counter = 0
        private var tick = 1
        /**
         * Char table that decode copies its slices from; when it is null, decode skips the
         * per-character mapping and copies from it directly.
         */
        private var chars: CharArray? = charArrayOf()

        /**
         * decode writes its result into a one-slot array because it returns nothing; the cast
         * assumes decode always fills out[0].
         */
        private fun decodeName(buf: ByteArray, ints: IntArray): String {
            val o = arrayOfNulls<Any>(1)
            decode(buf, false, ints, o)
            // Interning returns the pooled instance, so equal decoded names share one String
            // object.
            return (o[0] as String).intern()
        }

        // Rebuilds a string from the shared char table and stores it in out[0]
        private fun decode(
            buf: ByteArray?,
            safe: Boolean,
            ints: IntArray,
            out: Array<Any?>
        ) {
            val zero = 2 % 2
            val parcelizer: IconCompatParcelizer = IconCompatParcelizer()
            // decode expects at least four ints: start offset into the table, result length, an
            // amount to subtract from each char, and a rotation count.
            val offset: Int = ints[0]
            val len: Int = ints[1]
            val ofs: Int = ints[2]
            val factor: Int = ints[3]

            // First pass maps every char of the whole table through a one-argument reflective
            // method before any slicing.
            var x: CharArray? = chars
            if (x != null) {
                val length = x.size
                val converted = CharArray(length)
                var index = 0
                while (index < length) {
                    val c = x[index]
                    val value = try {
                        // The method is looked up by a numeric key, and is built from the listed
                        // arguments only when that lookup yields null.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 40,
                                118 - (ViewConfiguration.getTouchSlop() shr 8),
                                (31112 - KeyEvent.getDeadChar(0, 0)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the target exception of the reflective call
                        throw e.cause ?: e
                    }
                    converted[index] = value
                    index++
                    val step = stepA + 13
                    stepB = step % 128
                    val parity = step % 2
                }
                // Later steps slice the mapped copy, so chars itself is never modified.
                x = converted
            }

            var out2: CharArray = CharArray(len)
            // Requires offset + len to be within the table, or arraycopy throws.
            System.arraycopy(x, offset, out2, 0, len)

            // Second pass, only when buf is given: buf must hold at least len flags, and a flag of
            // 1 selects a different two-argument transform for that position.
            if (buf != null) {
                val n: CharArray = CharArray(len)
                parcelizer.ArtificialStackFrames = 0
                // y carries the previous output char, so each result depends on the one before it;
                // the first position uses char code 0.
                var y: Char = '\u0000'
                // The loop index is only advanced inside the reflective call further down, so this
                // loop ends only if that call moves it.
                while (parcelizer.ArtificialStackFrames < len) {
                    if (buf[parcelizer.ArtificialStackFrames]
                            .toInt() == 1
                    ) {
                        val l: Int = stepB
                        val k: Int = l + 63
                        // Updates the shared stepA, which the safe branch later reads.
                        stepA = k % 128
                        if (k % 2 != 0) {
                            val index = parcelizer.ArtificialStackFrames
                            val current = out2[parcelizer.ArtificialStackFrames]
                            val value = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val seed = table[1]
                                    val negatedSeed = (-seed).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 532,
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), 1183427351, false,
                                        buildString((seed - 1).toByte().toShort(), negatedSeed, (negatedSeed + 1).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, current.code, y.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            n[index] = value
                            val unreachable = 10 / 0
                        } else {
                            val index = parcelizer.ArtificialStackFrames
                            val current = out2[parcelizer.ArtificialStackFrames]
                            val value = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val seed = table[1]
                                    val negatedSeed = (-seed).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        37 - (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1),
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 532,
                                        ExpandableListView.getPackedPositionGroup(0L).toChar(), 1183427351, false,
                                        buildString((seed - 1).toByte().toShort(), negatedSeed, (negatedSeed + 1).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, current.code, y.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            n[index] = value
                        }
                    } else {
                        val index = parcelizer.ArtificialStackFrames
                        val current = out2[parcelizer.ArtificialStackFrames]
                        val value = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val seed = table[1]
                                val negatedSeed = (-seed).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    25 - (if (zoomControlsTimeout < 0L) -1
                                    else if (zoomControlsTimeout == 0L) 0 else 1),
                                    ImageFormat.getBitsPerPixel(0) + 346,
                                    (3705 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), -602303692, false,
                                    buildString(seed.toShort(), negatedSeed, (negatedSeed + 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, y.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        n[index] = value
                    }
                    // Saves this position's output so the next position's transform is chained to
                    // it.
                    y = n[parcelizer.ArtificialStackFrames]
                    // Advances the parcelizer's index
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 29,
                                253 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 783396860, false,
                                "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out2 = n
            }
            // Rotates left by factor: with len 5 and "abcde", factor 2 copies "ab" to the end and
            // "cde" to the front, giving "cdeab". Requires factor ≤ len.
            if (factor > 0) {
                val n = out2.copyOf()
                System.arraycopy(n, 0, out2, len - factor, factor)
                System.arraycopy(n, factor, out2, 0, len - factor)
            }
            // When safe is true the result is reversed, for example "cdeab" becomes "baedc".
            if (safe) {
                val l: Int = stepA + 103
                stepB = l % 128
                val k: Int = l % 2

                val n: CharArray = CharArray(len)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < len) {
                    n[parcelizer.ArtificialStackFrames] =
                        out2[len - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames += 1
                }
                out2 = n
            }
            // Subtracts ints[2] from every char code, for example 'd' (100) minus 3 gives 'a'
            // (97).
            if (ofs > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < len) {
                    out2[parcelizer.ArtificialStackFrames] =
                        (out2[parcelizer.ArtificialStackFrames].code - ints[2]).toChar()
                    parcelizer.ArtificialStackFrames += 1
                }
            }
            // A new String built from the final array is the decoded result.
            out[0] = String(out2)
        }

        // Builds a lookup name from the byte table, one byte per char
        private fun buildString(base: Short, position: Byte, count: Byte): String {
            // Produces count * 3 + 1 bytes: the first is 106 - base and each later one adds the
            // next table byte to the running value, which is truncated to a byte when stored.
            val bytes: ByteArray? = table
            val last = count * 3
            var value = 106 - base
            // Reading starts at position + 5, because index is incremented before the first table
            // read.
            var index = position + 4
            val buf = ByteArray(last + 1)
            var written = 0
            if (bytes == null) {
                value = last + value
            }
            while (true) {
                index++
                buf[written] = value.toByte()
                val next = written + 1
                // Returns once the byte at position last has been written; ISO-8859-1 turns each
                // byte into exactly one char.
                if (written == last) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                written = next
            }
        }
    }

    /**
     * The result comes from awaitValue on the even branch, and also updates the shared counter.
     */
    public override operator fun invoke(continuation: Continuation<Any?>): Any? {
        val zero = 2 % 2
        val l = tick + 99
        counter = l % 128
        val k = l % 2
        if (k == 0) return awaitValue(continuation) else {
            awaitValue(continuation)
            throw NullPointerException()
        }
    }

    /**
     * Reads the bound receiver, which the constructor stored, as the Deferred to await.
     */
    fun awaitValue(continuation: Continuation<Any?>): Any? {
        val zero = 2 % 2
        val l = counter + 117
        tick = l % 128
        val k = l % 2
        val deferred = receiver as Deferred<*>
        // Runs the await lambda directly on the caller's thread with no dispatcher: if await
        // finishes at once its value is returned, otherwise the suspension marker is returned and
        // continuation is resumed later with the value.
        val result: Any? = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(continuation)
        val step = counter + 103
        // Updates the shared tick that invoke reads on its next call.
        tick = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
