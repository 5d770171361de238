/*
 * Lets a suspending call hand back its outcome either directly or through the wrapped
 * continuation, using one volatile result slot. The slot moves by compare-and-set through
 * resultUpdater from UNDECIDED to a stored value, or to COROUTINE_SUSPENDED and then RESUMED.
 * resumeWith and getOrThrowResult race on that slot: whichever wins decides whether the caller
 * receives the value directly or the delegate is resumed later. The companion's static initializer
 * builds resultUpdater, whose field name comes from decode, and decode loads its helper methods
 * through MethodCache using names produced by methodName. context, callerFrame and toString read
 * through to the delegate.
 */
package kotlin.coroutines

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED
import kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

import support.DecoderState
import support.MethodCache

/**
 * Wraps delegate for a single resumption; initialResult lets a caller start the slot in a state
 * other than UNDECIDED.
 */
public class SafeContinuation<in T>
public constructor(
    private val delegate: Continuation<T>,
    initialResult: Any?
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Starts UNDECIDED, so the first of resumeWith or getOrThrowResult to act decides whether the
     * call suspends.
     */
    public constructor(delegate: Continuation<T>) : this(delegate, CoroutineSingletons.UNDECIDED)

    /**
     * Every write after construction goes through resultUpdater's compare-and-set; volatile makes
     * each loop's read see the latest write from another thread.
     */
    @Volatile
    private var result: Any? = initialResult

    private companion object {
        /**
         * Values are XORed with this mask and then truncated by toInt().toByte() or toShort(), so
         * only the mask's low 8 or 16 bits affect the decoded data.
         */
        private const val MASK = -0x29CF49ED609F5189L

        /**
         * Read by methodName, starting at an index derived from its start argument.
         */
        private val nameTable = byteArrayOf()
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        private var flowCounter = 0
        private var flowCounterAlt = 1
        /**
         * These keys are set by initKeys and unmasked with MASK where decode uses them.
         */
        private var indexKey = 0
        private var charKey = 0
        private var stepKey = 0
        /**
         * decode reads characters from encodedBytes when it is non-null, otherwise from
         * encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null

        /**
         * Assigned once during class initialization and shared by all instances; it performs the
         * compare-and-set on each instance's result slot.
         */
        private val resultUpdater: AtomicReferenceFieldUpdater<SafeContinuation<*>, Any?>

        /**
         * initKeys must run first because decode reads charKey, indexKey, stepKey and
         * encodedBytes.
         */
        init {
            initKeys()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Each sign test yields -1, 0 or 1, so seed is in -78..-76; a positive thread time
            // gives -77 - 1 = -78.
            val seed = -77 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            // Color.blue(0) is 0, so mask is 83.
            val mask = (Color.blue(0) + 83).toByte()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed position's sign plus one keeps shift in 0..2.
            val shift = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toShort()
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = -27161441 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val key = 480822961 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
            // Single-slot array that decode fills as its output.
            val decoded = arrayOfNulls<Any>(1)
            // The updater's field name is decoded at runtime
            decode(seed, mask, shift, offset, key, decoded)
            // newUpdater throws if the name is not a volatile field of SafeContinuation whose type
            // accepts Any, so a wrong decoded name makes class initialization fail.
            resultUpdater = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java, Any::class.java,
                (decoded[0] as java.lang.String).intern()
            )
            val step = flowCounterAlt + 105
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initKeys() {
            indexKey = -1627464427
            charKey = -1621053917
            stepKey = 2084018101
            encodedBytes = byteArrayOf()
        }

        /**
         * Ignores first, second and identity and only forwards args to describe; toString passes
         * the instance as args[0].
         */
        @JvmStatic
        fun describeWithToken(args: Array<Any?>, first: Int, second: Int, identity: Int): Any {
            return describe(args)
        }

        /**
         * Produces a fixed prefix followed by the delegate's own string form.
         */
        private fun describe(args: Array<Any?>): Any {
            val continuation = args[0] as SafeContinuation<*>
            val text = StringBuilder("SafeContinuation for ").append(continuation.delegate).toString()
            val step = flowCounterAlt + 53
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

        // Decodes a string, resolving its helper methods reflectively
        private fun decode(seed: Int, mask: Byte, shift: Short, offset: Int, key: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val base = charKey
            // The helper method is looked up in MethodCache first, so the load arguments are
            // computed only on a cache miss; it is called statically with (seed, charKey).
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = seed
                var method = MethodCache.cached(-729663040)
                if (method == null) {
                    val nameLength = TextUtils.indexOf("", "", 0, 0) + 21
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val kind = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                    val classOffset = (android.os.Process.myPid() shr 22) + 1991
                    val first = (nameTable[0] - 1).toByte()
                    val second = first
                    method = MethodCache.load(
                        nameLength, kind, classOffset, 1090996021, false,
                        methodName(first, second.toInt(), second.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's exception in InvocationTargetException;
                // rethrowing its cause surfaces the helper's original exception.
                throw e.cause ?: e
            }
            // A returned length of -1 marks the case where the real length must be read from the
            // encoded arrays.
            val wide = if (length == -1) 1 else 0
            if (wide != 0) {
                // Each byte is passed through a one-int reflective helper into a new array; only
                // the local bytes changes and encodedBytes keeps its contents.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodCache.cached(-427550175)
                            if (method == null) {
                                val nameLength = 35 - TextUtils.lastIndexOf("", '0')
                                val kind = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                val classOffset = 374 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                val first = (nameTable[0] - 1).toByte()
                                val second = first
                                method = MethodCache.load(
                                    nameLength, kind, classOffset, 1929471188, false,
                                    methodName(first, second.toInt(), (second + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = converted
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val source = encodedBytes!!
                    val indexBase = indexKey
                    // Uses the same two-int helper as the length lookup, this time with (offset,
                    // indexKey), to pick the array slot holding the length.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexBase
                        args[0] = offset
                        var method = MethodCache.cached(-729663040)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", "", 0) + 21
                            val friction = ViewConfiguration.getScrollFriction()
                            val kind = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
                            val classOffset = 1991 - Color.green(0)
                            val first = (nameTable[0] - 1).toByte()
                            val second = first
                            method = MethodCache.load(
                                nameLength, kind, classOffset, 1090996021, false,
                                methodName(first, second.toInt(), second.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The unmasked low byte of the entry plus the unmasked charKey is truncated to
                    // a byte, so the length falls in -128..127.
                    length = ((source[index].toLong() xor MASK).toInt().toByte()
                            + (charKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Same computation on the short array, truncated to 16 bits.
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (charKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so out[0] receives an empty string.
            if (length > 0) {
                val tick = decodeCounter + 83
                decodeCounterAlt = tick % 128
                // Reads proceed backward from here through position--, so the start is offset +
                // length - 2 plus the unmasked indexKey, plus one when the wide path was taken.
                state.position = offset + length - 2 + (indexKey.toLong() xor MASK).toInt() + wide
                val step = stepKey
                // The four-argument helper receives (state, key, stepKey, builder) and returns the
                // builder; state.current then holds the first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = step
                    args[1] = key
                    args[0] = state
                    var method = MethodCache.cached(-122676799)
                    if (method == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        val nameLength = 36 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                        val kind = (MotionEvent.axisFromString("") + 1).toChar()
                        val classOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 338
                        val first = (nameTable[0] - 1).toByte()
                        val second = first
                        method = MethodCache.load(
                            nameLength, kind, classOffset, 1832216372, false,
                            methodName(first, second.toInt(), (second + 2).toByte().toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // XORs every byte into a fresh local array; its only effect below is that it is
                // non-null, which selects the byte path.
                var bytes = encodedBytes
                if (bytes != null) {
                    val mapTick = decodeCounter + 71
                    decodeCounterAlt = mapTick % 128
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        mapped[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = mapped
                }
                val useBytes: Int
                if (bytes != null) {
                    val flagTick = decodeCounter + 15
                    decodeCounterAlt = flagTick % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // Count starts at 1 because the first character is already appended, so the loop
                // emits length - 1 more characters.
                state.count = 1
                while (state.count < length) {
                    // True only when useBytes is 1, meaning the byte array is read.
                    if ((useBytes xor 1) != 1) {
                        val loopTick = decodeCounterAlt + 3
                        decodeCounter = loopTick % 128
                        val next: Int
                        if (loopTick % 2 != 0) {
                            val value = (encodedBytes!![state.position].toLong() and MASK).toInt().toByte()
                            next = state.previous.code /
                                    ((value.toInt() shl shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (encodedBytes!![state.position--].toLong() xor MASK).toInt().toByte()
                            // Each character is the previous character's code plus the transformed
                            // encoded value; for example, previous 'a' (97) plus a transformed 1
                            // gives 'b'.
                            next = state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // Short path: same delta step, with the shift added and the sum truncated
                        // to 16 bits before XOR with mask.
                        val value = (encodedShorts!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code
                                + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Builder contents are published through the caller's array, since the method returns
            // nothing.
            out[0] = builder.toString()
        }

        // Builds a method name from the name table
        private fun methodName(start: Byte, count: Int, seed: Short): String {
            val table = nameTable
            var value = seed + 68
            val last = count * 3
            var index = 4 - start * 2
            val out = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                index++
                value = -value + last
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                // Returns after position reaches last, so exactly last + 1 bytes are written.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val entry = table[index]
                index++
                value = -entry + value
                position = next
            }
        }
    }

    /**
     * The context is always taken from the delegate; the wrapper adds no elements of its own.
     */
    public override val context: CoroutineContext
        get() {
            val step = flowCounter + 3
            flowCounterAlt = step % 128
            if (step % 2 == 0) {
                delegate.context
                throw NullPointerException()
            }
            val context = delegate.context
            val next = flowCounterAlt + 75
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return context
        }

    /**
     * Retries whenever a compare-and-set loses to a concurrent getOrThrowResult.
     */
    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // Nobody has asked for the result yet: storing result.value lets getOrThrowResult
                // return it, or throw its failure, without suspending.
                cur === UNDECIDED -> {
                    val step = flowCounter + 83
                    flowCounterAlt = step % 128
                    if (step % 2 == 0) {
                        resultUpdater.compareAndSet(this, UNDECIDED, result.value)
                        throw NullPointerException()
                    }
                    if (resultUpdater.compareAndSet(this, UNDECIDED, result.value)) return
                }
                // The caller has already suspended; switching to RESUMED before resuming the
                // delegate makes any second resumeWith hit the "Already resumed" branch.
                cur === COROUTINE_SUSPENDED -> if (resultUpdater.compareAndSet(this, COROUTINE_SUSPENDED, RESUMED)) {
                    val step = flowCounterAlt + 103
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        delegate.resumeWith(result)
                        throw NullPointerException()
                    }
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    /**
     * Called by the suspending function after it starts the work; it returns either the stored
     * outcome or COROUTINE_SUSPENDED.
     */
    public fun getOrThrowResult(): Any? {
        val step = flowCounterAlt + 103
        flowCounter = step % 128
        var result = this.result // atomic read
        if (result === UNDECIDED) {
            // Winning this compare-and-set claims suspension, so a later resumeWith will forward
            // to the delegate.
            if (resultUpdater.compareAndSet(this, UNDECIDED, COROUTINE_SUSPENDED)) {
                val next = flowCounter + 105
                flowCounterAlt = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return COROUTINE_SUSPENDED
            }
            // Losing the compare-and-set means resumeWith stored a value in between, so the slot
            // is read again.
            result = this.result // reread volatile var
        }
        return when {
            result === RESUMED -> {
                // already called continuation, indicate COROUTINE_SUSPENDED upstream
                val suspended = COROUTINE_SUSPENDED
                val next = flowCounterAlt + 123
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                suspended
            }
            // A failure stored by resumeWith is thrown to the direct caller instead of being
            // returned.
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    /**
     * Exposes the delegate as the next stack frame only when it implements CoroutineStackFrame;
     * otherwise the chain ends with null.
     */
    public override val callerFrame: CoroutineStackFrame?
        get() {
            val base = flowCounter
            val step = base + 95
            flowCounterAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val frame = delegate
            if (frame is CoroutineStackFrame) {
                val next = base + 71
                flowCounterAlt = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return frame
            }
            return null
        }

    /**
     * Contributes no stack trace element of its own.
     */
    public override fun getStackTraceElement(): StackTraceElement? {
        val step = flowCounter + 87
        flowCounterAlt = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    /**
     * The two int tokens and the identity hash are ignored by describeWithToken, so the text
     * depends only on the delegate.
     */
    override fun toString(): String =
        describeWithToken(arrayOf<Any?>(this), -1127934014, 1127934014, System.identityHashCode(this)) as String
}
