/*
 * Handles one Boolean visibility value as a suspend lambda: it stores the value as ReachedState in
 * the presenter and dismisses the view when the value is true. A call goes from invoke to runWith,
 * then to create, which makes a fresh instance holding the value, and finally to invokeSuspend,
 * which runs that instance once. The companion holds counters that all instances share and update
 * on every call. It also holds a routine that turns char pairs into a string in 16 rounds, using
 * functions looked up by reflection, and that string becomes the message when an instance is
 * resumed a second time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoding.DecodeCursor
import decoding.MethodRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.sign
import java.lang.reflect.Method

/**
 * Acts as a two-argument suspend function taking a Boolean and a Continuation; presenter and view
 * are handed to every copy that create builds.
 */
internal class KeypadVisibilityCollector(
    internal val presenter: PhoneKeypadViewModel,
    internal val view: SmsPickerScreen,
    continuation: Continuation<KeypadVisibilityCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Boolean, Continuation<Unit>, Any?> {
    /**
     * Resumption label; invokeSuspend accepts only 0 and throws IllegalStateException for any
     * other value.
     */
    internal var label: Int = 0
    /**
     * Value for this run, set by create on the new instance before invokeSuspend reads it.
     */
    internal var visible: Boolean = false

    /**
     * Never suspends, so it returns Unit directly after reporting the value and, if needed,
     * dismissing.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = flagB + 65
        flagA = step % 128
        if (step % 2 != 0) {
            val trap = 74 / 0
        }
        // A nonzero label means this continuation already ran; the exception text comes from
        // decode.
        if (label != 0) {
            val out = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47, CharArray(0), out)
            throw IllegalStateException((out[0] as String).intern())
        }
        // A failure carried by the resume value is rethrown before any state changes.
        result.exceptionOrNull()?.let { throw it }
        // A local copy makes the state update and the dismiss check use the same value.
        val visible = visible
        presenter.updateState(PhoneKeypadViewModel.KeypadState.ReachedState(visible))
        // For example, true gives ReachedState(true) and then dismiss, while false only updates
        // the state.
        if (visible) view.dismiss()
        val after = flagB + 99
        flagA = after % 128
        if (after % 2 != 0) {
            val trap = 65 / 0
        }
        return Unit
    }

    /**
     * Builds a new instance for each call, so every value starts at label 0; p1 must be a Boolean
     * or the cast throws ClassCastException.
     */
    override fun create(p1: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val keypadVisibilityCollector = KeypadVisibilityCollector(presenter, view, continuation as Continuation<KeypadVisibilityCollector>)
        keypadVisibilityCollector.visible = p1 as Boolean
        val step = flagB + 119
        flagA = step % 128
        if (step % 2 != 0) {
            val trap = 1 / 0
        }
        return keypadVisibilityCollector as Continuation<Unit>
    }

    /**
     * Entry point for callers; it delegates to runWith and moves the shared counters before and
     * after.
     */
    override fun invoke(p1: Boolean, p2: Continuation<Unit>): Any? {
        // flagA and flagB live in the companion, so every instance and every call updates the same
        // pair; the modulo keeps non-negative sums in 0..127.
        flagB = (flagA + 37) % 128
        val result = runWith(p1, p2)
        flagA = (flagB + 27) % 128
        return result
    }

    /**
     * Drives the new copy once with a successful Unit result, so it returns Unit or passes on an
     * exception from invokeSuspend.
     */
    private fun runWith(p1: Boolean, continuation: Continuation<Unit>): Any? {
        val step = flagA + 111
        flagB = step % 128
        val parity = step % 2
        val result = (create(p1, continuation) as KeypadVisibilityCollector).invokeSuspend(Result.success(Unit))
        if (parity == 0) {
            val trap = 27 / 0
        }
        val after = flagA + 37
        flagB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Static state shared by all instances: the rotating counters and the key chars used by
     * decode.
     */
    private companion object {
        private val keyData: ByteArray = byteArrayOf()
        private const val keyLength: Int = 215
        private var spareIndex: Int = 0
        private var spareCounter: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1
        private var keyCharA: Char = '\u677d'
        private var keyCharB: Char = '\u760e'
        private var thirdKeyChar: Char = '\ud41b'
        private var keyCharC: Char = '\u9659'

        // Decrypts char pairs in 16 rounds; the round functions are resolved reflectively.
        private fun decode(
            i: Int,
            cArr: CharArray,
            objArr: Array<Any?>
        ) {
            try {
                // Nothing in this loop changes cursor.index except the reflective call at the end
                // of each pair, so the loop depends on that call to move forward.
                val cursor = DecodeCursor()
                val cArr2 = CharArray(cArr.size)
                cursor.index = 0
                val cArr3 = CharArray(2)
                // Each pass reads index and index + 1, so cArr needs an even length.
                while (cursor.index < cArr.size) {
                    spareIndex = (spareCounter + 11) % 128
                    cArr3[0] = cArr[cursor.index]
                    cArr3[1] = cArr[cursor.index + 1]
                    // Round constant: it starts at 58224 and drops by 40503 each round, giving
                    // 58224, 17721, -22782 and so on.
                    var i2 = 58224
                    for (i3 in 0 until 16) {
                        spareIndex = (spareCounter + 5) % 128
                        val right = cArr3[1]
                        val left = cArr3[0]
                        // The left char is mixed with the round constant and with a key char
                        // derived from thirdKeyChar; the looked-up function combines this with the
                        // right char, the shifted left char and keyCharC to give the new right
                        // char.
                        val mixed = (left.code + i2) xor ((left.code shl 4) + (thirdKeyChar.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val intValue = try {
                            val args = arrayOf<Any?>(right.code, mixed, shifted, keyCharC.code)
                            // A cached Method is found by id; if none is cached, one taking four
                            // Int parameters is loaded under the name built by decodeName.
                            var method = MethodRegistry.find(-20413153)
                            if (method == null) {
                                val seed = keyData[0]
                                val negated = (-seed).toByte()
                                method = MethodRegistry.load(
                                    34 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    696 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                    (10529 - Process.getElapsedCpuTime().sign).toChar(),
                                    436327759,
                                    false,
                                    decodeName(seed, negated, (negated + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (th: Throwable) {
                            // Method.invoke wraps failures in InvocationTargetException, so
                            // rethrowing the cause passes on the function's own exception.
                            throw th.cause ?: th
                        }
                        cArr3[1] = intValue
                        val left2 = cArr3[0]
                        // This half mirrors the first with the roles swapped: the new right char,
                        // keyCharA and keyCharB produce the new left char.
                        val mixed2 = (intValue.code + i2) xor ((intValue.code shl 4) + (keyCharA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                        val shifted2 = intValue.code ushr 5
                        val intValue2 = try {
                            val args = arrayOf<Any?>(left2.code, mixed2, shifted2, keyCharB.code)
                            var method = MethodRegistry.find(-20413153)
                            if (method == null) {
                                val seed = keyData[0]
                                val negated = (-seed).toByte()
                                method = MethodRegistry.load(
                                    34 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 695,
                                    (10528 - View.getDefaultSize(0, 0)).toChar(),
                                    436327759,
                                    false,
                                    decodeName(seed, negated, (negated + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        cArr3[0] = intValue2
                        i2 -= 40503
                    }
                    // The finished pair is written to the same positions it was read from.
                    cArr2[cursor.index] = cArr3[0]
                    cArr2[cursor.index + 1] = cArr3[1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.find(180711233)
                        if (method == null) {
                            val seed = keyData[0]
                            val negated = (-seed).toByte()
                            method = MethodRegistry.load(
                                TextUtils.getOffsetAfter("", 0) + 25,
                                SystemClock.elapsedRealtime().sign + 1808,
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                -301187311,
                                false,
                                decodeName((seed - 1).toByte(), negated, (negated + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    spareIndex = (spareCounter + 59) % 128
                }
                // Only the first i chars become the string, so i must not be larger than
                // cArr.size.
                objArr[0] = String(cArr2, 0, i)
            } catch (th: Throwable) {
                throw th
            }
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(b: Byte, s: Byte, s1: Byte): String {
            // Builds a name of s1 * 3 + 1 bytes: the first byte is 99 - b, and each later byte
            // adds the next table entry, starting at index s + 5.
            var pos = s + 4
            val bytes = keyData
            var value = 99 - b
            val last = s1 * 3
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                pos++
                if (index == last) {
                    // ISO-8859-1 turns each byte into one char, so the name has exactly last + 1
                    // chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = bytes[pos]
                index++
                value += delta
            }
        }
    }
}
