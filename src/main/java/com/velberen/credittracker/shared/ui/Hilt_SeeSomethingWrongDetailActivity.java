/*
 * Base activity for the detail screen that uses the same one-time setup scheme, but with
 * dispatch's branches swapped: a key-plus-offset sum of 1 registers the listener and any other sum
 * runs injectOnce. The constructor passes a sum of 1, so it registers a context-available
 * listener. That listener and inject() pass a sum of 0 to reach injectOnce. The injected flag is
 * per instance, while counter and lastCounter are static and shared by all instances.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SeeSomethingWrongDetailActivity extends BaseActivity {
  // Rolling counters mixed into the branch checks below.
  private static int counter = 1;
  private static int lastCounter;
  /**
   * Set to true before the generated component is fetched, so later dispatches through inject() or
   * the listener skip the setup block even if that fetch threw.
   */
  private boolean injected = false;

  Hilt_SeeSomethingWrongDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    injectIfNecessary();
  }

  private void injectIfNecessary() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The salt here is computed reflectively and has no effect on the branch; a failure in that
    // lookup propagates out of the constructor.
    dispatch(new Object[]{this}, -1554124019, 1554124020, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getApplicationInfo().targetSdkVersion - 514158131);
  }

  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, 839316386, -839316386, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getPackageName().length() - 1715865101);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static Object handleRetry(Object[] args) {
    int zero = 2 % 2;
    ((Hilt_SeeSomethingWrongDetailActivity) args[0]).addOnContextAvailableListener(new Hilt_SeeSomethingWrongDetailActivity$1((Hilt_SeeSomethingWrongDetailActivity) args[0]));
    int current = counter;
    int shared = current & 0x57;
    // The double negation leaves the value unchanged, so next ends up as counter + 87, for example
    // 1 + 87 = 88 on the first call.
    int combined = -(-(current ^ 0x57 | shared));
    int next = ((shared | combined) << 1) - (combined ^ shared);
    lastCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_SeeSomethingWrongDetailActivity activity = (Hilt_SeeSomethingWrongDetailActivity) args[0];
    int zero = 2 % 2;
    // With counter at its initial 1 this gives 94. The step below is then reduced + 11 = 105,
    // which becomes the shared counter.
    int next = counter + 93;
    int reduced = next % 128;
    lastCounter = reduced;
    int parity = next % 2;
    if (!activity.injected) {
      int step = (reduced & 0xb) + (reduced | 0xb);
      counter = step % 128;
      int stepParity = step % 2;
      activity.injected = true;
      SeeSomethingWrongDetailActivity_GeneratedInjector injector = (SeeSomethingWrongDetailActivity_GeneratedInjector) activity.generatedComponent();
      Object unwrapped = UnsafeCasts.unsafeCast(activity);
      int current = counter;
      // This is counter + 91; from 105 it gives 196, so sumParity is 0 on the first injection.
      int sum = (current ^ 0x5b) + ((current & 0x5b) << 1);
      lastCounter = sum % 128;
      int sumParity = sum % 2;
      SeeSomethingWrongDetailActivity injectedActivity = (SeeSomethingWrongDetailActivity) unwrapped;
      if (sumParity != 0) {
        throw null;
      }
      int shared = current & 0x55;
      int total = ((current ^ 0x55 | shared) << 1) - (~shared & (current | 0x55));
      lastCounter = total % 128;
      int totalParity = total % 2;
    }
    int after = counter;
    int afterShared = after & 0x3d;
    int result = afterShared + (after ^ 0x3d | afterShared);
    lastCounter = result % 128;
    if (result % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  // The mixed expression reduces to key + offset: 1 registers the listener, anything else injects.
  public static Object dispatch(Object[] args, int key, int offset, int salt) {
    int notKey = ~key;
    int notSalt = ~salt;
    int notOffset = ~offset;
    int offsetOnly = ~(key | notOffset | salt);
    // Only key and offset survive the mix; for example -1554124019 + 1554124020 = 1 from the
    // constructor selects handleRetry.
    return key * 714 + offset * -712 + (~(notKey | offset) | ~(notKey | notSalt) | offsetOnly) * -713 + offsetOnly * 1426 + ~(notOffset | notSalt) * 713 != 1
        ? Hilt_SeeSomethingWrongDetailActivity.injectOnce(args) : Hilt_SeeSomethingWrongDetailActivity.handleRetry(args);
  }
}
