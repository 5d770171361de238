/*
 * Something that writes itself into a JsonWriter, possibly throwing IOException.
 */
package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import java.io.IOException;

interface zzk {
    void a(JsonWriter jsonWriter) throws IOException;
}
