/*
 * Contract for MFA use: eligibility result code, NFC device details and invitation-code checking.
 */
package com.mirenix.mfa.sdk;

import com.mirenix.mfa.model.AirKeyMfaResultCode;
import com.mirenix.model.NfcDeviceInfo;

public interface AirKeyMfa {
   AirKeyMfaResultCode getResultCode();

   NfcDeviceInfo getDeviceInfo();

   boolean authenticate(String invitationCode);
}
