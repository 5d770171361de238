// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: runs HTTP requests on the network the handler acquired, without following redirects.
package com.torrinix.sdk.mobileauth.internal.http;

import com.torrinix.sdk.mobileauth.internal.network.CapabilityState;
import com.torrinix.sdk.mobileauth.internal.network.NetworkHandler;
import com.torrinix.sdk.mobileauth.process.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AndroidHttpClient implements HttpClient {
    private final NetworkHandler handler;
    private volatile HttpURLConnection connection;
    protected int readTimeoutMillis;

    public AndroidHttpClient(NetworkHandler handler) {
        this.handler = handler;
    }

    @Override
    public CapabilityState getCapabilityState() {
        return handler.getState();
    }

    @Override
    public void setReadTimeoutMillis(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
    }

    /** The read timeout of one request. */
    protected int readTimeout(Request req) {
        return readTimeoutMillis;
    }

    @Override
    public Response execute(Request req) throws IOException {
        URL url = new URL(req.getUrl());
        HttpURLConnection conn = (HttpURLConnection) (handler.getNetwork() != null
                ? handler.getNetwork().openConnection(url) : url.openConnection());
        connection = conn;
        try {
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(Math.max(0, readTimeout(req)));
            if (req.isPost()) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(req.getBody() == null ? new byte[0] : req.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new Response(status, read(in), req.getUrl(), conn.getHeaderFields());
        } finally {
            conn.disconnect();
            connection = null;
        }
    }

    @Override
    public void cancel() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
