/*
 * Callback that forwards the captured view to ContactPointsView.showError.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda5(private val view: ContactPointsView) : () -> Unit {

    override fun invoke() {
        ContactPointsView.showError(view)
    }
}
