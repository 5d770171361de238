/*
 * Changes a view's visibility around an animation so the view stays on screen for the whole
 * animation, whether it is being shown or hidden.
 */
package com.velberen.android.identity.govid.ui.mvi.camera

import android.view.View
import android.view.animation.Animation

internal class CameraActivityAnimationListener(private val hide: Boolean, private val view: View) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        if (!hide) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (hide) {
            // INVISIBLE rather than GONE, so the view keeps its layout space.
            view.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    } // callback not used
}
