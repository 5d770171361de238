/*
 * Runs a keypad enter-code event through a coroutine lambda and, on its other path, rebuilds a
 * message string from masked byte tables. invoke passes the event to runDecoding, which calls
 * create to make a fresh lambda holding the event in value and then runs invokeSuspend on it. With
 * label at 0, invokeSuspend hands the owner and event to KeypadEventDispatcher.dispatch and
 * returns Unit. decodeString and decodeLiteral produce the text, resolving helper methods by
 * reflection and deriving each character from the one before it. All instances share the companion
 * counters, which most methods advance modulo 128 and whose parity picks a branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The arity of 2 matches Function2: invoke takes the event and the continuation.
 */
internal class DecodingSuspendLambda(
    val owner: CipherHost,
    completion: Continuation<in DecodingSuspendLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Companion state is static, so every instance and every call reads and writes the same
     * counters and tables.
     */
    companion object {
        private var offsetValue = -1176952196
        private val keyBytes = byteArrayOf()
        /**
         * cursorA and cursorB are parity counters used only by decodeString; stateA and stateB
         * serve invoke, create, runDecoding and invokeSuspend.
         */
        private var cursorA = 0
        private var cursorB = cursorA + 1
        private var stateA = 0
        private var stateB = stateA + 1
        /**
         * Read only when encodedBytes is null, as the other source of character offsets.
         */
        private var invertedInputsTable: ShortArray? = null
        private var seedValue = -1452680630
        private var keyConstant = 200541832
        /**
         * Masked character bytes; most reads XOR them with the long constant, and since the result
         * is narrowed through toInt().toByte(), only the constant's lowest byte affects it.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
    }


    private var label: Int = 0
    /**
     * Holds the event stored by create; invokeSuspend casts it back to EnterCodeEvent, so a null
     * event passes through as null.
     */
    private var value: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        // The counters gate this path by parity: entering with stateA at 72 gives entry 119,
        // stateB becomes 119, and the odd value skips the throw, while an even sum throws
        // NullPointerException before any work.
        val entry = stateA + 47
        stateB = entry % 128
        if (entry % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        // Only label 0 dispatches; nothing in this class assigns label, so a lambda made by create
        // takes this branch.
        if (label == 0) {
            // Rethrows a failure carried in result before the event is used.
            result.throwOnFailure()
            val args = arrayOfNulls<Any>(2)
            val event = value as KeypadEvent.EnterCodeEvent?
            args[0] = owner
            args[1] = event
            // The owner goes in slot 0 and the event in slot 1; the current time, truncated to
            // Int, is the last argument.
            KeypadEventDispatcher.dispatch(args, -477725031, 477725031, System.currentTimeMillis().toInt())
            val exit = stateA + 37
            stateB = exit % 128
            return Unit
        }

        // Past label 0, the message arguments are taken from platform values, decoded into out[0],
        // interned and thrown as an IllegalStateException.
        val xorKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
        val start = 1566712692 + TextUtils.lastIndexOf("", '0', 0, 0)
        val length = PointF.length(0.0f, 0.0f)
        val shift = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toShort()
        val charSeed = 1305664424 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val lengthKey = -33 - TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeString(xorKey, start, shift, charSeed, lengthKey, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Writes its result to out[0] instead of returning it. The character count comes from a
     * reflective helper given lengthKey and keyConstant. A count of 0 or less leaves out[0] empty.
     * A positive count seeds a first character through another helper, then appends count minus
     * one more, each derived from the previous character and a keyed byte.
     */
    private fun decodeString(
        xorKey: Byte,
        start: Int,
        shift: Short,
        charSeed: Int,
        lengthKey: Int,
        out: Array<Any?>
    ) {
        2 % 2
        val parcel = ICustomTabsCallback_Parcel()
        val decrypted = StringBuilder()
        val lengthMask = keyConstant

        // Each helper is looked up by id; on first use its name is built from the literal table.
        var count: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = lengthMask
            args[0] = lengthKey
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                val nameOffset = ExpandableListView.getPackedPositionChild(0L) + 42
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val nameLength = 1219 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val nameKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                val literalKey = keyBytes[2]
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    nameOffset, nameLength, nameKey, 1993533228, false,
                    decodeLiteral(3, literalKey, literalKey), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the original error; a throwable with no cause is rethrown as
            // is.
            throw e.cause ?: e
        }

        val missingLength: Int
        // A count of -1 from the first helper sends the length lookup to the tables, but only when
        // the cursor step is odd: with cursorA at 0 the step is 77, so missingLength becomes 1.
        if (count == -1) {
            val step = cursorA + 77
            cursorB = step % 128
            missingLength = if (step % 2 != 0) 1 else 0
        } else {
            missingLength = 0
        }
        if (missingLength != 0) {
            // Each byte of encodedBytes goes through a one-argument helper and the decoded copy
            // replaces table, while the later read at source still uses encodedBytes itself.
            var table = encodedBytes
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    val current = table[index]
                    val decodedByte: Byte = try {
                        val args = arrayOf<Any?>(current.toInt())
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 34
                            val fraction = TypedValue.complexToFloat(0)
                            val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1983
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val nameKey = (8568 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                            val literalKey = keyBytes[2]
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameOffset, nameLength, nameKey, -734731147, false,
                                decodeLiteral(2, literalKey, literalKey), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedByte
                }
                table = decoded
            }
            if (table != null) {
                val source = encodedBytes
                val indexMask = seedValue
                // The same two-Int helper as the count lookup, here given start and seedValue,
                // yields the index into the byte table.
                val position: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = indexMask
                    args[0] = start
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val nameOffset = View.MeasureSpec.getMode(0) + 41
                        val nameLength = 1218 - View.getDefaultSize(0, 0)
                        val nameKey = (-1 - TextUtils.indexOf("", '0')).toChar()
                        val literalKey = keyBytes[2]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset, nameLength, nameKey, 1993533228, false,
                            decodeLiteral(3, literalKey, literalKey), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The stored byte is unmasked and offset by the unmasked keyConstant, then
                // narrowed to a byte, so the recovered count lies in -128..127.
                count = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                        (keyConstant.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                val step = cursorA + 59
                cursorB = step % 128
            } else {
                // Without encodedBytes the count comes from invertedInputsTable at start plus the
                // unmasked seedValue, narrowed to a short.
                count = ((invertedInputsTable!![start + (seedValue.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                        xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                        (keyConstant.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        if (count > 0) {
            val step = cursorA + 107
            cursorB = step % 128
            val position: Int
            val extra: Int
            // The parity of the cursor step picks between a shifted position and an additive one;
            // extra adds 1 only when the count was read from the tables.
            if (step % 2 == 0) {
                position = ((start shr count) + 4) shr (seedValue.toLong() - 4065147637755807431L).toInt()
                extra = if (missingLength == 0) 0 else 1
            } else {
                position = start + count - 2 + (seedValue.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                extra = if (missingLength == 0) 0 else 1
            }
            // ArtificialStackFrames is the read cursor that the loop below moves through the byte
            // table.
            parcel.ArtificialStackFrames = position + extra
            val appendKey = offsetValue
            // The four-argument helper receives the parcel, charSeed, offsetValue and the builder;
            // its return value is cast to StringBuilder and the parcel's current character is
            // appended to it.
            val appended: Any? = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = decrypted
                args[2] = appendKey
                args[1] = charSeed
                args[0] = parcel
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21
                    val nameLength = 2042 - TextUtils.lastIndexOf("", '0', 0)
                    val nameKey = (12290 - TextUtils.indexOf("", "", 0)).toChar()
                    val literalKey = keyBytes[2]
                    val literalLength = literalKey
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameOffset, nameLength, nameKey, -1074284560, false,
                        decodeLiteral(literalKey, literalLength, literalLength),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
            // parcel.a keeps the previous character, which each loop step builds on.
            parcel.a = parcel.ICustomTabsCallbackStub

            // keyStream is an unmasked copy that only decides hasKeyStream; the loop reads
            // encodedBytes directly and unmasks each byte as it goes.
            var keyStream = encodedBytes
            if (keyStream != null) {
                val unmaskStep = cursorA + 7
                cursorB = unmaskStep % 128
                val size = keyStream.size
                val unmasked = ByteArray(size)
                for (index in 0 until size) {
                    unmasked[index] = (keyStream[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                keyStream = unmasked
            }
            val hasKeyStream = if (keyStream != null) 1 else 0
            parcel.ICustomTabsCallback = 1
            // ICustomTabsCallback counts from 1, so a count of 5 gives four loop passes.
            while (parcel.ICustomTabsCallback < count) {
                if (hasKeyStream != 0) {
                    val charStep = cursorB + 111
                    cursorA = charStep % 128
                    val next: Char
                    // On an odd step the previous character code is shifted left by the keyed
                    // byte. On an even step the keyed byte is added and the read cursor moves back
                    // one, so the table is walked backward.
                    if (charStep % 2 != 0) {
                        val current = (encodedBytes!![parcel.ArtificialStackFrames].toLong() % 4065147637755807431L)
                            .toInt().toByte()
                        next = (parcel.a.code shl ((current - shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val current = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toByte()
                        next = (parcel.a.code + ((current + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    parcel.ICustomTabsCallbackStub = next
                } else {
                    // The other table is walked backward the same way, with short narrowing in
                    // place of byte narrowing.
                    val current = (invertedInputsTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toShort()
                    parcel.ICustomTabsCallbackStub =
                        (parcel.a.code + ((current + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                // Appending the character and then storing it in parcel.a ties every character to
                // the one before it.
                decrypted.append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                parcel.ICustomTabsCallback++
            }
        }
        // With a count of 0 or less nothing was appended, so this stores an empty string.
        out[0] = decrypted.toString()
    }

    /**
     * Entry and exit both advance the shared counters, and an odd exit sum throws
     * NullPointerException instead of returning. Traced from stateA 0 and stateB 1, the call ends
     * with an exit sum of 162 and returns the lambda's Unit.
     */
    override fun invoke(event: Any?, completion: Any?): Any? {
        2 % 2
        val entry = stateB + 101
        stateA = entry % 128
        val result = runDecoding(event as KeypadEvent.EnterCodeEvent?, completion as Continuation<in Unit>)
        val exit = stateB + 53
        stateA = exit % 128
        if (exit % 2 != 0)
            throw NullPointerException()
        return result
    }

    /**
     * Makes a new lambda for the same owner and stores value in it, leaving this instance
     * unchanged; the caller then drives the new one through invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {

        2 % 2

        val lambda = DecodingSuspendLambda(owner, completion as Continuation<in DecodingSuspendLambda>)
        lambda.value = value
        val exit = stateB + 41
        stateA = exit % 128
        return lambda as Continuation<Unit>
    }

    /**
     * On an even entry sum the lambda still runs, so dispatch happens, and then
     * NullPointerException is thrown. On an odd sum its result is returned unless the exit sum is
     * odd.
     */
    private fun runDecoding(event: KeypadEvent.EnterCodeEvent?, continuation: Continuation<in Unit>): Any? {
        2 % 2
        val entry = stateA + 57
        stateB = entry % 128
        val lambda = create(event, continuation) as DecodingSuspendLambda
        if (entry % 2 == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(Result.success(Unit))
        val exit = stateB + 51
        stateA = exit % 128
        if (exit % 2 != 0)
            throw NullPointerException()
        return result
    }

    /**
     * Produces halfLength*2+1 bytes read as ISO-8859-1. The first byte is 111 minus keyOffset, and
     * each later byte adds the next keyBytes entry to a running sum, starting at index 4 minus
     * startIndex*4. For a halfLength of 2 that is five bytes and four table reads.
     */
    private fun decodeLiteral(
        keyOffset: Byte,
        startIndex: Byte,
        halfLength: Byte): String {
        val table = keyBytes
        var index = 4 - startIndex * 4
        var key = 111 - keyOffset
        val last = halfLength * 2

        val b = ByteArray(last + 1)
        var i = -1
        if (table == null) {
            key = index + last
            index++
        }
        while (true) {
            i++
            b[i] = key.toByte()
            if (i == last) {
                return String(b, Charsets.ISO_8859_1)
            }
            key += table[index]
            index++
        }
    }

}
