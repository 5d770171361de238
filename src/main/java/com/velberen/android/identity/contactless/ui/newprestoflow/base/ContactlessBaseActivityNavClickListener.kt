/*
 * Forwards each toolbar navigation-icon click to ContactlessBaseActivityStartup.handleBack, which
 * calls the activity's onBackPressed.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import android.view.View

// Toolbar navigation icon click: goes back
class ContactlessBaseActivityNavClickListener(
    private val activity: ContactlessBaseActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        ContactlessBaseActivityStartup.handleBack(activity)
    }
}
