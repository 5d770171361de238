/*
 * Supplies a DocImageFeedback.LayIdFlat from DocCameraActivity.resolveLayIdFlatFeedback for the
 * captured activity.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.ui.camera.document.DocImageFeedback

class DocCameraActivityLambda14(private val activity: DocCameraActivity) : Function0<DocImageFeedback.LayIdFlat> {

    /**
     * Nothing is cached, so each invoke calls through again.
     */
    override fun invoke() =
        DocCameraActivity.resolveLayIdFlatFeedback(activity)
}
