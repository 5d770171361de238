/*
 * Drives the two-factor toggle screens by folding UI intentions into a MutableStateFlow of State,
 * which the screen observes, while one-shot Exit events go through an unlimited channel read as
 * sideEffects. The only asynchronous path is the toggle lambda: dispatch launches it on the
 * injected scope, and its answer alone decides whether State records the new setting or raises the
 * error flags. Four intention objects and the Exit side effect supply their own toString, equals
 * and hashCode, which keep small counters inside each singleton. Their toString builds text by
 * mapping table entries through methods found by numeric id and invoked reflectively. The parity
 * of those counters picks the branch the next call takes, so the order of calls affects which path
 * runs.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleResult
import guard.BlockCipherState
import guard.MethodResolver
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import runtime.CipherState
import runtime.Cursor
import runtime.DecodeCursor
import runtime.DecodeState
import runtime.MethodCache
import runtime.ReflectionCache

/**
 * The two-factor toggle screens' view model: [dispatch] reduces each intention at once (the error
 * dialog toggle is read back right after it is sent), a turn off / turn on hands on to [toggle]
 * and records its answer, a page view stops at its page's hidden name (no piece holds it), and
 * leaving the screen is the [SideEffect.Exit] side effect.
 */
class SecurityCenterTwoFactorAuthUiViewModel(
    private val scope: CoroutineScope,
    private val toggle: suspend (enabled: Boolean) -> SecurityCenterToggleResult,
    private val analyticsHandler: IdentityAnalyticsHandler,
    twoFactorEnabled: Boolean,
    inNavGraph: Boolean,
) : StateFlowViewModelWithSideEffects<
    SecurityCenterTwoFactorAuthUiViewModel.State,
    SecurityCenterTwoFactorAuthUiViewModel.Intention,
    SecurityCenterTwoFactorAuthUiViewModel.SideEffect> {

    /**
     * Capacity is unlimited, so trySend from dispatch never fails for lack of room while the
     * channel is open. An Exit sent before anyone collects is kept until a collector arrives.
     * Nothing in this class closes the channel.
     */
    private val sideEffectChannel: Channel<SideEffect> = Channel(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each element to one collector only: if two collectors run at once, a
     * given Exit reaches just one of them, and a collector that starts late still gets whatever is
     * buffered.
     */
    override val sideEffects: Flow<SideEffect> = sideEffectChannel.receiveAsFlow()
    /**
     * Only twoFactorEnabled and inNavGraph come from the constructor; toggleComplete, toggleError,
     * showsErrorDialog and shouldExit start false through the State defaults.
     */
    private val mutableStates = MutableStateFlow(State(twoFactorEnabled = twoFactorEnabled, inNavGraph = inNavGraph))
    /**
     * The same flow object is exposed under the read-only type. StateFlow drops an update that
     * produces a State equal to the current one, so a ConfirmToggleScreen while toggleError is
     * already false emits nothing.
     */
    override val states: StateFlow<State> = mutableStates

    /**
     * Runs on the caller's thread and returns at once. Every branch except the two toggle clicks
     * finishes its state change before returning, so states.value already holds the new State when
     * dispatch returns. update retries its lambda in a compare-and-set loop, so those lambdas must
     * stay free of side effects because they can run more than once.
     */
    override fun dispatch(intention: Intention) {
        // Every one of the fourteen Intention subclasses has a branch here, and a new subclass
        // needs one too. Branches compare with Kotlin's ==, which calls the dispatched intention's
        // equals. Dispatching one of the four plain objects therefore runs its own equals, with
        // its counter writes, for each branch tried before the match.
        when (intention) {
            // Clears only toggleError. showsErrorDialog and toggleComplete keep their values, so
            // hiding the dialog after a failure still needs a ToggleErrorDialog.
            Intention.ConfirmToggleScreen -> mutableStates.update { it.copy(toggleError = false) }
            // All four page-view intentions take the same path; track tells them apart only by the
            // Java simple name of the intention's class.
            Intention.TurnOffPageView, Intention.TurnOnPageView,
            Intention.TurnOffSuccessPageView, Intention.TurnOnSuccessPageView -> track(intention)
            // Turning off sends false to toggle. The state is not changed here, only when the
            // launched coroutine gets its answer.
            Intention.TurnOffButtonClick -> requestToggle(false)
            // The turn-on success button is the one that asks to enable two-factor sign-in,
            // sending true.
            Intention.TurnOnSuccessButtonClick -> requestToggle(true)
            // These four exits only raise shouldExit, and the flag stays true until UpdatePop
            // lowers it. No side effect is sent, unlike ExitScreen.
            Intention.NotNowButtonClick, Intention.TurnOffExitButtonClick, Intention.ExitButtonClick,
            Intention.TurnOffSuccessScreenButtonClick -> mutableStates.update { it.copy(shouldExit = true) }
            // Lowers shouldExit again once the screen has acted on it; if it is already false the
            // StateFlow emits nothing.
            Intention.UpdatePop -> mutableStates.update { it.copy(shouldExit = false) }
            // Flips the current value, so two dispatches in a row restore it. A failed toggle
            // leaves the flag true, so one ToggleErrorDialog after a failure hides the dialog.
            Intention.ToggleErrorDialog -> mutableStates.update { it.copy(showsErrorDialog = !it.showsErrorDialog) }
            // The result of trySend is dropped. With an unlimited buffer it can only report
            // failure once the channel is closed.
            Intention.ExitScreen -> sideEffectChannel.trySend(SideEffect.Exit)
        }
    }

    /**
     * Reports one page view synchronously on the dispatching thread and leaves the state
     * untouched.
     */
    private fun track(intention: Intention) {
        // The text given to hiddenString embeds javaClass.simpleName. For these nested objects
        // that is the bare object name, such as TurnOnPageView, so each page-view intention yields
        // a different argument.
        val page: String = hiddenString("SecurityCenterTwoFactorAuthUiViewModel.${intention.javaClass.simpleName}: the page's name is hidden")
        // Whatever hiddenString returns becomes the page name of the IdentityAnalytic.Page handed
        // to the analytics handler.
        analyticsHandler.track(IdentityAnalytic.Page(page))
    }

    /**
     * The coroutine belongs to the injected scope, not to this object, and dispatch does not wait
     * for it. Two clicks start two independent calls, and the state ends up as set by whichever
     * answer arrives last.
     */
    private fun requestToggle(enabled: Boolean) {
        scope.launch {
            // Suspends until the toggle lambda answers. If the lambda throws, the update below is
            // skipped and the state keeps its earlier flags.
            val answer = toggle(enabled)
            mutableStates.update {
                // Only SecurityCenterToggleResult.Success counts as success; every other result is
                // handled as a failure.
                if (answer is SecurityCenterToggleResult.Success) {
                    // On success the requested value becomes twoFactorEnabled and toggleComplete
                    // turns true. showsErrorDialog is left alone, so a dialog raised by an earlier
                    // failure stays open until ToggleErrorDialog.
                    it.copy(twoFactorEnabled = enabled, toggleComplete = true, toggleError = false)
                } else {
                    // On failure twoFactorEnabled keeps its old value and toggleComplete is not
                    // reset. A success followed by a failure therefore leaves both toggleComplete
                    // and toggleError true.
                    it.copy(toggleError = true, showsErrorDialog = true)
                }
            }
        }
    }

    /**
     * What the screens show: whether two-factor sign-in is on, whether a toggle went through or
     * failed, the error dialog, and whether the screen is leaving (inside a navigation graph or not).
     */
    data class State(
        val twoFactorEnabled: Boolean,
        val toggleComplete: Boolean = false,
        val toggleError: Boolean = false,
        val showsErrorDialog: Boolean = false,
        val shouldExit: Boolean = false,
        val inNavGraph: Boolean = false,
    ) {
        fun isTwoFactorEnabled(): Boolean = twoFactorEnabled

        fun isToggleComplete(): Boolean = toggleComplete

        /**
         * Returns showsErrorDialog, not toggleError. After ConfirmToggleScreen clears toggleError,
         * hasError stays true until the dialog is toggled off.
         */
        fun hasError(): Boolean = showsErrorDialog

        /**
         * The static entry point reads only args[0] and casts it to State; selector, complement
         * and hash are ignored. The Boolean comes back boxed as Any, and an empty array or a first
         * element that is not a State throws.
         */
        companion object {
            /** args[0]: the state; whether its last toggle failed. */
            @JvmStatic
            fun hasToggleError(args: Array<Any?>, selector: Int, complement: Int, hash: Int): Any =
                (args[0] as State).toggleError
        }
    }

    companion object {
        private var viewModelBranchKey = 1
        private var viewModelBranchSeed = 0
        private var flowCounter = 0
        private var counter = 0
        private var instanceCounter = 0
        private var debugCounter = 1
        private var seedCounter = 1
    }

    /**
     * Every intention is a singleton. The ten declared as data object get toString, equals and
     * hashCode from the language, while the four plain objects below write their own.
     */
    sealed class Intention {

        data object ConfirmToggleScreen : Intention()
        data object TurnOffPageView : Intention()
        data object TurnOnPageView : Intention()
        data object TurnOnSuccessPageView : Intention()
        data object TurnOffButtonClick : Intention()
        data object TurnOnSuccessButtonClick : Intention()
        data object ExitButtonClick : Intention()
        data object UpdatePop : Intention()
        data object ToggleErrorDialog : Intention()
        data object ExitScreen : Intention()
        /**
         * dispatch treats it like the other exit buttons. Its equals is true for any
         * NotNowButtonClick, and its toString builds text through decode.
         */
        object NotNowButtonClick : Intention() {
            /**
             * Source table for decode. Each entry is mapped through a looked-up method before the
             * index arrays pick from it. initDecodeTables sets it.
             */
            private var alphabet: CharArray? = null
            /**
             * Chooses the byte-index branch of decode. It is tested before useCharIndices, so it
             * wins when both are true, which is how initDecodeTables leaves them.
             */
            private var useByteIndices = false
            /**
             * Input to the method under id 822141630; that call's result is the amount subtracted
             * from every picked character.
             */
            private var offsetSeed = 0
            /**
             * Selects the char-index branch of decode, which is used only when useByteIndices is
             * false.
             */
            private var useCharIndices = false
            /**
             * Key bytes that decodeName steps through when building lookup names.
             */
            private val nameKey = byteArrayOf()
            /**
             * Its low byte seeds the arguments that decode passes to decodeName.
             */
            private val nameSeed: Int = 0
            /**
             * decodeCounter/decodeKey and branchSeed/branchKey are rewritten as (other + constant)
             * % 128, so they stay within 0..127. The parity of those sums picks branches in decode
             * and toString.
             */
            private var decodeCounter = 0
            private var decodeKey = 1
            /**
             * branchSeed changes only in hashCode and equals, while toString writes branchKey.
             * toString's branch choice therefore depends on earlier hashCode and equals calls.
             */
            private var branchSeed = 0
            private var branchKey = 1

            /**
             * Runs once, when the object is first used and before any member below, so decode
             * finds the table and flags already set.
             */
            init {
                initDecodeTables()
                // With branchSeed at 0, branchKey starts as (0 + 125) % 128 = 125; the parity
                // value is not used.
                val next = branchSeed + 125
                branchKey = next % 128
                val parity = next % 2
            }

            // Builds a string from the alphabet, picking entries through the given index
            // array and shifting them by a reflectively obtained offset; the result goes to out[0].
            private fun decode(
                shift: Int,
                byteIndices: ByteArray,
                intIndices: IntArray?,
                charIndices: CharArray?,
                out: Array<Any?>
            ) {
                val zero = 2 % 2
                // Length and index live in a DecodeState because the byte and char loops below
                // never advance the index themselves. They pass the object to the method under id
                // 26935733 and rely on it to move state.index; otherwise the loop would not end.
                val state = DecodeState()
                var table = alphabet
                // A null alphabet skips the mapping and uses the table as is; the later branches
                // dereference it with !!.
                if (table != null) {
                    val next = decodeCounter + 87
                    decodeKey = next % 128
                    val parity = next % 2
                    val length = table.size
                    val mappedTable = CharArray(length)
                    var position = 0
                    // Maps each alphabet entry through the method under id 1692488487, which takes
                    // the char code as an int. It must return a Char, or the cast throws
                    // ClassCastException.
                    while (position < length) {
                        val step = decodeCounter + 121
                        decodeKey = step % 128
                        // step depends on decodeCounter, which this loop does not change, so one
                        // call takes the same side on every pass. With decodeCounter at 0 the sum
                        // is 121, which is odd, and the mapping below walks the table in order.
                        if (step % 2 == 0) {
                            val c = table[position]
                            val mapped: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                // A null lookup result leads to resolve with the call-site
                                // constants, the decodeName text and one int parameter type. The
                                // result is invoked with a null receiver, so it has to be a static
                                // method.
                                var method = MethodCache.lookup(1692488487)
                                if (method == null) {
                                    val first = (android.os.Process.myTid() shr 22) + 17
                                    val second = (64253 - View.combineMeasuredStates(0, 0)).toChar()
                                    val third = View.MeasureSpec.makeMeasureSpec(0, 0) + 1974
                                    val b = nameSeed.toByte()
                                    val b1 = (b - 1).toByte()
                                    method = MethodCache.resolve(first, second, third, -245092910, false,
                                            decodeName(b, b1, (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps whatever the target throws in
                                // InvocationTargetException. Rethrowing its cause lets callers see
                                // the original exception, and a throwable with no cause is
                                // rethrown unchanged.
                                throw e.cause ?: e
                            }
                            mappedTable[position] = mapped
                            position %= 1
                            continue
                        }
                        val c = table[position]
                        val mapped: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodCache.lookup(1692488487)
                            if (method == null) {
                                // Color.argb(0, 0, 0, 0) is 0 and AndroidCharacter.getMirror('0')
                                // returns '0', code 48, so this site passes 17, the char 64253 and
                                // 1974. The other branch also reaches 64253 and 1974, since
                                // combineMeasuredStates(0, 0) and makeMeasureSpec(0, 0) are 0.
                                val first = Color.argb(0, 0, 0, 0) + 17
                                val second = (AndroidCharacter.getMirror('0').code + 64205).toChar()
                                val third = 2022 - AndroidCharacter.getMirror('0').code
                                val b = nameSeed.toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodCache.resolve(first, second, third, -245092910, false,
                                        decodeName(b, b1, (-b1).toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mappedTable[position] = mapped
                        // Advances one entry per pass. mappedTable replaces the alphabet only for
                        // this call; the field itself is not changed.
                        position++
                    }
                    table = mappedTable
                }
                val seedValue = offsetSeed
                // The offset comes from invoking the method under id 822141630 on offsetSeed. It
                // is computed once per call and subtracted from every output character.
                val offset: Int = try {
                    val args = arrayOf<Any?>(seedValue)
                    var method = MethodCache.lookup(822141630)
                    if (method == null) {
                        val first = 33 - MotionEvent.axisFromString("")
                        val second = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val third = 1838 - Color.red(0)
                        val seed = nameSeed
                        val b = seed.toByte()
                        method = MethodCache.resolve(first, second, third, -1534747573, false,
                                decodeName(b, (b - 1).toByte(), seed.toByte()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Byte indices build the output back to front: entry length - 1 - i of byteIndices
                // feeds output position i, and each index is moved by shift before it picks from
                // the table.
                if (useByteIndices) {
                    state.length = byteIndices.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        if (state.index >= state.length) {
                            out[0] = String(decoded)
                            return
                        }
                        // As above, decodeCounter is not touched in the loop, so the parity is
                        // fixed for the whole call. With decodeCounter 0 the sum is 59, which is
                        // odd, and control goes on to the reversed lookup after the if block.
                        val step = decodeCounter + 59
                        decodeKey = step % 128
                        if (step % 2 == 0) {
                            decoded[state.index] = (table!![byteIndices[state.length
                                    * state.index].toInt() shl shift].code - offset).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = MethodCache.lookup(26935733)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = MethodCache.resolve(43
                                            - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                            Color.red(0).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 156, -1809940672,
                                            false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            continue
                        }
                        // Worked example: with byteIndices of length 3, shift 5 and byteIndices[2]
                        // = 10, output position 0 is table[15] minus offset. Byte values are
                        // signed, so an entry above 127 reads as negative before shift is added.
                        decoded[state.index] = (table!![byteIndices[state.length - 1
                                - state.index] + shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                method = MethodCache.resolve(Drawable.resolveOpacity(0, 0) + 42,
                                        (android.os.Process.myTid() shr 22).toChar(), 156 - View.resolveSize(0, 0),
                                        -1809940672, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Char indices use the same reversed order, but shift is subtracted from each
                // index's code instead of added. The index again moves only through the method
                // under id 26935733.
                if (useCharIndices) {
                    state.length = charIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] = (table!![charIndices[state.length - 1
                                - state.index].code - shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodCache.resolve((if (packedPositionForGroup < 0L) -1
                                        else if (packedPositionForGroup == 0L) 0 else 1) + 42,
                                        KeyEvent.normalizeMetaState(0).toChar(),
                                        155 - TextUtils.lastIndexOf("", '0', 0, 0), -1809940672, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Int indices are used only when both flags are false, and intIndices must then be
                // non-null. Unlike the other two branches, this loop advances state.index itself.
                state.length = intIndices!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // This is the only place decode writes decodeCounter, which changes the parity
                // that the next call's mapping and byte loops see.
                val step = decodeKey + 77
                decodeCounter = step % 128
                val stepParity = step % 2
                while (state.index < state.length) {
                    // Worked example: length 4, shift 2 and intIndices[3] = 9 put table[7] minus
                    // offset at output position 0.
                    decoded[state.index] = (table!![intIndices[state.length - 1
                            - state.index] - shift].code - offset).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            /**
             * Called from init. It sets both flags true, which sends decode down the byte-index
             * branch, and gives offsetSeed the input for the offset lookup.
             */
            internal fun initDecodeTables() {
                alphabet = charArrayOf()
                offsetSeed = 2080594416
                useCharIndices = true
                useByteIndices = true
            }

            /**
             * The text is rebuilt on every call rather than stored. intern returns the pooled
             * String, so equal results from repeated calls are the same instance.
             */
            override fun toString(): String {
                val zero = 2 % 2
                // Only the shift differs between the two sides. With branchSeed 0 the sum is 77,
                // which is odd, so the else side runs. After one hashCode, branchSeed is 88 and
                // the sum becomes 165, still odd.
                val step = branchSeed + 77
                branchKey = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val shift = 53 ushr (ViewConfiguration.getWindowTouchSlop() % 56)
                    val bytes = byteArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    // Only the byte array is passed. The null char and int arrays are not read,
                    // because useByteIndices is true.
                    decode(shift, bytes, null, null, out)
                    decoded = out[0]
                } else {
                    // For window touch slops under 256 the shr 8 term is 0, which gives a shift of
                    // 127.
                    val shift = (ViewConfiguration.getWindowTouchSlop() shr 8) + 127
                    val bytes = byteArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decode(shift, bytes, null, null, out)
                    decoded = out[0]
                }
                // The cast assumes decode stored a String in out[0], which each of decode's three
                // return paths does.
                val text = (decoded as String).intern()
                // Updates branchKey after decoding; the parity is discarded.
                val next = branchSeed + 21
                branchKey = next % 128
                val parity = next % 2
                return text
            }

            /**
             * Returns a fixed constant, which agrees with equals since every NotNowButtonClick
             * compares equal. Counter trace from branchSeed 0: branchKey becomes 123, then
             * branchSeed becomes (123 + 93) % 128 = 88.
             */
            override fun hashCode(): Int {
                val zero = 2 % 2
                val step = branchSeed + 123
                branchKey = step % 128
                val key = branchKey
                val parity = step % 2
                val next = key + 93
                branchSeed = next % 128
                val nextParity = next % 2
                return 2108033833
            }

            /**
             * True for the object itself and for any other NotNowButtonClick, false for anything
             * else. The identity and mismatch paths also rewrite a counter, and dispatch reaches
             * this through its when comparisons.
             */
            override fun equals(other: Any?): Boolean {
                val zero = 2 % 2
                if (this === other) {
                    val step = branchKey + 109
                    branchSeed = step % 128
                    val parity = step % 2
                    return true
                }
                if (other !is NotNowButtonClick) {
                    val step = branchSeed + 105
                    branchKey = step % 128
                    val parity = step % 2
                    return false
                }
                return true
            }

            /**
             * Builds count * 4 + 1 bytes. The first is 116 - seed * 4 cut to a byte, and each
             * later byte subtracts the next nameKey entry, read from index start + 5 onward.
             * Example: count 1, start 0, seed 2 gives five bytes starting at 108, reading
             * nameKey[5] through nameKey[8].
             */
            private fun decodeName(count: Byte, start: Byte, seed: Byte): String {
                val key = nameKey
                var value = 116 - seed * 4
                var keyIndex = start + 4
                val last = count * 4
                val bytes = ByteArray(last + 1)
                val position0: Int
                if (key == null) {
                    value = -value + last
                    position0 = 0
                } else {
                    position0 = 0
                }
                var position = position0
                while (true) {
                    bytes[position] = value.toByte()
                    keyIndex++
                    if (position == last) {
                        // Each byte becomes the char with the same low eight bits.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // nameKey must have an entry at every index read, up to start + 4 + count * 4,
                    // or this throws.
                    val b3 = key[keyIndex]
                    position++
                    value = -b3 + value
                }
            }
        }

        /**
         * dispatch sends this through the same shouldExit branch as the other exit buttons. Its
         * own toString runs a block decoder over packed ints, decryptString.
         */
        object TurnOffExitButtonClick : Intention() {

            /**
             * Key words for decryptString. Each is passed through the method under id 428034377
             * before use. The rounds read indices 0 to 17, so the converted array needs at least
             * 18 entries.
             */
            private var keys: IntArray? = null

            /**
             * Bytes that decodeString adds up to build lookup names.
             */
            private val encodedBytes: ByteArray = byteArrayOf()

            private val decodeSeed = 115

            /**
             * cursorA/cursorB and phase/savedPhase follow the same (other + constant) % 128
             * scheme; cursorB and phase are the ones whose parity picks branches.
             */
            private var cursorA = 0

            private var cursorB = 1

            private var phase = 0

            private var savedPhase = 1

            /**
             * Runs before any member is used. From phase 0, savedPhase becomes 109; the sum is
             * odd, so the if body is skipped.
             */
            init {
                initKeys()
                val step = phase + 109
                savedPhase = step % 128
                if (step % 2 == 0) {
                    val trap = 95 / 0
                }
            }

            /**
             * Sets keys; init calls it once.
             */
            internal fun initKeys() {
                keys = intArrayOf()
            }

            // Decrypts the packed table block by block into output[0]; the round steps are
            // resolved through reflection.
            private fun decryptString(seed: Int, table: IntArray, output: Array<Any?>) {
                // CipherState carries the two 32-bit halves and the block position between this
                // loop and the helpers it calls reflectively.
                val i = 2 % 2
                val parcel = CipherState()
                val chars = CharArray(4)
                // Holds two chars per input int, because each block reads two ints and writes four
                // chars at twice its position.
                val outChars = CharArray(table.size * 2)
                var keysA = keys
                // keysA is converted only to learn its length. The words actually used come from
                // the second conversion into mixed.
                if (keysA != null) {
                    // On a first call, cursorB is 1, so the sum is 68, which is even, and
                    // conversion starts at index 0.
                    val step = cursorB + 67
                    cursorA = step % 128
                    val count: Int
                    val converted: IntArray
                    var idx: Int
                    if (step % 2 != 0) {
                        count = keysA.size
                        converted = IntArray(count)
                        idx = 1
                    } else {
                        count = keysA.size
                        converted = IntArray(count)
                        idx = 0
                    }
                    while (idx < count) {
                        val v = keysA[idx]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(v)
                            var method: Any? = ReflectionCache.lookup(428034377)
                            if (method == null) {
                                method = ReflectionCache.resolve(View.resolveSizeAndState(0, 0, 0) + 24,
                                    (TextUtils.getOffsetBefore("", 0) + 6427).toChar(),
                                    198 - View.MeasureSpec.getMode(0), -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            // The method under id 428034377 maps one int to one int; its result
                            // must be an Int or the cast throws.
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[idx] = value
                        idx++
                    }
                    keysA = converted
                }
                // initKeys, which init runs, makes keys non-null, so the !! holds as long as
                // initKeys keeps doing so.
                val length = keysA!!.size
                val mixed = IntArray(length)
                var keysB = keys
                if (keysB != null) {
                    val countB = keysB.size
                    val mixedB = IntArray(countB)
                    for (idx in 0 until countB) {
                        val w = keysB[idx]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(w)
                            var method: Any? = ReflectionCache.lookup(428034377)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = ReflectionCache.resolve(25 -
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) +
                                        6427).toChar(), View.resolveSize(0, 0) + 198, -1945749572, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixedB[idx] = value
                    }
                    // Sets cursorB to (cursorA + 81) % 128. On a first call cursorA is 68, so
                    // cursorB becomes 21.
                    val step = cursorA + 81
                    cursorB = step % 128
                    val parity = step % 2
                    keysB = mixedB
                }
                // Copies length words, the size of the first conversion. That size matches because
                // both conversions read the same keys array.
                System.arraycopy(keysB, 0, mixed, 0, length)
                parcel.position = 0
                // Each pass reads table[position] and table[position + 1], so every position the
                // loop reaches needs a following element. The loop never advances position itself;
                // the method under id -225483324, called at the end with the state, has to move
                // it.
                while (parcel.position < table.size) {
                    val step = cursorB + 79
                    cursorA = step % 128
                    val parity = step % 2
                    // Each int splits into a high and a low 16-bit char and is rejoined unchanged:
                    // 0x12345678 gives 0x1234 and 0x5678 and rebuilds as 0x12345678.
                    chars[0] = (table[parcel.position] shr 16).toChar()
                    chars[1] = table[parcel.position].toChar()
                    chars[2] = (table[parcel.position + 1] shr 16).toChar()
                    chars[3] = table[parcel.position + 1].toChar()
                    parcel.left = (chars[0].code shl 16) + chars[1].code
                    parcel.right = (chars[2].code shl 16) + chars[3].code
                    // mixKeys receives the working copy before the rounds and again after the
                    // block is written, so each block sees the array as left by the previous one.
                    CipherState.mixKeys(mixed)
                    var round = 0
                    while (round < 16) {
                        // cursorB does not change inside the loop, so every round takes the same
                        // side. On a first call cursorB is 21, the sum is 136, which is even, and
                        // the lower path runs all 16 rounds one at a time.
                        val roundStep = cursorB + 115
                        cursorA = roundStep % 128
                        if (roundStep % 2 != 0) {
                            parcel.left = parcel.left xor mixed[round]
                            val rotated = CipherState.roundFunction(parcel.left)
                            val tmp: Int
                            try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = parcel
                                args[2] = parcel
                                args[1] = rotated
                                args[0] = parcel
                                var method: Any? = ReflectionCache.lookup(-1342132339)
                                if (method == null) {
                                    val sizeArg = 25 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val charArg = Drawable.resolveOpacity(0, 0).toChar()
                                    val offsetArg = 469 - TextUtils.lastIndexOf("", '0')
                                    val first: Byte = 0
                                    val second = (first + 1).toByte()
                                    method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 629526904, false,
                                        decodeString(first.toInt(), second, (second - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                                }
                                tmp = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            parcel.left = parcel.right
                            parcel.right = tmp
                            round += 27
                            continue
                        }
                        // In each round, left is XORed with the round word and transformed by
                        // roundFunction. The method under id -1342132339 then takes the state,
                        // that value and the state twice more to produce the new right half, while
                        // the old right becomes left.
                        parcel.left = parcel.left xor mixed[round]
                        val rotated = CipherState.roundFunction(parcel.left)
                        val tmp: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = parcel
                            args[2] = parcel
                            args[1] = rotated
                            args[0] = parcel
                            var method: Any? = ReflectionCache.lookup(-1342132339)
                            if (method == null) {
                                val sizeArg = TextUtils.lastIndexOf("", '0') + 27
                                val charArg = KeyEvent.normalizeMetaState(0).toChar()
                                val offsetArg = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 470
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 629526904, false,
                                    decodeString(first.toInt(), second, (second - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                            }
                            tmp = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        parcel.left = parcel.right
                        parcel.right = tmp
                        round++
                    }
                    // Undoes the swap made by the last round, then XORs words 16 and 17 into right
                    // and left.
                    val tmp = parcel.left
                    parcel.left = parcel.right
                    parcel.right = tmp
                    parcel.right = parcel.right xor mixed[16]
                    parcel.left = parcel.left xor mixed[17]
                    val tmpHi = parcel.left
                    val tmpLo = parcel.right
                    // ushr fills with zeros, though toChar keeps only the low 16 bits either way,
                    // so the split matches the one used on input.
                    chars[0] = (parcel.left ushr 16).toChar()
                    chars[1] = parcel.left.toChar()
                    chars[2] = (parcel.right ushr 16).toChar()
                    chars[3] = parcel.right.toChar()
                    CipherState.mixKeys(mixed)
                    // The output index is twice the input position because each input int yields
                    // two chars.
                    outChars[parcel.position * 2] = chars[0]
                    outChars[parcel.position * 2 + 1] = chars[1]
                    outChars[parcel.position * 2 + 2] = chars[2]
                    outChars[parcel.position * 2 + 3] = chars[3]
                    try {
                        val args = arrayOf<Any?>(parcel, parcel)
                        var method: Any? = ReflectionCache.lookup(-225483324)
                        if (method == null) {
                            val sizeArg = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26
                            val charArg = (10525 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val offsetArg = TextUtils.indexOf("", "") + 1872
                            val first: Byte = 0
                            val second = first
                            method = ReflectionCache.resolve(sizeArg, charArg, offsetArg, 1728715569, false,
                                decodeString(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // seed is the number of chars kept. It must not exceed outChars.size, twice
                // table.size, or the String constructor throws.
                output[0] = String(outChars, 0, seed)
            }

            /**
             * From phase 0 the sum is 23, which is odd, so the else side runs. For fading edge
             * lengths below 65536 its shr 16 term is 0, and seed is 22.
             */
            override fun toString(): String {
                val i = 2 % 2
                val j = phase + 23
                savedPhase = j % 128
                val result: Any?
                if (j % 2 == 0) {
                    val seed = ViewConfiguration.getFadingEdgeLength() + 86
                    val table = intArrayOf()
                    val output = arrayOfNulls<Any>(1)
                    decryptString(seed, table, output)
                    result = output[0]
                } else {
                    val seed = (ViewConfiguration.getFadingEdgeLength() shr 16) + 22
                    val table = intArrayOf()
                    val output = arrayOfNulls<Any>(1)
                    decryptString(seed, table, output)
                    result = output[0]
                }
                // intern returns the pooled instance for equal text.
                return (result as String).intern()
            }

            /**
             * Returns a fixed constant, since the only instance is this object. From phase 0, step
             * is 119 and odd, then next becomes 218, which leaves phase at 90; both checks fall on
             * the side that reaches the return.
             */
            override fun hashCode(): Int {
                val i = 2 % 2
                val step = phase + 119
                var next = step % 128
                savedPhase = next
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                next += 99
                phase = next % 128
                if (next % 2 != 0) {
                    val trap = 97 / 0
                }
                return -1712358288
            }

            /**
             * Any TurnOffExitButtonClick compares equal. The identity and mismatch paths also
             * rewrite phase or savedPhase, and dispatch reaches this through its when comparisons.
             */
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                if (this === other) {
                    val j = savedPhase + 61
                    phase = j % 128
                    val i2 = j % 2
                    return true
                }
                if (other is TurnOffExitButtonClick) {
                    return true
                }
                val j = phase + 103
                savedPhase = j % 128
                val i2 = j % 2
                return false
            }

            /**
             * Builds 1 - lengthCode * 2 bytes. The first is initial + 66 cut to a byte, and each
             * later one adds the next encodedBytes entry, starting at index 4 - start * 2. The
             * callers pass a lengthCode of 0, so they get a single character and no encodedBytes
             * entry is read.
             */
            private fun decodeString(start: Int, initial: Byte, lengthCode: Short): String {
                var value = initial + 66
                var index = 4 - start * 2
                val size = 1 - lengthCode * 2
                val bytes = encodedBytes
                val bs = ByteArray(size)
                var pos: Int
                if (bytes == null) {
                    value = size + value
                    index++
                    pos = 0
                } else {
                    pos = 0
                }
                while (true) {
                    val next = pos + 1
                    bs[pos] = value.toByte()
                    if (next == size) {
                        // The java.lang.String(byte[], int) constructor puts the given high byte
                        // above each byte; with 0, every char keeps just that byte's low 8 bits.
                        return java.lang.String(bs, 0).toString()
                    }
                    value += bytes[index]
                    index++
                    pos = next
                }
            }
        }

        /**
         * Page-view intention that dispatch sends to track. Its toString builds text through
         * buildString, which follows the same steps as NotNowButtonClick.decode.
         */
        object TurnOffSuccessPageView : Intention() {

            /**
             * Bytes that decodeText subtracts, one for each output byte after the first.
             */
            private val decodeTable: ByteArray? = byteArrayOf()
            private val decodeOffset: Int = 151

            /**
             * pageIndex/pageCounter change inside buildString, and slotIndex/slotNext in toString,
             * hashCode and equals. Every write has the form (other + constant) % 128.
             */
            private var pageIndex: Int = 0
            private var pageCounter: Int = 1
            private var slotIndex: Int = 0
            private var slotNext: Int = 1

            /**
             * isNull selects the char-index branch of buildString and char2Boolean the byte-index
             * branch; the byte branch is tested first.
             */
            private var isNull: Boolean = false
            private var char2Boolean: Boolean = false
            /**
             * isPublic is the input to the offset method under id 822141630; toCharArray is the
             * table that the indices pick from.
             */
            private var isPublic: Int = 0
            private var toCharArray: CharArray? = null

            /**
             * From slotNext 1, init sets slotIndex to 48, which toString then reads.
             */
            init {
                initState()
                val step = slotNext + 47
                slotIndex = step % 128
                val parity = step % 2
            }

            // Decodes an encoded string and stores it in result[0].
            private fun buildString(
                key: Int,
                bytes: ByteArray,
                ints: IntArray?,
                chars: CharArray?,
                result: Array<Any?>
            ) {
                val zero = 2 % 2
                // DecodeCursor holds index and length. As in NotNowButtonClick, the byte and char
                // loops rely on the method under id 26935733 to advance the index.
                val cursor = DecodeCursor()
                var table: CharArray? = toCharArray
                if (table != null) {
                    val step = pageIndex + 7
                    pageCounter = step % 128
                    val parity = step % 2
                    val length = table.size
                    val decoded = CharArray(length)
                    // Every table entry is remapped through the method under id 1692488487 into a
                    // fresh array; toCharArray itself is not changed.
                    for (index in 0 until length) {
                        val c = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = MethodCache.lookup(1692488487)
                            if (method == null) {
                                val first = 17 - Drawable.resolveOpacity(0, 0)
                                val marker = (64253 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val third = TextUtils.indexOf("", "") + 1974
                                val base: Byte = -1
                                val start = (-base).toByte()
                                method = MethodCache.resolve(
                                    first, marker, third, -245092910, false,
                                    decodeText(base.toShort(), start.toInt(), (start - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                // The offset for every output character, computed once per call.
                val keyValue = isPublic
                val intValue: Int
                try {
                    val args = arrayOf<Any?>(keyValue)
                    var method: Any? = MethodCache.lookup(822141630)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 34 - when {
                            packedPositionForGroup < 0L -> -1
                            packedPositionForGroup == 0L -> 0
                            else -> 1
                        }
                        val minVolume = AudioTrack.getMinVolume()
                        val marker = (when {
                            minVolume > 0.0f -> 1
                            minVolume == 0.0f -> 0
                            else -> -1
                        }).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val third = when {
                            packedPositionForChild < 0L -> -1
                            packedPositionForChild == 0L -> 0
                            else -> 1
                        } + 1839
                        val base: Byte = -1
                        val start = (base + 1).toByte()
                        method = MethodCache.resolve(
                            first, marker, third, -1534747573, false,
                            decodeText(base.toShort(), start.toInt(), start.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Byte indices come first: output position i uses bytes[length - 1 - i] plus key
                // as the table index, then subtracts the offset. Example: key 127, length 2 and
                // bytes[1] = -120 pick table[7] for position 0.
                if (char2Boolean) {
                    val step = pageCounter + 113
                    pageIndex = step % 128
                    val decoded: CharArray
                    if (step % 2 != 0) {
                        cursor.length = bytes.size
                        decoded = CharArray(cursor.length)
                    } else {
                        cursor.length = bytes.size
                        decoded = CharArray(cursor.length)
                    }
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + key].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.lookup(26935733)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodCache.resolve(
                                    when {
                                        uptimeMillis < 0L -> -1
                                        uptimeMillis == 0L -> 0
                                        else -> 1
                                    } + 41,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    156 - Color.argb(0, 0, 0, 0), -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                // Char indices, reached only when char2Boolean is false: key is subtracted from
                // each index code instead of added.
                if (isNull) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - key].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodCache.lookup(26935733)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    Color.alpha(0) + 42,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    156 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = pageIndex + 13
                        pageCounter = step % 128
                        val parity = step % 2
                    }
                    result[0] = String(decoded)
                    return
                }
                // Int indices are the fallback when both flags are false. ints must then be
                // non-null, and this loop moves cursor.index by itself, one step per pass.
                var next = 0
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    decoded[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - key].code - intValue).toChar()
                    next = cursor.index + 1
                }
                result[0] = String(decoded)
            }

            /**
             * Called once from init; setting both flags true makes buildString take the byte-index
             * branch.
             */
            internal fun initState() {
                toCharArray = charArrayOf()
                isPublic = 2080594340
                isNull = true
                char2Boolean = true
            }

            /**
             * From slotIndex 48 the sum is 63, which is odd, so the else side runs with key 127,
             * because makeMeasureSpec(0, 0) is 0. slotNext becomes 63.
             */
            override fun toString(): String {
                val zero = 2 % 2
                val step = slotIndex + 15
                slotNext = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val key = View.MeasureSpec.makeMeasureSpec(1, 1) + 55
                    val bytes = byteArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    // Only a byte array is passed. The null int and char arrays are not read,
                    // because char2Boolean is true.
                    buildString(key, bytes, null, null, result)
                    decoded = result[0]
                } else {
                    val key = 127 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val bytes = byteArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    buildString(key, bytes, null, null, result)
                    decoded = result[0]
                }
                // The cast assumes a String in result[0], which each return path of buildString
                // stores.
                return (decoded as String).intern()
            }

            /**
             * Returns a fixed constant and writes the counters as a side step. From slotIndex 48,
             * second is 139, which is odd, so the constant is returned and slotNext is left at 11.
             */
            override fun hashCode(): Int {
                val zero = 2 % 2
                val current = slotIndex
                val first = current + 35
                slotNext = first % 128
                val parity = first % 2
                val second = current + 91
                slotNext = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return 411472367
            }

            override fun equals(other: Any?): Boolean {
                val zero = 2 % 2
                val no = false
                if (this === other) {
                    val step = slotNext + 81
                    var next = step % 128
                    slotIndex = next
                    val same = if (step % 2 == 0) true else no
                    next += 55
                    slotNext = next % 128
                    val parity = next % 2
                    return same
                }
                // Anything that is not a TurnOffSuccessPageView is unequal; one that is compares
                // equal.
                if (other !is TurnOffSuccessPageView) {
                    val step = slotNext + 25
                    slotIndex = step % 128
                    val parity = step % 2
                    return false
                }
                return true
            }

            // Builds a lookup name from the decode table.
            private fun decodeText(base: Short, start: Int, count: Int): String {
                // Produces count * 4 + 1 bytes. The first is 116 - start * 4 cut to a byte. Each
                // later one subtracts decodeTable[position] after position moves up from base + 4,
                // so the first read is at index base + 5.
                val last = count * 4
                val table = decodeTable
                var value = 116 - start * 4
                var position = base + 4
                val out = ByteArray(last + 1)
                var index = -1
                if (table == null) {
                    value = position + -value
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xFF turns each byte into a char from 0 to 255, the same
                        // result as reading the bytes as ISO-8859-1.
                        return String(CharArray(out.size) { i -> (out[i].toInt() and 0xFF).toChar() })
                    }
                    position++
                    value += -table!![position]
                }
            }
        }

        /**
         * Exit intention for the success screen, which dispatch treats like the other exit
         * buttons. Its toString runs decrypt, which follows TurnOffExitButtonClick.decryptString
         * with BlockCipherState and MethodResolver in place of CipherState and ReflectionCache.
         */
        object TurnOffSuccessScreenButtonClick : Intention() {
            /**
             * Key words, converted one by one through the method under id 428034377. The rounds
             * read indices 0 to 17, so the converted array needs at least 18 entries.
             */
            private var cipherKey: IntArray? = null
            /**
             * Bytes that methodName subtracts to build lookup names.
             */
            private val nameBytes: ByteArray = byteArrayOf()
            private const val NAME_SEED = 234
            /**
             * decryptCounter/decryptParity are rewritten during decrypt, and
             * callCounter/callParity by init, toString, hashCode and equals, in each case as
             * (other + constant) % 128.
             */
            private var decryptCounter = 0
            private var decryptParity = 1
            private var callCounter = 0
            private var callParity = 1

            /**
             * From callCounter 0 the sum is 95, which is odd, so after initKey the init only sets
             * callParity to 95.
             */
            init {
                initKey()
                val step = callCounter + 95
                callParity = step % 128
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
            }

            // Decodes the packed block data into a string of the given length, stored in out[0].
            private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
                val unusedRemainder = 2 % 2
                val state = BlockCipherState()
                val block = CharArray(4)
                val result = CharArray(data.size * 2)
                var key = cipherKey
                // The first conversion only sets copyLength; the round keys come from the second
                // conversion of cipherKey below.
                if (key != null) {
                    val size = key.size
                    val decoded = IntArray(size)
                    for (index in 0 until size) {
                        val value = key[index]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(value)
                            var resolved = MethodResolver.cachedMethod(428034377)
                            if (resolved == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                resolved = MethodResolver.resolveMethod(24
                                        - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        ((if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) + 6426).toChar(),
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 198,
                                        -1945749572, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = resolvedValue
                    }
                    key = decoded
                }
                // initKey, run during init, makes cipherKey non-null.
                val copyLength = key!!.size
                val roundKeys = IntArray(copyLength)
                var keyCopy = cipherKey
                if (keyCopy != null) {
                    val size = keyCopy.size
                    val decoded = IntArray(size)
                    val check = decryptCounter + 41
                    decryptParity = check % 128
                    if (check % 2 == 0) {
                        val unusedCheck = 5 % 3
                    }
                    for (index in 0 until size) {
                        val step = decryptParity + 75
                        decryptCounter = step % 128
                        val unusedParity = step % 2
                        val value = keyCopy[index]
                        val resolvedValue = try {
                            val args = arrayOf<Any?>(value)
                            var resolved = MethodResolver.cachedMethod(428034377)
                            if (resolved == null) {
                                resolved = MethodResolver.resolveMethod((ViewConfiguration.getKeyRepeatDelay()
                                        shr 16) + 24,
                                        (6427 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        TextUtils.getTrimmedLength("") + 198, -1945749572, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = resolvedValue
                    }
                    keyCopy = decoded
                }
                // Copies copyLength converted words into roundKeys. Both conversions read
                // cipherKey, so the sizes agree.
                System.arraycopy(keyCopy, 0, roundKeys, 0, copyLength)
                state.index = 0
                // Each block reads two ints and writes four chars. Nothing in this loop increments
                // state.index: the method under id -225483324, invoked at the end with the state,
                // has to advance it, and data[index + 1] must exist wherever the index lands.
                while (state.index < data.size) {
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // transformKey receives the round keys before the rounds and again after the
                    // block is written.
                    BlockCipherState.transformKey(roundKeys)
                    // Unlike decryptString, this loop always runs exactly 16 rounds; the counter
                    // writes inside do not steer it.
                    for (round in 0 until 16) {
                        val step = decryptParity + 9
                        decryptCounter = step % 128
                        val unusedParity = step % 2
                        // Each round XORs left with roundKeys[round] and passes it through
                        // roundFunction. The method under id -1342132339 then computes the next
                        // right half from the state and that value, while right moves to left.
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val roundResult = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var resolved = MethodResolver.cachedMethod(-1342132339)
                            if (resolved == null) {
                                val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 27
                                val nameChar = TextUtils.indexOf("", "").toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameOffset = (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 469
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                resolved = MethodResolver.resolveMethod(nameLength, nameChar, nameOffset, 629526904, false,
                                        methodName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                            }
                            (resolved as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundResult
                    }
                    // Undoes the swap made by the last round, then XORs roundKeys[16] into right
                    // and roundKeys[17] into left.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val finalLeft = state.left
                    val finalRight = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.transformKey(roundKeys)
                    // The block at input position p fills result[2p] through result[2p + 3]; for p
                    // = 2 that is 4 to 7.
                    result[state.index * 2] = block[0]
                    result[state.index * 2 + 1] = block[1]
                    result[state.index * 2 + 2] = block[2]
                    result[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var resolved = MethodResolver.cachedMethod(-225483324)
                        if (resolved == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val nameLength = 27 -
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val nameChar = (Color.alpha(0) + 10525).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameOffset = 1873 -
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            resolved = MethodResolver.resolveMethod(nameLength, nameChar, nameOffset, 1728715569, false,
                                    methodName(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (resolved as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length chars are kept. It must not exceed result.size, which is twice data.size.
                out[0] = String(result, 0, length)
            }

            internal fun initKey() {
                cipherKey = intArrayOf()
            }

            /**
             * From callCounter 0 the sum is 35, which is odd, so the else side runs with length 31
             * when the double-tap timeout is under 65536. Afterwards callCounter is (35 + 113) %
             * 128 = 20.
             */
            override fun toString(): String {
                val unusedRemainder = 2 % 2
                val step = callCounter + 35
                callParity = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val length = 21 shr (ViewConfiguration.getDoubleTapTimeout() % 52)
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(length, data, out)
                    decoded = out[0]
                } else {
                    val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 31
                    val data = intArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(length, data, out)
                    decoded = out[0]
                }
                // Interned, so equal results share one instance.
                val text = (decoded as String).intern()
                val next = callParity + 113
                callCounter = next % 128
                val unusedParity = next % 2
                return text
            }

            /**
             * Returns a fixed constant. After init callParity is 95, so step is 156 and parity
             * 202, both even, and both checks let control reach the return. After toString
             * callParity is 35, which gives 96 and 142, also even.
             */
            override fun hashCode(): Int {
                val unusedRemainder = 2 % 2
                var parity = callParity
                val step = parity + 61
                callCounter = step % 128
                if (step % 2 != 0) {
                    val trap = 7 / 0
                }
                parity += 107
                callCounter = parity % 128
                if (parity % 2 != 0) {
                    val trap = 18 / 0
                }
                return 640718767
            }

            override fun equals(other: Any?): Boolean {
                val unusedRemainder = 2 % 2
                if (this === other) {
                    val step = callCounter + 3
                    callParity = step % 128
                    return step % 2 != 0
                }
                // A different type returns false after a counter write.
                if (other !is TurnOffSuccessScreenButtonClick) {
                    val step = callParity + 113
                    callCounter = step % 128
                    val unusedParity = step % 2
                    return false
                }
                val step = callCounter + 107
                callParity = step % 128
                if (step % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
                return true
            }

            // Builds a reflective method name from nameBytes.
            private fun methodName(seed: Short, offset: Byte, shift: Int): String {
                // Builds 1 - seed * 2 bytes. The first is 67 - shift cut to a byte, and each later
                // one subtracts nameBytes[position], starting at offset * 2 + 4. Callers pass seed
                // 0, so the name is one character long and nameBytes is not read.
                var current = 67 - shift
                val doubledSeed = seed * 2
                var position = offset * 2 + 4
                val source = nameBytes
                val bytes = ByteArray(1 - doubledSeed)
                val lastIndex = 0 - doubledSeed
                var index: Int
                if (source == null) {
                    index = 0
                    var next = position
                    next++
                    current = position + -current
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = current.toByte()
                    if (index == lastIndex) {
                        // Each byte becomes the char with the same low 8 bits and a zero high byte.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    index++
                    val value = source[position]
                    position++
                    current += -value
                }
            }
        }
    }

    /**
     * Side effects the screen collects once each; Exit is the only subclass.
     */
    sealed class SideEffect {

        /**
         * Sent by dispatch for ExitScreen. Its own toString builds text through decode, and its
         * equals and hashCode rewrite counter and flag.
         */
        object Exit : SideEffect() {
            /**
             * Char table that decode maps through the method under id -1091839083 before slicing.
             */
            private var charTable: CharArray? = null
            /**
             * Bytes that bytesToString adds up into lookup names.
             */
            private val encodedBytes = byteArrayOf()
            private val magic: Int = 0xcd
            /**
             * decodeState/decodeSeed change during decode, and counter/flag in init, toString,
             * hashCode and equals, each as (other + constant) % 128.
             */
            private var decodeState = 0
            private var decodeSeed = 1
            private var counter = 0
            private var flag = 1

            /**
             * From flag 1 the sum is 108, which is even, so the if body is skipped and counter
             * starts at 108.
             */
            init {
                resetCharTable()
                val next = flag + 107
                counter = next % 128
                if (next % 2 != 0) {
                    val unreachable = 1 / 0
                }
            }

            /**
              * Rebuilds a string from [charTable]: each entry passes through a looked-up method,
              * then the slice is optionally masked, rotated, reversed and shifted.
              */
            private fun decode(
                reverse: Boolean,
                mask: ByteArray?,
                params: IntArray,
                output: Array<Any?>,
            ) {
                2 % 2
                val cursor = Cursor()
                // params must hold at least four entries, read as slice start, slice length,
                // character shift and rotation.
                val start = params[0]
                val length: Int = params[1]
                val shift = params[2]
                val rotate = params[3]
                var table = charTable
                // The whole table is mapped, not just the slice, and only then is table[start,
                // start + length) copied out; start + length must not pass the table's end.
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (index in 0 until size) {
                        val entry = table[index]
                        decodedTable[index] = try {
                            val args = arrayOf<Any?>(entry.code)
                            var method: Any? = ReflectionCache.find(-1091839083)
                            if (method == null) {
                                val offset = 15 - TextUtils.getOffsetBefore("", 0)
                                val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
                                val end = 553 - (android.os.Process.myPid() shr 22)
                                val first: Byte = 0
                                val second: Byte = first
                                method = ReflectionCache.load(
                                    offset,
                                    key,
                                    end,
                                    728671584,
                                    false,
                                    bytesToString(first, second, second),
                                    arrayOf<Class<*>?>(
                                        Integer.TYPE
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                var strChars = CharArray(length)
                System.arraycopy(table, start, strChars, 0, length)
                // Masking works position by position and chains: each output char becomes the
                // previous value for the next one, starting from the zero char. A mask byte of 1
                // chooses the method under id 1173149903, and any other value the one under
                // -748522295; both take the current and the previous char codes. The mask needs at
                // least length entries.
                if (mask != null) {
                    val next = decodeSeed + 35
                    decodeState = next % 128
                    val parity = next % 2
                    val maskedStr = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        if (mask[cursor.position] == (1).toByte()) {
                            val target = cursor.position
                            val current = strChars[cursor.position]
                            maskedStr[target] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = ReflectionCache.find(1173149903)
                                if (method == null) {
                                    val offset = 24 - View.resolveSize(0, 0)
                                    val key = (TextUtils.getOffsetAfter("", 0) + 49294).toChar()
                                    val end = 693 - TextUtils.getOffsetAfter("", 0)
                                    val size = encodedBytes.size.toByte()
                                    method = ReflectionCache.load(
                                        offset,
                                        key,
                                        end,
                                        -798382534,
                                        false,
                                        bytesToString(0, size, (size - 4).toByte()),
                                        arrayOf<Class<*>?>(
                                            Integer.TYPE,
                                            Integer.TYPE
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val target = cursor.position
                            val current = strChars[cursor.position]
                            maskedStr[target] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any? = ReflectionCache.find(-748522295)
                                if (method == null) {
                                    val offset = TextUtils.indexOf("", "", 0) + 19
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 61755).toChar()
                                    val end = (ViewConfiguration.getFadingEdgeLength() shr 16) + 674
                                    val first: Byte = 0
                                    val second = (first + 2).toByte()
                                    method = ReflectionCache.load(
                                        offset,
                                        key,
                                        end,
                                        1189546556,
                                        false,
                                        bytesToString(first, second, (second - 2).toByte()),
                                        arrayOf<Class<*>?>(
                                            Integer.TYPE,
                                            Integer.TYPE
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val step = decodeSeed + 83
                            decodeState = step % 128
                            val stepParity = step % 2
                        }
                        // previous is taken from the output just written, before the cursor moves,
                        // which is what chains each position to the one before.
                        previous = maskedStr[cursor.position]
                        // cursor.position moves only through this call to the method under id
                        // -164207039, so the loop ends only once that call has pushed it to
                        // length.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectionCache.find(-164207039)
                            if (method == null) {
                                val offset = 60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val end = View.combineMeasuredStates(0, 0) + 1408
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                method = ReflectionCache.load(
                                    offset,
                                    key,
                                    end,
                                    1672681652,
                                    false,
                                    bytesToString(first, second, (second - 1).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    strChars = maskedStr
                }
                // Rotates left by rotate: 'abcde' with rotate 2 becomes 'cdeab'. rotate must not
                // exceed length.
                if (rotate > 0) {
                    val temp = CharArray(length)
                    System.arraycopy(strChars, 0, temp, 0, length)
                    val r1 = length - rotate
                    System.arraycopy(temp, 0, strChars, r1, rotate)
                    System.arraycopy(temp, rotate, strChars, 0, r1)
                }
                // Applied after rotation: 'cdeab' reversed is 'baedc'.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = strChars[length - cursor.position - 1]
                        cursor.position++
                    }
                    strChars = reversed
                }
                // Subtracts params[2], the same value as shift, from every char; with shift 1, 'b'
                // becomes 'a'. A zero or negative shift skips this step.
                if (shift > 0) {
                    val next = decodeState + 9
                    decodeSeed = next % 128
                    val parity = next % 2
                    cursor.position = 0
                    while (cursor.position < length) {
                        strChars[cursor.position] =
                            (strChars[cursor.position] - params[2])
                        cursor.position++
                        val step = decodeSeed + 123
                        decodeState = step % 128
                        val stepParity = step % 2
                    }
                }
                output[0] = String(strChars)
            }
            /**
             * Called once from init.
             */
            private fun resetCharTable() {
                charTable = "".toCharArray()
            }
            /**
             * From counter 108 after init, the sum is 181, so flag becomes 53 and r2 is 1. Both
             * sides make the same call, with reverse on and no mask.
             */
            override fun toString(): String {
                2 % 2
                val next = counter + 73
                flag = next % 128
                val r2 = next % 2
                val params = intArrayOf()
                val result: Any?
                if (r2 == 0) {
                    val output = arrayOfNulls<Any>(1)
                    decode(true, null, params, output)
                    result = output[0]
                } else {
                    val output = arrayOfNulls<Any>(1)
                    decode(true, null, params, output)
                    result = output[0]
                }
                // The cast relies on decode storing a String, which its single exit does.
                return (result as String).intern()
            }
            /**
             * Returns a fixed constant. From flag 1, counter is set to 88 and then to 90; 90 is
             * even, so the return is reached.
             */
            override fun hashCode(): Int {
                2 % 2
                val base = flag
                val first = base + 87
                counter = first % 128
                val firstParity = first % 2
                val second = base + 89
                counter = second % 128
                if (second % 2 != 0) {
                    throw NullPointerException()
                }
                return -59637764
            }
            /**
             * From counter 108 after init, next is 157, which is odd, so flag becomes 29 and the
             * identity check decides. A non-Exit argument then sets counter to (29 + 13) % 128 =
             * 42 and returns false.
             */
            override fun equals(other: Any?): Boolean {
                2 % 2
                val next = counter + 49
                var state = next % 128
                flag = state
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                if (this === other) {
                    return true
                }
                if (other !is Exit) {
                    state += 13
                    counter = state % 128
                    val parity = state % 2
                    return false
                }
                return true
            }
            /**
             * Builds 1 - size * 4 bytes. The first is seed + 101 cut to a byte, and each later one
             * adds encodedBytes[position], starting at start * 3 + 4. With size 0 the result is a
             * single byte and no entry is read.
             */
            private fun bytesToString(start: Byte, seed: Byte, size: Byte): String {
                val bytes = encodedBytes
                var value = seed + 101
                var position = start * 3 + 4
                val count = size * 4
                val out = ByteArray(1 - count)
                val last = 0 - count
                var index = -1
                if (bytes == null) {
                    position++
                    value += last
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val step = bytes[position]
                    position++
                    value += step
                }
            }
        }
    }
}
