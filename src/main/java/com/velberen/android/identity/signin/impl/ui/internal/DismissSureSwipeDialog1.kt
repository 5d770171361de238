// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.CharCursor
import o.MediaBrowserCompat

/**
 * Coroutine body that, on its first step, fetches the SureSwipePatternEntrySdk.Ui for the fragment
 * and suspends on its dismiss call. It is a SuspendLambda of arity 2 and also a Function2, so it
 * can be started as a (CoroutineScope) -> Unit block.
 */
@Suppress("UNCHECKED_CAST")
internal class DismissSureSwipeDialog1(
    internal val fragment: PasswordLoginFragment, continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?>  {
    /**
     * Resume point of the state machine: 0 before the first step, 1 once dismiss has been called.
     * Any other value is rejected in invokeSuspend.
     */
    internal var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i: Int = 2 % 2
        // Each guard step adds a constant to one shared counter and stores the sum mod 128 in the
        // other, so both counters stay in 0..127.
        val i1: Int = guardStateValue + 7
        guardStateIndex = i1 % 128
        val i2: Int = i1 % 2
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val label: Int = this.label
        // A nonzero label means this call is a resumption after dismiss suspended, not a fresh
        // start.
        if (label != 0) {
            val i3: Int = guardStateValue + 47
            guardStateIndex = i3 % 128
            // Both branches test label != 1, so the parity of i3 does not change the outcome. Only
            // label 1 is a valid resume state.
            if (if (i3 % 2 != 0) label != 1 else label != 1) {
                val shift: Int = 22 - (ViewConfiguration.getEdgeSlop() shr 16)
                val encoded: CharArray = charArrayOf()
                val length: Int = View.getDefaultSize(0, 0) + 47
                val charOffset: Int = Color.alpha(0) + 164
                val objArr: Array<Any?> = arrayOfNulls<Any?>(1)
                decodeChars(shift, encoded, length, false, charOffset, objArr)
                // The message comes from decodeChars through the one-slot array, which it fills on
                // success.
                throw IllegalStateException((objArr[0] as String).intern())
            }
            // On resumption, result carries what dismiss completed with, so getOrThrow rethrows a
            // failed dismiss to the caller.
            result.getOrThrow()
        } else {
            // On the first step createAndRun passes Result.success(Unit), so this only throws when
            // a failure is injected.
            result.getOrThrow()
            // The fragment is wrapped in an argument array, and the value dispatch returns is cast
            // to the sure-swipe UI. Any other type fails here with ClassCastException.
            val sureSwipeUi: SureSwipePatternEntrySdk.Ui = PasswordLoginFragment.dispatch(
                arrayOf<Any?>(fragment), 402919430, -402919419, System.currentTimeMillis().toInt()
            ) as SureSwipePatternEntrySdk.Ui
            // The label is set before dismiss is called, so a later resume enters the label 1
            // branch instead of fetching the UI again.
            this.label = 1
            @Suppress("UNCHECKED_CAST")
            if ((SureSwipePatternEntrySdk.Ui::dismiss as (SureSwipePatternEntrySdk.Ui, Continuation<Unit>) -> Any?).invoke(sureSwipeUi, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
    /**
     * Function2 entry point: it builds a fresh instance and runs its first step. Traced from the
     * initial counters (value 1, index 0), i1 = 4, so i2 = 0 and the else branch runs.
     * createAndRun then sets value to 81, and i3 = 144, which is even, so invoke returns normally.
     */
    public override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val i: Int = 2 % 2
        val i1: Int = guardStateValue + 3
        guardStateIndex = i1 % 128
        val i2: Int = i1 % 2
        val invoke: Any?
        if (i2 != 0) {
            invoke = createAndRun(coroutineScope, continuation)
            val i3: Int = 19 / 0
        } else {
            invoke = createAndRun(coroutineScope, continuation)
        }
        val i3: Int = guardStateValue + 63
        guardStateIndex = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return invoke
    }
    /**
     * Each call gets its own instance from create, so concurrent launches never share a label.
     */
    private fun createAndRun(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val i: Int = 2 % 2
        val i1: Int = guardStateIndex + 77
        guardStateValue = i1 % 128
        val i2: Int = i1 % 2
        val created: DismissSureSwipeDialog1 = create(coroutineScope, continuation) as DismissSureSwipeDialog1
        if (i2 == 0) {
            created.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // Returns either Unit or COROUTINE_SUSPENDED, as produced by invokeSuspend.
        return created.invokeSuspend(Result.success(Unit))
    }
    /**
     * The value argument (the scope) is ignored. The copy keeps only the fragment and takes
     * completion as its parent continuation.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i: Int = 2 % 2
        val obj2: DismissSureSwipeDialog1 = DismissSureSwipeDialog1(fragment, completion)
        val i1: Int = guardStateValue + 23
        guardStateIndex = i1 % 128
        val i2: Int = i1 % 2
        return obj2 as Continuation<Unit>
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyMask: Int = 125
        private var guardCounterA: Int = 0
        private var guardCounterB: Int = 1
        private var guardStateIndex: Int = 0
        private var guardStateValue: Int = 1
        /**
         * Passed as the second integer to the per-character transform in decodeChars.
         */
        private var guardSeed: Int = 1474948359
        init {
            guardCounterA = 0
            guardCounterB = 1
            guardStateIndex = 0
            guardStateValue = 1
            guardSeed = 1474948359
        }

        // Builds the lookup key passed to MediaBrowserCompat from the byte table.
        private fun decodeConstant(offset: Int, shift: Short, length: Int): String {
            // Builds a byte array of length * 3 + 1 entries as a running sum. It starts at 114 - 2
            // * offset and adds table[sIdx] for each further byte, with sIdx starting at 4 - 3 *
            // shift. For example, length 2 gives totalLen 6, seven output bytes and six table
            // reads.
            var idx: Int = 114 - offset * 2
            val table: ByteArray = encodedBytes
            val totalLen: Int = length * 3
            var sIdx: Int = 4 - (shift * 3)
            val out: ByteArray = ByteArray(totalLen + 1)
            var i: Int
            if (table == null) {
                i = 0
                idx += totalLen
                sIdx += 1
            } else {
                i = 0
            }
            while (true) {
                out[i] = idx.toByte()
                if (i == totalLen) {
                    // The hibyte constructor with 0 maps each byte b to the char b & 0xff, so
                    // every char is in 0..255.
                    return java.lang.String(out, 0).toString()
                }
                i += 1
                idx += table[sIdx]
                sIdx += 1
            }
        }

        // Decodes an obfuscated string and stores it in output[0].
        private fun decodeChars(key: Int, input: CharArray, length: Int, flag: Boolean, seed: Int, output: Array<Any?>) {
            val obfKey: Int = 2 % 2
            // Shared cursor passed to the reflective helpers. mark indexes the current position,
            // current holds the input char, and shift holds the rotation amount.
            val ref: CharCursor = CharCursor()
            var tmp: CharArray = CharArray(length)
            ref.mark = 0
            val g0: Int = guardCounterA + 85
            guardCounterB = g0 % 128
            val flow: Int = g0 % 2
            // Set by every catch before the loop is left, so the code after the loop always has a
            // throwable to rethrow.
            lateinit var error: Throwable
            loop@ while (true) {
                // mark is never incremented in this method. The loop reaches this exit only as the
                // reflective call at the end of each pass moves mark forward.
                if (ref.mark >= length) {
                    if (key > 0) {
                        val g1: Int = guardCounterA + 75
                        guardCounterB = g1 % 128
                        val g2: Int = g1 % 2
                        // The arraycopy calls require 0 < key <= length. A larger key throws
                        // IndexOutOfBoundsException.
                        ref.shift = key
                        val scratch: CharArray = CharArray(length)
                        System.arraycopy(tmp, 0, scratch, 0, length)
                        // Rotates tmp left by key. With length 5 and key 2, "abcde" becomes
                        // "cdeab".
                        System.arraycopy(scratch, 0, tmp, length - ref.shift, ref.shift)
                        System.arraycopy(scratch, ref.shift, tmp, 0, length - ref.shift)
                        val g3: Int = guardCounterB + 65
                        guardCounterA = g3 % 128
                        val g4: Int = g3 % 2
                    }

                    // When flag is set, tmp is reversed into scratch2, so "cdeab" becomes "baedc".
                    // The loop again depends on the reflective call to advance mark.
                    if (flag) {
                        val scratch2: CharArray = CharArray(length)
                        ref.mark = 0
                        while (ref.mark < length) {
                            val g1: Int = guardCounterA + 89
                            guardCounterB = g1 % 128
                            val flag2: Int = g1 % 2
                            scratch2[ref.mark] = tmp[(length - ref.mark) - 1]
                            try {
                                val args: Array<Any?> = arrayOf(ref, ref)
                                // The Method is first fetched by numeric id. Only when that
                                // returns null is it resolved from computed arguments and a name
                                // built by decodeConstant, with parameter types (Object, Object).
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (method == null) {
                                    val a1: Int = 32 - TextUtils.lastIndexOf("", '0', 0)
                                    val a2: Int = 2064 - TextUtils.getCapsMode("", 0, 0)
                                    val c: Char = (TextUtils.indexOf("", '0', 0) + 20752).toChar()
                                    val b: Byte = 0.toByte()
                                    val b1: Byte = b
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(a1, a2, c, -108810886, false,
                                        decodeConstant(b.toInt(), b1.toShort(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (caught: Throwable) {
                                error = caught
                                // Leaves the outer loop directly, skipping the rest of the result
                                // assembly.
                                break@loop
                            }
                        }
                        tmp = scratch2
                    }

                    val result: String = String(tmp)
                    val g5: Int = guardCounterA + 25
                    guardCounterB = g5 % 128
                    if (g5 % 2 == 0) {
                        val mod: Int = 63 / 0
                        output[0] = result
                        return
                    }
                    output[0] = result
                    return
                }
                ref.current = input[ref.mark]
                // Each input char is shifted by seed before the reflective transform. The shifted
                // char is stored first so it can be read back as c.
                tmp[ref.mark] = (seed + ref.current.code).toChar()
                val index: Int = ref.mark
                val c: Char = tmp[index]
                val currentSeed: Int = guardSeed
                val decoded: Char = try {
                    val args: Array<Any?> = arrayOfNulls<Any?>(2)
                    args[1] = currentSeed
                    args[0] = c.code
                    // The transform takes the char code and guardSeed, both as primitive ints, and
                    // must return a Char. A ClassCastException from that cast is caught like any
                    // other failure.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val a1: Int = 68 - TextUtils.getOffsetBefore("", 0)
                        val a2: Int = View.combineMeasuredStates(0, 0) + 1150
                        val complexToFloat: Float = TypedValue.complexToFloat(0)
                        val c1: Char = (41096 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                        val b: Byte = (keyMask and 3).toByte()
                        val b1: Byte = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(a1, a2, c1, -107704919, false,
                            decodeConstant(b.toInt(), b1.toShort(), b1.toInt()), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (caught: Throwable) {
                    error = caught
                    break
                }
                // The transformed char overwrites the shifted one at the same index.
                tmp[index] = decoded
                try {
                    val args: Array<Any?> = arrayOf(ref, ref)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val a1: Int = 33 - View.MeasureSpec.getSize(0)
                        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                        val a2: Int = 2065 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val c1: Char = (MotionEvent.axisFromString("") + 20752).toChar()
                        val b: Byte = 0.toByte()
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(a1, a2, c1, -108810886, false,
                            decodeConstant(b.toInt(), b1.toShort(), b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                    // The loop continues only after the advance call succeeds. A failure falls
                    // through to the break with error set.
                    continue
                } catch (caught: Throwable) {
                    error = caught
                }
                break
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception, and the throwable itself is
            // used when it has no cause.
            val cause: Throwable? = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }

}
