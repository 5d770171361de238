/*
 * Routes each toolbar menu click to ContactlessBaseActivityStartup.dispatchMenuItem, passing the
 * item in an argument array and casting the result to Boolean.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

// Toolbar menu item click
class ContactlessBaseActivityMenuClickListener : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each branch of handleMenuItem ends in a throw, so a click raises an exception instead of
        // returning.
        return ContactlessBaseActivityStartup.dispatchMenuItem(
            arrayOf<Any?>(item),
            541887284,
            -541887284,
            System.currentTimeMillis().toInt()
        ) as Boolean
    }
}
