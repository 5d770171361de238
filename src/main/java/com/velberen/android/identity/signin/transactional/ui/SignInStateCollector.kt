/*
 * Collects TransactionalSignInViewModel.State values for a TransactionalSignInFragment.Ui as a
 * two-argument suspend lambda. invoke hands the state to execute, which makes a fresh collector
 * through create with the state stored in its state field, then runs invokeSuspend on that new
 * collector. invokeSuspend passes ui and the state to updateState and returns Unit without
 * suspending. If label is not 0 when the body runs, throwDecoded builds a message with
 * decodeString and decodeSegment and throws it. The companion counters dispatchCount and sequence,
 * rewritten by invoke, execute, create and invokeSuspend, pick which branch each step takes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.transactional.ui

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import o.IntBox
import runtime.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The arity 2 given to SuspendLambda matches Function2: the first argument is the emitted state
 * and the second the continuation, and every collector built by create shares this ui.
 */
internal class SignInStateCollector(
    private val ui: TransactionalSignInFragment.Ui,
    continuation: Continuation<in SignInStateCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the State value that create stores; invokeSuspend casts it back, so it has to be set
     * before the body runs.
     */
    var state: Any? = null
    /**
     * Resume point checked by invokeSuspend; nothing in this class changes it, so a collector
     * built by create reaches the body with 0.
     */
    var label = 0

    /**
     * Runs the body on a new collector from create rather than on this one, so each emission gets
     * its own state field. With sequence at 23 after the first invoke, 23 + 101 = 124 gives i2 =
     * 0, and the plain return path is taken.
     */
    private fun execute(
        state: TransactionalSignInViewModel.State,
        continuation: Continuation<in Unit>
    ): Any? {
        val i = 2 % 2
        val i1 = sequence + 101
        dispatchCount = i1 % 128
        val i2 = i1 % 2
        val collector = create(state, continuation) as SignInStateCollector
        val unit = Unit
        if (i2 != 0) {
            collector.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        return collector.invokeSuspend(Result.success(unit))
    }

    /**
     * Checks label, rethrows a failed result, then passes ui and the state, in that order, in a
     * two-slot array to updateState. Every path either throws or returns Unit, so the caller never
     * gets COROUTINE_SUSPENDED from here.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        // Trace: with sequence 23, 23 + 31 = 54 is even, so the else branch below is taken.
        val i1 = sequence + 31
        dispatchCount = i1 % 128
        if (i1 % 2 != 0) {
            COROUTINE_SUSPENDED
            val label = this.label
            val i2 = 43 / 0
            if (label != 0) {
                throwDecoded()
            }
        } else {
            COROUTINE_SUSPENDED
            if (this.label != 0) {
                throwDecoded()
            }
        }
        // With sequence 23, 23 + 55 = 78 gives i3 = 0, which selects the else branch for the
        // updateState call.
        val i2 = sequence + 55
        dispatchCount = i2 % 128
        val i3 = i2 % 2
        // A failure passed in as result is thrown here, before the state is read.
        result.throwOnFailure()
        val args = arrayOfNulls<Any>(2)
        // Fails with ClassCastException if create was given anything other than a State.
        val state = this.state as TransactionalSignInViewModel.State
        args[0] = ui
        args[1] = state
        val unit: Unit
        if (i3 != 0) {
            updateState(args, -712613765, 712613765, System.currentTimeMillis().toInt())
            unit = Unit
            val i4 = 10 / 0
        } else {
            updateState(args, -712613765, 712613765, System.currentTimeMillis().toInt())
            unit = Unit
        }
        return unit
    }

    /**
     * Casts both arguments and delegates to execute. This is the only method here that writes
     * sequence, and it takes the value from dispatchCount: from the initial 0, 0 + 23 = 23 is odd,
     * so i2 = 1 and the branch below is skipped.
     */
    override fun invoke(state: Any?, continuation: Any?): Any? {
        val i = 2 % 2
        val i1 = dispatchCount + 23
        sequence = i1 % 128
        val i2 = i1 % 2
        val result = execute(state as TransactionalSignInViewModel.State, continuation as Continuation<in Unit>)
        if (i2 == 0) {
            val i3 = 92 / 0
        }
        return result
    }

    /**
     * Builds the per-emission collector, which shares ui and takes completion as its parent
     * continuation. value is stored unchecked and is cast only later, in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        val collector = SignInStateCollector(ui, completion as Continuation<in SignInStateCollector>)
        collector.state = value
        val i1 = sequence + 55
        dispatchCount = i1 % 128
        val i2 = i1 % 2
        return collector as Continuation<Unit>
    }

    /**
     * Declared Nothing, so invokeSuspend never continues past a call to it. The seed, length and
     * offset for decodeString are computed from platform calls at the call site.
     */
    private fun throwDecoded(): Nothing {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.indexOf("", "") + 34402).toChar(),
            47 - Color.green(0),
            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
            out
        )
        // The String cast relies on decodeString having filled out[0]; decodeString either sets it
        // or throws.
        throw IllegalStateException((out[0] as String).intern())
    }

    // Rebuilds a protected message from charTable through cached reflective helpers.
    private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
        val i2 = 2 % 2
        // index is handed by reference to the reflective helper called with (index, index).
        // Nothing in this method increments it directly, so each loop pass moves forward only
        // through that call.
        val index = IntBox()
        val values = LongArray(length)
        index.value = 0
        lateinit var error: Throwable
        // Two phases. The outer loop fills values with one long per position. Once index reaches
        // length, the inner loop turns each long into a char. Any Throwable from a reflective call
        // is kept in error and ends the loop.
        outer@ while (true) {
            if (index.value >= length) {
                val chars = CharArray(length)
                index.value = 0
                while (true) {
                    if (index.value >= length) {
                        // Reached only after every position from 0 to length - 1 has been
                        // converted.
                        out[0] = String(chars)
                        return
                    }
                    val i3 = decodeStep + 1
                    decodeSequence = i3 % 128
                    val i4 = i3 % 2
                    // toInt keeps the low 32 bits and toChar the low 16, so only the low 16 bits
                    // of each long survive.
                    chars[index.value] = values[index.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(index, index)
                        // Lookups are cached by id, so the resolve arguments below are computed
                        // only on a cache miss. The same id is used at every advance step in both
                        // phases.
                        var method = MethodCache.getCached(-1967682321)
                        if (method == null) {
                            val i5 = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val i6 = 2183 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val c1 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 32849).toChar()
                            val b = encryptedData[2]
                            val b1 = b
                            method = MethodCache.resolve(
                                i5, i6, c1, 1853807807, false,
                                decodeSegment(b1.toInt(), (b1 - 1).toByte(), b.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e1: Throwable) {
                        error = e1
                        break@outer
                    }
                }
            }
            val i3 = decodeSequence + 71
            decodeStep = i3 % 128
            // From the initial decodeSequence 0, 0 + 71 = 71 is odd, so the else branch (offset +
            // index) runs. decodeSequence is rewritten only in the second phase, so every position
            // of one decode takes the same branch.
            if (i3 % 2 == 0) {
                val i4 = index.value
                val c1 = charTable[offset ushr i4]
                val longValue = try {
                    val args = arrayOf<Any?>(c1.code)
                    var method = MethodCache.getCached(660603269)
                    if (method == null) {
                        val i5 = 30 - View.getDefaultSize(0, 0)
                        val i6 = (ViewConfiguration.getScrollBarSize() shr 8) + 771
                        val c2 = (38418 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val b = encryptedData[2]
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            i5, i6, c2, -1012313643, false,
                            decodeSegment(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                val l = i4.toLong()
                val l1 = seedValue
                val longValue1 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = l1
                    args[1] = l
                    args[0] = longValue
                    var method = MethodCache.getCached(-2045371220)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodCache.resolve(
                            32 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 192,
                            (TextUtils.lastIndexOf("", '0') + 65161).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                values[i4] = longValue1
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodCache.getCached(-1967682321)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val i5 = 17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val i6 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2183
                        val c2 = (TextUtils.indexOf("", "") + 32849).toChar()
                        val b = encryptedData[2]
                        val b1 = b
                        method = MethodCache.resolve(
                            i5, i6, c2, 1853807807, false,
                            decodeSegment(b1.toInt(), (b1 - 1).toByte(), b.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                    // A successful advance goes on to the next position; falling through means the
                    // advance threw and error is set.
                    continue
                } catch (e1: Throwable) {
                    error = e1
                }
            } else {
                val i4 = index.value
                val c1 = charTable[offset + i4]
                val longValue = try {
                    val args = arrayOf<Any?>(c1.code)
                    var method = MethodCache.getCached(660603269)
                    if (method == null) {
                        val i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 31
                        val i6 = (ViewConfiguration.getTapTimeout() shr 16) + 771
                        val c2 = (38418 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val b = encryptedData[2]
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            i5, i6, c2, -1012313643, false,
                            decodeSegment(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                val l = i4.toLong()
                val l1 = seedValue
                // Each stored value mixes the table lookup result with the position, seedValue and
                // seed, passed as four arguments in that order.
                val longValue1 = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = l1
                    args[1] = l
                    args[0] = longValue
                    var method = MethodCache.getCached(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolve(
                            32 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            192 - View.getDefaultSize(0, 0),
                            (View.MeasureSpec.getSize(0) + 65160).toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                // Slot i4 was captured before the advance call, so values fills in strictly in
                // position order.
                values[i4] = longValue1
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method = MethodCache.getCached(-1967682321)
                    if (method == null) {
                        val i5 = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val i6 = (ViewConfiguration.getLongPressTimeout() shr 16) + 2183
                        val c2 = ((Process.myTid() shr 22) + 32849).toChar()
                        val b = encryptedData[2]
                        val b1 = b
                        method = MethodCache.resolve(
                            i5, i6, c2, 1853807807, false,
                            decodeSegment(b1.toInt(), (b1 - 1).toByte(), b.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (e1: Throwable) {
                    error = e1
                }
            }
            // Reached only when an advance call threw.
            break
        }
        // Reflective invoke wraps a helper's exception in InvocationTargetException, so the cause
        // is rethrown when present; otherwise the caught Throwable itself is rethrown.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }

    /**
     * Returns i * 4 + 1 bytes read as ISO-8859-1. The first byte comes from s * 52 + 65, and each
     * later byte is the previous running value minus the next encryptedData byte, read from index
     * b + 5 onward. Example: i = 1 gives a 5-byte result built from the 4 bytes at b + 5 through b
     * + 8. toByte keeps only 8 bits, so the running value may leave the byte range.
     */
    private fun decodeSegment(i: Int, b: Byte, s: Short): String {
        var i1 = b + 4
        val i2 = i * 4
        var i3 = s * 52 + 65
        val bytes = encryptedData
        val bArr = ByteArray(i2 + 1)
        var i4: Int
        if (bytes == null) {
            i4 = 0
            i3 = -i1 + i3
        } else {
            i4 = 0
        }
        while (true) {
            i1++
            bArr[i4] = i3.toByte()
            val i5 = i4 + 1
            // The check comes after the write and before the read, so exactly i2 bytes of
            // encryptedData are read for i2 + 1 output bytes.
            if (i4 == i2) {
                return String(bArr, Charsets.ISO_8859_1)
            }
            val b1 = bytes[i1]
            i4 = i5
            i3 = -b1 + i3
        }
    }

    /**
     * Shared by every collector instance: the counters each call writes, plus the inputs to
     * decodeString and decodeSegment.
     */
    private companion object {
        private val decodeKey = 85
        /**
         * Read by decodeSegment, and at index 2 by decodeString, to build the strings handed to
         * MethodCache.resolve.
         */
        private val encryptedData = ByteArray(0)
        private var decodeSequence = 0
        /**
         * decodeSequence and decodeStep set each other in decodeString: decodeStep =
         * (decodeSequence + 71) % 128 and decodeSequence = (decodeStep + 1) % 128.
         */
        private var decodeStep = 1

        // Counters used only by the parity checks.
        private var dispatchCount = 0
        private var sequence = 1
        /**
         * Source characters for decodeString, indexed from its offset argument.
         */
        private var charTable = "".toCharArray()
        /**
         * Passed unchanged as the third argument of the mixing call in decodeString.
         */
        private var seedValue: Long = 8391770970869608849L
    }
}
