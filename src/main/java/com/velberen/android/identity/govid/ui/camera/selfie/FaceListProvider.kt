/*
 * Returns the feedback helper's faceBoxList each time it is invoked, typed as List<*>.
 */
package com.velberen.android.identity.govid.ui.camera.selfie

internal class FaceListProvider(private val helper: SelfieFeedbackHelper) : () -> List<*> {
    override fun invoke() = helper.faceBoxList
}
