/*
 * Creates a label on demand: each invoke calls ContactPointsView.createLabel with the captured
 * view and context, and nothing is cached here between calls.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.content.Context
import android.widget.TextView

class ContactPointsViewLambda11(
    private val view: ContactPointsView,
    private val context: Context
) : () -> TextView? {

    override fun invoke(): TextView? {
        return ContactPointsView.createLabel(view, context)
    }
}
