/*
 * Shows a draggable bottom sheet inside a dialog, with a scrim behind it, and drives its show,
 * settle and dismiss flow. ModalBottomSheet builds the dismiss and settle callbacks and a
 * visibility Animatable, and hands them to both the dialog and the layout.
 * ModalBottomSheetLayoutContent measures the sheet's top, content and bottom parts and turns those
 * heights into Hidden, PartiallyExpanded and Expanded anchors. Once a measurement exists, it snaps
 * to the first anchor. The same visibility value drives the predictive-back scaling of the sheet
 * and its content. Dismissals from the scrim, drags, accessibility actions and the dialog all go
 * through the ModalBottomSheetState.
 */
package com.velberen.gravity.compose.modalbottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.modalbottomsheet.model.InitialHeight
import com.velberen.gravity.compose.modalbottomsheet.model.ModalBottomSheetState
import com.velberen.gravity.compose.modalbottomsheet.model.draggableAnchors
import com.velberen.gravity.compose.modalbottomsheet.model.rememberModalBottomSheetState
import com.velberen.gravity.compose.modalbottomsheet.ui.DragHandle
import com.velberen.gravity.compose.modalbottomsheet.ui.ModalBottomSheetDialog
import com.velberen.gravity.compose.modalbottomsheet.util.ModalBottomSheetValues
import com.velberen.gravity.compose.modalbottomsheet.util.Scrim
import com.velberen.gravity.compose.modalbottomsheet.util.calculatePredictiveBackScaleX
import com.velberen.gravity.compose.modalbottomsheet.util.calculatePredictiveBackScaleY
import com.velberen.gravity.compose.modalbottomsheet.util.expandedTopOffset
import com.velberen.gravity.compose.modalbottomsheet.util.fullScreenEnterSizeSpec
import com.velberen.gravity.compose.modalbottomsheet.util.fullScreenEnterSpec
import com.velberen.gravity.compose.modalbottomsheet.util.fullScreenExitSizeSpec
import com.velberen.gravity.compose.modalbottomsheet.util.fullScreenExitSpec
import com.velberen.gravity.compose.modalbottomsheet.util.partialHeightFraction
import com.velberen.gravity.compose.modalbottomsheet.util.sheetNestedScrollConnection
import com.velberen.gravity.compose.primitives.composables.elevation.GravityElevation
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.ModalDismissEvent
import com.velberen.gravity.compose.utils.isTablet
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Modal bottom sheet alternative similar to Material design specs
 *
 * @param modifier Optional Modifier for customizing layout.
 * @param onDismiss Callback for when the sheet is dismissed.
 * @param initialHeight The height specification for the sheet when it appears.
 * @param expandToFullScreen When true, the sheet gets a partially expanded anchor at its initial height
 *                           and can be expanded up to the top offset, squaring its corners there.
 * @param statusBarColor Color drawn behind the status bar while the sheet is full screen.
 * @param sheetGesturesEnabled Whether the sheet can be dragged.
 * @param showDragHandle Whether the drag handle is shown.
 * @param nestedScrollEnabled Whether nested scrolling of the content moves the sheet.
 * @param dismissOnSwipe Whether settling the sheet hidden reports a dismissal.
 * @param dismissOnScrimTap Passed on to the scrim.
 * @param sheetState State of the sheet.
 * @param content Content to display within the sheet.
 */
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: (ModalDismissEvent) -> Unit = {},
    initialHeight: InitialHeight = InitialHeight.Auto,
    expandToFullScreen: Boolean = true,
    statusBarColor: Color = GravityTheme.colors.background.secondary,
    sheetGesturesEnabled: Boolean = true,
    showDragHandle: Boolean = true,
    nestedScrollEnabled: Boolean = sheetGesturesEnabled,
    dismissOnSwipe: Boolean = true,
    dismissOnScrimTap: Boolean = true,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Lets non-suspending callbacks, such as dialog dismiss requests and semantics actions, launch
    // sheet animations.
    val scope = rememberCoroutineScope()
    // Remembered per sheetState so the scrim and the layout receive the same lambda across
    // recompositions; it only forwards the event to the state.
    val dismissSheet: (ModalDismissEvent) -> Unit = remember(sheetState) {
        { event: ModalDismissEvent ->
            sheetState.onDismiss(event)
        }
    }
    // False from the start of a settle until its completion callback runs; the scrim reads it when
    // swipe dismissal is off.
    var isSettled by remember { mutableStateOf(true) }
    // Shared by the drag-stop handler and the nested scroll connection. When dismissOnSwipe is
    // false and the drag already targets Hidden, the sheet is marked hidden at once, with no
    // settle animation. Otherwise it settles with the fling velocity, and onSettled runs when the
    // settle finishes.
    val settleToDismiss: (ModalDismissEvent, Float) -> Unit = remember(sheetState, dismissOnSwipe) {
        { event: ModalDismissEvent, velocity: Float ->
            val onSettled = {
                if (sheetState.currentValue == SheetValue.Hidden) {
                    // Only a settle that ends at Hidden does anything: either the dismissal is
                    // reported or the sheet is only marked hidden.
                    if (dismissOnSwipe) {
                        sheetState.onDismiss(event)
                    } else {
                        sheetState.markHidden()
                    }
                }
                isSettled = true
            }
            // Cleared before settling so the scrim stays visible while the settle animation runs.
            isSettled = false
            // This path skips settle(), so onSettled is called directly to restore isSettled.
            if (!dismissOnSwipe && sheetState.targetValue == SheetValue.Hidden) {
                sheetState.markHidden()
                onSettled()
            } else {
                sheetState.settle(velocity) { onSettled() }
            }
        }
    }
    // Starts at 0 and is shared by the dialog, the predictive-back scaling in both graphics
    // layers, and onDismissRequest, which animates it back to 0.
    val visibility = remember {
        Animatable(0f)
    }

    // Dialog dismiss requests, such as back presses, go through onDismissRequest, which may
    // collapse the sheet instead of dismissing it.
    ModalBottomSheetDialog(
        onDismissRequest = { event ->
            sheetState.onDismissRequest(scope = scope, visibility = visibility, event = event)
        },
        properties = ModalBottomSheetProperties(),
        visibility = visibility
    ) {
        // Fills the dialog and pads for the keyboard and horizontal navigation bars. As a
        // traversal group, the sheet's semantics are read together.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal))
                .semantics { isTraversalGroup = true }
        ) {
            val scrimColor = ModalBottomSheetValues.scrimColor
            // With swipe dismissal on, the scrim follows the drag target, so it hides as soon as a
            // drag heads to Hidden. Without it, the scrim stays on during a settle and then
            // follows isVisible.
            val scrimVisible = if (dismissOnSwipe) {
                sheetState.targetValue != SheetValue.Hidden
            } else if (isSettled) {
                sheetState.isVisible
            } else {
                true
            }
            // The scrim dismisses through dismissSheet, not through settleToDismiss.
            Scrim(scrimColor, dismissSheet, scrimVisible, dismissOnScrimTap)
            ModalBottomSheetLayoutContent(
                visibility = visibility,
                scope = scope,
                onDismiss = dismissSheet,
                settleToDismiss = settleToDismiss,
                modifier = modifier,
                sheetState = sheetState,
                initialHeight = initialHeight,
                expandToFullScreen = expandToFullScreen,
                statusBarColor = statusBarColor,
                sheetGesturesEnabled = sheetGesturesEnabled,
                showDragHandle = showDragHandle,
                nestedScrollEnabled = nestedScrollEnabled,
                content = content
            )
        }
    }

    // Keyed on visibility so each visibility change disposes the previous effect; a dispose
    // while the sheet rests at Hidden reports a Swipe dismissal to the caller.
    DisposableEffect(sheetState.visibility, onDismiss) {
        // Runs when the visibility or onDismiss key changes and when the sheet leaves composition,
        // so a dispose at Hidden reports the dismissal once for that key set.
        onDispose {
            if (sheetState.currentValue == SheetValue.Hidden) {
                onDismiss(ModalDismissEvent.Swipe)
            }
        }
    }
}

/**
 * Internal method for composing the modal bottom sheet
 */
@Composable
private fun BoxScope.ModalBottomSheetLayoutContent(
    visibility: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    onDismiss: (ModalDismissEvent) -> Unit,
    settleToDismiss: (ModalDismissEvent, Float) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(),
    initialHeight: InitialHeight = InitialHeight.Auto,
    expandToFullScreen: Boolean = true,
    statusBarColor: Color = GravityTheme.colors.background.primary,
    sheetGesturesEnabled: Boolean = true,
    showDragHandle: Boolean = true,
    nestedScrollEnabled: Boolean = sheetGesturesEnabled,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // Set from the anchor callback's max height; it stays 0 until the first anchor calculation,
    // and maxContentHeight checks for that 0.
    var layoutHeight by remember { mutableFloatStateOf(0f) }
    // Top offset above which the partial anchor may not rise. For example, a layoutHeight of 2000
    // with a fraction of 0.6 gives 800.
    var partialOffsetLimit by remember { mutableFloatStateOf(0f) }
    val isTablet = isTablet()
    val partialHeightFraction = partialHeightFraction()
    // Converted once per composition so that the anchor lambda and the graphics layers work in
    // pixels.
    val expandedOffsetPx: Float
    val minVisibleHeightPx: Float
    val cornerRadiusPx: Float
    with(LocalDensity.current) {
        expandedOffsetPx = expandedTopOffset().toPx()
        minVisibleHeightPx = ModalBottomSheetValues.minVisibleHeight.toPx()
        cornerRadiusPx = ModalBottomSheetValues.cornerRadius.toPx()
    }

    // The sheet counts as full screen once it is (almost) fully expanded on a phone
    val expandProgress = sheetState.anchoredDraggableState.progress(SheetValue.Expanded, SheetValue.Hidden)
    // Tablets never go full screen. On phones, the sheet is full screen when it is less than 1% of
    // the way from Expanded toward Hidden.
    val isFullScreen = expandToFullScreen && !isTablet && expandProgress < 0.01f

    // Animates the top corner radius to 0 in full screen and back to cornerRadiusPx otherwise,
    // using the enter or exit spec for the matching direction.
    val clipShape by animateFloatAsState(
        targetValue = if (isFullScreen) 0f else cornerRadiusPx,
        animationSpec = if (isFullScreen) fullScreenEnterSpec() else fullScreenExitSpec(),
        label = ""
    )
    val sheetPaneTitle = stringResource(R.string.modal_bottom_sheet_pane_title)

    // Heights of the top, content and bottom parts; the initial ones are the first non-zero measurements
    var initialTopHeight by remember { mutableIntStateOf(0) }
    // The initial heights are captured once and never reset, so anchors are based on the first
    // layout.
    var initialContentHeight by remember { mutableIntStateOf(0) }
    var initialBottomHeight by remember { mutableIntStateOf(0) }
    var topHeight by remember { mutableIntStateOf(0) }
    var contentHeight by remember { mutableIntStateOf(0) }
    var bottomHeight by remember { mutableIntStateOf(0) }
    // Derived so that anchor calculations read one sum that updates when any of the three initial
    // heights is first set.
    val initialSheetHeight by remember {
        derivedStateOf { initialTopHeight + initialContentHeight + initialBottomHeight }
    }
    // Growth since the first measurement, animated so the anchors glide rather than jump. For
    // example, bottom insets growing from 32 to 332 animate the delta from 0 to 300.
    val bottomHeightDelta by animateIntAsState(bottomHeight - initialBottomHeight)
    val contentHeightDelta by animateIntAsState(contentHeight - initialContentHeight)

    // Only tablets cap the sheet width; phones use the full width.
    val maxWidth = if (isTablet) {
        ModalBottomSheetValues.tabletMaxWidth
    } else {
        Dp.Unspecified
    }

    // Waits until both visibility is Showing and the first measurement has given real
    // anchors; snapping earlier would use anchors built from zero heights.
    LaunchedEffect(sheetState, sheetState.visibility, sheetState.isMeasured) {
        if (sheetState.visibility == ModalBottomSheetState.VisibilityState.Showing && sheetState.isMeasured) {
            // Starts partially expanded when a partial anchor exists, unless the target is already
            // Expanded.
            val value = if (sheetState.targetValue != SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                SheetValue.PartiallyExpanded
            } else {
                SheetValue.Expanded
            }
            sheetState.snapTo(value)
            // Moving to Visible changes a key of this effect, so the snap runs once per Showing
            // phase.
            sheetState.visibility = ModalBottomSheetState.VisibilityState.Visible
        }
    }

    // Main bottom sheet
    val sheetModifier = GravityElevation.elevation(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .widthIn(max = maxWidth)
            .fillMaxWidth()
            .then(
                if (nestedScrollEnabled) {
                    // Remembered per sheetState, so nested scroll in the content drags the sheet
                    // and ends through the settle callback.
                    Modifier.nestedScroll(
                        remember(sheetState) {
                            sheetNestedScrollConnection(sheetState, Orientation.Vertical, settleToDismiss)
                        }
                    )
                } else {
                    Modifier
                }
            )
            .draggableAnchors(sheetState.anchoredDraggableState, Orientation.Vertical) { _, constraints ->
                layoutHeight = constraints.maxHeight.toFloat()
                // For example, a layoutHeight of 2000 with a fraction of 0.6 gives 2000 × 0.4 =
                // 800.
                partialOffsetLimit = layoutHeight * (1f - partialHeightFraction)
                // Anchors are offsets from the top of the layout
                val newAnchors = DraggableAnchors {
                    // The offset equals the layout height, so the sheet's top sits at the bottom
                    // edge, fully off screen.
                    SheetValue.Hidden at layoutHeight
                    val minOffset = partialOffsetLimit
                    // Auto example: layoutHeight 2000 and initial heights 48 + 600 + 32 = 680,
                    // with a bottom delta of 0, give 1320. AutoResizing also follows content
                    // growth: 120 more content pixels gives 1200. Percentage 0.5 gives 1000.
                    val contentOffset = when (initialHeight) {
                        is InitialHeight.Auto ->
                            layoutHeight - initialSheetHeight - bottomHeightDelta
                        is InitialHeight.AutoResizing ->
                            layoutHeight - initialSheetHeight - bottomHeightDelta - contentHeightDelta
                        is InitialHeight.Percentage ->
                            layoutHeight * (1f - initialHeight.percentage)
                    }
                    // Keeps the partial anchor at or below the limit. With a limit of 800, a
                    // content offset of 1320 stays at 1320, while 300 becomes 800.
                    val partialOffset = max(minOffset, contentOffset)
                    // Keeps at least minVisibleHeight of the sheet on screen, however small the
                    // content is.
                    val maxOffset = layoutHeight - minVisibleHeightPx
                    if (expandToFullScreen) {
                        // A partial anchor exists only below the expanded offset, clamped to
                        // maxOffset. Otherwise only Expanded remains.
                        if (partialOffset > expandedOffsetPx) {
                            SheetValue.PartiallyExpanded at min(partialOffset, maxOffset)
                        }
                        SheetValue.Expanded at expandedOffsetPx
                    } else {
                        // Without full screen there is one Expanded anchor. It sits at the partial
                        // offset, no higher than expandedOffsetPx and no lower than maxOffset.
                        SheetValue.Expanded at min(max(expandedOffsetPx, partialOffset), maxOffset)
                    }
                }
                // Keeps the current target, except that a PartiallyExpanded target with no
                // matching anchor falls back to Expanded.
                val newTarget = when (sheetState.targetValue) {
                    SheetValue.Hidden, SheetValue.Expanded -> sheetState.targetValue
                    SheetValue.PartiallyExpanded -> if (newAnchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                        SheetValue.PartiallyExpanded
                    } else {
                        SheetValue.Expanded
                    }
                }
                // Set once, only after both the layout and the sheet parts have non-zero sizes;
                // this releases the snap in the LaunchedEffect above.
                if (!sheetState.isMeasured && layoutHeight != 0f && initialSheetHeight != 0) {
                    sheetState.isMeasured = true
                }
                // Returns the new anchors together with the target to settle on.
                newAnchors to newTarget
            }
            .draggable(
                state = sheetState.draggableState,
                orientation = Orientation.Vertical,
                enabled = sheetGesturesEnabled && sheetState.isVisible,
                startDragImmediately = sheetState.anchoredDraggableState.isAnimationRunning,
                onDragStopped = { velocity ->
                    settleToDismiss(ModalDismissEvent.Swipe, velocity)
                }
            )
            .semantics {
                // Announces the sheet as a pane and puts it first in its traversal group.
                paneTitle = sheetPaneTitle
                traversalIndex = 0f
            }
            .consumeWindowInsets(
                WindowInsets(bottom = sheetState.anchoredDraggableState.offset.toInt().coerceAtLeast(0))
            )
            .graphicsLayer {
                // Skipped while the offset is NaN (no anchors yet) or the height is 0, which also
                // avoids dividing by zero. The pivot's y-value is (offset + height) / height. For
                // example, an offset of 1320 and a height of 680 give 2000 / 680 ≈ 2.94 heights
                // below the sheet's top.
                val sheetOffset = sheetState.anchoredDraggableState.offset
                val sheetHeight = size.height
                if (!sheetOffset.isNaN() && !sheetHeight.isNaN() && sheetHeight != 0f) {
                    val progress = visibility.value
                    scaleX = calculatePredictiveBackScaleX(progress)
                    scaleY = calculatePredictiveBackScaleY(progress)
                    transformOrigin = TransformOrigin(0.5f, (sheetOffset + sheetHeight) / sheetHeight)
                }
            },
        style = ModalBottomSheetValues.elevationStyle,
        spread = ModalBottomSheetValues.shadowSpread
    )

    // Only the top corners are rounded, using the animated radius, so they square off in full
    // screen.
    Surface(
        modifier = sheetModifier,
        shape = RoundedCornerShape(topStart = clipShape, topEnd = clipShape),
        color = ModalBottomSheetValues.containerColor,
        contentColor = ModalBottomSheetValues.contentColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(ModalBottomSheetValues.windowInsets)
                .graphicsLayer {
                    // The child's scaleY is scaleX / scaleY, so combined with the parent's scaleY
                    // the content's vertical scale equals the horizontal one. For example, 0.9 /
                    // 0.95 ≈ 0.947. A zero scaleY falls back to 1.
                    val progress = visibility.value
                    val predictiveBackScaleX = calculatePredictiveBackScaleX(progress)
                    val predictiveBackScaleY = calculatePredictiveBackScaleY(progress)
                    // Keeps the content's aspect ratio while the sheet is scaled
                    scaleY = if (predictiveBackScaleY == 0f) 1f else predictiveBackScaleX / predictiveBackScaleY
                    transformOrigin = ModalBottomSheetValues.predictiveBackChildTransformOrigin
                }
        ) {
            Column(
                modifier = Modifier
                    .onSizeChanged { size ->
                        topHeight = size.height
                        // Records the first non-zero height as the initial top height, which
                        // initialSheetHeight and the anchors use.
                        if (initialTopHeight == 0 && topHeight != 0) {
                            initialTopHeight = topHeight
                        }
                    }
                    .fillMaxWidth()
            ) {
                // Swaps between the drag-handle row and a status-bar filler as full screen
                // toggles.
                ModalBottomSheetTopWrapper(
                    isShowing = isFullScreen,
                    sheetState = sheetState,
                    onDismiss = onDismiss,
                    scope = scope,
                    statusBarColor = statusBarColor,
                    showDragHandle = showDragHandle
                )
            }
            // Limits the content to the part of the sheet that is on screen
            val maxContentHeight = if (layoutHeight == 0f) {
                // Before any anchors exist, the screen height serves as the cap.
                LocalConfiguration.current.screenHeightDp.dp
            } else {
                with(LocalDensity.current) {
                    // Above the partial limit, the content may reach up to the expanded offset;
                    // otherwise it stops at the limit. Example: 2000 − 800 − 32 − 0 − 48 = 1120
                    // px.
                    val visibleTop = if (sheetState.anchoredDraggableState.offset < partialOffsetLimit) {
                        expandedOffsetPx
                    } else {
                        partialOffsetLimit
                    }
                    (layoutHeight - visibleTop - initialBottomHeight - bottomHeightDelta - topHeight).toDp()
                }
            }
            // Unbounded wrapping lets the content measure at its own height, and heightIn then
            // caps it to the visible part.
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.Top, unbounded = true)
                    .onSizeChanged { size ->
                        contentHeight = size.height
                        // The first non-zero content height is kept as the baseline for
                        // contentHeightDelta and the anchors.
                        if (initialContentHeight == 0 && contentHeight != 0) {
                            initialContentHeight = contentHeight
                        }
                    }
                    .heightIn(max = maxContentHeight)
            ) {
                content()
            }
        }
        // Its height is the padding from ModalBottomSheetValues.windowInsets. Changes to it feed
        // bottomHeightDelta, which moves the anchors and shrinks the content cap.
        Spacer(
            modifier = Modifier
                .onSizeChanged { size ->
                    bottomHeight = size.height
                    // The first non-zero value becomes the baseline for bottomHeightDelta.
                    if (initialBottomHeight == 0 && bottomHeight != 0) {
                        initialBottomHeight = bottomHeight
                    }
                }
                .windowInsetsPadding(ModalBottomSheetValues.windowInsets)
        )
    }
}

/**
 * Shows the handle row while the sheet is not full screen, and a status-bar filler in the sheet's
 * background color while it is. Both use full-screen timing specs, so one part appears as the
 * other disappears.
 */
@Composable
private fun ColumnScope.ModalBottomSheetTopWrapper(
    isShowing: Boolean,
    sheetState: ModalBottomSheetState,
    onDismiss: (ModalDismissEvent) -> Unit,
    scope: CoroutineScope,
    statusBarColor: Color,
    showDragHandle: Boolean
) {
    AnimatedVisibility(
        visible = !isShowing,
        modifier = Modifier.fillMaxWidth(),
        enter = enterAnimation(),
        exit = exitAnimation()
    ) {
        // Labels are read here, inside a composable, because the semantics lambdas below cannot
        // call stringResource.
        val dismissLabel = stringResource(R.string.modal_bottom_sheet_dismiss)
        val expandLabel = stringResource(R.string.modal_bottom_sheet_expand)
        val collapseLabel = stringResource(R.string.modal_bottom_sheet_collapse)
        Box(
            modifier = Modifier
                .testTag("grv_modal_bottom_sheet_drag_handle")
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // An accessibility click on the handle row dismisses the sheet as a button
                    // press.
                    onClick(label = dismissLabel) {
                        onDismiss(ModalDismissEvent.ButtonPress)
                        true
                    }
                    // Offers expand only from PartiallyExpanded and collapse only from Expanded,
                    // and each only when the target anchor exists.
                    if (sheetState.hasExpandedState && sheetState.currentValue == SheetValue.PartiallyExpanded) {
                        expand(expandLabel) {
                            // Semantics actions cannot suspend, so the animation is launched in
                            // the shared scope.
                            scope.launch { sheetState.expand() }
                            true
                        }
                    } else if (sheetState.hasPartiallyExpandedState && sheetState.currentValue == SheetValue.Expanded) {
                        collapse(collapseLabel) {
                            scope.launch { sheetState.partialExpand() }
                            true
                        }
                    }
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The row stays for its semantics even when the handle is hidden.
            if (showDragHandle) {
                DragHandle()
            }
        }
    }
    AnimatedVisibility(
        visible = isShowing,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(fullScreenEnterSpec()) + expandVertically(fullScreenEnterSizeSpec()),
        exit = fadeOut(fullScreenExitSpec()) + shrinkVertically(fullScreenExitSizeSpec())
    ) {
        // Its height comes only from the status-bar padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(statusBarColor)
                .statusBarsPadding()
        )
    }
}

/**
 * The handle row appears while the status-bar filler exits, so it uses the exit specs to match
 * that timing.
 */
@Composable
private fun enterAnimation(): EnterTransition =
    fadeIn(fullScreenExitSpec()) + expandVertically(fullScreenExitSizeSpec())

/**
 * Likewise, the row disappears while the filler enters, so it uses the enter specs.
 */
@Composable
private fun exitAnimation(): ExitTransition =
    fadeOut(fullScreenEnterSpec()) + shrinkVertically(fullScreenEnterSizeSpec())

private fun ModalBottomSheetState.onDismissRequest(
    scope: CoroutineScope,
    visibility: Animatable<Float, AnimationVector1D>,
    event: ModalDismissEvent
) {
    // A dismiss request on an expanded sheet that has a partial anchor collapses the sheet to
    // that anchor and animates visibility to 0 instead of reporting a dismissal.
    if (currentValue == SheetValue.Expanded && hasPartiallyExpandedState) {
        // The two launches run at the same time: visibility goes to 0 while the sheet animates to
        // its partial anchor.
        scope.launch {
            visibility.animateTo(0f)
        }
        scope.launch { partialExpand() }
    } else {
        // In every other case, for example a sheet that is already partially expanded or has no
        // partial anchor, the event goes straight to the state's onDismiss.
        onDismiss(event)
    }
}
