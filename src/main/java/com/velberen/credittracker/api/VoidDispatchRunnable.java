package com.velberen.credittracker.api;

import retrofit2.Response;

/**
 * Posts a Void response to the main thread for RestClient$15.
 */
public final class VoidDispatchRunnable implements Runnable {
    private ApiCallback callback;
    private Response response;

    public VoidDispatchRunnable(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Argument order {callback, response} is what RestClient$15 receives.
        RestClient$15.dispatch(new Object[]{callback, response}, 1922310730, -1922310730, (int) System.currentTimeMillis());
    }
}
