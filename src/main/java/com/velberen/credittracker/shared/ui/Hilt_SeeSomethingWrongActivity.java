/*
 * Base activity that arranges one-time dependency setup for its subclass. The constructor calls
 * dispatch with a key and offset summing to 0, which registers a context-available listener. That
 * listener and inject() both call dispatch with a sum of 1, which reaches injectOnce. The
 * per-instance injected flag stops repeated calls from redoing the setup, while counter and
 * lastCounter are static and shared by every instance.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SeeSomethingWrongActivity extends BaseActivity {
  // Rolling counters mixed into the branch checks below.
  private static int counter = 1;
  private static int lastCounter;
  /**
   * Set before the component is fetched, so a failure in generatedComponent still leaves it true
   * and later calls skip the block.
   */
  private boolean injected = false;

  Hilt_SeeSomethingWrongActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    injectIfNecessary();
  }

  private void injectIfNecessary() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The fourth argument does not change the branch, but it is still computed through reflection
    // on the current application, so any lookup failure escapes the constructor.
    dispatch(new Object[]{this}, 1343742641, -1343742641, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getApplicationInfo().targetSdkVersion - 1112257257);
  }

  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, -198067586, 198067587, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getApplicationInfo().targetSdkVersion + 1126775035);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static Object registerListener(Object[] args) {
    int zero = 2 % 2;
    ((Hilt_SeeSomethingWrongActivity) args[0]).addOnContextAvailableListener(new Hilt_SeeSomethingWrongActivity$1((Hilt_SeeSomethingWrongActivity) args[0]));
    int next = counter + 43;
    lastCounter = next % 128;
    int parity = next % 2;
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_SeeSomethingWrongActivity activity = (Hilt_SeeSomethingWrongActivity) args[0];
    int zero = 2 % 2;
    int current = counter;
    int shared = current & 0x21;
    // This works out to counter + 33; on the first call counter is 1, giving 34, which is even.
    int next = ((current ^ 0x21 | shared) << 1) - ~-((current | 0x21) & ~shared) - 1;
    lastCounter = next % 128;
    if (next % 2 != 0) {
      boolean alreadyInjected = activity.injected;
      ((Object) null).hashCode();
      throw null;
    }
    // On the first call the steps inside take the shared counter from 1 through 124 to 125, and
    // the check after the block then gives 125 + 65 = 190.
    if (!activity.injected) {
      activity.injected = true;
      // Casts the generated component to this screen's injector type, then unsafeCast yields the
      // activity typed as the concrete subclass.
      SeeSomethingWrongActivity_GeneratedInjector injector = (SeeSomethingWrongActivity_GeneratedInjector) activity.generatedComponent();
      int before = counter;
      int mixed = before ^ 0x7b;
      int carry = (before & 0x7b) << 1;
      int sum = ((mixed | carry) << 1) - (carry ^ mixed);
      lastCounter = sum % 128;
      int sumParity = sum % 2;
      SeeSomethingWrongActivity injectedActivity = (SeeSomethingWrongActivity) UnsafeCasts.unsafeCast(activity);
      int last = lastCounter;
      int lowBit = last | 1;
      int incremented = (lowBit << 1) - (~(last & 1) & lowBit);
      counter = incremented % 128;
      if (incremented % 2 == 0) {
        int quotient = 2 / 3;
      }
    }
    int after = counter;
    int result = ((after ^ 0x41 | after & 0x41) << 1) - (~after & 0x41 | after & ~0x41);
    lastCounter = result % 128;
    if (result % 2 != 0) {
      int crash = 89 / 0;
    }
    return null;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  // The mixed expression reduces to key + offset: 1 injects, anything else registers the listener.
  public static Object dispatch(Object[] args, int key, int offset, int salt) {
    int notKey = ~key;
    int notSalt = ~salt;
    int offsetOnly = ~(~offset | key);
    // The salt terms cancel bit by bit, so only key and offset decide; for example -198067586 +
    // 198067587 = 1 picks injectOnce.
    return key * 55 + offset * -107 + (~(notKey | offset) | ~(notSalt | offset)) * -108 + (~(key | notSalt) | (~(notKey | salt) | offsetOnly)) * 54
        + (salt | offsetOnly) * 54 != 1 ? Hilt_SeeSomethingWrongActivity.registerListener(args) : Hilt_SeeSomethingWrongActivity.injectOnce(args);
  }
}
