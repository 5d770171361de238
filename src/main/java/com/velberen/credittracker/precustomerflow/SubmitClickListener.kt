package com.velberen.credittracker.precustomerflow

import android.view.View

/**
 * Click listener class for submit button
 */
class SubmitClickListener(
    /**
     * Fragment the listener interacts with
     */
    private val fragment: CreateAccountFragmentV2) : View.OnClickListener {
    /**
     * Handles button clicks
     *
     * @param v button view clicked
     */
    override fun onClick(v: View) {
        // Delegates straight to the fragment, so every click starts a submit; nothing here blocks
        // repeated taps.
        fragment.invokeSubmitEnrollment()
    }
}
