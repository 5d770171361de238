/*
 * Supplies a String by passing the captured activity to DocCameraActivity.resolveLabel on each
 * call.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda13(private val activity: DocCameraActivity) : Function0<String> {

    override fun invoke() =
        DocCameraActivity.resolveLabel(activity)
}
