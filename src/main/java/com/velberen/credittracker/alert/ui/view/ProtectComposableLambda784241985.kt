/*
 * Builds the labels area of a standard table row as a three-argument function object: invoke steps
 * two shared counters around renderRowLabels. That method works out the change bits and may return
 * early. Otherwise it passes a status-label function, obtained from
 * ComposableSingletons$ProtectComposableKt.dispatch, to scope.renderTableRowStatusLabel. The
 * counters persist in the singleton, and two of the render branches throw NullPointerException
 * depending on the parity of their sums.
 */
package com.velberen.credittracker.alert.ui.view

import android.graphics.ImageFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope

internal object ProtectComposableLambda784241985 : Function3<StandardTableRowLabelsScope, Composer, Int, Unit> {

    // Counters stepped on every call; some branches depend on their parity.
    private var indexCounter = 1
    private var nextIndex = 0

    // Encoded data held by this class; not read here.
    private var seedA = 1812769064
    private var seedB = 58117108
    private var seedC = -941398894
    private var encodedText: ByteArray = byteArrayOf(-56, -23, 18, 49, -14, -45, 104, -50, -6, 14, 62, -51, -58, 41, -61, 56, -60, 57, -21, 8, -42, 57, 54, -62, 58, -27, -47, -60, -58, -60, 32, -33, 58, -61, 56, -60, 54, -50, -63, 57, 55, 53, -63, 57, 62, 1, -50, -6, 14, 62, -51, -58, 41, -61, 56, -60, 57, -21, 8, -42, 57, 54, -62, 58, -27, -17, -49, 37, 12, 57, -63, -59, 51, -52, 56, -58, -54, -30, -55, 62, 58, 56, -49, 58, -59, 57, 59, -58, -44, 4, 58, -59, 50, -53, 50, -7, 125, -18, 33, 62, -51, -58, 41, -61, 56, -60, 57, -21, 8, -42, 57, 54, -62, 58, -27, -21, 118, -62, 56, 60, -56, 62, -62, 62, -62, -47, 41, 62, -51, -58, 41, -61, 56, -60, 57, -21, -46, 112, -43, 59, 52, -113, 2, 51, -128, 125, -59, -54, 62, -52, -12, 123, -54, 61, -49, -59, 40, 57, -57, -52, -62, 56, 52, -56, -14, 14, 48, 56, -60, -52, 42, -52, 62, -56, 57, -14, 6, 57, -53)

    init {
        // Starting from indexCounter 1, nextIndex becomes 70 and nothing is thrown.
        val index = indexCounter + 69
        nextIndex = index % 128
    }

    override fun invoke(scope: StandardTableRowLabelsScope, composer: Composer, changed: Int) {
        val index = indexCounter + 15
        nextIndex = index % 128
        renderRowLabels(scope, composer, changed)
        val next = nextIndex + 9
        indexCounter = next % 128
    }

    private fun renderRowLabels(scope: StandardTableRowLabelsScope, composer: Composer, changed: Int) {
        var frameData = changed
        ImageFormat.getBitsPerPixel(0)
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.getModifierMetaStateMask()
        ViewConfiguration.getMaximumFlingVelocity()
        View.combineMeasuredStates(0, 0)
        if ((frameData and 6) == 0) {
            // Bit 0x8 picks composer.a(scope) when clear or composer.CoroutineDebuggingKt(scope)
            // when set; in the first case an odd counter sum throws after the call, and either
            // Boolean then ORs in 4 when true or 2 when false.
            val isChanged = if ((frameData and 8) == 0) {
                val index = indexCounter + 47
                nextIndex = index % 128
                if (index % 2 != 0) {
                    composer.a(scope)
                    throw NullPointerException()
                }
                composer.a(scope)
            } else {
                composer.CoroutineDebuggingKt(scope)
            }
            val flag = if (isChanged) {
                val index = indexCounter + 91
                nextIndex = index % 128
                4
            } else {
                2
            }
            frameData = frameData or flag
        }
        // Matches only with bits 0x10 and 0x2 set and 0x1 clear; then an even sum throws, and
        // otherwise a true MediaBrowserCompatSearchCallback() ends in
        // MediaBrowserCompatMediaItem() and a return.
        if ((frameData and 0x13) == 18) {
            val index = nextIndex + 95
            indexCounter = index % 128
            if (index % 2 == 0) {
                composer.MediaBrowserCompatSearchCallback()
                throw NullPointerException()
            }
            if (composer.MediaBrowserCompatSearchCallback()) {
                val next = indexCounter + 27
                nextIndex = next % 128
                composer.MediaBrowserCompatMediaItem()
                return
            }
        }
        // If dispatch returns something that is not a Function3, the cast throws
        // ClassCastException; the type arguments are not checked at runtime.
        val function3 = `ComposableSingletons$ProtectComposableKt`.dispatch(arrayOf<Any?>(), 1866949757, -1866949757, System.currentTimeMillis().toInt()) as Function3<TableRowStatusLabelScope, Composer, Int, Unit>
        // Bits 0x2 to 0x8 of frameData land on 0x80 to 0x200 with 0x30 always set, so frameData 4
        // gives 0x100 or 0x30 = 0x130.
        scope.renderTableRowStatusLabel(null, function3, composer, ((frameData shl 6) and 0x380) or 0x30, 1)
    }
}
