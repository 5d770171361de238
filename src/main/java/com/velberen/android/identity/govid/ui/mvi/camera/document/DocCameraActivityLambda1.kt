/*
 * Unit callback that passes the captured activity to DocCameraActivity.clearError each time it
 * runs.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda1(private val activity: DocCameraActivity) : Function0<Unit> {

    override fun invoke() =
        DocCameraActivity.clearError(activity)
}
