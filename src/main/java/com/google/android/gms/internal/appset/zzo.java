package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
   final TaskCompletionSource ICustomTabsCallback;

   /**
    * The api argument is not kept; only the task source is needed to deliver the result.
    */
   zzo(zzp api, TaskCompletionSource source) {
      super();
      this.ICustomTabsCallback = source;
   }

   public final void ArtificialStackFrames(Status status, com.google.android.gms.appset.zzc info) {
      // A null info passes a null result, leaving TaskUtil to complete the task from the status
      // alone.
      TaskUtil.a(status, info != null ? new AppSetIdInfo(info.ArtificialStackFrames(), info.CoroutineDebuggingKt()) : null, this.ICustomTabsCallback);
   }
}
