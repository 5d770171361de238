/*
 * Turns each emitted persisted profile into an intention for the password login view model. It
 * compares each profile's serialized form with the previous one, held in a shared reference. A
 * shared flag can also force the first path. On that path it logs, sends an initial-state
 * intention and clears the flag; otherwise it sends a non-null profile as an update. The log text
 * comes from a companion decoder that runs two-character blocks through methods loaded by
 * reflection and cached by numeric id.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import support.CipherCursor
import support.MethodCache

/**
 * Sends [PasswordLoginViewModel.Intention.InitialState] to the [PasswordLoginViewModel] on the first
 * emission and whenever the serialized profile differs from the previous one. Otherwise a non-null
 * profile is sent as [PasswordLoginViewModel.Intention.ProfileUpdated].
 */
internal class ProfileCollector<T>(
    private val previousJson: Ref.ObjectRef<String?>,
    private val changed: Ref.BooleanRef,
    private val viewModel: PasswordLoginViewModel
) : FlowCollector<T> {
    /**
     * The cast is to PersistedProfile?, so an emitted value of any other non-null type throws
     * ClassCastException before any state changes.
     */
    override suspend fun emit(value: T) = emitProfile(value as PersistedProfile?)

    private fun emitProfile(profile: PersistedProfile?) {
        // Despite its name, this is true when the new serialization equals the stored one. For
        // example, null stored and a null profile compare equal, so nothing is sent unless the
        // flag is set.
        val jsonChanged = previousJson.element == profile?.write()
        // The reference is updated before branching, so the next emission always compares against
        // this profile, whichever branch runs.
        previousJson.element = profile?.write()

        // The initial-state path runs when the shared flag is set or the serialization differs. It
        // is skipped only for an unchanged serialization with the flag cleared.
        if (changed.element || !jsonChanged) {
            val logger = PasswordLoginViewModel.read(viewModel)
            // The decoded length is 41 minus the upper 16 bits of the jump-tap timeout.
            val prefix = decrypt(41 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of the fraction picks a length of 17, 18 or 19.
            val separator = decrypt(
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 18,
                charArrayOf(),
            ).intern()
            // Logs the flag and whether the serialization differed, before the intention is sent.
            logger.debug("$prefix${changed.element}$separator${!jsonChanged}")
            viewModel.sendIntention(
                intention = PasswordLoginViewModel.Intention.InitialState(
                    changed = changed.element,
                    profile = profile,
                )
            )
            // Clearing the flag after sending means a later unchanged profile takes the update
            // path instead of repeating the initial state.
            changed.element = false
        } else {
            // A null profile with an unchanged serialization sends nothing.
            profile?.run {
                viewModel.sendIntention(
                    intention = PasswordLoginViewModel.Intention.ProfileUpdated(profile),
                )
            }
        }
    }

    private companion object {
        /**
         * These bytes are read by methodName as per-character increments after the first
         * character.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * Each mask is XORed with a 64-bit constant and truncated to a char before use; each key
         * is passed as the last argument of a round call.
         */
        private const val FIRST_ROUND_MASK = '\uf671'
        private const val FIRST_ROUND_KEY = '\u91f3'
        private const val SECOND_ROUND_MASK = '\u3c3f'
        private const val SECOND_ROUND_KEY = '\u13dc'

        /** Decodes [chars] two at a time through reflectively loaded round functions. */
        private fun decrypt(length: Int, chars: CharArray): String {
            // The cursor's position is moved only by the reflective call at the end of each pass,
            // so the loop depends on that call to finish.
            val cursor = CipherCursor()
            val output = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                // The sum restarts for every pair and falls by 40503 each round, reaching 58224 −
                // 16 × 40503 = −589824 after the last one.
                var sum = 58224
                block[0] = chars[cursor.position]
                // The input must have an even length, or this read runs past the end of the array.
                block[1] = chars[cursor.position + 1]
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left character with the running sum and with its value shifted
                    // left by 4 plus the decoded mask.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_ROUND_MASK.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        // The round method is looked up by id, and reflective loading happens only
                        // on a cache miss. Both half-rounds share the same id, so one load serves
                        // both.
                        var method = MethodCache.cachedMethod(-20413153)
                        if (method == null) {
                            val seed: Byte = 0
                            method = MethodCache.loadMethod(
                                Drawable.resolveOpacity(0, 0) + 35,
                                695 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                methodName(seed, seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    // The new right character is stored first because the second half-round mixes
                    // it, not the old one, into the left character.
                    block[1] = newRight
                    val oldLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_ROUND_MASK.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodCache.cachedMethod(-20413153)
                        if (method == null) {
                            val length2d = PointF.length(0.0f, 0.0f)
                            val seed: Byte = 0
                            method = MethodCache.loadMethod(
                                35 - Color.red(0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 695,
                                ((if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1) + 10528).toChar(),
                                436327759,
                                false,
                                methodName(seed, seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // Each round ends with the sum reduced by a fixed step, so every round feeds a
                    // different sum into both mixes.
                    sum -= 40503
                }
                // Each decoded pair is written back at the same positions it was read from, so
                // output lines up with input.
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                // Advances the cursor to the next pair of characters.
                try {
                    // The advance method receives the cursor as both arguments; the id differs
                    // from the round method's, so each is cached separately.
                    var method = MethodCache.cachedMethod(180711233)
                    if (method == null) {
                        val seed: Byte = 1
                        val index = (seed - 1).toByte()
                        method = MethodCache.loadMethod(
                            Color.blue(0) + 25,
                            ExpandableListView.getPackedPositionChild(0L) + 1810,
                            View.MeasureSpec.getMode(0).toChar(),
                            -301187311,
                            false,
                            methodName(seed, index.toInt(), index.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are returned; length must not exceed the input
            // size.
            return String(output, 0, length)
        }

        /** Builds the name of a reflectively loaded method from [METHOD_NAME_BYTES]. */
        private fun methodName(seed: Byte, index: Int, offset: Short): String {
            val source: ByteArray? = METHOD_NAME_BYTES
            // The offset selects where in the byte source the increments start, two bytes per
            // offset step after a base of 4.
            var position = offset * 2 + 4
            // An index of 0 gives one character, so the loop returns after its first write without
            // reading the source.
            val size = 1 - index * 2
            var value = seed + 98
            val result = ByteArray(size)
            var written = 0
            if (source == null) {
                position++
                value = size + value
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte is masked to 0–255 before becoming a char, so negative bytes map
                    // to high Latin-1 values rather than sign-extended codes.
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source!![position]
                position++
                value += step
                written = next
            }
        }
    }
}
