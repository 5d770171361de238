package com.velberen.core.ui.inactivity;

import android.content.Context;

public final class UserInteractionManager {
  /**
   * Volatile so the double-checked lock never hands out a half-built instance.
   */
  private static volatile UserInteractionManager instance;
  private ResetInactivityTimer timer;
  private boolean timerEnabled = false;

  /**
   * Starts scheduling at once; with no valid session nothing is posted.
   */
  private UserInteractionManager(Context appContext) {
    this.timer = new ResetInactivityTimer(appContext);

    // this constructor is private
    // means the only caller is the getInstance method
    // which means timer is created NEW
    timer.resetTimer();
  }

  /**
   * Only the first call's context is kept; later contexts are ignored.
   */
  public static UserInteractionManager getInstance(Context appContext) {
    if (instance == null) {
      // synchronized is needed to avoid two threads
      // executing this block at the same time
      // and causing instance to be created more than once
      synchronized (UserInteractionManager.class) {
        // If there were two threads T1 and T2
        // Both entered the first if
        // WAITED for their turn to enter synchronized block
        // Assume T1 ran first and created timer
        // When T2 enters, we must not recreate timer, hence IF is needed inside
        if (instance == null) {
          instance = new UserInteractionManager(appContext);
        }
      }
    }

    return instance;
  }

  public final void resetTimer() {
    // Schedules no new timeout if the session is invalid
    if (timer != null) {
      timer.resetTimer();
    }
  }

  /*
     Reschedules the pending callbacks from the time left since the last reset;
     fires the timeout at once if that time has passed.
   */
  public final void rescheduleTimer() {
    if (this.timer != null) {
      this.timer.rescheduleTimer();
    }
  }

  /**
   * Records the current time as the timer start if no timer is set.
   * Schedules no timeout; call resetTimer to start the timer.
   */
  public final void startTimer() {
    if (timer != null) {
      timer.startTimer();
    }
  }

  /**
   * Never set true in this class, so this always returns false.
   */
  public final boolean isTimerEnabled() {
    return this.timerEnabled;
  }
}
