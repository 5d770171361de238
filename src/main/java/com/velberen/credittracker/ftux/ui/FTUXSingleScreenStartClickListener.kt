/*
 * Every click, whichever view it comes from, calls startFtuxScreen with the captured activity.
 */
package com.velberen.credittracker.ftux.ui

import android.view.View

class FTUXSingleScreenStartClickListener(private val activity: FTUXSingleScreenActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        FTUXSingleScreenActivity.startFtuxScreen(activity)
    }
}
