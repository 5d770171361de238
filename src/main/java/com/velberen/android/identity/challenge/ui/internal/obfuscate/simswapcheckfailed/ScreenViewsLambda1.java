/*
 * Wraps a call to SimSwapCheckFailedFragment.ScreenViews.dispatch for the stored fragment as a
 * Kotlin Function0, and returns that call's result cast to Unit.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenViewsLambda1 implements Function0 {
   private SimSwapCheckFailedFragment fragment;

   public ScreenViewsLambda1(SimSwapCheckFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return dispatch(new Object[]{this}, 466119157, -466119157, System.identityHashCode(this));
   }

   private static Object evaluate(Object[] args) {
      ScreenViewsLambda1 instance = (ScreenViewsLambda1)args[0];
      dispatchIndex = (dispatchSeed + 0x6f) % 128;
      // A result that is neither Unit nor null fails this cast with ClassCastException.
      Unit unit = (Unit)SimSwapCheckFailedFragment.ScreenViews.dispatch(new Object[]{instance.fragment}, -2066347932, 2066347933, (int)System.currentTimeMillis());
      // dispatchSeed changes on each call. The first call sets index to 111 and seed to (111 + 55)
      // % 128 = 38, so the next call gives index 21 and seed 76.
      dispatchSeed = (dispatchIndex + 0x37) % 128;
      return unit;
   }

   // Counters updated on every call; nothing reads the results
   private static int dispatchIndex = 1;
   private static int dispatchSeed = 0;

   public static Object dispatch(Object[] args, int first, int second, int hash) {
      return evaluate(args);
   }
}
