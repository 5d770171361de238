/*
 * Coroutine body that puts a push-notification view state into failure mode. When it runs, it
 * fetches a ModelStore from the view model and suspends on an update that replaces the current
 * PushNotificationViewState with one built from the captured error. That new state holds a fresh
 * LoadingState and a ConsumableEvent wrapping the mapped error. Each invoke goes through
 * dispatchInvoke, invokeWith and start, which makes a new copy through create and runs it from
 * label 0. Any label other than 0 or 1 ends in an IllegalStateException whose message comes from
 * decodeString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.credittracker.pushnotification.viewmodel

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat
import o.StringCipherState
import java.lang.reflect.Method

internal class PushNotificationEnableFailureLambda internal constructor(private val viewModel: PushNotificationViewModel, private val error: Throwable, completion: Continuation<in PushNotificationEnableFailureLambda>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the store update, and 1 after update has suspended and resumed. Any
     * other value reaches the throwing branch.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                // The ModelStore comes back from getError as an untyped value and is cast here; a
                // different type fails with ClassCastException.
                val store = PushNotificationViewModel.getError(arrayOf<Any?>(this.viewModel), 1330862646, -1330862645, System.currentTimeMillis().toInt()) as ModelStore
                val model = this.viewModel
                val failure = this.error
                // Set before update so that, if update suspends, the resumed call lands in branch
                // 1 instead of running the update again.
                this.label = 1
                // COROUTINE_SUSPENDED is passed up to the caller unchanged; any other return falls
                // through to the Unit result below.
                if (store.update<PushNotificationViewState>({ state: PushNotificationViewState -> reduceFailureState(model, failure, state) }, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // On resume, a failure raised by update is rethrown here; otherwise the coroutine
                // completes with Unit.
                result.throwOnFailure()
            }

            else -> {
                val maxVolume = AudioTrack.getMaxVolume()
                // mode is 1 minus the sign of the maximum volume: 1.0 gives 0, 0.0 gives 1, and a
                // negative value gives 2.
                val mode = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val out: Array<Any?> = arrayOfNulls<Any>(1)
                decodeString(mode, charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        return Unit
    }

    // Runs a fresh copy of this coroutine body for the given scope.
    private fun start(scope: CoroutineScope?, continuation: Continuation<Unit>): Any? {
        // create does not keep the scope, so the new instance carries only viewModel and error and
        // starts at label 0.
        return (create(scope, continuation) as PushNotificationEnableFailureLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Array layout read by invokeWith: the receiver at 0, p1 (the scope) at 1 and p2 (the
        // continuation) at 2.
        return dispatchInvoke(arrayOf(this, p1, p2), 881799627, -881799627, System.identityHashCode(this))
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PushNotificationEnableFailureLambda(this.viewModel, this.error, completion as Continuation<in PushNotificationEnableFailureLambda>)
    }

    companion object {
        private const val CIPHER_KEY: Long = -3593697095199219754L
        /**
         * decodeName reads this array only when its length argument is above 0, and both calls
         * below pass 0.
         */
        private val NAME_BYTES: ByteArray = byteArrayOf()

        // The trailing arguments are not used by the dispatch itself.
        @JvmStatic
        fun dispatchInvoke(args: Array<Any?>, i: Int, j: Int, k: Int): Any? {
            return invokeWith(args)
        }

        private fun invokeWith(args: Array<Any?>): Any? {
            val lambda = args[0] as PushNotificationEnableFailureLambda
            val scope = args[1] as CoroutineScope?
            val continuation = args[2] as Continuation<Unit>
            // The result is either COROUTINE_SUSPENDED or Unit from invokeSuspend.
            return lambda.start(scope, continuation)
        }

        // The new state ignores the previous one.
        @JvmStatic
        fun reduceFailureState(model: PushNotificationViewModel, error: Throwable, state: PushNotificationViewState): PushNotificationViewState {
            return buildFailureState(model, error)
        }

        private fun buildFailureState(model: PushNotificationViewModel, error: Throwable): PushNotificationViewState {
            val loadingState = LoadingState()
            // The previous state is not consulted; the error goes through mapError with true
            // before being wrapped in a ConsumableEvent.
            return PushNotificationViewState.build(
                loadingState,
                ConsumableEvent.Companion.of(arrayOf<Any?>(PushNotificationViewModel.mapError(error, true)), 139616436, -139616436, System.currentTimeMillis().toInt()) as ConsumableEvent<*>
            )
        }

        // Decodes an obfuscated string literal into out[0].
        private fun decodeString(mode: Int, chars: CharArray, out: Array<Any?>) {
            val state = StringCipherState()
            val decoded: CharArray = StringCipherState.prepare(CIPHER_KEY xor -0x2815a0cf8937602L, chars, mode)
            // The first four chars of decoded act as the key: each later char is XORed with
            // decoded[position % 4].
            state.position = 4
            while (state.position < decoded.size) {
                // offset is position - 4, so the first decoded char is passed with offset 0.
                state.offset = state.position - 4
                val index = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val value: Char = try {
                    // If the single-argument lookup returns null, the longer form resolves a
                    // static method taking three longs.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - TextUtils.indexOf("", '0'),
                            TextUtils.indexOf("", '0', 0, 0) + 1835,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 38001).toChar(),
                            1668763518,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap errors; the cause is rethrown so callers see the
                    // underlying exception.
                    throw e.cause ?: e
                }
                decoded[index] = value
                try {
                    // Nothing in this loop increments position, so the loop ends only through
                    // changes this call makes to state.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 436,
                            (31774 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -2022676224,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, which requires decoded to hold at least 4 chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds the member name used for the reflective lookups above.
        private fun decodeName(length: Int, seed: Int, start: Int): String {
            val bytes: ByteArray? = NAME_BYTES
            // With length 0, the result is a single byte equal to seed * 2 + 118, so seed 1 gives
            // 120 and seed 0 gives 118.
            var value = seed * 2 + 118
            val last = length * 3
            // index is incremented before each read, so with start 0 the first byte read is
            // bytes[4].
            var index = 3 - start * 3
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value += last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals last + 1.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                position = next
            }
        }
    }
}
