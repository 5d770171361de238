/*
 * Accessibility delegate that puts its host view after the binding's seek bar in screen reader
 * traversal order, so the seek bar is announced first while super fills in the rest.
 */
package com.velberen.credittracker.goal.ui.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding

class TraversalDelegateOne(private val binding: GoalSeekbarLayoutBinding) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        info.setTraversalAfter(binding.seekBar)
        super.onInitializeAccessibilityNodeInfo(host, info)
    }
}
