/*
 * Passes a long press to onPreviewLongClick, whose result tells the framework whether the press
 * was consumed.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View

internal class CameraActivityLongClickListener(private val activity: CameraActivity<*, *, *>) :
    View.OnLongClickListener {

    override fun onLongClick(view: View?) = activity.onPreviewLongClick()
}
