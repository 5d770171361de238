package com.torrinix.sdk.mobileauth.process;

import com.torrinix.sdk.core.Features;

/**
 * Context shared by the steps of an authentication.
 */
public interface AuthenticationContext {
    /**
     * Obtain the features used by the request context.
     *
     * @return Features object with the configured Features
     */
    Features getFeatures();

    /**
     * Start a request and obtain its RequestStatus.
     *
     * @return the RequestStatus
     */
    RequestStatus startRequest(String url);

    interface RequestStatus {
        void setCode(int code);

        int getCode();

        String getMessage();
    }

    void setIp(String ip);

    void setPhoneNumber(String phoneNumber);
}
