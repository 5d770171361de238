/*
 * Runs a suspend block that asks a SignInSdk whether the user is signed in on an
 * AppCompatActivity, then either calls IdentityLogger's logEvent or reports a message through an
 * ErrorHandler. The SDK, activity, logger and handler are all obtained from
 * ProfileHeaderFragment.Ui.dispatch on ui. invoke hands off to runFrom, which builds a fresh
 * instance through create and starts that instance's invokeSuspend with a success Unit.
 * invokeSuspend is a two-label state machine that resumes at label 1 when the sign-in check
 * suspends. The companion counters are shared by every instance and are stepped modulo 128 on each
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.signin.impl.ui.profileheader

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.SignInSdk
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor's continuation becomes the completion that receives the block's final Unit.
 * Arity 2 matches the (CoroutineScope, Continuation) shape that invoke casts its arguments to.
 */
internal class LaunchSwitchProfileFragmentCoroutine(
        private val ui: ProfileHeaderFragment.Ui,
        continuation: Continuation<*>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * The counter stateIndexA+39 is stored modulo 128 in stateIndexB. For example, stateIndexA 0
     * gives 39, which is odd, so the lower path runs and returns runFrom's result, because the
     * second counter 0+61 = 61 is also odd.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = stateIndexA + 39
        stateIndexB = counter % 128
        val parity = counter % 2
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Unit>
        if (parity == 0) {
            runFrom(scope, completion)
            throw NullPointerException()
        }
        val result = runFrom(scope, completion)
        val next = stateIndexA + 61
        stateIndexB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The value argument is ignored, and only ui is carried into the new instance. stateIndexA
     * becomes (stateIndexB+9) mod 128. With stateIndexB at 1 that is 10, which is even, so the new
     * instance is returned.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = LaunchSwitchProfileFragmentCoroutine(ui, completion)
        val counter = stateIndexB + 9
        stateIndexA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Label 0 is the first entry, label 1 is the resumption after isSignedIn suspended, and any
     * other label throws IllegalStateException with a message built by decodeString. At label 1
     * the check's Boolean arrives in result, and getOrThrow rethrows any failure from the check.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any?
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                val out = arrayOfNulls<Any>(1)
                decodeString(1 - KeyEvent.normalizeMetaState(0), charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
            val counter = stateIndexA + 7
            stateIndexB = counter % 128
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            // Each dispatch call passes ui in a one-element array, a fixed pair of ints and the
            // current time in milliseconds truncated to Int. The returned object is cast to the
            // type this step needs, so a result of another type fails with ClassCastException.
            val signInSdk = ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(ui), 1901466309, -1901466308,
                    System.currentTimeMillis().toInt()) as SignInSdk
            val activity = ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(ui), -241130156, 241130168,
                    System.currentTimeMillis().toInt()) as AppCompatActivity
            // The label must be set before the check starts. If the check suspends, the later
            // resumption then takes the label 1 branch instead of fetching the SDK and activity
            // again.
            this.label = 1
            // Calls the suspending sign-in check with this coroutine as its continuation
            val launchSwitchProfile: suspend AppCompatActivity.() -> Boolean = signInSdk::isSignedIn
            // Returns the Boolean directly when isSignedIn finishes without suspending. Otherwise
            // it returns COROUTINE_SUSPENDED, and this coroutine is later resumed with the
            // Boolean.
            outcome = launchSwitchProfile.startCoroutineUninterceptedOrReturn(activity, this as Continuation<Boolean>)
            // When the check suspended, invokeSuspend must hand the marker back so the caller
            // yields until resumption.
            if (outcome === suspended) {
                val counter = stateIndexB + 97
                stateIndexA = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        // Both the direct path and the resumed path arrive here with outcome holding isSignedIn's
        // Boolean. True leads to logging, and false leads to an error report.
        if (outcome as Boolean) {
            val logger = ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(ui), -716404893, 716404912,
                    System.currentTimeMillis().toInt()) as IdentityLogger
            ViewConfiguration.getScrollBarFadeDuration()
            IdentityLogger.DefaultImpls.logEvent()
        } else {
            val errorHandler = ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(ui), 1907257143, -1907257128,
                    System.currentTimeMillis().toInt()) as ErrorHandler
            val out = arrayOfNulls<Any>(1)
            // decodeString writes the message into out[0], which is cast to String and interned
            // before being passed to report.
            decodeString(1 - View.MeasureSpec.getMode(0), charArrayOf(), out)
            errorHandler.report((out[0] as String).intern())
        }
        // Unit is the block's completed value, reached after either branch.
        return Unit
    }

    /**
     * Runs a new instance built by create, not this one, with a success Unit. The returned value
     * is therefore Unit or COROUTINE_SUSPENDED.
     */
    private fun runFrom(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val counter = stateIndexA + 117
        stateIndexB = counter % 128
        val result = (create(scope, continuation) as LaunchSwitchProfileFragmentCoroutine)
                .invokeSuspend(Result.success(Unit))
        val next = stateIndexB + 85
        stateIndexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Shared by all instances. cipherKey, cipherMask and cipherTable feed decodeString and
     * buildString, and each method steps the counters modulo 128.
     */
    companion object {
        private val cipherMask = 153
        private var cipherKey = -7386569814424428131L
        private var stateIndexA = 0
        private var stateIndexB = 1
        private var dispatchCounterA = 0
        private var dispatchCounterB = 1
        private val cipherTable = byteArrayOf()

        // Builds a helper name from the byte table
        private fun buildString(b: Short, b1: Short, b2: Short): String {
            // The output has b1*2+1 bytes, read as ISO-8859-1. The first byte is b*2+118, and each
            // later byte subtracts the next table entry, starting at index b2*2+4. When b1 is 0,
            // the loop returns after one byte without reading the table.
            var pos = b2 * 2 + 4
            val table = cipherTable
            val last = b1 * 2
            var cb = b * 2 + 118
            val decoded = ByteArray(last + 1)
            var i: Int
            if (table == null) {
                val start = pos
                i = 0
                pos++
                cb = start + -last
            } else {
                i = 0
            }
            while (true) {
                decoded[i] = cb.toByte()
                if (i == last) {
                    return String(decoded, StandardCharsets.ISO_8859_1)
                }
                i++
                val delta = table[pos]
                pos++
                cb += -delta
            }
        }

        // Decodes an encoded string into objArr[0], using reflectively resolved helpers per character
        private fun decodeString(i: Int, charArray: CharArray, objArr: Array<Any?>) {
            // permute takes cipherKey xored with a constant, the char array and the start i, and
            // yields the working array. Positions from 4 onward are then decoded in place, while
            // the first four characters serve only as xor keys.
            val fastCharArray = DecodeState()
            val decodeCiphertext = DecodeState.permute(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), charArray, i)
            fastCharArray.index = 4
            val counter = dispatchCounterB + 51
            dispatchCounterA = counter % 128
            while (fastCharArray.index < decodeCiphertext.size) {
                val step = dispatchCounterA + 9
                dispatchCounterB = step % 128
                fastCharArray.offset = fastCharArray.index - 4
                val ix = fastCharArray.index
                // Each character is xored with one of the first four, chosen by index mod 4; for
                // example, index 6 pairs with position 2. The result goes to the first helper
                // together with offset index-4 and cipherKey.
                val mixed = (decodeCiphertext[fastCharArray.index].code xor
                        decodeCiphertext[fastCharArray.index % 4].code).toLong()
                val offset = fastCharArray.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The helper is taken from MethodCache by id. On a miss it is resolved with
                    // lookupMethod, using a name from buildString and a signature of three longs.
                    // It is invoked statically with a null receiver and must return a Char.
                    var method = MethodCache.getCached(-2017583314)
                    if (method == null) {
                        val first = Color.green(0) + 25
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = zoomControlsTimeout.compareTo(0L) + 1833
                        val marker = (38002 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                        val b = (cipherMask and 7).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodCache.lookupMethod(first, second, marker, 1668763518, false,
                                buildString(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own failure.
                    throw e.cause ?: e
                }
                decodeCiphertext[ix] = decodedChar
                // The second helper receives the DecodeState twice, and its return value is
                // ignored. Nothing else in the loop changes index, so the loop only progresses if
                // this call updates the state.
                try {
                    val obj = arrayOf<Any?>(fastCharArray, fastCharArray)
                    var method = MethodCache.getCached(1673083216)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val first = elapsedCpuTime.compareTo(0L) + 30
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val second = elapsedRealtimeNanos.compareTo(0L) + 435
                        val marker = (31774 - TextUtils.getTrimmedLength("")).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = MethodCache.lookupMethod(first, second, marker, -2022676224, false,
                                buildString(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *obj)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so a permute result of n characters yields a
            // string of n-4.
            val text = String(decodeCiphertext, 4, decodeCiphertext.size - 4)
            val tail = dispatchCounterA + 85
            dispatchCounterB = tail % 128
            if (tail % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Callers read the text back from objArr[0].
            objArr[0] = text
        }
    }

    /**
     * The state-machine position read at the top of invokeSuspend: 0 on the first run, and 1 once
     * the sign-in check has been started.
     */
    var label: Int = 0

}
