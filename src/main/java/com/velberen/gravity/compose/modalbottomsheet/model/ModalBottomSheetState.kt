/*
 * Holds the state of a modal bottom sheet by pairing a Compose AnchoredDraggableState, which
 * tracks the sheet's offset between SheetValue anchors, with an observable visibility phase.
 * Gestures reach the anchored state through draggableState. expand, partialExpand, hide and settle
 * launch coroutines on the supplied scope that move it. show only switches visibility to Showing,
 * while hide animates to the Hidden anchor and then sets visibility to Hidden carrying the dismiss
 * event.
 */
package com.velberen.gravity.compose.modalbottomsheet.model

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.animateToWithDecay
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.modalbottomsheet.util.ModalBottomSheetValues
import com.velberen.gravity.compose.utils.ModalDismissEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalBottomSheetState(
    initialValue: SheetValue,
    density: Density,
    private val scope: CoroutineScope
) {
    companion object {
        /**
         * Only currentValue is saved, so a restored state rebuilds visibility from that value and
         * resets skipPartiallyExpanded to false.
         */
        fun saver(density: Density, scope: CoroutineScope) = Saver<ModalBottomSheetState, SheetValue>(
            save = { it.currentValue },
            restore = { ModalBottomSheetState(it, density, scope) },
        )

        const val MAX_FRAMES = 8
    }

    /**
     * A hidden start becomes Hidden with the default ButtonPress event; either expanded value
     * starts directly as Visible, never Showing.
     */
    private val visibilityState: MutableState<VisibilityState> = mutableStateOf(
        when (initialValue) {
            SheetValue.Hidden -> VisibilityState.Hidden()
            SheetValue.PartiallyExpanded, SheetValue.Expanded -> VisibilityState.Visible
        }
    )
    var visibility: VisibilityState
        get() = visibilityState.value
        set(value) {
            visibilityState.value = value
        }

    private val skipPartiallyExpandedState: MutableState<Boolean> = mutableStateOf(false)
    var skipPartiallyExpanded: Boolean
        get() = skipPartiallyExpandedState.value
        set(value) {
            skipPartiallyExpandedState.value = value
        }

    /**
     * The 56 dp positional and 125 dp velocity thresholds are converted to pixels with the given
     * density each time the lambdas run.
     */
    val anchoredDraggableState: AnchoredDraggableState<SheetValue> = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { with(density) { 56.dp.toPx() } },
        velocityThreshold = { with(density) { 125.dp.toPx() } },
        snapAnimationSpec = ModalBottomSheetValues.enterAnimation,
        decayAnimationSpec = SplineBasedFloatDecayAnimationSpec(density).generateDecayAnimationSpec(),
    )

    /**
     * Adapts the anchored state to the plain DraggableState interface. Raw deltas and deltas from
     * a drag block both go to dispatchRawDelta, and drag runs inside anchoredDrag so it competes
     * with other anchored drags by mutatePriority.
     */
    val draggableState: DraggableState = object : DraggableState {
        override fun dispatchRawDelta(delta: Float) {
            anchoredDraggableState.dispatchRawDelta(delta)
        }

        private val dragScope = object : DragScope {
            override fun dragBy(pixels: Float) {
                anchoredDraggableState.dispatchRawDelta(pixels)
            }
        }

        override suspend fun drag(
            mutatePriority: MutatePriority,
            block: suspend DragScope.() -> Unit
        ) {
            anchoredDraggableState.anchoredDrag(
                dragPriority = mutatePriority
            ) {
                block(dragScope)
            }
        }
    }

    val offset: Float
        get() = anchoredDraggableState.requireOffset()

    val currentValue: SheetValue
        get() = anchoredDraggableState.currentValue

    val targetValue: SheetValue
        get() = anchoredDraggableState.targetValue

    /**
     * Any Hidden instance counts as not visible, whatever its event.
     */
    val isVisible: Boolean
        get() = visibility == VisibilityState.Visible ||
                visibility == VisibilityState.Showing

    val canExpand: Boolean
        get() = anchoredDraggableState.anchors.hasAnchorFor(SheetValue.Expanded)

    /**
     * Whether the bottom sheet can expand partially.
     */
    val canPartialExpand: Boolean
        get() = anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)

    /**
     * Does nothing when the anchors lack an Expanded entry; otherwise it animates with the last
     * drag velocity.
     */
    fun expand() {
        if (canExpand) animateTo(SheetValue.Expanded)
    }

    fun partialExpand() {
        if (canPartialExpand) animateTo(SheetValue.PartiallyExpanded)
    }

    fun show() {
        visibility = VisibilityState.Showing
    }

    /**
     * The event is only recorded once the launched coroutine finishes.
     */
    fun hide(event: ModalDismissEvent = ModalDismissEvent.ButtonPress) {
        scope.launch {
            anchoredDraggableState.anchoredDrag(targetValue = SheetValue.Hidden) { anchors, targetValue ->
                val targetOffset = anchors.positionOf(targetValue)
                // A NaN offset is treated as 0, so the animation starts from the top edge.
                var currentOffset: Float = if(anchoredDraggableState.offset.isNaN()) 0f else anchoredDraggableState.offset

                // Skips the animation when there is no Hidden anchor or the sheet already sits on
                // it; visibility still becomes Hidden afterwards.
                if (!targetOffset.isNaN() && currentOffset != targetOffset) {
                    animate(
                        initialValue = currentOffset,
                        targetValue = targetOffset,
                        initialVelocity = anchoredDraggableState.lastVelocity,
                        animationSpec = ModalBottomSheetValues.exitAnimation
                    ) { newValue, velocity ->
                        dragTo(newOffset = newValue, lastKnownVelocity = velocity)
                        // Each frame moves the sheet through dragTo with the animation's velocity,
                        // so lastVelocity stays current.
                        currentOffset = newValue

                    }
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion also runs on cancellation, so an interrupted hide still ends as
            // Hidden.
            visibility = VisibilityState.Hidden(event)
        }
    }

    private fun animateTo(targetValue: SheetValue, velocity: Float = anchoredDraggableState.lastVelocity) {
        scope.launch { anchoredDraggableState.animateToWithDecay(targetValue, velocity) }
    }

    /**
     * onComplete runs when the settle coroutine ends, whether it finished or was cancelled.
     */
    fun settle(velocity: Float, onComplete: () -> Unit) {
        scope.launch {
            anchoredDraggableState.settle(velocity)
        }.invokeOnCompletion {
            onComplete()
        }
    }

    /**
     * The possible states of the bottom sheet.
     */
    sealed interface VisibilityState {

        data object Showing : VisibilityState

        data object Visible : VisibilityState

        data class Hidden(val event: ModalDismissEvent = ModalDismissEvent.ButtonPress): VisibilityState {
            /**
             * Prints the dismiss event under the label a, for example Hidden(a=ButtonPress).
             */
            override fun toString(): String = "Hidden(a=$event)"
        }
    }
}
