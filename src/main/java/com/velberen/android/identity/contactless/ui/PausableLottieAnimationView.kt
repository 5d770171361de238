package com.velberen.android.identity.contactless.ui

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The card-tap animation's view as [ContactlessAnimationV3Controller] drives it (written from that
 * caller): it plays frame segments of a Lottie animation and tells its observer which stage is
 * playing and whether the animation is held paused.
 */
internal class PausableLottieAnimationView(
    val animationView: LottieAnimationView,
    private val observer: PausableAnimationEventObserver? = null,
) {

    fun setAnimation(rawRes: Int) {
        animationView.setAnimation(rawRes)
    }

    /**
     * This also removes listeners added by doOnAnimationEnd and doOnAnimationCycleEnd.
     */
    fun clearAnimationListeners() {
        animationView.removeAllAnimatorListeners()
    }

    fun setMinAndMaxFrame(startFrame: Int, endFrame: Int) {
        animationView.setMinAndMaxFrame(startFrame, endFrame)
    }

    fun setLooping(looping: Boolean) {
        // INFINITE repeats until stopped, and 0 plays the segment once.
        animationView.repeatCount = if (looping) LottieDrawable.INFINITE else 0
    }

    fun play(event: AnimationEvent) {
        // The observer hears "unpaused" and then the event, both before playback starts.
        observer?.onPausedChanged(false)
        observer?.onEvent(event)
        animationView.playAnimation()
    }

    // Shows the animation's first frame without playing it.
    fun showPausedAnimation(rawRes: Int) {
        animationView.setAnimation(rawRes)
        // Pausing right after loading keeps the view on its first frame.
        animationView.pauseAnimation()
        observer?.onPausedChanged(true)
    }
}
