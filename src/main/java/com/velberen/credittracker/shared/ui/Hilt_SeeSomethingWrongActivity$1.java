/*
 * Context-available listener that hands its activity to the outer class's dispatch with a key and
 * offset that sum to 1, which selects the one-time injection path there. The outer class's
 * listener-registration path creates and registers it during construction, so injection runs once
 * the activity has a context.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SeeSomethingWrongActivity$1 implements OnContextAvailableListener {
  // Rolling counters mixed into the branch check below.
  private static int lastCounter = 1;
  private static int counter;
  private Hilt_SeeSomethingWrongActivity activity;

  Hilt_SeeSomethingWrongActivity$1(Hilt_SeeSomethingWrongActivity hilt_SeeSomethingWrongActivity) {
    this.activity = hilt_SeeSomethingWrongActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    try {
      int zero = 2 % 2;
      // counter is only read in this class and keeps its default of 0, so next is always 117 and
      // parity is always 1. As a result, only the second dispatch call below runs.
      int next = counter + 117;
      lastCounter = next % 128;
      int parity = next % 2;
      Object[] args = new Object[]{this.activity};
      if (parity == 0) {
        Hilt_SeeSomethingWrongActivity.dispatch(args, -198067586, 198067587, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getApplicationInfo().targetSdkVersion + 1126775035);
        throw null;
      }
      Hilt_SeeSomethingWrongActivity.dispatch(args, -198067586, 198067587, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getApplicationInfo().targetSdkVersion + 1126775035);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
