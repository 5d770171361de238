package com.welrovex.mobile.android.device;

import android.content.Context;

public interface SignalCollector2 extends SignalSource {
    void start(Context context);

    void stop(Context context);
}
