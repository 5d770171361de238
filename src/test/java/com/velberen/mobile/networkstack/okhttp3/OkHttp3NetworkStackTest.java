package com.velberen.mobile.networkstack.okhttp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velberen.core.CoreRequest;
import com.velberen.nucleus.net.NetworkStack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A core request sent through the OkHttp network stack to a server on loopback. */
public class OkHttp3NetworkStackTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * This holds either a Response or a RequestException, in the order the callbacks arrive.
     */
    private final List<Object> results = new ArrayList<>();
    private final NetworkStack.ResponseListener listener = new NetworkStack.ResponseListener() {
        @Override
        public void onResponse(NetworkStack.Response response) {
            results.add(response);
        }

        @Override
        public void onFailure(NetworkStack.RequestException e, NetworkStack.Request request) {
            results.add(e);
        }
    };

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. Binding to loopback keeps the server off other
        // interfaces.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private CoreRequest request(String path) {
        // The URL is resolved now, while the server runs, so it stays valid after the server is
        // shut down.
        final String url = server.url(path).toString();
        CoreRequest request = new CoreRequest() {
            @Override
            public String getName() {
                return url;
            }
        };
        request.addHeader("Accept", "application/json");
        return request;
    }

    @Test
    public void synchronousStackAnswersBeforeItReturns() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"score\":712}"));

        // With false, results is read right after performRequest returns with no wait, so the
        // listener has already been called by then.
        new OkHttp3NetworkStack(new OkHttpClient(), false).performRequest(request("/score"), listener);

        NetworkStack.Response response = (NetworkStack.Response) results.get(0);
        assertEquals(200, response.getStatusCode());
        assertEquals("{\"score\":712}", new String(response.getBody(), StandardCharsets.UTF_8));
        // takeRequest blocks until the server has recorded a request, and here one is already
        // waiting.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        assertEquals("/score", recorded.getPath());
        assertEquals("application/json", recorded.getHeader("Accept"));
    }

    @Test
    public void errorStatusIsReportedAsFailureWithTheResponse() {
        // A 503 still carries a response, and the failure keeps it with its status and body.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));

        new OkHttp3NetworkStack(new OkHttpClient(), false).performRequest(request("/score"), listener);

        NetworkStack.RequestException failure = (NetworkStack.RequestException) results.get(0);
        assertEquals(503, failure.getResponse().getStatusCode());
        assertEquals("down", ((OkHttp3NetworkStackResponse) failure.getResponse()).getBodyString());
    }

    @Test
    public void unreachableServerIsReportedWithoutResponse() throws Exception {
        CoreRequest request = request("/score");
        // Shutting down after the URL is built leaves a port nobody listens on, so the call fails
        // before any response exists.
        server.shutdown();

        new OkHttp3NetworkStack(new OkHttpClient(), false).performRequest(request, listener);

        assertNull(((NetworkStack.RequestException) results.get(0)).getResponse());
    }
}
