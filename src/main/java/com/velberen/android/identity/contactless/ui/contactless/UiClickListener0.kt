/*
 * Forwards each click to the Ui's resetView, ignoring which view was clicked.
 */
package com.velberen.android.identity.contactless.ui.contactless

import android.view.View

class UiClickListener0 (
    private val ui: Ui
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ui.resetView()
    }
}
