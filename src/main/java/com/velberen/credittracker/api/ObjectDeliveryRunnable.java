/*
 * Carries a Retrofit response and its ApiCallback until RestClient.mainHandler runs it, then hands
 * both to ObjectResponseCallback.dispatch as {response, callback}, the order deliverResponse
 * reads.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class ObjectDeliveryRunnable implements Runnable {
    private Response response;
    private ApiCallback callback;

    public ObjectDeliveryRunnable(Response response, ApiCallback callback) {
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        ObjectResponseCallback.dispatch(new Object[]{response, callback}, -196797101, 196797101, (int) System.currentTimeMillis());
    }
}
