/*
 * Exposes the controller's playVariantReadyEntry as a (LottieAnimationView) -> Unit value, passing
 * the view through unchanged on each call.
 */
package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView

internal class PlayVariantReadyAction(private val controller: ContactlessAnimationV3Controller) : (LottieAnimationView) -> Unit {
    override fun invoke(view: LottieAnimationView) {
        controller.playVariantReadyEntry(view)
    }
}
