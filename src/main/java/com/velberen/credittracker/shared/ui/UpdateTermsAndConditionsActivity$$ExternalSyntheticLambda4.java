/*
 * Routes a dialog button click through getProductId into onDialogClick, which calls
 * UpdateTermsAndConditionsActivity.dismissMissingInfoPrompt. onDialogClick unpacks the listener
 * and the dialog from the array built in onClick. It advances onViewClick before the call and
 * updateCheckboxState after it.
 */
package com.velberen.credittracker.shared.ui;

import android.content.DialogInterface;

/**
 * Dialog listener that hands both the activity and the clicked dialog to dismissMissingInfoPrompt.
 */
public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda4 implements DialogInterface.OnClickListener {
    // Static counters that every click updates.
    private static int onViewClick = 0;
    private static int updateCheckboxState = 1;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda4(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object getProductId(Object[] objArr, int i, int i2, int i3) {
        return onDialogClick(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index order (0 listener, 1 dialog, 2 button index) must stay in step with the casts
        // in onDialogClick.
        getProductId(new Object[]{this, dialogInterface, Integer.valueOf(i)}, -1465356750, 1465356750, i);
    }

    private static Object onDialogClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda4 updateTermsAndConditionsActivity$$ExternalSyntheticLambda4 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda4) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        int i2 = updateCheckboxState + 113;
        onViewClick = i2 % 128;
        int i3 = i2 % 2;
        // Listeners such as Lambda0 and Lambda1 pass only the activity; this one also passes the
        // dialog read from index 1 as the second argument.
        UpdateTermsAndConditionsActivity.dismissMissingInfoPrompt(updateTermsAndConditionsActivity$$ExternalSyntheticLambda4.activity, dialogInterface);
        int i4 = onViewClick + 53;
        updateCheckboxState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return null;
    }
}
