/*
 * Hands window insets for a view to the activity's applyWindowInsets, and returns its result to
 * the framework as this listener's own.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class CameraActivityWindowInsetsListener(private val activity: CameraActivity<*, *, *>) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat) =
        activity.applyWindowInsets(view, compat)
}
