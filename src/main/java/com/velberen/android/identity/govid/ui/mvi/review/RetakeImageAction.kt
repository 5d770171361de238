/*
 * Handles a retake request from the image review screen by reopening the matching capture screen,
 * document camera or selfie, and then closing the review screen. The capture settings for the
 * document path come from the side effect.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.ui.mvi.camera.document.DocCameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.selfie.SelfieActivity
import kotlinx.coroutines.CoroutineScope

class RetakeImageAction(
        private val activity: ImageReviewActivity,
        private val sideEffect: ImageReviewSideEffect.RetakeImage
) {
    suspend fun run(scope: CoroutineScope) {
        val dataLayer: DataLayer = ImageReviewActivity.component().dataLayer()
        // Fetched before the branch, but only the document camera branch passes it on.
        val stepupConfig: DocumentType = dataLayer.fetchStepUpConfig()

        if (!ImageReviewActivity.reviewArgs(activity).isSelfie()) {
            val captureType = sideEffect.captureType
            val isFlashlightOn = sideEffect.isFlashlightOn
            val retakeAllowed = sideEffect.retakeAllowed()
            val isLandscape = sideEffect.isLandscape
            // The fourth argument is always the literal true; the other settings are copied
            // unchanged from the side effect.
            DocCameraActivity.Args(captureType, isFlashlightOn, retakeAllowed, true, isLandscape, stepupConfig).launch(activity)
        } else {
            val args = SelfieActivity.Args()
            args.launch(activity)
        }

        // Finishing after the launch drops the review screen, so the new capture screen replaces
        // it rather than stacking on top.
        activity.finish()
    }
}
