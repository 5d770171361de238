/*
 * Wraps a no-argument callback that hands the captured view to ContactPointsView.updateLayout.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda0(private val view: ContactPointsView) : () -> Unit {

    override fun invoke() {
        ContactPointsView.updateLayout(view)
    }
}
