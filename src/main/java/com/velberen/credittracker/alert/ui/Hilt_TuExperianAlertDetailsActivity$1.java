package com.velberen.credittracker.alert.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that an activity registers so that, once a Context becomes available, it sends the
 * activity into the shared static dispatch method. It passes the activity in a one-element array
 * with the same three int arguments that inject() uses, so both reach the same branch.
 */
class Hilt_TuExperianAlertDetailsActivity$1 implements OnContextAvailableListener {
  private static int stateA = 1;

  private static int stateB;

  /**
   * Holds the activity passed to the constructor, which becomes args[0] for dispatch.
   */
  private Hilt_TuExperianAlertDetailsActivity activity;

  Hilt_TuExperianAlertDetailsActivity$1(Hilt_TuExperianAlertDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    try {
      int i = 2 % 2;
      int i1 = stateA;
      int i2 = (i1 ^ 92) + ((i1 & 92) << 1);
      int i3 = ~i2 + (i2 << 1);
      stateB = i3 % 128;
      int i4 = i3 % 2;
      Object[] args = new Object[1];
      args[0] = activity;
      if (i4 != 0) {
        // The last argument is the app's targetSdkVersion, read reflectively from the current
        // Application, plus a fixed offset; any reflection failure goes to the catch below.
        Hilt_TuExperianAlertDetailsActivity.dispatch(args, 1646407423, -1646407423, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 969373731);
        throw null;
      } else {
        Hilt_TuExperianAlertDetailsActivity.dispatch(args, 1646407423, -1646407423, ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 969373731);
      } 
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }

  /**
   * Rethrows any Throwable, checked or not, without wrapping it; the unchecked generic cast lets a
   * checked exception leave a method that declares none, and the RuntimeException return type lets
   * callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
