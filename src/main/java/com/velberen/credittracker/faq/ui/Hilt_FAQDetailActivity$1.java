/*
 * Callback registered by Hilt_FAQDetailActivity that, when the activity's context becomes
 * available, calls its inject(), where the injected flag decides whether the component is fetched.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FAQDetailActivity$1 implements OnContextAvailableListener {
  // Control-flow state read by the parity checks below.
  private static int flowState = 1;
  private static int flowCounter;
  /**
   * Set only by the constructor; each callback injects into this same activity.
   */
  private Hilt_FAQDetailActivity activity;

  Hilt_FAQDetailActivity$1(Hilt_FAQDetailActivity hilt_FAQDetailActivity) {
    activity = hilt_FAQDetailActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int next = flowCounter + 117;
    flowState = next % 128;
    int parity = next % 2;
    activity.inject();
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int after = flowCounter + 9;
    flowState = after % 128;
    if (after % 2 == 0) {
      int trap = 15 / 0;
    }
  }
}
