package com.velberen.onetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.config.coreparameters.DefaultCoreParameters;
import com.velberen.onetag.config.urlwrapper.PotomacUrlWrapperImpl;
import com.velberen.onetag.generated.UDO;
import com.velberen.onetag.metric.Metrics;
import com.velberen.onetag.utils.DataScrubber;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * OneTag's send path: the app's core parameters, the event store the base hands each UDO to, and
 * the scrubbing that the payload runs on the UDO before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneTagTest {
    /**
     * The recorder fills this as "name|data" or "sdk|error details", in call order.
     */
    private final List<String> metrics = new ArrayList<>();

    private OneTagConfig config() {
        Metrics recorder = new Metrics() {
            @Override
            public void record(String metricName, String data) {
                metrics.add(metricName + "|" + data);
            }

            @Override
            public void recordError(Throwable throwable, String sdkName, String details) {
                metrics.add(sdkName + "|error " + details);
            }

            @Override
            public void recordMetric(String metricName, String appId) {
            }
        };
        // Every CoreParameters method answers "app", which is why the metric's appId reads "app".
        CoreParameters parameters = (CoreParameters) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CoreParameters.class}, (proxy, method, args) -> "app");
        // The network stack ignores requests, and the unconfined dispatcher runs work on the
        // calling thread, so effects are visible when calls return.
        return new OneTagConfig("test", (request, listener) -> {
        }, recorder, parameters, new PotomacUrlWrapperImpl("http://127.0.0.1"), null, Dispatchers.getUnconfined());
    }

    /** The device parameters read their system-service names, and the event store its header names, from emptied tables. */
    @Test
    public void sendStopsAtTheHiddenNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The constructor itself throws, before any parameter is read.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new DefaultCoreParameters(app));

        OneTag oneTag = new OneTag(config());
        UDO udo = new UDO();
        udo.setPageName("home");
        // The failure comes from a class initialiser on the send path. It is wrapped in
        // ExceptionInInitializerError, with the array error as its cause.
        Throwable error = assertThrows(ExceptionInInitializerError.class, () -> oneTag.send(udo));
        assertTrue(error.getCause() instanceof ArrayIndexOutOfBoundsException);
    }

    @Test
    public void scrubbingMasksValuesDropsSensitiveQueryKeysAndHonoursExemptions() {
        // Insertion order is kept, so the keys are always visited in the same order.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageTitle", "Mail jo@x.com or 555-123-4567");
        data.put("contentId", "/p?first_name=Jo&id=3");
        data.put("messagehubAlertTrackingId", "123-45-6789");
        data.put("timeSpent", 5);
        data.put("bogus", "x");

        // Keys come back in snake case.
        Map<String, Object> scrubbed = new DataScrubber(config()).scrubMap(data);

        // The email address and the phone number are replaced by the same marker.
        assertEquals("Mail [MASKED-DATA] or [MASKED-DATA]", scrubbed.get("page_title"));
        // first_name is removed from the query string, and id stays.
        assertEquals("/p?id=3", scrubbed.get("content_id"));
        // This key is exempt, so a 3-2-4 digit value passes unmasked.
        assertEquals("123-45-6789", scrubbed.get("messagehub_alert_tracking_id"));
        // Non-string values are turned into strings.
        assertEquals("5", scrubbed.get("time_spent"));
        // The unknown key "bogus" is dropped, leaving four of the five keys.
        assertEquals(4, scrubbed.size());
        assertEquals(2, metrics.size());
        assertEquals("onetag_android_udo_datascrubber|error bogus", metrics.get(0));
        // The summary metric is recorded after the unknown-key error, and only its start is
        // checked.
        assertTrue(metrics.get(1), metrics.get(1).startsWith("onetag_android_udo_datascrubber|{\"scrubbedCount\":3,\"appId\":\"app\""));
    }
}
