/*
 * Draws one table-row status label inside a row-label scope when the object is invoked as a
 * three-argument function. invoke casts its arguments and passes them to renderLabel. renderLabel
 * records whether the scope argument changed, may let the composer skip the body, and otherwise
 * passes a content lambda from ComposableSingletons$ProtectComposableKt to
 * renderTableRowStatusLabel. The object keeps two counters, flowCounter and flowIndex, which are
 * rewritten at many steps, so the branch a call takes depends on the calls before it. The init
 * block sets both counters before the first invoke.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import kotlin.jvm.internal.Intrinsics

internal object ProtectComposableLambda2 : Function3<Any?, Any?, Any?, Any?> {

    // Set once during class initialization and not read here.
    private var encodedText: CharArray? = null
    /**
     * Both counters are assigned only the constant 1 or a non-negative sum taken modulo 128, so
     * they stay in 0..127. Every call on this object shares them, and they carry over from one
     * call to the next.
     */
    private var flowCounter = 0
    private var flowIndex = 0

    /**
     * On class load flowIndex is first set to 1. Then flowCounter 0 plus 5 gives step 5, so
     * flowIndex holds 5 when the first invoke runs.
     */
    init {
        flowIndex = 1
        initEncodedText()
        val step = flowCounter + 5
        flowIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The casts are unchecked, so a wrong scope or Composer type, or a third argument that is not
     * a Number, throws ClassCastException before renderLabel runs. On the first call flowIndex 5
     * plus 7 gives 12, so flowCounter becomes 12.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val zero = 2 % 2
        val step = flowIndex + 7
        flowCounter = step % 128
        val parity = step % 2
        renderLabel(p1 as StandardTableRowLabelsScope, p2 as Composer, (p3 as Number).toInt())
        val unit = Unit
        if (parity != 0) {
            val quotient = 98 / 0
        }
        return unit
    }

    private fun renderLabel(scope: StandardTableRowLabelsScope, composer: Composer, changed: Int) {
        var flags = changed
        val zero = 2 % 2
        val step = flowCounter + 117
        flowIndex = step % 128
        val skipCheck: Boolean
        // The parity of step picks the mask that decides whether the scope bits are already known:
        // 0x5c when even, 6 when odd. On the first call 12 plus 117 is 129, so flowIndex becomes 1
        // and mask 6 applies. Under 0x5c a flags value of 8 alone counts as known and skips the
        // composer query; under 6 it does not.
        if (step % 2 == 0) {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            skipCheck = (flags and 0x5c) != 0
        } else {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            skipCheck = (flags and 6) != 0
        }
        if (!skipCheck) {
            val isChanged: Boolean
            // Bit 8 picks which composer query supplies isChanged: a when the bit is clear,
            // CoroutineDebuggingKt when it is set. On the first call flowIndex 1 plus 93 gives 94,
            // which is even, so the result of a is used.
            if ((flags and 8) == 0) {
                val checkStep = flowIndex + 93
                flowCounter = checkStep % 128
                if (checkStep % 2 != 0) {
                    composer.a(scope)
                    throw NullPointerException()
                }
                isChanged = composer.a(scope)
            } else {
                isChanged = composer.CoroutineDebuggingKt(scope)
            }
            // Marks the scope argument as changed (4) or unchanged (2).
            val scopeBits: Int
            // Only the changed case advances the counters here. From flowCounter 94, 94 plus 101
            // is 195, so flowIndex becomes 67.
            if (isChanged) {
                val changedStep = flowCounter + 101
                flowIndex = changedStep % 128
                val changedParity = changedStep % 2
                scopeBits = 4
            } else {
                scopeBits = 2
            }
            flags = flags or scopeBits
        }
        // Mask 0x13 keeps the values 1, 2 and 16, and only an exact result of 18 lets the composer
        // decide whether to skip. For example, flags 22 gives 18 and passes, while 19 gives 19 and
        // fails. When MediaBrowserCompatSearchCallback returns true, MediaBrowserCompatMediaItem
        // is called and the method returns without drawing a label.
        if ((flags and 0x13) == 18 && composer.MediaBrowserCompatSearchCallback()) {
            composer.MediaBrowserCompatMediaItem()
            return
        }
        val singletons = `ComposableSingletons$ProtectComposableKt`
        // Each label lambda passes its own fixed pair of numbers, plus the current time, to
        // protectedLambda. The result is cast to a three-argument function, and a result of any
        // other type throws ClassCastException here.
        val content = `ComposableSingletons$ProtectComposableKt`.protectedLambda(
            arrayOfNulls<Any>(0), 780661505,
            -780661499, System.currentTimeMillis().toInt()
        ) as Function3<*, *, *, *>
        val stability = StandardTableRowLabelsScope.STABILITY_FLAGS
        // Shifting left by 6 moves the scope bits 2, 4 and 8 to 128, 256 and 512, and the 0x380
        // mask drops everything else before 0x30 is added. Flags 4 give 0x130 and flags 2 give
        // 0xB0. The first argument is null and the last is 1.
        scope.renderTableRowStatusLabel(null, content, composer, ((flags shl 6) and 0x380) or 0x30, 1)
        val exitStep = flowCounter + 63
        flowIndex = exitStep % 128
        val exitParity = exitStep % 2
    }

    /**
     * Called from init. Each run replaces encodedText with a new array of fixed character values.
     */
    internal fun initEncodedText() {
        encodedText = charArrayOf(
            '\ua44b',
            '\ua4ff',
            '\ua4fd',
            '\ua4c2',
            '\ua4c5',
            '\ua4ff',
            '\ua4ff',
            '\ua4fe',
            '\ua4cf',
            '\ua523',
            '\ua534',
            '\ua533',
            '\ua528',
            '\ua520',
            '\ua529',
            '\ua4d9',
            '\ua4db',
            '\ua536',
            '\ua536',
            '\ua535',
            '\ua533',
            '\ua52a',
            '\ua523',
            '\ua52d',
            '\ua52c',
            '\ua4cb',
            '\ua4c8',
            '\ua535',
            '\ua4c9',
            '\ua4f7',
            '\ua4d3',
            '\ua52d',
            '\ua4c8',
            '\ua4d6',
            '\ua528',
            '\ua4d9',
            '\ua4f9',
            '\ua4ff',
            '\ua4ff',
            '\ua4fb',
            '\ua4fc',
            '\ua4f1',
            '\ua433',
            '\ua409',
            '\ua412',
            '\ua412',
            '\ua411',
            '\ua470',
            '\ua448',
            '\ua46b',
            '\ua46e',
            '\ua44f',
            '\ua440',
            '\ua446',
            '\ua44d',
            '\ua456',
            '\ua448',
            '\ua449',
            '\ua449',
            '\ua47e',
            '\ua47c',
            '\ua44c',
            '\ua443',
            '\ua44b',
            '\ua456',
            '\ua457',
            '\ua446',
            '\ua41b',
            '\ua403',
            '\ua408',
            '\ua47f',
            '\ua453',
            '\ua455',
            '\ua449',
            '\ua454',
            '\ua454',
            '\ua449',
            '\ua449',
            '\ua440',
            '\ua469',
            '\ua412',
            '\ua408',
            '\ua415',
            '\ua411',
            '\ua412',
            '\ua414',
            '\ua413',
            '\ua414',
            '\ua414',
            '\ua413',
            '\ua415',
            '\ua408',
            '\ua40f',
            '\ua465',
            '\ua445',
            '\ua444',
            '\ua440',
            '\ua440',
            '\ua441',
            '\ua46a',
            '\ua476',
            '\ua478',
            '\ua47f',
            '\ua44f',
            '\ua440',
            '\ua446',
            '\ua44d',
            '\ua456',
            '\ua448',
            '\ua449',
            '\ua449',
            '\ua47e',
            '\ua47c',
            '\ua44c',
            '\ua443',
            '\ua44b',
            '\ua456',
            '\ua457',
            '\ua446',
            '\ua41d',
            '\ua46c',
            '\ua457',
            '\ua449',
            '\ua456',
            '\ua44b',
            '\ua44f',
            '\ua44e',
            '\ua44d',
            '\ua44c',
            '\ua479',
            '\ua47b',
            '\ua44f',
            '\ua440',
            '\ua446',
            '\ua44d',
            '\ua456',
            '\ua448',
            '\ua449',
            '\ua449',
            '\ua47e',
            '\ua41f',
            '\ua475',
            '\ua449',
            '\ua440',
            '\ua448',
            '\ua475',
            '\ua46c',
            '\ua448',
            '\ua476',
            '\ua476',
            '\ua454',
            '\ua44c',
            '\ua44f',
            '\ua441',
            '\ua460',
            '\ua477',
            '\ua44c',
            '\ua44f',
            '\ua440',
            '\ua445',
            '\ua44e',
            '\ua454',
            '\ua453',
            '\ua449',
            '\ua441',
            '\ua443',
            '\ua44c',
            '\ua44d',
            '\ua46f',
            '\ua46e',
            '\ua44e',
            '\ua449',
            '\ua44a',
            '\ua441',
            '\ua44d',
            '\ua449',
            '\ua44b',
            '\ua44f',
            '\ua445',
            '\ua46f',
            '\ua46a',
            '\ua449',
            '\ua44e',
        )
    }
}
