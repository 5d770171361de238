/*
 * Base activity that arranges dependency injection for the concrete terms screen. Every entry
 * point calls the static dispatch router with the activity in slot 0 of an Object array and three
 * integer keys. The router evaluates a bitwise expression over the keys and runs
 * addContextListener unless the result equals 1, in which case it runs injectIfNeeded. The
 * constructor and initHiltInternal share one key set, and inject and the context listener share
 * another. The per-instance injected flag lets the injection block run at most once, and static
 * counters are rewritten on each call.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_UpdateTermsAndConditionsActivity extends BaseActivity {
  private static int sequence = 1;
  private static int lastSequence;
  /**
   * Set by injectIfNeeded before the component lookup, so any later dispatch to that method skips
   * the injection block.
   */
  private boolean injected = false;

  // Routes to one of the operations below, chosen from the given keys.
  public static Object dispatch(Object[] os, int i, int i1, int i2) {
    int i3 = ~i;
    int i4 = ~i1;
    int i5 = ~i2;
    // The whole sum is int arithmetic, so overflow wraps silently; only its comparison with 1
    // chooses the target, and both targets return null when they complete.
    return i * -209 + i1 * -209 + ~(i3 | i4) * 210 + (~(i4 | i5) | ~(i3 | i2)) * 210
        + (~(i | i4 | i2) | ~(i1 | (i3 | i5))) * 210 != 1 ? addContextListener(os) : injectIfNeeded(os);
  }

  Hilt_UpdateTermsAndConditionsActivity() throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    super();
    Object[] os = new Object[1];
    os[0] = this;
    // The third key is the length of the running application's package name, obtained reflectively
    // through ActivityThread.currentApplication, plus a constant; reflection failures surface as
    // the declared checked exceptions.
    dispatch(os, -884900447, 884900447,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getPackageName().length() + 1718473454);
  }

  // Registers a listener that injects this activity once its context is available.
  private static Object addContextListener(Object[] os) {
    Hilt_UpdateTermsAndConditionsActivity activity = (Hilt_UpdateTermsAndConditionsActivity) os[0];
    int i = 2 % 2;
    activity.addOnContextAvailableListener(new Hilt_UpdateTermsAndConditionsActivity$1(activity));
    int i1 = sequence;
    int i2 = (i1 ^ 0x27 | i1 & 0x27) << 1;
    int i3 = -(~i1 & 0x27 | i1 & ~0x27);
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    lastSequence = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Performs the one-time step: while the flag is false it sets it, fetches generatedComponent
   * cast to the screen's generated injector interface, and casts the activity to the concrete
   * UpdateTermsAndConditionsActivity.
   */
  private static Object injectIfNeeded(Object[] os) {
    Hilt_UpdateTermsAndConditionsActivity activity = (Hilt_UpdateTermsAndConditionsActivity) os[0];
    int i = 2 % 2;
    int i1 = lastSequence;
    int i2 = i1 & 0x27;
    int i3 = ~i2 & (i1 | 0x27);
    int i4 = i2 << 1;
    int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
    sequence = i5 % 128;
    if (i5 % 2 == 0) {
      boolean wasInjected = activity.injected;
      throw null;
    }
    if (!activity.injected) {
      int i6 = i1 & 0x4b;
      int i7 = (i1 | 0x4b) & ~i6;
      int i8 = -(-(i6 << 1));
      int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
      sequence = i9 % 128;
      int i10 = i9 % 2;
      // The flag is set before the lookup, so a failing generatedComponent call or cast still
      // leaves the activity marked as injected.
      activity.injected = true;
      UpdateTermsAndConditionsActivity_GeneratedInjector injector = (UpdateTermsAndConditionsActivity_GeneratedInjector) activity.generatedComponent();
      Object instance = UnsafeCasts.unsafeCast(activity);
      int i11 = lastSequence;
      int i12 = i11 & 0x55;
      int i13 = i12 + (i11 ^ 0x55 | i12);
      int i14 = i13 % 128;
      sequence = i14;
      int i15 = i13 % 2;
      UpdateTermsAndConditionsActivity target = (UpdateTermsAndConditionsActivity) instance;
      if (i15 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      int i16 = (i14 ^ 0x7b | i14 & 0x7b) << 1;
      int i17 = -(~i14 & 0x7b | i14 & ~0x7b);
      int i18 = ((i16 | i17) << 1) - (i16 ^ i17);
      lastSequence = i18 % 128;
      int i19 = i18 % 2;
    }
    int i6 = sequence;
    int i7 = (i6 ^ 0x3b) + ((i6 & 0x3b) << 1);
    lastSequence = i7 % 128;
    int i8 = i7 % 2;
    return null;
  }

  @Override
  public final void inject() {
    // Same first two keys as the context listener, and the identity hash of the same activity as
    // the third, so both paths reach the same operation.
    dispatch(new Object[]{this}, 1142592685, -1142592684, System.identityHashCode(this));
  }

  private void initHiltInternal() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // Same keys as the constructor, so this reaches the same operation.
    dispatch(new Object[]{this}, -884900447, 884900447,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getPackageName().length() + 1718473454);
  }
}
