/*
 * Abstract Hilt base for the account list activity, built on BaseActivity, that sends every entry
 * point through the static dispatch method with the activity wrapped in a one-element array.
 * Dispatch folds three integers into one wrapping arithmetic expression. Depending on whether that
 * expression equals 1, it either runs the one-time injection step or registers a context-available
 * listener that later calls dispatch again. The constructor and injectNow pass a value derived
 * from the application package name length. inject and the listener pass one derived from the
 * target SDK version, both fetched reflectively from the current application.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_AccountListActivity extends BaseActivity {
  // Scrambled state counters; they only steer the arithmetic and never affect the result.
  private static int primaryCounter = 1;
  /**
   * Both outer counters are static and so shared by all instances. Java's % keeps the sign of a
   * negative operand, so a stored counter can range from -127 to 127.
   */
  private static int secondaryCounter;
  /** Set once the activity has been injected, so injection runs only once. */
  private boolean injected = false;

  /**
   * Dispatches before any subclass field initializers have run, so the chosen routine sees a
   * partly built activity. Reflection failures surface as the checked exceptions declared here.
   */
  Hilt_AccountListActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] args = new Object[1];
    args[0] = this;
    dispatch(args, 584867795, -584867794,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, new Object[0])).getApplicationContext().getPackageName().length() - 456121556);
  }

  private static Object registerListener(Object[] args) {
    Hilt_AccountListActivity activity = (Hilt_AccountListActivity) args[0];
    int zero = 2 % 2;
    // The anonymous listener keeps its own static counters, separate from the outer ones, and
    // captures the activity so it can re-dispatch once a context is available.
    activity.addOnContextAvailableListener(new OnContextAvailableListener() {
      private static int listenerPrimaryCounter = 1;
      private static int listenerSecondaryCounter;

      @Override
      public void onContextAvailable(Context context) {
        // The reflective lookup throws checked exceptions that onContextAvailable cannot declare,
        // so any Throwable goes through sneakyRethrow and escapes unwrapped.
        try {
          int remainder = 2 % 2;
          int state = listenerSecondaryCounter;
          int combined = state | 0x4f;
          int next = (combined << 1) - ~-(~(state & 0x4f) & combined) - 1;
          listenerPrimaryCounter = next % 128;
          int parity = next % 2;
          dispatch(new Object[]{activity}, 1405254059, -1405254059,
              ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                  .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion
                  + 1031688728);
          int current = listenerPrimaryCounter;
          int sum = (current ^ 0x4d) + ((current & 0x4d) << 1);
          listenerSecondaryCounter = sum % 128;
          int sumParity = sum % 2;
        } catch (Throwable thrown) {
          throw sneakyRethrow(thrown);
        }
      }
    });
    int state = secondaryCounter;
    int next = ((state | 0x6f) << 1) - (state ^ 0x6f);
    primaryCounter = next % 128;
    int parity = next % 2;
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_AccountListActivity activity = (Hilt_AccountListActivity) args[0];
    int zero = 2 % 2;
    int state = primaryCounter;
    int masked = state & 0x11;
    int next = masked - ~-(-(state ^ 0x11 | masked)) - 1;
    secondaryCounter = next % 128;
    int parity = next % 2;
    // Guards on the per-instance flag, so a repeat call for the same activity skips straight to
    // the trailing counter update.
    if (!activity.injected) {
      int overlap = state & 0x5d;
      int mixed = ((state | 0x5d) & ~overlap) + (overlap << 1);
      secondaryCounter = mixed % 128;
      int mixedParity = mixed % 2;
      // The flag is set before the component lookup, so if generatedComponent throws, later calls
      // do not retry it.
      activity.injected = true;
      // Fetches the generated component cast to its injector interface, then the activity cast to
      // the concrete AccountListActivity type.
      AccountListActivity_GeneratedInjector injector =
          (AccountListActivity_GeneratedInjector) activity.generatedComponent();
      int current = primaryCounter;
      int sum = (current & 0x61) + (current | 0x61);
      secondaryCounter = sum % 128;
      int sumParity = sum % 2;
      AccountListActivity target = UnsafeCasts.unsafeCast(activity);
      int counter = secondaryCounter;
      int doubled = (counter ^ 0x5d | counter & 0x5d) << 1;
      int negated = -(~counter & 0x5d | counter & ~0x5d);
      int result = (doubled ^ negated) + ((negated & doubled) << 1);
      primaryCounter = result % 128;
      if (result % 2 == 0) {
        int quotient = 5 / 2;
      }
    }
    // Runs whether or not the guarded block executed; for example, a primaryCounter of 3 gives 44,
    // which is stored in secondaryCounter.
    int last = primaryCounter + 41;
    secondaryCounter = last % 128;
    int lastParity = last % 2;
    return null;
  }

  /**
   * Final public entry point that wraps the reflective dispatch so its checked exceptions
   * propagate unchecked.
   */
  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, 1405254059, -1405254059,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion
              + 1031688728);
    } catch (Throwable thrown) {
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * Repeats the constructor's dispatch with the same constants and the package-name-derived value.
   */
  private void injectNow() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    dispatch(new Object[]{this}, 584867795, -584867794,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, new Object[0])).getApplicationContext().getPackageName().length() - 456121556);
  }

  // Routes to injection or to listener registration depending on the mixed arguments.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    // firstOnly holds the bits set in first but not in second. The multiplications wrap on
    // overflow, and only whether the sum equals 1 chooses the routine; args is passed through
    // untouched. Both routines end by returning null, so a normal return is always null.
    int firstOnly = ~(~first | second);
    int notSecond = ~second;
    int notThird = ~third;
    return first * -1975 + second * 989 + (third | firstOnly) * 988
        + (~(first | notThird) | ~(notSecond | first)) * -1976
        + (~(notSecond | third) | firstOnly | ~(second | notThird)) * 988 != 1
        ? injectOnce(args) : registerListener(args);
  }

  /**
   * The cast to an inferred type parameter lets any Throwable be thrown without being declared.
   * The method never returns, and its RuntimeException return type lets callers write throw
   * sneakyRethrow(...) to end control flow.
   */
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
