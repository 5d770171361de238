/*
 * Float supplier that evaluates DocCameraActivity.frameAspectRatio for the captured activity on
 * each call.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda11(private val activity: DocCameraActivity) : Function0<Float> {

    override fun invoke() =
        DocCameraActivity.frameAspectRatio(activity)
}
