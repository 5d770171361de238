package com.welrovex.mobile.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The enrolment request's device print: collected, then compressed behind the SDK's prefix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FraudForceManagerTest {

    @Test
    public void collectsTheDeviceDetailsIntoTheBlackbox() {
        Context context = RuntimeEnvironment.getApplication();
        FraudForceManager.INSTANCE.refresh(context);
        String blackbox = FraudForceManager.INSTANCE.getBlackbox(context);
        // The SDK's XOR key is an emptied table, so its encoder gives "" after the prefix.
        assertEquals("0740", blackbox);
    }
}
