/*
 * Adapts a Retrofit callback for a username-check call to an ApiCallback. onResponse wraps the
 * callback and response in a Runnable and posts it to RestClient.mainHandler, while access$1100
 * and dispatch lead into deliverResponse, which builds an ApiResponse and calls onSuccess.
 * onFailure hands the callback and throwable to RestClient.dispatch. The static flag and counter
 * are shared by all instances and rewritten by each of these methods.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.CheckUsernameResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$34 implements Callback<CheckUsernameResponse> {
    private static int flag = 1;
    private static int counter = 0;
    private RestClient client;
    private ApiCallback callback;

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        // Routes to deliverResponse, which expects args[0] to be the ApiCallback and args[1] the
        // Response; any other layout fails the casts.
        return deliverResponse(args);
    }

    RestClient$34(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    private static Object deliverResponse(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // The status code, three header-derived values from RestClient helpers, the raw headers
        // and the body cast to CheckUsernameResponse go into one ApiResponse; a null body is
        // passed through unchanged.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (CheckUsernameResponse) response.body());
        // -2 - ~x equals x - 1, so next is flag + 93; with flag at its start value 1 it is 94, so
        // counter becomes 94 and parity is 0.
        int next = -2 - ~(flag + 94);
        counter = next % 128;
        int parity = next % 2;
        apiCallback.onSuccess(apiResponse);
        if (parity != 0) {
            throw null;
        }
        int current = counter;
        // mixed and carry are the xor and shifted and of counter with 0x41, so sum is counter +
        // 65; from counter 94 that gives 159 and flag 31.
        int mixed = current & ~0x41 | ~current & 0x41;
        int carry = -(-((current & 0x41) << 1));
        int sum = (mixed ^ carry) + ((carry & mixed) << 1);
        flag = sum % 128;
        if (sum % 2 == 0) {
            int trap = 67 / 0;
        }
        return null;
    }

    @Override
    public void onResponse(Call<CheckUsernameResponse> call, Response<CheckUsernameResponse> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        // delivery keeps the callback and response so the work runs later, on the thread of
        // mainHandler's looper.
        RestClient$34$$ExternalSyntheticLambda0 delivery = new RestClient$34$$ExternalSyntheticLambda0(this.callback,
                response);
        int current = flag;
        // Xor plus shifted and is plain addition, so next is flag + 123; from flag 1 it is 124,
        // which is even.
        int next = (current ^ 0x7b) + ((current & 0x7b) << 1);
        counter = next % 128;
        int parity = next % 2;
        mainHandler.post(delivery);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // From counter 124, after is 227 and flag becomes 99.
        int after = counter + 103;
        flag = after % 128;
        if (after % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    @Override
    public void onFailure(Call<CheckUsernameResponse> call, Throwable t) {
        int zero = 2 % 2;
        int next = flag + 47;
        counter = next % 128;
        int parity = next % 2;
        Object[] args = {this.callback, t};
        if (parity != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        // RestClient.dispatch receives the callback and the throwable; only the time-based last
        // argument differs between calls.
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
        int current = counter;
        int merged = current | 0x2d;
        // The expression reduces to counter + 45, so flag tracks counter shifted by 45, modulo
        // 128.
        int after = (merged << 1) - ~-(~(current & 0x2d) & merged) - 1;
        flag = after % 128;
        int afterParity = after % 2;
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Packs the arguments in the order deliverResponse reads them: callback first, response
        // second.
        dispatch(new Object[]{apiCallback, response}, -1431192184, 1431192184,
                (int) System.currentTimeMillis());
    }
}
