/*
 * Supplies the title TextView on demand by forwarding the captured view to
 * ContactPointsView.getTitleView; the result may be null.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.widget.TextView

class ContactPointsViewLambda10(private val view: ContactPointsView) : () -> TextView? {

    override fun invoke(): TextView? {
        return ContactPointsView.getTitleView(view)
    }
}
