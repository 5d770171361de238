/*
 * Runs a one-step suspend block for the password login fragment. invoke builds a fresh instance
 * through create and starts it with a Unit result. At label 0, invokeSuspend takes
 * gravityThemeRepo from the SignInGraph that PasswordLoginFragment.resolveGraph returns, sets
 * label to 1 and calls it with this coroutine as its continuation. If that call suspends, resuming
 * re-enters at label 1, rethrows any failure and returns Unit; any other label throws an
 * IllegalStateException whose message decodeString writes into a one-slot array. decodeString and
 * buildMemberName share the companion's keyBytes, alphabet and encodedWidth, and they look up
 * helpers through MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.signin.impl.SignInGraph
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import runtime.DecoderState
import runtime.MethodCache

/**
 * The arity of 2 passed to SuspendLambda matches Function2: a scope and a continuation. fragment
 * is handed on to every copy that create makes.
 */
internal class PasswordLoginViewCreatedCoroutine(internal val fragment: PasswordLoginFragment, completion: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Position in the state machine: 0 means not started, 1 means waiting for the gravityThemeRepo
     * call to resume, and any other value reaches the throwing branch.
     */
    internal var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val zero = 2 % 2
        val step = tempA + 49
        tempB = step % 128
        val parity = step % 2
        // p1 may be null. p2 must be a Continuation, or the cast throws ClassCastException.
        val scope = p1 as CoroutineScope?
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as kotlin.coroutines.Continuation<Unit>
        if (parity == 0) {
            execute(scope, continuation)
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // Returns whatever invokeSuspend returns, which is either COROUTINE_SUSPENDED or Unit.
        val invokeSuspend = execute(scope, continuation)
        val nextStep = tempA + 29
        tempB = nextStep % 128
        val nextParity = nextStep % 2
        return invokeSuspend
    }

    /**
     * Called once when the coroutine starts and again on each resumption. label picks the branch,
     * and result carries the outcome of the call that was awaited.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val zero = 2 % 2
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentLabel = label
        // Resumption path, reached only after label was set to 1 below.
        if (currentLabel != 0) {
            val step = tempB + 21
            tempA = step % 128
            val parity = step % 2
            if (currentLabel != 1) {
                // Builds decodeString's arguments from platform calls. The text comes back through
                // the one-element array out rather than as a return value.
                val length = -16777169 - Color.rgb(0, 0, 0)
                val shift = (83 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(length, shift, encoded, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // At label 1 the awaited call has finished. throwOnFailure rethrows its exception;
            // otherwise control falls through to return Unit.
            result.throwOnFailure()
        } else {
            // Even a fresh start is checked, so a failed start result is rethrown before any work
            // runs.
            result.throwOnFailure()
            // The value resolveGraph returns must be a SignInGraph, or the cast throws.
            val obj = (PasswordLoginFragment.resolveGraph(arrayOfNulls<Any>(0), 308494694, (-308494679), System.currentTimeMillis().toInt()) as SignInGraph).gravityThemeRepo
            // label is set before the call so that, if the call suspends, the next invokeSuspend
            // takes the label-1 branch instead of fetching and calling again.
            label = 1
            @Suppress("UNCHECKED_CAST")
            if ((obj as (Continuation<Any?>) -> Any?).invoke(this) === coroutineSuspended) {
                val step = tempA + 51
                tempB = step % 128
                val parity = step % 2
                return coroutineSuspended
            }
        }
        // Reached both when the call completes without suspending and after a resumption.
        return Unit
    }

    /**
     * Each call uses create to make a fresh instance, so label starts at 0, and then starts that
     * instance with Result.success(Unit).
     */
    private fun execute(coroutineScope: CoroutineScope?, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val zero = 2 % 2
        val step = tempB + 93
        tempA = step % 128
        val parity = step % 2
        val invokeSuspend = (create(coroutineScope, continuation) as PasswordLoginViewCreatedCoroutine).invokeSuspend(Result.success(Unit))
        val nextStep = tempA + 45
        tempB = nextStep % 128
        if (nextStep % 2 == 0) {
            val quotient = 34 / 0
        }
        return invokeSuspend
    }

    /**
     * p1 is ignored. The new instance shares fragment and uses p2 as its completion, so its result
     * is delivered to p2.
     */
    override fun create(p1: Any?, p2: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val zero = 2 % 2
        @Suppress("UNCHECKED_CAST")
        val create = PasswordLoginViewCreatedCoroutine(fragment, p2 as kotlin.coroutines.Continuation<Any?>)
        val step = tempB + 21
        tempA = step % 128
        val parity = step % 2
        @Suppress("UNCHECKED_CAST")
        return create as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Companion state is shared by every instance. keyBytes feeds buildMemberName, alphabet is the
     * lookup grid, and encodedWidth is the seed from which the grid width is derived.
     */
    companion object {
        private val keyBytes = byteArrayOf()
        private val seed = 70
        private var decodeCounter = 0
        private var decodeIncrement = 1
        private var tempA = 0
        private var tempB = 1
        private var alphabet: CharArray? = charArrayOf()
        private var encodedWidth = '\ucfcf'

        // Decodes an obfuscated string into out[0]; the lookup grid and its width are resolved reflectively.
        private fun decodeString(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = DecoderState()
            var table = alphabet
            // When alphabet is non-null, each entry is mapped through a helper that takes an Int
            // and returns a Char. Only the local table is replaced and alphabet itself is never
            // updated, so every call repeats this mapping.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                val step = decodeIncrement + 99
                decodeCounter = step % 128
                val parity = step % 2
                for (index in 0 until size) {
                    val entry = table[index]
                    val decodedEntry = try {
                        val args = arrayOf<Any?>(entry.code)
                        // The helper is looked up by id. Only when that lookup returns null is it
                        // resolved, by a name from buildMemberName and a single int parameter.
                        var method = MethodCache.findMethod(-1302920988)
                        if (method == null) {
                            val first = Gravity.getAbsoluteGravity(0, 0) + 41
                            val second = 1218 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val third = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val nameSize = keyBytes.size.toByte()
                            method = MethodCache.resolveMethod(first, second, third, 1453215924, false, buildMemberName(-1, nameSize, (nameSize - 4).toByte().toShort()), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps a thrown exception in its own wrapper, so the cause is
                        // rethrown to surface the helper's own exception.
                        throw th.cause ?: th
                    }
                    decodedTable[index] = decodedEntry
                }
                table = decodedTable
            }
            // The same helper applied to encodedWidth gives the grid width. Table positions below
            // are computed as row * width + column.
            val widthSeed = encodedWidth
            val width = try {
                val args = arrayOf<Any?>(widthSeed.code)
                var method = MethodCache.findMethod(-1302920988)
                if (method == null) {
                    val first = KeyEvent.getDeadChar(0, 0) + 41
                    val second = 1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val third = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    val nameSize = keyBytes.size.toByte()
                    method = MethodCache.resolveMethod(first, second, third, 1453215924, false, buildMemberName(-1, nameSize, (nameSize - 4).toByte().toShort()), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val decoded = CharArray(length)
            val limit: Int
            // For an odd length the last character is decoded alone by subtracting shift, and only
            // the even prefix is handled as pairs. For length 5, limit is 4, the pairs are (0,1)
            // and (2,3), and decoded[4] is encoded[4] - shift.
            if (length % 2 != 0) {
                val base = decodeIncrement
                val step = base + 29
                decodeCounter = step % 128
                val parity = step % 2
                limit = length - 1
                decoded[limit] = (encoded[limit].code - shift).toChar()
                val nextStep = base + 15
                decodeCounter = nextStep % 128
                val nextParity = nextStep % 2
            } else {
                limit = length
            }
            // With a limit of 0 (length 0 or 1) no pair is processed.
            if (limit > 1) {
                state.position = 0
                while (state.position < limit) {
                    state.charA = encoded[state.position]
                    state.charB = encoded[state.position + 1]
                    // When both characters of a pair are equal, each is only shifted back by shift
                    // and the table is not used.
                    if (state.charA == state.charB) {
                        val step = decodeIncrement + 51
                        decodeCounter = step % 128
                        val parity = step % 2
                        decoded[state.position] = (state.charA.code - shift).toChar()
                        decoded[state.position + 1] = (state.charB.code - shift).toChar()
                    } else {
                        // Otherwise a helper that receives state and the width returns an Int.
                        // Comparing that Int with state.colShift selects one of the three cases
                        // below.
                        val row = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state, width.code, state, state, width.code, state)
                            var method = MethodCache.findMethod(655524774)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 23
                                val secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val second = (if (secondFraction > 0.0f) 1 else if (secondFraction == 0.0f) 0 else -1) + 1926
                                val third = (4345 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                val low: Byte = -1
                                val high = (-low).toByte()
                                method = MethodCache.resolveMethod(first, second, third, -1009003530, false, buildMemberName(low.toInt(), high, (high - 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        if (row == state.colShift) {
                            val index = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state, width.code, width.code, state, width.code, state)
                                var method = MethodCache.findMethod(41266691)
                                if (method == null) {
                                    val first = 67 - Process.getGidForName("")
                                    val second = 1150 - TextUtils.getTrimmedLength("")
                                    val third = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 41096).toChar()
                                    val low: Byte = -1
                                    val high = (low + 1).toByte()
                                    method = MethodCache.resolveMethod(first, second, third, -423821741, false, buildMemberName(low.toInt(), high, high.toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            // In this case the first index comes from a second helper, and the
                            // second index comes from the columns row at colShift.
                            val second = state.columns * width.code + state.colShift
                            decoded[state.position] = table!![index]
                            decoded[state.position + 1] = table!![second]
                        } else if (state.length == state.columns) {
                            val step = decodeIncrement + 25
                            decodeCounter = step % 128
                            val parity = step % 2
                            state.rowShift = (state.rowShift + width.code - 1) % width.code
                            state.colShift = (state.colShift + width.code - 1) % width.code
                            val first = state.length * width.code + state.rowShift
                            val second = state.columns * width.code + state.colShift
                            decoded[state.position] = table!![first]
                            decoded[state.position + 1] = table!![second]
                        } else {
                            // Otherwise the shifts are crossed: the first character uses the
                            // length row at colShift and the second uses the columns row at
                            // rowShift.
                            val first = state.length * width.code + state.colShift
                            val second = state.columns * width.code + state.rowShift
                            decoded[state.position] = table!![first]
                            decoded[state.position + 1] = table!![second]
                        }
                    }
                    // Moves to the next pair. limit is even, so position + 1 never reaches past
                    // limit.
                    state.position += 2
                    val step = decodeIncrement + 57
                    decodeCounter = step % 128
                    val parity = step % 2
                }
            }
            // A fixed 16-bit XOR mask is applied to every character, including an odd last one
            // decoded outside the pair loop.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The caller reads out[0] and interns it.
            out[0] = String(decoded)
        }

        // Builds a reflective member name from keyBytes.
        private fun buildMemberName(start: Int, seedByte: Byte, count: Short): String {
            // Output length is 1 - count * 2, so count must be 0 or less. Callers pass
            // keyBytes.size - 4. For count -2 the name has 5 characters.
            var index = start + 4
            val size = 1 - (count * 2)
            val source = keyBytes
            var value = (121 - (seedByte * 2))
            val result = ByteArray(size)
            var pos: Int
            if (source == null) {
                pos = 0
                value = size + -value
            } else {
                pos = 0
            }
            while (true) {
                val nextPos = pos + 1
                // The first byte is the starting value. Each later byte is the previous value
                // minus keyBytes at the next index, which starts at start + 5, so keyBytes must
                // reach that far.
                result[pos] = value.toByte()
                index++
                if (nextPos == size) {
                    // Each byte becomes one character under ISO-8859-1, so the name is exactly
                    // size characters long.
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
                pos = nextPos
            }
        }
    }
}
