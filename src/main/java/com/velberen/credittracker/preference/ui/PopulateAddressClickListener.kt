/*
 * Click listener that passes its constructor's activity to closeAddressDialog, whatever view was
 * clicked.
 */
package com.velberen.credittracker.preference.ui

import android.view.View

class PopulateAddressClickListener(private val activity: YourInformationActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is never read.
        closeAddressDialog(activity)
    }
}
