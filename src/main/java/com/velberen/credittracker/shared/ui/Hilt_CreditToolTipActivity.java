/*
 * Tool-tip activity base that routes Hilt setup through a static dispatch. The constructor and
 * initHiltInternal share one argument set, and inject shares another with its context listener;
 * each passes the instance's identity hash code as the fourth value. dispatch sends the boxed
 * activity to registerContextListener or injectOnce. injectOnce checks the per-instance injected
 * flag, sets it, and then fetches the generated component and casts the instance to
 * CreditToolTipActivity. Static counters are rewritten in each routine and only decide between
 * paired branches.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditToolTipActivity extends BaseActivity  {
  // Counters that are stirred on every call; they only steer which branches run.
  private static int flowCounter;
  private static int flowState = 1;
  /**
   * Per-instance; once it is true, injectOnce skips straight to its final counter update.
   */
  private boolean injected = false;

  // Routes to listener registration or injection depending on the arguments.
  public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
    int i3 = ~i;
    int i4 = ~i1;
    // Here a result of exactly 1 selects registerContextListener, and every other value selects
    // injectOnce.
    return i * 284 + i1 * -282 + (~(i3 | i1) | ~(i3 | i2)) * -283 + ~(i | i4) * 283 + ~(i3 | i4 | i2) * 283 != 1
        ? injectOnce(objArr) : registerContextListener(objArr);
  }

  Hilt_CreditToolTipActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Object[] objArr = new Object[1];
    objArr[0] = this;
    dispatch(objArr, -1543650704, 1543650705, System.identityHashCode(this));
  }

  private static Object registerContextListener(Object[] objArr) {
    Hilt_CreditToolTipActivity hilt_CreditToolTipActivity = (Hilt_CreditToolTipActivity) objArr[0];
    int i = 2 % 2;
    hilt_CreditToolTipActivity.addOnContextAvailableListener(new Hilt_CreditToolTipActivity$1(hilt_CreditToolTipActivity));
    int i1 = flowCounter;
    int i2 = i1 & 0x77;
    int i3 = -(-(i1 ^ 0x77 | i2));
    int i4 = (i2 & i3) + (i3 | i2);
    flowState = i4 % 128;
    int i5 = i4 % 2;
    return null;
  }

  private static Object injectOnce(Object[] objArr) {
    Hilt_CreditToolTipActivity hilt_CreditToolTipActivity = (Hilt_CreditToolTipActivity) objArr[0];
    int i = 2 % 2;
    int i1 = flowCounter;
    // ((a | b) << 1) - (a ^ b) equals a + b, so flowState is (flowCounter + 61) % 128; a counter
    // of 0 gives 61, which is odd and leads to the else-if check.
    int i2 = ((i1 | 0x3d) << 1) - (i1 ^ 0x3d);
    flowState = i2 % 128;
    injection: {
      if (i2 % 2 == 0) {
        boolean z = hilt_CreditToolTipActivity.injected;
        int i3 = 36 / 0;
        if (z) {
          break injection;
        }
      } else if (hilt_CreditToolTipActivity.injected) {
        break injection;
      }
      int i3 = i1 ^ 0x6b;
      int i4 = -(-((i1 & 0x6b) << 1));
      // (x ^ y) + ((x & y) << 1) is x + y; with x = counter ^ 0x6b and y = 2 * (counter & 0x6b),
      // the total is counter + 107.
      int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
      flowState = i5 % 128;
      // Both parity branches set the flag to true, so any later call breaks out of the block.
      if (i5 % 2 == 0) {
        hilt_CreditToolTipActivity.injected = true;
      } else {
        hilt_CreditToolTipActivity.injected = true;
      }
      // Fetches the generated component as the tool-tip injector type and casts the instance to
      // its concrete class.
      CreditToolTipActivity_GeneratedInjector injector = (CreditToolTipActivity_GeneratedInjector) hilt_CreditToolTipActivity.generatedComponent();
      CreditToolTipActivity injectedActivity = (CreditToolTipActivity) UnsafeCasts.unsafeCast(hilt_CreditToolTipActivity);
      int i6 = flowCounter;
      int i7 = (i6 & 0x15) + (i6 | 0x15);
      flowState = i7 % 128;
      int i8 = i7 % 2;
    }
    // This runs whether or not injection happened: flowCounter + 10 goes through ~x + 2x, which is
    // x - 1, so the result is flowCounter + 9.
    int i3 = flowCounter + 10;
    int i4 = ~i3 + (i3 << 1);
    flowState = i4 % 128;
    int i5 = i4 % 2;
    return null;
  }

  @Override
  public final void inject() {
    // identityHashCode(this) matches what the listener passes for the same object, so both calls
    // supply the same four values.
    dispatch(new Object[]{this}, 1169980543, -1169980543, System.identityHashCode(this));
  }

  private void initHiltInternal() {
    dispatch(new Object[]{this}, -1543650704, 1543650705, System.identityHashCode(this));
  }
}
