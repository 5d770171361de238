/*
 * Implements a one-argument function reference bound to a receiver, whose name and signature
 * strings come from a character-mixing routine in the companion object. Invoking it casts its
 * argument to a Continuation and passes the bound receiver, as a Function0, with fixed integers
 * and the truncated current time to OptimizelyGraph.fetchFeatureRegistry, returning that result.
 * The decoder walks an input char array, fetching helper methods reflectively and calling them
 * with one shared ICustomTabsService_Parcel. It then XOR-mixes each char with masked companion
 * keys. The companion counters are static, so every instance shares them, and both the invoke path
 * and the decoder advance them modulo 128.
 */
package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Function reference whose name and signature are decoded at construction time.
 */
internal class OptimizelyFeatureRegistry1(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, Intrinsics.Kotlin::class.java, referenceName(), referenceSignature(), 0),
    Function1<Any?, Any?>,
    SuspendFunction {

    /**
     * The argument must be a Continuation, or the cast throws ClassCastException; the shared
     * counters are advanced both before and after the call.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Each counter update stays within 0..127 because the value starts non-negative and only a
        // small positive is added before % 128; for example 0 + 99 gives 99.
        val i1 = foregroundNotificationId + 99
        maxRetries = i1 % 128
        val result = callReference(p1 as Continuation<in Boolean>)
        val i3 = maxRetries + 79
        foregroundNotificationId = i3 % 128
        return result
    }

    /**
     * The continuation is not used; the result depends only on the bound receiver, the fixed
     * integers and the clock.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun callReference(continuation: Continuation<in Boolean>): Any? {
        val i1 = foregroundNotificationId + 95
        maxRetries = i1 % 128
        val i2 = i1 % 2
        // The bound receiver is the single argument and must be a Function0 or null, otherwise the
        // cast throws ClassCastException.
        val args = arrayOf<Any?>(receiver as Function0<*>?)
        // Only the low 32 bits of the millisecond clock survive toInt(), so the value passed on
        // can be negative.
        val currentTimeMillis = System.currentTimeMillis()
        if (i2 == 0) {
            OptimizelyGraph.fetchFeatureRegistry(args, 1327566491, -1327566490, currentTimeMillis.toInt())
            throw NullPointerException()
        }
        return OptimizelyGraph.fetchFeatureRegistry(args, 1327566491, -1327566490, currentTimeMillis.toInt())
    }

    companion object {
        private val decodeTable = byteArrayOf()
        @Suppress("unused")
        private val decodeSeed = 160
        /**
         * enqueueSmsTimestamp and enqueueTimestamp are advanced by the decoder, while
         * foregroundNotificationId and maxRetries are advanced by the invoke path.
         */
        private var enqueueSmsTimestamp: Int = 0
        private var enqueueTimestamp: Int = 1
        private var foregroundNotificationId: Int = 0
        private var maxRetries: Int = 1
        /**
         * These three keys are XORed with MASK inside the decoder before they touch any character.
         */
        private var initialDelay: Long = -2211835783358727520L
        private var priority: Int = -1985627905
        private var timeout: Char = '\uBAA0'

        // XOR mask applied to the stored keys while decoding characters
        private val MASK: Long = 0xe14dfb12e767baa0uL.toLong()

        /**
         * Key values are derived from platform calls on fixed inputs; PointF.length(0, 0) is 0, so
         * i is 0. Interning returns the canonical shared instance of the decoded string.
         */
        private fun referenceName(): String {
            val length = PointF.length(0.0f, 0.0f)
            val i = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val cs = charArrayOf()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val c = (21443 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val cs1 = charArrayOf()
            val cs2 = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(i, cs, c, cs1, cs2, out)
            return (out[0] as String).intern()
        }

        /**
         * Uses the same scheme as referenceName with a different char key; when scroll friction is
         * positive, i1 is 0 and c1 is 56692.
         */
        private fun referenceSignature(): String {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val i1 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
            val cs3 = charArrayOf()
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val c1 = ((if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 56691).toChar()
            val cs4 = charArrayOf()
            val cs5 = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeString(i1, cs3, c1, cs4, cs5, out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes [cs] with the given keys and stores the resulting string in `out[0]`.
         */
        private fun decodeString(i: Int, cs: CharArray, c: Char, cs1: CharArray, cs2: CharArray, out: Array<Any?>) {
            // The parcel holds the loop cursor and is the object handed to the reflective helpers,
            // so it is the state they share with this loop.
            val parcel = ICustomTabsService_Parcel()
            val length = cs2.size
            val cs3 = CharArray(length)
            val length1 = cs1.size
            val cs4 = CharArray(length1)
            // Working copies leave the caller's key arrays unchanged.
            System.arraycopy(cs2, 0, cs3, 0, length)
            System.arraycopy(cs1, 0, cs4, 0, length1)
            // Seeds the keys by XORing the first cs2 char with c and shifting the third cs1 char
            // by i, so cs2 needs at least one element and cs1 at least three.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length2 = cs.size
            val cs5 = CharArray(length2)
            parcel.CoroutineDebuggingKt = 0
            val i2 = enqueueSmsTimestamp + 29
            enqueueTimestamp = i2 % 128
            // Produces one output char per char of cs, indexed by the parcel cursor.
            while (parcel.CoroutineDebuggingKt < length2) {
                val i4 = enqueueSmsTimestamp + 55
                enqueueTimestamp = i4 % 128
                val intValue: Int = try {
                    // Each helper is looked up by an integer id; if the lookup yields null, it is
                    // built from descriptor arguments, then invoked as a static Method.
                    var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (o1 == null) {
                        val i6 = 16 - Gravity.getAbsoluteGravity(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i6,
                            2248 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (View.MeasureSpec.getMode(0) + 59293).toChar(), 937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown error in InvocationTargetException; rethrowing
                    // its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                val intValue1: Int = try {
                    var o2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (o2 == null) {
                        val i6 = 15 - TextUtils.indexOf("", "", 0, 0)
                        val i7 = (KeyEvent.getMaxKeyCode() shr 16) + 597
                        val length3 = PointF.length(0.0f, 0.0f)
                        val c1 = (54782 - (if (length3 > 0.0f) 1 else if (length3 == 0.0f) 0 else -1)).toChar()
                        val b: Byte = 0
                        val b1 = b
                        o2 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i6, i7, c1, 2052617870, false,
                            decodeBytes(b, b1.toInt(), b1.toInt()), arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (o2 as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The % 4 keeps this index within the first four cs3 entries.
                val i6 = cs3[parcel.CoroutineDebuggingKt % 4].code * 32718
                val c1 = cs4[intValue]
                try {
                    var o1 = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (o1 == null) {
                        val i7 = 19 - KeyEvent.keyCodeFromString("")
                        val i8 = 800 - TextUtils.indexOf("", '0', 0)
                        val c2 = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val b: Byte = 0
                        val b1 = b
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i7, i8, c2, -1676170234, false,
                            decodeBytes(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (o1 as Method).invoke(null, parcel, i6, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i7 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char = try {
                    var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (o1 == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i8 = 44 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val i9 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1258
                        val maxVolume = AudioTrack.getMaxVolume()
                        val c3 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16854).toChar()
                        val b: Byte = 0
                        val b1 = b
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                            i8, i9, c3, 1857473474, false,
                            decodeBytes(b, b1.toInt(), (b1 + 2).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (o1 as Method).invoke(null, i7, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs4[intValue1] = charValue
                // ArtificialStackFrames is read from the parcel after the three-argument helper
                // has run with it, and replaces the cs3 entry used in the mixing below.
                cs3[intValue1] = parcel.ArtificialStackFrames
                val i8 = parcel.CoroutineDebuggingKt
                val c3 = cs[parcel.CoroutineDebuggingKt]
                // Only the low 16 bits survive the final toChar, so each key contributes just its
                // low 16 bits; narrowing priority and timeout first leaves those bits as they are.
                val mixed = (cs3[intValue1].code xor c3.code).toLong() xor
                    (initialDelay xor MASK) xor
                    (priority.toLong() xor MASK).toInt().toLong() xor
                    (timeout.code.toLong() xor MASK).toInt().toChar().code.toLong()
                cs5[i8] = mixed.toInt().toChar()
                // Advancing the cursor ends the loop after cs.size steps, so an empty cs yields an
                // empty string.
                parcel.CoroutineDebuggingKt++
            }
            val s = String(cs5)
            val i4 = enqueueTimestamp + 97
            enqueueSmsTimestamp = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            // The result travels back through out[0] because the function returns nothing.
            out[0] = s
        }

        /**
         * Builds i*4+1 bytes: the first is i1 + 67, and each later one is the previous minus the
         * next decodeTable byte, starting at index b*4+4. Every call here passes i = 0, so the
         * length is 1 and the table is never read.
         */
        private fun decodeBytes(b: Byte, i: Int, i1: Int): String {
            var i2 = b.toInt() * 4 + 4
            val i3 = i * 4 + 1
            var i4 = i1 + 67
            val bs = decodeTable
            val bs1 = ByteArray(i3)
            var i5: Int
            if (bs == null) {
                var i6 = i2
                i6++
                i5 = 0
                i4 = -i2 + i3
                i2 = i6
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = i4.toByte()
                // The loop stops as soon as i3 bytes are written, before reading the table again.
                if (i6 == i3) {
                    // every byte becomes the char with the same low 8 bits
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b1 = bs[i2]
                i2++
                i5 = i6
                // Storing into the byte array keeps only the low 8 bits, so a value below -128
                // wraps around.
                i4 = -b1 + i4
            }
        }
    }
}
