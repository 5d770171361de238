// Stand-in for a class of the MireNix card-tap SDK that the source lacks: shows the MFA screen's popups over its content and takes them away again.
package com.mirenix.mfa.view.presenter

import android.view.View
import android.view.ViewGroup

/**
 * Stacks [PresentedView]s over the screen's content in [container]. A view that is covered or
 * taken away hears onPresentationChanged(true); the view that is on top again hears
 * onPresentationChanged(false).
 */
class ViewPresenter(private val container: ViewGroup) {

    private val presented = ArrayList<PresentedView>()

    /** Adds [view] on top, plays its enter effect and lets it take touches once that has run. */
    fun present(view: PresentedView) {
        presented.lastOrNull()?.let { covered ->
            covered.setInteractive(false)
            covered.onPresentationChanged(true)
        }
        container.addView(
            view as View,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        presented.add(view)
        view.setVisible(true)
        val effect = view.enterEffect
        if (effect == null) {
            view.setInteractive(true)
        } else {
            view.setInteractive(false)
            effect.play { view.setInteractive(true) }
        }
    }

    /**
     * Plays [view]'s exit effect, then removes it and tells it so; the view below becomes the top
     * one. A view that isn't presented is left alone.
     */
    fun dismiss(view: PresentedView) {
        if (!presented.remove(view)) {
            return
        }
        view.setInteractive(false)
        val removal = Runnable {
            container.removeView(view as View)
            view.setVisible(false)
            view.onPresentationChanged(true)
            presented.lastOrNull()?.let { top ->
                top.setInteractive(true)
                top.onPresentationChanged(false)
            }
        }
        val effect = view.exitEffect
        if (effect == null) {
            removal.run()
        } else {
            effect.play(removal)
        }
    }

    /** True while a view is presented that may be dismissed by going back. */
    fun canGoBack(): Boolean = presented.lastOrNull()?.isDismissable == true

    /** Dismisses the top view when it may be dismissed. */
    fun goBack() {
        presented.lastOrNull()?.takeIf { it.isDismissable }?.let { dismiss(it) }
    }
}
