/*
 * Runnable that passes the possibly null spinner to the package-level showProgress on each run.
 */
package com.velberen.credittracker.alert.ui.view

import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

internal class TcPromotionSpinnerLambda(
    private val spinner: CustomProgressDialog?
) : Runnable {
    override fun run() {
        showProgress(spinner)
    }
}
