/*
 * Adapts a per-item binding callback: given an item view, it passes that view, the captured view
 * and the captured contact point to ContactPointsView.bindContactPoint.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.view.View
import com.velberen.android.identity.challenge.internal.logic.ContactPoint

class ContactPointsViewLambda1(
    private val view: ContactPointsView,
    private val point: ContactPoint
) : (View) -> Any? {

    /**
     * Returns the result of bindContactPoint without changing it.
     */
    override fun invoke(itemView: View): Any? {
        return ContactPointsView.bindContactPoint(view, point, itemView)
    }
}
