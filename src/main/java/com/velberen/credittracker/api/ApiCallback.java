package com.velberen.credittracker.api;

import com.velberen.credittracker.api.model.ApiResponse;

/**
 * Two-method listener that receives a typed ApiResponse on either its success path or its error
 * path.
 */
public interface ApiCallback<T> {
    void onSuccess(ApiResponse<T> response);
    void onError(ApiResponse<T> response);
}
