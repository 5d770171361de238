/*
 * Context listener that passes the owning activity to the static dispatch of
 * Hilt_FCRPaymentHistoryActivity with inject()'s keys and the activity's identity hash as salt. No
 * reflection is involved, so there is no catch.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FCRPaymentHistoryActivity$1 implements OnContextAvailableListener {
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private Hilt_FCRPaymentHistoryActivity activity;

    Hilt_FCRPaymentHistoryActivity$1(Hilt_FCRPaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        int zero = 2 % 2;
        int state = opaqueState;
        // From opaqueState 0, next is 64 - 32 - 1 = 31, which is odd, so the first block is
        // skipped.
        int next = ((state | 0x20) << 1) - (state ^ 0x20) - 1;
        opaqueCounter = next % 128;
        int parity = next % 2;
        Hilt_FCRPaymentHistoryActivity owner = this.activity;
        if (parity == 0) {
            Hilt_FCRPaymentHistoryActivity.dispatch(new Object[]{owner}, -14063817, 14063817,
                    System.identityHashCode(owner));
            throw null;
        }
        Hilt_FCRPaymentHistoryActivity.dispatch(new Object[]{owner}, -14063817, 14063817, System.identityHashCode(owner));
        int counter = opaqueCounter;
        int sum = (counter & 0x64) + (counter | 0x64);
        // ~sum + 2 * sum equals sum - 1. From counter 31, sum is 4 + 127 = 131 and result is 130.
        // This leaves opaqueState at 2, so later calls start from a different state.
        int result = ~sum + (sum << 1);
        opaqueState = result % 128;
        if (result % 2 != 0) {
            throw null;
        }
    }
}
