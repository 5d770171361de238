// Stand-in for a class of ML Kit face detection (not served): collects a face model's named values into "Name{key=value, ...}".
package com.google.android.gms.internal.mlkit_vision_face;

public final class zzv {
    private final StringBuilder text;
    private boolean empty = true;

    zzv(String name) {
        text = new StringBuilder(name).append('{');
    }

    /** Adds an int value under its key. */
    public zzv add(String key, int value) {
        return add(key, (Object) String.valueOf(value));
    }

    /** Adds a value under its key. */
    public zzv add(String key, Object value) {
        if (!empty) {
            text.append(", ");
        }
        text.append(key).append('=').append(value);
        empty = false;
        return this;
    }

    @Override
    public String toString() {
        return text.toString() + '}';
    }
}
