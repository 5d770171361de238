/*
 * Callback registered by Hilt_FAQActivity that calls the activity's inject() when its context
 * becomes available, so injection happens after the context exists rather than in the constructor.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FAQActivity$1 implements OnContextAvailableListener {
  // Control-flow state read by the parity checks below.
  private static int flowCounter;
  private static int flowState = 1;
  private Hilt_FAQActivity activity;

  Hilt_FAQActivity$1(Hilt_FAQActivity hilt_FAQActivity) {
    activity = hilt_FAQActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int next = flowCounter + 0x27;
    flowState = next % 128;
    int parity = next % 2;
    // Calls the public inject() directly rather than dispatch, because Hilt_FAQActivity.dispatch
    // only registers listeners.
    activity.inject();
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int after = flowState + 0x73;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
  }
}
