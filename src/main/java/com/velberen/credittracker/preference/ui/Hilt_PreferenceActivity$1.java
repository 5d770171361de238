/*
 * Context-available callback that a Hilt_PreferenceActivity registers on itself. When a context
 * becomes available, it passes the activity to Hilt_PreferenceActivity.dispatch with selector
 * values that add up to 1, which routes to injectActivity. Along the way it updates a static
 * counter shared by calls on every instance.
 */
package com.velberen.credittracker.preference.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PreferenceActivity$1 implements OnContextAvailableListener {
   private Hilt_PreferenceActivity outer;
   private static int var;
   private static int path = 1;

   Hilt_PreferenceActivity$1(Hilt_PreferenceActivity activity) {
      this.outer = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      int i = 2 % 2;
      int sum = var + 102;
      int next = ~sum + (sum << 1);
      path = next % 128;
      int parity = next % 2;
      Hilt_PreferenceActivity activity = outer;
      if (parity == 0) {
         Hilt_PreferenceActivity.dispatch(new Object[]{activity}, -1795524840, 1795524841,
               System.identityHashCode(activity));
         throw null;
      }
      Hilt_PreferenceActivity.dispatch(new Object[]{activity}, -1795524840, 1795524841,
            System.identityHashCode(activity));
   }
}
