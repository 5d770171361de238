package com.velberen.android.identity.swiftid.internal.network.response.result;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** Two equal Swift ID call failures hash alike, so a set keeps one of them. */
public class FailureResultTest {

    @Test
    public void devicesFailuresHashAlike() {
        assertEquals(1, new HashSet<>(List.of(new GetDevicesResult.Failure(), new GetDevicesResult.Failure())).size());
    }

    @Test
    public void simpleFailuresHashAlike() {
        assertEquals(1, new HashSet<>(List.of(new SimpleResult.Failure(), new SimpleResult.Failure())).size());
    }
}
