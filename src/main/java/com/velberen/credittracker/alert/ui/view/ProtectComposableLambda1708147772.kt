/*
 * Supplies the content of an inline alert as a three-argument function object: invoke advances two
 * shared counters and passes scope, composer and the changed bits to renderAlertContent. That
 * method either returns early or places the protect_alert_text string resource, built into an
 * AnnotatedString, as text in the scope. Both counters live in the singleton and are read and
 * rewritten across init, invoke and the render step, so the branches each call takes depend on
 * values left by earlier calls.
 */
package com.velberen.credittracker.alert.ui.view

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import com.velberen.credittracker.R
import com.velberen.gravity.compose.inline.alert.scopes.InlineAlertContentScope

internal object ProtectComposableLambda1708147772 : Function3<InlineAlertContentScope, Composer, Int, Unit> {

    // Counters stepped on every call; some branches depend on their parity.
    private var indexCounter = 1
    private var nextIndex = 0

    // Encoded data held by this class; not read here.
    private var seedA = 1156315850
    private var seedB = -388337187
    private var seedC = 1343766298
    private var encodedText: ByteArray = byteArrayOf(-34, -1, 4, 39, -28, -59, 126, -40, -20, 24, 40, -37, -48, 63, -43, 46, -46, 47, -3, 30, -64, 47, 32, -44, 44, -13, -57, -41, -48, -45, 52, -62, -43, 46, -41, 47, 35, -63, 41, -43, 32, -64, -63, 61, -61, -1, 48, 4, -16, -64, 51, 56, -41, 61, -58, 58, -57, 21, -10, 40, -57, -56, 60, -60, 27, 17, 49, -37, -14, -57, 63, 59, -51, 50, -58, 56, 52, 28, 55, -59, -62, 57, 57, 58, 58, -64, 49, -64, 63, 52, -6, -60, 59, -52, 53, -52, 7, -125, 16, -33, -64, 51, 56, -41, 61, -58, 58, -57, 21, -10, 40, -57, -56, 60, -60, 27, 21, -120, 60, -58, -62, 54, -64, 60, -64, 60, 47, -41, -64, 51, 56, -41, 61, -58, 58, -57, 21, 44, -114, 43, -59, -54, 113, -4, -51, 126, -125, 59, 52, -64, 50, 10, -123, 52, -61, 49, 59, -42, -57, 57, 50, 60, -58, -54, 54, 12, -16, -50, -58, 58, 50, -44, 50, -64, 54, -57, 12, -8, -57, 53, -74, -93, 92, 73, -73, 76, -75, -71, 68, -78, 79, 65)

    init {
        // With the starting counter of 1 the sum here is 28, so nextIndex becomes 28 and the even
        // sum lets initialisation finish; an odd sum would raise ArithmeticException while the
        // object is created.
        val index = indexCounter + 27
        nextIndex = index % 128
        if (index % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(scope: InlineAlertContentScope, composer: Composer, changed: Int) {
        val index = indexCounter + 101
        nextIndex = index % 128
        renderAlertContent(scope, composer, changed)
        // nextIndex may have been rewritten inside renderAlertContent, so the new indexCounter
        // depends on which branches ran there.
        val next = nextIndex + 41
        indexCounter = next % 128
    }

    private fun renderAlertContent(scope: InlineAlertContentScope, composer: Composer, changed: Int) {
        var frameData = changed
        ViewConfiguration.getScrollBarFadeDuration()
        ImageFormat.getBitsPerPixel(0)
        View.resolveSizeAndState(0, 0, 0)
        ViewConfiguration.getPressedStateDuration()
        ViewConfiguration.getTapTimeout()
        // When bits 0x2 and 0x4 of changed are both clear, the Boolean from composer.a(scope)
        // fills them in: true ORs in 4, false ORs in 2.
        if ((frameData and 6) == 0) {
            val index = nextIndex + 105
            indexCounter = index % 128
            frameData = frameData or if (composer.a(scope)) 4 else 2
        }
        // 0x13 keeps bits 0x10, 0x2 and 0x1, so the test holds only with 0x10 and 0x2 set and 0x1
        // clear, e.g. 18 or 22 but not 19 or 20; then an odd counter sum throws, and otherwise a
        // true MediaBrowserCompatSearchCallback() leads to MediaBrowserCompatMediaItem() and a
        // return with no text.
        if ((frameData and 0x13) == 18) {
            val index = indexCounter + 125
            nextIndex = index % 128
            if (index % 2 != 0) {
                composer.MediaBrowserCompatSearchCallback()
                throw NullPointerException()
            }
            if (composer.MediaBrowserCompatSearchCallback()) {
                composer.MediaBrowserCompatMediaItem()
                return
            }
        }
        composer.CoroutineDebuggingKt(852503814)
        TextUtils.indexOf("", "", 0, 0)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getFadingEdgeLength()
        ViewConfiguration.getScrollFriction()
        ExpandableListView.getPackedPositionGroup(0L)
        val annotatedString = androidx.compose.ui.text.AnnotatedString.Builder().also {
            it.append(StringResources_androidKt.CoroutineDebuggingKt(R.string.protect_alert_text, composer))
        }.toAnnotatedString()
        composer.ICustomTabsCallback_Parcel()
        // The shift carries bits 0x2 to 0x8 of frameData into 0x400 to 0x1000: frameData 4 gives
        // 0x800 (2048) and frameData 2 gives 0x400.
        scope.Text(annotatedString, null, null, composer, (frameData shl 9) and 0x1c00, 6)
    }
}
