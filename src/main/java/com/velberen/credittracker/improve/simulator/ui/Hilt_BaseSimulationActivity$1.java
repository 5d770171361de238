package com.velberen.credittracker.improve.simulator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that, once the activity's context becomes available, calls inject on the activity it
 * was built with. Before and after that call it steps two static counters, which every instance of
 * the listener shares. Each step adds a constant to the previous value and keeps the remainder
 * modulo 128.
 */
class Hilt_BaseSimulationActivity$1 implements OnContextAvailableListener {
   private static int lastState = 1;
   private static int stateCounter;
   private Hilt_BaseSimulationActivity activity;

   Hilt_BaseSimulationActivity$1(Hilt_BaseSimulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      int zero = 2 % 2;
      int state = lastState;
      // With the next two lines this adds 0x71 to state: from the initial 1, diff is 112, carry is
      // 2 and next is 114, so stateCounter becomes 114.
      int diff = state & ~0x71 | ~state & 0x71;
      int carry = -(-((state & 0x71) << 1));
      int next = (diff ^ carry) + ((carry & diff) << 1);
      stateCounter = next % 128;
      int parity = next % 2;
      this.activity.inject();
      int current = stateCounter;
      int result = (current ^ 0x3a) + ((current & 0x3a) << 1) - 1;
      lastState = result % 128;
      if (result % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }
}
