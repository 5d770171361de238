/*
 * Listener that runs the card dialog activity's injection once that activity gains a context. It
 * wraps the activity in an argument array and calls Hilt_CardDialogActivity.dispatch with keys
 * summing to 1, which selects handleRetry. The trailing seed argument is computed through
 * reflection but never read by dispatch.
 */
package com.velberen.credittracker.shared.mvp.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CardDialogActivity$1 implements OnContextAvailableListener {
  // Scrambled counters; their parity guards the throw below.
  private static int dispatchState;
  private static int scratchState = 1;
  /**
   * Activity given at registration; passed as the only dispatch argument.
   */
  private Hilt_CardDialogActivity activity;

  Hilt_CardDialogActivity$1(Hilt_CardDialogActivity activity) {
    this.activity =activity;
  }

  @Override()
  public void onContextAvailable(Context context) {
    try {
      // dispatchState is never written in this class, so next is always 49; that is odd, so the
      // branch is skipped and dispatch runs once below.
      int next = dispatchState + 49;
      scratchState = next % 128;
      Object[] args = {activity};
      if (next % 2 == 0) {
        Hilt_CardDialogActivity.dispatch(args, 1410836745, -1410836744,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null))
                .getApplicationContext().getPackageName().length() - 707430338);
        throw new NullPointerException();
      }
      Hilt_CardDialogActivity.dispatch(args, 1410836745, -1410836744,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null))
              .getApplicationContext().getPackageName().length() - 707430338);
    } catch (Throwable thrown) {
      // Rethrows any failure, reflection errors included, without the listener method having to
      // declare checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so checked throwables pass through undeclared; the return
   * type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
