/*
 * Runs as a suspend lambda that takes each AnimationEvent, gets a ContactlessViewModel through
 * Ui.callMember and dispatches an OnAnimationCompleted intention carrying that event. The
 * coroutine machinery calls create, which copies the event into L$0 of a fresh instance;
 * invokeSuspend then reads label to choose a state. State 0 does the dispatch, and any other label
 * builds a message with decryptString and throws IllegalStateException. The companion holds
 * counters that most methods advance mod 128, with parity choosing branches, plus the tables and
 * seeds that decryptString reads. decryptString finds static helper methods in MethodCache by
 * numeric id, loading each one with a name from decodeString when it is not yet cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")

package com.velberen.android.identity.contactless.ui.contactless

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.contactless.ui.AnimationEvent
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Keeps the Ui it was built with; the arity 2 passed to SuspendLambda matches the two Function2
 * parameters, the event and the continuation.
 */
internal class AnimationEventCompletion(
    private val ui: Ui,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<AnimationEvent, Continuation<Unit>, Any?> {
    /**
     * Holds the value given to create; invokeSuspend casts it back to AnimationEvent in state 0.
     */
    @JvmField
    var `L$0`: Any? = null

    /**
     * The state invokeSuspend switches on; nothing shown assigns it, so every instance made by
     * create starts at 0 and takes the dispatch branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance through create so the event lands in that copy's L$0, then runs its
     * first step at once with a successful Unit result and returns whatever invokeSuspend returns.
     */
    private fun runWith(event: AnimationEvent, completion: Continuation<Unit>): Any? {
        // Wraps the counter into 0..127; for example, stepCounterC at 1 gives 78, which is stored
        // in stepCounter.
        val counter = stepCounterC + 77
        stepCounter = counter % 128
        val parity = counter % 2
        val result = (create(event, completion) as AnimationEventCompletion).invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            val failure = 5 / 0
        }
        return result
    }

    /**
     * Function2 entry point; both branches call runWith with the same arguments, and the counter's
     * parity only decides which branch runs.
     */
    override fun invoke(event: AnimationEvent, completion: Continuation<Unit>): Any? {
        val counter = stepCounterC + 9
        stepCounter = counter % 128
        val parity = counter % 2
        val result: Any?
        if (parity != 0) {
            result = runWith(event, completion)
            val failure = 93 / 0
        } else {
            result = runWith(event, completion)
        }
        // Feeds stepCounter back into stepCounterC, so the two counters chain from call to call.
        val next = stepCounter + 5
        stepCounterC = next % 128
        if (next % 2 == 0) {
            val failure = 47 / 0
        }
        return result
    }

    /**
     * result carries the outcome of the previous step; throwOnFailure rethrows a held exception
     * before any dispatch happens.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = stepCounterC + 99
        stepCounter = counter % 128
        // label is read once, so the when below works on a fixed state.
        val state = label
        if (counter % 2 != 0) {
            val failure = 52 / 0
        }
        when (state) {
            0 -> {
                result.throwOnFailure()
                // The event stored by create; a value of another type would fail this cast with
                // ClassCastException.
                val event = `L$0` as AnimationEvent
                (Ui.callMember(arrayOf<Any?>(ui), -1059653613, 1059653617, System.currentTimeMillis().toInt()) as ContactlessViewModel).dispatch(
                    ContactlessViewModel.Intention.OnAnimationCompleted(
                        event
                    )
                )
                // Returning Unit rather than a suspension marker tells the caller the lambda
                // finished in one step.
                val unit = Unit
                val next = stepCounterC + 55
                stepCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return unit
            }
            else -> {
                // The arguments for decryptString come from platform calls with fixed inputs,
                // combined with constants.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // Maps the sign of packedPosition to -1, 0 or 1 and takes -1 minus that; a
                // positive value gives key -2 and zero gives -1.
                val key = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte()
                val start = KeyEvent.keyCodeFromString("") + 1903833295
                val shift = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
                val charSeed = AndroidCharacter.getMirror('0').code + 793217254
                val lengthSeed = -125 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                // decryptString writes only output[0], so one slot is enough.
                val output = arrayOfNulls<Any>(1)
                decryptString(key, start, shift, charSeed, lengthSeed, output)
                // intern returns the pooled copy of the message string.
                val message = (output[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * Makes a new lambda that shares this ui and wraps the given completion, then stores value in
     * its L$0, so each event runs on its own instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AnimationEventCompletion(ui, completion)
        lambda.`L$0` = value
        val counter = stepCounter + 45
        stepCounterC = counter % 128
        if (counter % 2 == 0) {
            val failure = 44 / 0
        }
        // Unchecked cast, allowed by the file-level suppression.
        return lambda as Continuation<Unit>
    }

    private companion object {
        /**
         * Read by decryptString only when byteData is null.
         */
        var shortData: ShortArray? = null
        /**
         * Source bytes for decodeString, read from offset*4+4 onward.
         */
        val stringData: ByteArray = "".toByteArray()
        val encodedLength: Int = 136
        /**
         * stepCounter and stepCounterC serve the lambda methods, while stepCounterA and
         * stepCounterB serve decryptString; each counter in a pair is written from the other.
         */
        var stepCounterA: Int = 0
        var stepCounterB: Int = 1
        var stepCounter: Int = 0
        var stepCounterC: Int = 1
        /**
         * These seeds are either passed to helper methods or xored with a fixed 64-bit mask to
         * form table offsets and length adjustments.
         */
        var decodeSeed: Int = -2056140298
        var seedB: Int = 200541883
        var seedC: Int = -615747190
        /**
         * When non-null, this is the table decryptString reads characters from.
         */
        var byteData: ByteArray? = "".toByteArray()

        // Builds the short name used to resolve a reflective helper method.
        fun decodeString(base: Short, offset: Int, count: Short): String {
            // The first byte written is base+108; every call site passes count 0, so the buffer
            // holds one byte and the loop returns before it reads source.
            var index = offset * 4 + 4
            var value = base + 108
            val scaled = count * 3
            val source: ByteArray? = stringData
            // The size is 1 - 3*count: count 0 gives one byte, and count -1 gives four.
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // With no source, the index moves up by one and the starting value is reflected around
            // last.
            if (source == null) {
                index++
                value = -value + last
            }
            while (true) {
                output[position] = value.toByte()
                val next = position + 1
                // Returns after writing position last, so last+1 bytes are produced, which matches
                // the buffer size.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(output, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value = -step + value
                position = next
            }
        }

        // Decodes an obfuscated string and stores it in output[0]; helper methods are looked up
        // by id and loaded on first use.
        fun decryptString(key: Byte, start: Int, shift: Short, charSeed: Int, lengthSeed: Int, output: Array<Any?>) {
            // Tracks position, previous and current char and count across the loop and the helper
            // call.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = seedB
            // The first length comes from helper -1843677316 given (lengthSeed, seedB); helpers
            // are static, so they are invoked on null.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // findMethod yields null until the method has been loaded.
                var method = MethodCache.findMethod(-1843677316)
                if (method == null) {
                    val nameLength = 41 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val nameOffset = 1218 - Color.red(0)
                    val nameKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val first: Byte = 0
                    val second: Byte = first
                    method = MethodCache.loadMethod(
                        nameLength, nameOffset, nameKey, 1993533228, false,
                        decodeString(first.toShort(), second.toInt(), second.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, so its cause
                // is rethrown to surface the helper's own exception.
                throw e.cause ?: e
            }
            val mode: Int
            // Only a length of -1 can turn on mode, and only when the counter is odd; stepCounterA
            // at 0 gives 1, which sets mode to 1.
            if (length == -1) {
                val counter = stepCounterA + 1
                stepCounterB = counter % 128
                mode = if (counter % 2 != 0) 1 else 0
            } else {
                mode = 0
            }
            // In mode 1 the length is recomputed from the tables.
            if (mode != 0) {
                var table: ByteArray? = byteData
                if (table != null) {
                    val counter = stepCounterA + 75
                    stepCounterB = counter % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    // An odd counter starts at index 0; stepCounterA at 0 gives 75, so every byte
                    // is converted.
                    var index = if (counter % 2 == 0) 1 else 0
                    while (index < size) {
                        val value = table[index]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodCache.findMethod(821933093)
                            if (method == null) {
                                val nameLength = 34 - TextUtils.getTrimmedLength("")
                                val nameOffset = View.combineMeasuredStates(0, 0) + 1983
                                val nameKey = (8567 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                val first: Byte = 1
                                val second = (first - 1).toByte()
                                method = MethodCache.loadMethod(
                                    nameLength, nameOffset, nameKey, -734731147, false,
                                    decodeString(first.toShort(), second.toInt(), second.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                        index++
                    }
                    // Only the local table is replaced; byteData keeps its bytes, and the length
                    // below reads byteData again.
                    table = decoded
                }
                if (table != null) {
                    val counter = stepCounterB + 97
                    stepCounterA = counter % 128
                    val source = byteData
                    val seed = decodeSeed
                    // Same helper as the first length call, this time given (start, decodeSeed) to
                    // get a table index.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = start
                        var method = MethodCache.findMethod(-1843677316)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41
                            val nameOffset = 1217 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val nameKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodCache.loadMethod(
                                nameLength, nameOffset, nameKey, 1993533228, false,
                                decodeString(first.toShort(), second.toInt(), second.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Masks the byte at index and seedB, adds them and truncates the sum to a
                    // byte, so the length lands in -128..127.
                    length = ((source!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the short table is read at start plus the masked
                    // decodeSeed, using the same scheme in 16 bits.
                    length = ((shortData!![start + (decodeSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length leaves the builder empty, so output[0] becomes an empty
            // string.
            if (length > 0) {
                // The read position starts at start + length - 2 plus the masked decodeSeed, with
                // 1 more in mode 1; the loop walks it downward.
                val base = start + length - 2 + (decodeSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                val extra: Int
                if (mode != 0) {
                    extra = 1
                } else {
                    val counter = stepCounterB + 39
                    stepCounterA = counter % 128
                    extra = 0
                }
                state.position = base + extra
                val charKey = seedC
                // Helper 1530849184 gets the state, charSeed, seedC and the builder; its return is
                // cast to StringBuilder and receives state.current as the first char.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = charSeed
                    args[0] = state
                    var method = MethodCache.findMethod(1530849184)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val nameLength = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 21
                        val nameOffset = Color.red(0) + 2043
                        val nameKey = (View.MeasureSpec.getSize(0) + 12290).toChar()
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        method = MethodCache.loadMethod(
                            nameLength, nameOffset, nameKey, -1074284560, false,
                            decodeString(first.toShort(), second.toInt(), second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous seeds the running sum in the loop.
                state.previous = state.current
                var table: ByteArray? = byteData
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        // Each byte is xored with the low byte of the mask; afterwards only
                        // whether this copy is null is used.
                        decoded[i] = (table[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                // One char is already appended, so the loop adds length-1 more.
                state.count = 1
                while (state.count < length) {
                    val counter = stepCounterA + 109
                    stepCounterB = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        val value = (byteData!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each char is the previous char plus (masked byte + shift, truncated to a
                        // byte) xor key, read while the position decreases.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The local builder's contents are what gets stored.
            output[0] = builder.toString()
        }
    }
}
