/*
 * Turns a click into a call to SimSwapCheckFailedFragment.ScreenViews.dispatch with the stored
 * fragment. The clicked view is packed into the argument array, but handleClick uses only the
 * listener's fragment.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed;

import android.view.View;

public final class ScreenViewsClickListener implements View.OnClickListener {
   private SimSwapCheckFailedFragment fragment;

   public ScreenViewsClickListener(SimSwapCheckFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View view) {
      dispatch(new Object[]{this, view}, -1536379064, 1536379064, System.identityHashCode(this));
   }

   private static Object handleClick(Object[] args) {
      ScreenViewsClickListener listener = (ScreenViewsClickListener)args[0];
      // dispatchSeed stays 0, so these two assignments set dispatchIndex to 35 and then to 115.
      dispatchIndex = (dispatchSeed + 35) % 128;
      // The fourth argument is the current time in milliseconds cast to int, so its value changes
      // from click to click.
      SimSwapCheckFailedFragment.ScreenViews.dispatch(new Object[]{listener.fragment}, -1770221438, 1770221440, (int)System.currentTimeMillis());
      dispatchIndex = (dispatchSeed + 115) % 128;
      return null;
   }

   // Counters updated on every call; nothing reads the results
   private static int dispatchIndex = 1;
   private static int dispatchSeed = 0;

   public static Object dispatch(Object[] args, int first, int second, int hash) {
      return handleClick(args);
   }
}
