/*
 * Handles a Retrofit call whose body arrives as a raw ResponseBody and reports it to an
 * ApiCallback as text. onResponse posts a RestClient$4$$ExternalSyntheticLambda0 to
 * RestClient.mainHandler, and that Runnable comes back through dispatch into deliverResponse. If
 * reading the body or running onSuccess fails, deliverResponse calls onError instead. onFailure
 * hands the throwable to RestClient.dispatch. The static flag and counter are shared across
 * instances.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$4 implements Callback<ResponseBody> {
    private static int counter = 0;
    private static int flag = 1;
    private RestClient client;
    private ApiCallback callback;

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        return deliverResponse(args);
    }

    RestClient$4(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int zero = 2 % 2;
        Handler mainHandler = RestClient.mainHandler;
        RestClient$4$$ExternalSyntheticLambda0 delivery = new RestClient$4$$ExternalSyntheticLambda0(this.callback,
                response);
        int current = flag;
        int common = current & 0x6f;
        int doubled = (current ^ 0x6f | common) << 1;
        int negated = -((current | 0x6f) & ~common);
        // doubled is twice (flag | 0x6f) and negated is minus (flag ^ 0x6f), so next is flag +
        // 111; from flag 1, counter becomes 112.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = next % 128;
        int parity = next % 2;
        mainHandler.post(delivery);
        int previous = flag;
        int shared = previous & 0x45;
        // Reduces to flag + 69 and overwrites counter again, so the value set above does not
        // outlast this method; flag itself is left unchanged here.
        int after = shared - ~(previous ^ 0x45 | shared) - 1;
        counter = after % 128;
        int afterParity = after % 2;
    }

    private static Object deliverResponse(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int zero = 2 % 2;
        // Any exception while reading or delivering the body is reported as error 1001.
        failed: {
            ApiResponse apiResponse;
            try {
                // The body is read with ResponseBody.string(), so a missing body or a read error
                // throws and takes the 1001 path.
                apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                        RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                        response.headers(), ((ResponseBody) response.body()).string());
            } catch (Exception ignored) {
                break failed;
            }
            int current = counter;
            // Reduces to counter + 41, which is stored in flag.
            int next = (current & 0x29) - ~-(-(current | 0x29)) - 1;
            flag = next % 128;
            int parity = next % 2;
            // onSuccess sits inside the same guard, so an exception thrown by the callback itself
            // also leads to onError with 1001 after onSuccess has already started.
            try {
                apiCallback.onSuccess(apiResponse);
            } catch (Exception ignored) {
                break failed;
            }
            int previous = counter;
            // Twice (c | 0x6b) minus (c ^ 0x6b) is counter + 107; from counter 0 that is 107.
            int after = ((previous | 0x6b) << 1) - (previous ^ 0x6b);
            flag = after % 128;
            if (after % 2 == 0) {
                int trap = 74 / 0;
            }
            return null;
        }
        // The error response is built from the code 1001 alone.
        apiCallback.onError(new ApiResponse<>(1001));
        return null;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        int zero = 2 % 2;
        // flag + 119; from flag 1, counter becomes 120.
        int next = flag + 119;
        counter = next % 128;
        int parity = next % 2;
        RestClient.dispatch(new Object[]{this.callback, t}, 765628110, -765628099,
                (int) System.currentTimeMillis());
        System.identityHashCode(this);
        System.identityHashCode(this);
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Callback first, response second, matching the order in which deliverResponse reads them.
        dispatch(new Object[]{apiCallback, response}, -203039427, 203039427,
                (int) System.currentTimeMillis());
    }
}
