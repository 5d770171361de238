/*
 * Click listener that ignores which view was clicked and calls bindCurrentQuestion on the fragment
 * it holds.
 */
package com.velberen.credittracker.precustomerflow

import android.view.View

class OutOfWalletQuestionsFragmentV2Lambda8(
    private val fragment: OutOfWalletQuestionsFragmentV2
) : View.OnClickListener {
    override fun onClick(view: View) {
        OutOfWalletQuestionsFragmentV2.bindCurrentQuestion(fragment)
    }
}
