/*
 * Turns a completed reset-pattern response into a ResetPatternResult. The constructor gives the
 * ResponseDeserializer base a lambda that calls deserialize, which passes its arguments on to
 * onPatternResetResponse. That method logs the response code, then returns Failure with a warning
 * when the response is not successful, and Success otherwise. Both log texts are built at run time
 * by decodeChars, which maps each input char through methods looked up by reflection and then
 * truncates each result to a char. The companion's counters are mutable shared state with no
 * synchronization, and every call to these methods updates them.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import com.velberen.android.identity.logging.extensions.classLogger
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal class ResetPatternResponseDeserializer(logger: IdentityLogger) :
    ResponseDeserializer<ResetPatternResult>({ response: SimpleResponse.Complete ->
        deserialize(logger, response)
    }) {
    companion object {
        /**
         * Returns Failure for any response whose isSuccessful is false, without looking at the
         * body.
         */
        private fun onPatternResetResponse(
            logger: IdentityLogger,
            response: SimpleResponse.Complete
        ): ResetPatternResult {
            val f = 2 % 2
            // Sets stateA to (stateB + 9) mod 128; for example, stateB 0 gives stateA 9.
            val i = stateB + 9
            stateA = i % 128
            i % 2
            val classLogger: ClassLogger = logger.classLogger(ResetPatternResponseDeserializer::class)
            val statusMessage = arrayOfNulls<Any>(1)
            // decodeChars writes its result into statusMessage[0], which is then cast to String
            // and interned before being logged with the HTTP code.
            decodeChars(View.MeasureSpec.getMode(0) + 53149, charArrayOf(), statusMessage)
            classLogger.debug((statusMessage[0] as String).intern(), response.response.code)
            // An unsuccessful response logs a warning and returns before the counter update below
            // runs.
            if (!response.isSuccessful) {
                val failureMessage = arrayOfNulls<Any>(1)
                decodeChars(64063 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), failureMessage)
                classLogger.warn((failureMessage[0] as String).intern())
                return ResetPatternResult.Failure
            }
            // Sets stateB to (stateA + 41) mod 128; for example, stateA 9 gives stateB 50.
            val j = stateA + 41
            stateB = j % 128
            if (j % 2 != 0) {
                throw NullPointerException()
            }
            return ResetPatternResult.Success
        }

        /**
         * Passes logger and response unchanged to onPatternResetResponse and returns its result.
         * stateB is updated before that call and stateA after it.
         */
        @JvmStatic
        fun deserialize(
            logger: IdentityLogger,
            response: SimpleResponse.Complete
        ): ResetPatternResult {
            val f = 2 % 2
            // With the starting stateA of 1, this sets stateB to 10.
            val i = stateA + 9
            stateB = i % 128
            i % 2
            val p = onPatternResetResponse(logger, response)
            // For example, stateB 10 gives stateA (10 + 95) mod 128 = 105.
            val b = stateB + 95
            stateA = b % 128
            b % 2
            return p
        }

        /**
         * Each update takes a non-negative sum mod 128, so these counters always stay in 0..127.
         */
        private var stateA: Int = 1
        private var stateB: Int = 0
        /**
         * XORed with a fixed constant to form the mask that decodeChars applies to every mapped
         * char.
         */
        private var stateKey: Long = -841032832337248823L
        /**
         * decodeTable reads this array as its source of byte increments.
         */
        private val encodedTable = byteArrayOf()
        private val keyOffset = 228
        /**
         * Read and rewritten by the two loops in decodeChars, which choose a branch from them.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1

        // Builds a string from the given chars through methods looked up at run time.
        private fun decodeChars(
            param: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            val f = 2 % 2
            // One instance is passed as both arguments to every reflective call; it starts with
            // ArtificialStackFrames set to param.
            val st = RemoteActionCompatParcelizer()
            st.ArtificialStackFrames = param
            val length = data.size
            // Holds one masked value per input char until the second pass turns them into chars.
            val longs = LongArray(length)
            st.a = 0
            while (st.a < data.size) {
                // Chooses the branch for this char. counterA becomes (counterB + 13) mod 128, and
                // an odd sum takes the subtracting branch. With the starting counterB of 1 the sum
                // is 14, which is even, so the XOR branch runs.
                val raw = counterB + 13
                counterA = raw % 128
                if (raw % 2 != 0) {
                    val idx = st.a
                    val c = data[st.a]
                    val v: Long = try {
                        // The method is fetched by a numeric key. Only when that returns null is
                        // it built from the longer argument list, so later calls reuse the same
                        // lookup.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.argb(0, 0, 0, 0) + 37,
                                283 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, st, st) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so this
                        // rethrows the invoked method's own exception when there is one.
                        throw e.cause ?: e
                    }
                    // The odd branch subtracts the mask, while the even branch XORs with it.
                    // Because XOR is commutative, both branches use the same mask value.
                    longs[idx] = v - (0x63ac783c8156cb00L xor stateKey)
                    try {
                        // This second reflective call takes only the shared instance and returns
                        // nothing that is used here.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 21,
                                660 - Gravity.getAbsoluteGravity(0, 0),
                                (Color.alpha(0) + 23601).toChar(),
                                -930504990,
                                false,
                                decodeTable(b, b1, b1.toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, st, st)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val idx = st.a
                    val c = data[st.a]
                    val v: Long = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                37 - Color.argb(0, 0, 0, 0),
                                283 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                871061962,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, st, st) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // XOR with the same mask that the odd branch subtracts.
                    longs[idx] = v xor (stateKey xor 0x63ac783c8156cb00L)
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                659 - MotionEvent.axisFromString(""),
                                (23601 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                -930504990,
                                false,
                                decodeTable(b, b1, b1.toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, st, st)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass runs only after every char has been mapped, because it reads the
            // completed longs array.
            val result = CharArray(length)
            st.a = 0
            while (st.a < data.size) {
                // Updates counterB on each iteration, so it feeds the branch choice in the next
                // decodeChars call; for example, counterA 14 gives counterB 37.
                val raw = counterA + 23
                counterB = raw % 128
                // toInt followed by toChar keeps only the low 16 bits; for example, 0x10041L
                // becomes 'A'.
                result[st.a] = longs[st.a].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cpuTime = Process.getElapsedCpuTime()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 21,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 659,
                            (23601 - (Process.myTid() shr 22)).toChar(),
                            -930504990,
                            false,
                            decodeTable(b, b1, b1.toInt()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, st, st)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The single-element array acts as an out-parameter; callers cast element 0 back to
            // String.
            out[0] = String(result)
        }

        /**
         * Builds an ISO-8859-1 string of (1 - 4 * b) bytes. The first byte is 100 - 2a, and each
         * later byte adds encodedTable[offset] to the running value, with offset starting at 4 +
         * 3c.
         */
        private fun decodeTable(a: Byte, b: Byte, c: Int): String {
            val ba = encodedTable
            var a1 = 100 - a * 2
            var offset = 4 + c * 3
            val b4 = b * 4
            val c1 = ByteArray(1 - b4)
            val saddress = 0 - b4
            var index = 0
            if (ba == null) {
                a1 += offset
                offset += 1
            }
            while (true) {
                // Writes the current running value before the end check. With the all-zero
                // arguments used at every call site, the array has one element and the method
                // returns here without reading encodedTable.
                c1[index] = a1.toByte()
                if (index == saddress) {
                    return String(c1, Charsets.ISO_8859_1)
                }
                index += 1
                // The running value carries from one byte to the next, so each byte depends on all
                // earlier table entries.
                a1 = ba[offset] + a1
                offset += 1
            }
        }
    }

}
