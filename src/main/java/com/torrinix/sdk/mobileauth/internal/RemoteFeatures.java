/*
 * Extracts a feature map from a Base64 JSON query parameter of a location URL.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.util.Base64;

import com.torrinix.sdk.mobileauth.internal.http.HttpUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteFeatures {
    static Map<String, Object> parseFeatures(String location) {
        String featuresBase64;
        // A null location or a missing parameter yields null, not an empty map.
        if (location == null || (featuresBase64 = (String) HttpUtils.parseQueryParameters(location).get("")) == null) {
            return null;
        }
        Map<String, Object> features = new HashMap<>();
        try {
            // Flag 8 is URL_SAFE. Any decoding or JSON failure returns null rather than a partial
            // map, and values keep their JSON types, such as nested JSONObject.
            JSONObject object = new JSONObject(new String(Base64.decode(featuresBase64, 8)));
            Iterator<String> farFeatures = object.keys();
            while (farFeatures.hasNext()) {
                String key = farFeatures.next();
                features.put(key, object.get(key));
            }
            return features;
        } catch (Exception e) {
            return null;
        }
    }
}
