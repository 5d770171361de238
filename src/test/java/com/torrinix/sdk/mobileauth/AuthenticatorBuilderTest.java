package com.torrinix.sdk.mobileauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.torrinix.sdk.mobileauth.internal.network.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Building the authenticator stops where the SDK decodes its network logger's name: that string
 * table was emptied, so the run goes no further than this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthenticatorBuilderTest {

    @Test
    public void buildStopsAtTheNetworkLoggersEmptiedName() {
        AuthenticatorBuilder<Object> builder = AuthenticatorBuilder.create(RuntimeEnvironment.getApplication())
                .withMaxRetries(1)
                .withoutConnectivityValidation();

        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, builder::build);
        // Frame 1 is the direct caller of the method that throws, so the throw must happen one
        // call below NetworkUtils. An extra call level in between moves NetworkUtils to another
        // index and fails this.
        assertEquals(NetworkUtils.class.getName(), e.getStackTrace()[1].getClassName());
    }
}
