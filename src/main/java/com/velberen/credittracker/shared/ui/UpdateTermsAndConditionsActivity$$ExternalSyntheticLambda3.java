/*
 * Handles a view click by calling UpdateTermsAndConditionsActivity.loadTerms with the captured
 * activity. selectPlaceholder forwards the array built in onClick to handleViewClick.
 * handleViewClick unpacks the listener, sets onViewClick before the call and sets setError after
 * it.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

public final class UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda3 implements View.OnClickListener {
    // Static counters that every click updates.
    private static int onViewClick = 0;
    private static int setError = 1;
    private UpdateTermsAndConditionsActivity activity;

    public UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda3(UpdateTermsAndConditionsActivity updateTermsAndConditionsActivity) {
        this.activity = updateTermsAndConditionsActivity;
    }

    public static Object selectPlaceholder(Object[] objArr, int i, int i2, int i3) {
        return handleViewClick(objArr);
    }

    @Override
    public final void onClick(View view) {
        selectPlaceholder(new Object[]{this, view}, -30608920, 30608920, System.identityHashCode(this));
    }

    private static Object handleViewClick(Object[] objArr) {
        UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda3 updateTermsAndConditionsActivity$$ExternalSyntheticLambda3 = (UpdateTermsAndConditionsActivity$$ExternalSyntheticLambda3) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i2 = setError;
        // (a & 29) + (a | 29) equals a + 29, so with setError at 1, onViewClick becomes 30.
        int i3 = (i2 & 29) + (i2 | 29);
        onViewClick = i3 % 128;
        int i4 = i3 % 2;
        UpdateTermsAndConditionsActivity.loadTerms(updateTermsAndConditionsActivity$$ExternalSyntheticLambda3.activity);
        int i5 = onViewClick;
        int i6 = i5 & 71;
        int i7 = (i5 | 71) & ~i6;
        int i8 = -(-(i6 << 1));
        // i7 is a ^ 71 and i8 is 2*(a & 71), so i9 is a + 71; with onViewClick at 30 this is 101,
        // which setError keeps.
        int i9 = (i7 & i8) + (i8 | i7);
        setError = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 66 / 0;
        }
        return null;
    }
}
