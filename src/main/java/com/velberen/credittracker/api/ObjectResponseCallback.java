/*
 * Turns a finished Retrofit call with an untyped body into an ApiResponse for an ApiCallback.
 * onResponse posts an ObjectDeliveryRunnable to RestClient.mainHandler, whose run() re-enters
 * through dispatch to deliverResponse, so onSuccess runs on that handler's thread. Every HTTP
 * response reaches onSuccess, error statuses included, while onFailure forwards {callback,
 * throwable} to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ObjectResponseCallback implements Callback<Object> {
    private RestClient client;
    private ApiCallback callback;

    // Entry point taking {response, callback}; the trailing ints are not used.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverResponse(args);
    }

    ObjectResponseCallback(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        RestClient.mainHandler.post(new ObjectDeliveryRunnable(response, callback));
    }

    private static Object deliverResponse(Object[] args) {
        // The casts require the {response, callback} order that ObjectDeliveryRunnable builds; a
        // swapped array fails here with ClassCastException.
        Response response = (Response) args[0];
        ApiCallback callback = (ApiCallback) args[1];
        // Prefer the success body, fall back to the error body
        Object body;
        if (response.body() != null) {
            body = response.body();
        } else if (response.errorBody() != null) {
            // errorBody() is the unconverted ResponseBody, so a 404 with an error payload hands
            // callers a raw body rather than a converted object.
            body = response.errorBody();
        } else {
            body = null;
        }
        // Only an exact 200 notifies AuthenticationManager; a 201 or 204 still reaches onSuccess
        // but skips this call.
        if (response.code() == 200) {
            AuthenticationManager.getInstance().onSuccessfulResponse();
        }
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), body);
        callback.onSuccess(apiResponse);
        return null;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Runs when no usable response exists, such as a network error.
        RestClient.dispatch(new Object[]{callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
    }
}
