/*
 * Abstract view of impression and click prerequisites plus a notification flag, with a factory
 * that reads them from JSON.
 */
package com.google.android.gms.ads.internal.util.client;

import org.json.JSONObject;

public abstract class zzw {
    public static zzw ICustomTabsCallbackStub(JSONObject jSONObject) {
        // Missing keys default to 0, 0 and false, so an empty JSONObject yields zzm(0, 0, false).
        return new zzm(jSONObject.optInt("impression_prerequisite", 0), jSONObject.optInt("click_prerequisite", 0), jSONObject.optBoolean("notification_flow_enabled", false));
    }

    public abstract boolean ArtificialStackFrames();

    public abstract int ICustomTabsCallbackStub();

    public abstract int a();
}
