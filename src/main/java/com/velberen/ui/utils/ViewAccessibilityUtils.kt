/*
 * Marks views as important for accessibility and sets their heading flag. The toolbar path always
 * makes the toolbar a heading, setting the flag through ViewCompat and then again through
 * makeViewAccessible with true.
 */
package com.velberen.ui.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

object ViewAccessibilityUtils {

    @JvmStatic
    fun makeToolbarAccessible(toolbar: Toolbar) {
        setToolbarAccessible(toolbar, important = true, heading = true)
    }

    @SuppressLint("RestrictedApi")
    @JvmStatic
    private fun setToolbarAccessible(toolbar: Toolbar, important: Boolean, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(toolbar, true)
        makeViewAccessible(toolbar, true)
    }

    @JvmStatic
    fun makeViewAccessible(view: View, heading: Boolean) {
        // Forces the view into the accessibility tree instead of leaving it to the system's
        // automatic choice.
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.isAccessibilityHeading = heading
    }
}
