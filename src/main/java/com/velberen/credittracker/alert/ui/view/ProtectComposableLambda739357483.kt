/*
 * Provides the status label of a table row as a three-argument function object: invoke steps two
 * shared counters and delegates to renderStatusLabel. That method may return early and otherwise
 * shows the protect_status_label string with the ic_status_label icon at primary rank. The
 * counters are kept in the singleton across calls, and invoke throws after rendering whenever its
 * final sum is odd.
 */
package com.velberen.credittracker.alert.ui.view

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.velberen.credittracker.R
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope

internal object ProtectComposableLambda739357483 : Function3<TableRowStatusLabelScope, Composer, Int, Unit> {

    // Counters stepped on every call; some branches depend on their parity.
    private var indexCounter = 1
    private var nextIndex = 0

    // Encoded data held by this class; not read here.
    private var encodedChars: CharArray = charArrayOf('\ufa27', '\ufa3b', '\ufa69', '\ufa64', '\ufa00', '\ufa29', '\ufa68', '\ufa6e', '\ufa33', '\ufa10', '\ufa35', '\ufa6a', '\ufa24', '\ufa26', '\ufa25', '\ufa7e', '\ufa1b', '\ufa22', '\ufa13', '\ufa20', '\ufa37', '\ufa31', '\ufa62', '\ufa3e', '\ufa65', '\ufa78', '\ufa66', '\ufa74', '\ufa7c', '\ufa1c', '\ufa30', '\ufa61', '\ufa73', '\ufa39', '\ufa60', '\ufa3d', '\ufa38', '\ufa32', '\ufa23', '\ufa3c', '\ufa03', '\ufa3f', '\ufa3a', '\ufa79', '\ufa34', '\ufa67', '\ufa70', '\ufa63', '\ufa6c')
    private var keyChar = '\ucfcd'

    init {
        // nextIndex starts at 0, so the sum is 33 and indexCounter becomes 33; only an even sum
        // would throw here.
        val index = nextIndex + 33
        indexCounter = index % 128
        if (index % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(scope: TableRowStatusLabelScope, composer: Composer, changed: Int) {
        val index = nextIndex + 61
        indexCounter = index % 128
        renderStatusLabel(scope, composer, changed)
        val next = indexCounter + 23
        nextIndex = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun renderStatusLabel(scope: TableRowStatusLabelScope, composer: Composer, changed: Int) {
        var frameData = changed
        TextUtils.getTrimmedLength("")
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        if ((frameData and 6) == 0) {
            // With bit 0x8 clear the answer comes from composer.a(scope), otherwise from
            // composer.CoroutineDebuggingKt(scope); either Boolean then ORs in 4 when true or 2
            // when false.
            val isChanged = if ((frameData and 8) == 0) {
                val index = indexCounter + 5
                nextIndex = index % 128
                val result = composer.a(scope)
                val next = nextIndex + 115
                indexCounter = next % 128
                result
            } else {
                composer.CoroutineDebuggingKt(scope)
            }
            if (isChanged) {
                val index = nextIndex + 53
                indexCounter = index % 128
            }
            frameData = frameData or if (isChanged) 4 else 2
        }
        // Because of the short-circuit &&, MediaBrowserCompatSearchCallback() is called only when
        // the masked bits equal 18, that is, with 0x10 and 0x2 set and 0x1 clear.
        if ((frameData and 0x13) == 18 && composer.MediaBrowserCompatSearchCallback()) {
            val index = indexCounter + 27
            nextIndex = index % 128
            composer.MediaBrowserCompatMediaItem()
            return
        }
        val string = StringResources_androidKt.CoroutineDebuggingKt(R.string.protect_status_label, composer)
        val painter: Painter = PainterResources_androidKt.painterResource(com.velberen.gravity.icons.R.drawable.ic_status_label, composer, 0)
        // Bits 0x2 to 0x8 of frameData move to 0x10000 to 0x40000 and 0xe00 is always set:
        // frameData 4 yields 0x20000 or 0xe00 = 0x20e00.
        scope.StatusLabel(string, null, painter, StatusLabelRank.PRIMARY, 0, composer, ((frameData shl 15) and 0x70000) or 0xe00, 18)
    }
}
