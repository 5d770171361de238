/*
 * Returns ContactPointsView.getRootLayout for the captured view, typed only as Any? here.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

class ContactPointsViewLambda13(private val view: ContactPointsView) : () -> Any? {

    override fun invoke(): Any? {
        return ContactPointsView.getRootLayout(view)
    }
}
