/*
 * Adds a click action labelled with the given description to a view's accessibility node, so
 * accessibility services can announce what activating the view does.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class CameraActivityAccessibilityDelegate(private val description: String) :
    AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        view: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        // Super runs first so the default node setup is kept, and the labelled action is added on
        // top.
        super.onInitializeAccessibilityNodeInfo(view, info)
        val a11yAction =
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                description,
            )
        info.addAction(a11yAction)
    }
}
