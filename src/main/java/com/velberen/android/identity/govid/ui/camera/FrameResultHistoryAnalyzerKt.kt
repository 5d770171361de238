package com.velberen.android.identity.govid.ui.camera

import kotlin.math.hypot
import org.opencv.core.RotatedRect
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease

import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Enqueues {@code input} such that a maximum of {@code numInQueue} are in this deque
 * at any one time such that when an enqueue call is made and the deque is already full, the oldest T is removed
 * from the deque such that the new one can enqueue in its place.
 *
 * A non-positive {@code numInQueue} leaves the deque unchanged.
 */
 internal fun <T> ConcurrentLinkedDeque<T>.pushBounded(
    input: T,
    numInQueue: Int
) {
    if (numInQueue > 0) {  //only store elements if the deque may hold any
        //remove elements from deque until we have room for new element
        while (size >= numInQueue) {
            try {
                // Evicts the oldest element to make room for the new one.
                removeLast()
            } catch (nse: NoSuchElementException){
                //the deque may be emptied concurrently between the size check and the removal
                BuildConfigConstants.isDebugRelease()
            }
        }
        // Size is checked and pushed in two steps, so concurrent callers may briefly exceed
        // numInQueue.
        push(input)
    } else {
        BuildConfigConstants.isDebugRelease()
    }
}

/** How far the centre of [other] is from the centre of [rect]; infinitely far when there is no [other]. */
internal fun computePointDistance(rect: RotatedRect, other: RotatedRect?): Double =
    if (other == null) Double.POSITIVE_INFINITY
    else hypot(other.center.x - rect.center.x, other.center.y - rect.center.y)
