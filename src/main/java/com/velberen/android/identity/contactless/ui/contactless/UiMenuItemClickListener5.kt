/*
 * Routes toolbar menu item clicks to the Ui's handleMenuItem and hands its Boolean back to the
 * Toolbar unchanged as the handled result.
 */
package com.velberen.android.identity.contactless.ui.contactless

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class UiMenuItemClickListener5 (
    private val ui: Ui
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return ui.handleMenuItem(menuItem)
    }
}
