/*
 * Exposes the controller's startAnimation as a (LottieAnimationView) -> Unit value, so it can be
 * stored and run later against a view.
 */
package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView

internal class StartAnimationAction(private val controller: ContactlessAnimationV3Controller) : (LottieAnimationView) -> Unit {
    override fun invoke(view: LottieAnimationView) {
        runAnimationStep(view)
    }

    /**
     * invoke routes through this helper, so each invocation makes exactly one startAnimation call
     * on the controller.
     */
    private fun runAnimationStep(view: LottieAnimationView) {
        controller.startAnimation(view)
    }
}
