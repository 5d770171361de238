/*
 * Runs as a suspend lambda that takes an error-screen side effect and forwards it, with the
 * captured ui, to showEffect. invoke casts its two arguments and calls runEffect. runEffect uses
 * create to build a fresh collector holding the effect in savedEffect, then runs that copy's
 * invokeSuspend at once. The companion object holds counters that every method shifts modulo 128
 * and some methods branch on. It also holds decryptChars and decodeString, which build the message
 * for the exception thrown when invokeSuspend runs with a label other than 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.contactless.ui.error

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * The ui is captured once and copied into every collector that create builds, and the arity 2
 * passed to SuspendLambda matches the two-argument invoke.
 */
internal class ErrorFragmentCollector(
    private val ui: ErrorFragment.Ui,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Only create sets this, on the new instance, and invokeSuspend casts it to
     * ErrorViewModel.SideEffect, so a collector must come from create before invokeSuspend runs.
     */
    private var savedEffect: Any? = null
    /**
     * Starts at 0 and nothing in this class changes it, so invokeSuspend takes the label 0 branch.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Shifts the shared counters; from stateA = 0 this sets stateB to 83.
        val i1 = stateA + 83
        stateB = i1 % 128
        if (label == 0) {
            val i3 = stateA + 5
            stateB = i3 % 128
            // A failed resumption is rethrown before the effect is handled.
            result.throwOnFailure()
            val effect = savedEffect as ErrorViewModel.SideEffect
            // Hands the ui and the effect, packed in an array, to showEffect along with a fixed
            // key pair and a time value.
            showEffect(arrayOf<Any?>(ui, effect), 1244041398, -1244041398, System.currentTimeMillis().toInt())
            val i5 = stateB + 17
            stateA = i5 % 128
            return Unit
        }
        val uptimeMillis = SystemClock.uptimeMillis()
        // The sign of the uptime plus 46 gives the number of chars decryptChars keeps, so a
        // positive uptime gives 47.
        val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 46
        val decoded = arrayOfNulls<Any>(1)
        // decryptChars writes its result into decoded[0], which is then cast to String and
        // interned for the message.
        decryptChars(length, CharArray(0), decoded)
        throw IllegalStateException((decoded[0] as String).intern())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i1 = stateA + 63
        stateB = i1 % 128
        // The casts throw ClassCastException if the caller passes anything other than a side
        // effect and a continuation.
        val result = runEffect(p1 as ErrorViewModel.SideEffect, p2 as Continuation<Unit>)
        val i3 = stateB + 71
        stateA = i3 % 128
        return result
    }

    /**
     * Returns a new collector rather than this one, so each effect gets its own savedEffect and
     * label.
     */
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val collector = ErrorFragmentCollector(ui, continuation)
        collector.savedEffect = o
        val i1 = stateA + 33
        stateB = i1 % 128
        // An even counter sum drops the new collector and throws NullPointerException; from stateA
        // = 0 the sum is 33, which is odd, so the collector is returned.
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return collector as Continuation<Unit>
    }

    private fun runEffect(effect: ErrorViewModel.SideEffect, continuation: Continuation<Unit>): Any? {
        val i1 = stateA + 91
        stateB = i1 % 128
        // create stores the effect on the new collector, and invokeSuspend is then called directly
        // with Result.success(Unit), so the effect is handled before this method returns.
        val collector = create(effect, continuation) as ErrorFragmentCollector
        // An even sum runs the effect and then throws NullPointerException; otherwise the result
        // of invokeSuspend is returned.
        if (i1 % 2 == 0) {
            collector.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = collector.invokeSuspend(Result.success(Unit))
        val i3 = stateB + 109
        stateA = i3 % 128
        return result
    }

    companion object {
        /**
         * decodeString reads from this table only when it needs more than one byte.
         */
        private val stringData = ByteArray(0)
        private val decodeSeed = 42
        private var cursorA = 0
        private var cursorB = 1
        /**
         * All instances share stateA and stateB, and each method advances them modulo 128, so the
         * parity tests depend on the order of earlier calls.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * These keys are mixed into the pair in decryptChars: xorKeyC and charA enter the
         * shift-and-add mix, while charC and charB go to the reflective helper.
         */
        private var charA = '\u1aef'
        private var charB = '\ua942'
        private var xorKeyC = '\u2492'
        private var charC = '\uee48'

        // Builds a short lookup name from the byte table.
        private fun decodeString(s: Short, s1: Short, i: Int): String {
            // The length is 1 - 3 * s, so s = 0 yields one byte built from s1 alone, and the loop
            // returns before it reads the table.
            val len = 1 - s * 3
            val buffer = ByteArray(len)
            var j = 0
            // k indexes the table from i * 4 + 4, and each later byte is the running value plus
            // the next table entry, wrapped to a byte.
            var k = i * 4 + 4
            var l = s1 + 98
            if (stringData == null) {
                l += k
                k++
            }
            do {
                buffer[j] = l.toByte()
                if (++j == len) {
                    // Under ISO-8859-1 each byte maps to exactly one char.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                l += stringData[k++]
            } while (true)
        }

        /**
         * Declared to return RuntimeException so that call sites can write throw rethrow(...), yet
         * it always throws the given throwable itself.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Decodes the chars pairwise in 16 rounds; each step runs through a reflectively resolved helper.
        private fun decryptChars(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val scratch = ICustomTabsCallbackStubProxy()
                // cs is read two chars at a time, so its length must be even, and i bounds the
                // String built at the end.
                val out = CharArray(cs.size)
                scratch.a = 0

                val chars = CharArray(2)
                // Nothing in the loop body advances scratch.a directly, so progress relies on the
                // reflective call at the end of each pair, which receives scratch.
                while (scratch.a < cs.size) {
                    cursorB = (cursorA + 15) % 128
                    chars[0] = cs[scratch.a]
                    chars[1] = cs[scratch.a + 1]
                    // xorWord starts at 58224 and drops by 40503 each round, so every one of the
                    // 16 rounds uses a different value.
                    var xorWord = 58224
                    var round = 0
                    while (round < 16) {
                        cursorA = (cursorB + 67) % 128
                        val l = chars[1].code
                        val i3 = chars[0].code
                        // Only the low 16 bits of the long xor survive toChar, so the key enters
                        // the sum as a char-sized value.
                        val extra = (i3 + xorWord) xor (
                                (i3 shl 4) + (xorKeyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code
                                )
                        val i5 = i3 ushr 5
                        chars[1] = try {
                            val invokeResult2 = arrayOfNulls<Any>(4)
                            invokeResult2[3] = charC.code
                            invokeResult2[2] = i5
                            invokeResult2[1] = extra
                            invokeResult2[0] = l
                            // The single-argument lookup is tried first, and the longer call is
                            // made only if it returns null; either way the result is cast to
                            // Method and invoked statically with four Int arguments.
                            var method2: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (method2 == null) {
                                val i6 = ExpandableListView.getPackedPositionType(0L) + 35
                                val i7 = 694 - TextUtils.indexOf("", '0', 0)
                                val c3 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 10528).toChar()
                                method2 = MediaBrowserCompat.CoroutineDebuggingKt(
                                    i6,
                                    i7,
                                    c3,
                                    436327759,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                    ),
                                )
                            }
                            (method2 as Method).invoke(null, *invokeResult2) as Char
                        } catch (thrown: Throwable) {
                            // Reflective calls wrap thrown errors, so the cause is rethrown when
                            // there is one.
                            throw thrown.cause ?: thrown
                        }
                        // In the second half-step the freshly updated chars[1] drives the update
                        // of chars[0], using charA and charB in the same pattern.
                        val l1 = chars[0].code
                        val i4 = chars[1].code
                        val mixed = (i4 + xorWord) xor (
                                (i4 shl 4) + (charA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code
                                )
                        val shifted = i4 ushr 5
                        chars[0] = try {
                            val invokeResult = arrayOfNulls<Any>(4)
                            invokeResult[3] = charB.code
                            invokeResult[2] = shifted
                            invokeResult[1] = mixed
                            invokeResult[0] = l1
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (method == null) {
                                val step2 = 34 - TextUtils.lastIndexOf("", '0', 0)
                                val size = View.resolveSizeAndState(0, 0, 0) + 695
                                val maxVolume = AudioTrack.getMaxVolume()
                                val c5 = (10529 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    step2,
                                    size,
                                    c5,
                                    436327759,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *invokeResult) as Char
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        xorWord -= 40503
                        ++round
                    }
                    // After all 16 rounds the pair is stored at its own positions.
                    out[scratch.a] = chars[0]
                    out[scratch.a + 1] = chars[1]
                    try {
                        // The same scratch object is passed twice to the helper resolved below.
                        val invokeResult = arrayOf<Any?>(scratch, scratch)
                        var method1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        if (method1 == null) {
                            val i6 = View.getDefaultSize(0, 0) + 25
                            val i7 = (android.os.Process.myPid() shr 22) + 1809
                            val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            method1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                i6,
                                i7,
                                c,
                                -301187311,
                                false,
                                decodeString(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method1 as Method).invoke(null, *invokeResult)
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                }
                os[0] = String(out, 0, i)
            } catch (thrown: Throwable) {
                // Any failure, including an unwrapped reflective cause, leaves os[0] unset.
                throw rethrow(thrown)
            }
        }
    }
}
