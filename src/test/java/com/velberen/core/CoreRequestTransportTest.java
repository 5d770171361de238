package com.velberen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.velberen.core.api.APIRequestException;
import com.velberen.core.api.APITransport;
import com.velberen.core.net.transport.URLConnectionTransport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The core request layer: a request goes to the transport that CoreConfig gives, which answers
 * with a CoreResponse. The response hashes its request, and CoreRequest's hash reads a header name
 * from the obfuscator's emptied string table, so the call stops there, before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRequestTransportTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port on loopback, so runs don't clash on a fixed one.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        // One queued answer, which is consumed only if a request reaches the server.
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestStopsAtTheHiddenHeaderNameBeforeItIsSent() throws Exception {
        final String url = server.url("/status").toString();
        // getName supplies the URL; the assertion below shows getUrl returns it unchanged.
        CoreRequest request = new CoreRequest() {
            @Override
            public String getName() {
                return url;
            }
        };
        request.addHeader("Accept", "application/json");
        // With no method set, the request defaults to GET.
        assertEquals("GET", request.getMethod());
        assertEquals(url, request.getUrl());

        APITransport transport = CoreConfig.getTransport();
        assertTrue(transport instanceof URLConnectionTransport);
        try {
            transport.execute(request);
            fail("the hidden string table is empty, so the request can't be hashed");
        } catch (UnsupportedOperationException expected) {
            // thrown by the obfuscator's method cache: its table isn't in the source
        }
        // No request served: the failure came before anything went out.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void transportRefusesRequestsThatAreNoNetworkRequests() {
        try {
            // null is not a request this transport handles, so it is refused with an
            // APIRequestException rather than a NullPointerException.
            CoreConfig.getTransport().execute(null);
            fail();
        } catch (APIRequestException expected) {
            assertEquals("Transport does not support this request!", expected.getMessage());
        }
    }
}
