/*
 * Runs one NFC device-state update for a ReadyToReadFragment as a two-argument coroutine body.
 * invoke casts its arguments and passes them to execute, which has create build a fresh instance
 * holding the state in L$0 and then calls invokeSuspend on that instance directly. On label 0,
 * invokeSuspend gets the fragment's ReadyToReadViewModel through ReadyToReadFragment.dispatch and
 * posts an NfcStatus intention built from the state's isReady and isActive flags. Any other label
 * ends in an IllegalStateException whose message decode assembles. The companion's counters are
 * shared by every instance and are stepped modulo 128 on each call.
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
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.contactless.NfcStatusRepo
import guard.IndexHolder
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign
import o.MediaBrowserCompat

internal class `ReadyToReadFragment$2$3`(
    internal val `this$0`: ReadyToReadFragment,
    continuation: Continuation<`ReadyToReadFragment$2$3`>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the argument given to create; invokeSuspend casts it back to NfcDeviceState, so it
     * must be set before the body runs.
     */
    internal var `L$0`: Any? = null
    /**
     * Resume point: only 0 leads to the status update, and every other value reaches the exception
     * path.
     */
    internal var label = 0

    /**
     * Pairs create and invokeSuspend so a direct invoke does the same work as a started coroutine,
     * feeding in a completed Unit result that getOrThrow accepts.
     */
    private fun execute(state: NfcStatusRepo.NfcDeviceState, continuation: Continuation<Unit>): Any? {
        callPhase = (callState + 59) % 128
        val result = (create(state, continuation) as `ReadyToReadFragment$2$3`).invokeSuspend(Result.success(Unit))
        callPhase = (callState + 41) % 128
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The parity of the sum picks the branch; e.g. callPhase 1 gives step 114, which is even,
        // so the second branch reads label without the division.
        val step = callPhase + 113
        callState = step % 128
        val alreadyStarted: Boolean
        if (step % 2 != 0) {
            val currentLabel = label
            // Integer division by zero: throws ArithmeticException on this parity
            val trap = 59 / 0
            alreadyStarted = currentLabel != 0
        } else {
            alreadyStarted = label != 0
        }
        if (!alreadyStarted) {
            // A failure result is rethrown here, before L$0 or the view model are touched.
            result.getOrThrow()
            val state = `L$0` as NfcStatusRepo.NfcDeviceState
            // The view model comes from the fragment through dispatch rather than a property; a
            // result of any other type fails the cast with ClassCastException.
            val model = ReadyToReadFragment.dispatch(
                arrayOf<Any?>(`this$0`), 1316952367, -1316952337,
                System.currentTimeMillis().toInt()
            ) as ReadyToReadViewModel
            // Both flags are read from the one state object, so the posted intention reflects a
            // single snapshot.
            model.post(ReadyToReadViewModel.Intention.NfcStatus(state.isReady, state.isActive))
            callState = (callPhase + 99) % 128
            return Unit
        }
        // The decode inputs come from platform calls with fixed arguments: Color.red(0) is 0, so
        // length is 47, and combineMeasuredStates(0, 0) is 0, so reading starts at the first
        // encoded char.
        val seed = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val length = Color.red(0) + 47
        val offset = View.combineMeasuredStates(0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(seed, length, offset, out)
        // Reached only when label is non-zero; the decoded text is interned before it becomes the
        // message.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * A first argument that is not an NfcDeviceState throws ClassCastException before create runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callPhase = (callState + 45) % 128
        val result = execute(p1 as NfcStatusRepo.NfcDeviceState, p2 as Continuation<Unit>)
        callPhase = (callState + 1) % 128
        return result
    }

    /**
     * Returns a new instance bound to the same fragment, so each run gets its own L$0 and label
     * and the receiver is left untouched.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `ReadyToReadFragment$2$3`(`this$0`, completion as Continuation<`ReadyToReadFragment$2$3`>)
        lambda.`L$0` = value
        callState = (callPhase + 67) % 128
        return lambda as Continuation<Unit>
    }

    /**
     * Everything here is static, so the counters and key are shared across all instances, and
     * updates from concurrent runs interleave.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val NAME_SEED = 55

        // Opaque counters; the parity of some of them selects a division by zero
        private var decodeState = 0
        private var decodeSeed = 1
        private var callState = 0
        private var callPhase = 1

        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged to the second helper for every character, alongside the position and
         * seed.
         */
        private var decodeKey = -2148135463758098519L

        // Rebuilds an obfuscated string through reflectively resolved helper methods
        private fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // cursor.index is both the loop counter and an argument to the third helper; the loop
            // body never increments it itself, so progress depends on that helper advancing it.
            val cursor = IndexHolder()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads length chars starting at offset, so encodedChars must hold at least offset
                // + length entries.
                val encoded = encodedChars[offset + position]
                val longValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper is first looked up by a single id; only when that returns null
                    // is the longer form, with explicit parameter types, used to resolve it.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionChild(0L) + 31,
                            771 - View.getDefaultSize(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 38419).toChar(),
                            -1012313643, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps the helper's own exception, so its cause is rethrown
                    // to surface it; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                val mixed = try {
                    // The mix depends on the converted char, its position, decodeKey and seed, so
                    // the same char at two positions can yield different values.
                    val args = arrayOf<Any?>(longValue, position.toLong(), decodeKey, seed.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - TextUtils.indexOf("", ""),
                            192 - View.resolveSizeAndState(0, 0, 0),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 65160).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are buffered as longs, and conversion to chars waits for the second
                // pass.
                values[position] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            timeout.sign + 16,
                            TextUtils.indexOf("", "") + 2183,
                            (TextUtils.getOffsetAfter("", 0) + 32849).toChar(),
                            1853807807, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeState = (decodeSeed + 45) % 128
            }
            // The second pass resets the same cursor and relies on the same advancing helper to
            // move through it.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                decodeState = (decodeSeed + 69) % 128
                // toInt().toChar() keeps only the low 16 bits of each long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            18 - elapsedCpuTime.sign,
                            Color.alpha(0) + 2183,
                            (Gravity.getAbsoluteGravity(0, 0) + 32849).toChar(),
                            1853807807, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes into out[0] because the function returns Unit.
            out[0] = String(chars)
        }

        // Builds a helper method name from NAME_BYTES
        private fun methodName(seedIndex: Int, lengthFactor: Short, shift: Int): String {
            // Builds last + 1 bytes: the first is value itself, and each later one subtracts the
            // next NAME_BYTES entry from the running value.
            var value = 117 - shift * 52
            // Reading starts at NAME_BYTES[seedIndex * 3 + 4], so seedIndex 0 gives index 4.
            var index = seedIndex * 3 + 4
            // With lengthFactor 0, as in every call here, last is 0, so one byte is written and
            // the loop returns before reading NAME_BYTES.
            val last = lengthFactor * 4
            val bytes = NAME_BYTES
            val result = ByteArray(last + 1)
            var pos: Int
            if (bytes == null) {
                var next = index
                pos = 0
                next++
                value = index + -last
                index = next
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                pos++
                val b = bytes[index]
                index++
                value += -b
            }
        }
    }
}
