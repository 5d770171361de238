package com.velberen.core.ui.inactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.velberen.core.api.model.APISessionObjects;
import com.velberen.core.utils.Log;
import com.velberen.networking.legacy.api.InfoAccessor;
import com.velberen.networking.legacy.api.LegacyServiceFacade;

public class ResetInactivityTimer {
  private static final String TAG = "ResetInactivityTimer";

  // Internal fields and variables
  private boolean enabled;
  private long inactivityTimeoutMillis;
  private long warningDelayMillis;
  private InactivityTimerListener timeoutListener;
  private InactivityTimerListener warningListener;
  private Context context;
  private final static Object lock = new Object();

  private static Handler handler;

  static {
    // Shared static handler, so removeCallbacksAndMessages(null) clears the callbacks of every
    // timer instance.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
      }
    };
  }

  /**
   * Millis since boot at the last reset; zero means no timer is set.
   */
  private long lastResetTime;

  /**
   * Clears lastResetTime so a later startTimer sets a fresh timer.
   */
  private final Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      Log.logTrace();
      lastResetTime = 0;
      if (timeoutListener != null) {
        Intent i = timeoutListener.createIntent();
        if (context != null) {
          context.sendBroadcast(i);

          // finish Activity if Activity is passed as context
          if (context instanceof Activity) {
            ((Activity) context).finish();
          }
        }
      }
    }
  };

  /**
   * Finishes an Activity context just as the timeout does, though lastResetTime stays set.
   */
  private final Runnable warningRunnable = new Runnable() {
    @Override
    public void run() {
      Log.logTrace();
      if (warningListener != null) {
        Intent i = warningListener.createIntent();
        if (context != null) {
          context.sendBroadcast(i);

          // finish Activity if Activity is passed as context
          if (context instanceof Activity) {
            ((Activity) context).finish();
          }
        }
      }
    }
  };

  /**
   * Timer starts disabled and unscheduled; warning at 550000 ms, timeout at 600000 ms.
   */
  public ResetInactivityTimer(Context context) {
    this.context = context;
    this.enabled = false;
    this.lastResetTime = 0;
    // Inactivity timeout is 10 MINUTES
    this.inactivityTimeoutMillis = 10 * 60 * 1000;

    // Let's warn the user 50 SECONDS before the inactivity timeout
    this.warningDelayMillis = this.inactivityTimeoutMillis - (50 * 1000);
  }

  /**
   * Replaces all pending callbacks with a new full warning and timeout, but only for a valid
   * session.
   */
  public final void resetTimer() {
    synchronized (lock) {
      // remove the timeout callback to avoid excess callbacks in the main thread queue
      handler.removeCallbacksAndMessages(null);
      // only schedule a new timeout if a session exists and it is valid
      if (ResetInactivityTimer.isSessionValid()) {
        // store the millis since boot time for the timeout
        lastResetTime = SystemClock.elapsedRealtime();
        handler.postDelayed(warningRunnable, warningDelayMillis);
        handler.postDelayed(timeoutRunnable, inactivityTimeoutMillis);
      }
    }
  }

  /**
   * Schedules from the time left since the last reset, e.g. 200000 ms elapsed leaves 400000 ms to
   * timeout and 350000 ms to warning.
   */
  public final void rescheduleTimer() {
    synchronized (lock) {
      long curElapsedTime = SystemClock.elapsedRealtime();

      Log.logTrace();
      Log.logTrace();
      long elapsedTime = curElapsedTime - lastResetTime;

      long remainingTimeout = 0;
      long remainingWarning = 0;

      Log.logTrace();

      // A negative elapsed time leaves remainingTimeout at 0, so the timeout fires at once.
      if (elapsedTime >= 0) {
        // remainingTimeout = how much time is left till timeout
        // elapsed time = currentTime - lastResetTime
        // remainingTime = timeout - elapsed
        // when elapsed == timeout, fire timeoutRunnable
        remainingTimeout = inactivityTimeoutMillis - elapsedTime;
        remainingWarning = warningDelayMillis - elapsedTime;
        Log.logTrace();
      }
      // remove the timeout callbacks to avoid excess callbacks in the main thread queue
      handler.removeCallbacksAndMessages(null);
      // lastResetTime keeps the base of the last reset, so a second reschedule still counts from
      // that point.
      if (remainingTimeout > 0) {
        Log.logTrace();
        // only schedule a new timeout if a session exists and it is valid
        if (ResetInactivityTimer.isSessionValid()) {
          // Skips the warning once its point has passed and only the timeout is left.
          if (remainingWarning > 0) {
            handler.postDelayed(warningRunnable, remainingWarning);
          }
          handler.postDelayed(timeoutRunnable, remainingTimeout);
        }
      } else {
        Log.logTrace();
        // Posts even without a valid session, since the timeout path skips the session check.
        handler.post(timeoutRunnable);
      }
    }
  }

  /**
   * False when the facade, its session objects or their validity is missing.
   */
  private static boolean isSessionValid() {
    // Basic check: session objs must be available and valid
    InfoAccessor pva = (InfoAccessor) LegacyServiceFacade.networkBase();
    APISessionObjects seshObjs = pva != null ? pva.sessionObjects() : null;
    return seshObjs != null && seshObjs.isValid();
  }

  /**
   * Only records a start time; nothing is posted until resetTimer or rescheduleTimer runs.
   */
  public final void startTimer() {
    synchronized (lock) {
      // if no timer is set
      if (lastResetTime == 0) {
        // set a fresh timer
        lastResetTime = SystemClock.elapsedRealtime();
        Log.logTrace();
      } else {
        // if the timer is already set
        // don't touch it
        Log.logTrace();
      }
    }
  }
}
