/*
 * Holds a type, a value, a params map and a body, and writes them to a JsonWriter by handing every
 * field plus the writer to zzl.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import java.util.Map;

public final class zzg implements zzk {
    public final String a;
    public final String CoroutineDebuggingKt;
    public final Map ICustomTabsCallbackStub;
    public final byte[] ArtificialStackFrames;

    public final void a(JsonWriter jsonWriter) {
        // The fields and the writer travel in one Object array, followed by two fixed ints and the
        // current time in milliseconds cast to int.
        zzl.ICustomTabsCallbackStub(new Object[]{this.a, this.CoroutineDebuggingKt, this.ICustomTabsCallbackStub,
                this.ArtificialStackFrames, jsonWriter}, 444995348, -444995347, (int) System.currentTimeMillis());
    }

    public zzg(String type, String value, Map params, byte[] body) {
        this.a = type;
        this.CoroutineDebuggingKt = value;
        this.ICustomTabsCallbackStub = params;
        this.ArtificialStackFrames = body;
    }
}
