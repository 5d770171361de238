/*
 * Wraps PhoneKeypad.CodeEntryView.isReady as a Kotlin Function0. invoke routes through dispatch to
 * evaluate, which returns the readiness flag boxed as a Boolean.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad;

import kotlin.jvm.functions.Function0;

public final class CodeEntryViewSupplier implements Function0 {
   private PhoneKeypad.CodeEntryView codeEntryView;

   public CodeEntryViewSupplier(PhoneKeypad.CodeEntryView codeEntryView) {
      this.codeEntryView = codeEntryView;
   }

   @Override
   public final Object invoke() {
      return dispatch(new Object[]{this}, 1895931142, -1895931142, System.identityHashCode(this));
   }

   private static Object evaluate(Object[] args) {
      CodeEntryViewSupplier supplier = (CodeEntryViewSupplier)args[0];
      // Both counters are rewritten here, but their parity holds. An odd seed plus 39 gives an
      // even step, and the even index plus 83 gives an odd new seed. For example, seed 1 gives
      // step 40, index 40, then seed 123.
      int step = dispatchSeed + 0x27;
      dispatchIndex = step % 128;
      boolean result = PhoneKeypad.CodeEntryView.isReady(supplier.codeEntryView);
      if (step % 2 != 0) {
         throw null;
      }
      Boolean boxed = result;
      step = dispatchIndex + 0x53;
      dispatchSeed = step % 128;
      return boxed;
   }

   // Counters behind the opaque branch check; they stay on values that always pass it
   private static int dispatchIndex = 0;
   private static int dispatchSeed = 1;

   public static Object dispatch(Object[] args, int first, int second, int hash) {
      return evaluate(args);
   }
}
