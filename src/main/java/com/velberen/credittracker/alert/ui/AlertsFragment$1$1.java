package com.velberen.credittracker.alert.ui;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;

/**
 * A newly enrolled member's Experian details: the credit view is shown with them once they
 * arrive, or as it is when they can't be had.
 */
class AlertsFragment$1$1 implements ApiCallback<ExperianSummary> {
    private final AlertsFragment$1 callback;
    private final ApiResponse<CreditViewResponse> response;

    AlertsFragment$1$1(AlertsFragment$1 callback, ApiResponse<CreditViewResponse> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onSuccess(ApiResponse<ExperianSummary> details) {
        // Without Experian details, the credit view keeps the summary it had.
        if (details.getResponseObject() != null) {
            // The credit view response must carry an object here; a null one throws.
            response.getResponseObject().setExperianSummary(details.getResponseObject());
        }
        AlertsFragment.showCreditView(callback.fragment, response.getResponseObject());
    }

    @Override
    public void onError(ApiResponse<ExperianSummary> details) {
        // An error still shows the credit view, only without Experian details.
        AlertsFragment.showCreditView(callback.fragment, response.getResponseObject());
    }
}
