/*
 * Unpacks the CompoundButton and its boxed checked state from the argument array in invoke, and
 * advances two static counters whose parity decides which of two identical setWarningVisible calls
 * runs.
 */
package com.velberen.credittracker.authentication.ui;

import android.widget.CompoundButton;

/**
 * Checked-change listener that forwards the new checked state to
 * LoginActivity.setWarningVisible.
 */
public final /* synthetic */ class LoginActivity$$ExternalSyntheticLambda19 implements CompoundButton.OnCheckedChangeListener {
    // Rolling counters updated on every call; their parity picks the branches taken.
    private static int step;
    private static int state = 1;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return invoke(objArr);
    }

    private /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginActivity$$ExternalSyntheticLambda19(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

    @Override
    public final /* synthetic */ void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            dispatch(new Object[]{this, compoundButton, Boolean.valueOf(z)}, -728753822, 728753822, System.identityHashCode(this));
        }

    private static Object invoke(Object[] objArr) {
        LoginActivity$$ExternalSyntheticLambda19 lambda = (LoginActivity$$ExternalSyntheticLambda19) objArr[0];
        CompoundButton compoundButton = (CompoundButton) objArr[1];
        // The third slot holds the new checked state boxed as a Boolean by onCheckedChanged,
        // unboxed here.
        boolean booleanValue = (Boolean) objArr[2];
        int i = 2 % 2;
        // On the first call state is 1, so i1 is 44 and step becomes 44; 44 is even, so the else
        // branch makes the call.
        int i1 = state + 43;
        step = i1 % 128;
        if (i1 % 2 != 0) {
            LoginActivity.setWarningVisible(lambda.activity, booleanValue);
            int i2 = 46 / 0;
        } else {
            LoginActivity.setWarningVisible(lambda.activity, booleanValue);
        }
        int i2 = step;
        int i3 = i2 & 0x4d;
        int i4 = (i2 | 0x4d) & ~i3;
        int i5 = -(-(i3 << 1));
        // i4 is step ^ 0x4d and i5 is twice step & 0x4d, and 2(x | y) - (x ^ y) is x + y, so i6 =
        // step + 77; 44 + 77 gives 121 for state.
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        state = i6 % 128;
        // state stays odd and step stays even across calls (odd + 43 is even, even + 77 is odd),
        // so this block is never entered and invoke returns null.
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
