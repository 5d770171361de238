/*
 * Base activity for the send-message screen that sets up its subclass once. The constructor
 * dispatches with a key-plus-offset sum of 1, which registers a context-available listener. That
 * listener and inject() dispatch with a sum of 0, which runs injectOnce. The per-instance injected
 * flag guards against repeating the setup.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SendMessageActivity extends BaseActivity {
  // Rolling counters mixed into the branch checks below.
  private static int counter;
  private static int lastCounter = 1;
  private boolean injected = false;

  Hilt_SendMessageActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    injectIfNecessary();
  }

  private void injectIfNecessary() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The salt comes from reading a string resource and taking its second code point. It does not
    // affect the branch, but the lookup runs in the constructor, and a string shorter than two
    // characters makes substring throw.
    dispatch(new Object[]{this}, -773445570, 773445571, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) (null))).getApplicationContext().getResources().getString(2132020570).substring(0, 2).codePointAt(1) - 778733058);
  }

  @Override
  public final void inject() {
    // Unlike the constructor path, this passes the activity's identity hash as salt, so no
    // reflection runs here.
    dispatch(new Object[]{this}, 509480527, -509480527, System.identityHashCode(this));
  }

  private static Object registerListener(Object[] args) {
    int zero = 2 % 2;
    ((Hilt_SendMessageActivity) args[0]).addOnContextAvailableListener(new Hilt_SendMessageActivity$1((Hilt_SendMessageActivity) args[0]));
    int current = counter;
    int shared = current & 0x77;
    int next = ((current | 0x77) & ~shared) - ~-(-(shared << 1)) - 1;
    lastCounter = next % 128;
    int parity = next % 2;
    return null;
  }

  private static Object injectOnce(Object[] args) {
    Hilt_SendMessageActivity activity = (Hilt_SendMessageActivity) args[0];
    int zero = 2 % 2;
    int current = counter;
    int next = -2 - ~(((current | 0x74) << 1) - (current ^ 0x74));
    lastCounter = next % 128;
    int parity = next % 2;
    // counter is never assigned in this class and stays 0; the += below changes only the local
    // copy.
    if (!activity.injected) {
      current += 27;
      lastCounter = current % 128;
      int stepParity = current % 2;
      activity.injected = true;
      SendMessageActivity_GeneratedInjector injector = (SendMessageActivity_GeneratedInjector) activity.generatedComponent();
      int before = counter;
      int shared = before & 0x23;
      int combined = before ^ 0x23 | shared;
      // With counter fixed at 0, sum is 0x23 = 35, which is odd, so the check below is not taken.
      int sum = ((shared | combined) << 1) - (combined ^ shared);
      lastCounter = sum % 128;
      int sumParity = sum % 2;
      SendMessageActivity injectedActivity = (SendMessageActivity) UnsafeCasts.unsafeCast(activity);
      if (sumParity == 0) {
        throw null;
      }
      int latest = counter;
      int total = -2 - ~(((latest | 0x28) << 1) - (latest ^ 0x28));
      lastCounter = total % 128;
      int totalParity = total % 2;
    }
    int shifted = counter + 32;
    int result = ~shifted + (shifted << 1);
    lastCounter = result % 128;
    int resultParity = result % 2;
    return null;
  }

  // The mixed expression reduces to key + offset: 1 registers the listener, anything else injects.
  public static Object dispatch(Object[] args, int key, int offset, int salt) {
    int notKey = ~key;
    // The salt terms cancel bit by bit, leaving key + offset; for example -773445570 + 773445571 =
    // 1 selects registerListener.
    return key * -381 + offset * 192 + notKey * -191 + (key | ~(offset | salt)) * 191 + (~(notKey | offset) | ~(offset | ~salt)) * 191 != 1
        ? Hilt_SendMessageActivity.injectOnce(args) : Hilt_SendMessageActivity.registerListener(args);
  }
}
