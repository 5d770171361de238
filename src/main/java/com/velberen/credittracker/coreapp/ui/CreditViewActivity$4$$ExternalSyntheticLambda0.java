/*
 * Runnable that holds a CreditViewActivity$4 instance and a Throwable and, when run, passes both
 * to CreditViewActivity$4.runFailureHandler. The run method wraps itself in an argument array and
 * goes through the static dispatch, which calls runCallback whatever keys it receives.
 */
package com.velberen.credittracker.coreapp.ui;

public final class CreditViewActivity$4$$ExternalSyntheticLambda0 implements Runnable {
   // Counters that only steer the obfuscated control flow.
   private static int branchState;
   private static int branchSeed = 1;
   private CreditViewActivity$4 f$0;
   private Throwable f$1;

   public static Object dispatch(Object[] args, int key1, int key2, int key3) {
      return runCallback(args);
   }

   @Override
   public final void run() {
      Object[] args = new Object[]{this};
      // The identity hash is passed only as a key and does not change which handler runs.
      dispatch(args, 884613160, -884613160, System.identityHashCode(this));
   }

   public CreditViewActivity$4$$ExternalSyntheticLambda0(CreditViewActivity$4 outer, Throwable error) {
      this.f$0 = outer;
      this.f$1 = error;
   }

   private static Object runCallback(Object[] args) {
      CreditViewActivity$4$$ExternalSyntheticLambda0 lambda = (CreditViewActivity$4$$ExternalSyntheticLambda0)args[0];
      branchState = (branchSeed + 75) % 128;
      CreditViewActivity$4.runFailureHandler(lambda.f$0, lambda.f$1);
      branchState = (branchSeed + 7) % 128;
      return null;
   }
}
