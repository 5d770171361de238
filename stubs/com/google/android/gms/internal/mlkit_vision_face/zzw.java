// Stand-in for a class of ML Kit face detection (not served): starts the "Name{key=value, ...}" text a face model's toString gives.
package com.google.android.gms.internal.mlkit_vision_face;

public final class zzw {
    private zzw() {
    }

    /** A helper that writes the named object's values. */
    public static zzv a(String name) {
        return new zzv(name);
    }
}
