// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: reads the query parameters of a URL.
package com.torrinix.sdk.mobileauth.internal.http;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** The decoded query parameters of the URL, the first value of each name. */
    public static Map<String, String> parseQueryParameters(String url) {
        Map<String, String> parameters = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
        return parameters;
    }
}
