/*
 * Forwards clicks to PhoneKeypad.CodeEntryView.onKeyClicked with the FrameLayout given at
 * construction, not with the clicked view. onClick packs this listener and the view, dispatch
 * passes them to handleClick, and handleClick reads only the layout.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad;

import android.view.View;
import android.widget.FrameLayout;

public final class CodeEntryViewClickListener implements View.OnClickListener {
   private FrameLayout layout;

   public CodeEntryViewClickListener(FrameLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(final View view) {
      dispatch(new Object[]{this, view}, -1890017875, 1890017875, System.identityHashCode(this));
   }

   private static Object handleClick(Object[] args) {
      CodeEntryViewClickListener listener = (CodeEntryViewClickListener)args[0];
      // step is 1 + 115 = 116, which is even, so onKeyClicked runs and the method returns null
      // instead of throwing.
      int step = dispatchSeed + 0x73;
      dispatchIndex = step % 128;
      PhoneKeypad.CodeEntryView.onKeyClicked(listener.layout);
      if (step % 2 != 0) {
         throw null;
      }
      return null;
   }

   // Counters behind the opaque branch check; the seed never changes, so the check always passes
   private static int dispatchIndex = 0;
   private static int dispatchSeed = 1;

   public static Object dispatch(Object[] args, int first, int second, int hash) {
      return handleClick(args);
   }
}
