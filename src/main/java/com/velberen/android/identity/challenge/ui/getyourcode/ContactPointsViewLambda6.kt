/*
 * Callback that forwards the captured view to ContactPointsView.hideError.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda6(private val view: ContactPointsView) : () -> Unit {

    override fun invoke() {
        ContactPointsView.hideError(view)
    }
}
