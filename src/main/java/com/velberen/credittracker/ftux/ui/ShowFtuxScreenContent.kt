/*
 * Emits the body of a first-run screen as Compose layout nodes: a header column, a scroll column
 * holding an intro column and an items column, and a footer column, each filled by a call back
 * into FTUXSingleScreenActivity. Every column goes through the same steps: build its modifier and
 * column measure policy, take the key hash and composition locals, create or reuse the node, push
 * policy, locals, hash and modifier through Updater, emit the children, then endNode. Three of the
 * columns get a layout id string from decodeString, which rebuilds text from a packed char table
 * by calling reflectively resolved methods for each char. The companion counters are read and
 * written by both methods.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import com.velberen.credittracker.R
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda
import o.IntBox
import support.MethodResolver

/**
 * Lambda arity 2 matches Function2<Composer, Int, Unit>, so the runtime can call this object
 * directly with the composer and the changed-flags int; contentTracker and activity are kept for
 * the body, and the activity supplies every piece of child content.
 */
class ShowFtuxScreenContent(
    private val contentTracker: MutableState<Unit>,
    private val activity: FTUXSingleScreenActivity,
    introTextId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Raw resource id passed to the string lookup for the first IntroItem, where the other three
     * items use R.string references.
     */
    private val introText: Int = 2132019608

    /**
     * Forwards both arguments unchanged to content; the counter writes around the call go to the
     * same companion fields that content reads and writes.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val before = invokeSeed + 81
        // The modulo keeps each counter in 0 to 127; for example an invokeSeed of 1 gives 82 here.
        invokeCounter = before % 128
        content(p1, p2)
        val after = invokeSeed + 73
        invokeCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs one composition pass of the screen body, with i carrying the caller's changed flags.
     * Five nodes are opened with startReusableNode and closed with endNode in strict nesting: the
     * header closes at once, the scroll column stays open around the intro and items columns, and
     * the footer follows it. Adding, removing or moving a child means keeping every endNode paired
     * with its start.
     */
    fun content(composer: Composer, i: Int) {
        val entryStep = invokeSeed + 15
        invokeCounter = entryStep % 128
        ViewConfiguration.getScrollBarFadeDuration()
        android.os.Process.getGidForName("")
        Drawable.resolveOpacity(0, 0)
        ViewConfiguration.getKeyRepeatTimeout()
        AndroidCharacter.getMirror('0')
        TextUtils.getTrimmedLength("")
        ViewConfiguration.getTapTimeout()
        KeyEvent.normalizeMetaState(0)
        ExpandableListView.getPackedPositionChild(0L)
        ViewConfiguration.getEdgeSlop()
        android.os.Process.getGidForName("")
        View.MeasureSpec.getMode(0)
        ViewConfiguration.getJumpTapTimeout()
        View.resolveSize(0, 0)
        ViewConfiguration.getScrollDefaultDelay()
        // When the low two bits of i equal 2 (for example i = 6 gives 6 and 3 = 2) and the
        // composer reports skipping, skipToGroupEnd keeps the nodes emitted last time and the
        // method returns before the state write and all node work.
        if ((i and 3) == 2) {
            val skipStep = invokeCounter + 11
            invokeSeed = skipStep % 128
            val skipping: Boolean
            if (skipStep % 2 == 0) {
                skipping = composer.skipping
                27 / 0
            } else {
                skipping = composer.skipping
            }
            if (skipping) {
                val skippedStep = invokeCounter + 55
                invokeSeed = skippedStep % 128
                composer.skipToGroupEnd()
                return
            }
        }
        // Written on every pass that is not skipped, before any node is emitted.
        contentTracker.value = Unit
        composer.CoroutineDebuggingKt(-1893231580)
        ViewConfiguration.getWindowTouchSlop()
        TextUtils.lastIndexOf("", '0')
        View.MeasureSpec.getMode(0)
        // The header modifier passes two zero Dp values together with the ftux_header_padding_top
        // and ftux_header_padding_bottom dimens, each read through the composer.
        val headerModifier = PaddingKt.ArtificialStackFrames(
            SizeKt.a(SizeKt.CoroutineDebuggingKt(Modifier.Companion)),
            Dp.ICustomTabsCallbackStub(0.0f),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_header_padding_top, composer),
            Dp.ICustomTabsCallbackStub(0.0f),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_header_padding_bottom, composer)
        )
        // Mask, length and offset for the header id come from framework values: with a
        // pressed-state duration and long-press timeout below 65536 ms the shifts give 0, so the
        // mask is char 0 and the length is 10, and a positive zoom-controls timeout makes the
        // offset 244, so table slots 244 to 253 are read.
        val headerIdMask = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val headerIdLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 10
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val headerIdOffset = 245 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // decodeString hands its result back through this one-slot array; the String cast below
        // relies on slot 0 having been filled.
        val headerId = arrayOfNulls<Any>(1)
        decodeString(headerIdMask, headerIdLength, headerIdOffset, headerId)
        // intern makes equal layout ids share one String instance.
        val headerColumnModifier = LayoutIdKt.layoutId(headerModifier, (headerId[0] as String).intern())
        // Column measure policy built from the arrangement and alignment values with 0 as its
        // changed flags; the scroll column passes 6 instead.
        val headerPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.ICustomTabsCallback_Parcel(), Alignment.Companion.write(), composer, 0
        )
        // Stored on the node through the composite-key-hash setter further down and compared with
        // the remembered value, so that setter runs only on insert or when the hash differs from
        // the last pass.
        val headerKeyHash = ComposablesKt.ICustomTabsCallback(composer).hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        // The layout-id modifier is materialized against the composer here and pushed last,
        // through the modifier setter.
        val headerMaterialized = ComposedModifierKt.CoroutineDebuggingKt(composer, headerColumnModifier)
        val headerFactory = ComposeUiNode.Companion.getConstructor()
        // Node emission needs an Applier; anything else goes to invalidApplier before the node is
        // opened.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        // Opens the header node; on an inserting pass createNode builds it from the ComposeUiNode
        // constructor, otherwise useNode takes the existing node, and the matching endNode follows
        // the Header call.
        composer.startReusableNode()
        if (composer.inserting) {
            val insertStep = invokeSeed + 23
            invokeCounter = insertStep % 128
            if (insertStep % 2 != 0) {
                composer.createNode(headerFactory)
                25 / 0
            } else {
                composer.createNode(headerFactory)
            }
        } else {
            composer.useNode()
        }
        // Updater writes run in a fixed order: measure policy, resolved composition locals, key
        // hash, then modifier, each paired with its setter from ComposeUiNode.Companion.
        val headerUpdater = Updater.CoroutineDebuggingKt(composer)
        Updater.ICustomTabsCallback(headerUpdater, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.ICustomTabsCallback(headerUpdater, headerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val headerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // On reuse the hash is written only when rememberedValue differs, so an unchanged hash
        // from the previous pass leaves the node as it is; on insert it is always remembered and
        // applied.
        if (!headerUpdater.inserting) {
            val hashStep = invokeCounter + 111
            invokeSeed = hashStep % 128
            if (hashStep % 2 == 0) {
                val unchanged = headerUpdater.rememberedValue() == headerKeyHash
                75 / 0
                if (!unchanged) {
                    headerUpdater.updateRememberedValue(headerKeyHash)
                    headerUpdater.apply(headerKeyHash, headerSetKeyHash)
                }
            } else if (headerUpdater.rememberedValue() != headerKeyHash) {
                headerUpdater.updateRememberedValue(headerKeyHash)
                headerUpdater.apply(headerKeyHash, headerSetKeyHash)
            }
        } else {
            headerUpdater.updateRememberedValue(headerKeyHash)
            headerUpdater.apply(headerKeyHash, headerSetKeyHash)
        }
        Updater.ICustomTabsCallback(headerUpdater, headerMaterialized, ComposeUiNode.Companion.getSetModifier())
        TextUtils.getCapsMode("", 0, 0)
        TextUtils.lastIndexOf("", '0', 0, 0)
        View.MeasureSpec.getMode(0)
        // Header children are emitted by the activity inside the open header node; the endNode
        // below closes it before the scroll column starts, so the header is a sibling of the
        // scroll column, not its child.
        activity.Header(composer, 0)
        composer.endNode()

        val scrollModifier = ScrollKt.CoroutineDebuggingKt(
            SizeKt.CoroutineDebuggingKt(Modifier.Companion),
            ScrollKt.CoroutineDebuggingKt(composer, 0)
        )
        // Scroll id: the length is always 33 because MeasureSpec.getMode(0) is 0, and
        // complexToFloat(0) is 0.0, so the offset is 574; a fading-edge length below 65536 gives
        // mask char 0, so slots 574 to 606 are read.
        val scrollIdMask = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val scrollIdLength = View.MeasureSpec.getMode(0) + 33
        val complexToFloat = TypedValue.complexToFloat(0)
        val scrollIdOffset = 574 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val scrollId = arrayOfNulls<Any>(1)
        decodeString(scrollIdMask, scrollIdLength, scrollIdOffset, scrollId)
        val scrollColumnModifier = LayoutIdKt.layoutId(scrollModifier, (scrollId[0] as String).intern())
        // Uses a different Arrangement value from the other columns and passes 6 as its changed
        // flags.
        val scrollPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.ICustomTabsCallback(), Alignment.Companion.write(), composer, 6
        )
        val scrollKeyHash = ComposablesKt.ICustomTabsCallback(composer).hashCode()
        val scrollLocals = composer.currentCompositionLocalMap
        val scrollMaterialized = ComposedModifierKt.CoroutineDebuggingKt(composer, scrollColumnModifier)
        val scrollFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // Same create-or-reuse step as the header; this node stays open until the second endNode
        // after the items.
        if (composer.inserting) {
            composer.createNode(scrollFactory)
        } else {
            composer.useNode()
        }
        val scrollUpdater = Updater.CoroutineDebuggingKt(composer)
        Updater.ICustomTabsCallback(scrollUpdater, scrollPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.ICustomTabsCallback(scrollUpdater, scrollLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val scrollSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // The header's hash rule in one condition: remember and apply on insert, or when the
        // remembered hash differs.
        if (scrollUpdater.inserting || scrollUpdater.rememberedValue() != scrollKeyHash) {
            scrollUpdater.updateRememberedValue(scrollKeyHash)
            scrollUpdater.apply(scrollKeyHash, scrollSetKeyHash)
        }
        Updater.ICustomTabsCallback(scrollUpdater, scrollMaterialized, ComposeUiNode.Companion.getSetModifier())
        KeyEvent.normalizeMetaState(0)
        ViewConfiguration.getZoomControlsTimeout()
        ViewConfiguration.getMinimumFlingVelocity()

        // The intro column has no layout id; its modifier uses the ftux_intro_padding_horizontal
        // dimen twice, a zero Dp and the ftux_intro_padding_bottom dimen.
        val introModifier = PaddingKt.ArtificialStackFrames(
            SizeKt.CoroutineDebuggingKt(Modifier.Companion),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_intro_padding_horizontal, composer),
            Dp.ICustomTabsCallbackStub(0.0f),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_intro_padding_horizontal, composer),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_intro_padding_bottom, composer)
        )
        val introPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.ICustomTabsCallback_Parcel(), Alignment.Companion.write(), composer, 0
        )
        val introKeyHash = ComposablesKt.ICustomTabsCallback(composer).hashCode()
        val introLocals = composer.currentCompositionLocalMap
        val introMaterialized = ComposedModifierKt.CoroutineDebuggingKt(composer, introModifier)
        val introFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        // Opened while the scroll node is still open, which makes the intro column the scroll
        // column's first child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(introFactory)
        } else {
            composer.useNode()
        }
        val introUpdater = Updater.CoroutineDebuggingKt(composer)
        Updater.ICustomTabsCallback(introUpdater, introPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.ICustomTabsCallback(introUpdater, introLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val introSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (introUpdater.inserting || introUpdater.rememberedValue() != introKeyHash) {
            introUpdater.updateRememberedValue(introKeyHash)
            introUpdater.apply(introKeyHash, introSetKeyHash)
        }
        Updater.ICustomTabsCallback(introUpdater, introMaterialized, ComposeUiNode.Companion.getSetModifier())
        ViewConfiguration.getTouchSlop()
        Color.red(0)
        SystemClock.currentThreadTimeMillis()
        // IntroTitle emits inside the intro node, which endNode then closes, returning to the
        // scroll node as the current parent.
        activity.IntroTitle(composer, 0)
        composer.endNode()

        // The items column uses the ftux_items padding dimens in the same layout as the intro
        // column and has no layout id either.
        val itemsModifier = PaddingKt.ArtificialStackFrames(
            SizeKt.CoroutineDebuggingKt(Modifier.Companion),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_items_padding_horizontal, composer),
            Dp.ICustomTabsCallbackStub(0.0f),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_items_padding_horizontal, composer),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_items_padding_bottom, composer)
        )
        val itemsPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.ICustomTabsCallback_Parcel(), Alignment.Companion.write(), composer, 0
        )
        val itemsKeyHash = ComposablesKt.ICustomTabsCallback(composer).hashCode()
        val itemsLocals = composer.currentCompositionLocalMap
        val itemsMaterialized = ComposedModifierKt.CoroutineDebuggingKt(composer, itemsModifier)
        val itemsFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            val applierStep = invokeCounter + 29
            invokeSeed = applierStep % 128
            if (applierStep % 2 == 0) {
                ComposablesKt.invalidApplier()
                44 / 0
            } else {
                ComposablesKt.invalidApplier()
            }
        }
        // Second child of the scroll column; it stays open through all four IntroItem calls.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(itemsFactory)
        } else {
            composer.useNode()
            val useStep = invokeSeed + 95
            invokeCounter = useStep % 128
        }
        val itemsUpdater = Updater.CoroutineDebuggingKt(composer)
        Updater.ICustomTabsCallback(itemsUpdater, itemsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.ICustomTabsCallback(itemsUpdater, itemsLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val itemsSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // Same hash rule as the header: remember and apply on insert, or on reuse only when the
        // remembered hash differs.
        if (!itemsUpdater.inserting) {
            val hashStep = invokeCounter + 67
            invokeSeed = hashStep % 128
            if (hashStep % 2 == 0) {
                val unchanged = itemsUpdater.rememberedValue() == itemsKeyHash
                59 / 0
                if (!unchanged) {
                    itemsUpdater.updateRememberedValue(itemsKeyHash)
                    itemsUpdater.apply(itemsKeyHash, itemsSetKeyHash)
                }
            } else if (itemsUpdater.rememberedValue() != itemsKeyHash) {
                itemsUpdater.updateRememberedValue(itemsKeyHash)
                itemsUpdater.apply(itemsKeyHash, itemsSetKeyHash)
            }
        } else {
            itemsUpdater.updateRememberedValue(itemsKeyHash)
            itemsUpdater.apply(itemsKeyHash, itemsSetKeyHash)
        }
        Updater.ICustomTabsCallback(itemsUpdater, itemsMaterialized, ComposeUiNode.Companion.getSetModifier())
        ViewConfiguration.getKeyRepeatDelay()
        ImageFormat.getBitsPerPixel(0)
        View.combineMeasuredStates(0, 0)
        // Four IntroItem calls emit in order inside the items node, each with a painter from a
        // drawable and a string resolved through the composer; the first string comes from the raw
        // introText id.
        activity.IntroItem(
            PainterResources_androidKt.painterResource(R.drawable.ic_ftux_item_first, composer, 0),
            StringResources_androidKt.CoroutineDebuggingKt(introText, composer),
            composer, Painter.ICustomTabsCallbackStub
        )
        activity.IntroItem(
            PainterResources_androidKt.painterResource(R.drawable.ic_ftux_item_second, composer, 0),
            StringResources_androidKt.CoroutineDebuggingKt(R.string.ftux_item_second, composer),
            composer, Painter.ICustomTabsCallbackStub
        )
        activity.IntroItem(
            PainterResources_androidKt.painterResource(R.drawable.ic_ftux_item_third, composer, 0),
            StringResources_androidKt.CoroutineDebuggingKt(R.string.ftux_item_third, composer),
            composer, Painter.ICustomTabsCallbackStub
        )
        activity.IntroItem(
            PainterResources_androidKt.painterResource(R.drawable.ic_ftux_item_fourth, composer, 0),
            StringResources_androidKt.CoroutineDebuggingKt(R.string.ftux_item_fourth, composer),
            composer, Painter.ICustomTabsCallbackStub
        )
        // The first endNode closes the items column and the second closes the scroll column;
        // dropping either would leave the footer nested inside the scroll column.
        composer.endNode()
        composer.endNode()

        // The footer uses the same SizeKt chain as the header, with no padding step.
        val footerModifier = SizeKt.a(SizeKt.CoroutineDebuggingKt(Modifier.Companion))
        // Footer id: getPackedPositionChild(0L) is -1 because 0 packs a group position, so the
        // mask is char 0; a double-tap timeout below 65536 ms gives length 12, and
        // getAbsoluteGravity(0, 0) is 0, so the offset is 991 and slots 991 to 1002 are read.
        val footerIdMask = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val footerIdLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12
        val footerIdOffset = 991 - Gravity.getAbsoluteGravity(0, 0)
        val footerId = arrayOfNulls<Any>(1)
        decodeString(footerIdMask, footerIdLength, footerIdOffset, footerId)
        val footerColumnModifier = LayoutIdKt.layoutId(footerModifier, (footerId[0] as String).intern())
        val footerPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.ICustomTabsCallback_Parcel(), Alignment.Companion.write(), composer, 0
        )
        val footerKeyHash = ComposablesKt.ICustomTabsCallback(composer).hashCode()
        val footerLocals = composer.currentCompositionLocalMap
        val footerMaterialized = ComposedModifierKt.CoroutineDebuggingKt(composer, footerColumnModifier)
        val footerFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // Same create-or-reuse step as the other columns; the footer is the last of the five nodes
        // opened in this pass.
        if (composer.inserting) {
            val insertStep = invokeCounter + 17
            invokeSeed = insertStep % 128
            if (insertStep % 2 == 0) {
                composer.createNode(footerFactory)
                throw NullPointerException()
            }
            composer.createNode(footerFactory)
        } else {
            composer.useNode()
            val useStep = invokeSeed + 99
            invokeCounter = useStep % 128
        }
        val footerUpdater = Updater.CoroutineDebuggingKt(composer)
        Updater.ICustomTabsCallback(footerUpdater, footerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.ICustomTabsCallback(footerUpdater, footerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val footerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (footerUpdater.inserting || footerUpdater.rememberedValue() != footerKeyHash) {
            footerUpdater.updateRememberedValue(footerKeyHash)
            footerUpdater.apply(footerKeyHash, footerSetKeyHash)
        }
        Updater.ICustomTabsCallback(footerUpdater, footerMaterialized, ComposeUiNode.Companion.getSetModifier())
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getScrollBarSize()
        SystemClock.elapsedRealtimeNanos()
        // Footer content emits inside the footer node, which the next line closes.
        activity.Footer(composer, 0)
        composer.endNode()
        // The last composer call of the pass, made once all five startReusableNode calls have been
        // matched by endNode.
        composer.ICustomTabsCallback_Parcel()
    }

    /**
     * Holds the char table, the name bytes and the counters; as companion fields, they are shared
     * by every instance of this class.
     */
    companion object {
        /**
         * Source of the bytes that setActionTextColor adds step by step; with nameSeed 0, the
         * calls shown build one-byte names, so no element of it is read.
         */
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 0

        // Counters that drive the branch checks in the decoder and the composable body.
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var invokeCounter = 0
        private var invokeSeed = 1

        /**
         * A table of 1051 chars that decodeString reads at offset plus index; every id's offset
         * plus length must stay at or below 1051, and the footer reads up to slot 1002.
         */
        private val encodedChars: CharArray

        init {
            // asCharBuffer reads big-endian byte pairs, so filling 1051 chars takes 2102 bytes of
            // the ISO-8859-1 encoding, where each byte holds a value from 0 to 255.
            val chars = CharArray(1051)
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1051)
            encodedChars = chars
        }

        /**
         * Passed unchanged as the third argument of the per-char mix call, so every decoded id
         * depends on it.
         */
        private var serialVersionUID: Long = -4450970038408343059L

        // Decodes a string from the packed char table; every step runs through reflectively resolved methods.
        private fun decodeString(mask: Char, length: Int, offset: Int, out: Array<Any?>) {
            // IntBox holds the loop index so the resolved increment method can advance it; nothing
            // else in the loop changes counter.value, so the loop ends only through that call.
            val counter = IntBox()
            val decoded = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // offset + index must fall in 0 to 1050, or the read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + index]
                val unpacked: Long = try {
                    // Each method is fetched from MethodResolver's cache by a fixed key; only when
                    // that lookup returns null is it resolved, with a name from setActionTextColor
                    // and the listed parameter types.
                    var unpack = MethodResolver.getCached(660603269)
                    if (unpack == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val unpackFirst = 29 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val unpackSecond = 771 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val minVolume = AudioTrack.getMinVolume()
                        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the char
                        // argument is 38418.
                        val unpackChar = (38418 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        val seed = nameSeed
                        val seedByte = seed.toByte()
                        unpack = MethodResolver.resolve(
                            unpackFirst, unpackSecond, unpackChar, -1012313643, false,
                            setActionTextColor((seed + 1).toByte(), seedByte.toShort(), (seedByte - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (unpack as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, for example the exception wrapped in an
                    // InvocationTargetException, so callers see the error raised inside the
                    // invoked method; an exception without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val base = serialVersionUID
                val mixed: Long = try {
                    var mix = MethodResolver.getCached(-2045371220)
                    if (mix == null) {
                        mix = MethodResolver.resolve(
                            TextUtils.indexOf("", '0', 0) + 33,
                            192 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 65160).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (mix as Method).invoke(null, unpacked, position, base, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    var increment = MethodResolver.getCached(-1967682321)
                    if (increment == null) {
                        val incrementFirst = TextUtils.getOffsetAfter("", 0) + 17
                        val incrementSecond = TextUtils.indexOf("", "") + 2183
                        val maxVolume = AudioTrack.getMaxVolume()
                        val incrementChar = (32850 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        val seedByte = nameSeed.toByte()
                        increment = MethodResolver.resolve(
                            incrementFirst, incrementSecond, incrementChar, 1853807807, false,
                            setActionTextColor(seedByte, seedByte.toShort(), (seedByte - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (increment as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a char by keeping its low 16 bits; for example
            // 65601 becomes 65, which is 'A'.
            val chars = CharArray(length)
            // The counter is reset to 0 and advanced again through the same increment method,
            // looked up under the same cache key.
            counter.value = 0
            while (counter.value < length) {
                val charStep = decodeCounter + 37
                decodeSeed = charStep % 128
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                try {
                    var increment = MethodResolver.getCached(-1967682321)
                    if (increment == null) {
                        // These come from different framework calls than in the first loop, but
                        // with a jump-tap timeout, fading-edge length and double-tap timeout below
                        // 65536 they give 17, 2183 and char 32849, matching the first loop, whose
                        // char is 32850 minus 1 for the positive AudioTrack.getMaxVolume.
                        val incrementFirst = 17 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val incrementSecond = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2183
                        val incrementChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 32849).toChar()
                        val seedByte = nameSeed.toByte()
                        increment = MethodResolver.resolve(
                            incrementFirst, incrementSecond, incrementChar, 1853807807, false,
                            setActionTextColor(seedByte, seedByte.toShort(), (seedByte - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (increment as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            val doneStep = decodeSeed + 19
            decodeCounter = doneStep % 128
            // The result goes back through out[0]; each caller casts it to String and interns it.
            out[0] = result
        }

        // Builds a method name for the reflective lookups from the seed bytes.
        private fun setActionTextColor(b: Byte, s: Short, i: Int): String {
            // value starts at b * 52 + 65 and index at i + 4. The loop writes value as a byte,
            // stops once slot last = s * 4 is written, and otherwise steps index and adds
            // nameBytes[index] for the next slot. decodeString's unpack call passes b = 1, s = 0
            // and i = -1, so last is 0, the array has one slot, and the loop returns after a
            // single write; the increment calls differ only in passing b = 0.
            var value = b * 52 + 65
            var index = i + 4
            val source = nameBytes
            val last = s * 4
            val bytes = ByteArray(last + 1)
            val pos: Int
            if (source == null) {
                value = last + index
                pos = 0
            } else {
                pos = 0
            }
            var current = pos
            while (true) {
                bytes[current] = value.toByte()
                index++
                if (current == last) {
                    // With a high byte of 0, this String constructor maps each byte to the char of
                    // its unsigned value, so byte -1 becomes char 255.
                    return java.lang.String(bytes, 0).toString()
                }
                current++
                value += source[index]
            }
        }
    }
}
