package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls with no body; results reach ApiCallback on the main handler.
 */
class VoidResponseCallback implements Callback<Void> {
    private RestClient client;
    private ApiCallback callback;

    // Entry point taking {callback, response}; the trailing ints are not used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    VoidResponseCallback(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    /**
     * Expects {ApiCallback, Response}; the body is passed as Void, so it is always null.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getMessage(response),
                RestClient.getErrorCode(response), RestClient.getErrorMessage(response),
                response.headers(), (Void) response.body());
        callback.onResponse(apiResponse);
        return null;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Posted so ApiCallback always runs on the main thread.
        RestClient.getMainHandler().post(new VoidDeliveryRunnable(callback, response));
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Same failure route and argument order as the other callbacks.
        RestClient.dispatch(new Object[]{callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
    }
}
