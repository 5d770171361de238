/*
 * Packages a call to ItpLiteTermsAndConditionsModalObserver.showError as a Runnable, holding the
 * activity, progress dialog and both state holders until run executes.
 */
package com.velberen.credittracker.alert.ui.view

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

/**
 * [Runnable] that passes the activity, progress dialog and states on to [showErrorDialog].
 */
class ErrorDialogRunnable(
    private val activity: Activity,
    private val progressDialog: CustomProgressDialog?,
    private val dismissState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>
) : Runnable {

    override fun run() {
        // The progress dialog may be null and is forwarded unchanged.
        ItpLiteTermsAndConditionsModalObserver.showError(activity, progressDialog, dismissState, doneState)
    }
}
