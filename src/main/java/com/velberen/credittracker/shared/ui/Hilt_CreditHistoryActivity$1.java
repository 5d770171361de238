/*
 * Listener that an activity registers so that, once a context is available, it calls the
 * activity's static dispatch with the activity wrapped in a one-element array. Static counters are
 * mixed before and after that call. Any throwable, including reflection failures, is rethrown
 * unchecked through sneakyThrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CreditHistoryActivity$1 implements OnContextAvailableListener {
  /**
   * Static, so every listener instance reads and writes the same counters.
   */
  private static int flowCounter;
  private static int flowState = 1;
  private Hilt_CreditHistoryActivity activity;
  Hilt_CreditHistoryActivity$1(Hilt_CreditHistoryActivity hilt_CreditHistoryActivity) {
    this.activity = hilt_CreditHistoryActivity;
  }
  @Override
  public void onContextAvailable(Context context) {
    try {
      int i = 2 % 2;
      int i1 = flowCounter;
      // (a & b) + (a | b) equals a + b, so this is flowCounter + 43; from 0 it gives 43, which
      // makes flowState 43 with odd parity.
      int i2 = (i1 & 0x2b) + (i1 | 0x2b);
      flowState = i2 % 128;
      int i3 = i2 % 2;
      Object[] objArr = {activity};
      if (i3 == 0) {
        // The fourth argument is the current application's targetSdkVersion, read by reflection
        // through ActivityThread.currentApplication, minus a fixed constant.
        Hilt_CreditHistoryActivity.dispatch(objArr, -199245076, 199245077, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 2082675593);
        throw null;
      }
      Hilt_CreditHistoryActivity.dispatch(objArr, -199245076, 199245077, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 2082675593);
      int i4 = flowState + 83;
      flowCounter = i4 % 128;
      int i5 = i4 % 2;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }
  /**
   * The generic cast lets a checked throwable escape without a throws clause; it never returns,
   * and the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }
}
