/*
 * Forwards every click to the activity's onButtonClicked, ignoring which view was clicked.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View

internal class CameraActivityButtonClickListener(private val activity: CameraActivity<*, *, *>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.onButtonClicked()
    }
}
