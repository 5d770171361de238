/*
 * Hands the result of a Retrofit call returning AccountPreference to an ApiCallback. onResponse
 * posts a RestClient$27$$ExternalSyntheticLambda0 to RestClient.mainHandler, and that Runnable
 * calls back through dispatch into invoke. invoke builds an ApiResponse from the status code,
 * RestClient's header helpers, the headers and the typed body, then calls onSuccess. onFailure
 * routes the callback and the Throwable to RestClient.dispatch. The static counters sequence and
 * lastSequence are rewritten modulo 128 on each path.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.accountpreference.AccountPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$27 implements Callback<AccountPreference> {
    private static int sequence;
    private static int lastSequence = 1;
    private RestClient client;
    private ApiCallback callback;

    // Entry point; only the argument array is used.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        return invoke(objArr);
    }

    RestClient$27(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    private static Object invoke(Object[] objArr) {
        // objArr must hold the callback at index 0 and the response at index 1; access$1100 and
        // the Runnable both build it that way.
        ApiCallback apiCallback = (ApiCallback) objArr[0];
        Response response = (Response) objArr[1];
        int i = 2 % 2;
        // A body of another type raises ClassCastException here, before onSuccess is reached.
        ApiResponse apiResponse = new ApiResponse(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), (AccountPreference) response.body());
        // lastSequence becomes (sequence + 89) % 128; from the initial sequence of 0 that is 89.
        int i2 = sequence + 89;
        lastSequence = i2 % 128;
        int i3 = i2 % 2;
        apiCallback.onSuccess(apiResponse);
        int i4 = sequence;
        int i5 = i4 & 103;
        // (x & 103) + (x | 103) is x + 103, so lastSequence ends as (sequence + 103) % 128.
        int i6 = i5 + (i4 ^ 103 | i5);
        lastSequence = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<AccountPreference> call, final Response<AccountPreference> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        RestClient$27$$ExternalSyntheticLambda0 lambda = new RestClient$27$$ExternalSyntheticLambda0(this.callback, response);
        int i2 = lastSequence;
        int i3 = i2 & 35;
        int i4 = (i2 | 35) & ~i3;
        int i5 = -(-(i3 << 1));
        // Adds 35, since x ^ 35 plus twice x & 35 is x + 35; the starting lastSequence of 1 gives
        // sequence 36.
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        sequence = i6 % 128;
        int i7 = i6 % 2;
        handler.post(lambda);
        // lastSequence then becomes (sequence + 103) % 128, which is 11 from 36.
        int i8 = sequence + 103;
        lastSequence = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 26 / 0;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<AccountPreference> call, Throwable th) {
        int i = 2 % 2;
        int i2 = sequence;
        int i3 = (i2 | 43) << 1;
        int i4 = -(~i2 & 43 | i2 & ~43);
        // Reduces to sequence + 43, since the doubled OR minus the XOR equals the sum.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        lastSequence = i5 % 128;
        int i6 = i5 % 2;
        // Uses the same RestClient.dispatch argument values as the failure paths of RestClient$24,
        // RestClient$26 and RestClient$28.
        RestClient.dispatch(new Object[]{this.callback, th}, 765628110, -765628099, (int) System.currentTimeMillis());
        int i7 = sequence;
        int i8 = i7 & 53;
        int i9 = -(-(i7 ^ 53 | i8));
        // (x & 53) + (x | 53) is x + 53, so lastSequence becomes (sequence + 53) % 128.
        int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
        lastSequence = i10 % 128;
        if (i10 % 2 == 0) {
            int i11 = 0 / 0;
        }
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        // Runs invoke directly on the calling thread, without posting to mainHandler.
        dispatch(new Object[]{apiCallback, response}, 346947572, -346947572, (int) System.currentTimeMillis());
    }
}
