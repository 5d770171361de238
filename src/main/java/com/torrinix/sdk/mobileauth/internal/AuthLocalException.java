package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.ErrorCode;

/**  Internal exception thrown by higher level components when authentication fails. */
public final class AuthLocalException extends Exception {
    private final ErrorCode code;

    /** Create new AuthLocalException instance. */
    public AuthLocalException(final ErrorCode code) {
        this.code = code;
    }

    /** Create new AuthLocalException instance. */
    public AuthLocalException(final ErrorCode code, final String message) {
        super(message);
        this.code = code;
    }

    /** Create new AuthLocalException instance. */
    public AuthLocalException(final ErrorCode code, final Throwable cause) {
        // With a cause, Throwable builds the message from the cause's toString.
        super(cause);
        this.code = code;
    }

    /**
     * Returns ErrorCode of this exception.
     *
     * @return error code
     */
    public final ErrorCode getErrorCode() {
        return code;
    }

    /**
     * The message always begins with the error code; the detail is added only when not null, for
     * example "errorCode=GENERIC_TIMEOUT" on its own.
     */
    @Override
    public final String getMessage() {
        final StringBuilder sb = new StringBuilder();
        sb.append("errorCode=");
        sb.append(code);
        if (super.getMessage() != null) {
            sb.append("; ");
            sb.append(super.getMessage());
        }
        return sb.toString();
    }
}
