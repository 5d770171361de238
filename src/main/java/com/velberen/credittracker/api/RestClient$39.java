/*
 * Bridges a second user-goals Retrofit call to an ApiCallback. Successful responses are posted as
 * a RestClient$39$$ExternalSyntheticLambda0 to RestClient.mainHandler, which returns through
 * dispatch into deliverResponse to build the ApiResponse and call onSuccess. Failures go straight
 * to RestClient.dispatch. Each method also updates the static flag and counter, which are shared
 * by all instances.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.goal.UserGoalsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$39 implements Callback<UserGoalsResponse> {
    private static int counter = 0;
    private static int flag = 1;
    private RestClient client;
    private ApiCallback callback;

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        return deliverResponse(args);
    }

    RestClient$39(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    /**
     * args[0] must be the ApiCallback and args[1] the Response, the order used by the lambda and
     * by access$1100.
     */
    private static Object deliverResponse(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UserGoalsResponse) response.body());
        // From counter 0, next is 93, odd, so flag becomes 93 and the first branch after onSuccess
        // is skipped.
        int next = counter + 93;
        flag = next % 128;
        int parity = next % 2;
        apiCallback.onSuccess(apiResponse);
        if (parity == 0) {
            int trap = 19 / 0;
        }
        int previous = flag;
        // Xor plus shifted and is addition, giving flag + 67; from 93 that is 160, so counter
        // becomes 32.
        int after = (previous ^ 0x43) + ((previous & 0x43) << 1);
        counter = after % 128;
        if (after % 2 != 0) {
            int trap = 23 / 0;
        }
        return null;
    }

    @Override
    public void onResponse(Call<UserGoalsResponse> call, Response<UserGoalsResponse> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        RestClient$39$$ExternalSyntheticLambda0 delivery = new RestClient$39$$ExternalSyntheticLambda0(this.callback,
                response);
        // -2 - ~x is x - 1, so next is counter + 17; from counter 0 it is 17, odd.
        int next = -2 - ~(counter + 18);
        flag = next % 128;
        int parity = next % 2;
        mainHandler.post(delivery);
        if (parity == 0) {
            throw null;
        }
        int previous = counter;
        // counter + 89; from 0 this is 89, odd, and is stored in flag.
        int after = (previous & 0x59) + (previous | 0x59);
        flag = after % 128;
        if (after % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    @Override
    public void onFailure(Call<UserGoalsResponse> call, Throwable t) {
        int zero = 2 % 2;
        // counter + 77; from 0, flag becomes 77.
        int next = counter + 77;
        flag = next % 128;
        int parity = next % 2;
        // The callback and throwable are forwarded to RestClient.dispatch unconditionally, before
        // the state update that follows.
        RestClient.dispatch(new Object[]{this.callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
        int previous = flag;
        int common = previous & 0xf;
        int doubled = (previous ^ 0xf | common) << 1;
        int negated = -((previous | 0xf) & ~common);
        // doubled is twice (flag | 15) and negated is minus (flag ^ 15), so after is flag + 15;
        // from 77 it is 92, even.
        int after = (doubled & negated) + (negated | doubled);
        counter = after % 128;
        if (after % 2 != 0) {
            int trap = 89 / 0;
        }
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, -1053417804, 1053417804, (int) System.currentTimeMillis());
    }
}
