/*
 * Implements the MFA contract by delegating every call to a MireNix instance, by default a
 * BaseMireNix built from the same Context. Construction registers the new object with the
 * ServiceLocator singleton, so the instance can be reached there as soon as it exists.
 */
package com.mirenix.mfa.sdk;

import android.content.Context;

import com.mirenix.mfa.model.AirKeyMfaResultCode;
import com.mirenix.mfa.model.ServiceLocator;
import com.mirenix.model.NfcDeviceInfo;
import com.mirenix.sdk.MireNix;
import com.mirenix.sdk.BaseMireNix;

public class AirKeyMfaSdk implements AirKeyMfa {
   private Context context;
   private MireNix sdk;

   public AirKeyMfaSdk(Context context) {
      this(context, new BaseMireNix(context));
   }

   private AirKeyMfaSdk(Context context, MireNix sdk) {
      this.context = context;
      this.sdk = sdk;
      ServiceLocator.Companion.getOrCreateInstance().setMfa(this);
   }

   /**
    * Each call asks the SDK again, passing null to checkEligibility, and maps the returned numeric
    * code to an enum constant.
    */
   private AirKeyMfaResultCode fetchResultCode() {
      return AirKeyMfaResultCode.getFromValue(this.sdk.checkEligibility(null).getCode());
   }

   @Override
   public final boolean authenticate(String invitationCode) {
      return this.sdk.isValidFormat(invitationCode);
   }

   @Override
   public final AirKeyMfaResultCode getResultCode() {
      return this.fetchResultCode();
   }

   @Override
   public final NfcDeviceInfo getDeviceInfo() {
      return this.sdk.getDeviceInfo();
   }
}
