/*
 * Holds a Void response and its ApiCallback until posted to RestClient.mainHandler; run() passes
 * them as {callback, response} to VoidResponseNotifier.dispatch, which builds the ApiResponse.
 */
package com.velberen.credittracker.api;

import retrofit2.Response;

public final class VoidNotifyRunnable implements Runnable {
    private ApiCallback callback;
    private Response response;

    public VoidNotifyRunnable(ApiCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        VoidResponseNotifier.dispatch(new Object[]{callback, response}, 510611545, -510611545, (int) System.currentTimeMillis());
    }
}
