/*
 * Packages the controller's playCompleteReady call, bound to one animation set, as a function
 * value that takes a Lottie view.
 */
package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView

internal class CompleteReadyAction(
    private val controller: ContactlessAnimationV3Controller,
    private val set: ContactlessAnimationV3Controller.CompleteReadyAnimationSet
) : (LottieAnimationView) -> Unit {
    /**
     * The set chosen at construction goes with every call, so only the view differs from one call
     * to the next.
     */
    override fun invoke(view: LottieAnimationView) {
        controller.playCompleteReady(set, view)
    }
}
