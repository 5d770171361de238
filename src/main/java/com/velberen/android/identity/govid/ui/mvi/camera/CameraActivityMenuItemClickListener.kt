/*
 * Routes a menu item click to the activity's handleMenuItem, along with a menu item and two
 * spannable texts fixed when the listener was built.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.text.SpannableString
import android.view.MenuItem

internal class CameraActivityMenuItemClickListener(
    private val activity: CameraActivity<*, *, *>,
    private val menuItem: MenuItem,
    private val text1: SpannableString,
    private val text2: SpannableString,
) : MenuItem.OnMenuItemClickListener {

    /**
     * Both the stored menuItem and the clicked item are passed on.
     */
    override fun onMenuItemClick(item: MenuItem) =
        activity.handleMenuItem(menuItem, text1, text2, item)
}
