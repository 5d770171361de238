/*
 * Runnable that hands the captured activity and AppBarLayout to CreditViewActivity.dispatch as a
 * two-element array. run enters invokeTarget through the static dispatch. invokeTarget advances
 * flowCheck from flowState, picks a branch by parity and makes the call, then advances flowState
 * from flowCheck for the next run.
 */
package com.velberen.credittracker.coreapp.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class CreditViewActivity$$ExternalSyntheticLambda5 implements Runnable {
    private static int flowState;
    private static int flowCheck = 1;
    private CreditViewActivity activity;
    private AppBarLayout appBarLayout;

    public CreditViewActivity$$ExternalSyntheticLambda5(CreditViewActivity activity, AppBarLayout appBarLayout) {
        this.activity = activity;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final void run() {
        dispatch(new Object[]{this}, -2100694528, 2100694528, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int key, int mirrorKey, int salt) {
        return invokeTarget(args);
    }

    private static Object invokeTarget(Object[] args) {
        CreditViewActivity$$ExternalSyntheticLambda5 lambda = (CreditViewActivity$$ExternalSyntheticLambda5) args[0];
        int zero = 2 % 2;
        // Static counters are advanced on every call and select the branch taken.
        int current = flowState;
        int xor = current ^ 0x57;
        // The expression reduces to flowState + 0x57 (87). Starting from 0 it gives 87, which is
        // odd, so the if block is skipped.
        int next = ((current & 0x57 | xor) << 1) - ~-xor - 1;
        flowCheck = next % 128;
        if (next % 2 == 0) {
            CreditViewActivity.dispatch(new Object[]{lambda.activity, lambda.appBarLayout}, 1257953346,
                    -1257953330, (int) System.currentTimeMillis());
            throw null;
        }
        CreditViewActivity.dispatch(new Object[]{lambda.activity, lambda.appBarLayout}, 1257953346,
                -1257953330, (int) System.currentTimeMillis());
        int check = flowCheck;
        // This is flowCheck + 39, so the first run sets flowState to 87 + 39 = 126. flowState
        // starts even and even + 87 is odd, so flowCheck stays odd and flowState stays even. That
        // keeps every run on the path after the if.
        int after = (check & 0x28) + (check | 0x28) - 1;
        flowState = after % 128;
        int afterParity = after % 2;
        return null;
    }
}
