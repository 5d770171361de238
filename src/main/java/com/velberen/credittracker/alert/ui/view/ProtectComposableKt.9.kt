package com.velberen.credittracker.alert.ui.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.velberen.gravity.compose.tablerow.TableRowKt
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * These counters are only ever stored modulo 128, so each stays in 0..127.
 */
private var stateCode = 0
private var previousSequence = 0
private lateinit var charBuffer: CharArray
private var lastTimestamp = 0L

private fun invokeAction(function: Function0<*>): Unit {
    val unused = 2 % 2
    val seq = stateCode + 93
    previousSequence = seq % 128
    val parity = seq % 2
    function.invoke()
    val unit = Unit
    if (parity == 0) {
        throw NullPointerException()
    }
    return unit
}

// Row with the protect title and either the given subtitle or a table-row placeholder.
private fun renderTitle(title: String?, composer: Composer, changed: Int) {
    val reliable: Int = 2 % 2
    val modSum: Int = previousSequence + 45
    stateCode = modSum % 128
    val flags: Int
    val c: Composer
    if (modSum % 2 != 0) {
        c = composer.startRestartGroup(-1323193797)
        TextUtils.lastIndexOf("", '\u0017', 1, 1)
        AudioTrack.getMaxVolume()
        TextUtils.getOffsetBefore("", 1)
        // Caller-supplied change bits for the title win. Otherwise title is compared with the slot
        // table and recorded as 4 (changed) or 2 (same), so a new string yields 4 and forces the
        // else branch below.
        flags = if ((changed and 0x17) != 0) changed else (if (c.a(title)) 4 else 2) or changed
    } else {
        c = composer.startRestartGroup(-1323193797)
        TextUtils.lastIndexOf("", '0', 0, 0)
        AudioTrack.getMaxVolume()
        TextUtils.getOffsetBefore("", 0)
        // This has the same derivation as the other branch, but the mask is 6, which covers only
        // the title's two-bit slot.
        flags = if ((changed and 6) != 0) changed else (if (c.a(title)) 4 else 2) or changed
    }
    // All of the content is skipped only when the title's change bits read 2 (unchanged) and the
    // composer allows skipping. Any other value re-emits the row.
    if ((flags and 3) == 2 && c.MediaBrowserCompatSearchCallback()) {
        c.MediaBrowserCompatMediaItem()
    } else {
        val layoutCoords: Alignment.Vertical = Alignment.Companion.ICustomTabsCallback_Parcel()
        // The row height comes from the theme dimensions, so the row keeps a fixed height whether
        // it shows a subtitle or the placeholder.
        val rowModifier: Modifier = SizeKt.CoroutineDebuggingKt(
            Modifier,
            GravityTheme.dimensions(c).rowHeight()
        )
        Drawable.resolveOpacity(0, 0)
        android.os.Process.getThreadPriority(0)
        ImageFormat.getBitsPerPixel(0)
        // The 48 passed here carries the change bits for the arrangement and alignment arguments.
        val rowPolicy: MeasurePolicy = RowKt.ICustomTabsCallback(Arrangement.a(), layoutCoords, c, 48)
        KeyEvent.getModifierMetaStateMask()
        MotionEvent.axisFromString("")
        Color.argb(0, 0, 0, 0)
        val rowHash = ComposablesKt.ICustomTabsCallback(c).hashCode()
        val rowLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val rowMaterialized: Modifier = ComposedModifierKt.CoroutineDebuggingKt(c, rowModifier)
        val instance = ComposeUiNode.Companion.ICustomTabsCallbackStub()
        ViewConfiguration.getMinimumFlingVelocity()
        ViewConfiguration.getJumpTapTimeout()
        SystemClock.uptimeMillis()
        // Nodes may only be emitted when the composer's applier can accept them. The helper call
        // here stops composition if it cannot.
        if (c.applier !is Applier<*>) {
            ComposablesKt.CoroutineDebuggingKt()
        }
        c.MediaDescriptionCompat1()
        // While the group is being inserted, a new layout node is created. On recomposition the
        // existing node is reused instead.
        if (c.MediaBrowserCompatMediaItem1()) {
            c.createNode(instance)
        } else {
            c.MediaBrowserCompatApi23()
        }
        val rowUpdater: Composer = Updater.CoroutineDebuggingKt(c)
        // The measure policy is set before the composition locals and the modifier. The modifier
        // is applied last, after the node already carries its locals.
        Updater.ICustomTabsCallback(rowUpdater, rowPolicy, ComposeUiNode.Companion.ICustomTabsCallbackStubProxy())
        Updater.ICustomTabsCallback(rowUpdater, rowLocals, ComposeUiNode.Companion.ICustomTabsServiceStub())
        val setRowHash = ComposeUiNode.Companion.ArtificialStackFrames()
        // The composite key hash is written only on insertion or when it differs from the stored
        // value. This avoids redundant writes on every recomposition.
        if (rowUpdater.MediaBrowserCompatMediaItem1()
            || rowUpdater.MediaBrowserCompatItemReceiver() != rowHash
        ) {
            rowUpdater.ICustomTabsCallbackStub(rowHash)
            rowUpdater.ICustomTabsCallbackStub(rowHash, setRowHash)
        }
        Updater.ICustomTabsCallback(rowUpdater, rowMaterialized, ComposeUiNode.Companion.ICustomTabsService())
        ExpandableListView.getPackedPositionForChild(0, 0)
        ViewConfiguration.getScrollDefaultDelay()
        android.os.Process.myTid()
        val rowScope: RowScope = RowScopeInstance
        ViewConfiguration.getZoomControlsTimeout()
        TextUtils.lastIndexOf("", '0', 0, 0)
        ExpandableListView.getPackedPositionForGroup(0)
        // A weight of 1.0f makes the column take all width the row has left.
        val columnModifier: Modifier = RowScope.a(rowScope, Modifier, 1.0f)
        SystemClock.elapsedRealtimeNanos()
        View.getDefaultSize(0, 0)
        Color.argb(0, 0, 0, 0)
        val columnArrangement: Arrangement.Vertical = Arrangement.ICustomTabsCallback_Parcel()
        val columnPolicy: MeasurePolicy =
            ColumnKt.ArtificialStackFrames(columnArrangement, Alignment.Companion.write(), c, 0)
        PointF.length(0.0f, 0.0f)
        AndroidCharacter.getMirror('0')
        ViewConfiguration.getTapTimeout()
        val columnHash = ComposablesKt.ICustomTabsCallback(c).hashCode()
        val columnLocals: CompositionLocalMap = c.currentCompositionLocalMap
        val columnMaterialized: Modifier = ComposedModifierKt.CoroutineDebuggingKt(c, columnModifier)
        val columnInstance = ComposeUiNode.Companion.ICustomTabsCallbackStub()
        ViewConfiguration.getKeyRepeatDelay()
        android.os.Process.getThreadPriority(0)
        TextUtils.indexOf("", "", 0, 0)
        if (c.applier !is Applier<*>) {
            val seq = stateCode + 41
            previousSequence = seq % 128
            if (seq % 2 == 0) {
                ComposablesKt.CoroutineDebuggingKt()
                throw NullPointerException()
            }
            ComposablesKt.CoroutineDebuggingKt()
        }
        c.MediaDescriptionCompat1()
        if (c.MediaBrowserCompatMediaItem1()) {
            val seq = previousSequence + 1
            stateCode = seq % 128
            val parity = seq % 2
            c.createNode(columnInstance)
        } else {
            c.MediaBrowserCompatApi23()
        }
        val columnUpdater: Composer = Updater.CoroutineDebuggingKt(c)
        Updater.ICustomTabsCallback(columnUpdater, columnPolicy, ComposeUiNode.Companion.ICustomTabsCallbackStubProxy())
        Updater.ICustomTabsCallback(columnUpdater, columnLocals, ComposeUiNode.Companion.ICustomTabsServiceStub())
        val setColumnHash = ComposeUiNode.Companion.ArtificialStackFrames()
        // The column follows the same hash rule as the row: write when inserting, or when the
        // stored hash differs.
        if (!columnUpdater.MediaBrowserCompatMediaItem1()) {
            val seq = stateCode + 109
            previousSequence = seq % 128
            val parity = seq % 2
            if (columnUpdater.MediaBrowserCompatItemReceiver() != columnHash) {
                columnUpdater.ICustomTabsCallbackStub(columnHash)
                columnUpdater.ICustomTabsCallbackStub(columnHash, setColumnHash)
            }
        } else {
            columnUpdater.ICustomTabsCallbackStub(columnHash)
            columnUpdater.ICustomTabsCallbackStub(columnHash, setColumnHash)
        }
        Updater.ICustomTabsCallback(columnUpdater, columnMaterialized, ComposeUiNode.Companion.ICustomTabsService())
        Color.argb(0, 0, 0, 0)
        KeyEvent.keyCodeFromString("")
        ViewConfiguration.getMaximumDrawingCacheSize()
        val columnScope: ColumnScope = ColumnScopeInstance
        ExpandableListView.getPackedPositionForChild(0, 0)
        SystemClock.currentThreadTimeMillis()
        Drawable.resolveOpacity(0, 0)
        val s = StringResources_androidKt.CoroutineDebuggingKt(
            com.velberen.credittracker.R.string.protect_row_title,
            c
        )
        val composedModifier: TextStyle = GravityTheme.typography(c).body().title()
        TextKt.a(
            s, null, androidx.compose.ui.graphics.Color.Companion.CoroutineDebuggingKt(),
            null, 0L,
            null,
            null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composedModifier, c, 384, 0, 131066
        )
        // A null or empty title falls through to the table-row placeholder. Only a title of length
        // one or more renders the subtitle text.
        run titleBlock@{
            if (title != null) {
                val seq = stateCode + 37
                previousSequence = seq % 128
                val parity = seq % 2
                if (title.length != 0) {
                    val seq1 = stateCode + 109
                    previousSequence = seq1 % 128
                    val parity1 = seq1 % 2
                    // Each branch opens its own group with a distinct key and closes it before
                    // leaving. Switching between subtitle and placeholder then replaces the
                    // group's content instead of misaligning slots.
                    c.CoroutineDebuggingKt(-1883230993)
                    ExpandableListView.getPackedPositionGroup(0L)
                    View.MeasureSpec.getMode(0)
                    android.os.Process.getThreadPriority(0)
                    val subtitleStyle: TextStyle = GravityTheme.typography(c).body().subtitle()
                    TextKt.a(
                        title, null, androidx.compose.ui.graphics.Color.Companion.ArtificialStackFrames(), null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, c,
                        (flags and 0xe) or 0x180, 0, 131066
                    )
                    c.ICustomTabsCallback_Parcel()
                    return@titleBlock
                }
            }
            c.CoroutineDebuggingKt(-1883876165)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getScrollDefaultDelay()
            val extraSmallHeightProtect: Modifier = Modifier
            // A negative edge inset on both axes pulls the placeholder row out to the surrounding
            // edges. For example, an inset of 16dp shifts it 16dp left and 16dp up.
            val offsetX = Dp.ICustomTabsCallbackStub(-GravityTheme.dimensions(c).edgeInset())
            val offsetModifier: Modifier = OffsetKt.a(
                extraSmallHeightProtect, offsetX,
                Dp.ICustomTabsCallbackStub(-GravityTheme.dimensions(c).edgeInset())
            )
            TableRowKt.TableRow(
                `ComposableSingletons$ProtectComposableKt`.dispatch(
                    arrayOf<Any?>(),
                    -786737835, 786737837, System.currentTimeMillis().toInt()
                ) as Function3<RowScope, Composer, Int, Unit>,
                offsetModifier, null, false, false, null,
                c, 3078, 52
            )
            c.ICustomTabsCallback_Parcel()
        }
        // These two calls close the column node and then the row node, in the reverse order of
        // their creation. Dropping either one leaves the slot table unbalanced.
        c.ICustomTabsCallbackStubProxy()
        c.ICustomTabsCallbackStubProxy()
    }
    // This is null when nothing in the group can be restarted on its own, so the update scope is
    // attached only when one exists.
    val scope6: ScopeUpdateScope? = c.endRestartGroup()
    if (scope6 != null) {
        // The restart lambda re-invokes this function with the same title and with bit 0 of
        // changed set. Without this registration, state read inside the row would never recompose
        // it.
        scope6.updateScope { nextComposer, _ -> renderTitle(title, nextComposer, changed or 1) }
    }
}
