/*
 * Forwards results of a user-goals Retrofit call to an ApiCallback. onResponse posts a
 * RestClient$38$$ExternalSyntheticLambda0 to RestClient.mainHandler; that Runnable calls dispatch
 * here, which reaches deliverResponse, builds an ApiResponse around the UserGoalsResponse body and
 * calls onSuccess. onFailure passes the callback and throwable to RestClient.dispatch. The static
 * flag and counter are shared across instances.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.goal.UserGoalsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$38 implements Callback<UserGoalsResponse> {
    private static int counter = 0;
    private static int flag = 1;
    private RestClient client;
    private ApiCallback callback;

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        return deliverResponse(args);
    }

    RestClient$38(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    /**
     * Expects args[0] to be the ApiCallback and args[1] the Response, matching what the lambda and
     * access$1100 pack.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UserGoalsResponse) response.body());
        int current = counter;
        int low = current & 0x25;
        int high = current | 0x25;
        // (c & b) + (c | b) equals c + b, so flag becomes counter + 37 modulo 128; counter is only
        // read here, so its value comes from onResponse or onFailure.
        int next = (low & high) + (high | low);
        flag = next % 128;
        int parity = next % 2;
        apiCallback.onSuccess(apiResponse);
        int previous = counter;
        // Same identity with 0x27: from counter 0, after is 39, odd, and flag ends at 39.
        int after = (previous & 0x27) + (previous | 0x27);
        flag = after % 128;
        if (after % 2 == 0) {
            int trap = 89 / 0;
        }
        return null;
    }

    @Override
    public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        RestClient$38$$ExternalSyntheticLambda0 delivery = new RestClient$38$$ExternalSyntheticLambda0(this.callback,
                response);
        int current = counter;
        // Reduces to counter + 95; from counter 0, next is 95, so flag becomes 95 and parity is 1.
        int next = (current ^ 0x5f) - ~-(-((current & 0x5f) << 1)) - 1;
        flag = next % 128;
        int parity = next % 2;
        mainHandler.post(delivery);
        if (parity == 0) {
            int trap = 97 / 0;
        }
        int previous = flag;
        // flag + 3: from 95 this is 98, even, and counter is set to 98.
        int after = (previous & 3) + (previous | 3);
        counter = after % 128;
        if (after % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    @Override
    public void onFailure(Call<UserGoalsResponse> call, Throwable t) {
        int zero = 2 % 2;
        // In both branches the callback and throwable go to RestClient.dispatch with the same
        // fixed key pair.
        int next = flag + 53;
        counter = next % 128;
        int parity = next % 2;
        Object[] args = {this.callback, t};
        if (parity != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Uses the same key pair as the lambda, so both routes end in deliverResponse.
        dispatch(new Object[]{apiCallback, response}, 550091315, -550091315, (int) System.currentTimeMillis());
    }
}
