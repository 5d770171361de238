package com.velberen.core.api;

/**
 * Thrown when an {@link APIRequest} can't be carried out: the transport refused it, the request
 * failed on the way, or the server answered with an error (then {@link #getResponse()} holds that
 * answer).
 */
public class APIRequestException extends Exception {
    /**
     * Fixed, so the serialized form keeps its identity.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Transient: after deserialization this is null, just as it is for the message and cause
     * constructors.
     */
    private final transient APIResponse response;

    public APIRequestException(String message) {
        super(message);
        this.response = null;
    }

    public APIRequestException(Exception cause) {
        super(cause);
        this.response = null;
    }

    public APIRequestException(APIResponse response) {
        // The response must not be null here; reading its status code would throw.
        super("Request failed with status " + response.getStatusCode());
        this.response = response;
    }

    /**
     * Non-null only when the server's answer was an error.
     */
    public final APIResponse getResponse() {
        return response;
    }
}
