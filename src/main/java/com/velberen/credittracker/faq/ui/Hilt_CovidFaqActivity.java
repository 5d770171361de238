/*
 * Abstract base that connects CovidFaqActivity to Hilt injection. The constructor registers a
 * context listener through invokeGuarded, and both that listener and inject() reach
 * injectComponent the same way. There the injected flag limits the work to the first call per
 * activity. invokeGuarded is the single dispatch point: its two leading integers choose the target
 * and the array carries the activity. dispatchCounter and dispatchState are static, so their step
 * values are shared by all instances.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_CovidFaqActivity extends FAQActivity {
  private static int dispatchState = 1;
  private static int dispatchCounter;
  /**
   * Set in injectComponent before the component is fetched, so later calls on the same activity
   * skip that block.
   */
  private boolean injected = false;

  // Picks listener registration or injection from the mixed arguments.
  public static Object invokeGuarded(Object[] args, int first, int second, int third) {
    int notSecond = ~second;
    // Checked bit by bit, this expression equals first + second (mod 2^32), so third never changes
    // the outcome: a sum of 1 calls injectComponent and any other sum calls
    // registerContextListener.
    return first * -103 + second * -103 + (~(~first | notSecond) | ~(notSecond | third)) * 104 + ~(second | (~third | first)) * -104 + (first | third) * 104 != 1
        ? registerContextListener(args) : injectComponent(args);
  }

  Hilt_CovidFaqActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] args = new Object[1];
    args[0] = this;
    // -1321657397 and 1321657397 sum to 0, so the constructor registers the context listener;
    // substring(1, 2) throws when the resource text has fewer than two characters.
    invokeGuarded(args, -1321657397, 1321657397,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getResources().getString(2132017264).substring(1, 2)
        .length() - 1269597744);
  }

  private static Object registerContextListener(Object[] args) {
    Hilt_CovidFaqActivity activity = (Hilt_CovidFaqActivity) args[0];
    int zero = 2 % 2;
    activity.addOnContextAvailableListener(new Hilt_CovidFaqActivity$1(activity));
    int counter = Hilt_CovidFaqActivity.dispatchCounter;
    // These three lines compute dispatchCounter + 41 into dispatchState.
    int doubled = (counter ^ 0x29 | counter & 0x29) << 1;
    int negated = -(~counter & 0x29 | counter & ~0x29);
    int step = (doubled ^ negated) + ((negated & doubled) << 1);
    dispatchState = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  private static Object injectComponent(Object[] args) {
    Hilt_CovidFaqActivity activity = (Hilt_CovidFaqActivity) args[0];
    int zero = 2 % 2;
    int counter = Hilt_CovidFaqActivity.dispatchCounter;
    // step is dispatchCounter + 21; the later steps inside the block are dispatchCounter + 65, +
    // 71 and + 59.
    int mixed = counter ^ 0x15;
    int doubled = (counter & 0x15 | mixed) << 1;
    int negated = -mixed;
    int step = ((doubled | negated) << 1) - (negated ^ doubled);
    dispatchState = step % 128;
    int parity = step % 2;
    if (!activity.injected) {
      int masked = counter & 0x41;
      int combined = -(-(counter ^ 0x41 | masked));
      int injectStep = (masked ^ combined) + ((combined & masked) << 1);
      dispatchState = injectStep % 128;
      int injectParity = injectStep % 2;
      // The flag is set before generatedComponent is called; the component is cast to
      // CovidFaqActivity_GeneratedInjector and the activity to CovidFaqActivity through
      // UnsafeCasts.
      activity.injected = true;
      CovidFaqActivity_GeneratedInjector injector = (CovidFaqActivity_GeneratedInjector) activity.generatedComponent();
      int currentCounter = Hilt_CovidFaqActivity.dispatchCounter;
      int castStep = ((currentCounter | 0x47) << 1) - (currentCounter ^ 0x47);
      dispatchState = castStep % 128;
      int castParity = castStep % 2;
      CovidFaqActivity target = (CovidFaqActivity) UnsafeCasts.unsafeCast(activity);
      if (castParity == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      int latestCounter = Hilt_CovidFaqActivity.dispatchCounter;
      int sum = (latestCounter ^ 0x3c) + ((latestCounter & 0x3c) << 1);
      int endStep = ~sum + (sum << 1);
      dispatchState = endStep % 128;
      int endParity = endStep % 2;
    }
    int state = dispatchState;
    int masked = state & 0x3f;
    // This evaluates to dispatchState + 63. With dispatchCounter 0, a first call leaves
    // dispatchState at 59 and stores 122, while a call with the flag already set leaves 21 and
    // stores 84.
    int next = ((state ^ 0x3f | masked) << 1) - ~-((state | 0x3f) & ~masked) - 1;
    Hilt_CovidFaqActivity.dispatchCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  @Override
  public final void inject() {
    try {
      // Same leading pair as the context listener, so a direct inject() and the listener both land
      // in injectComponent, and the flag stops the second from repeating the work.
      invokeGuarded(new Object[]{this}, 570911652, -570911651,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          .invoke(null, null)).getApplicationContext().getResources().getString(2132018186).substring(0, 1)
          .length() - 825284832);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private void initInjection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    invokeGuarded(new Object[]{this}, -1321657397, 1321657397,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getResources().getString(2132017264).substring(1, 2)
        .length() - 1269597744);
  }

  /**
   * Lets inject() pass reflection exceptions out unchanged without declaring them.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
