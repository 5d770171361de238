/*
 * Context-available listener for the tool-tip activity base. When called, it passes its activity,
 * boxed in a one-element array, to that class's static dispatch, with the activity's identity hash
 * code as the fourth argument. Static counters are mixed before and after the call.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreditToolTipActivity$1 implements OnContextAvailableListener {
  private static int flowCounter;
  private static int flowState = 1;
  private Hilt_CreditToolTipActivity activity;
  Hilt_CreditToolTipActivity$1(Hilt_CreditToolTipActivity hilt_CreditToolTipActivity) {
    this.activity = hilt_CreditToolTipActivity;
  }
  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int i1 = flowCounter;
    // Equals flowCounter + 51, since (a & b) + (a | b) is a + b; its parity picks the branch
    // below.
    int i2 = (i1 & 0x33) + (i1 | 0x33);
    flowState = i2 % 128;
    int i3 = i2 % 2;
    Hilt_CreditToolTipActivity hilt_CreditToolTipActivity = this.activity;
    if (i3 == 0) {
      Hilt_CreditToolTipActivity.dispatch(new Object[]{hilt_CreditToolTipActivity}, 1169980543, -1169980543, System.identityHashCode(hilt_CreditToolTipActivity));
      int i4 = 3 / 0;
    } else {
      Hilt_CreditToolTipActivity.dispatch(new Object[]{hilt_CreditToolTipActivity}, 1169980543, -1169980543, System.identityHashCode(hilt_CreditToolTipActivity));
    }
    int i4 = flowState;
    // 2 * (a | b) - (a ^ b) equals a + b, so flowCounter becomes (flowState + 19) % 128.
    int i5 = ((i4 ^ 0x13 | i4 & 0x13) << 1) - (~i4 & 0x13 | i4 & ~0x13);
    flowCounter = i5 % 128;
    int i6 = i5 % 2;
  }
}
