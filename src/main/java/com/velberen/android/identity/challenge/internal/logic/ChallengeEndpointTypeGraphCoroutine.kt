/*
 * Implements a Kotlin suspend lambda as a hand-written state machine that takes only a
 * continuation and ends with a Boolean. invoke passes that continuation to runCreated, which
 * builds a fresh instance through create and starts it with invokeSuspend. The first step calls
 * owner.write() and hands its value to resolveGraphFlag; if that suspends, the later resume
 * returns its result. The companion holds two text-building helpers, used for reflective method
 * lookups and the invalid-state message, plus static counters that every instance shares and
 * rewrites on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Arity 1 in the SuspendLambda constructor means the only argument is the completion continuation;
 * owner is copied into every instance that create makes, so each run calls the same owner.
 */
internal class ChallengeEndpointTypeGraphCoroutine(
    private val owner: ChallengeIdGraph.Impl,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Resume point of invokeSuspend: 0 before the first step, and 1 once resolveGraphFlag has been
     * started and its result is awaited.
     */
    private var stepLabel = 0

    private fun runCreated(continuation: Continuation<Boolean>): Any? {
        sStateMirror = (sStateCounter + 19) % 128
        val parity = sStateMirror % 2
        // A new instance is made so that each call runs from label 0 with its own stepLabel,
        // rather than reusing this object's state.
        val created = create(continuation) as ChallengeEndpointTypeGraphCoroutine
        if (parity != 0) {
            created.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // Starting with a successful Unit result drives label 0; the value returned is either the
        // final Boolean or COROUTINE_SUSPENDED.
        val outcome = created.invokeSuspend(Result.success(Unit))
        sStateMirror = (sStateCounter + 37) % 128
        return outcome
    }

    /**
     * Function1 entry point; the single argument must be a Continuation, or the cast in the next
     * step throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        sStateMirror = (sStateCounter + 97) % 128
        val parity = sStateMirror % 2
        val outcome = runCreated(p1 as Continuation<Boolean>)
        if (parity != 0) {
            25 / 0
        }
        return outcome
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val decodeOffset = 18
        private var sOffsetA = 0
        private var sOffsetB = 1
        private var sCharBuffer: CharArray? = CharArray(0)
        /**
         * These two counters are static, so all instances and both companion helpers read and
         * overwrite the same values; each update keeps them in 0 to 127.
         */
        private var sStateMirror = 0
        private var sStateCounter = 1

        // Decodes an obfuscated string into out[0]; the char helpers are looked up reflectively and cached.
        @JvmStatic
        private fun decodeString(
            bs: ByteArray?,
            z: Boolean,
            params: IntArray,
            out: Array<Any?>
        ) {
            // The parcelizer's ArtificialStackFrames field serves as the loop index in every loop
            // below, so the reflective step call can read and move it.
            val parcelizer = IconCompatParcelizer()
            val i1 = params[0]
            val i2 = params[1]
            val i3 = params[2]
            val i4 = params[3]
            // Each buffered char is first passed through a one-int reflective helper; a null
            // buffer skips this pass and goes straight to the copy.
            var c2: CharArray? = sCharBuffer
            if (c2 != null) {
                val length = c2.size
                val cs = CharArray(length)
                for (i in 0 until length) {
                    val c3 = c2[i]
                    try {
                        // The value looked up by this key is used as a java.lang.reflect.Method;
                        // when the lookup returns null, a second call with extra arguments
                        // supplies it.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ImageFormat.getBitsPerPixel(0) + 41,
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 117,
                                (31112 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf(
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        // The Method is invoked statically (null receiver) with the char code and
                        // must return a Char.
                        cs[i] =
                            (method as Method).invoke(null, c3.code) as Char
                    } catch (e2: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the real
                        // exception, and the wrapper itself is rethrown only when it has no cause.
                        throw e2.cause ?: e2
                    }
                }
                c2 = cs
            }
            // Takes a window of i2 chars beginning at offset i1 of the mapped buffer; i1 + i2 must
            // not exceed the buffer size, or arraycopy throws.
            var cs2 = CharArray(i2)
            System.arraycopy(c2, i1, cs2, 0, i2)
            // With a non-null bs, each char is rewritten through a two-argument helper that also
            // receives the previously produced char c, so every output depends on the one before
            // it.
            if (bs != null) {
                sOffsetB = (sOffsetA + 21) % 128
                val cs3 = CharArray(i2)
                parcelizer.ArtificialStackFrames =
                    if (sOffsetB % 2 == 0) 1 else 0
                var c = '\u0000'
                while (parcelizer.ArtificialStackFrames < i2) {
                    sOffsetA = (sOffsetB + 59) % 128
                    // A byte equal to 1 picks the first helper for this position; any other byte
                    // value picks the second one.
                    if (bs[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        val i7 = parcelizer.ArtificialStackFrames
                        val c5 = cs2[parcelizer.ArtificialStackFrames]
                        try {
                            val os = arrayOf<Any?>(c5.code, c.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 36,
                                    532 - Color.green(0),
                                    (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                                    1183427351,
                                    false,
                                    decodeText(
                                        -1,
                                        (-1 + 1).toByte(),
                                        (-1 + 1).toByte().toInt()
                                    ),
                                    arrayOf(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            cs3[i7] =
                                (method as Method).invoke(null, *os) as Char
                        } catch (e3: Throwable) {
                            throw e3.cause ?: e3
                        }
                    } else {
                        val i8 = parcelizer.ArtificialStackFrames
                        val c6 = cs2[parcelizer.ArtificialStackFrames]
                        try {
                            val os = arrayOf<Any?>(c6.code, c.code)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - TextUtils.getCapsMode("", 0, 0),
                                    345 - TextUtils.indexOf("", "", 0, 0),
                                    (3705 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    -602303692,
                                    false,
                                    decodeText(
                                        -1,
                                        (-(-1)).toByte(),
                                        ((-(-1)).toByte() - 1).toByte().toInt()
                                    ),
                                    arrayOf(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            cs3[i8] =
                                (method as Method).invoke(null, *os) as Char
                        } catch (e4: Throwable) {
                            throw e4.cause ?: e4
                        }
                    }
                    // The char just written becomes the second argument for the next position,
                    // chaining the outputs.
                    c = cs3[parcelizer.ArtificialStackFrames]
                    // Advances parcelizer.ArtificialStackFrames to the next position.
                    try {
                        val os = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                SystemClock.uptimeMillis().sign + 29,
                                (ViewConfiguration.getTouchSlop() shr 8) + 253,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf(
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *os)
                    } catch (e5: Throwable) {
                        throw e5.cause ?: e5
                    }
                }
                // The chained result replaces the window for the later steps.
                cs2 = cs3
            }
            // Rotates left by i4: with i2 = 5, i4 = 2 and "abcde", the first two chars go to
            // positions 3 and 4 and the rest move to the front, giving "cdeab".
            if (i4 > 0) {
                val cs4 = CharArray(i2)
                System.arraycopy(cs2, 0, cs4, 0, i2)
                System.arraycopy(
                    cs4,
                    0,
                    cs2,
                    i2 - i4,
                    i4
                )
                // Copies from the snapshot cs4, so the shifted chars are not overwritten before
                // they are read.
                System.arraycopy(cs4, i4, cs2, 0, i2 - i4)
            }
            // A true z reverses the window, for example "abc" becomes "cba".
            if (z) {
                val cs5 = CharArray(i2)
                parcelizer.ArtificialStackFrames = 0
                sOffsetB = (sOffsetA + 5) % 128
                while (parcelizer.ArtificialStackFrames < i2) {
                    cs5[parcelizer.ArtificialStackFrames] =
                        cs2[i2 - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                cs2 = cs5
            }
            // When params[2] is positive, that value is subtracted from every char code, for
            // example 1 turns 'b' into 'a'.
            if (i3 > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < i2) {
                    sOffsetB = (sOffsetA + 99) % 128
                    cs2[parcelizer.ArtificialStackFrames] =
                        (cs2[parcelizer.ArtificialStackFrames].code - params[2]).toChar()
                    parcelizer.ArtificialStackFrames++
                }
            }
            // The result goes back through the caller's array, because the method returns nothing.
            out[0] = String(cs2)
        }

        // Builds a lookup name from encodedBytes; each byte becomes one char.
        @JvmStatic
        private fun decodeText(b: Int, b2: Byte, length: Int): String {
            // The running value starts at 106 - b2 and drops by each byte read from encodedBytes,
            // and each step writes the running value as one output byte.
            var i = 106 - b2
            var start = b + 4
            val bArr = encodedBytes
            // The output holds length * 2 + 1 bytes; when length is 0, the loop writes the first
            // byte and returns before it reads encodedBytes, so the result is a single character.
            val last = length * 2
            val bArr2 = ByteArray(last + 1)
            var index = 0
            if (bArr == null) {
                i += -last
            }
            while (true) {
                start++
                bArr2[index] = i.toByte()
                if (index == last) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                // Indexing starts at b + 5, because start is incremented before this read.
                i += -bArr[start]
                index++
            }
        }
    }

    /**
     * Resumed first by runCreated at label 0, and again by resolveGraphFlag's continuation at
     * label 1 if that call suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        sStateMirror = (sStateCounter + 63) % 128
        val suspended = COROUTINE_SUSPENDED
        when (stepLabel) {
            0 -> {
                // Rethrows a failure delivered by the caller instead of running the step.
                result.getOrThrow()
                val function = owner.write()
                // The label must be set before resolveGraphFlag starts, so that an asynchronous
                // resume enters the label 1 branch rather than repeating owner.write().
                stepLabel = 1
                val outcome = (::resolveGraphFlag).startCoroutineUninterceptedOrReturn(
                    function,
                    this as Continuation<Boolean>
                )
                // COROUTINE_SUSPENDED is passed up unchanged so the caller knows the result will
                // arrive later through resume.
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }
            // The resumed value is resolveGraphFlag's result; getOrThrow either returns it as this
            // lambda's result or rethrows its failure.
            1 -> {
                sStateCounter = (sStateMirror + 125) % 128
                return result.getOrThrow()
            }
            else -> {
                // Any other label is an invalid state and ends by throwing, with the message built
                // by decodeString.
                sStateCounter = (sStateMirror + 125) % 128
                val bArr = ByteArray(0)
                val intArray = IntArray(0)
                val objArr = arrayOfNulls<Any>(1)
                decodeString(bArr, false, intArray, objArr)
                throw IllegalStateException((objArr[0] as String).intern())
            }
        }
    }

    /**
     * Builds a new instance with the same owner and the given continuation as its completion;
     * runCreated relies on this to get a fresh state machine for each call.
     */
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val created = ChallengeEndpointTypeGraphCoroutine(owner, continuation as Continuation<Any?>)
        sStateCounter = (sStateMirror + 79) % 128
        if (sStateCounter % 2 == 0) {
            91 / 0
        }
        return created as Continuation<Unit>
    }
}
