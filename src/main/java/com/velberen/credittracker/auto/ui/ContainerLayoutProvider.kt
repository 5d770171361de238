/*
 * Lends the fragment's contentFrame as a function, and each call reads the property anew.
 */
package com.velberen.credittracker.auto.ui

import android.widget.FrameLayout

class ContainerLayoutProvider(private val fragment: ValueVehicleLicenseFragment) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return fragment.contentFrame
    }
}
