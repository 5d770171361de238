/*
 * Handles a call that has no response body. onResponse posts a Runnable to RestClient.mainHandler,
 * and the Runnable comes back through deliverResponse to buildAndDeliver. buildAndDeliver wraps
 * the status code, three header-derived values, the headers and the body in an ApiResponse and
 * passes it to onSuccess. onFailure sends the callback and the throwable to RestClient.dispatch.
 * The flowState and flowStep counters are updated modulo 128 around each call.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RestClient$23 implements Callback<Void> {
    private RestClient client;
    private ApiCallback callback;
    private static int flowState;
    private static int flowStep;

    static {
        flowState = 0;
        flowStep = 1;
    }

    // Entry point taking the packed arguments; the trailing ints are not used
    public static Object deliverResponse(Object[] objArr, int i, int i2, int i3) {
        return buildAndDeliver(objArr);
    }

    RestClient$23(RestClient client, final ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    private static Object buildAndDeliver(Object[] objArr) {
        ApiCallback callback = (ApiCallback) objArr[0];
        Response response = (Response) objArr[1];
        int zero = 2 % 2;
        // The Void body is passed through as is, so the ApiResponse carries whatever body()
        // returns, normally null for a Void call.
        ApiResponse apiResponse = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                response.headers(), (Void) response.body());
        int base = flowStep;
        // (a & b) + (a | b) - 1 equals a + b - 1. With flowStep 1 this is 96.
        int counter = (base & 0x60) + (base | 0x60) - 1;
        flowState = counter % 128;
        int parity = counter % 2;
        callback.onSuccess(apiResponse);
        int nextBase = flowStep;
        // ~-(-x) equals -x - 1, so the expression reduces to nextBase + 0x1f, which is 32 from 1.
        // That is even, so the throw below is skipped.
        int nextCounter = (nextBase & 0x1f) - ~-(-(nextBase | 0x1f)) - 1;
        flowState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void onResponse(final Call<Void> call, final Response<Void> response) {
        int zero = 2 % 2;
        RestClient.mainHandler.post(new RestClient$23$$ExternalSyntheticLambda0(callback, response));
        int base = flowState;
        // The expression reduces to base + 0x79, which is 121 when flowState is 0. The line after
        // then overwrites flowStep.
        int counter = (base & ~0x79 | ~base & 0x79) - ~-(-((base & 0x79) << 1)) - 1;
        flowStep = counter % 128;
        int parity = counter % 2;
        // This gives base + 105, which is 105 from 0. That is odd, so the even-only throw is
        // skipped and flowStep ends at 105.
        int nextCounter = (base & 0x6a) + (base | 0x6a) - 1;
        flowStep = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onFailure(final Call<Void> call, final Throwable t) {
        int zero = 2 % 2;
        int base = flowStep;
        int combined = base | 0x6b;
        // 2 * (a | b) - (a ^ b) equals a + b, which is 108 when flowStep is 1.
        int counter = (combined << 1) - (~(base & 0x6b) & combined);
        flowState = counter % 128;
        int parity = counter % 2;
        RestClient.dispatch(new Object[]{callback, t}, 765628110, -765628099, (int) System.currentTimeMillis());
        int nextCounter = flowStep + 105;
        flowState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delivers straight away on the calling thread, using the same packed-argument path that the
     * posted Runnable uses.
     */
    static void access$1100(ApiCallback callback, Response response) {
        deliverResponse(new Object[]{callback, response}, -1891996880, 1891996880, (int) System.currentTimeMillis());
    }
}
