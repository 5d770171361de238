/*
 * Fetches the contact points for the captured view through ContactPointsView.getContactPoints,
 * typed only as Any?.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda8(private val view: ContactPointsView) : () -> Any? {

    override fun invoke(): Any? {
        return ContactPointsView.getContactPoints(view)
    }
}
