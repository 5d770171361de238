/*
 * Wraps the activity as a Boolean supplier backed by DocCameraActivity.isCustomTabsBound.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda3(private val activity: DocCameraActivity) : Function0<Boolean> {

    private fun isCustomTabsBound(activity: DocCameraActivity) =
        DocCameraActivity.isCustomTabsBound(activity)

    /**
     * Each call returns the current value rather than a snapshot.
     */
    override fun invoke() =
        isCustomTabsBound(activity = activity)
}
