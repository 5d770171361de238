/*
 * Forwards a click at any text offset to the activity's link-click handler, ignoring the offset.
 */
package com.velberen.credittracker.ftux.ui

internal class LogoHolderClick(private val activity: FTUXSingleScreenActivity) : Function1<Int, Unit> {
    private fun onClick() {
        activity.onLinkTextClicked()
    }

    override fun invoke(offset: Int) {
        onClick()
    }
}
