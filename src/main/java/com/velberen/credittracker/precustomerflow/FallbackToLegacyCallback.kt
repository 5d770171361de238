/*
 * Two API callbacks close the fragment's progress dialog and then choose what to show for a
 * fallback-to-legacy response. The first, bound to an OTPBaseFragment, passes success to the
 * fragment's send handler and, on error, branches on the status code. The second, bound to
 * OutOfWalletQuestionsFragmentV2, runs that status branch on success and passes errors to the
 * fragment's error display. Each callback holds only its fragment.
 */
package com.velberen.credittracker.precustomerflow

import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.shared.util.AnalyticsWrapper

class FallbackToLegacyCallback(private val fragment: OTPBaseFragment) : ApiCallback<Any> {

    override fun onError(response: ApiResponse<Any>) {
        fragment.getProgressDialog().dismiss()
        // Status 1000 gets the generic default dialog with no analytics event, while any other
        // code is first tracked as an account-linking failure and then explained in a text dialog.
        when (response.statusCode) {
            1000 -> AlertDialogUtil.showDefaultDialog(fragment.requireContext())
            else -> {
                AnalyticsWrapper.trackEvent(fragment.getString(R.string.fall_back_to_legacy_failure, fragment.getString(R.string.fall_back_to_legacy_ACCOUNT_LINKING_ISSUE)))
                fragment.showTextDialog(
                        fragment.getString(R.string.fall_back_to_legacy_dialog_header),
                        fragment.getString(R.string.fall_back_to_legacy_dialog_description),
                        fragment.getString(R.string.fall_back_to_legacy_ACCOUNT_LINKING_ISSUE))
            }
        }
    }

    override fun onSuccess(response: ApiResponse<Any>) {
        // Dismissing first keeps the progress dialog from staying on screen behind whatever
        // handleSendResult shows next.
        fragment.getProgressDialog().dismiss()
        fragment.handleSendResult(response)
    }
}

class FallbackToLegacyCallbackV2(
    private val fragment: OutOfWalletQuestionsFragmentV2,
) : ApiCallback<Any> {
    override fun onError(response: ApiResponse<Any>) {
        handleErrorResponse(response)
    }

    override fun onSuccess(response: ApiResponse<Any>) {
        handleResponse(response)
    }

    private fun handleResponse(response: ApiResponse<Any>) {
        fragment.currentDialog.dismiss()
        // Status 1000 shows the default dialog, and any other status is tracked and then shown in
        // an alert that carries a FallbackToLegacyLambda built on the same fragment.
        if (response.statusCode == 1000) {
            AlertDialogUtil.showDefaultDialog(fragment.requireContext())
        } else {
            AnalyticsWrapper.trackEvent(fragment.getString(R.string.OutputConfigurationCompatApi26ImplOutputConfigurationParamsApi26,
                fragment.getString(R.string.CameraCoordinatorConcurrentCameraModeListener)
            ))
            fragment.showAlert(
                R.string.OutputConfigurationCompat,
                fragment.getString(R.string.ViewPropertyAnimatorCompatSet),
                fragment.getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener),
                fragment.getString(R.string.CameraCoordinatorConcurrentCameraModeListener),
                FallbackToLegacyLambda(fragment),
            )
        }
    }

    private fun handleErrorResponse(response: ApiResponse<Any>) {
        // Error responses skip the status-code check and go straight to the fragment's own error
        // display.
        fragment.currentDialog.dismiss()
        fragment.showError(response)
    }
}
