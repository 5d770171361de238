/*
 * Fetches the error view for the captured view through ContactPointsView.getErrorView, typed only
 * as Any?.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda9(private val view: ContactPointsView) : () -> Any? {

    override fun invoke(): Any? {
        return ContactPointsView.getErrorView(view)
    }
}
