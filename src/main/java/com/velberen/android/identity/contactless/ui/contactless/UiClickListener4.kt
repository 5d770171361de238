/*
 * Forwards each click to the Ui's onDoneClick, ignoring which view was clicked.
 */
package com.velberen.android.identity.contactless.ui.contactless

import android.view.View

class UiClickListener4 (
    private val ui: Ui
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ui.onDoneClick()
    }
}
