/*
 * Asks the activity to update its preview layout whenever the observed view reports a layout
 * change.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View

internal class CameraActivityLayoutChangeListener(private val activity: CameraActivity<*, *, *>) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // None of the coordinates are passed on or compared, so the activity is not told which
        // bounds changed.
        activity.updatePreviewLayout()
    }
}
