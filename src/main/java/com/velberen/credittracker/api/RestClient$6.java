/*
 * Adapts a Retrofit call whose body is a list of SmartyStreetAddressDetails to an ApiCallback.
 * onResponse posts a RestClient$6$$ExternalSyntheticLambda0 to RestClient.mainHandler. That
 * runnable returns to this class's static dispatch, where the response becomes an ApiResponse
 * passed to onSuccess. onFailure forwards the callback and throwable to RestClient.dispatch. The
 * static dispatchState and pendingState are shared by all instances and recomputed modulo 128, and
 * neither reaches the delivered values.
 */
package com.velberen.credittracker.api;

import android.os.Handler;

import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SmartyStreetAddressDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$6 implements Callback<List<SmartyStreetAddressDetails>> {
    private RestClient client;
    private ApiCallback callback;
    private static int dispatchState = 1;
    /**
     * Paired with dispatchState: each update derives one counter from the other.
     */
    private static int pendingState;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return deliverCallback(args);
    }

    /**
     * Requires args[0] to be the ApiCallback and args[1] a Response whose body is a list or null.
     */
    private static Object deliverCallback(Object[] args) {
        ApiCallback apiCallback = (ApiCallback) args[0];
        Response response = (Response) args[1];
        int i = 2 % 2;
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (List) response.body());
        int i1 = dispatchState;
        int i2 = i1 & 0x37;
        int i3 = i1 ^ 0x37 | i2;
        // The and plus the or is dispatchState + 0x37; from 1, pendingState becomes 56.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        pendingState = i4 % 128;
        int i5 = i4 % 2;
        apiCallback.onSuccess(apiResponse);
        if (i5 != 0) {
            int i6 = 98 / 0;
        }
        int i6 = dispatchState;
        // Also based on dispatchState, this time + 0x4b, so from 1 pendingState becomes 76 and
        // overwrites the earlier value.
        int i7 = (i6 & 0x4b) + (i6 | 0x4b);
        pendingState = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    RestClient$6(RestClient restClient, ApiCallback apiCallback) {
        this.client = restClient;
        this.callback = apiCallback;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<List<SmartyStreetAddressDetails>> call,
            Response<List<SmartyStreetAddressDetails>> response) {
        int i = 2 % 2;
        Handler handler = RestClient.mainHandler;
        // The response is captured so the list is read later on the handler's thread.
        RestClient$6$$ExternalSyntheticLambda0 lambda = new RestClient$6$$ExternalSyntheticLambda0(this.callback,
                response);
        int i1 = pendingState;
        int i2 = i1 & 0x37;
        int i3 = i1 ^ 0x37 | i2;
        // The same sum in the other direction: pendingState + 0x37 becomes dispatchState, so 0
        // gives 55.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        dispatchState = i4 % 128;
        int i5 = i4 % 2;
        handler.post(lambda);
        if (i5 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<List<SmartyStreetAddressDetails>> call, Throwable throwable) {
        int i = 2 % 2;
        int i1 = dispatchState;
        // The xor plus twice the and is i1 + 0x7a, and minus 1 gives i1 + 121; from 1,
        // pendingState becomes 122.
        int i2 = (i1 ^ 0x7a) + ((i1 & 0x7a) << 1) - 1;
        pendingState = i2 % 128;
        int i3 = i2 % 2;
        // One array, callback then throwable, serves both branches.
        Object[] args = {this.callback, throwable};
        if (i3 != 0) {
            RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
            ((Object) null).hashCode();
            throw null;
        }
        RestClient.dispatch(args, 765628110, -765628099, (int) System.currentTimeMillis());
    }

    static void access$1100(ApiCallback apiCallback, Response response) {
        dispatch(new Object[]{apiCallback, response}, -207588722, 207588722, (int) System.currentTimeMillis());
    }
}
