/*
 * Holds no state and maps an item view to its radio button through
 * ContactPointsView.findRadioButton, which may yield null.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.view.View
import com.velberen.gravity.selectors.ExtraLabelRadioButton

class ContactPointsViewLambda3 : (View) -> ExtraLabelRadioButton? {

    override fun invoke(view: View): ExtraLabelRadioButton? {
        return ContactPointsView.findRadioButton(view)
    }
}
