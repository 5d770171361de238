/*
 * Forwards every click to the activity's onCancelClicked, ignoring which view was clicked.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View

internal class CameraActivityCancelClickListener(private val activity: CameraActivity<*, *, *>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.onCancelClicked()
    }
}
