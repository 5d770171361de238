/*
 * Holds a GravityDialog.Builder together with the activity so that
 * DocCameraActivity.buildDialogContent can run on both later, when the function is invoked.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.gravity.dialog.GravityDialog

class DocCameraActivityLambda2(private val builder: GravityDialog.Builder, private val activity: DocCameraActivity) : Function0<Unit> {

    private fun buildDialogContent(builder: GravityDialog.Builder, activity: DocCameraActivity) =
        DocCameraActivity.buildDialogContent(builder, activity)

    /**
     * Passes the builder first and the activity second.
     */
    override fun invoke() =
        buildDialogContent(builder = builder, activity = activity)
}
