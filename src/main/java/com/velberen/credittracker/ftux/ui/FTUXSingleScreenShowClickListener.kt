/*
 * Ignores the clicked view, so every click starts the FTUX screen on the captured activity.
 */
package com.velberen.credittracker.ftux.ui

import android.view.View

class FTUXSingleScreenShowClickListener(private val activity: FTUXSingleScreenActivity) :
    View.OnClickListener {
    override fun onClick(v: View?)
    {
        FTUXSingleScreenActivity.startFtuxScreen(activity)
    }
}
