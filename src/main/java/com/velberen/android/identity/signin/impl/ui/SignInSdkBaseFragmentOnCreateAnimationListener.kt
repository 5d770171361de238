/*
 * Implements an animation listener bound to a fragment; since all three callback bodies are empty,
 * attaching it leaves the animation's start, repeat and end unaffected.
 */
package com.velberen.android.identity.signin.impl.ui

import android.view.animation.Animation

internal class SignInSdkBaseFragmentOnCreateAnimationListener(
    private val fragment: SignInSdkBaseFragment) : Animation.AnimationListener {

    // No action is taken on any animation event.
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }
}
