/*
 * Implements MireNix on top of an NfcManagerHolder built from the given Context, asking its
 * nfcManager for device info and OS-level NFC support. Eligibility is SUCCESS unless the device is
 * not an emulator and lacks NFC support; location identifiers are checked only for length.
 */
package com.mirenix.sdk;

import android.content.Context;

import com.mirenix.BuildConfig;
import com.mirenix.model.AirKeyResultCode;
import com.mirenix.model.DeviceBlockList;
import com.mirenix.model.NfcDeviceInfo;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import app.device.EmulatorDetector;
import app.nfc.manager.NfcController;
import app.nfc.manager.NfcManagerHolder;

public class BaseMireNix implements MireNix {

	private Context context;
	private NfcController nfcController;

	public BaseMireNix(Context context) {
		this(context, new NfcManagerHolder(context));
	}

	private BaseMireNix(Context context, NfcController nfcController) {
		this.context = context;
		this.nfcController = nfcController;
	}

	@Override
	public final NfcDeviceInfo getDeviceInfo() {
		// The cast holds because the public constructor always supplies an NfcManagerHolder.
		return ((NfcManagerHolder) nfcController).nfcManager.getNfcDeviceInfo(context);
	}

	@Override
	public final AirKeyResultCode checkEligibility(DeviceBlockList deviceBlockList) {
		if (BuildConfig.DEBUG_COPY) LogInstrumentation.d("BaseMireNix", "isDeviceEligibleForAirKey() ENTERED");
		AirKeyResultCode result = AirKeyResultCode.SUCCESS;

		// Emulators skip the NFC check, so they always get SUCCESS.
		if (!EmulatorDetector.isEmulator() && !isNfcSupported()) {
			result = AirKeyResultCode.NFC_NOT_SUPPORTED;
		}

		if (BuildConfig.DEBUG_COPY) LogInstrumentation.d("BaseMireNix", "isDeviceEligibleForAirKey() END result= " + result);
		return result;
	}

	@Override
	public final boolean isValidFormat(String locationIdentifier) {
		// null counts as valid; otherwise exactly 8 characters pass, so "1234567" fails.
		return locationIdentifier == null || locationIdentifier.length() == 8;
	}

	private boolean isNfcSupported() {
		return ((NfcManagerHolder) nfcController).nfcManager.isNfcSupportedByOs(context);
	}

}
