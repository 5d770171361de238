package com.welrovex.mobile.android.device;

import java.util.concurrent.ConcurrentHashMap;

public final class SignalCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
