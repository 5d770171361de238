/*
 * Listener that calls inject on its activity once the activity's context becomes available,
 * stepping two static counters modulo 128 before and after the call.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SimulatorActivity$1 implements OnContextAvailableListener {
	private static int lastState = 1;
	private static int stateCounter = 0;
	private Hilt_SimulatorActivity activity;

   Hilt_SimulatorActivity$1(Hilt_SimulatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      int zero = 2 % 2;
      // ((s | 0x45) << 1) - (s ^ 0x45) equals s plus 0x45, so from the initial 0 this gives 69.
      final int mixed = ((stateCounter | 0x45) << 1) - (stateCounter ^ 0x45);
      lastState = mixed % 128;
      int mixedParity = mixed % 2;
      this.activity.inject();
      final int result = (stateCounter & 0x35) - ~-(-(stateCounter | 0x35)) - 1;
      lastState = result % 128;
      int resultParity = result % 2;
   }
}
