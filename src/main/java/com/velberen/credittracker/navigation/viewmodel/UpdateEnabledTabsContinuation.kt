/*
 * Runs one coroutine step that gets a ModelStore for a NavPanelViewModel and asks it to apply an
 * UpdateEnabledTabsLambda built from the enabled tab list. If updateState suspends, the step
 * returns COROUTINE_SUSPENDED and finishes on resumption. The companion supplies applyEnabledTabs,
 * which returns a copy of a NavPanelState carrying a new tab list by going through dispatch and
 * copyWithTabs. It also supplies decodeString, which turns char arrays into message text using key
 * arrays and helper methods resolved by reflection. Companion counters are stepped modulo 128 on
 * most calls, and their parity picks branches and arguments. invoke goes through changeState and
 * create, so each run starts on a fresh instance at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.credittracker.navigation.viewmodel

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that writes the enabled tabs into the nav panel state.
 */
internal class UpdateEnabledTabsContinuation(
    private val model: NavPanelViewModel,
    private val enabledTabs: List<NavPanelTabEnum>,
    continuation: Continuation<in UpdateEnabledTabsContinuation>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Resumption point. It is 0 before the first updateState call and is set to 1 just before that
     * call, so a resumed call takes the other branch of invokeSuspend.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val ignored = 2 % 2
        val suspended = COROUTINE_SUSPENDED
        // The label is read once here, so the branch is chosen by the state at entry and not by
        // the write to 1 further down.
        val label = this.label
        if (label != 0) {
            var counter = counterA
            val next = counter + 113
            counterB = next % 128
            // The condition depends on the parity of counterA + 113: an odd sum tests label != 0
            // and an even sum tests label != 1. When the condition holds, decodeString builds the
            // text of an IllegalStateException.
            if (if (next % 2 != 0) label != 0 else label != 1) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val shift = -1097647719 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val input = charArrayOf()
                val mask = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                val keyB = charArrayOf()
                val keyA = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(shift, input, mask, keyB, keyA, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            counter += 99
            counterB = counter % 128
            // Both paths call throwOnFailure, so a failure delivered with the resumed result, such
            // as an exception from updateState, is rethrown from here.
            if (counter % 2 != 0) {
                result.throwOnFailure()
                val trap = 30 / 0
            } else {
                result.throwOnFailure()
            }
        } else {
            // On first entry, a failed start result is rethrown before any store is fetched.
            result.throwOnFailure()
            // The store comes from NavPanelViewModel.dispatch with the model as its only argument.
            // The result is cast, so any other type fails with ClassCastException.
            val store = NavPanelViewModel.dispatch(
                arrayOf<Any?>(model),
                -436537162,
                436537174,
                System.currentTimeMillis().toInt(),
            ) as ModelStore
            val list = enabledTabs
            val lambda = UpdateEnabledTabsLambda(list)
            // This is set before updateState so that, if the call suspends and later resumes this
            // continuation, invokeSuspend takes the resume branch and does not send the update
            // again.
            this.label = 1
            // Returning COROUTINE_SUSPENDED tells the caller the result will come through
            // resumption. A non-suspended return falls through to Unit.
            if (store.updateState(lambda, this) === suspended) {
                val next = counterB + 85
                counterA = next % 128
                val parity = next % 2
                return suspended
            }
        }
        return Unit
    }

    /**
     * Starts a run: create builds a fresh instance bound to p2, and invokeSuspend is called on it
     * with a successful Unit result so it enters at label 0.
     */
    private fun changeState(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val ignored = 2 % 2
        val next = counterA + 35
        counterB = next % 128
        val parity = next % 2
        val outcome = (create(p1, p2) as UpdateEnabledTabsContinuation).invokeSuspend(Result.success(Unit))
        val after = counterA + 7
        counterB = after % 128
        val afterParity = after % 2
        return outcome
    }

    /**
     * Entry point as a two-argument function. The casts throw ClassCastException if p1 is not a
     * CoroutineScope or p2 is not a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ignored = 2 % 2
        val next = counterA + 91
        counterB = next % 128
        val parity = next % 2
        val outcome = changeState(p1 as CoroutineScope, p2 as Continuation<Unit>)
        if (parity != 0) {
            val trap = 53 / 0
        }
        return outcome
    }

    /**
     * Returns a new instance that shares model and enabledTabs but starts with its own label at 0
     * and uses completion as its continuation. The value argument is not read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ignored = 2 % 2
        val created: Continuation<Unit> = UpdateEnabledTabsContinuation(
            model,
            enabledTabs,
            completion as Continuation<in UpdateEnabledTabsContinuation>,
        )
        // If counterB + 23 is even, the call ends in NullPointerException instead of returning the
        // new instance.
        val next = counterB + 23
        counterA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return created
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 146
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * These counters are shared by every instance and every call in this companion. Each
         * update takes % 128 of a non-negative sum, which keeps them within 0..127.
         */
        private var counterB = 0
        private var counterA = 1
        /**
         * Inside decodeString, keyMask, keyInt and keyChar are each XORed with XOR_MASK. The int
         * and char results are narrowed before they join the per-char XOR.
         */
        private var keyMask = -2211835783358727520L
        private var keyInt = -412632416
        private var keyChar = '\u9d34'

        // 0xe14dfb12e767baa0 read as a signed long
        private const val XOR_MASK = -0x1eb204ed18984560L

        /**
         * Returns copyWithTabs(args) whatever token, check and stamp are, so args must follow
         * copyWithTabs's layout.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, check: Int, stamp: Int): Any? {
            return copyWithTabs(args)
        }

        /**
         * Decodes input one char at a time into a new array, changing copies of the two key arrays
         * as it goes, and writes the resulting String to out[0].
         */
        private fun decodeString(
            shift: Int,
            input: CharArray,
            mask: Char,
            keyB: CharArray,
            keyA: CharArray,
            out: Array<Any?>,
        ) {
            val ignored = 2 % 2
            val state = CipherState()
            val lengthA = keyA.size
            val workA = CharArray(lengthA)
            val lengthB = keyB.size
            val workB = CharArray(lengthB)
            // The keys are copied so the per-call edits to workA and workB never reach the
            // caller's arrays.
            System.arraycopy(keyA, 0, workA, 0, lengthA)
            System.arraycopy(keyB, 0, workB, 0, lengthB)
            workA[0] = (workA[0].code xor mask.code).toChar()
            workB[2] = (workB[2].code + shift.toChar().code).toChar()
            val length = input.size
            val decoded = CharArray(length)
            // state carries the loop index and is passed to each reflective helper, which may read
            // or change it.
            state.index = 0
            while (state.index < length) {
                val step = decodeCounter + 37
                decodeParity = step % 128
                val stepParity = step % 2
                val first: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each helper is first looked up in MethodCache by id. MethodCache.resolve is
                    // called only when lookup returns null, using name parts computed on the spot.
                    var method: Any? = MethodCache.lookup(-753666793)
                    if (method == null) {
                        val nameLength = 16 - TextUtils.indexOf("", "")
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.resolve(
                            nameLength,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2247,
                            (59294 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    first = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap exceptions thrown inside the target. Rethrowing the
                    // cause, when there is one, lets the original exception reach the caller
                    // instead of the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val second: Int
                try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = MethodCache.lookup(-1634654498)
                    if (method == null) {
                        val nameLength = 15 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val nameOffset = Color.blue(0) + 597
                        val nameChar = (54782 - Color.blue(0)).toChar()
                        val seed = (nameSeed and 0xf).toByte()
                        val count = (seed - 2).toByte()
                        method = MethodCache.resolve(
                            nameLength,
                            nameOffset,
                            nameChar,
                            2052617870,
                            false,
                            buildName(seed, count, count),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    second = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // first and second, returned by the helpers, are used as indices into workB and
                // workA, while workA is indexed here by state.index % 4.
                val product = workA[state.index % 4].code * 32718
                val firstKey = workB[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = firstKey.code
                    args[1] = product
                    args[0] = state
                    var method: Any? = MethodCache.lookup(2027879510)
                    if (method == null) {
                        val nameLength = 18 - ExpandableListView.getPackedPositionChild(0L)
                        val nameOffset = 801 - TextUtils.indexOf("", "", 0, 0)
                        val nameChar = View.MeasureSpec.getMode(0).toChar()
                        val seed = 1.toByte()
                        val count = (seed - 1).toByte()
                        method = MethodCache.resolve(
                            nameLength,
                            nameOffset,
                            nameChar,
                            -1676170234,
                            false,
                            buildName(seed, count, count),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondProduct = workA[second].code * 32718
                val secondKey = workB[first]
                val mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondKey.code
                    args[0] = secondProduct
                    var method: Any? = MethodCache.lookup(-1971348590)
                    if (method == null) {
                        val nameLength = 43 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1259
                        val nameChar = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16855).toChar()
                        val seed = 0.toByte()
                        val count = seed
                        method = MethodCache.resolve(
                            nameLength,
                            nameOffset,
                            nameChar,
                            1857473474,
                            false,
                            buildName(seed, count, count),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The mixed char and state.value overwrite the key entries at second, so each
                // later char is decoded with keys changed by the chars before it.
                workB[second] = mixed
                workA[second] = state.value
                val position = state.index
                val source = input[state.index]
                // Each output char is the XOR of workA[second], the input char, keyMask ^
                // XOR_MASK, and keyInt and keyChar XORed with XOR_MASK and narrowed to Int and
                // Char, all truncated back to a char.
                decoded[position] = (workA[second].code.toLong() xor source.code.toLong() xor
                    (keyMask xor XOR_MASK) xor
                    (keyInt.toLong() xor XOR_MASK).toInt().toLong() xor
                    (keyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            val text = String(decoded)
            val step = decodeCounter + 13
            decodeParity = step % 128
            val stepParity = step % 2
            // The text goes back through out[0] because the function returns nothing; callers read
            // it from there and cast it.
            out[0] = text
        }

        /**
         * Expects args[0] to be the tab list and args[1] the NavPanelState. The copy puts the list
         * in the third slot after state, with null in the others. With counterA at its starting
         * value of 1, next is 124, which is even, so 251 is the last argument.
         */
        private fun copyWithTabs(args: Array<Any?>): Any? {
            val list = args[0] as List<*>
            val state = args[1] as NavPanelState
            val ignored = 2 % 2
            val next = counterA + 123
            counterB = next % 128
            return NavPanelState.copyDefault(
                state, null, null, list, null, null, null, null, null,
                if (next % 2 != 0) 28171 else 251,
            )
        }

        /**
         * Takes the same path through dispatch as applyEnabledTabs, without the counter steps
         * around the call.
         */
        private fun applyTabs(list: List<*>, state: NavPanelState): NavPanelState {
            return dispatch(arrayOf<Any?>(list, state), 777366561, -777366561, System.currentTimeMillis().toInt()) as NavPanelState
        }

        /**
         * Returns a copy of state that carries list. counterB is rewritten from counterA before
         * and after the call, and counterA itself is left unchanged on this path.
         */
        @JvmStatic
        fun applyEnabledTabs(list: List<*>, state: NavPanelState): NavPanelState {
            val ignored = 2 % 2
            val next = counterA + 81
            counterB = next % 128
            val parity = next % 2
            val updated = dispatch(
                arrayOf<Any?>(list, state),
                777366561,
                -777366561,
                System.currentTimeMillis().toInt(),
            ) as NavPanelState
            val after = counterA + 25
            counterB = after % 128
            val afterParity = after % 2
            return updated
        }

        // Builds a method name from nameBytes, one byte per char.
        @Suppress("DEPRECATION")
        private fun buildName(seed: Byte, count: Byte, start: Byte): String {
            // The output length is count * 3 + 1. Every call in this file passes count 0 (for the
            // seed, 146 and 0xf gives 2, then 2 - 2 = 0), so last is 0. The loop therefore returns
            // after writing one byte, 69 - seed, without reading nameBytes.
            val last = count * 3
            var current = 69 - seed
            var offset = 3 - start * 2
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                current = last + current
            } else {
                index = 0
            }
            // Each pass writes current as a byte and returns once index reaches last. Otherwise
            // current grows by the nameBytes entry at the advanced offset.
            while (true) {
                bytes[index] = current.toByte()
                offset++
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                current += source[offset]
            }
        }
    }
}
