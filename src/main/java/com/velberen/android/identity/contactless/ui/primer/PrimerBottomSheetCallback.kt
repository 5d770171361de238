/*
 * Watches the bottom sheet's state and tells the primer's interactor the sheet was dismissed once
 * it becomes hidden. Slide progress is ignored.
 */
package com.velberen.android.identity.contactless.ui.primer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class PrimerBottomSheetCallback(private val primer: ContactlessPrimer) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only STATE_HIDDEN counts as dismissal. Collapsed or expanded states do nothing.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The !! throws if getInteractor returns null, so an interactor must be set before the
            // sheet can hide.
            ContactlessPrimer.getInteractor(this.primer)!!.onDismissed()
        }
    }
}
