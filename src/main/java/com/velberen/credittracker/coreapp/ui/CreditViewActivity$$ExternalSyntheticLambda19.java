/*
 * Dialog button listener that runs the activity's lambda$confirmMissingInfo$21 with the activity
 * and MissingPersonalInfo captured at construction. onClick packs the adapter, the dialog and the
 * boxed button index, and publishEvent forwards them to confirmMissingInfo. That method calls the
 * activity with the captured pair and returns null; neither the dialog nor the index is passed on,
 * so the outcome is the same for any button.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.DialogInterface;

import com.velberen.credittracker.api.model.enrollment.MissingPersonalInfo;

public final class CreditViewActivity$$ExternalSyntheticLambda19 implements DialogInterface.OnClickListener {
    private static int stateCounter = 1;
    private static int dispatchCounter;
    /**
     * Assigned only by the constructor, so every click passes the same activity.
     */
    private CreditViewActivity activity;
    /**
     * Assigned only by the constructor, so every click passes the same info object.
     */
    private MissingPersonalInfo missingPersonalInfo;

    // Packed-argument entry point; the int parameters are not used.
    public static Object publishEvent(Object[] objArr, int i, int i2, int i3) {
        return confirmMissingInfo(objArr);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        publishEvent(new Object[]{this, dialogInterface, i}, 744516343, -744516343, i);
    }

    public CreditViewActivity$$ExternalSyntheticLambda19(CreditViewActivity creditViewActivity, MissingPersonalInfo info) {
        activity = creditViewActivity;
        missingPersonalInfo = info;
    }

    private static Object confirmMissingInfo(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda19 creditViewActivity$$ExternalSyntheticLambda19 = (CreditViewActivity$$ExternalSyntheticLambda19) objArr[0];
        DialogInterface dialogInterface = (DialogInterface) objArr[1];
        ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stateCounter;
        int i2 = i1 & 0x73;
        int i3 = (i1 ^ 0x73 | i2) << 1;
        int i4 = -((i1 | 0x73) & ~i2);
        // i3 is twice c | 0x73 and i4 is minus c ^ 0x73, so i5 is c + 115; from the initial
        // stateCounter of 1 this gives 116, which becomes dispatchCounter.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        dispatchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            CreditViewActivity.lambda$confirmMissingInfo$21(creditViewActivity$$ExternalSyntheticLambda19.activity,
                    creditViewActivity$$ExternalSyntheticLambda19.missingPersonalInfo);
            ((Object) null).hashCode();
            throw null;
        }
        // The captured activity and missing-info object are passed in the order the constructor
        // received them.
        CreditViewActivity.lambda$confirmMissingInfo$21(creditViewActivity$$ExternalSyntheticLambda19.activity,
                creditViewActivity$$ExternalSyntheticLambda19.missingPersonalInfo);
        int counter = dispatchCounter;
        int i6 = counter & 0x5f;
        int i7 = counter ^ 0x5f | i6;
        // i6 is a subset of i7 = c | 0x5f, so i8 is c + 95; from 116 it is 211, and stateCounter
        // becomes 211 % 128 = 83.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }
}
