package com.velberen.credittracker.precustomerflow

import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.shared.util.AnalyticsWrapper

class FallbackToLegacyCallback(
    private val fragment: OutOfWalletQuestionsFragmentV2,
) : ApiCallback<Any> {
    override fun onError(response: ApiResponse<Any>) {
        handleErrorResponse(response)
    }

    override fun onSuccess(response: ApiResponse<Any>) {
        handleResponse(response)
    }

    private fun handleResponse(response: ApiResponse<Any>) {
        // The progress dialog is dismissed before any branch, so both success outcomes and the
        // error path leave no spinner behind.
        fragment.currentDialog.dismiss()
        // Status code 1000 only shows the default dialog; every other success code logs a message
        // and offers the legacy-flow alert.
        if (response.statusCode == 1000) {
            AlertDialogUtil.showDefaultDialog(fragment.requireContext())
        } else {
            AnalyticsWrapper.logMessage(fragment.getString(R.string.OutputConfigurationCompatApi26ImplOutputConfigurationParamsApi26,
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
        // Errors are shown through the fragment without offering the legacy fallback.
        fragment.currentDialog.dismiss()
        fragment.showError(response)
    }
}
