package com.velberen.credittracker.goal.ui.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding

class TraversalDelegateThree(private val binding: GoalSeekbarLayoutBinding) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // Passes the save (done) button from the shared binding, and this runs before the default node
        // setup from super.
        info.setTraversalAfter(binding.saveButton)
        super.onInitializeAccessibilityNodeInfo(host, info)
    }
}
