/*
 * Click listener that calls handleButtonClick on its stored fragment, whichever view was clicked.
 */
package com.velberen.credittracker.precustomerflow

import android.view.View

class OutOfWalletQuestionsFragmentV2Lambda9(
    private val fragment: OutOfWalletQuestionsFragmentV2
) : View.OnClickListener {
    override fun onClick(view: View) {
        OutOfWalletQuestionsFragmentV2.handleButtonClick(fragment)
    }
}
