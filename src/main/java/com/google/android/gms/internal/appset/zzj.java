package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

final class zzj implements Runnable {
   final zzl ArtificialStackFrames;

   public final void run() {
      long limit = this.ArtificialStackFrames.ICustomTabsCallbackStub();
      // A limit of -1 switches the check off.
      if (limit != -1L) {
         long now = DefaultClock.getInstance().CoroutineDebuggingKt();
         if (now > limit) {
            zzl.ICustomTabsCallback(zzl.ArtificialStackFrames(this.ArtificialStackFrames));
         }
      }

   }

   zzj(zzl owner, zzi ignored) {
      this.ArtificialStackFrames = owner;
   }
}
