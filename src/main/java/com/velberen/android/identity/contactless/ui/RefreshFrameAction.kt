/*
 * Turns the controller's refreshFrame into a function value over a Lottie view; the controller
 * reference is the only state it keeps.
 */
package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView

internal class RefreshFrameAction(private val controller: ContactlessAnimationV3Controller) : (LottieAnimationView) -> Unit {
    override fun invoke(view: LottieAnimationView) {
        controller.refreshFrame(view)
    }
}
