/*
 * Base activity that performs injection through one static dispatch switch. The constructor calls
 * dispatch with keys summing to 0, which registers a context-available listener. When a context
 * arrives, that listener, or a direct inject() call, uses keys summing to 1 and reaches
 * handleRetry, which fetches the generated component and casts it and the activity. The injected
 * flag and two static counters are shared by these calls.
 */
package com.velberen.credittracker.shared.mvp.view;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CardDialogActivity extends BaseActivity {
  // Scrambled counters; their parity guards the throws below.
  private static int dispatchState = 1;
  private static int scratchState;
  /**
   * Set in handleRetry from counter parity; while false, a later call repeats the component
   * lookup.
   */
  private boolean injected = false;

  Hilt_CardDialogActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // Runs during construction, before any context exists, so injection is deferred to the
    // listener.
    injectSelf();
  }

  // Keys summing to 1 run the injection; any other sum registers the context listener.
  public static Object dispatch(Object[] args, int key, int check, int seed) {
    // The seed is never read; only the key sum picks the branch.
    return key + check == 1 ? handleRetry(args) : addListener(args);
  }

  private static Object addListener(Object[] args) {
    Hilt_CardDialogActivity activity = (Hilt_CardDialogActivity) args[0];
    activity.addOnContextAvailableListener(new Hilt_CardDialogActivity$1(activity));
    int next = dispatchState + 69;
    scratchState = next % 128;
    return null;
  }

  private static Object handleRetry(Object[] args) {
    Hilt_CardDialogActivity activity = (Hilt_CardDialogActivity) args[0];
    // Example after one addListener call leaves scratchState at 70: next is 87, so state is 87.
    // flagState is 200, which sets injected to true. castState is 109, odd, so there is no throw.
    // exitState is 156, even, so null is returned.
    int next = scratchState + 17;
    int state = next % 128;
    dispatchState = state;
    if (!activity.injected) {
      int flagState = state + 113;
      scratchState = flagState % 128;
      activity.injected = flagState % 2 == 0;
      // The entry point declares no members, so only the component and activity casts are checked.
      CardDialogActivity_GeneratedInjector injector =
          (CardDialogActivity_GeneratedInjector) activity.generatedComponent();
      int castState = scratchState + 37;
      dispatchState = castState % 128;
      CardDialogActivity target = UnsafeCasts.unsafeCast(activity);
      if (castState % 2 == 0) {
        throw new ArithmeticException("/ by zero");
      }
    }
    int exitState = dispatchState + 47;
    scratchState = exitState % 128;
    if (exitState % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    return null;
  }

  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, 1410836745, -1410836744,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null))
              .getApplicationContext().getPackageName().length() - 707430338);
    } catch (Throwable thrown) {
      // Rethrows reflection or injection failures without a throws clause on inject.
      throw sneakyThrow(thrown);
    }
  }

  private void injectSelf() {
    // Keys sum to 0, so this registers the listener; the identity hash is only the ignored seed.
    dispatch(new Object[]{this}, -471384372, 471384372, System.identityHashCode(this));
  }

  /**
   * Erased cast lets any checked throwable escape undeclared.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
