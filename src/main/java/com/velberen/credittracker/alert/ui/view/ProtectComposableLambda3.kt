/*
 * Draws a table-row status label for a row-label scope when invoked with a scope, a Composer and
 * an Int of change flags. invoke casts the arguments for renderLabel. renderLabel fills in the
 * scope's change bit, may skip through the composer, and otherwise passes a content lambda from
 * ComposableSingletons$ProtectComposableKt to renderTableRowStatusLabel. The counters flowCounter
 * and flowIndex persist in the object and are seeded by init.
 */
package com.velberen.credittracker.alert.ui.view

import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import kotlin.jvm.internal.Intrinsics

internal object ProtectComposableLambda3 : Function3<Any?, Any?, Any?, Any?> {

    private var flowCounter = 1

    // Set once during class initialization and not read here.
    private var tokenSeed: Long = 0L
    private var flowIndex = 0

    init {
        initTokenSeed()
        val step = flowCounter + 39
        flowIndex = step % 128
        val parity = step % 2
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val zero = 2 % 2
        val step = flowCounter + 37
        flowIndex = step % 128
        val parity = step % 2
        renderLabel(p1 as StandardTableRowLabelsScope, p2 as Composer, (p3 as Number).toInt())
        val unit = Unit
        val exitStep = flowCounter + 89
        flowIndex = exitStep % 128
        val exitParity = exitStep % 2
        return unit
    }

    private fun renderLabel(scope: StandardTableRowLabelsScope, composer: Composer, changed: Int) {
        var flags = changed
        val zero = 2 % 2
        Intrinsics.ICustomTabsCallback(arrayOf<Any>(scope, ""), 904977976, -904977975, System.currentTimeMillis().toInt())
        ViewConfiguration.getKeyRepeatTimeout()
        // Mask 6 is used on every call, so the composer is queried only when both of those bits
        // are clear. For the first call, flowIndex 38 plus 101 gives 139, so flowCounter becomes
        // 11. With bit 8 clear, 11 plus 79 then sets flowIndex to 90.
        if ((flags and 6) == 0) {
            val step = flowIndex + 101
            var counterValue = step % 128
            flowCounter = counterValue
            val parity = step % 2
            val isChanged: Boolean
            if ((flags and 8) == 0) {
                counterValue += 79
                flowIndex = counterValue % 128
                val checkParity = counterValue % 2
                isChanged = composer.a(scope)
            } else {
                isChanged = composer.CoroutineDebuggingKt(scope)
            }
            // Marks the scope argument as changed (4) or unchanged (2).
            flags = flags or (if (isChanged) 4 else 2)
        }
        // The counter step inside this block runs before the composer is asked, so flowCounter
        // advances even when the label is not skipped. The label is skipped only if the masked
        // flags equal 18 and MediaBrowserCompatSearchCallback returns true.
        if ((flags and 0x13) == 18) {
            val skipStep = flowIndex + 83
            flowCounter = skipStep % 128
            val skipParity = skipStep % 2
            if (composer.MediaBrowserCompatSearchCallback()) {
                composer.MediaBrowserCompatMediaItem()
                return
            }
        }
        val singletons = `ComposableSingletons$ProtectComposableKt`
        val content = `ComposableSingletons$ProtectComposableKt`.protectedLambda(
            arrayOfNulls<Any>(0), -17703065, 17703070,
            System.currentTimeMillis().toInt()
        ) as Function3<*, *, *, *>
        val stability = StandardTableRowLabelsScope.STABILITY_FLAGS
        scope.renderTableRowStatusLabel(null, content, composer, ((flags shl 6) and 0x380) or 0x30, 1)
    }

    internal fun initTokenSeed() {
        tokenSeed = 2736356733501582237L
    }
}
