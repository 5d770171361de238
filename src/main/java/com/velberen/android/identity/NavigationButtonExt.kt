package com.velberen.android.identity

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar

/** The toolbar's navigation (up) button, once it has one: the child button that shows its navigation icon. */
internal fun Toolbar.findNavigationButton(): View? {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        // The match is by identity against navigationIcon, so only a button showing that exact
        // drawable counts. The null check keeps a drawable-less button from matching while
        // navigationIcon is also null.
        if (child is ImageButton && child.drawable != null && child.drawable === navigationIcon) {
            return child
        }
    }
    return null
}

/** Reads the view out as [description], and its click as [action]. */
internal fun View.applyAccessibilityLabels(description: String, action: String) {
    contentDescription = description
    // Replaces any delegate the view already had, so other accessibility behaviour set that way is
    // lost.
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Only the spoken label of the click action changes; the click still goes to the
            // view's own listener.
            info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, action))
        }
    }
}
