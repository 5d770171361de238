/*
 * Runs, once the activity's context becomes available, the same dispatch call as
 * Hilt_SingleFragmentToolbarActivity.inject, with an identical key pair and the activity's
 * identity hash.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SingleFragmentToolbarActivity$1 implements OnContextAvailableListener {
  // Opaque-predicate state for the check after dispatching
  private static int opaqueSeed = 1;
  private static int opaqueState;
  /**
   * Activity the listener was registered on; it becomes the sole element of the dispatch argument
   * array.
   */
  private Hilt_SingleFragmentToolbarActivity $activity;

  Hilt_SingleFragmentToolbarActivity$1(Hilt_SingleFragmentToolbarActivity activity) {
    $activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    opaqueState = (opaqueSeed + 1) % 128;
    // Matches inject's arguments exactly, so for the same activity dispatch takes the same branch
    // here as it does there.
    Hilt_SingleFragmentToolbarActivity.dispatch(new Object[]{$activity}, 2119068326,-2119068326,System.identityHashCode($activity));
    int next = opaqueSeed + 0x27;
    opaqueState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }
}
