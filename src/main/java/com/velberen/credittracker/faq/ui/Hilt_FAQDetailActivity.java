/*
 * Base activity for FAQDetailActivity that splits setup between construction and context
 * availability. The constructor sends itself to dispatch, which always registers a
 * Hilt_FAQDetailActivity$1 listener. When the context arrives, the listener calls inject(), which
 * on its first completed pass sets injected and fetches the generated component as the
 * FAQDetailActivity injector. injectAgain repeats the constructor's call and so adds one more
 * listener.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_FAQDetailActivity extends BaseActivity {
  // Control-flow state read by the parity checks below.
  private static int flowCounter;
  private static int flowState = 1;
  private boolean injected = false;

  Hilt_FAQDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] objects = new Object[1];
    objects[0] = this ;
    // The last argument needs a string resource of at least two characters, since substring(1, 2)
    // throws otherwise. With one, it adds 1 to 717704296, and dispatch ignores the result.
    dispatch(objects,962409448,(-962409448),(((Context) (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))).getApplicationContext().getResources().getString(2132019610).substring(1, 2).length())+(717704296));
  }

  @Override
  public void inject() {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 0x63;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    if (!injected) {
      flowCounter = (state + 0x21) % 128;
      // Set before the component is fetched, so later calls skip this block.
      injected = true;
      FAQDetailActivity_GeneratedInjector injector = (FAQDetailActivity_GeneratedInjector) (generatedComponent());
      Object unsafeActivity = UnsafeCasts.unsafeCast(this);
      int current = flowState;
      int afterInject = current + 57;
      flowCounter = afterInject % 128;
      FAQDetailActivity activity = (FAQDetailActivity) unsafeActivity;
      if (afterInject % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      flowCounter = (current + 0x6b) % 128;
    }
    int after = flowState + 0x77;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  private static Object registerListener(Object[] objects) {
    Hilt_FAQDetailActivity hilt_FAQDetailActivity = (Hilt_FAQDetailActivity) (objects[0]);
    int i = 2 % 2;
    hilt_FAQDetailActivity.addOnContextAvailableListener(new Hilt_FAQDetailActivity$1(hilt_FAQDetailActivity));
    flowCounter = (flowState + 21) % 128;
    return null;
  }

  private void injectAgain() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    Object[] objects = new Object[1];
    objects[0] = this ;
    dispatch(objects,962409448,(-962409448),(((Context) (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))).getApplicationContext().getResources().getString(2132019610).substring(1, 2).length())+(717704296));
  }

  /**
   * identifier, arg and i are never read; the only effect is registerListener.
   */
  public static Object dispatch(Object[] objects, int identifier, int arg, int i) {
    return registerListener(objects);
  }
}
