/*
 * Base activity for the web view screen that routes injection setup through a static dispatch
 * router. The constructor and initHiltInternal pass one key set, while inject and its context
 * listener pass another; the router runs addContextListener unless its bitwise expression equals
 * 1, and then runs injectIfNeeded. The activity travels in slot 0 of an Object array, and the
 * injected flag guards the injection block. Only lastSequence is ever assigned; sequence stays at
 * 1.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WebViewActivity extends BaseActivity {
  private static int lastSequence;
  private static int sequence = 1;
  private boolean injected = false;

  // Routes to one of the operations below, chosen from the given keys.
  public static Object dispatch(Object[] os, int i, int i1, int i2) {
    int i3 = ~i1;
    int i4 = ~i2;
    // Int arithmetic that wraps on overflow; only equality with 1 matters for the choice.
    return i * 980 + i1 * -978 + ~(i3 | i4) * 979 + (i | i2) * -979 + (~(i | i4) | ~(i3 | i2)) * 979 != 1
        ? addContextListener(os) : injectIfNeeded(os);
  }

  Hilt_WebViewActivity() {
    super();
    Object[] os = new Object[1];
    os[0] = this;
    dispatch(os, -1997692173, 1997692173, System.identityHashCode(this));
  }

  // Registers a listener that injects this activity once its context is available.
  private static Object addContextListener(Object[] os) {
    Hilt_WebViewActivity activity = (Hilt_WebViewActivity) os[0];
    int i = 2 % 2;
    activity.addOnContextAvailableListener(new Hilt_WebViewActivity$1(activity));
    int current = Hilt_WebViewActivity.sequence;
    // With sequence at 1: (0x43 << 1) minus 0x42 gives 134 - 66 = 68, so lastSequence is 68 and
    // the even value lets the method return null.
    int i1 = ((current | 0x43) << 1) - (current ^ 0x43);
    lastSequence = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return null;
  }

  /**
   * Fetches the component cast to WebViewActivity_GeneratedInjector and casts the activity to
   * WebViewActivity while the flag is still false.
   */
  private static Object injectIfNeeded(Object[] os) {
    Hilt_WebViewActivity activity = (Hilt_WebViewActivity) os[0];
    int i = 2 % 2;
    int current = Hilt_WebViewActivity.sequence;
    int i1 = current + 7;
    lastSequence = i1 % 128;
    int i2 = i1 % 2;
    if (!activity.injected) {
      // With sequence at 1 this gives 70 - 34 = 36, an even value, so the flag is set to true and
      // the block is skipped next time.
      int i3 = ((current | 0x23) << 1) - (current ^ 0x23);
      lastSequence = i3 % 128;
      if (i3 % 2 != 0) {
        activity.injected = false;
      } else {
        activity.injected = true;
      }
      // A ClassCastException here means the component does not implement this screen's injector
      // interface.
      WebViewActivity_GeneratedInjector injector = (WebViewActivity_GeneratedInjector) activity.generatedComponent();
      WebViewActivity target = (WebViewActivity) UnsafeCasts.unsafeCast(activity);
      int latest = Hilt_WebViewActivity.sequence;
      int i4 = ((latest | 0x51) << 1) - ~-(latest ^ 0x51) - 1;
      lastSequence = i4 % 128;
      int i5 = i4 % 2;
    }
    int latest = Hilt_WebViewActivity.sequence;
    int i3 = latest & 0x77;
    int i4 = latest ^ 0x77 | i3;
    int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
    lastSequence = i5 % 128;
    if (i5 % 2 != 0) {
      int i6 = 85 / 0;
    }
    return null;
  }

  @Override
  public final void inject() {
    try {
      // Same keys as the listener, so inject and the context callback reach the same operation;
      // checked reflection exceptions pass through sneakyThrow.
      dispatch(new Object[]{this}, 395679639, -395679638,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) - 176950386);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void initHiltInternal() {
    // Same keys as the constructor, so this reaches the same operation.
    dispatch(new Object[]{this}, -1997692173, 1997692173, System.identityHashCode(this));
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
