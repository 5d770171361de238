/*
 * Hands a dialog button click to UpdateTermsAndConditionsActivity.confirmIneligible, together with
 * two response objects fixed when the listener is built. onClick packs the listener, the dialog
 * and the boxed index, and loadTerms forwards the array to onDialogClick. onDialogClick reads the
 * captured fields through the listener at index 0 and sets getProductId before and after the call.
 * Both arms of the parity test call confirmIneligible with the same four arguments.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.IneligibleAccountResponse;

/**
 * Dialog listener capturing the ineligible-account response and the API response for
 * confirmIneligible.
 */
public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda5 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int getProductId = 1;
    private static int setError;
    private UpdateTermsAndConditionsActivity activity;
    /**
     * Captured in the constructor along with the activity and apiResponse; all three are read only
     * in onDialogClick, as arguments to confirmIneligible.
     */
    private IneligibleAccountResponse ineligibleAccountResponse;
    private ApiResponse apiResponse;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda5(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity, IneligibleAccountResponse ineligibleAccountResponse, ApiResponse apiResponse) {
        this.activity = updateTermsAndConditionsActivity;
        this.ineligibleAccountResponse = ineligibleAccountResponse;
        this.apiResponse = apiResponse;
    }

    public static Object loadTerms(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The array order must match the casts in onDialogClick: the listener, then the dialog,
        // then the boxed button index.
        loadTerms(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -416792631, 416792631, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda5 updateTermsAndConditionsActivity$$ExternalSyntheticLambda5 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda5) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = setError;
        // (a & 65) + (a | 65) equals a + 65; with setError at 0 this is 65, which is odd, so the
        // else arm runs and getProductId becomes 65.
        int i3 = (i2 & 65) + (i2 | 65);
        getProductId = i3 % 128;
        if (i3 % 2 == 0) {
            UpdateTermsAndConditionsActivity.confirmIneligible(updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.activity, updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.ineligibleAccountResponse, updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.apiResponse, dialogInterface);
            int i4 = 17 / 0;
        } else {
            // The arguments go in the order activity, ineligible-account response, API response,
            // then the clicked dialog.
            UpdateTermsAndConditionsActivity.confirmIneligible(updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.activity, updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.ineligibleAccountResponse, updateTermsAndConditionsActivity$$ExternalSyntheticLambda5.apiResponse, dialogInterface);
        }
        int i5 = setError;
        int i6 = i5 & 111;
        int i7 = i5 ^ 111;
        int i8 = -(-(i6 | i7));
        // i6 & i8 reduces to a & 111 and i7 | i8 reduces to a | 111, so i9 is a + 111; with
        // setError at 0, getProductId becomes 111.
        int i9 = (i6 & i8) + (i7 | i8);
        getProductId = i9 % 128;
        if (i9 % 2 == 0) {
            throw null;
        }
        return null;
    }
}
