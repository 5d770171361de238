/*
 * Implements a one-argument suspend lambda that answers a Boolean check, plus a companion routine
 * that turns an encoded char array into a string through reflectively resolved helper methods.
 * Calling invoke with a continuation goes through runSuspend, which builds a fresh instance with
 * create and drives it by calling invokeSuspend with a successful Unit result. The fresh instance
 * starts at label 0, so it takes the branch that yields false. Any other label makes invokeSuspend
 * fetch a message from decode and throw it as an IllegalStateException. The lambda's methods each
 * rewrite the shared companion counters flowIndex or flowStep modulo 128, decode rewrites
 * decodeIndex, and decode asks buildName for helper method names taken from nameTable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.featureregistry.internal

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Suspend lambda behind the Optimizely check; on its first run it resolves to false.
 */
internal class OptimizelyEnabledSuspendLambda(completion: Continuation<Any?>?) :
    SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Coroutine state for invokeSuspend: 0 selects the branch that returns a value, any other
     * value selects the branch that throws. In this file it is only read, so each instance built
     * by create keeps 0.
     */
    var label = 0

    /**
     * Entry point as Function1: p1 must be a Continuation, or the cast throws ClassCastException.
     * The work runs on a fresh instance made by runSuspend, so this object's own label is not
     * consulted here.
     */
    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        // Advances the shared counter modulo 128; for example flowStep 1 gives step 102, and
        // flowIndex becomes 102.
        val step = flowStep + 101
        flowIndex = step % 128
        val odd = step % 2
        val result = runSuspend(p1 as Continuation<Boolean>)
        if (odd != 0) {
            val trap = 58 / 0
        }
        return result
    }

    /**
     * Resumes the state machine on this instance; with label 0 it produces its value directly, and
     * otherwise it raises an exception whose message comes from decode.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        val step = flowIndex + 91
        flowStep = step % 128
        val odd = step % 2
        if (label == 0) {
            val step2 = flowStep + 117
            flowIndex = step2 % 128
            val odd2 = step2 % 2
            // Rethrows the exception carried by a failed Result; runSuspend passes
            // Result.success(Unit), so on that path this returns normally.
            result.getOrThrow()
            // The answer is a fixed false, independent of any argument.
            val enabled: Boolean = false
            val step3 = flowIndex + 61
            flowStep = step3 % 128
            if (step3 % 2 == 0) {
                throw NullPointerException()
            }
            return enabled
        }
        // The key combines a platform call with a fixed offset, and the encoded array is empty.
        val key = ExpandableListView.getPackedPositionType(0L) + 51803
        val encoded = charArrayOf()
        // decode writes into this one-slot array instead of returning, so out[0] is read back and
        // cast to String; intern returns the pooled instance of that text.
        val out = arrayOfNulls<Any>(1)
        decode(key, encoded, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Builds a new instance bound to continuation via create and runs its body at once with a
     * successful Unit result; whatever invokeSuspend returns or throws reaches invoke unchanged.
     */
    private fun runSuspend(continuation: Continuation<Boolean>): Any? {
        val i = 2 % 2
        val step = flowStep + 41
        flowIndex = step % 128
        val odd = step % 2
        val invokeSuspend = (create(continuation) as OptimizelyEnabledSuspendLambda).invokeSuspend(Result.success(Unit))
        if (odd != 0) {
            val trap = 51 / 0
        }
        return invokeSuspend
    }

    /**
     * Coroutine factory: each call returns a new instance whose completion is the given
     * continuation, so its label starts at 0. The cast to Continuation<Unit> holds because the
     * lambda is itself a Continuation.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        val create = OptimizelyEnabledSuspendLambda(completion as Continuation<Any?>)
        val step = flowStep + 93
        flowIndex = step % 128
        val odd = step % 2
        return create as Continuation<Unit>
    }

    companion object {
        /**
         * Read by buildName; it is non-null here, so buildName takes its non-null branch.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed = 119
        /**
         * Shared by all instances and calls: decode rewrites decodeIndex from decodeStep, and the
         * lambda methods rewrite flowIndex and flowStep, each modulo 128.
         */
        private var decodeIndex = 0
        private var decodeStep = 1
        private var flowIndex = 0
        private var flowStep = 1
        /**
         * XORed with a fixed constant to form the mask that decode applies to each helper result.
         */
        private var decodeKey = 6470303125327266413L

        /**
         * Decodes [encoded] through reflectively resolved helpers and stores the resulting string in out[0].
         */
        private fun decode(key: Int, encoded: CharArray, out: Array<Any?>) {
            val i = 2 % 2
            // The key is stored on the parcelizer, which is then passed as both object arguments
            // to each reflective helper call.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = key
            val length = encoded.size
            // One long per input char, filled by the first loop and turned back into chars by the
            // second.
            val values = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                val step = decodeStep + 1
                decodeIndex = step % 128
                // The parity of the counter picks the branch: the odd branch masks the helper
                // result with AND, the even branch combines it with XOR. The two branches differ
                // otherwise only in how the lookup arguments are computed.
                if (step % 2 != 0) {
                    val index = parcelizer.a
                    val c = encoded[parcelizer.a]
                    val longValue: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = parcelizer
                        args[1] = parcelizer
                        args[0] = c.code
                        // The helper is looked up by a numeric id first; only when that yields
                        // null is the longer overload called with bounds, a char, a flag, a name
                        // and parameter types. The result is invoked as a static method with a
                        // null receiver.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                283 - ExpandableListView.getPackedPositionType(0L),
                                (-1 - Process.getGidForName("")).toChar(), 871061962, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (error: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the helper's own exception; a throwable without a
                        // cause is rethrown as it is.
                        throw error.cause ?: error
                    }
                    // AND keeps only the bits set in both the helper result and the mask.
                    values[index] = longValue and (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        // A second helper is called with the parcelizer twice after each element
                        // is stored; its return value is ignored.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val length1 = PointF.length(0.0f, 0.0f)
                            // Each sign expression maps a platform query to -1, 0 or 1 before the
                            // offset is applied; here 21 minus the sign gives 20, 21 or 22.
                            val nameStart = 21 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val nameEnd = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 659
                            val nameChar = (View.resolveSize(0, 0) + 23601).toChar()
                            val b: Byte = 0
                            // b1 is -1 as a byte and b1 + 1 is 0, so buildName receives 0, -1 and
                            // 0.
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameChar, -930504990, false,
                                buildName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                } else {
                    val index = parcelizer.a
                    val c = encoded[parcelizer.a]
                    val longValue: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = parcelizer
                        args[1] = parcelizer
                        args[0] = c.code
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            val nameStart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 282,
                                (Process.myPid() shr 22).toChar(), 871061962, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    // XOR flips the helper result's bits wherever the mask has ones, so applying
                    // the same mask twice restores the value.
                    values[index] = longValue xor (decodeKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val nameStart = (ViewConfiguration.getTouchSlop() shr 8) + 21
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameEnd = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 659
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val nameChar = (23602
                                    - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameChar, -930504990, false,
                                buildName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
            }
            // Second pass: each stored long becomes one char of the output, in the same order as
            // the input.
            val decoded = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                val step = decodeStep + 5
                decodeIndex = step % 128
                if (step % 2 != 0) {
                    decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val nameStart = View.resolveSizeAndState(0, 0, 0) + 21
                            val nameEnd = 660 - TextUtils.getTrimmedLength("")
                            val nameChar = ((Process.myTid() shr 22) + 23601).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameStart, nameEnd, nameChar, -930504990, false,
                                buildName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    throw NullPointerException()
                }
                // toInt then toChar keeps the low 16 bits; for example a value of 0x10041 becomes
                // the char with code 0x41.
                decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val nameStart = 21 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                        val nameEnd = 659 - TextUtils.indexOf("", '0')
                        val nameChar = (23601 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameStart, nameEnd, nameChar, -930504990, false,
                            buildName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // The string goes into out[0] instead of being returned, which is how invokeSuspend
            // receives it.
            val s = String(decoded)
            val step = decodeStep + 49
            decodeIndex = step % 128
            val odd = step % 2
            out[0] = s
        }

        /**
         * Builds a helper method name from [nameTable].
         */
        private fun buildName(b: Byte, i: Int, i1: Int): String {
            // position is incremented before each write, so the first table entry read is at i +
            // 5. last is the final output index, giving i1 * 4 + 1 chars; with the arguments -1
            // and 0, position starts at 3 and last is 0.
            var position = i + 4
            val last = i1 * 4
            val table = nameTable
            // The start value is 100 - 2b, and each later byte is the previous value minus the
            // next table entry.
            var current = 100 - b * 2
            val bytes = ByteArray(last + 1)
            var index: Int
            // A null table makes the start value last minus position instead of 100 - 2b.
            if (table == null) {
                current = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                // With last 0, as in every call from decode, the loop returns after the first
                // write and never reads the table.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The output index advances, then the table entry at the already advanced position
                // is subtracted; current is an Int, so only its low 8 bits survive the next
                // toByte.
                index++
                current += -table!![position]
            }
        }
    }
}
