/*
 * Context-available listener for the detail activity that calls the outer dispatch with a key and
 * offset summing to 0, which in that class selects injectOnce. It keeps its own static counters,
 * separate from the outer class's.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SeeSomethingWrongDetailActivity$1 implements OnContextAvailableListener {
  // Rolling counters updated around the dispatch call.
  private static int lastCounter;
  private static int counter = 1;
  private Hilt_SeeSomethingWrongDetailActivity activity;

  Hilt_SeeSomethingWrongDetailActivity$1(Hilt_SeeSomethingWrongDetailActivity hilt_SeeSomethingWrongDetailActivity) {
    this.activity = hilt_SeeSomethingWrongDetailActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    try {
      int zero = 2 % 2;
      int current = counter;
      // The doubled/negated pair computes counter + 57: from the initial 1 it gives 58. After the
      // dispatch, the same pattern adds 57 again and stores 115 in counter, which the next
      // listener to fire reads.
      int doubled = (current | 0x39) << 1;
      int negated = -(~current & 0x39 | current & ~0x39);
      int next = (doubled & negated) + (negated | doubled);
      lastCounter = next % 128;
      int parity = next % 2;
      Object[] args = new Object[]{this.activity};
      // Exceptions from the reflective package-name lookup or from dispatch reach the catch and
      // are rethrown unchanged.
      Hilt_SeeSomethingWrongDetailActivity.dispatch(args, 839316386, -839316386, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getPackageName().length() - 1715865101);
      int last = lastCounter;
      int lastDoubled = (last | 0x39) << 1;
      int lastNegated = -(last ^ 0x39);
      int sum = (lastDoubled & lastNegated) + (lastNegated | lastDoubled);
      counter = sum % 128;
      int sumParity = sum % 2;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
