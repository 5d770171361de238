/*
 * Base application class that owns the Hilt ApplicationComponentManager and runs member injection
 * once when the application is created. onCreate, generatedComponent, componentManager and
 * requestInjection all route through the static dispatchCall. dispatchCall picks one of three
 * private handlers from its integer keys: return the manager, fetch the manager and ask it for its
 * generated component, or run injection. The injection handler sets the injected flag before it
 * fetches the component, so any later call skips the block. Each handler also rewrites the two
 * static counters modulo 128.
 */
package com.velberen.credittracker.coreapp.application;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CreditTrackerApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Created together with the instance, so the manager's supplier always holds this application
   * when it builds the singleton component.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new Hilt_CreditTrackerApplication$1(this));

  /**
   * Gates injectApplication, so its injection block runs only while this flag is still false.
   */
  private boolean injected = false;

  private static int dispatchState = 1;
  private static int lastDispatchState;

  /**
   * args[0] must be the application, and handlers read nothing else from args. Any selector other
   * than 1 or 2 falls through to injectApplication, so unmatched keys trigger injection instead of
   * an error.
   */
  public static Object dispatchCall(Object[] args, int x, int y, int z) {
    // Selects the target method from the three keys.
    int notY = ~y;
    int selector = x * -300 + y * 302 + ~(x | y | z) * -301 + (~(notY | z) | ~(~z | x)) * -301
        + (~(~x | z) | notY) * 301;
    switch (selector) {
      case 2:
        return fetchComponentManager(args);
      case 1:
        return componentManagerOf(args);
    }
    return injectApplication(args);
  }

  /**
   * Returns the componentManager field of the application in args[0]. The counter steps around it
   * do not change which object is returned.
   */
  private static Object componentManagerOf(Object[] args) {
    Hilt_CreditTrackerApplication application = (Hilt_CreditTrackerApplication) args[0];
    int n = 2 % 2;
    int state = dispatchState;
    int next = (state & ~0xf | ~state & 0xf) + ((state & 0xf) << 1);
    int reduced = next % 128;
    lastDispatchState = reduced;
    int parity = next % 2;
    ApplicationComponentManager applicationComponentManager = application.componentManager;
    if (parity != 0) {
      throw null;
    }
    int after = (reduced & 0x75) - ~(reduced | 0x75) - 1;
    dispatchState = after % 128;
    if (after % 2 == 0) {
      int unused = 53 / 0;
    }
    return applicationComponentManager;
  }

  /**
   * Gets the manager through dispatchCall using the same keys that componentManager() uses, then
   * returns its generatedComponent(). Any Throwable, including failures of the reflective lookup,
   * is rethrown unchanged through sneakyThrow.
   */
  private static Object fetchComponentManager(Object[] args) {
    try {
      Object[] managerArgs = {(Hilt_CreditTrackerApplication) args[0]};
      int n = 2 % 2;
      int state = lastDispatchState;
      int common = state & 0x79;
      int diff = (state | 0x79) & ~common;
      int carry = common << 1;
      int next = (diff ^ carry) + ((diff & carry) << 1);
      dispatchState = next % 128;
      int parity = next % 2;
      // The third key is derived from the running application's targetSdkVersion, read by
      // reflection through ActivityThread.currentApplication. It therefore depends on the process
      // already having a current application.
      Object component = ((ApplicationComponentManager) dispatchCall(managerArgs, -2032357225, 2032357226,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 689674511))
          .generatedComponent();
      int after = dispatchState;
      int mixed = after ^ 0x3f;
      int result = ((after & 0x3f | mixed) << 1) - mixed;
      lastDispatchState = result % 128;
      if (result % 2 != 0) {
        throw null;
      }
      return component;
    } catch (Throwable throwable) {
      throw Hilt_CreditTrackerApplication.sneakyThrow(throwable);
    }
  }

  @Override
  public void onCreate() {
    int n = 2 % 2;
    int state = lastDispatchState;
    int common = state & 0x2b;
    int next = ((state | 0x2b) & ~common) + (common << 1);
    dispatchState = next % 128;
    int parity = next % 2;
    // Uses the same keys as requestInjection and runs before super.onCreate, so the injection
    // attempt happens before the base Application creation step.
    dispatchCall(new Object[]{this}, -192663536, 192663536, System.identityHashCode(this));
    super.onCreate();
    int after = lastDispatchState;
    int result = ((after | 0x33) << 1) - (after ^ 0x33);
    dispatchState = result % 128;
    if (result % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * When injected is false, it marks the application as injected, fetches an object through the
   * same keys that generatedComponent() uses, and casts it to the generated injector. The method
   * returns null in every case.
   */
  private static Object injectApplication(Object[] args) {
    Hilt_CreditTrackerApplication application = (Hilt_CreditTrackerApplication) args[0];
    int n = 2 % 2;
    int state = dispatchState;
    int next = state + 95;
    lastDispatchState = next % 128;
    if (next % 2 != 0) {
      boolean alreadyInjected = application.injected;
      throw null;
    }
    if (!application.injected) {
      int branch = (state ^ 0x33) + ((state & 0x33) << 1);
      lastDispatchState = branch % 128;
      Object injector;
      if (branch % 2 != 0) {
        // The flag is set before the dispatch, so a re-entrant call made while the component is
        // being created skips this block.
        application.injected = true;
        injector = dispatchCall(new Object[]{application}, 119061795, -119061793, System.identityHashCode(application));
      } else {
        application.injected = true;
        injector = dispatchCall(new Object[]{application}, 119061795, -119061793, System.identityHashCode(application));
      }
      CreditTrackerApplication_GeneratedInjector generatedInjector = (CreditTrackerApplication_GeneratedInjector) injector;
      // Views this base instance as the concrete CreditTrackerApplication subclass without a
      // checked cast.
      CreditTrackerApplication creditTrackerApplication = (CreditTrackerApplication) UnsafeCasts.unsafeCast(application);
      int current = dispatchState;
      int low = current & 9;
      int mixed = current ^ 9 | low;
      int sum = (low & mixed) + (mixed | low);
      lastDispatchState = sum % 128;
      int blockParity = sum % 2;
    }
    int tail = dispatchState;
    int tailMixed = tail ^ 0x3b;
    int tailCarry = (tail & 0x3b) << 1;
    int result = ((tailMixed | tailCarry) << 1) - (tailCarry ^ tailMixed);
    lastDispatchState = result % 128;
    int tailParity = result % 2;
    return null;
  }

  private void requestInjection() {
    dispatchCall(new Object[]{this}, -192663536, 192663536, System.identityHashCode(this));
  }

  @Override
  public final Object generatedComponent() {
    // Same keys as the injector lookup in injectApplication. z is also the same, because both pass
    // the identity hash of the same application.
    return dispatchCall(new Object[]{this}, 119061795, -119061793, System.identityHashCode(this));
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    try {
      // The key is derived exactly as in fetchComponentManager, so both resolve to the same
      // handler and the result is cast to the manager type.
      return (ApplicationComponentManager) dispatchCall(new Object[]{this}, -2032357225, 2032357226, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + -689674511);
    } catch (Throwable throwable) {
      throw Hilt_CreditTrackerApplication.sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable without wrapping it. Because T is erased, a checked exception passes
   * through undeclared, and the RuntimeException return type lets callers write throw before the
   * call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
