/*
 * Forwards every click on the attached view to the Ui's navigation handler.
 */
package com.velberen.android.identity.swiftid.internal.ui

import android.view.View

internal class UiNavigationClickListener(private val ui: SwiftIdActivity.Ui) : View.OnClickListener {
    override fun onClick(v: View?) {
        ui.onNavigationClick()
    }

}
