/*
 * Pairs a Network with a callback that runOnce fires at most once, after which isDone stays true.
 * It also holds a CapabilityState that callers set and read, which is null until setState is
 * called.
 */
package com.torrinix.sdk.mobileauth.internal.network;

import android.net.Network;

public class NetworkHandler {

    private final Network network;
    private final Runnable callback;

    private boolean done;
    private CapabilityState state;

    public NetworkHandler(Network network, Runnable callback) {
        this.network = network;
        this.callback = callback;
    }

    public final Network getNetwork() {
        return this.network;
    }

    public final void runOnce() {
        if (!done) {
            done = true;
            callback.run();
        }
    }

    public final boolean isDone() {
        return done;
    }

    public final CapabilityState getState() {
        return state;
    }

    public final void setState(CapabilityState newState) {
        state = newState;
    }
}
