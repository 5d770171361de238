/*
 * Abstract Hilt base for the credit inquiries activity that routes its constructor, inject,
 * injectNow and the context-available callback through the static dispatch method, with the
 * activity in a one-element array. Dispatch combines three integers into a wrapping expression:
 * when the result differs from 1 it registers a context-available listener, otherwise it runs the
 * injection step. The constructor and injectNow pass the activity's identity hash code as the
 * varying argument. inject and the listener pass a target-SDK-derived value fetched reflectively.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditInquiriesActivity extends BaseActivity {
  // Scrambled state counters; they only steer the arithmetic and never affect the result.
  private static int secondaryCounter;
  /**
   * Static, so every instance reads and rewrites the same counter values.
   */
  private static int primaryCounter = 1;
  /** Set once the activity has been injected, so injection runs only once. */
  private boolean injected = false;

  Hilt_CreditInquiriesActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] args = new Object[1];
    args[0] = this;
    // Dispatches before subclass field initializers have run, so the chosen routine sees a partly
    // built activity.
    dispatch(args, 1391075067, -1391075067, System.identityHashCode(this));
  }

  private static Object registerListener(Object[] args) {
    Hilt_CreditInquiriesActivity activity = (Hilt_CreditInquiriesActivity) args[0];
    int zero = 2 % 2;
    // The listener's own static counters are independent of the outer pair; the captured activity
    // is re-dispatched when a context arrives.
    activity.addOnContextAvailableListener(new OnContextAvailableListener() {
      private static int listenerSecondaryCounter;
      private static int listenerPrimaryCounter = 1;

      @Override
      public void onContextAvailable(Context context) {
        // Any Throwable from the reflective call is rethrown unwrapped through sneakyRethrow,
        // because the callback cannot declare checked exceptions.
        try {
          int remainder = 2 % 2;
          int state = listenerSecondaryCounter;
          int next = ((state | 0x2f) << 1) - ~-(~state & 0x2f | state & ~0x2f) - 1;
          listenerPrimaryCounter = next % 128;
          int parity = next % 2;
          dispatch(new Object[]{activity}, 244234671, -244234670,
              ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                  .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion
                  - 2097591803);
          int current = listenerPrimaryCounter;
          int sum = (current ^ 0x2f) + ((current & 0x2f) << 1);
          listenerSecondaryCounter = sum % 128;
          if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }
        } catch (Throwable thrown) {
          throw sneakyRethrow(thrown);
        }
      }
    });
    int state = secondaryCounter;
    int next = (state ^ 0x59) + ((state & 0x59) << 1);
    primaryCounter = next % 128;
    if (next % 2 == 0) {
      int quotient = 76 / 0;
    }
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_CreditInquiriesActivity activity = (Hilt_CreditInquiriesActivity) args[0];
    int zero = 2 % 2;
    int state = secondaryCounter;
    // With secondaryCounter at its initial 0, next is (0 & 2) + (0 | 2) - 1 = 1, so primaryCounter
    // becomes 1.
    int next = (state & 2) + (state | 2) - 1;
    int reduced = next % 128;
    primaryCounter = reduced;
    int parity = next % 2;
    if (!activity.injected) {
      // Continuing that example, sum is (1 & 0x5d) + (1 | 0x5d) = 1 + 93 = 94, which is even, so
      // the flag becomes true. An odd sum leaves it false, letting a later call enter this block
      // again.
      int sum = (reduced & 0x5d) + (reduced | 0x5d);
      secondaryCounter = sum % 128;
      if (sum % 2 != 0) {
        activity.injected = false;
      } else {
        activity.injected = true;
      }
      // Fetches the generated component cast to its injector interface, then the activity cast to
      // CreditInquiriesActivity.
      CreditInquiriesActivity_GeneratedInjector injector =
          (CreditInquiriesActivity_GeneratedInjector) activity.generatedComponent();
      CreditInquiriesActivity target = UnsafeCasts.unsafeCast(activity);
      int current = secondaryCounter;
      int mixed = (current & ~0x2f | ~current & 0x2f) - ~-(-((current & 0x2f) << 1)) - 1;
      primaryCounter = mixed % 128;
      if (mixed % 2 == 0) {
        int remainder = 5 % 4;
      }
    }
    int last = primaryCounter;
    // Runs on every call, whether or not the guarded block executed.
    int lastSum = (last ^ 0x1b) + ((last & 0x1b) << 1);
    secondaryCounter = lastSum % 128;
    int lastParity = lastSum % 2;
    return null;
  }

  /**
   * Final public entry point that wraps the reflective dispatch so checked exceptions propagate
   * unchecked.
   */
  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, 244234671, -244234670,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion
              - 2097591803);
    } catch (Throwable thrown) {
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * Uses the identity hash code instead of reflection, so no exception wrapping is needed here.
   */
  private void injectNow() {
    dispatch(new Object[]{this}, 1391075067, -1391075067, System.identityHashCode(this));
  }

  // Routes to listener registration or to injection depending on the mixed arguments.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    // All products wrap on overflow, and only equality with 1 matters. args goes unchanged to the
    // chosen routine, both of which return null.
    int notFirst = ~first;
    return first * 273 + second * -271 + (~(~second | notFirst | ~third) | ~(first | second | third)) * -272
        + (~(notFirst | third) | ~(notFirst | second)) * -272
        + (~(first | third) | second) * 272 != 1 ? registerListener(args) : injectOnce(args);
  }

  /**
   * The generic cast lets checked exceptions escape undeclared; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
