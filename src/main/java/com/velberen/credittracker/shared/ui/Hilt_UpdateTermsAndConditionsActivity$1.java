/*
 * Listener that, once the activity's context exists, hands the stored activity to the activity
 * class's dispatch router with the same keys that inject uses, so the injection step runs then;
 * static counters are advanced before and after the call.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UpdateTermsAndConditionsActivity$1 implements OnContextAvailableListener {
  private static int lastSequence = 1;
  private static int sequence;
  private Hilt_UpdateTermsAndConditionsActivity activity;

  Hilt_UpdateTermsAndConditionsActivity$1(Hilt_UpdateTermsAndConditionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int i1 = sequence + 21;
    // With sequence at its initial 0, lastSequence becomes 21 here and later 87.
    lastSequence = i1 % 128;
    int i2 = i1 % 2;
    Object[] os = new Object[1];
    Hilt_UpdateTermsAndConditionsActivity.dispatch(os, 1142592685, -1142592684,
        System.identityHashCode(os[0] = activity));
    int i3 = sequence + 87;
    lastSequence = i3 % 128;
    int i4 = i3 % 2;
  }
}
