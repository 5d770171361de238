/*
 * Renders a table-row status label when invoked with a row-label scope, a Composer and an Int of
 * change flags. invoke casts the arguments and calls renderLabel. renderLabel records whether the
 * scope changed as bit 4 or 2, and lets the composer skip when the masked flags equal 18.
 * Otherwise it passes a content lambda from ComposableSingletons$ProtectComposableKt, with shifted
 * flags, to renderTableRowStatusLabel. flowCounter and flowIndex live in the object and are
 * rewritten modulo 128 at many steps, so mask choices on later calls depend on earlier ones. The
 * init block seeds the counters and fills encodedText before the first invoke.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import kotlin.jvm.internal.Intrinsics

internal object ProtectComposableLambda5 : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both counters are assigned only the constant 1 or a non-negative sum modulo 128, so they
     * stay in 0..127 and are shared by every call on this object.
     */
    private var flowCounter = 0

    // Set once during class initialization and not read here.
    private var encodedText: CharArray? = null
    private var flowIndex = 0

    /**
     * flowIndex is set to 1, then replaced by (0 + 5) % 128 = 5 before the first invoke.
     */
    init {
        flowIndex = 1
        initEncodedText()
        val step = flowCounter + 5
        flowIndex = step % 128
        if (step % 2 == 0) {
            val quotient = 98 / 0
        }
    }

    /**
     * On the first call flowIndex 5 plus 119 is 124, so flowCounter is 124 going into renderLabel.
     * A third argument that is not a Number throws ClassCastException before rendering.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val zero = 2 % 2
        val step = flowIndex + 119
        flowCounter = step % 128
        val parity = step % 2
        renderLabel(p1 as StandardTableRowLabelsScope, p2 as Composer, (p3 as Number).toInt())
        val unit = Unit
        val exitStep = flowCounter + 105
        flowIndex = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    private fun renderLabel(scope: StandardTableRowLabelsScope, composer: Composer, changed: Int) {
        var flags = changed
        val zero = 2 % 2
        val step = flowIndex + 91
        flowCounter = step % 128
        val skipCheck: Boolean
        // An odd step picks mask 5 and an even step picks mask 6. On the first call flowIndex 5
        // plus 91 is 96, so mask 6 applies. Mask 5 covers the values 1 and 4, so under it flags 2
        // alone is not treated as known and the composer is queried; under mask 6 the query is
        // skipped.
        if (step % 2 != 0) {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            skipCheck = (flags and 5) != 0
        } else {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            skipCheck = (flags and 6) != 0
        }
        if (!skipCheck) {
            // flowCounter is set twice on this path. It first becomes flowIndex plus 39, and then,
            // when bit 8 is clear, flowIndex plus 61. Starting from flowIndex 5 that gives 44 and
            // then 66.
            var counterValue = flowIndex
            val checkStep = counterValue + 39
            flowCounter = checkStep % 128
            val checkParity = checkStep % 2
            val isChanged: Boolean
            if ((flags and 8) == 0) {
                counterValue += 61
                flowCounter = counterValue % 128
                val changedParity = counterValue % 2
                isChanged = composer.a(scope)
            } else {
                isChanged = composer.CoroutineDebuggingKt(scope)
            }
            // Marks the scope argument as changed (4) or unchanged (2).
            val scopeBits: Int
            // Only the unchanged case moves flowIndex here: from flowCounter 66, 66 plus 87 is
            // 153, which gives 25.
            if (isChanged) {
                scopeBits = 4
            } else {
                val unchangedStep = flowCounter + 87
                flowIndex = unchangedStep % 128
                if (unchangedStep % 2 == 0) {
                    val remainder = 3 % 5
                }
                scopeBits = 2
            }
            flags = flags or scopeBits
        }
        // The skip happens only when the masked flags equal 18 and
        // MediaBrowserCompatSearchCallback returns true. On that path flowCounter is still
        // advanced to flowIndex plus 33, modulo 128. This happens after
        // MediaBrowserCompatMediaItem and before the method returns without a label.
        if ((flags and 0x13) == 18 && composer.MediaBrowserCompatSearchCallback()) {
            composer.MediaBrowserCompatMediaItem()
            val skipStep = flowIndex + 33
            flowCounter = skipStep % 128
            val skipParity = skipStep % 2
            return
        }
        val singletons = `ComposableSingletons$ProtectComposableKt`
        val content = `ComposableSingletons$ProtectComposableKt`.protectedLambda(
            arrayOfNulls<Any>(0), -1243224982,
            1243224983, System.currentTimeMillis().toInt()
        ) as Function3<*, *, *, *>
        val stability = StandardTableRowLabelsScope.STABILITY_FLAGS
        // Flags are shifted left by 6 and masked with 0x380, which keeps only the scope bits, now
        // at 128, 256 or 512. Then 0x30 is added, so an unchanged scope (2) passes 0xB0 and a
        // changed scope (4) passes 0x130.
        scope.renderTableRowStatusLabel(null, content, composer, ((flags shl 6) and 0x380) or 0x30, 1)
    }

    /**
     * Called from init. Each run replaces encodedText with a new array of fixed character values.
     */
    internal fun initEncodedText() {
        encodedText = charArrayOf(
            '\ua406',
            '\ua41c',
            '\ua414',
            '\ua412',
            '\ua41c',
            '\ua41f',
            '\ua412',
            '\ua413',
            '\ua415',
            '\ua411',
            '\ua465',
            '\ua418',
            '\ua415',
            '\ua414',
            '\ua410',
            '\ua462',
            '\ua446',
            '\ua457',
            '\ua456',
            '\ua44b',
            '\ua443',
            '\ua44c',
            '\ua47c',
            '\ua47e',
            '\ua449',
            '\ua449',
            '\ua448',
            '\ua456',
            '\ua44d',
            '\ua446',
            '\ua440',
            '\ua44f',
            '\ua46e',
            '\ua46b',
            '\ua448',
            '\ua46c',
            '\ua40a',
            '\ua476',
            '\ua440',
            '\ua46b',
            '\ua469',
            '\ua44b',
            '\ua433',
            '\ua417',
            '\ua412',
            '\ua414',
            '\ua410',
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
            '\ua416',
            '\ua414',
            '\ua414',
            '\ua414',
            '\ua413',
            '\ua411',
            '\ua412',
            '\ua412',
            '\ua415',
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
