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
        void setStatusCode(int statusCode);

        int getStatusCode();

        String getName();
    }

    void setSessionId(String sessionId);

    void setLastMessage(String message);
}
