/*
 * Abstract base activity that arranges dependency injection for the push notification screen. The
 * constructor calls injectIfNeeded, which goes through dispatch to injectActivity and registers a
 * context-available listener. When that listener fires, or when inject() is called, dispatch goes
 * to handleRetry, which sets the injected flag and fetches the component. The injected field
 * belongs to each instance and lets handleRetry do its work only once per activity. guardState and
 * stateIndex are static counters shared by all instances.
 */
package com.velberen.credittracker.pushnotification.view;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_PushNotificationActivity extends BaseActivity {
  private static int guardState = 1;
  private static int stateIndex;
  /**
   * Guards handleRetry: once this is true, later calls skip the component lookup.
   */
  private boolean injected = false;

  // Registers the listener that injects once a context is available.
  private void injectIfNeeded() {
      // The first two keys add up to 1, so dispatch picks injectActivity; the identity hash only
      // fills the fourth key, which plays no part in the choice.
      dispatch(new Object[]{this}, -301917875, 301917876, System.identityHashCode(this));
  }

  Hilt_PushNotificationActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    injectIfNeeded();
  }

  // Picks the handler from an arithmetic mix of the three keys.
  public static Object dispatch(Object[] args, int i, int i2, int i3) {
      // Expanding the bitwise terms reduces the switch value to i + i2 for any i3. A sum of 1
      // selects injectActivity, and every other sum, such as the 0 passed from inject(), selects
      // handleRetry.
      int i4 = ~(~i | ~i2);
      int i5 = i | i2;
      switch (i * -755 + i2 * -755 + i4 * 1512 + (~(i5 | i3) | i4) * -756 + (i5 | ~i3) * 756) {
          case 1:
              return injectActivity(args);
              
          default:
              return handleRetry(args);
              
      }
  }

  private static Object injectActivity(Object[] args) {
      Hilt_PushNotificationActivity hilt_PushNotificationActivity = (Hilt_PushNotificationActivity) args[0];
      int i = 2 % 2;
      // The listener holds this activity and calls back into dispatch when the context arrives.
      hilt_PushNotificationActivity.addOnContextAvailableListener(new Hilt_PushNotificationActivity$1(hilt_PushNotificationActivity));
      int i2 = stateIndex + 59;
      guardState = i2 % 128;
      if (i2 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
      }
      return null;
  }

  private static Object handleRetry(Object[] args) {
      Hilt_PushNotificationActivity hilt_PushNotificationActivity = (Hilt_PushNotificationActivity) args[0];
      int i = 2 % 2;
      int i2 = stateIndex;
      int i3 = ((i2 & ~61) | (~i2 & 61)) - ~((i2 & 61) << 1) - 1;
      guardState = i3 % 128;
      if (i3 % 2 == 0) {
          boolean wasInjected = hilt_PushNotificationActivity.injected;
          ((Object) null).hashCode();
          throw null;
      }
      // The work runs only on the first call for an instance, and the flag is set before the
      // component is fetched.
      if (!hilt_PushNotificationActivity.injected) {
          int i4 = i2 | 109;
          int i5 = (i4 << 1) - (~(i2 & 109) & i4);
          guardState = i5 % 128;
          Object component;
          if (i5 % 2 == 0) {
              hilt_PushNotificationActivity.injected = true;
              component = hilt_PushNotificationActivity.generatedComponent();
          } else {
              hilt_PushNotificationActivity.injected = true;
              component = hilt_PushNotificationActivity.generatedComponent();
          }
          // The injector is resolved, but no injection method is called on it.
          PushNotificationActivity_GeneratedInjector pushNotificationActivity_GeneratedInjector = (PushNotificationActivity_GeneratedInjector) component;
          // Views the base instance as PushNotificationActivity through an unchecked cast.
          PushNotificationActivity pushNotificationActivity = (PushNotificationActivity) UnsafeCasts.unsafeCast(hilt_PushNotificationActivity);
          int i6 = guardState;
          int i7 = ((i6 | 81) << 1) - ~-((~i6 & 81) | (i6 & ~81)) - 1;
          stateIndex = i7 % 128;
          int i8 = i7 % 2;
      }
      int i9 = stateIndex;
      int i10 = i9 & 31;
      int i11 = i9 | 31;
      int i12 = (i10 & i11) + (i11 | i10);
      guardState = i12 % 128;
      if (i12 % 2 == 0) {
          int i13 = 83 / 0;
      }
      return null;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
  }

  @Override
  public final void inject() {
      try {
          // The keys add up to 0, which routes to handleRetry, so calling inject() repeatedly does
          // the work only once.
          dispatch(new Object[]{this}, -479078375, 479078375, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2132020260).substring(0, 6).length() - 607481831);
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }
}
