/*
 * Runs the fragment's resume-time NFC work as a two-argument coroutine body over a CoroutineScope.
 * invoke casts its arguments and passes them to execute, which has create make a fresh instance
 * holding the scope in L$0 and then calls its invokeSuspend directly. With label 0, the body posts
 * an NfcStatus intention from the fragment's NfcHelper to its ReadyToReadViewModel, asks the
 * NfcUiDelegate to launchIntent, and then hands the fragment and scope back to
 * ReadyToReadFragment.dispatch. Any other label throws an IllegalStateException with a decoded
 * message, and the companion's counters are shared by every instance.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "UNCHECKED_CAST",
    "UNUSED_VARIABLE",
    "DIVISION_BY_ZERO",
    "SENSELESS_COMPARISON",
    "DEPRECATION"
)

package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.contactless.ui.NfcUiDelegate
import guard.CharCursor
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat

internal class `ReadyToReadFragment$onResume$1`(
    internal val `this$0`: ReadyToReadFragment,
    continuation: Continuation<`ReadyToReadFragment$onResume$1`>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; invokeSuspend reads it as the CoroutineScope passed to the final
     * dispatch.
     */
    private var `L$0`: Any? = null
    /**
     * 0 selects the resume work, and other values go to the exception path.
     */
    internal var label = 0

    /**
     * A first argument that is not a CoroutineScope throws ClassCastException before execute runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callState = (callPhase + 17) % 128
        val result = execute(p1 as CoroutineScope, p2 as Continuation<Unit>)
        // The division below runs after execute, so the view model post and launchIntent have
        // already happened when it throws.
        val step = callState + 85
        callPhase = step % 128
        if (step % 2 == 0) {
            // Integer division by zero: throws ArithmeticException on this parity
            val trap = 65 / 0
        }
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // A failure result is rethrown here before any fragment state is read.
            result.getOrThrow()
            val scope = `L$0` as CoroutineScope
            val model = ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`), 1316952367, -1316952337,
                System.currentTimeMillis().toInt()
            ) as ReadyToReadViewModel
            // The NfcHelper is fetched through dispatch once per flag, so isReady and isActive
            // come from two separate lookups.
            val isReady = (ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`), 1124553274, -1124553271,
                System.currentTimeMillis().toInt()
            ) as NfcHelper).isReady()
            val isActive = (ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`), 1124553274, -1124553271,
                System.currentTimeMillis().toInt()
            ) as NfcHelper).isActive()
            // Status is posted before the delegate is used, so the view model is updated even if
            // the steps below throw.
            model.post(ReadyToReadViewModel.Intention.NfcStatus(isReady, isActive))
            // If delegate is null and the call inside the if returns normally, the !! below throws
            // NullPointerException.
            val delegate = ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`), -2858413, 2858436,
                System.currentTimeMillis().toInt()
            ) as NfcUiDelegate?
            if (delegate == null) {
                callState = (callPhase + 43) % 128
                Intrinsics.ICustomTabsCallback("")
                callPhase = (callState + 1) % 128
            }
            delegate!!.launchIntent()
            // Runs after launchIntent and passes the scope from L$0 alongside the fragment; its
            // result is ignored.
            ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`, scope), -74752227, 74752231,
                System.currentTimeMillis().toInt()
            )
            return Unit
        }
        // Reached only when label is non-zero; the decoded text is interned before it becomes the
        // message.
        val length = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(length, encoded, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Lets invoke produce the same effect as a started coroutine by feeding a completed Unit
     * result into a fresh instance.
     */
    private fun execute(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        callState = (callPhase + 59) % 128
        val result = (create(scope, continuation) as `ReadyToReadFragment$onResume$1`).invokeSuspend(Result.success(Unit))
        callPhase = (callState + 65) % 128
        return result
    }

    /**
     * The new instance shares the fragment but has its own L$0 and label; the parity check runs
     * after it is built, so a throw discards it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `ReadyToReadFragment$onResume$1`(`this$0`, completion as Continuation<`ReadyToReadFragment$onResume$1`>)
        lambda.`L$0` = value
        val step = callPhase + 25
        callState = step % 128
        if (step % 2 != 0) {
            // Integer division by zero: throws ArithmeticException on this parity
            val trap = 11 / 0
        }
        return lambda as Continuation<Unit>
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val NAME_SEED = 192

        // Opaque counters; the parity of some of them selects a division by zero
        private var decodeState = 0
        private var decodeSeed = 1
        private var callState = 0
        private var callPhase = 1

        /**
         * Used twice: xored with a fixed constant to unscramble the input, and passed unchanged to
         * the per-char helper.
         */
        private var decodeKey = 1009055009622511909L

        // Rebuilds an obfuscated string through reflectively resolved helper methods
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = CharCursor()
            // The first four unscrambled chars act as a repeating mask and are dropped from the
            // output, so decoding starts at position 4.
            val chars = CharCursor.unscramble(decodeKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, length)
            cursor.position = 4
            decodeSeed = (decodeState + 21) % 128
            // The loop body never changes cursor.position, so progress depends on the second
            // helper advancing it.
            while (cursor.position < chars.size) {
                // offset is the char's index in the finished string, four less than its position.
                cursor.offset = cursor.position - 4
                val target = cursor.position
                // Each char is xored with the mask char at position % 4; e.g. position 9 uses
                // chars[1] with offset 5, and position 6 uses chars[2] with offset 2.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = decodeKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (Process.myPid() shr 22) + 25,
                            1834 - Color.blue(0),
                            (38002 - KeyEvent.keyCodeFromString("")).toChar(),
                            1668763518, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the helper's own exception propagates.
                    throw e.cause ?: e
                }
                // Decoded chars overwrite the array in place, but only at positions 4 and up, so
                // later chars still see the original mask.
                chars[target] = decoded
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - TextUtils.lastIndexOf("", '0', 0, 0),
                            elapsedCpuTime.sign + 435,
                            (31774 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            -2022676224, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeSeed = (decodeState + 59) % 128
            }
            // Skips the four mask chars; an array of exactly four chars yields an empty string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a helper method name from NAME_BYTES
        private fun methodName(seedIndex: Short, lengthFactor: Byte, shift: Int): String {
            val bytes = NAME_BYTES
            // Starts at 3 - seedIndex * 3 and is incremented before each write, so with seedIndex
            // 0 the first byte read is NAME_BYTES[4].
            var index = 3 - seedIndex * 3
            // Every call here passes lengthFactor 0, so last is 0, one byte is written, and the
            // loop returns before reading NAME_BYTES.
            val last = lengthFactor * 3
            var value = 120 - shift * 2
            val result = ByteArray(last + 1)
            var pos: Int
            if (bytes == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds the next NAME_BYTES entry to the running value.
                pos++
                value += bytes[index]
            }
        }
    }
}
