/*
 * Writes a "params" object describing a byte body: the Base64 text for small bodies, a digest from
 * zzf for large ones, and the length in every case.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import com.google.android.gms.common.util.Base64Utils;

import java.io.IOException;

public final class zzh implements zzk {
    public final byte[] ICustomTabsCallback;

    public final void a(JsonWriter jsonWriter) throws IOException {
        int i = zzl.a;
        jsonWriter.name("params").beginObject();
        int length = this.ICustomTabsCallback.length;
        String encoded = Base64Utils.ICustomTabsCallbackStub(this.ICustomTabsCallback);
        // Bodies under 10000 bytes are written inline; a 12000-byte body gets no "body" entry,
        // only "bodydigest" when zzf returns non-null, and then "bodylength": 12000.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = zzf.ICustomTabsCallbackStub(encoded);
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    public zzh(byte[] body) {
        this.ICustomTabsCallback = body;
    }
}
