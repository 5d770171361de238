/*
 * Stateless callback that passes each given radio button to ContactPointsView.onRadioChecked and
 * returns nothing.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.gravity.selectors.ExtraLabelRadioButton

class ContactPointsViewLambda4 : (ExtraLabelRadioButton) -> Unit {

    override fun invoke(button: ExtraLabelRadioButton) {
        ContactPointsView.onRadioChecked(button)
    }
}
