/*
 * Callback that, when the activity's context becomes available, passes the held activity to
 * Hilt_CovidFaqDetailActivity.dispatch with the pair -2025208415 and 2025208415, whose sum 0 is
 * not 1, so dispatch runs the one-time injection step.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CovidFaqDetailActivity$1 implements OnContextAvailableListener {
  // Control-flow state read by the parity checks below.
  private static int flowCounter;
  private static int flowState = 1;
  /**
   * Activity given at construction and handed to dispatch on each callback.
   */
  private Hilt_CovidFaqDetailActivity activity;

  Hilt_CovidFaqDetailActivity$1(Hilt_CovidFaqDetailActivity hilt_CovidFaqDetailActivity) {
    activity = hilt_CovidFaqDetailActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int next = flowCounter + 39;
    flowState = next % 128;
    int parity = next % 2;
    Object[] objects = new Object[1];
    objects[0] = activity;
    Hilt_CovidFaqDetailActivity.dispatch(objects,-2025208415,2025208415,System.identityHashCode(activity));
    if (parity == 0) {
      throw null;
    }
    int after = flowCounter + 0x65;
    flowState = after % 128;
    if (after % 2 == 0) {
      int trap = 80 / 0;
    }
  }
}
