/*
 * Retrofit callback for a request without a response body. onResponse builds an ApiResponse from
 * the status code, the header-derived message, description and value, the headers and the Void
 * body, then gives it to the stored callback's onSuccess. onFailure hands the callback and the
 * throwable to RestClient.dispatch. Both methods update the static seed and sequence counters with
 * bit arithmetic, and nothing else reads the results.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$43 implements Callback<Void> {
    // Running counters mixed on each call.
    private static int seed;
    private static int sequence = 1;
    private RestClient restClient;
    private ApiCallback val$callback;

    RestClient$43(RestClient restClient, ApiCallback callback) {
        this.restClient = restClient;
        this.val$callback = callback;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Void> call, Response<Void> response) {
        int zero = 2 % 2;
        ApiCallback apiCallback = this.val$callback;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body());
        int current = seed;
        int both = current & 0x6b;
        int either = current ^ 0x6b | both;
        // With both = c & 0x6b and either = c | 0x6b, the expression reduces to 2(c|b) - (c^b) = c
        // + 107, so seed 0 gives 107.
        int next = ((both | either) << 1) - (either ^ both);
        sequence = next % 128;
        int parity = next % 2;
        apiCallback.onSuccess(apiResponse);
        int after = seed;
        int diff = after ^ 0x69;
        int doubled = (after & 0x69 | diff) << 1;
        int negated = -diff;
        // doubled is 2 * (after | 0x69) and negated is -(after ^ 0x69), and their sum is after +
        // 105; seed 0 gives 105.
        int result = (doubled ^ negated) + ((doubled & negated) << 1);
        sequence = result % 128;
        int resultParity = result % 2;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        int zero = 2 % 2;
        int current = sequence;
        int both = current & 0x29;
        // both - ~(c | 0x29) - 1 reduces to c + 41, so the starting sequence of 1 gives 42, and
        // seed becomes 42.
        int next = both - ~(current ^ 0x29 | both) - 1;
        seed = next % 128;
        int parity = next % 2;
        // This is the same key pair, 765628110 and -765628099, that RestClient$40 passes on its
        // failure path.
        RestClient.dispatch(new Object[]{this.val$callback, throwable}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        int after = seed;
        // (after ^ 4) + ((after & 4) << 1) is after + 4, and subtracting 1 gives after + 3, so
        // seed 42 gives 45.
        int result = (after ^ 4) + ((after & 4) << 1) - 1;
        sequence = result % 128;
        int resultParity = result % 2;
    }
}
