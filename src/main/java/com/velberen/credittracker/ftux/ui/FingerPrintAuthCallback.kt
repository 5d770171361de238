/*
 * Handles the reply to the biometric alternative-login request for the FTUX prompt activity. Every
 * path first dismisses the activity's progress dialog. A 200 reply stores the returned access id
 * on the session interceptor and saves the touch-id token. It then records an analytics event and
 * tells the activity that setup is complete. Any other reply ends in an error dialog.
 */
package com.velberen.credittracker.ftux.ui

import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.SessionRequestInterceptor
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.login.AlternativeLoginResponse
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder

class FingerPrintAuthCallback(private val activity: FTUXPromptActivity) : ApiCallback<AlternativeLoginResponse> {

    override fun onSuccess(response: ApiResponse<AlternativeLoginResponse>) {
        handleResponse(response)
    }

    override fun onError(response: ApiResponse<AlternativeLoginResponse>) {
        activity.progressDialog.dismiss()

        // Status 1000 tells the activity that biometric setup failed and shows the default dialog.
        // Any other error code shows the activity's own biometric error title and message.
        if (response.statusCode == 1000) {
            activity.onBiometricSetupFailed()
            AlertDialogUtil.showDefaultDialog(activity)
        } else {
            CreditWiseDialogBuilder(activity)
                    .setTitle(activity.biometricErrorTitle)
                    .setMessage(activity.biometricErrorMessage)
                    .setErrorCodeKey(activity.getString(R.string.setCheckable))
                    .setPositiveButton(R.string.OutputConfigurationCompat) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
    }

    private fun handleResponse(response: ApiResponse<AlternativeLoginResponse>) {
        activity.progressDialog.dismiss()

        if (response.statusCode == 200) {
            // Hands the returned access id to the shared interceptor as its extra header.
            SessionRequestInterceptor.getInstance(activity).setExtraHeader(
                    response.responseObject.alternativeAuthenticationAccessId)
            val touchIdAccessToken = response.responseObject.touchIdAccessToken
            // When biometricsAdapter is null the token is not saved, yet setup is still reported
            // complete.
            activity.biometricsAdapter?.saveTouchIdAccessToken(touchIdAccessToken)

            AnalyticsWrapper.trackStringResource(R.string.FingerprintDialogFragment4)
            activity.onTouchIdSetupComplete()
        } else {
            CreditWiseDialogBuilder(activity)
                    .setTitle(response.errorTitle)
                    .setMessage(response.errorContent)
                    .setErrorCodeKey(response.errorCodeKey)
                    .create()
                    .show()
        }
    }

}
