/*
 * Callback that forwards the captured view to ContactPointsView.refreshAdapter.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda7(private val view: ContactPointsView) : () -> Unit {

    override fun invoke() {
        ContactPointsView.refreshAdapter(view)
    }
}
