package com.welrovex.mobile.android.collector;

public final class NetworkCollector extends CollectorBase {
    public static final NetworkCollector INSTANCE = new NetworkCollector();
}
