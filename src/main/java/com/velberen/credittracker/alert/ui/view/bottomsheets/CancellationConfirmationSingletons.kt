/*
 * Builds the Compose lambda instances for the cancellation confirmation sheet once, in init, and
 * stores only the first in confirmationContent; the results of the other four
 * composableLambdaInstance calls are dropped. The confirmationLambda getter goes through dispatch
 * to body, which returns the stored lambda while stepping counterA and counterB. body relies on
 * init having left counterA odd.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object CancellationConfirmationSingletons {
    private var counterA: Int = 1
    private var counterB: Int = 0
    private var confirmationContent: Function2<Composer, Int, Unit>

    init {
        // Counter bookkeeping; the parity of each step decides the path taken.
        val seed = counterB
        // mixed is seed xor 0x39 and carry is twice (seed and 0x39), so step is seed + 0x39; with
        // counterB still 0 that is 57, which is odd, so the else branch creates the lambda with
        // the tracked flag false.
        val mixed = (seed and 0x39.inv()) or (seed.inv() and 0x39)
        val carry = -(-((seed and 0x39) shl 1))
        val step = (mixed and carry) + (carry or mixed)
        counterA = step % 128
        confirmationContent = if (step % 2 == 0) {
            composableLambdaInstance(
                1748048495,
                true,
                `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1748048495$1`.INSTANCE,
            ) as Function2<Composer, Int, Unit>
        } else {
            composableLambdaInstance(
                1748048495,
                false,
                `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1748048495$1`.INSTANCE,
            ) as Function2<Composer, Int, Unit>
        }
        val secondStep = counterA + 9
        counterB = secondStep % 128
        composableLambdaInstance(
            1070560489,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1070560489$1`.INSTANCE,
        )
        val thirdSeed = counterB
        // Each step here reduces to a plain sum: 66 + 0x55 = 151 gives counterA 23, then 66 + 0x31
        // = 115, and 115 + 0x2d = 160 gives counterB 32.
        val thirdStep = ((thirdSeed or 0x55) shl 1) - (thirdSeed xor 0x55)
        counterA = thirdStep % 128
        composableLambdaInstance(
            240790346,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$240790346$1`.INSTANCE,
        )
        val fourthSeed = counterB
        val low = fourthSeed and 0x31
        val high = fourthSeed or 0x31
        val fourthStep = (low and high) + (high or low)
        counterA = fourthStep % 128
        composableLambdaInstance(
            -300463351,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$1`.INSTANCE,
        )
        val fifthSeed = counterA
        val shared = fifthSeed and 0x2d
        val fifthStep = shared + ((fifthSeed xor 0x2d) or shared)
        counterB = fifthStep % 128
        composableLambdaInstance(
            1612432520,
            false,
            `ComposableSingletons$CancellationConfirmationBottomSheetComposableKt$lambda$1612432520$1`.INSTANCE,
        )
        val last = counterB
        val lowBits = last and 0xf
        val doubled = ((last xor 0xf) or lowBits) shl 1
        val negated = -(lowBits.inv() and (last or 0xf))
        // doubled is twice (last or 0xf) and negated is minus (last xor 0xf), so sixthStep is last
        // + 15, which is 47 for last = 32; being odd, it skips the throw.
        val sixthStep = (doubled and negated) + (doubled or negated)
        counterA = sixthStep % 128
        if (sixthStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Reduces to last + 5, leaving counterA at 37 when init finishes.
        val finalStep = -2 - ((last and 6) + (last or 6)).inv()
        counterA = finalStep % 128
    }

    /**
     * position, size and key are not used, and body ignores packedArgs too.
     */
    @JvmStatic
    fun dispatch(packedArgs: Array<Any?>, position: Int, size: Int, key: Int): Any? = body(packedArgs)

    private fun body(packedArgs: Array<Any?>): Any? {
        val dummy = 2 % 2
        val current = counterA
        val shared = current and 0x25
        val mixed = (current xor 0x25) or shared
        // step is current + 0x25. counterA is odd on entry (37 after init, then reduced + 117 with
        // reduced even), so step is even and the throw is skipped; for example 37 gives 74, then
        // counterA becomes (74 + 117) % 128 = 63.
        val step = ((shared or mixed) shl 1) - (mixed xor shared)
        val reduced = step % 128
        counterB = reduced
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val content = confirmationContent
        val next = ((reduced and 0x75.inv()) or (reduced.inv() and 0x75)) + ((reduced and 0x75) shl 1)
        counterA = next % 128
        return content
    }

    @JvmStatic
    val confirmationLambda: Function2<Composer, Int, Unit>
        get() = dispatch(arrayOf(), -1793106506, 1793106506, System.currentTimeMillis().toInt()) as Function2<Composer, Int, Unit>
}
