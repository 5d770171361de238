/*
 * Listener that, once the activity's context becomes available, hands the activity to
 * Hilt_MiniSimActivity.dispatch with the same arguments that Hilt_MiniSimActivity.inject uses. It
 * reads the application's targetSdkVersion by reflection through
 * ActivityThread.currentApplication. Static counters, shared by all instances, are stepped modulo
 * 128 around the call.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MiniSimActivity$1 implements OnContextAvailableListener {
   private static int lastState = 1;
   private static int stateCounter;
   private Hilt_MiniSimActivity activity;

   Hilt_MiniSimActivity$1(Hilt_MiniSimActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
	  try {
		  int zero = 2 % 2;
		  int state = stateCounter;
		  int shifted = (state ^ 7 | state & 7) << 1;
		  int negated = -(~state & 7 | state & ~7);
		  int next = (shifted & negated) + (negated | shifted);
		  lastState = next % 128;
		  int parity = next % 2;
		  Hilt_MiniSimActivity.dispatch(new Object[]{this.activity}, -321156770, 321156771, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2631750);
		  int current = stateCounter;
		  int shared = current & 0x55;
		  int result = ((current ^ 0x55 | shared) << 1) - ((current | 0x55) & ~shared);
		  lastState = result % 128;
		  if (result % 2 == 0) {
			  ((Object) null).hashCode();
			  throw null;
		  }
      } catch(Throwable thrown) {
    	  // Any exception from the reflective lookup or from dispatch is rethrown unchanged,
    	  // including checked ones that onContextAvailable does not declare.
    	  throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable pass the compiler; the RuntimeException
    * return type lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
