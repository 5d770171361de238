// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: requests the authentication URL over the client and follows its redirects until one carries the result in its query.
package com.torrinix.sdk.mobileauth.internal.auth;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.AuthenticationStep;
import com.torrinix.sdk.mobileauth.process.HttpClient;

public final class DefaultAuthenticationStep implements AuthenticationStep {
    private static final int MAX_REDIRECTS = 10;

    @Override
    public AsyncResult<String> run(Input input, AuthenticationContext context) {
        try {
            String url = FlowUtils.validateUrl(input.getToken());
            for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
                AuthenticationContext.RequestStatus status = context.startRequest(url);
                HttpClient.Response response = input.getHttpClient().execute(HttpClient.Request.get(url));
                status.setStatusCode(response.getStatusCode());
                String location = response.getHeaders().get("location");
                if (response.getStatusCode() / 100 == 3 && location != null) {
                    String value = FlowUtils.getValue(location);
                    if (value != null) {
                        return AsyncResult.success(value);
                    }
                    url = FlowUtils.validateUrl(location);
                } else if (response.isSuccessful()) {
                    return AsyncResult.success(response.getBody());
                } else {
                    FlowUtils.throwForStatus(response.getStatusCode());
                }
            }
            throw new AuthLocalException(ErrorCode.AUTH_INVALID_RESPONSE, "Too many redirects");
        } catch (Exception e) {
            return AsyncResult.failure(e);
        }
    }
}
