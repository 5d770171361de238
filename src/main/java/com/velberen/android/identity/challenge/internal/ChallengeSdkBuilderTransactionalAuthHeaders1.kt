/*
 * A one-argument suspending lambda that completes with an empty header map, plus a companion
 * routine that turns packed integer blocks into message text. invoke goes to invokeContinuation,
 * which has create build a fresh instance bound to the caller's continuation and then resumes it
 * through invokeSuspend with a successful Unit result. The instance methods share the companion
 * counters isActive and stepState, adding constants and storing sums modulo 128, and some steps
 * throw NullPointerException on an odd or even sum. The suppression at the top allows the import
 * of the stdlib's internal throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import guard.CipherBlock
import guard.MethodCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure

/**
 * Arity 1 matches invoke's single continuation argument, and the constructor's continuation is the
 * one create receives.
 */
internal class ChallengeSdkBuilderTransactionalAuthHeaders1(continuation: Continuation<in ChallengeSdkBuilderTransactionalAuthHeaders1>?) :
        SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * invokeSuspend reads this resume state: only 0 returns normally, and any other value ends in
     * IllegalStateException.
     */
    var label = 0

    /**
     * On a first call from the initial counters (isActive 0, stepState 1), isActive goes through
     * 40, 98, 42 and ends at 38, and stepState goes through 87 and 35 and ends at 107. None of the
     * parity checks throws on that path.
     */
    override fun invoke(o1: Any?): Any? {
        val i = 2 % 2
        val i1 = isActive + 87
        stepState = i1 % 128
        val i2 = i1 % 2
        // The argument must be a Continuation, otherwise this cast throws ClassCastException.
        val o2 = invokeContinuation(o1 as Continuation<in Map<String, String>>)
        val i3 = stepState + 59
        isActive = i3 % 128
        val i4 = i3 % 2
        return o2
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        val i1 = stepState + 83
        isActive = i1 % 128
        // An odd sum throws NullPointerException before label is read. In the first-call trace the
        // sum is 170, so execution continues.
        if (i1 % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            // This rethrows the exception held by a failed Result. invokeContinuation always
            // passes a success, so on that path nothing is thrown.
            result.throwOnFailure()
            // The map is empty, so its Any? type parameters still satisfy a caller that expects
            // Map<String, String>.
            val map = emptyMap<Any?, Any?>()
            val i2 = isActive + 121
            stepState = i2 % 128
            val i3 = i2 % 2
            return map
        }
        // decryptString writes the exception message into os[0], and its first argument is the
        // number of characters kept.
        val i2 = KeyEvent.getModifierMetaStateMask().toByte() + 48
        val ints = intArrayOf()
        val os = arrayOfNulls<Any>(1)
        decryptString(i2, ints, os)
        val s = (os[0] as String).intern()
        throw IllegalStateException(s)
    }

    private fun invokeContinuation(continuation: Continuation<in Map<String, String>>): Any? {
        val i = 2 % 2
        val i1 = stepState + 81
        isActive = i1 % 128
        val i2 = i1 % 2
        // create makes a new instance whose label starts at 0, so each invoke resumes a fresh
        // object instead of this one.
        val o1 = (create(continuation) as ChallengeSdkBuilderTransactionalAuthHeaders1)
                .invokeSuspend(Result.success(Unit))
        val i3 = isActive + 65
        stepState = i3 % 128
        // An even sum throws NullPointerException after the result has already been computed.
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return o1
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        // Every call returns a new object, and this instance's label is left unchanged.
        val o1 = ChallengeSdkBuilderTransactionalAuthHeaders1(continuation as Continuation<in ChallengeSdkBuilderTransactionalAuthHeaders1>)
        val i1 = stepState + 11
        isActive = i1 % 128
        val i2 = i1 % 2
        return o1 as Continuation<Unit>
    }

    companion object {

        /**
         * decodeString adds these byte deltas one by one to build each character after the first.
         */
        private val stringTable: ByteArray? = byteArrayOf()

        private const val tableSeed = 80

        /**
         * decryptString updates decodeStep and decodeState modulo 128. The parity of decodeStep +
         * 21 decides whether the first key copy starts at index 1.
         */
        private var decodeStep = 0

        private var decodeState = 1

        private var isActive: Int = 0x0

        private var stepState = 0x1

        /**
         * These are the source key words for decryptString. Each entry passes through a cached
         * reflective method before use, and a null value makes decryptString throw
         * NullPointerException.
         */
        private var unbank: IntArray? = intArrayOf()

        // Decrypts the block-encoded characters in inArr and stores the first charCount of them as a String in outArr[0].
        private fun decryptString(charCount: Int, inArr: IntArray, outArr: Array<Any?>) {
            val i1 = 2 % 2
            val parcel = CipherBlock()
            val cs = CharArray(4)
            // Each input int carries two 16-bit characters, so the output buffer holds twice as
            // many chars as inArr has ints.
            val cs1 = CharArray(inArr.size * 2)
            var is1: IntArray? = unbank
            if (is1 != null) {
                val i2 = decodeStep + 21
                decodeState = i2 % 128
                val length: Int
                val is2: IntArray
                var i3: Int
                // With an even sum the copy starts at index 1 and leaves is2[0] at 0.
                if (i2 % 2 == 0) {
                    length = is1.size
                    is2 = IntArray(length)
                    i3 = 1
                } else {
                    length = is1.size
                    is2 = IntArray(length)
                    i3 = 0
                }
                while (i3 < length) {
                    val i4 = is1[i3]
                    val intValue: Int
                    try {
                        val os1 = arrayOf<Any?>(i4)
                        // The reflective target is looked up by key in MethodCache and is resolved
                        // only when the cache returns null.
                        var o1 = MethodCache.get(428034377)
                        if (o1 == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            o1 = MethodCache.resolve(25
                                    - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    (6427 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    android.os.Process.getGidForName("") + 199, -1945749572, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // the cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    is2[i3] = intValue
                    i3++
                }
                is1 = is2
            }
            // The transformed copy above only supplies this length. The keys actually used come
            // from the second pass over unbank.
            val length = is1!!.size
            val is2 = IntArray(length)
            var is3: IntArray? = unbank
            if (is3 != null) {
                val i2 = decodeStep + 119
                decodeState = i2 % 128
                val i3 = decodeState
                val i4 = i2 % 2
                val length1 = is3.size
                val is4 = IntArray(length1)
                val i5 = i3 + 123
                decodeStep = i5 % 128
                val i6 = i5 % 2
                var i7 = 0
                while (i7 < length1) {
                    val i8 = decodeState + 81
                    decodeStep = i8 % 128
                    if (i8 % 2 != 0) {
                        val i9 = is3[i7]
                        val intValue: Int
                        try {
                            val os1 = arrayOf<Any?>(i9)
                            var o1 = MethodCache.get(428034377)
                            if (o1 == null) {
                                val i10 = 23 - ExpandableListView.getPackedPositionChild(0L)
                                val c = (6427 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                o1 = MethodCache.resolve(i10, c,
                                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 197,
                                        -1945749572, false, "", arrayOf<Class<*>>(Integer.TYPE))
                            }
                            intValue = (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        is4[i7] = intValue
                        i7 = i7 shr 1
                        continue
                    }
                    val i9 = is3[i7]
                    val intValue: Int
                    try {
                        val os1 = arrayOf<Any?>(i9)
                        var o1 = MethodCache.get(428034377)
                        if (o1 == null) {
                            val i10 = ExpandableListView.getPackedPositionGroup(0L) + 24
                            val uptimeMillis = SystemClock.uptimeMillis()
                            o1 = MethodCache.resolve(i10,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 6426).toChar(),
                                    197 - KeyEvent.getModifierMetaStateMask().toByte(), -1945749572, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    is4[i7] = intValue
                    i7++
                }
                is3 = is4
            }
            // is2 is the working key schedule: it has unbank's length and is passed to
            // CipherBlock.shuffleKeys before and after every block.
            System.arraycopy(is3, 0, is2, 0, length)
            parcel.index = 0
            // Each block reads inArr[index] and inArr[index + 1], so inArr needs an even size.
            // index changes only through the reflective call at the end of the block, which
            // receives parcel.
            while (parcel.index < inArr.size) {
                cs[0] = (inArr[parcel.index] shr 16).toChar()
                cs[1] = inArr[parcel.index].toChar()
                cs[2] = (inArr[parcel.index + 1] shr 16).toChar()
                cs[3] = inArr[parcel.index + 1].toChar()
                // Splitting into chars and rejoining restores the int. For example, 0x00410042
                // gives chars 0x41 and 0x42, and left becomes 0x00410042 again.
                parcel.left = (cs[0].code shl 16) + cs[1].code
                parcel.right = (cs[2].code shl 16) + cs[3].code
                CipherBlock.shuffleKeys(is2)
                // Each of the sixteen rounds mixes left with key i2 and lets the reflective call
                // derive a new value from it. The halves then rotate, so the old right becomes
                // left and the new value becomes right.
                for (i2 in 0 until 16) {
                    parcel.left = parcel.left xor is2[i2]
                    val i3 = CipherBlock.roundValue(parcel.left)
                    val intValue: Int
                    try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = parcel
                        os1[2] = parcel
                        os1[1] = i3
                        os1[0] = parcel
                        var o1 = MethodCache.get(-1342132339)
                        if (o1 == null) {
                            val i4 = 26 - View.MeasureSpec.getSize(0)
                            val c = (android.os.Process.myPid() shr 22).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val i5 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 470
                            val b: Byte = 0
                            val b1: Byte = b
                            o1 = MethodCache.resolve(i4, c, i5, 629526904, false,
                                    decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                        }
                        intValue = (o1 as Method).invoke(null, *os1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    parcel.left = parcel.right
                    parcel.right = intValue
                }
                // Swapping back cancels the last round's rotation. Keys 16 and 17 are applied
                // after the rounds, so the key array needs at least 18 entries.
                val i2 = parcel.left
                parcel.left = parcel.right
                parcel.right = i2
                parcel.right = parcel.right xor is2[16]
                parcel.left = parcel.left xor is2[17]
                val i3 = parcel.left
                val right = parcel.right
                // ushr and shr give the same chars here because toChar keeps only the low 16 bits.
                cs[0] = (parcel.left ushr 16).toChar()
                cs[1] = parcel.left.toChar()
                cs[2] = (parcel.right ushr 16).toChar()
                cs[3] = parcel.right.toChar()
                CipherBlock.shuffleKeys(is2)
                // The block at index k fills cs1 positions 2k to 2k + 3, which lines up with index
                // advancing by two ints per block.
                cs1[parcel.index * 2] = cs[0]
                cs1[parcel.index * 2 + 1] = cs[1]
                cs1[parcel.index * 2 + 2] = cs[2]
                cs1[parcel.index * 2 + 3] = cs[3]
                try {
                    val os1 = arrayOf<Any?>(parcel, parcel)
                    var o1 = MethodCache.get(-225483324)
                    if (o1 == null) {
                        val i4 = TextUtils.indexOf("", '0') + 27
                        val c = (android.os.Process.getGidForName("") + 10526).toChar()
                        val i5 = 1872 - Color.argb(0, 0, 0, 0)
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        o1 = MethodCache.resolve(i4, c, i5, 1728715569, false,
                                decodeString(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // charCount trims the padded char buffer. A negative value, or one above cs1's size,
            // throws StringIndexOutOfBoundsException.
            outArr[0] = String(cs1, 0, charCount)
        }

        /**
         * Builds a byte string of length 1 - i * 3. The first byte is 67 - s, and each later byte
         * adds the next stringTable entry, reading from index i1 + 5 onward. Both callers pass i
         * as 0, so the result has one byte and the table is never read.
         */
        private fun decodeString(s: Short, i: Int, i1: Int): String {
            val bs = stringTable
            var i2 = i1 + 4
            val i3 = 1 - i * 3
            var i4 = 67 - s
            val bs1 = ByteArray(i3)
            var i5: Int
            // When the table is null, i2 is added to the first byte. Only a one-byte result then
            // avoids the NullPointerException from bs!! below.
            if (bs == null) {
                i4 += i2
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = i4.toByte()
                if (i6 == i3) {
                    // The hibyte String constructor maps each byte to a char with a high byte of
                    // 0, so bytes above 127 become chars 128 to 255.
                    return java.lang.String(bs1, 0).toString()
                }
                i2++
                i4 += bs!![i2]
                i5 = i6
            }
        }
    }
}
