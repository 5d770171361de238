package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
   private static final Api.ClientKey<zzd> a = new Api.ClientKey<>();
   private static final Api.AbstractClientBuilder<zzd, Api.ApiOptions.NoOptions> ICustomTabsCallbackStub = new zzn();
   private static final Api<Api.ApiOptions.NoOptions> ICustomTabsCallback;
   private final Context CoroutineDebuggingKt;
   private final GoogleApiAvailabilityLight ICustomTabsCallbackStubProxy;

   zzp(Context context, GoogleApiAvailabilityLight availability) {
      super(context, ICustomTabsCallback, Api.ApiOptions.ICustomTabsCallbackStubProxy, GoogleApi.Settings.CoroutineDebuggingKt);
      this.CoroutineDebuggingKt = context;
      this.ICustomTabsCallbackStubProxy = availability;
   }

   public final Task<AppSetIdInfo> getAppSetIdInfo() {
      // The feature array, the zzm body, false and 27601 configure the TaskApiCall builder before
      // the built call is passed to ArtificialStackFrames.
      return this.ICustomTabsCallbackStubProxy.ArtificialStackFrames(this.CoroutineDebuggingKt, 212800000) == 0 ? this.ArtificialStackFrames(TaskApiCall.CoroutineDebuggingKt().ICustomTabsCallbackStub(com.google.android.gms.appset.zze.ArtificialStackFrames).ICustomTabsCallback(new zzm(this)).ICustomTabsCallback(false).a(27601).ICustomTabsCallbackStub()) : Tasks.forException(new ApiException(new Status(17)));
   }

   static {
      // Static initialisers run in textual order, so the key and builder above are already set
      // here; moving this block above them would pass nulls to the Api.
      ICustomTabsCallback = new Api<>("AppSet.API", ICustomTabsCallbackStub, a);
   }
}
