/*
 * Holds a Void response and its ApiCallback until RestClient.mainHandler runs it, then passes them
 * to VoidResponseCallback.dispatch as {callback, response}, the order deliverResponse reads.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class VoidDeliveryRunnable implements Runnable {
    private ApiCallback callback;
    private Response response;

    public VoidDeliveryRunnable(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        VoidResponseCallback.dispatch(new Object[]{callback, response}, 268038592, -268038592, (int) System.currentTimeMillis());
    }
}
