/*
 * Listener that, once the send-message activity gets a context, calls the outer dispatch with a
 * key and offset summing to 0, which runs injectOnce there.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SendMessageActivity$1 implements OnContextAvailableListener {
  // Rolling counters mixed into the branch check below.
  private static int counter = 1;
  private static int lastCounter;
  private Hilt_SendMessageActivity activity;

  Hilt_SendMessageActivity$1(Hilt_SendMessageActivity hilt_SendMessageActivity) {
    this.activity = hilt_SendMessageActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int zero = 2 % 2;
    int current = counter;
    int shared = current & 0x47;
    int combined = current ^ 0x47 | shared;
    // counter is never written in this class and stays 1, so next is always 1 + 71 = 72 and only
    // the else branch runs; the identity-hash salt does not affect dispatch's choice.
    int next = (shared ^ combined) + ((combined & shared) << 1);
    lastCounter = next % 128;
    int parity = next % 2;
    Object[] args = new Object[]{this.activity};
    if (parity != 0) {
      Hilt_SendMessageActivity.dispatch(args, 509480527, -509480527, System.identityHashCode(this.activity));
      int crash = 21 / 0;
    } else {
      Hilt_SendMessageActivity.dispatch(args, 509480527, -509480527, System.identityHashCode(this.activity));
    }
  }
}
