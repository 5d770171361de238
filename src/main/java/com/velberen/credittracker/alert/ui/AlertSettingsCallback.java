/*
 * Handles the result of a request for an ExperianSummary on behalf of the AlertsFragment reached
 * through outer.fragment. On success it stores the summary in the shared FCRSingleton credit view
 * and updates the fragment's non-credit alerts flag. On failure it shows an error dialog. Both
 * paths then pass a CreditViewResponse to AlertsFragment.access$1200 and hide the fragment's
 * progress view.
 */
package com.velberen.credittracker.alert.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.Utils;

class AlertSettingsCallback implements ApiCallback<ExperianSummary> {
    /**
     * Its response object is cast to CreditViewResponse only on failure, so it must hold one or
     * that cast throws.
     */
    private ApiResponse response;
    private AlertsFragment$1 outer;

    AlertSettingsCallback(AlertsFragment$1 outer, ApiResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void onSuccess(ApiResponse<ExperianSummary> experianSummaryApiResponse) {
        // With a null summary the singleton is left as it was, and access$1200 still receives the
        // credit view stored earlier.
        if (experianSummaryApiResponse.getResponseObject() != null) {
            FCRSingleton.getInstance().getCreditViewResponse().setExperianSummary((ExperianSummary) experianSummaryApiResponse.getResponseObject());
            AlertsFragment.setNonCreditAlertsEnabled(this.outer.fragment, ((ExperianSummary) experianSummaryApiResponse.getResponseObject()).isEnrolledInNonCreditAlerts());
        }
        AlertsFragment.access$1200(this.outer.fragment, FCRSingleton.getInstance().getCreditViewResponse());
        this.outer.fragment.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(ApiResponse<ExperianSummary> apiResponse) {
        // Status 1000 uses the default dialog and ignores the response's error fields.
        if (apiResponse.getStatusCode() == 1000) {
            AlertDialogUtil.showDefaultDialog(this.outer.fragment.getActivity());
        } else {
            // An empty or null title or message falls back to the fragment's defaults, and an
            // empty error code key becomes a null message argument.
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this.outer.fragment.getActivity()).setTitle(TextUtils.isEmpty(apiResponse.getErrorTitle()) ? this.outer.fragment.defaultErrorTitle : apiResponse.getErrorTitle()).setMessage(TextUtils.isEmpty(apiResponse.getErrorContent()) ? this.outer.fragment.defaultErrorContent : apiResponse.getErrorContent()).setMessageArg(TextUtils.isEmpty(apiResponse.getErrorCodeKey()) ? null : apiResponse.getErrorCodeKey());
            builder = builder.setPositiveText(R.string.credit_ok, null);
            if (CTTextUtils.matchesPattern(apiResponse.getErrorContent())) {
                // This extra action is added only when the error content matches the CTTextUtils
                // pattern.
                builder.setPositiveButton(R.string.credit_error_dialog_cancel_action, (dialog, which) -> onErrorDialogAction(apiResponse, dialog));
            }
            builder.create().show();
        }
        // Failure renders from the response given at construction, not from the singleton.
        AlertsFragment.access$1200(this.outer.fragment, (CreditViewResponse) this.response.getResponseObject());
        this.outer.fragment.progressView.setVisibility(View.GONE);
    }

    // Hands the processed error content to the activity before closing the dialog.
    private void onErrorDialogAction(ApiResponse apiResponse, DialogInterface dialog) {
        // Empty content skips the parsing, but the dialog is still dismissed.
        if (!TextUtils.isEmpty(apiResponse.getErrorContent())) {
            FragmentActivity activity = this.outer.fragment.getActivity();
            String errorContent = apiResponse.getErrorContent();
            Utils.handleErrorContent(activity, Utils.parseErrorContent(errorContent));
        }
        dialog.dismiss();
    }
}
