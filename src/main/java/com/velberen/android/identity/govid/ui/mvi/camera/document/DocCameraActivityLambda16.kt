/*
 * Callback that forwards to DocCameraActivity.onCloseRequested with the captured activity each
 * time it runs.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda16(private val activity: DocCameraActivity) : Function0<Unit> {

    override fun invoke() =
        DocCameraActivity.onCloseRequested(activity)
}
