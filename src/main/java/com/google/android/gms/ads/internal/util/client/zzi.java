/*
 * Writes a "params" object holding "error_description" when a description was given, and an empty
 * object when it is null.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import java.io.IOException;

public final class zzi implements zzk {
    public final String ICustomTabsCallback;

    public final void a(JsonWriter jsonWriter) throws IOException {
        int i = zzl.a;
        jsonWriter.name("params").beginObject();
        String str2 = this.ICustomTabsCallback;
        if (str2 != null) {
            jsonWriter.name("error_description").value(str2);
        }
        // endObject closes only the params object, so the enclosing object stays open for the
        // caller.
        jsonWriter.endObject();
    }

    public zzi(String errorDescription) {
        this.ICustomTabsCallback = errorDescription;
    }
}
