/*
 * Delivers the result of a Retrofit call with no response body to an ApiCallback. onResponse posts
 * a VoidNotifyRunnable to RestClient.mainHandler, whose run() calls dispatch and then
 * deliverResponse, wrapping status, header fields and headers into an ApiResponse passed to
 * onSuccess. Every HTTP response reaches onSuccess, error statuses included; onFailure forwards
 * {callback, throwable} to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoidResponseNotifier implements Callback<Void> {
    private RestClient client;
    private ApiCallback callback;

    // Entry point taking {callback, response}; the trailing ints are not used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    VoidResponseNotifier(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        // A Void call's body is null, so only the status and headers carry information.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        callback.onSuccess(apiResponse);
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        RestClient.mainHandler.post(new VoidNotifyRunnable(callback, response));
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        RestClient.dispatch(new Object[]{callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
    }
}
