/*
 * Global layout listener that hands each layout callback to DocCameraActivity.handleGlobalLayout
 * with the captured activity.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.view.ViewTreeObserver

class DocCameraActivityLambda15(private val activity: DocCameraActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() =
        DocCameraActivity.handleGlobalLayout(activity)
}
