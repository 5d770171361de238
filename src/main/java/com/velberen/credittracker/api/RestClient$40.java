/*
 * Retrofit callback for a user-goals request. onResponse bundles the stored callback and the
 * response into a Runnable and posts it to RestClient.mainHandler. deliverResponse, reached
 * through dispatch or access$1100, turns the status code, header-derived fields, headers and body
 * into an ApiResponse and passes it to ApiCallback.onSuccess. onFailure passes the callback and
 * the throwable to RestClient.dispatch as an Object array. On each call the static seed and
 * sequence counters are updated with bit arithmetic, and the parity of the result selects a
 * branch.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.goal.UserGoalsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$40 implements Callback<UserGoalsResponse> {
    // Running counters mixed on each call; their parity picks branches.
    private static int sequence = 1;
    private static int seed;
    private RestClient restClient;
    private ApiCallback val$callback;

    /**
     * The key, check and time arguments are ignored and the array goes straight to
     * deliverResponse, so args must hold the callback at index 0 and the response at index 1.
     */
    public static Object dispatch(Object[] args, int key, int check, int time) {
        return deliverResponse(args);
    }

    RestClient$40(RestClient restClient, ApiCallback callback) {
        this.restClient = restClient;
        this.val$callback = callback;
    }

    // Wraps the raw response and hands it to the callback.
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // A null body passes through the UserGoalsResponse cast unchanged and reaches the
        // ApiResponse constructor as null.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UserGoalsResponse) response.body());
        int current = seed;
        // (current & 0x7c) + (current | 0x7c) equals current + 124, so next is seed + 123: with
        // seed 0, next is 123, sequence becomes 123 and parity is 1.
        int next = (current & 0x7c) + (current | 0x7c) - 1;
        sequence = next % 128;
        int parity = next % 2;
        callback.onSuccess(apiResponse);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
        int zero = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The callback and response are captured here so the delivery runs later on the Looper
        // behind mainHandler, not inside this Retrofit method.
        RestClient$40$$ExternalSyntheticLambda0 task = new RestClient$40$$ExternalSyntheticLambda0(val$callback,
                response);
        int next = seed + 111;
        sequence = next % 128;
        int parity = next % 2;
        handler.post(task);
        int current = seed;
        // The sum of AND and OR with 0x61 is current + 97, so seed 0 gives 97, which is odd.
        int after = (current & 0x61) + (current | 0x61);
        sequence = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onFailure(Call<UserGoalsResponse> call, Throwable throwable) {
        int zero = 2 % 2;
        int current = seed;
        // XOR plus doubled AND adds 0x11, so next is seed + 17 (17 when seed is 0, which is odd
        // and takes the else branch); both branches make the same dispatch call.
        int next = (current ^ 0x11) + ((current & 0x11) << 1);
        sequence = next % 128;
        int parity = next % 2;
        Object[] args = {val$callback, throwable};
        if (parity == 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            int crash = 88 / 0;
        } else {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        }
        // -2 - ~x equals x - 1, so after is seed + 83, which is 83 when seed is 0.
        int after = -2 - ~(seed + 84);
        sequence = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Static entry point that packs the callback and the response into the two-slot array layout
     * deliverResponse reads.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, -379962318, 379962318, (int) System.currentTimeMillis());
    }
}
