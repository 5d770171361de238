/*
 * A five-argument suspend lambda picks which ChallengeItem screen to show from a list of challenge
 * steps, a view type, the available challenges and a phone-or-email choice. invoke casts its
 * arguments and hands them to createAndRun, which builds a new instance, stores them in its fields
 * and runs invokeSuspend once with a successful Unit result, returning whatever that yields.
 * invokeSuspend does the selection only while label is 0; otherwise it builds a message with
 * decode and throws IllegalStateException. decode and methodName resolve helper methods by
 * reflection through MethodCache, and every branch updates the tick counters shared in the
 * companion object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.internal.logic.evaluateChallenges
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeItem
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeStep

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import runtime.DecodeState
import runtime.MethodCache

/**
 * Picks the screen for the current challenge step from the step list, the view type,
 * the available challenges and the chosen contact kind.
 */
internal class ChallengeFilterLambda(continuation: Continuation<in ChallengeFilterLambda>?) :
    SuspendLambda(5, continuation as Continuation<Any?>?),
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Nothing in this class changes label from 0, so instances made by createAndRun always take
     * the selection path; any other value reaches the IllegalStateException at the end of
     * invokeSuspend.
     */
    internal var label = 0
    /**
     * The four inputs are kept untyped and are cast back in invokeSuspend, so a value of the wrong
     * type fails there with ClassCastException rather than when it is stored.
     */
    internal var steps: Any? = null
    internal var viewType: Any? = null
    internal var challenges: Any? = null
    internal var phoneOrEmail: Any? = null

    /**
     * Returns a ChallengeItem or null directly; the step comes from a ChallengeHost.dispatch call
     * on the step list, and the screen is then chosen by that step, with the view type and contact
     * kind deciding only for HasScents.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entryTick = counterA + 17
        counterB = entryTick % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows the failure if a failed Result is passed in; createAndRun always passes
            // Result.success(Unit), so on that path this never throws.
            result.throwOnFailure()
            // The list goes into a one-element argument array because dispatch takes its inputs as
            // an array, followed by three int values.
            val lookupArgs = arrayOfNulls<Any>(1)
            lookupArgs[0] = steps as List<*>
            val list = lookupArgs[0] as List<*>
            val type = viewType as GetYourCodeViewModel.State.ViewType?
            val available = challenges as AvailableChallenges
            val contact = phoneOrEmail as PhoneOrEmail?
            val step = ChallengeHost.dispatch(
                lookupArgs,
                -907403416, 907403417, System.currentTimeMillis().toInt(),
            ) as ChallengeStep?
            val phones: Boolean
            // phones ends up true only when this evaluateChallenges call returns true and
            // available.phones is not empty; for example, a true result with an empty phones list
            // still gives false.
            if (evaluateChallenges(
                    arrayOf<Any?>(available), 1978239003, -1978238998,
                    System.currentTimeMillis().toInt(),
                ) as Boolean
            ) {
                val phonesTick = counterB + 45
                counterA = phonesTick % 128
                if (phonesTick % 2 != 0) {
                    available.phones.isEmpty()
                    throw NullPointerException()
                }
                if (!available.phones.isEmpty()) {
                    val nonEmptyTick = counterB + 45
                    counterA = nonEmptyTick % 128
                    phones = true
                } else {
                    phones = false
                }
            } else {
                phones = false
            }
            // A second dispatch on the same step list yields the flag passed to PhoneNumberScreen
            // together with phones.
            val hasAtLeastTwoGroups: Boolean = ChallengeHost.dispatch(
                arrayOf<Any?>(list),
                -1943974189, 1943974189, System.currentTimeMillis().toInt(),
            ) as Boolean
            // Built before the step is examined; it is returned only for NumberToString, or for
            // HasScents when the view type is NO_CONTACT_POINTS.
            val phoneScreen = ChallengeItem.PhoneNumberScreen(hasAtLeastTwoGroups, phones)
            // Maps the step to an index: null gives -1, which skips all branches and returns null;
            // a step outside the four listed gives 0.
            val stepIndex: Int = if (step == null) {
                -1
            } else {
                when (step) {
                    ChallengeStep.HasScents -> 1
                    ChallengeStep.StartScreen -> 2
                    ChallengeStep.EnterCode -> 3
                    ChallengeStep.NumberToString -> 4
                    else -> 0
                }
            }
            if (stepIndex != -1) {
                val stepTick = counterB + 23
                var stepCounter = stepTick % 128
                counterA = stepCounter
                // Which comparison is used depends on the parity of stepTick; with an even tick,
                // HasScents (1) goes to the else branch and every other index is handled here.
                if (if (stepTick % 2 != 0) stepIndex != 0 else stepIndex != 1) {
                    // StartScreen (2) and EnterCode (3) return fixed screens, NumberToString (4)
                    // falls through to return phoneScreen, and any other index, such as 0 for an
                    // unlisted step, throws NoWhenBranchMatchedException.
                    if (stepIndex == 2) {
                        return ChallengeItem.ChallengeStartScreen
                    }
                    stepCounter += 83
                    counterB = stepCounter % 128
                    if (stepIndex == 3) {
                        val enterCode = ChallengeItem.EnterCodeScreen
                        val enterCodeTick = counterA + 45
                        counterB = enterCodeTick % 128
                        return enterCode
                    }
                    if (stepIndex != 4) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // The HasScents screen depends on both the view type and the contact kind, so
                    // a missing one yields no screen instead of a guess.
                    if (type == null || contact == null) {
                        return null
                    }
                    // CONTACT_POINTS picks a PhoneSelectionScreen by contact kind;
                    // NO_CONTACT_POINTS falls to the phoneScreen return below; any other value
                    // gives 0.
                    val typeIndex = when (type) {
                        GetYourCodeViewModel.State.ViewType.CONTACT_POINTS -> 1
                        GetYourCodeViewModel.State.ViewType.NO_CONTACT_POINTS -> 2
                        else -> 0
                    }
                    if (typeIndex == 1) {
                        val contactIndex = when (contact) {
                            PhoneOrEmail.PHONE -> 1
                            PhoneOrEmail.EMAIL -> 2
                            else -> 0
                        }
                        // EMAIL (2) returns a PhoneSelectionScreen right away, PHONE (1) continues
                        // below, and an unlisted kind (0) throws.
                        if (contactIndex != 1) {
                            if (contactIndex != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            return ChallengeItem.PhoneSelectionScreen.newInstance(
                                arrayOfNulls<Any>(0),
                                -1364045334, 1364045334, System.currentTimeMillis().toInt(),
                            ) as ChallengeItem.PhoneSelectionScreen
                        }
                        // For PHONE, a further evaluateChallenges check, with different int
                        // arguments from the one above, decides which of two newInstance calls
                        // builds the PhoneSelectionScreen.
                        if (evaluateChallenges(
                                arrayOf<Any?>(available), 878325806,
                                -878325806, System.currentTimeMillis().toInt(),
                            ) as Boolean
                        ) {
                            return ChallengeItem.PhoneSelectionScreen.newInstance(
                                arrayOfNulls<Any>(0),
                                -2010198262, 2010198263, System.currentTimeMillis().toInt(),
                            ) as ChallengeItem.PhoneSelectionScreen
                        }
                        return ChallengeItem.PhoneSelectionScreen.newInstance(
                            arrayOfNulls<Any>(0),
                            -2032837493, 2032837495, System.currentTimeMillis().toInt(),
                        ) as ChallengeItem.PhoneSelectionScreen
                    }
                    val typeTick = counterB + 67
                    counterA = typeTick % 128
                    // Anything other than NO_CONTACT_POINTS that reaches this point throws, so
                    // only that type returns phoneScreen.
                    if (if (typeTick % 2 != 0) typeIndex != 3 else typeIndex != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return phoneScreen
            }
            // Reached only when the step was null.
            return null
        }
        // Reached only when label is not 0: the message for the exception is produced by decode
        // from values computed here and interned before it is thrown.
        val shift = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2
        val source = charArrayOf()
        val length = 47 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val offset = TextUtils.getCapsMode("", 0, 0) + 174
        val decoded = arrayOfNulls<Any>(1)
        decode(shift, source, length, false, offset, decoded)
        val message = (decoded[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Entry point of Function5: casts the four inputs and the completion, then returns what
     * createAndRun returns, a ChallengeItem or null, without suspending.
     */
    override fun invoke(
        stepsArg: Any?,
        viewTypeArg: Any?,
        challengesArg: Any?,
        contactArg: Any?,
        completion: Any?,
    ): Any? {
        val entryTick = counterB + 59
        counterA = entryTick % 128
        val parity = entryTick % 2
        val list = stepsArg as List<ChallengeStep>
        val type = viewTypeArg as GetYourCodeViewModel.State.ViewType?
        val challenges = challengesArg as AvailableChallenges
        val email = contactArg as PhoneOrEmail?
        val continuation = completion as Continuation<ChallengeItem>
        if (parity != 0) {
            createAndRun(list, type, challenges, email, continuation)
            throw NullPointerException()
        }
        val result = createAndRun(list, type, challenges, email, continuation)
        val exitTick = counterB + 9
        counterA = exitTick % 128
        if (exitTick % 2 != 0) {
            val crash = 22 / 0
        }
        return result
    }

    /**
     * State here is shared by every instance and by decode, so each call updates the same
     * counters.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 155

        // Counters driving the always-false parity checks.
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Passed as the second int argument to the per-character method that decode resolves.
         */
        private var decodeKey = 1474948381

        /**
         * Copies the inputs into a new lambda bound to the caller's continuation and runs its body
         * at once on the caller's thread, so the selection finishes before this returns.
         */
        private fun createAndRun(
            steps: List<ChallengeStep>,
            viewType: GetYourCodeViewModel.State.ViewType?,
            challenges: AvailableChallenges,
            phoneOrEmail: PhoneOrEmail?,
            continuation: Continuation<ChallengeItem>,
        ): Any? {
            val lambda = ChallengeFilterLambda(continuation as Continuation<ChallengeFilterLambda>)
            lambda.steps = steps
            lambda.viewType = viewType
            lambda.challenges = challenges
            lambda.phoneOrEmail = phoneOrEmail
            // Calling invokeSuspend directly skips the usual coroutine resume path; since the body
            // never suspends, its return value is the final screen.
            val result = lambda.invokeSuspend(Result.success(Unit))
            val exitTick = counterA + 79
            counterB = exitTick % 128
            if (exitTick % 2 == 0) {
                val crash = 61 / 0
            }
            return result
        }

        /**
         * Decodes an encoded string into out[0]: shifts each char by [offset], maps it through a
         * reflectively resolved method, then optionally rotates by [shift] and reverses it.
         */
        private fun decode(shift: Int, source: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // The forward loop never increments state.index itself; it moves only through the
            // reflective (state, state) call after each character, so that call must advance it
            // for the loop to end.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Any throwable from a reflective call is stored here and ends the loop; the code
            // after the loop then rethrows its cause if one is set, which unwraps the
            // InvocationTargetException that Method.invoke raises when the target throws.
            lateinit var failure: Throwable
            decodeLoop@ while (true) {
                if (state.index >= length) {
                    if (shift > 0) {
                        val shiftTick = decodeCounterB + 85
                        decodeCounterA = shiftTick % 128
                        state.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        // Rotates left by shift: for length 5, shift 2 and "abcde", copy[0..1]
                        // goes to chars[3..4] and copy[2..4] to chars[0..2], giving "cdeab"; a
                        // shift larger than length makes arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            val reverseTick = decodeCounterB + 99
                            decodeCounterA = reverseTick % 128
                            if (reverseTick % 2 != 0) {
                                reversed[state.index] = chars[(length ushr state.index) - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    // Resolved only when MethodCache.cached returns null;
                                    // otherwise the cached Method is invoked, so the platform
                                    // values below are computed only on that first lookup.
                                    var method = MethodCache.cached(491453738)
                                    if (method == null) {
                                        val slot = 33 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val position = (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 2063
                                        val tag = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20751).toChar()
                                        val first: Byte = -1
                                        val second = (first + 1).toByte()
                                        method = MethodCache.resolve(
                                            slot, position, tag, -108810886, false,
                                            methodName(first, second.toInt(), (second + 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                        )
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    failure = e
                                    break@decodeLoop
                                }
                            } else {
                                // Fills reversed back to front, so reversed[i] is chars[length - 1
                                // - i]; the loop again relies on the (state, state) call to move
                                // state.index forward.
                                reversed[state.index] = chars[length - state.index - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = MethodCache.cached(491453738)
                                    if (method == null) {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val slot = 34 - (if (scrollFriction > 0.0f) 1
                                        else if (scrollFriction == 0.0f) 0 else -1)
                                        val position = 2064 - ((Process.getThreadPriority(0) + 20) shr 6)
                                        val tag = (20751 - KeyEvent.keyCodeFromString("")).toChar()
                                        val first: Byte = -1
                                        val second = (first + 1).toByte()
                                        method = MethodCache.resolve(
                                            slot, position, tag, -108810886, false,
                                            methodName(first, second.toInt(), (second + 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                        )
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    failure = e
                                    break@decodeLoop
                                }
                            }
                        }
                        chars = reversed
                    }
                    // The result is passed back through out[0] rather than a return value; the
                    // caller reads and casts that slot.
                    val text = String(chars)
                    val doneTick = decodeCounterA + 111
                    decodeCounterB = doneTick % 128
                    out[0] = text
                    return
                }
                state.current = source[state.index]
                // Each source character is first shifted by offset, then replaced by what the
                // resolved method returns for that code and decodeKey.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val current = chars[index]
                val key = decodeKey
                val decodedChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The Method is invoked with a null receiver, so it must be static; its result
                    // is cast to Char, and a mismatch fails inside the try and ends the loop.
                    var method = MethodCache.cached(492690937)
                    if (method == null) {
                        val slot = 67 - ExpandableListView.getPackedPositionChild(0L)
                        val position = (ViewConfiguration.getLongPressTimeout() shr 16) + 1150
                        val tag = (41095 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodCache.resolve(
                            slot, position, tag, -107704919, false,
                            methodName(first, second.toInt(), second.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                chars[index] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.cached(491453738)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val slot = 33 - (if (packedPositionForGroup < 0L) -1
                        else if (packedPositionForGroup == 0L) 0 else 1)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val position = 2064 - (if (complexToFraction > 0.0f) 1
                        else if (complexToFraction == 0.0f) 0 else -1)
                        val tag = (20751 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodCache.resolve(
                            slot, position, tag, -108810886, false,
                            methodName(first, second.toInt(), (second + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    failure = e
                    break
                }
            }
            // Reached only after a break, when failure has been set.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        // Builds the reflective method name from NAME_BYTES.
        private fun methodName(seed: Byte, half: Int, base: Short): String {
            // The first byte written is base * 2 + 112; each later byte adds the next NAME_BYTES
            // entry to the running value, starting at index seed + 5.
            var sourceIndex = seed + 4
            val doubled = half * 2
            val source = NAME_BYTES
            var value = base * 2 + 112
            // The output length is 1 - 2 * half; the callers pass half 0, so the array holds one
            // byte and the loop returns after writing it without reading NAME_BYTES.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value += last
            }
            while (true) {
                position++
                sourceIndex++
                bytes[position] = value.toByte()
                // The string is built with ISO_8859_1, so each byte maps to exactly one char.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[sourceIndex]
            }
        }
    }
}
