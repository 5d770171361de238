/*
 * A coroutine body that completes with a boxed false: when label is 0, invokeSuspend rethrows any
 * failure carried in the incoming result and returns false. invoke and runSuspend drive it by
 * building a fresh instance through create and calling invokeSuspend on that instance with
 * Result.success(Unit). Any other label makes invokeSuspend build a message with buildText and
 * throw it as an IllegalStateException. All instances share the companion's stateA/stateB, and
 * buildText shares counterA/counterB. Each step writes these counters modulo 128, so values seen
 * later depend on the order of earlier calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.impl

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.boxBoolean
import protection.CipherState
import protection.MethodCache

/**
 * Takes arity 1 so the coroutine machinery treats it as a one-argument suspend lambda, and the
 * completion passed in is where its result resumes.
 */
internal class SilentBiometricEnrollmentCheck(completion: Continuation<in SilentBiometricEnrollmentCheck>?) :
    SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    companion object {
        private val encoded: ByteArray = byteArrayOf()
        private val zero: Int = 0
        private var counterA: Int = 0
        /**
         * counterA/counterB are written only by buildText, each loop step setting counterA to
         * counterB plus a constant modulo 128.
         */
        private var counterB: Int = 1
        /**
         * stateA/stateB start at 0 and 1; invoke, create, invokeSuspend and runSuspend each
         * reassign one from the other modulo 128, keeping both in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var keyLong: Long = -6618098696490516906L
        private var keyInt: Int = -412632416
        private var keyChar: Char = '\ubaa0'
    }

    /**
     * Coroutine state read by invokeSuspend; nothing shown here changes it from 0, so the
     * instances built by create take the false-returning branch.
     */
    var label: Int = 0

    /**
     * The argument must be a Continuation, or the cast throws ClassCastException. Trace from the
     * starting counters: stateB 1 gives stateA 58. After runSuspend returns, stateB is 1 again,
     * and stateA ends at 90.
     */
    override fun invoke(p1: Any?): Any? {
        val kPair = 2 % 2
        val i1 = stateB + 57
        stateA = i1 % 128
        val kPair2 = i1 % 2
        val result = runSuspend(p1 as Continuation<in Boolean>)
        val i3 = stateB + 89
        stateA = i3 % 128
        val kPair3 = i3 % 2
        return result
    }

    /**
     * Builds a new instance bound to the continuation instead of reusing this one, so each run
     * starts with label 0.
     */
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val kPair = 2 % 2
        val result = SilentBiometricEnrollmentCheck(continuation as Continuation<in SilentBiometricEnrollmentCheck>)
        val i1 = stateA + 117
        stateB = i1 % 128
        // An even stateA + 117 throws ArithmeticException instead of returning. From the trace in
        // invoke, stateA 10 gives 127, which is odd, so stateB becomes 127 and the instance is
        // returned.
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val kPair = 2 % 2
        COROUTINE_SUSPENDED
        // Only state 0 yields a value; any other label falls through to the throwing path below.
        if (label == 0) {
            val i1 = stateA + 57
            stateB = i1 % 128
            val kPair2 = i1 % 2
            // Rethrows the exception held by a failed Result before any value is produced.
            result.throwOnFailure()
            val kPair3 = boxBoolean(false)
            val i3 = stateA + 119
            stateB = i3 % 128
            // An even stateA + 119 throws NullPointerException. With stateA 10 this is 129, which
            // is odd, so stateB wraps to 1 and false is returned.
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return kPair3
        }
        val kPair4 = 1203754045 - KeyEvent.keyCodeFromString("")
        val chars = charArrayOf()
        val y = (TextUtils.indexOf("", '0') + 1).toChar()
        val charsBuffer = charArrayOf()
        val charsBuffer2 = charArrayOf()
        val objArr = arrayOfNulls<Any>(1)
        // buildText reports its result through objArr[0] rather than a return value, so the cast
        // below relies on it having stored a String.
        buildText(kPair4, chars, y, charsBuffer, charsBuffer2, objArr)
        throw IllegalStateException((objArr[0] as String).intern())
    }

    /**
     * Supplies the continuation-taking entry point for invoke. With stateB 1 it sets stateA to 10
     * before create runs, then to stateB + 61 afterwards.
     */
    private fun runSuspend(continuation: Continuation<in Boolean>): Any? {
        val kPair = 2 % 2
        val i1 = stateB + 9
        stateA = i1 % 128
        val kPair2 = i1 % 2
        val kPair3 = (create(continuation) as SilentBiometricEnrollmentCheck).invokeSuspend(Result.success(Unit))
        val i3 = stateB + 61
        stateA = i3 % 128
        val kPair4 = i3 % 2
        return kPair3
    }

    // Decodes the given character data and stores the resulting string in objArr[0].
    private fun buildText(i: Int, str: CharArray, y: Char, charPair: CharArray, charPair2: CharArray, objArr: Array<Any?>) {
        // Works on copies of charPair2 and charPair so the caller's arrays stay unchanged while
        // the state arrays are rewritten.
        val kPair = 2 % 2
        val state = CipherState()
        val length = charPair2.size
        val charArray = CharArray(length)
        val length1 = charPair.size
        val updateS1B = CharArray(length1)
        System.arraycopy(charPair2, 0, charArray, 0, length)
        System.arraycopy(charPair, 0, updateS1B, 0, length1)
        charArray[0] = (charArray[0].code xor y.code).toChar()
        updateS1B[2] = updateS1B[2] + i
        val length2 = str.size
        val iArr = CharArray(length2)
        state.index = 0
        val i2 = counterB + 17
        counterA = i2 % 128
        val kPair1 = i2 % 2
        // One output char per input char. state.index drives the loop and is also the write
        // position, so the reflective calls must not move it.
        while (state.index < length2) {
            val i4 = counterB + 91
            counterA = i4 % 128
            val kPair2 = i4 % 2
            val number: Int
            val number2: Int
            try {
                val obj = arrayOf<Any?>(state)
                // Each helper is fetched from MethodCache by its id and loaded only when the cache
                // returns null. The arguments are computed only on that miss.
                var method: Any? = MethodCache.getCached(-753666793)
                if (method == null) {
                    val i6 = View.resolveSizeAndState(0, 0, 0) + 16
                    val i7 = 2246 - Process.getGidForName("")
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodCache.load(
                        i6, i7,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59292).toChar(),
                        937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // number and number2 both come from helpers that read the shared CipherState. They
                // index updateS1B and charArray, so they must fall inside those arrays.
                number = (method as Method).invoke(null, *obj) as Int
                val objArr2 = arrayOf<Any?>(state)
                var method2: Any? = MethodCache.getCached(-1634654498)
                if (method2 == null) {
                    val i6 = Color.red(0) + 15
                    val i7 = 597 - View.combineMeasuredStates(0, 0)
                    val c1 = (54782 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val i8 = zero
                    val b = i8.toByte()
                    method2 = MethodCache.load(
                        i6, i7, c1, 2052617870, false,
                        unscramble(b.toShort(), (b + 2).toByte().toShort(), i8.toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                number2 = (method2 as Method).invoke(null, *objArr2) as Int
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception wrapped by reflective
                // invoke reaches the caller in its own type.
                throw e.cause ?: e
            }
            // The slot read here cycles through charArray positions 0 to 3 as state.index
            // advances.
            val i6 = charArray[state.index % 4].code * 32718
            val c1 = updateS1B[number]
            try {
                val objArr3 = arrayOfNulls<Any>(3)
                objArr3[2] = c1.code
                objArr3[1] = i6
                objArr3[0] = state
                var method3: Any? = MethodCache.getCached(2027879510)
                if (method3 == null) {
                    val i7 = TextUtils.indexOf("", '0', 0, 0) + 20
                    val i8 = 801 - Color.alpha(0)
                    val c2 = Color.argb(0, 0, 0, 0).toChar()
                    val i9 = zero
                    method3 = MethodCache.load(
                        i7, i8, c2, -1676170234, false,
                        unscramble(i9.toByte().toShort(), encoded[3].toShort(), i9.toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                    )
                }
                (method3 as Method).invoke(null, *objArr3)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i7 = charArray[number2].code * 32718
            val c2 = updateS1B[number]
            val kPair3: Char
            try {
                val objArr4 = arrayOfNulls<Any>(2)
                objArr4[1] = c2.code
                objArr4[0] = i7
                var method4: Any? = MethodCache.getCached(-1971348590)
                if (method4 == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val i8 = 44 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val i9 = (ViewConfiguration.getPressedStateDuration() shr 16) + 1259
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val c3 = (16855 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                    val b = zero.toByte()
                    val b1 = b
                    method4 = MethodCache.load(
                        i8, i9, c3, 1857473474, false,
                        unscramble(b.toShort(), b1.toShort(), b1.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                // Returns the char that replaces updateS1B[number2] below.
                kPair3 = (method4 as Method).invoke(null, *objArr4) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            updateS1B[number2] = kPair3
            // The key stored here is read back at once as one term of the output char.
            charArray[number2] = state.key
            val i5 = state.index
            val c3 = str[state.index]
            // The output char is the new charArray slot XORed with the input char and three terms
            // from the companion keys. The Long result is cut to its low 16 bits by
            // toInt().toChar().
            iArr[i5] = (charArray[number2].code.toLong()
                    xor c3.code.toLong()
                    xor (keyLong xor 0xe14dfb12e767baa0uL.toLong())
                    xor (keyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            state.index++
        }
        // The result is handed back through the caller-supplied array slot rather than returned.
        objArr[0] = String(iArr)
    }

    // Builds a string from the encoded byte table, one byte per character.
    private fun unscramble(s: Short, s1: Short, s2: Short): String {
        // s sets the output length to s*2+1, s2 the table start position, and s1 the first byte
        // value. Every call shown passes s = 0, giving a one-byte string.
        var i = 4 - s2 * 3
        val i1 = s * 2 + 1
        var i2 = 69 - s1
        val bs = encoded
        val bArr = ByteArray(i1)
        var i3: Int
        if (bs == null) {
            i++
            i2 = -i2 + i1
            i3 = 0
        } else {
            i3 = 0
        }
        while (true) {
            val i4 = i3 + 1
            // The first byte written is the starting value. Each later byte is the previous one
            // minus the next table byte, so the table holds differences rather than characters.
            bArr[i3] = i2.toByte()
            if (i4 == i1) {
                // The loop exits by returning, and with a length of 1 it does so before reading
                // the table. ISO-8859-1 maps each byte to the char of the same value.
                return String(bArr, Charsets.ISO_8859_1)
            }
            val b = bs[i]
            i++
            i2 = -b + i2
            i3 = i4
        }
    }
}
