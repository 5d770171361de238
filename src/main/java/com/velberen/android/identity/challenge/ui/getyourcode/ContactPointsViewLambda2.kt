/*
 * Click listener tied to one contact point: any click reports that captured point to
 * ContactPointsView.onContactPointSelected.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.view.View
import com.velberen.android.identity.challenge.internal.logic.ContactPoint

class ContactPointsViewLambda2(
    private val view: ContactPointsView,
    private val point: ContactPoint
) : View.OnClickListener {

    /**
     * The clicked view v is ignored; only the captured point is passed on.
     */
    override fun onClick(v: View) {
        ContactPointsView.onContactPointSelected(view, point)
    }
}
