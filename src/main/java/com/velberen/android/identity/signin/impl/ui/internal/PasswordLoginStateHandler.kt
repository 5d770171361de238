/*
 * Renders a PasswordLoginViewModel.State onto a PasswordLoginFragment.Ui as a two-argument suspend
 * lambda. A call to invoke goes through runWithState, which uses create to build a fresh handler
 * holding the state in pendingState and then runs its invokeSuspend, which passes ui and state to
 * PasswordLoginUiKt.renderState. If invokeSuspend runs with a label other than 0, it builds a
 * message through decryptString and throws IllegalStateException. The companion's counters are
 * shared by every instance, and each method moves them modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST", "UNUSED_VARIABLE", "DIVISION_BY_ZERO", "SENSELESS_COMPARISON",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

internal class PasswordLoginStateHandler(
    private val ui: PasswordLoginFragment.Ui,
    completion: Continuation<in PasswordLoginStateHandler>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Only create sets this field, and invokeSuspend casts it to State, so a handler must come
     * from create before it runs.
     */
    private var pendingState: Any? = null

    /**
     * No shown line assigns this, so it keeps its initial 0 and invokeSuspend takes its render
     * branch.
     */
    private var label = 0

    /**
     * Gets its result by building a new handler through create and driving its invokeSuspend at
     * once with a successful Unit result, so the caller receives whatever that first step returns.
     */
    private fun runWithState(state: PasswordLoginViewModel.State, completion: Continuation<Unit>): Any? {
        val parity = 2 % 2
        // Adds 3 to frameOffset and stores it modulo 128 in frameIndex; with frameOffset at 1,
        // frameIndex becomes 4.
        val step = frameOffset + 3
        frameIndex = step % 128
        val stepParity = step % 2
        val outcome = (create(state, completion) as PasswordLoginStateHandler)
            .invokeSuspend(Result.success(Unit))
        val next = frameIndex + 63
        frameOffset = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val parity = 2 % 2
        val step = frameIndex + 61
        frameOffset = step % 128
        val stepParity = step % 2
        COROUTINE_SUSPENDED
        if (label == 0) {
            // A failed result is rethrown here before anything is rendered.
            result.getOrThrow()
            val args = arrayOfNulls<Any>(2)
            val state = pendingState as PasswordLoginViewModel.State
            // renderState reads its inputs from this array by position, with ui at index 0 and the
            // state at index 1.
            args[0] = ui
            args[1] = state
            PasswordLoginUiKt.renderState(args, -72584974, 72584974, System.currentTimeMillis().toInt())
            val unit = Unit
            val next = frameOffset + 89
            frameIndex = next % 128
            val nextParity = next % 2
            // Returns Unit, so the step finishes without suspending.
            return unit
        }
        val magicId = -260203975 - TextUtils.getOffsetAfter("", 0)
        val charArray = charArrayOf()
        val secondChar = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val charArray2 = charArrayOf()
        val thirdArray = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decryptString writes its text into out[0], which becomes the message of the exception
        // thrown for any label other than 0.
        decryptString(magicId, charArray, secondChar, charArray2, thirdArray, out)
        val message = (out[0] as java.lang.String).intern()
        throw IllegalStateException(message)
    }

    /**
     * This is the entry point for the function type: it casts p1 to State and p2 to Continuation,
     * so other argument types fail with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val parity = 2 % 2
        val step = frameOffset + 65
        frameIndex = step % 128
        val stepParity = step % 2
        val outcome = runWithState(p1 as PasswordLoginViewModel.State, p2 as Continuation<Unit>)
        val next = frameOffset + 19
        frameIndex = next % 128
        val nextParity = next % 2
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parity = 2 % 2
        // Each call yields a separate handler with the same ui, so states from overlapping calls
        // never share one pendingState.
        val handler = PasswordLoginStateHandler(ui, completion as Continuation<in PasswordLoginStateHandler>)
        handler.pendingState = value
        val step = frameOffset + 45
        frameIndex = step % 128
        if (step % 2 != 0) {
            val crash = 62 / 0
        }
        return handler as Continuation<Unit>
    }

    companion object {
        /**
         * decodeName walks this array to build the names passed to the reflective lookups.
         */
        private val encodedBytes = byteArrayOf()

        private val magicSeed = 77

        // Branch counters updated on every call
        private var decodeIndex = 0

        /**
         * decodeIndex and decodeOffset move only inside decryptString, each one set from the other
         * plus a constant modulo 128.
         */
        private var decodeOffset = 1

        /**
         * frameIndex and frameOffset change on each call to runWithState, invokeSuspend, invoke
         * and create, and they stay in 0..127 because each write is taken modulo 128.
         */
        private var frameIndex = 0

        private var frameOffset = 1

        // Keys mixed into every decoded character
        private var longKey = -2211835783358727520L

        private var intKey = -412632416

        private var charKey = '\u37d6'

        // 0xe14dfb12e767baa0
        private const val KEY_MASK = -0x1eb204ed18984560L

        // Decodes an obfuscated string into result[0], resolving the helper methods reflectively.
        private fun decryptString(
            magicId: Int,
            charArray: CharArray,
            secondChar: Char,
            charArray2: CharArray,
            thirdArray: CharArray,
            result: Array<Any?>
        ) {
            val parity = 2 % 2
            val parcel = ICustomTabsService_Parcel()
            val keyLength = thirdArray.size
            val key = CharArray(keyLength)
            val tableLength = charArray2.size
            val table = CharArray(tableLength)
            // Working copies keep the caller's arrays unchanged, since the loop later writes into
            // key and table.
            System.arraycopy(thirdArray, 0, key, 0, keyLength)
            System.arraycopy(charArray2, 0, table, 0, tableLength)
            // These writes need key to hold at least one char and table to hold at least three.
            key[0] = (key[0].code xor secondChar.code).toChar()
            table[2] = (table[2].code + magicId).toChar()
            val length = charArray.size
            val decoded = CharArray(length)
            parcel.CoroutineDebuggingKt = 0
            val step = decodeIndex + 63
            decodeOffset = step % 128
            val stepParity = step % 2
            // Turns each char of charArray into one output char, with parcel.CoroutineDebuggingKt
            // as the running position.
            while (parcel.CoroutineDebuggingKt < length) {
                val loopStep = decodeOffset + 1
                decodeIndex = loopStep % 128
                val loopParity = loopStep % 2
                val keyIndex: Int
                val swapIndex: Int
                try {
                    val args = arrayOf<Any?>(parcel)
                    // When the lookup by id gives null, the longer overload builds the method from
                    // a name and parameter types instead; the result is invoked as a static Method
                    // with parcel and gives the table index.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // The sign of the thread time becomes -1, 0 or 1 before 15 is added, so a
                        // positive time gives 16 and zero gives 15.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 15,
                            (ViewConfiguration.getTouchSlop() shr 8) + 2247,
                            (59292 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 937076039, false, "",
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    keyIndex = (method as Method).invoke(null, *args) as Int
                    val args2 = arrayOf<Any?>(parcel)
                    var method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method2 == null) {
                        val first = Color.red(0) + 15
                        val second = Color.alpha(0) + 597
                        val third = ((ViewConfiguration.getTapTimeout() shr 16) + 54782).toChar()
                        val base: Byte = 0
                        val offset = (base + 2).toByte()
                        method2 = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 2052617870, false,
                            decodeName(base.toShort(), offset.toShort(), (offset - 2).toByte()),
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    swapIndex = (method2 as Method).invoke(null, *args2) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Picks the key char at position mod 4, so position 5 uses key[1]; with positions
                // past 3, key needs at least four chars.
                val scaledKey = key[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = table[keyIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = scaledKey
                    args[0] = parcel
                    // This call gets parcel, scaledKey and the table char code, and its return
                    // value is ignored.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
                        val second = 801 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val third = TextUtils.getTrimmedLength("").toChar()
                        val base: Byte = 0
                        val offset = (base + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1676170234, false,
                            decodeName(base.toShort(), offset.toShort(), (offset - 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The swap index chosen earlier selects the key char, while the char passed along
                // still comes from table[keyIndex].
                val scaledSwap = key[swapIndex].code * 32718
                val swapChar = table[keyIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = scaledSwap
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 43
                        val second = 1259 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val third = (View.getDefaultSize(0, 0) + 16855).toChar()
                        val base: Byte = 0
                        val offset = base
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1857473474, false,
                            decodeName(base.toShort(), offset.toShort(), offset),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    // Whatever this call returns must be a Char, or the cast throws
                    // ClassCastException.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing back into table and key means later positions read values changed by
                // earlier ones.
                table[swapIndex] = charValue
                key[swapIndex] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val encodedChar = charArray[parcel.CoroutineDebuggingKt]
                // Combines the updated key char and the encoded char with the three keys, each
                // XORed with KEY_MASK; the intKey part is cut to 32 bits and the charKey part to
                // 16 bits before widening.
                val mixed = (key[swapIndex].code xor encodedChar.code).toLong() xor
                    (longKey xor KEY_MASK) xor
                    (intKey.toLong() xor KEY_MASK).toInt().toLong() xor
                    (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                // Only the low 16 bits of the combined value survive as the output char.
                decoded[position] = mixed.toInt().toChar()
                parcel.CoroutineDebuggingKt++
            }
            result[0] = String(decoded)
        }

        // Builds a short name from encodedBytes; each byte becomes one char (high byte zero).
        private fun decodeName(first: Short, second: Short, third: Byte): String {
            // The three arguments set the start index into source, the last output position (first
            // times 4) and the starting byte value.
            var index = third * 3 + 4
            val last = first * 4
            var current = 69 - second
            val source = encodedBytes
            // The buffer holds last + 1 bytes, so when first is 0 the loop stores only the
            // starting byte and returns before reading source.
            val out = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                current = last + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each later byte is the running value minus the next source byte, cut to 8 bits
                // when stored.
                out[position] = current.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                current += -source[index]
                index++
            }
        }
    }
}
