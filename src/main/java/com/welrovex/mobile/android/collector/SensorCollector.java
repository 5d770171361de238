package com.welrovex.mobile.android.collector;

public final class SensorCollector extends CollectorBase {
    public static final SensorCollector INSTANCE = new SensorCollector();
}
