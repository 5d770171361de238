/*
 * Base activity for FAQActivity that defers injection until the context exists. The constructor
 * passes itself to dispatch, which ignores its int arguments and always registers a
 * Hilt_FAQActivity$1 listener. That listener later calls inject(), which fetches the generated
 * component as the FAQActivity injector while the injected flag is false.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FAQActivity extends BaseActivity {
  // Control-flow state read by the parity checks below.
  private static int flowState = 1;
  private static int flowCounter;
  private boolean injected = false;

  Hilt_FAQActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] objects = new Object[1];
    objects[0] = this ;
    // The fourth argument is evaluated before dispatch runs. It reflectively gets the current
    // Application, reads a string resource and takes code point 1 of characters 51 to 52. A string
    // shorter than 53 characters, or a failed reflective call, throws here even though dispatch
    // discards the value.
    dispatch(objects,2142831416,(-2142831416),((((Context) (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))).getApplicationContext().getResources().getString(2132018770).substring(51, 53).codePointAt(1))+(1929452190)));
  }

  @Override
  public void inject() {
    int i = 2 % 2;
    int next = flowCounter + 0x53;
    int state = next % 128;
    flowState = state;
    if (!injected) {
      state += 111;
      flowCounter = state % 128;
      injected = state % 2 == 0;
      FAQActivity_GeneratedInjector injector = (FAQActivity_GeneratedInjector) (generatedComponent());
      FAQActivity activity = (FAQActivity) UnsafeCasts.unsafeCast(this);
      flowCounter = (flowState + 0x71) % 128;
    }
    flowState = (flowCounter + 0x6b) % 128;
  }

  private static Object registerListener(Object[] objects) {
    Hilt_FAQActivity hilt_FAQActivity = (Hilt_FAQActivity) (objects[0]);
    int i = 2 % 2;
    hilt_FAQActivity.addOnContextAvailableListener(new Hilt_FAQActivity$1(hilt_FAQActivity));
    int next = flowState + 115;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return null;
  }

  private void injectAgain() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    Object[] objects = new Object[1];
    objects[0] = this ;
    dispatch(objects,2142831416,(-2142831416),((((Context) (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))).getApplicationContext().getResources().getString(2132018770).substring(51, 53).codePointAt(1))+(1929452190)));
  }

  /**
   * All three ints are unused, and every call registers a new listener, so calling it twice adds
   * two.
   */
  public static Object dispatch(Object[] objects, int identifier, int arg, int i) {
    return registerListener(objects);
  }
}
