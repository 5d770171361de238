/*
 * Adapts a DocCameraActivity into a Boolean-returning Function0 that defers to
 * DocCameraActivity.checkWritable.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda10(private val activity: DocCameraActivity) : Function0<Boolean> {

    private fun checkWritable(activity: DocCameraActivity) =
        DocCameraActivity.checkWritable(activity)

    /**
     * The result is returned unchanged on every call.
     */
    override fun invoke() =
        checkWritable(activity = activity)
}
