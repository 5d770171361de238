/*
 * Static facade that forwards connectivity queries to one lazily created instance. That instance
 * holds a CoreConnectionManager and an application context fetched from APIApplicationProvider on
 * first use. Every public method goes through getConnectionManager, so the first call to any of
 * them creates the singleton.
 */
package com.velberen.core.utils;

import android.content.Context;

import com.velberen.core.APIApplicationProvider;

public final class ConnectionUtils {

    private ConnectionUtils(){};

    private Context appContext;
    private ConnectionManager connectionManager;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly built instance.
     */
    private static volatile ConnectionUtils instance;

    {
        connectionManager = new CoreConnectionManager();
    }

    private static ConnectionUtils getInstance() {
        if (instance == null) {
            synchronized (ConnectionUtils.class) {
                if (instance == null) {
                    instance = new ConnectionUtils();
                }
            }
        }
        return instance ;
    }

    private static Context getAppContext() {
        // The context is cached only once the provider returns non-null; a null result is fetched
        // again on the next call.
        if (getInstance().appContext == null) {
            getInstance().appContext = APIApplicationProvider.getContextPT();
        }
        return getInstance().appContext;
    }

    private static ConnectionManager getConnectionManager(){
        return getInstance().connectionManager;
    }

    public static boolean isConnected() {
        return getConnectionManager().isConnected(getAppContext());
    }

    public static boolean isWifiConnected() {return getConnectionManager().isWifiConnected(getAppContext());}

    public static boolean isMobileConnected() {return getConnectionManager().isMobileConnected(getAppContext());}

    public static boolean isBluetoothConnected() {return getConnectionManager().isBluetoothConnected(getAppContext());}

    public static void setTimestamp(Long timestamp){getConnectionManager().setTimestamp(timestamp);};

    /**
     * refresh and reset only call getConnectionManager, which creates the singleton if needed;
     * neither changes the manager or the cached context.
     */
    public static void refresh(){getConnectionManager();}

    public static void reset(){getConnectionManager();}

}
