/*
 * Context-available listener for the web view activity that passes the held activity to
 * Hilt_WebViewActivity.dispatch with the same keys and third-key formula as that class's inject,
 * so injection runs once the context exists. Any throwable from the reflective lookup or the
 * dispatch is rethrown unchanged.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WebViewActivity$1 implements OnContextAvailableListener {
  private static int sequence;
  private static int lastSequence = 1;
  private Hilt_WebViewActivity activity;

  Hilt_WebViewActivity$1(Hilt_WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    try {
      int i = 2 % 2;
      int i1 = sequence + 117;
      lastSequence = i1 % 128;
      int i2 = i1 % 2;
      Object[] os = {activity};
      if (i2 == 0) {
        Hilt_WebViewActivity.dispatch(os, 395679639, -395679638,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) - 176950386);
        throw null;
      }
      // The third key uses the code point at index 11 of the application's package name; a name
      // shorter than 12 characters makes codePointAt throw an IndexOutOfBoundsException, which the
      // catch below rethrows.
      Hilt_WebViewActivity.dispatch(os, 395679639, -395679638,
          ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) - 176950386);
      int i3 = sequence;
      int i4 = (i3 & 0x2d) + (i3 | 0x2d);
      lastSequence = i4 % 128;
      int i5 = i4 % 2;
    } catch (Throwable thrown) {
      // onContextAvailable declares no checked exceptions, so sneakyThrow lets the reflection
      // exceptions escape without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
