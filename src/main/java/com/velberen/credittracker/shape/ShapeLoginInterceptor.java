package com.velberen.credittracker.shape;

import com.velberen.credittracker.shape.data.ShapeManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of the login traffic: adds the headers that ShapeManager gives for each
 * request and hands the response headers back to it. Without a ShapeManager the call goes on as is.
 */
public class ShapeLoginInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        ShapeManager manager = ShapeManager.getInstance();
        // Without a manager, no headers are added and the response headers are not parsed.
        if (manager == null) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<? extends String, String> header : manager.getRequestHeaders(chain.request().url().toString()).entrySet()) {
            // header() replaces any header of the same name the request already has, instead of
            // adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        Response response = chain.proceed(builder.build());
        HashMap<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            // For a name that repeats, header(name) returns only the last value, so parseHeaders
            // sees one value per name.
            headers.put(name, response.header(name));
        }
        manager.parseHeaders(headers);
        return response;
    }
}
