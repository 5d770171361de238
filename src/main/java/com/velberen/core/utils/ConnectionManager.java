/*
 * Contract for asking, through a Context, whether Wi-Fi, mobile, Bluetooth or any network is
 * connected, plus a timestamp setter and enums naming connection kinds and states.
 */
package com.velberen.core.utils;

import android.content.Context;

public interface ConnectionManager {

    enum ConnectionType{
        CONNECTION_UNKNOWN, CONNECTION_2G, CONNECTION_3G, CONNECTION_4G,
        CONNECTION_WIFI, CONNECTION_BLUETOOTH
    }

    enum State{
        UNKNOWN, CONNECTED, NOT_CONNECTED
    }

    boolean isWifiConnected(Context context);
    boolean isMobileConnected(Context context);
    boolean isBluetoothConnected(Context context);
    boolean isConnected(Context context);
    void setTimestamp(Long timestamp);
}
