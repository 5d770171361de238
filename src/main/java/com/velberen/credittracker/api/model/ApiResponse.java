/*
 * Models the result of an HTTP call: a status code plus either a parsed response object with its
 * OkHttp headers or an error title, content and code key. The one-argument constructor leaves
 * every field but the status code null, while the six-argument one sets them all at once. No
 * setters exist, so fields only change through construction. Each getter returns one field and,
 * around that read, rewrites two static counters that all instances share.
 */
package com.velberen.credittracker.api.model;

import okhttp3.Headers;

public class ApiResponse<T> {
    /**
     * Both values lie above the three-digit HTTP status range, so they cannot collide with a
     * status sent by a server.
     */
    public static final int NETWORK_CONNECTION_ERROR_CODE = 1000;
    public static final int UNEXPECTED_EXCEPTION_ERROR_CODE = 1001;
    // Control-flow state updated by every getter
    private static int primaryFlowState = 1;
    /**
     * Both counters are static, so every ApiResponse instance and every getter call reads and
     * rewrites the same pair; each stored value is taken modulo 128.
     */
    private static int secondaryFlowState = 0;
    private final int statusCode;
    private Headers headers;
    private T responseObject;
    private String errorCodeKey;
    private String errorContent;
    private String errorTitle;

    /**
     * Headers, payload and all three error strings stay null in this form.
     */
    public ApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public ApiResponse(int statusCode, String errorTitle, String errorContent, String errorCodeKey, Headers headers, T responseObject) {
        this.statusCode = statusCode;
        this.errorTitle = errorTitle;
        this.errorContent = errorContent;
        this.errorCodeKey = errorCodeKey;
        this.headers = headers;
        this.responseObject = responseObject;
    }

    public int getStatusCode() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState;
        // With the next two lines this reduces to primaryFlowState + 77; from the initial value 1
        // it gives 78, so secondaryFlowState becomes 78.
        int i3 = ((i2 ^ 77) | (i2 & 77)) << 1;
        int i4 = -((i2 | 77) & (~(i2 & 77)));
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        secondaryFlowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        int i6 = this.statusCode;
        // Equals primaryFlowState + 101, using the value read before the field access.
        int i7 = (i2 & 101) + (i2 | 101);
        secondaryFlowState = i7 % 128;
        int i8 = i7 % 2;
        return i6;
    }

    public String getErrorTitle() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = secondaryFlowState;
        // Equals secondaryFlowState + 89; from the initial 0 this stores 89 in primaryFlowState,
        // which the step below overwrites.
        int i3 = ((i2 & 32) + (i2 | 32)) + 57;
        primaryFlowState = i3 % 128;
        int i4 = i3 % 2;
        String str = this.errorTitle;
        // Reduces to secondaryFlowState + 1.
        int i5 = ((i2 | 1) << 1) - ((~(i2 & 1)) & (i2 ^ 1));
        primaryFlowState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 27 / 0;
        }
        return str;
    }

    public String getErrorContent() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState;
        // Reduces to primaryFlowState + 69.
        int i3 = ((((i2 ^ 70) | (i2 & 70)) << 1) - ((i2 | 70) & (~(i2 & 70)))) - 1;
        secondaryFlowState = i3 % 128;
        int i4 = i3 % 2;
        String str = this.errorContent;
        // Equals primaryFlowState + 53 and replaces the value stored just above.
        int i5 = (i2 ^ 53) + ((i2 & 53) << 1);
        secondaryFlowState = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getErrorCodeKey() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState + 65;
        int i3 = i2 % 128;
        secondaryFlowState = i3;
        int i4 = i2 % 2;
        String str = this.errorCodeKey;
        // Builds on the counter just written, so primaryFlowState ends as ((old primary + 65) %
        // 128 + 37) % 128; from 1 that is 66, then 103.
        int i5 = i3 + 37;
        primaryFlowState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 97 / 0;
        }
        return str;
    }

    public Headers getHeaders() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = primaryFlowState;
        int i3 = i2 & 117;
        // With the lines around it this sums to primaryFlowState + 117.
        int i4 = -(-((i2 ^ 117) | i3));
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        secondaryFlowState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        Headers headers2 = this.headers;
        // Reduces to primaryFlowState + 43.
        int i6 = ((i2 | 43) << 1) - (((~i2) & 43) | (i2 & (~43)));
        secondaryFlowState = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 91 / 0;
        }
        return headers2;
    }

    public T getResponseObject() {
        int i = (2 % 2 > 0 ? 1 : (2 % 2 == 0 ? 0 : -1));
        int i2 = secondaryFlowState;
        // Reduces to secondaryFlowState + 33.
        int i3 = ((i2 | 33) << 1) - (i2 ^ 33);
        primaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        T t = this.responseObject;
        int i5 = i2 & 101;
        int i6 = -(-((i2 ^ 101) | i5));
        // Reduces to secondaryFlowState + 101, overwriting the earlier result in primaryFlowState.
        int i7 = (i5 & i6) + (i6 | i5);
        primaryFlowState = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 0 / 0;
        }
        return t;
    }
}
