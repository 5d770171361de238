/*
 * Once the activity's context becomes available, calls inject on the Hilt_BaseActivity this
 * listener was built with, so injection runs at that point in the activity's setup.
 */
package com.velberen.credittracker.coreapp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BaseActivity$1 implements OnContextAvailableListener {
    private static int callCounter;
    private static int parityFlag = 1;
    private Hilt_BaseActivity activity;

    Hilt_BaseActivity$1(Hilt_BaseActivity hilt_BaseActivity) {
        this.activity = hilt_BaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        int n = callCounter;
        int n2 = (n & 5) + (n | 5);
        parityFlag = n2 % 128;
        activity.inject();
        int n3 = parityFlag;
        int n4 = n3 & 0x27;
        int n5 = (n3 | 0x27) & ~n4;
        int n6 = -(-(n4 << 1));
        // n5 is the xor and n6 twice the and of parityFlag with 0x27, so this equals parityFlag +
        // 39. On a first call parityFlag is 5 and callCounter becomes 44.
        int n7 = ((n5 | n6) << 1) - (n5 ^ n6);
        callCounter = n7 % 128;
    }
}
