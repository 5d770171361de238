package com.velberen.credittracker.alert.ui.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.ArtificialStackFrames
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.CoroutineDebuggingKt
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.tablerow.TableRow
import com.velberen.gravity.compose.theme.GravityTheme
import androidx.compose.ui.graphics.Color as ComposeColor

// Sequence counters shared by the composables of this file; their parity selects branches below.
private var previousSequence: Int = 0

private var nextSequence: Int = 0

private var sequenceChars: CharArray? = null

private var sequenceStamp: Long = 0L

@Composable
private fun renderTitle(text: String?) {
    // The counter update is taken modulo 128, so nextSequence always stays in 0 to 127 whenever
    // previousSequence is non-negative. For example, a previousSequence of 120 gives 129, which
    // stores as 1.
    val entry = previousSequence + 9
    nextSequence = entry % 128
    ViewConfiguration.getWindowTouchSlop()
    ViewConfiguration.getMaximumDrawingCacheSize()
    // Either branch only computes a gravity value and discards it, so which one runs does not
    // change the layout.
    if (entry % 2 == 0) {
        Gravity.getAbsoluteGravity(1, 1)
    } else {
        Gravity.getAbsoluteGravity(0, 0)
    }
    TextUtils.getTrimmedLength("")
    SystemClock.uptimeMillis()
    ViewConfiguration.getZoomControlsTimeout()
    ExpandableListView.getPackedPositionChild(0L)
    ViewConfiguration.getTapTimeout()
    TextUtils.indexOf("", '0', 0)
    TextUtils.indexOf("", "", 0, 0)
    ExpandableListView.getPackedPositionForChild(0, 0)
    ViewConfiguration.getScrollBarFadeDuration()
    // The title row has a fixed height taken from the theme spacing. Its content is vertically
    // aligned within that height.
    Row(
        modifier = Modifier.CoroutineDebuggingKt(GravityTheme.spacing.titleRowHeight),
        verticalAlignment = Alignment.ICustomTabsCallback_Parcel()
    ) {
        ViewConfiguration.getMinimumFlingVelocity()
        Color.alpha(0)
        Color.argb(0, 0, 0, 0)
        TextUtils.getOffsetAfter("", 0)
        TextUtils.getCapsMode("", 0, 0)
        ExpandableListView.getPackedPositionForChild(0, 0)
        TypedValue.complexToFloat(0)
        ExpandableListView.getPackedPositionType(0L)
        View.MeasureSpec.getSize(0)
        ViewConfiguration.getScrollBarFadeDuration()
        android.os.Process.getGidForName("")
        View.MeasureSpec.getSize(0)
        TextUtils.indexOf("", "", 0, 0)
        View.MeasureSpec.getMode(0)
        TextUtils.indexOf("", "")
        // A weight of 1 gives this column all of the row's width left over after its siblings are
        // measured.
        Column(modifier = Modifier.weight(1.0f)) {
            SystemClock.elapsedRealtimeNanos()
            ViewConfiguration.getTouchSlop()
            TypedValue.complexToFloat(0)
            android.os.Process.myPid()
            ViewConfiguration.getPressedStateDuration()
            View.MeasureSpec.getSize(0)
            Text(
                text = stringResource(R.string.PopupMenuOnDismissListener),
                color = ComposeColor.CoroutineDebuggingKt(),
                style = GravityTheme.typography.textStyles.titleStyle
            )
            // This check reads previousSequence and writes only nextSequence, so the counter that
            // the subtitle branch reads below is reset here first.
            if (text != null) {
                val check = previousSequence + 107
                nextSequence = check % 128
                if (check % 2 == 0) {
                    // Throws ArithmeticException on even sequence values
                    77 / 0
                }
            }
            // A null subtitle and an empty subtitle both fall through to the table row. Only text
            // with at least one character is shown as a subtitle.
            if (!text.isNullOrEmpty()) {
                val next = nextSequence + 85
                previousSequence = next % 128
                ViewConfiguration.getWindowTouchSlop()
                KeyEvent.getDeadChar(0, 0)
                View.MeasureSpec.makeMeasureSpec(0, 0)
                Text(
                    text = text,
                    color = ComposeColor.ArtificialStackFrames(),
                    style = GravityTheme.typography.textStyles.subtitleStyle
                )
            } else {
                Color.alpha(0)
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                android.os.Process.myTid()
                // Negative insets on both axes pull the table row outward by the theme inset,
                // which cancels the surrounding padding.
                TableRow(
                    content = `ComposableSingletons$ProtectComposableKt`.resolve(
                        arrayOf<Any?>(),
                        583257856,
                        -583257847,
                        System.currentTimeMillis().toInt()
                    ) as @Composable RowScope.() -> Unit,
                    modifier = Modifier.a(-GravityTheme.spacing.inset, -GravityTheme.spacing.inset),
                    showDivider = false
                )
            }
        }
    }
}

@Composable
private fun ProtectButton(
    text: String?,
    handler: () -> Unit = {}
) {
    // Every call advances previousSequence from nextSequence before anything is drawn, so the
    // order of the counter updates inside this function matters.
    val entry = nextSequence + 117
    previousSequence = entry % 128
    TextUtils.indexOf("", "", 0)
    TextUtils.indexOf("", "")
    ViewConfiguration.getScrollFriction()

    // This runs before the emptiness check below, so it applies even to an empty string.
    if (text != null) {
        val check = nextSequence + 7
        previousSequence = check % 128
        if (check % 2 != 0) {
            text.length
            throw NullPointerException()
        }
    }

    val exit: Int
    // A null or empty label shows the table row instead of the button. Exactly one of the two is
    // emitted on every call that gets this far.
    if (!text.isNullOrEmpty()) {
        Color.blue(0)
        ImageFormat.getBitsPerPixel(0)
        ViewConfiguration.getZoomControlsTimeout()
        // The test tag and the label both come from string resources, so UI tests find this button
        // through the same resource.
        StandardButton(
            handler,
            Modifier.testTag(stringResource(R.string.setIconifiedByDefault))
                .ArtificialStackFrames(bottom = GravityTheme.spacing.inset),
            stringResource(R.string.setIconified),
            ImageVector.vectorResource(com.velberen.gravity.icons.R.drawable.MediaBrowserCompatCustomActionResultReceiver),
            IconPosition.TRAILING,
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.TERTIARY
        )
        // Each branch picks its own offset so that the final counter value shows which branch ran.
        // For example, a nextSequence of 100 gives 133, stored as 5, while the other branch gives
        // 117.
        exit = nextSequence + 33
    } else {
        View.getDefaultSize(0, 0)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMinimumFlingVelocity()
        TableRow(
            content = `ComposableSingletons$ProtectComposableKt`.resolve(
                arrayOf<Any?>(),
                -1485518504,
                1485518511,
                System.currentTimeMillis().toInt()
            ) as @Composable RowScope.() -> Unit,
            modifier = Modifier.a(-GravityTheme.spacing.inset, -GravityTheme.spacing.verticalInset),
            showDivider = false
        )
        exit = nextSequence + 17
    }
    // This runs after either branch has set exit, so previousSequence is updated once per call
    // that gets past the earlier check.
    previousSequence = exit % 128
}
