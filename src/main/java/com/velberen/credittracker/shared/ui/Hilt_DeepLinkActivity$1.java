/*
 * Listener that, once the deep-link activity has a context, calls Hilt_DeepLinkActivity.dispatch
 * with that activity and its identity hash code. These are the same values inject uses.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeepLinkActivity$1 implements OnContextAvailableListener {
  private static int flowCounter;
  private static int flowState = 1;
  private Hilt_DeepLinkActivity activity;
  Hilt_DeepLinkActivity$1(Hilt_DeepLinkActivity hilt_DeepLinkActivity) {
    this.activity = hilt_DeepLinkActivity;
  }
  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    // flowState becomes (flowCounter + 105) % 128; from 0 that is 105, which is odd, so the call
    // after the if block is the one that runs.
    int i1 = flowCounter + 105;
    flowState = i1 % 128;
    int i2 = i1 % 2;
    Hilt_DeepLinkActivity hilt_DeepLinkActivity = this.activity;
    if (i2 == 0) {
      Hilt_DeepLinkActivity.dispatch(new Object[]{hilt_DeepLinkActivity}, 60594681, -60594680, System.identityHashCode(hilt_DeepLinkActivity));
      throw null;
    }
    Hilt_DeepLinkActivity.dispatch(new Object[]{hilt_DeepLinkActivity}, 60594681, -60594680, System.identityHashCode(hilt_DeepLinkActivity));
  }
}
