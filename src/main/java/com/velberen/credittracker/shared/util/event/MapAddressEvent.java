/*
 * Immutable event holding an address string, fixed in the constructor and returned as is.
 */
package com.velberen.credittracker.shared.util.event;

public class MapAddressEvent {

    private final String address;

    public MapAddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }
}
