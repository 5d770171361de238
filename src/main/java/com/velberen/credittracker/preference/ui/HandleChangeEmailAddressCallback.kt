/*
 * Handles the server's reply to an email-address change made from YourInformationActivity, picking
 * a dialog by status code. onSuccess handles replies the API layer reports as successful, and
 * onError handles failed ones. Both first dismiss the activity's progress dialog. Only status 200
 * applies the new address: it closes the editor, shows the address, passes it to saveEmailAddress
 * and itpConfigurable, then confirms.
 */
package com.velberen.credittracker.preference.ui

import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder

/**
 * emailAddress is the submitted value; it reaches the screen and storage only when the reply
 * carries status 200.
 */
class HandleChangeEmailAddressCallback(private val activity: YourInformationActivity, private val emailAddress: String) : ApiCallback<Void> {
    override fun onSuccess(response: ApiResponse<Void>) {
        // Dismissing first keeps the spinner from staying under whichever dialog follows.
        activity.progressDialog.dismiss()
        val statusCode = response.statusCode
        if (statusCode == 200) {
            activity.closeEmailEdit()
            activity.binding.inputMessageText.text = emailAddress
            activity.saveEmailAddress(emailAddress)
            activity.itpConfigurable.setEmailAddress(emailAddress)
            CreditWiseDialogBuilder(activity)
                .setMessage(R.string.email_address_updated)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
            // Returning here keeps the error dialogs below from also showing after a success.
            return
        }
        // Any other status, for example 400, shows the server's own errorTitle, errorContent and
        // errorCodeKey.
        if (statusCode != 250 && statusCode != 460) {
            CreditWiseDialogBuilder(activity)
                .setTitle(response.errorTitle)
                .setMessage(response.errorContent)
                .setErrorCodeKey(response.errorCodeKey)
                .create()
                .show()
            return
        }
        // 250 and 460 show the generic error instead of the server's own text
        CreditWiseDialogBuilder(activity)
            .setTitle(activity.genericErrorTitle)
            .setMessage(activity.genericErrorMessage)
            .setErrorCodeKey(activity.getString(R.string.generic_error_code))
            .create()
            .show()
    }

    override fun onError(response: ApiResponse<Void>) {
        activity.progressDialog.dismiss()
        // Unlike onSuccess, every error closes the editor, so the user has to reopen it to try
        // again.
        activity.closeEmailEdit()
        // Status 1000 gets AlertDialogUtil's default dialog in place of the generic error with its
        // OK button.
        if (response.statusCode == 1000) {
            AlertDialogUtil.showDefaultDialog(activity)
            return
        }
        CreditWiseDialogBuilder(activity)
            .setTitle(activity.genericErrorTitle)
            .setMessage(activity.genericErrorMessage)
            .setErrorCodeKey(activity.getString(R.string.generic_error_code))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
