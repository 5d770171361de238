package com.velberen.android.identity.contactless.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.velberen.android.identity.logging.IdentityLogger

// Runs the action once the animation has played to its end.
internal inline fun LottieAnimationView.doOnAnimationEnd(crossinline action: () -> Unit) {
    // This listener stays until clearAnimationListeners removes every listener.
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = action()
    })
}

// Runs the action each time a cycle of the animation ends: every repeat of a looping animation,
// or the end of one that plays once.
internal inline fun LottieAnimationView.doOnAnimationCycleEnd(crossinline action: () -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        // Repeats fire only while repeatCount isn't zero; a single play reaches only
        // onAnimationEnd.
        override fun onAnimationRepeat(animation: Animator) = action()

        override fun onAnimationEnd(animation: Animator) = action()
    })
}

internal fun IdentityLogger.identityLogDebug(message: String) {
    // Logged at debug priority with no throwable.
    log(message, null, Log.DEBUG)
}
