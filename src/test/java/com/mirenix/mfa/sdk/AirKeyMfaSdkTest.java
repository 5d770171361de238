package com.mirenix.mfa.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.mirenix.mfa.model.AirKeyMfaResultCode;
import com.mirenix.mfa.model.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The MFA entry point registers itself and answers from the device's NFC support. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AirKeyMfaSdkTest {

    @Test
    public void reportsWhetherTheDeviceCanTapACard() {
        // NFC hardware is switched off before the SDK is built, so the first check sees an
        // unsupported device.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        AirKeyMfaSdk sdk = new AirKeyMfaSdk(RuntimeEnvironment.getApplication());

        // Building the SDK registers it in the service locator, and the same instance must come
        // back.
        assertSame(sdk, ServiceLocator.Companion.getOrCreateInstance().getMfa());
        assertEquals(AirKeyMfaResultCode.NFC_NOT_SUPPORTED, sdk.getResultCode());
        assertFalse(sdk.getDeviceInfo().isNfcSupported());

        // Hardware and the FEATURE_NFC feature are both turned on without rebuilding the SDK, so
        // the same instance must read NFC support at call time.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        assertEquals(AirKeyMfaResultCode.SUCCESS, sdk.getResultCode());
        assertTrue(sdk.getDeviceInfo().isNfcSupported());
    }

    @Test
    public void acceptsOnlyEightCharacterCodes() {
        AirKeyMfaSdk sdk = new AirKeyMfaSdk(RuntimeEnvironment.getApplication());

        // Eight characters pass and four fail; only the length is covered here.
        assertTrue(sdk.authenticate("12345678"));
        assertFalse(sdk.authenticate("1234"));
    }
}
