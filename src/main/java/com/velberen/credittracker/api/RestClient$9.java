/*
 * Retrofit callback for the request that returns an UpdateTermsAndConditionResponse. onResponse
 * wraps the callback and response in a RestClient$9$$ExternalSyntheticLambda0 and posts it to
 * RestClient.mainHandler. When that task runs, it calls back into this class's static dispatch,
 * which runs handleResponse. handleResponse builds the ApiResponse and calls onSuccess. onFailure
 * sends the callback and throwable to RestClient.dispatch with the same keys RestClient$8 uses, so
 * failures of both requests go to one handler. The static stateIndex and stateCounter are shared
 * by every instance.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.updatetermsandconditions.UpdateTermsAndConditionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$9 implements Callback<UpdateTermsAndConditionResponse> {
    private static int stateIndex;
    private static int stateCounter = 1;
    private RestClient client;
    private ApiCallback callback;

    /**
     * The keys and salt are ignored; args must hold the ApiCallback at index 0 and the Response at
     * index 1.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int salt) {
        return handleResponse(args);
    }

    RestClient$9(RestClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    // Wraps the Retrofit response into an ApiResponse and hands it to the callback.
    private static Object handleResponse(Object[] args) {
        ApiCallback callback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        // The order of fields is status code, header message, header description, header value,
        // raw headers, and then the body. A null body, as Retrofit gives for unsuccessful
        // responses, passes the cast and reaches the callback as null.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (UpdateTermsAndConditionResponse) response.body());
        int i1 = stateIndex;
        int i2 = i1 & 79;
        int i3 = (i1 ^ 79 | i2) << 1;
        int i4 = -((i1 | 79) & ~i2);
        // This adds 79 to stateIndex. For example, with stateIndex 0, i3 is 158 and i4 is -79, so
        // stateCounter becomes 79.
        int i5 = (i3 & i4) + (i4 | i3);
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        callback.onSuccess(apiResponse);
        if (i6 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(Call<UpdateTermsAndConditionResponse> call, Response<UpdateTermsAndConditionResponse> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The task captures this.callback and the response. Posting it means onSuccess runs on the
        // Looper thread of RestClient.mainHandler.
        RestClient$9$$ExternalSyntheticLambda0 task = new RestClient$9$$ExternalSyntheticLambda0(this.callback, response);
        int i1 = stateIndex;
        int i2 = i1 ^ 7;
        int i3 = -(-((i1 & 7) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        handler.post(task);
        if (i5 == 0) {
            int i6 = 56 / 0;
        }
        int i6 = stateIndex;
        int i7 = i6 & ~45 | ~i6 & 45;
        int i8 = -(-((i6 & 45) << 1));
        int i9 = (i7 & i8) + (i8 | i7);
        stateCounter = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 70 / 0;
        }
    }

    @Override
    public void onFailure(Call<UpdateTermsAndConditionResponse> call, Throwable th) {
        int i = 2 % 2;
        int i1 = stateCounter;
        int i2 = (i1 ^ 29 | i1 & 29) << 1;
        int i3 = -(~i1 & 29 | i1 & ~29);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        // The array is built once and both branches pass it unchanged to RestClient.dispatch.
        Object[] args = {this.callback, th};
        if (i5 != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
    }

    /**
     * Uses the same keys as the lambda's deliverCallback, so direct calls and posted tasks end in
     * the same handleResponse.
     */
    static void access$1100(ApiCallback callback, Response response) {
        dispatch(new Object[]{callback, response}, 580815124, -580815124, (int) System.currentTimeMillis());
    }
}
