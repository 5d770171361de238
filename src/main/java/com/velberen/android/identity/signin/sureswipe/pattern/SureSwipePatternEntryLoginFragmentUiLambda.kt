/*
 * Click listener that sends every click to the Ui's onSubmit and ignores the clicked view.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import android.view.View

internal class SureSwipePatternEntryLoginFragmentUiLambda(
    private val ui: SureSwipePatternEntryLoginFragment.Ui
) : View.OnClickListener {
    override fun onClick(view: View) {
        ui.onSubmit()
    }
}
