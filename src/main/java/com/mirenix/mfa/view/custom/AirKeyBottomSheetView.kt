package com.mirenix.mfa.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Custom [CoordinatorLayout] view that can be shown in a bottom-sheet container.
 *
 * @param context The context to associate this view with.
 * @param attrs The optional attributes for this view.
 * @param defStyleAttr The style attribute for this view.
 */
internal open class AirKeyBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    /**
     * The 700 ms delay lets layout settle before the sheet expands.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Expand the bottom sheet after a short delay
        postDelayed({
            showSheet()
        }, 700)
    }

    /**
     * Final so subclasses cannot skip collapsing the sheet before the lifecycle callback runs.
     */
    final override fun onPause(owner: LifecycleOwner) {
        // Collapse the bottom sheet
        hideSheet()
        super.onPause(owner)
    }

    /**
     * Removes this view as an observer before detaching so a detached view gets no further
     * lifecycle events.
     */
    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.let {
            it.lifecycle.removeObserver(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Registers only when a lifecycle owner is set on the view tree; otherwise the sheet is never
     * expanded automatically.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.let {
            it.lifecycle.addObserver(this)
        }
    }

    /**
     * Depth-first search that returns the first descendant whose layout params carry a
     * BottomSheetBehavior; the warning is logged on every level that finds none, so a nested miss
     * logs more than once.
     */
    private fun findBottomSheetParent(parent: ViewGroup): ViewGroup? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is ViewGroup) {
                if ((child.layoutParams as? LayoutParams)?.behavior is BottomSheetBehavior<*>) {
                    return child
                }
                findBottomSheetParent(child)?.let {
                    return it
                }
            }
        }
        LogInstrumentation.w(
            "AirKeyBottomSheetView",
            "No BottomSheetBehavior found in view hierarchy!!!"
        )
        return null
    }

    /**
     * Does nothing if no bottom sheet is found below this view.
     */
    private fun showSheet() {
        findBottomSheetParent(this)?.let {
            // 3 is the expanded state
            BottomSheetBehavior.from(it).state = 3
        }
    }

    fun hideSheet() {
        findBottomSheetParent(this)?.let {
            // 4 is the collapsed state
            BottomSheetBehavior.from(it).state = 4
        }
    }
}
