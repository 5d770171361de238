/*
 * Retrofit callback that reports both outcomes of an unauthenticated request to an ApiCallback.
 * onResponse builds an ApiResponse from the status code, three header-derived values from
 * RestClient helpers, the raw headers and the body. It calls onSuccess at once, without posting to
 * a handler as the other callback classes here do. onFailure forwards the callback and the
 * Throwable to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.appversion.UnauthenticatedApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$1 implements Callback<UnauthenticatedApiResponse> {
    private static int guardCounter = 1;
    private static int guardState;
    private RestClient client;
    private ApiCallback callback;

    RestClient$1(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<UnauthenticatedApiResponse> call, Response<UnauthenticatedApiResponse> response) {
        int i = 2 % 2;
        ApiCallback callback = this.callback;
        // Every status code reaches onSuccess. For a non-2xx response Retrofit's body() is null,
        // so callers must check the code in the ApiResponse.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UnauthenticatedApiResponse) response.body());
        int state = guardState;
        int shared = state & 0x2b;
        // With guardState still 0, this gives 0 - ~43 - 1 = 43, which is stored in guardCounter
        // and read by onFailure.
        int step = shared - ~(state ^ 0x2b | shared) - 1;
        guardCounter = step % 128;
        int parity = step % 2;
        callback.onSuccess(apiResponse);
        System.identityHashCode(this);
        System.identityHashCode(this);
    }

    @Override
    public void onFailure(Call<UnauthenticatedApiResponse> call, Throwable e) {
        int i = 2 % 2;
        int counter = guardCounter;
        int step = (counter ^ 0x70) + ((counter & 0x70) << 1) - 1;
        guardState = step % 128;
        int parity = step % 2;
        Object[] args = {callback, e};
        // On a first call guardCounter is 1, so step is (1 ^ 112) + 0 - 1 = 112. Its parity is 0,
        // so the plain dispatch below runs.
        if (parity != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // The same key pair is passed by the onFailure methods of RestClient$1, RestClient$10 and
        // RestClient$11, so all three failures take one RestClient path.
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
    }
}
