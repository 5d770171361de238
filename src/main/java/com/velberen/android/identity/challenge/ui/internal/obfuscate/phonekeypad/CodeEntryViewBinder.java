/*
 * Adapts a PhoneKeypad.CodeEntryView and an ArtDensityJsonMapper into a Kotlin Function0. invoke
 * packs this instance into an array, dispatch hands that array to evaluate, and evaluate returns
 * whatever Binding.bind produces for the two stored objects.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad;

import kotlin.jvm.functions.Function0;

public final class CodeEntryViewBinder implements Function0 {
   private PhoneKeypad.CodeEntryView codeEntryView;
   private ArtDensityJsonMapper mapper;

   public CodeEntryViewBinder(PhoneKeypad.CodeEntryView codeEntryView, ArtDensityJsonMapper mapper) {
      this.codeEntryView = codeEntryView;
      this.mapper = mapper;
   }

   @Override
   public final Object invoke() {
      return dispatch(new Object[]{this}, -130071534, 130071534, System.identityHashCode(this));
   }

   private static Object evaluate(Object[] args) {
      CodeEntryViewBinder binder = (CodeEntryViewBinder)args[0];
      // dispatchSeed is never reassigned in this class, so step is always 1 + 93 = 94. Since 94 %
      // 2 is 0, the throwing branch is skipped and dispatchIndex is set to 94 on every call.
      int step = dispatchSeed + 0x5d;
      dispatchIndex = step % 128;
      if (step % 2 != 0) {
         PhoneKeypad.CodeEntryView.Binding.bind(binder.codeEntryView, binder.mapper);
         throw null;
      }
      return PhoneKeypad.CodeEntryView.Binding.bind(binder.codeEntryView, binder.mapper);
   }

   // Counters behind the opaque branch check; the seed never changes, so the check always passes
   private static int dispatchIndex = 0;
   private static int dispatchSeed = 1;

   public static Object dispatch(Object[] args, int first, int second, int hash) {
      return evaluate(args);
   }
}
