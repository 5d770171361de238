package com.velberen.sdk.device.fingerprint;

import android.location.Location;

/**
 * The device facts the fingerprint gathers; its GeoLocationInfo takes the location that
 * LocationRetriever settles on, with the retriever's status.
 */
final class DeviceInfo {

    static final class GeoLocationInfo {
        private Location location;
        private int status;

        /**
         * Synchronized so location and status are written as one pair; a reader needs the same
         * lock to see them together.
         */
        synchronized void setLocation(Location location, int status) {
            this.location = location;
            this.status = status;
        }
    }
}
