/*
 * Deep-link activity base that routes Hilt setup through a static dispatch, which sends the boxed
 * instance to registerContextListener or injectOnce. The constructor and initHiltInternal pass one
 * argument set, and inject and its context listener pass another; each ends with the identity hash
 * code. injectOnce is guarded by the per-instance reentrancyLock flag, which is set before the
 * component is fetched. It then calls injectDeepLinkActivity on the generated injector, with the
 * instance cast to DeepLinkActivity.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_DeepLinkActivity extends BaseActivity  {
  // Counters that are stirred on every call; they only steer which branches run.
  private static int flowState = 1;
  private static int flowCounter;
  /**
   * Whatever its name suggests, it is only ever set to true; once it is true, injectOnce skips the
   * whole injection block for this instance.
   */
  private boolean reentrancyLock = false;

  // Routes to listener registration or injection depending on the arguments.
  public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
    int i3 = ~i1;
    int i4 = ~(i2 | i1);
    // A result of exactly 1 reaches injectOnce; any other value goes to registerContextListener.
    return i * -391 + i1 * -195 + (~(i3 | i) | i4) * -196 + (i1 | i) * 392 + (~(~i | i3) | i4) * 196 != 1
        ? registerContextListener(objArr) : injectOnce(objArr);
  }

  Hilt_DeepLinkActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Object[] objArr = new Object[1];
    objArr[0] = this;
    dispatch(objArr, 1982293877, -1982293877, System.identityHashCode(this));
  }

  private static Object registerContextListener(Object[] objArr) {
    Hilt_DeepLinkActivity hilt_DeepLinkActivity = (Hilt_DeepLinkActivity) objArr[0];
    int i = 2 % 2;
    hilt_DeepLinkActivity.addOnContextAvailableListener(new Hilt_DeepLinkActivity$1(hilt_DeepLinkActivity));
    int i1 = flowCounter + 111;
    flowState = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 87 / 0;
    }
    return null;
  }

  private static Object injectOnce(Object[] objArr) {
    Hilt_DeepLinkActivity hilt_DeepLinkActivity = (Hilt_DeepLinkActivity) objArr[0];
    int i = 2 % 2;
    int i1 = flowState;
    int i2 = i1 ^ 0x57;
    int i3 = (i1 & 0x57) << 1;
    // With y = 2 * (flowState & 0x57), (x ^ y) + ((x & y) << 1) is flowState + 87, and flowCounter
    // takes it modulo 128.
    int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
    flowCounter = i4 % 128;
    int i5 = i4 % 2;
    if (!hilt_DeepLinkActivity.reentrancyLock) {
      int i6 = i1 & 0x37;
      // (s & 0x37) plus ((s ^ 0x37) | (s & 0x37)) is s + 0x37, so flowCounter is (flowState + 55)
      // % 128, using flowState as read on entry.
      int i7 = i6 - ~(i1 ^ 0x37 | i6) - 1;
      flowCounter = i7 % 128;
      int i8 = i7 % 2;
      hilt_DeepLinkActivity.reentrancyLock = true;
      DeepLinkActivity_GeneratedInjector deepLinkActivity_GeneratedInjector = (DeepLinkActivity_GeneratedInjector) hilt_DeepLinkActivity.generatedComponent();
      Object target = UnsafeCasts.unsafeCast(hilt_DeepLinkActivity);
      int i9 = flowCounter + 81;
      flowState = i9 % 128;
      int i10 = i9 % 2;
      // Hands the cast instance to the generated injector; the flag set above limits this to one
      // call per instance.
      deepLinkActivity_GeneratedInjector.injectDeepLinkActivity((DeepLinkActivity) target);
      if (i10 == 0) {
        int i11 = 15 / 0;
      }
    }
    int i6 = flowState;
    int i7 = i6 & 0x73;
    int i8 = i6 ^ 0x73 | i7;
    int i9 = (i7 & i8) + (i8 | i7);
    flowCounter = i9 % 128;
    int i10 = i9 % 2;
    return null;
  }

  @Override
  public final void inject() {
    // Passes the same four values as the context listener, since both use this object's identity
    // hash code.
    dispatch(new Object[]{this}, 60594681, -60594680, System.identityHashCode(this));
  }

  private void initHiltInternal() {
    dispatch(new Object[]{this}, 1982293877, -1982293877, System.identityHashCode(this));
  }
}
