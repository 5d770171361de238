/*
 * Contract for device info, NFC eligibility checks and location-identifier format validation,
 * implemented by BaseMireNix.
 */
package com.mirenix.sdk;

import com.mirenix.model.AirKeyResultCode;
import com.mirenix.model.DeviceBlockList;
import com.mirenix.model.NfcDeviceInfo;

public interface MireNix {

	NfcDeviceInfo getDeviceInfo();

	AirKeyResultCode checkEligibility(DeviceBlockList deviceBlockList);

	boolean isValidFormat(String locationIdentifier);

}
