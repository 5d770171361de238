/*
 * Reports a failed PIN outcome to an EnterCodeHost from a two-argument suspend lambda. invoke
 * casts its arguments, and start builds a fresh copy through create and runs its invokeSuspend at
 * once with a successful Unit result. While label is 0, invokeSuspend sends
 * PinOutcomeFailure(FAILURE) and returns Unit; any other label rebuilds a message through decode
 * and throws it as an IllegalStateException. The companion counters flowStep and flowRound are
 * shared by all instances, and their parities choose branches in these methods, so each call's
 * path depends on the calls before it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.IntBox
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign

internal class EnterCodeStateLambda(
    private val host: EnterCodeHost,
    continuation: Continuation<in EnterCodeStateLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val zeroCheck = 2 % 2
        val entryStep = flowStep + 43
        flowRound = entryStep % 128
        // When reached through invoke from fresh counters, flowStep is 25 here, so entryStep is
        // 68. That is even, so the body runs.
        if (entryStep % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            // Rethrows any failure carried by result, so a resume with an exception stops here
            // before the host hears anything.
            result.throwOnFailure()
            val target = host
            val mode = EnterCodeHost.EnterCodeMode.FAILURE
            target.onEvent(EnterCodeHost.EnterCodeEvent.PinOutcomeFailure(mode))
            val unit = Unit
            val exitStep = flowStep + 123
            flowRound = exitStep % 128
            val exitParity = exitStep % 2
            return unit
        }
        // The decode arguments come from platform calls. key feeds every character's shift step,
        // and length sets how many characters are read from cipherChars, starting at offset.
        val key = Gravity.getAbsoluteGravity(0, 0).toChar()
        val length = (KeyEvent.getMaxKeyCode() shr 16) + 47
        val offset = View.resolveSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(key, length, offset, out)
        // intern returns the pooled copy of the decoded text, which becomes the exception message.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Trace from fresh counters (flowRound 0, flowStep 1): invoke sets flowRound to 120 and start
     * sets it to 96. create reaches 153, so flowStep becomes 25 and it does not throw.
     * invokeSuspend sees 68 and on exit sets flowRound to 20. start then reaches 141, setting
     * flowStep to 13, and invoke ends with flowStep 115.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val zeroCheck = 2 % 2
        val entryStep = flowStep + 119
        flowRound = entryStep % 128
        val entryParity = entryStep % 2
        // p1 must be a Number and p2 a Continuation; any other type fails the cast with a
        // ClassCastException.
        val outcome = start((p1 as Number).toInt(), p2 as Continuation<in Unit>)
        val exitStep = flowRound + 95
        flowStep = exitStep % 128
        val exitParity = exitStep % 2
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val zeroCheck = 2 % 2
        // The new lambda is built from host and completion, and completion receives its result.
        val lambda = EnterCodeStateLambda(host, completion as Continuation<in EnterCodeStateLambda>)
        val step = flowRound + 57
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda as Continuation<Unit>
    }

    private fun start(value: Int, continuation: Continuation<in Unit>): Any? {
        val zeroCheck = 2 % 2
        val entryStep = flowStep + 95
        flowRound = entryStep % 128
        val entryParity = entryStep % 2
        // A new instance runs, not this one, so each invoke starts at label 0.
        // Result.success(Unit) lets throwOnFailure pass.
        val outcome = (create(value, continuation) as EnterCodeStateLambda).invokeSuspend(Result.success(Unit))
        val exitStep = flowRound + 121
        flowStep = exitStep % 128
        if (exitStep % 2 == 0) {
            val crash = 94 / 0
        }
        return outcome
    }

    companion object {
        /**
         * Byte table read by decodeName; it is indexed only when size is above zero.
         */
        private val stringBytes: ByteArray? = byteArrayOf()
        private val byteSeed: Int = 159
        /**
         * Parity counters for decode, shared by all instances like flowRound and flowStep.
         */
        private var decodeRound: Int = 0
        private var decodeStep: Int = 1
        private var flowRound: Int = 0
        private var flowStep: Int = 1
        /**
         * Encoded characters that decode reads from offset onward.
         */
        private var cipherChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the shift method for every character.
         */
        private var cipherKey: Long = 8995476444788500039L

        // Rebuilds an encoded string through reflectively resolved helper methods.
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val zeroCheck = 2 % 2
            // box holds the loop index so that the reflective advance call can change it. Both
            // loops rely on that call to move box.value forward, since nothing else in them
            // changes it.
            val box = IntBox()
            // Keeps one Long per output character between the two passes.
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val loopStep = decodeStep + 31
                decodeRound = loopStep % 128
                val loopParity = loopStep % 2
                val index = box.value
                val cipherChar = cipherChars[offset + index]
                try {
                    // Each helper Method is first looked up by a single id. The longer lookup call
                    // is made only when that returns null, and its parameter types must match the
                    // invoke that follows.
                    var mixMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (mixMethod == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 771,
                            (38418 - groupPosition.sign).toChar(),
                            -1012313643,
                            false,
                            decodeName(zero.toInt(), one.toInt(), (one - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The Method is invoked with null as its receiver, so it must be static. The
                    // mixed value depends only on the character code.
                    val mixed = (mixMethod as Method).invoke(null, cipherChar.code) as Long
                    val position = index.toLong()
                    val keyValue = cipherKey
                    var shiftMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (shiftMethod == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        shiftMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            childPosition.sign + 33,
                            View.MeasureSpec.getSize(0) + 192,
                            (65160 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each value depends on the mixed code, the character's position, cipherKey
                    // and key. So the same encoded character can give different output at
                    // different positions.
                    values[index] = (shiftMethod as Method).invoke(null, mixed, position, keyValue, key.code) as Long
                    var advanceMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        val zero: Byte = 0
                        val same = zero
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - View.getDefaultSize(0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2184,
                            (AndroidCharacter.getMirror('0').code + 32801).toChar(),
                            1853807807,
                            false,
                            decodeName(zero.toInt(), same.toInt(), same.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception; e itself is
                    // rethrown when it has no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val chars = CharArray(length)
            box.value = 0
            val resetStep = decodeRound + 33
            decodeStep = resetStep % 128
            val resetParity = resetStep % 2
            while (box.value < length) {
                // Only the low 16 bits of each Long survive: toInt keeps the low 32 bits and
                // toChar keeps the low 16.
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    var advanceMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (advanceMethod == null) {
                        val zero: Byte = 0
                        val same = zero
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ExpandableListView.getPackedPositionType(0L) + 2183,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeName(zero.toInt(), same.toInt(), same.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val text = String(chars)
            val endStep = decodeStep + 89
            decodeRound = endStep % 128
            if (endStep % 2 != 0) {
                val crash = 36 / 0
                out[0] = text
                return
            }
            // out is a one-slot array used as the return channel, and the caller reads out[0] as a
            // String.
            out[0] = text
        }

        // Builds a helper method name from the byte table, one byte per character.
        private fun decodeName(start: Int, shift: Int, size: Short): String {
            // With size 0, as in every call from decode, length is 1. The loop therefore writes
            // the single starting byte, shift*52+65, and returns before reading the table.
            val length = size * 3 + 1
            var current = shift * 52 + 65
            var index = 3 - start * 3
            val source = stringBytes
            val target = ByteArray(length)
            var written: Int
            if (source == null) {
                written = 0
                current = index + -current
            } else {
                written = 0
            }
            // Each step writes current and then subtracts the next table byte from it. So every
            // output byte is the start value minus a running sum of table bytes; index begins at 3
            // - start*3 and advances before each read.
            while (true) {
                val next = written + 1
                index++
                target[written] = current.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the character with the same code, keeping one
                    // byte per character. Bytes above 127 come out as chars 128 to 255 rather than
                    // as negative values.
                    return String(target, Charsets.ISO_8859_1)
                }
                val b = source!![index]
                written = next
                current += -b
            }
        }
    }
}
