/*
 * Supplies a CaptureType on demand by passing the captured DocCameraActivity to
 * resolveCaptureType.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType

class DocCameraActivityLambda12(private val activity: DocCameraActivity) : Function0<CaptureType> {

    /**
     * Evaluated anew on every invoke.
     */
    override fun invoke() =
        DocCameraActivity.resolveCaptureType(activity)
}
