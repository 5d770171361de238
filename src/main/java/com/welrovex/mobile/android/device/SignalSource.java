package com.welrovex.mobile.android.device;

import android.content.Context;

import java.util.Map;

public interface SignalSource {
    Map getSignals(Context context);

    String getSourceName();
}
