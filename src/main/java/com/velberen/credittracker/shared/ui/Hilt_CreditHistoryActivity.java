/*
 * Activity base that routes Hilt setup through one static dispatch method. The constructor and
 * initHiltInternal call dispatch with one argument set, while inject and the context listener use
 * another. dispatch reduces its three ints to one value and sends the activity, boxed in a
 * one-element array, to registerContextListener or injectOnce. injectOnce checks the per-instance
 * injected flag, so the generated component is fetched at most once per activity. Static counters
 * are rewritten along the way, but injectOnce here branches only on that flag.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_CreditHistoryActivity extends BaseActivity  {
  // Counters that are stirred on every call; they only steer which branches run.
  private static int flowState = 1;
  private static int flowCounter;
  /**
   * Per-instance flag; injectOnce sets it before fetching the component, so later calls skip that
   * work.
   */
  private boolean injected = false;

  // Routes to listener registration or injection depending on the arguments.
  public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
    int i3 = ~i;
    // The weighted sum must equal exactly 1 to reach injectOnce; any other value, including
    // results that wrap on int overflow, goes to registerContextListener.
    return i * -381 + i1 * 192 + i3 * -191 + (i | ~(i1 | i2)) * 191 + (~(i3 | i1) | ~(i1 | ~i2)) * 191 != 1
        ? registerContextListener(objArr) : injectOnce(objArr);
  }

  Hilt_CreditHistoryActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Object[] objArr = new Object[1];
    objArr[0] = this;
    // The fourth argument is the length of the first four characters of a string resource, minus a
    // constant; substring(0, 4) throws StringIndexOutOfBoundsException if that string is shorter
    // than four characters.
    dispatch(objArr, -997136059, 997136059, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132019068).substring(0, 4).length() - 421337819);
  }

  private static Object registerContextListener(Object[] objArr) {
    Hilt_CreditHistoryActivity hilt_CreditHistoryActivity = (Hilt_CreditHistoryActivity) objArr[0];
    int i = 2 % 2;
    // The listener keeps this activity and calls dispatch back on it when a context becomes
    // available.
    hilt_CreditHistoryActivity.addOnContextAvailableListener(new Hilt_CreditHistoryActivity$1(hilt_CreditHistoryActivity));
    int i1 = flowState;
    int i2 = i1 ^ 0xb;
    int i3 = (i1 & 0xb | i2) << 1;
    int i4 = -i2;
    int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
    flowCounter = i5 % 128;
    int i6 = i5 % 2;
    return null;
  }

  private static Object injectOnce(Object[] objArr) {
    Hilt_CreditHistoryActivity hilt_CreditHistoryActivity = (Hilt_CreditHistoryActivity) objArr[0];
    int i = 2 % 2;
    int counter = flowCounter;
    int i1 = counter | 0x1f;
    int i2 = i1 << 1;
    int i3 = -(i1 & ~(counter & 0x1f));
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    flowState = i4 % 128;
    int i5 = i4 % 2;
    // Only the first call per instance reaches the component lookup; repeat calls fall through to
    // the final counter update.
    if (!hilt_CreditHistoryActivity.injected) {
      counter += 62;
      int i6 = ~counter + (counter << 1);
      flowState = i6 % 128;
      int i7 = i6 % 2;
      // Because the flag is set before generatedComponent, a reentrant call during the lookup is
      // skipped rather than repeated.
      hilt_CreditHistoryActivity.injected = true;
      // The component is cast to the generated injector type, and a ClassCastException follows if
      // it is some other type.
      CreditHistoryActivity_GeneratedInjector injector = (CreditHistoryActivity_GeneratedInjector) hilt_CreditHistoryActivity.generatedComponent();
      int i8 = flowState;
      int i9 = i8 & 0x4d;
      int i10 = -(-(i8 ^ 0x4d | i9));
      int i11 = (i9 & i10) + (i10 | i9);
      flowCounter = i11 % 128;
      int i12 = i11 % 2;
      CreditHistoryActivity injectedActivity = (CreditHistoryActivity) UnsafeCasts.unsafeCast(hilt_CreditHistoryActivity);
      int i13 = flowState;
      int i14 = i13 & 0x6f;
      int i15 = i13 | 0x6f;
      int i16 = (i14 & i15) + (i15 | i14);
      flowCounter = i16 % 128;
      int i17 = i16 % 2;
    }
    int last = flowCounter;
    int i6 = (last & 0x4c) + (last | 0x4c) - 1;
    flowState = i6 % 128;
    int i7 = i6 % 2;
    return null;
  }

  @Override
  public final void inject() {
    try {
      // This uses the same argument set as the context listener, with targetSdkVersion read by
      // reflection; checked reflection exceptions pass out unchecked through sneakyThrow.
      dispatch(new Object[]{this}, -199245076, 199245077, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 2082675593);
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  private void initHiltInternal() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Repeats the constructor's dispatch arguments, so it takes the same route the constructor
    // does.
    dispatch(new Object[]{this}, -997136059, 997136059, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2132019068).substring(0, 4).length() - 421337819);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    // Rethrows the given throwable unchanged, with the compiler treating it as unchecked.
    throw (T) th;
  }
}
