/*
 * Accessibility delegate that puts its host view after the binding's edit button in screen reader
 * traversal order, while the node's remaining details come from the default setup in super.
 */
package com.velberen.credittracker.goal.ui.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding

class TraversalDelegateTwo(private val binding: GoalSeekbarLayoutBinding) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        info.setTraversalAfter(binding.editButton)
        super.onInitializeAccessibilityNodeInfo(host, info)
    }
}
