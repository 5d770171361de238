/*
 * Wraps the controller's showParcel as a function value, forwarding each Lottie view it receives
 * to the controller.
 */
package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView

internal class ShowParcelAction(private val controller: ContactlessAnimationV3Controller) : (LottieAnimationView) -> Unit {
    override fun invoke(view: LottieAnimationView) {
        controller.showParcel(view)
    }
}
