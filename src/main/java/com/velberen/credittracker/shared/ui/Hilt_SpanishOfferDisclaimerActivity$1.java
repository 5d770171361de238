/*
 * Runs, once the disclaimer activity's context exists, the same dispatch call as
 * Hilt_SpanishOfferDisclaimerActivity.inject. Its counter is the current application's
 * package-name length plus a constant; the application is read by reflection on
 * android.app.ActivityThread. Any reflective failure is rethrown unchecked through sneakyThrow.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SpanishOfferDisclaimerActivity$1 implements OnContextAvailableListener {
  // Opaque-predicate state updated around the dispatch
  private static int opaqueState;
  private static int opaqueSeed = 1;
  private Hilt_SpanishOfferDisclaimerActivity $activity;

  Hilt_SpanishOfferDisclaimerActivity$1(Hilt_SpanishOfferDisclaimerActivity activity) {
    $activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    try {
      opaqueState = (opaqueSeed + 0x2d) % 128;
      // Worked example: a 20-character package name gives a counter of 873444373.
      Hilt_SpanishOfferDisclaimerActivity.dispatch(new Object[]{$activity}, -1913849901,1913849901,((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 873444353);
      opaqueState = (opaqueSeed + 0x47) % 128;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets callers write throw sneakyThrow(...) while the original throwable
    // propagates; the RuntimeException return value is never produced.
    throw (T) thrown;
  }
}
