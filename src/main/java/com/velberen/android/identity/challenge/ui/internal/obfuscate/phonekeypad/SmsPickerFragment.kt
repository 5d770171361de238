// SuspendLambda, ContinuationImpl and the Result internals are only visible to compiler-generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ui.shared.EditTextWithPasteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Coroutine body run inside a ProducerScope: on its first step it attaches a MaskingTextWatcher to
 * the code entry view's text field, then suspends in awaitClose until the producer channel closes,
 * and the close callback removes that watcher again. The arity of 2 passed to SuspendLambda counts
 * the scope argument and the continuation.
 */
internal class CodeEntryTextChangesLambda(
    @JvmField internal val view: SmsPickerFragment.CodeEntryView,
    continuation: Continuation<in CodeEntryTextChangesLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * State-machine step. 0 means not started, 1 means resumed after awaitClose, and any other
     * value makes invokeSuspendImpl throw IllegalStateException.
     */
    @JvmField
    internal var label: Int = 0

    /**
     * ProducerScope handed in through create; it is read only when label is 0, to call awaitClose
     * on it.
     */
    private var scope: Any? = null

    /**
     * Builds a fresh instance bound to the scope and runs its first step with Unit as the result.
     * Example on first use: invoke sets branchState to 113, so next is 124, branchSeed becomes 124
     * and parity is 0, which takes the final return.
     */
    private fun invokeTyped(scope: ProducerScope<*>, continuation: Continuation<in Unit>): Any? {
        val next = branchState + 11
        branchSeed = next % 128
        val parity = next % 2
        val created = create(scope, continuation) as CodeEntryTextChangesLambda
        if (parity != 0) {
            dispatch(arrayOf(created, Unit), -824289923, 824289923, System.identityHashCode(created))
            throw NullPointerException()
        }
        // Returns either COROUTINE_SUSPENDED, when awaitClose parks the coroutine, or Unit.
        return dispatch(arrayOf(created, Unit), -824289923, 824289923, System.identityHashCode(created))
    }

    /**
     * Called by the coroutine machinery on each resume. result.value carries either the resumed
     * value or a failure, and throwOnFailure unwraps it inside invokeSuspendImpl.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf(this, result.value), -824289923, 824289923, System.identityHashCode(this))
    }

    /**
     * Entry point used when the lambda is started with a scope and a completion. The counters are
     * static and shared by all instances, so their parity depends on every earlier call, not just
     * on this object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = branchSeed + 113
        branchState = next % 128
        val outcome = invokeTyped(p1 as ProducerScope<*>, p2 as Continuation<in Unit>)
        val after = branchSeed + 51
        branchState = after % 128
        return outcome
    }

    /**
     * Copies the view into a new instance whose completion is the caller's continuation, so
     * resumption and the final result go to that caller.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = CodeEntryTextChangesLambda(view, completion as Continuation<in CodeEntryTextChangesLambda>)
        // The scope must be stored before the first step runs, because label 0 casts it to
        // ProducerScope.
        created.scope = value
        val next = branchSeed + 13
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return created as Continuation<Unit>
    }

    companion object {
        /**
         * Table read by decodeBytes; with the counts used here it is never indexed.
         */
        private val encodedBytes = byteArrayOf()

        // Counters stepped on each call; their parity selects the branch taken.
        private var decryptSeed = 0
        private var decryptState = 1
        private var branchSeed = 0
        private var branchState = 1

        /**
         * Combined with a second constant by XOR in decryptString to mask each mixed value.
         */
        private const val DECRYPT_KEY = -4302546610019009792L

        /**
         * Resumable body of the lambda. Each entry reads label to decide where to continue, and a
         * suspension returns COROUTINE_SUSPENDED so that a later resume re-enters here with the
         * next label.
         */
        private fun invokeSuspendImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as CodeEntryTextChangesLambda
            val result = args[1]
            val suspended = COROUTINE_SUSPENDED
            val label = lambda.label
            if (label != 0) {
                val counter = branchState
                val next = counter + 27
                branchSeed = next % 128
                // Labels other than 0 and 1 can only come from resuming a finished or corrupted
                // coroutine; the error message is produced by decryptString.
                if (label != 1) {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(5106 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), out)
                    throw IllegalStateException((out[0] as String).intern())
                }
                val after = counter + 61
                branchSeed = after % 128
                if (after % 2 != 0) {
                    Result<Any?>(result).throwOnFailure()
                    throw NullPointerException()
                }
                // Resumed from awaitClose. A failure such as cancellation is rethrown here,
                // otherwise control falls through to return Unit.
                Result<Any?>(result).throwOnFailure()
            } else {
                // On a first run the incoming result must still be checked, so a failed start
                // aborts before the watcher is attached.
                Result<Any?>(result).throwOnFailure()
                val scope = lambda.scope as ProducerScope<*>
                val editText = SmsPickerFragment.CodeEntryView.`access$getEditText`(lambda.view)
                // The watcher is built from the accessor's EditText, while the listener is added
                // to the field returned by CodeEntryView.dispatch.
                val watcher = MaskingTextWatcher(editText)
                (SmsPickerFragment.CodeEntryView.dispatch(
                    arrayOf<Any?>(lambda.view), 1569285792, -1569285788,
                    System.currentTimeMillis().toInt()
                ) as EditTextWithPasteListener).addTextChangedListener(watcher)
                val view = lambda.view
                // Captures view and watcher so the close callback removes exactly the watcher
                // added above.
                val onClose: () -> Unit = { unregisterWatcher(view, watcher) }
                // Set before suspending, so the resume after awaitClose takes the label 1 path
                // instead of registering a second watcher.
                lambda.label = 1
                // At JVM level a suspend function takes its continuation as a trailing argument,
                // so awaitClose is called with this lambda as the continuation it will resume.
                val awaitCloseCall =
                    ProducerScope<*>::awaitClose as (ProducerScope<*>, () -> Unit, Continuation<Unit>) -> Any?
                if (awaitCloseCall(scope, onClose, lambda as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }
            val unit = Unit
            val next = branchSeed + 79
            branchState = next % 128
            return unit
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return invokeSuspendImpl(args)
        }

        /**
         * Removes the watcher from the same field that the registration step obtained through
         * CodeEntryView.dispatch.
         */
        private fun removeWatcher(view: SmsPickerFragment.CodeEntryView, watcher: MaskingTextWatcher): Unit {
            val next = branchSeed + 95
            branchState = next % 128
            (SmsPickerFragment.CodeEntryView.dispatch(
                arrayOf<Any?>(view), 1569285792, -1569285788,
                System.currentTimeMillis().toInt()
            ) as EditTextWithPasteListener).removeTextChangedListener(watcher)
            val unit = Unit
            val after = branchState + 105
            branchSeed = after % 128
            if (after % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return unit
        }

        /**
         * Fills out[0] with a string derived from chars and seed, one output char per input char.
         * Empty input skips both loops and yields an empty result array.
         */
        private fun decryptString(seed: Int, chars: CharArray, out: Array<Any?>) {
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = chars.size
            val mixed = LongArray(length)
            parcelizer.a = 0
            // Nothing shown here changes parcelizer.a inside this loop, so the loop's progress
            // depends on the reflectively invoked methods that receive the parcelizer.
            while (parcelizer.a < chars.size) {
                val next = decryptSeed + 89
                decryptState = next % 128
                val index = parcelizer.a
                val ch = chars[parcelizer.a]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = parcelizer
                    args[1] = parcelizer
                    args[0] = ch.code
                    // Looks up a Method by numeric id and builds it with the fallback arguments
                    // only when the lookup returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 36,
                            283 - Gravity.getAbsoluteGravity(0, 0),
                            Color.alpha(0).toChar(), 871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // Static call: the receiver is null, and the char code plus the parcelizer
                    // (passed twice) are the arguments; the result is unboxed as a Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw error.cause ?: error
                }
                // Stored at the index captured before the calls, so the write lands on the current
                // char even if the index moves during them.
                mixed[index] = value xor (DECRYPT_KEY xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    // Second reflective step on the parcelizer after each char; it takes no char
                    // argument.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 20
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 659
                        val third = (ExpandableListView.getPackedPositionChild(0L) + 23602).toChar()
                        val low = (-1).toByte()
                        val zero = (low + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeBytes(low.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                val after = decryptState + 99
                decryptSeed = after % 128
            }
            // Second pass narrows each mixed Long to its low 16 bits as a char, in the same order
            // as the first pass.
            val decoded = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                val next = decryptSeed + 69
                decryptState = next % 128
                if (next % 2 == 0) {
                    decoded[parcelizer.a] = mixed[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionGroup(0L) + 21
                            val second = 659 - TextUtils.lastIndexOf("", '0', 0)
                            val third = (23601 - (Process.myTid() shr 22)).toChar()
                            val low = (-1).toByte()
                            val zero = (low + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -930504990, false,
                                decodeBytes(low.toShort(), zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    throw ArithmeticException("/ by zero")
                }
                decoded[parcelizer.a] = mixed[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first = (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 20
                        val complex = TypedValue.complexToFloat(0)
                        val second = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 660
                        val third = (23601 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        val low = (-1).toByte()
                        val zero = (low + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -930504990, false,
                            decodeBytes(low.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // The caller reads the result through this one-element array and interns it.
            out[0] = String(decoded)
        }

        /**
         * Called from the close callback, so it runs when the producer channel closes.
         */
        @JvmStatic
        fun unregisterWatcher(view: SmsPickerFragment.CodeEntryView, watcher: MaskingTextWatcher): Unit {
            val next = branchSeed + 123
            branchState = next % 128
            val parity = next % 2
            val unit = removeWatcher(view, watcher)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return unit
        }

        /**
         * Builds count*3+1 bytes. The first byte comes from start, and each later byte is the
         * previous value minus the next table entry, read from offset+5 onward. Every call here
         * passes count 0, so the loop returns after writing a single byte and never reads the
         * table.
         */
        private fun decodeBytes(offset: Short, count: Short, start: Short): String {
            val last = count * 3
            val table: ByteArray? = encodedBytes
            var index = offset + 4
            var value = start * 2 + 100
            val bytes = ByteArray(last + 1)
            var position = -1
            if (table == null) {
                position = -1
                value = -index + last
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Same as String(byte[], 0): every byte becomes the char of its unsigned value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The non-null assertion matters only when table is null and the loop continues,
                // which needs a positive count.
                value = -table!![index] + value
            }
        }
    }
}

/**
 * Continuation frame for CodeEntryFlowCollector.emit: it records the resumed result and label and
 * then re-enters emit so that emit continues from its saved state.
 */
class CodeEntryEmitContinuation(
    @JvmField internal val collector: CodeEntryFlowCollector,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {

    /**
     * Latest resume value, stored before emit is re-entered so emit can read it.
     */
    @JvmField
    internal var result: Any? = null

    /**
     * Saved step of emit. The sign bit is set on each resume, following the generated-code
     * convention that lets emit tell a resumption apart from a fresh call.
     */
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var spilledValue: Any? = null

    /**
     * Resumes emit; the returned value is either COROUTINE_SUSPENDED or emit's final result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf(this, result.value), 1072945213, -1072945213, System.identityHashCode(this))
    }

    companion object {
        // Counters stepped on each call; their parity selects the branch taken.
        private var branchSeed = 0
        private var branchState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return resumeEmit(args)
        }

        private fun resumeEmit(args: Array<Any?>): Any? {
            val continuation = args[0] as CodeEntryEmitContinuation
            val result = args[1]
            val entry = branchSeed + 93
            val entryState = entry % 128
            branchState = entryState
            // Must be stored before the label is changed and emit is called, because emit takes
            // its resumed value from this field.
            continuation.result = result
            val label = continuation.label
            val low = entryState and 0x37
            val high = -(-(entryState xor 0x37 or low))
            val sum = ((low or high) shl 1) - (low xor high)
            // sum equals entryState + 0x37, since 2*(a or b) - (a xor b) = a + b. From the initial
            // branchSeed of 0: entry 93, sum 148, branchSeed 20, and 148 is even, so the second
            // path runs.
            branchSeed = sum % 128
            // Calls emit with its own continuation as the trailing argument. The null first
            // argument is ignored on a resumption because the saved state in this frame is used
            // instead.
            val emitCall = continuation.collector::emit as (Any?, Continuation<Any?>) -> Any?
            if (sum % 2 != 0) {
                continuation.label = label or Int.MIN_VALUE
                emitCall(null, continuation)
                throw NullPointerException()
            }
            // flipped is label with its sign bit toggled. Combined with signBit, the stored label
            // always becomes label or Int.MIN_VALUE: for example, 1 becomes 0x80000001, while a
            // label that already has the bit set stays unchanged.
            val flipped = 0x7fffffff and label or (label.inv() and Int.MIN_VALUE)
            val signBit = label and Int.MIN_VALUE
            continuation.label = signBit and flipped or (flipped xor signBit)
            val outcome = emitCall(null, continuation)
            val current = branchSeed
            val common = current and 0x5f
            val rest = (current or 0x5f) and common.inv()
            val doubled = common shl 1
            // rest is current xor 0x5f and doubled is twice (current and 0x5f), so total equals
            // current + 0x5f. Continuing the trace above: 20 + 95 = 115, which becomes
            // branchState.
            val total = (rest and doubled) + (rest or doubled)
            branchState = total % 128
            return outcome
        }
    }
}
