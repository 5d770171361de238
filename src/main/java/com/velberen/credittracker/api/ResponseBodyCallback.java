/*
 * Retrofit callback that turns a raw HTTP body into an ApiResponse for an ApiCallback. On a
 * response it posts work to RestClient.mainHandler, which reads the status code, three
 * header-derived fields, the headers and the body text. On a transport failure it forwards the
 * callback and the throwable to RestClient.dispatch.
 */
package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unused")
class ResponseBodyCallback implements Callback<ResponseBody> {

    private RestClient client;
    private ApiCallback callback;

    ResponseBodyCallback(RestClient client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        RestClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiResponse<String> r = new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response), RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response), response.headers(), response.body().string());
                    callback.onSuccess(r);
                }catch (Exception e) {
                    callback.onError(new ApiResponse<String>(1001));
                }
            }
        });
    }

    @Override
    public void onFailure(Call<ResponseBody> call, final Throwable throwable) {
        RestClient.dispatch(new Object[]{callback, throwable}, 765628110, -765628099, (int) System.currentTimeMillis());
    }

}
