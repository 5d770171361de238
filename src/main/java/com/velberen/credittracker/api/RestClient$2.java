/*
 * Handles the result of a CreditViewResponse call. onResponse wraps the callback and response in
 * RestClient$2$$ExternalSyntheticLambda0 and posts it to RestClient.mainHandler, and that Runnable
 * reaches deliverResponse through dispatch. deliverResponse builds an ApiResponse from the status
 * code, three RestClient header helpers, the headers and the body, then calls onSuccess. Failures
 * go to RestClient.dispatch with the callback and throwable. sequenceStep and nextSlot are
 * rewritten on each call and only feed parity checks.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$2 implements Callback<CreditViewResponse> {
    private static int sequenceStep;
    private static int nextSlot = 1;
    private RestClient restClient;
    private ApiCallback val$callback;

    /**
     * Only args is read, and it must hold the ApiCallback at index 0 and the Response at index 1.
     */
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return deliverResponse(args);
    }

    RestClient$2(RestClient restClient, ApiCallback apiCallback) {
        this.restClient = restClient;
        this.val$callback = apiCallback;
    }

    // Wraps the retrofit response into an ApiResponse and hands it to the callback.
    private static Object deliverResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // There is no error-body handling here. Retrofit leaves body() null for a non-2xx
        // response, so such a response reaches onSuccess with its code and a null body.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (CreditViewResponse) response.body());
        int i2 = sequenceStep;
        int i3 = i2 & 0x39;
        int i4 = (i2 | 0x39) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = (i4 & i5) + (i4 | i5);
        nextSlot = i6 % 128;
        int parity = i6 % 2;
        callback.onSuccess(apiResponse);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<CreditViewResponse> call, Response<CreditViewResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$2$$ExternalSyntheticLambda0 lambda = new RestClient$2$$ExternalSyntheticLambda0(this.val$callback,
                response);
        int slot = nextSlot;
        int i2 = slot ^ 0x59;
        int i3 = ((slot & 0x59 | i2) << 1) - i2;
        sequenceStep = i3 % 128;
        int parity = i3 % 2;
        handler.post(lambda);
        int i4 = nextSlot + 91;
        sequenceStep = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 90 / 0;
        }
    }

    @Override
    public void onFailure(Call<CreditViewResponse> call, Throwable throwable) {
        int i = 2 % 2;
        int i2 = nextSlot;
        int sum = (i2 ^ 91) + ((i2 & 91) << 1);
        sequenceStep = sum % 128;
        int parity = sum % 2;
        // These are the same selector arguments as the failure path in RestClient$19, with the
        // current time truncated to int last.
        RestClient.dispatch(new Object[]{this.val$callback, throwable}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i3 = nextSlot;
        int i4 = 113 & i3;
        int i5 = (i3 ^ 113) + (i4 << 1);
        sequenceStep = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 80 / 0;
        }
    }

    /**
     * This delivers the same way as the posted lambda, but on the caller's thread, taking the
     * callback first and the response second.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, 1903803045, -1903803045,
                (int) System.currentTimeMillis());
    }
}
