/*
 * Provides the logger for the captured view through ContactPointsView.getLogger, fetching it again
 * on every invoke because nothing is stored here.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.logging.extensions.ClassLogger

class ContactPointsViewLambda12(private val view: ContactPointsView) : () -> ClassLogger? {

    override fun invoke(): ClassLogger? {
        return ContactPointsView.getLogger(view)
    }
}
