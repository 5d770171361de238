package com.velberen.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velberen.core.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Network monitoring under the core application: ConnectionUtils reads the active network, and the
 * thread count and speed follow the connection type and the measured latency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NetworkMonitoringTest {

    private void activeNetwork(Integer type) {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null type clears the active network, which is how no connection is set up here.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void threadCountAndSpeedFollowTheConnectionAndItsLatency() {
        ThreadManager threads = new ThreadManager();

        activeNetwork(null);
        assertFalse(ConnectionUtils.isConnected());
        // With no connection, a 500 ms latency gives 2 threads.
        assertEquals(2, threads.updateThreadCount(500L));

        activeNetwork(ConnectivityManager.TYPE_WIFI);
        assertTrue(ConnectionUtils.isWifiConnected());
        assertFalse(ConnectionUtils.isMobileConnected());
        // On wifi, 1000 ms gives 10 threads, 1500 ms gives 5, and a negative latency drops to 2.
        assertEquals(10, threads.updateThreadCount(1000L));
        assertEquals(5, threads.updateThreadCount(1500L));
        assertEquals(2, threads.updateThreadCount(-1L));
        assertEquals(LatencyAlgorithm.LatencySpeed.MEDIUM, threads.updateSpeed(2000L));

        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        assertTrue(ConnectionUtils.isMobileConnected());
        // On mobile, 500 ms gives 6 threads, and 2500 ms rates SLOW where wifi's 2000 ms rated
        // MEDIUM.
        assertEquals(6, threads.updateThreadCount(500L));
        assertEquals(LatencyAlgorithm.LatencySpeed.SLOW, threads.updateSpeed(2500L));

        // The transport hands each measured latency on the same way.
        ConnectionUtils.setTimestamp(800L);
    }
}
