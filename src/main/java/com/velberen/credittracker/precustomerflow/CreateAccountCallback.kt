/*
 * Reports the result of the create-account request back to the fragment that sent it. The API
 * layer calls onSuccess or onError. Both first dismiss the fragment's progress dialog, then either
 * move the flow on or show an error dialog. A response given to onSuccess counts as success only
 * when its status is HTTP 200; any other status shows the title, message and error key carried in
 * the response. Failures show generic string resources instead, except status 1000, which gets the
 * default dialog.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.login.LoginResponse
import com.velberen.credittracker.shared.util.AnalyticsUtils
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.NewRelicUtils
import java.net.HttpURLConnection

/**
 * Callback class for the create account call
 */
class CreateAccountCallback
/**
 * Constructor required to pass the fragment
 * @param fragment to operate on in the callback
 */
(private val fragment: CreateAccountFragmentV2) : ApiCallback<LoginResponse> {


    // A response delivered here can still carry a non-200 status, so handleSuccess checks the
    // status rather than this method.
    override fun onSuccess(response: ApiResponse<LoginResponse>) {
        handleSuccess(response)
    }

    override fun onError(response: ApiResponse<LoginResponse>) {
        handleFailure(response)
    }

    /**
     * Handles the success callback of the create account call; non-200 status codes show an error dialog
     *
     * @param response the create account response
     */
    private fun handleSuccess(response: ApiResponse<LoginResponse>) {
        // Dismissed before branching, so the spinner closes on both the 200 path and the
        // error-dialog path.
        fragment.progressDialog.dismiss()
        val statusCode = response.statusCode
        // Only exactly 200 counts as success; for example, a 201 falls to the error branch.
        if (statusCode == HttpURLConnection.HTTP_OK) { //partial success case
            NewRelicUtils.recordEvent(NewRelicAppEvent.FINISH)
            NewRelicUtils.recordEvent(NewRelicAppEvent.CW_ENROLLMENT_PRECUSTOMER_PARTIAL)
            AnalyticsWrapper.trackStringResource(R.string.screenNameAccountCreated)
            fragment.openNextScreen()
        } else { //error
            // The response's error key is tracked against R.array.errorCodeArray before the dialog
            // shows that same key.
            AnalyticsUtils.trackError(response.errorCodeKey,
                fragment.getString(R.string.errorAnalyticsKey),
                R.array.errorCodeArray)
            val builder = CreditWiseDialogBuilder(fragment.requireContext())
            builder.setTitle(response.errorTitle)
                .setMessage(response.errorContent)
                .setErrorCodeKey(response.errorCodeKey)
                .create()
                .show()
        }
    }

    /**
     * Handles a failed create account call
     *
     * @param response the create account response
     */
    private fun handleFailure(response: ApiResponse<LoginResponse>) {
        // Tracked before any status check, so this screen is recorded for status 1000 as well.
        AnalyticsWrapper.trackStringResource(R.string.screenNameAccountCreateError)
        fragment.progressDialog.dismiss()
        // Status 1000 gets the shared default dialog from AlertDialogUtil; every other status gets
        // the generic dialog below.
        if (response.statusCode == 1000) {
            AlertDialogUtil.showDefaultDialog(fragment.requireActivity())
        } else {
            val builder = CreditWiseDialogBuilder(fragment.requireContext())
            // Title, message and error key all come from string resources, so the response's own
            // error fields are not shown here; OK closes the dialog through dismissAlert.
            builder.setTitle(fragment.getString(R.string.errorDialogTitle))
                .setMessage(fragment.getString(R.string.errorDialogMessage))
                .setErrorCodeKey(fragment.getString(R.string.errorDialogArg))
                .setPositiveButton(R.string.ok) { dialogInterface, i -> dismissAlert(dialogInterface) }
                .create()
                .show()
        }
    }

    /**
     * dismisses the dialogue
     */
    private fun dismissAlert(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
