package com.velberen.android.common.webview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velberen.monitoring.Monitoring;
import com.velberen.monitoring.MonitoringEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The pinned web view's monitoring shim: a reported error reaches the monitoring it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertPinnedWebViewMonitoringTest {

    @Test
    public void reportAddsTheEventToTheMonitoring() {
        List<MonitoringEvent> events = new ArrayList<>();
        Monitoring monitoring = new Monitoring() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean addEvent(MonitoringEvent event) {
                return events.add(event);
            }
        };

        new CertPinnedWebViewMonitoring(monitoring).report(
                CertPinnedWebViewMonitoring.toThrowable(new IOException("handshake failed")));

        assertEquals(1, events.size());
    }
}
