/*
 * Base activity for an alert-details screen that wires up one-time dependency injection. The
 * constructor and initContextListener call dispatch with one set of int arguments, while inject()
 * and the context listener call it with another. dispatch then either registers the listener or
 * runs injectOnce, which sets the injected flag and then fetches the generated component and casts
 * the activity. The static counters stateA and stateB are shared by all instances and rewritten on
 * most calls.
 */
package com.velberen.credittracker.alert.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_TuExperianAlertDetailsActivity extends BaseActivity {
  private static int stateA;
  private static int stateB = 1;
  /**
   * Per-instance guard: once injectOnce sets it, later calls skip the component lookup.
   */
  private boolean injected = false;

  // Routes either to registering the context listener or to the one-time injection, depending on the arguments.
  public static Object dispatch(Object[] args, int x, int y, int z) {
    int notY = ~y;
    int notZ = ~z;
    int t = ~(notY | x);
    return x * 465 + y * -463 + (~(notZ | x) | (~(notY | notZ) | t)) * 464 + (notY | (~x | z)) * -464
        + (~(x | z) | t) * 464 != 1 ? injectOnce(args) : addInjectListener(args);
  }

  Hilt_TuExperianAlertDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] args = new Object[1];
    args[0] = this;
    // The fourth argument adds a fixed offset to the targetSdkVersion read reflectively from the
    // current Application; reflection failures escape as the checked exceptions this constructor
    // declares.
    dispatch(args, 333410515, -333410514,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 421475874);
  }

  private static Object addInjectListener(Object[] args) {
    Hilt_TuExperianAlertDetailsActivity activity = (Hilt_TuExperianAlertDetailsActivity) args[0];
    int i = 2 % 2;
    // Each call adds a new listener, so two calls on one activity register two listeners.
    activity.addOnContextAvailableListener(new Hilt_TuExperianAlertDetailsActivity$1(activity));
    int i1 = stateA;
    int i2 = (i1 ^ 1 | i1 & 1) << 1;
    int i3 = -(~i1 & 1 | i1 & ~1);
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    stateB = i4 % 128;
    int i5 = i4 % 2;
    return null;
  }

  private static Object injectOnce(Object[] args) {
    // args[0] must be this activity type, or the cast throws ClassCastException.
    Hilt_TuExperianAlertDetailsActivity activity = (Hilt_TuExperianAlertDetailsActivity) args[0];
    int i = 2 % 2;
    int i1 = stateB;
    int i2 = ((i1 | 0x43) << 1) - (i1 ^ 0x43);
    stateA = i2 % 128;
    if (i2 % 2 != 0) {
      boolean alreadyInjected = activity.injected;
      ((Object) null).hashCode();
      throw null;
    }
    // The flag is set before the component is fetched, so a repeated or re-entrant call returns
    // without a second lookup.
    if (!activity.injected) {
      int i3 = (i1 & 0x17) + (i1 | 0x17);
      stateA = i3 % 128;
      if (i3 % 2 != 0) {
        activity.injected = true;
      } else {
        activity.injected = true;
      }
      // generatedComponent() must return an object implementing the generated injector interface,
      // and the activity must be a TuExperianAlertDetailsActivity, or these casts throw
      // ClassCastException.
      TuExperianAlertDetailsActivity_GeneratedInjector injector = (TuExperianAlertDetailsActivity_GeneratedInjector) activity.generatedComponent();
      TuExperianAlertDetailsActivity target = (TuExperianAlertDetailsActivity) UnsafeCasts.unsafeCast(activity);
      int i4 = stateA;
      int i5 = i4 & 9;
      int i6 = i4 | 9;
      int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
      stateB = i7 % 128;
      int i8 = i7 % 2;
    }
    int i3 = stateB;
    int i4 = i3 & 0x29;
    int i5 = (i3 ^ 0x29 | i4) << 1;
    int i6 = -((i3 | 0x29) & ~i4);
    int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
    stateA = i7 % 128;
    int i8 = i7 % 2;
    return null;
  }

  /**
   * Public entry point; the reflective lookup throws checked exceptions, which sneakyThrow
   * rethrows unwrapped so this override needs no throws clause.
   */
  @Override
  public final void inject() {
    try {
      dispatch(new Object[]{this}, 1646407423, -1646407423,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
          .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 969373731);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Makes the same dispatch call as the constructor, with the same arguments.
   */
  private void initContextListener() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    dispatch(new Object[]{this}, 333410515, -333410514,
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 421475874);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
