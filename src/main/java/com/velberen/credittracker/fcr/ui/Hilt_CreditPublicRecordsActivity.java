/*
 * Abstract Hilt base for the credit public records activity that funnels its constructor, inject,
 * injectNow and the context-available callback into the static dispatch method, with the activity
 * in a one-element array. Dispatch folds three integers into a wrapping expression and runs the
 * injection step unless the result equals 1, otherwise registering the listener. The constructor
 * and injectNow derive their varying argument from the length of a substring of a string resource,
 * read through the reflectively obtained application context. inject and the listener use the
 * activity's identity hash code instead. Static counters shared by all instances are rewritten on
 * each pass.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditPublicRecordsActivity extends BaseActivity {
  // Scrambled state counters; they only steer the arithmetic and never affect the result.
  private static int secondaryCounter;
  private static int primaryCounter = 1;
  /** Set once the activity has been injected, so injection runs only once. */
  private boolean injected = false;

  Hilt_CreditPublicRecordsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] args = new Object[1];
    args[0] = this;
    // substring(10, 11) needs the resource string to hold at least 11 characters, otherwise
    // StringIndexOutOfBoundsException escapes the constructor. When it succeeds, its length is
    // always 1.
    dispatch(args, 751020301, -751020300,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132021137)
            .substring(10, 11).length() + 448017593);
  }

  private static Object registerListener(Object[] args) {
    Hilt_CreditPublicRecordsActivity activity = (Hilt_CreditPublicRecordsActivity) args[0];
    int zero = 2 % 2;
    // This callback uses the identity hash code rather than reflection, so no checked exceptions
    // arise and it has no try block.
    activity.addOnContextAvailableListener(new OnContextAvailableListener() {
      private static int listenerPrimaryCounter = 1;
      private static int listenerSecondaryCounter;

      @Override
      public void onContextAvailable(Context context) {
        int remainder = 2 % 2;
        int state = listenerSecondaryCounter;
        int sum = (state & 0x6f) + (state | 0x6f);
        listenerPrimaryCounter = sum % 128;
        int parity = sum % 2;
        // Both branches issue the same dispatch call with the captured activity.
        if (parity == 0) {
          dispatch(new Object[]{activity}, -629669800, 629669800, System.identityHashCode(activity));
          int quotient = 33 / 0;
        } else {
          dispatch(new Object[]{activity}, -629669800, 629669800, System.identityHashCode(activity));
        }
        int current = listenerSecondaryCounter;
        int mixed = (current & 0x4a) + (current | 0x4a);
        // Because ~x equals -x - 1, this computes mixed - 1; for example, a current of 0 gives
        // mixed = 0 + 74 = 74 and next = 73.
        int next = ~mixed + (mixed << 1);
        listenerPrimaryCounter = next % 128;
        int nextParity = next % 2;
      }
    });
    int state = primaryCounter;
    int masked = state & 0x3f;
    int next = masked - ~-(-(state ^ 0x3f | masked)) - 1;
    secondaryCounter = next % 128;
    int parity = next % 2;
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_CreditPublicRecordsActivity activity = (Hilt_CreditPublicRecordsActivity) args[0];
    int zero = 2 % 2;
    int state = primaryCounter;
    int next = ((state | 0x40) << 1) - (state ^ 0x40) - 1;
    secondaryCounter = next % 128;
    // The labeled block lets either branch jump past the injection body with break injection when
    // the flag is already set, landing on the trailing counter update.
    injection: {
      if (next % 2 != 0) {
        boolean alreadyInjected = activity.injected;
        int quotient = 64 / 0;
        if (alreadyInjected) {
          break injection;
        }
      } else if (activity.injected) {
        break injection;
      }
      // Set before the component lookup, so a throwing generatedComponent is not retried by later
      // calls.
      activity.injected = true;
      // Fetches the generated component cast to its injector interface, then the activity cast to
      // CreditPublicRecordsActivity.
      CreditPublicRecordsActivity_GeneratedInjector injector =
          (CreditPublicRecordsActivity_GeneratedInjector) activity.generatedComponent();
      int current = secondaryCounter;
      int sum = (current ^ 5) + ((current & 5) << 1);
      primaryCounter = sum % 128;
      int sumParity = sum % 2;
      CreditPublicRecordsActivity target = UnsafeCasts.unsafeCast(activity);
      int counter = secondaryCounter;
      int mixed = (counter ^ 0x35) + ((counter & 0x35) << 1);
      primaryCounter = mixed % 128;
      int mixedParity = mixed % 2;
    }
    // Reached on both paths; for example, a secondaryCounter of 10 gives 105, stored in
    // primaryCounter.
    int last = secondaryCounter + 95;
    primaryCounter = last % 128;
    if (last % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Calls dispatch directly with the identity hash code, needing no exception handling.
   */
  @Override
  public final void inject() {
    dispatch(new Object[]{this}, -629669800, 629669800, System.identityHashCode(this));
  }

  /**
   * Repeats the constructor's dispatch with the same constants and the resource-derived value.
   */
  private void injectNow() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    dispatch(new Object[]{this}, 751020301, -751020300,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132021137)
            .substring(10, 11).length() + 448017593);
  }

  // Routes to injection or to listener registration depending on the mixed arguments.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    // Products wrap on overflow, and only equality with 1 picks the routine; args is passed
    // through unchanged, and both routines return null.
    int notThird = ~third;
    return first * -159 + second * -159 + (~first | second) * 160
        + (~(notThird | first) | ~(first | second)) * -160
        + (first | ~(~second | notThird)) * 160 != 1 ? injectOnce(args) : registerListener(args);
  }
}
