package com.torrinix.sdk.mobileauth;

import com.torrinix.sdk.mobileauth.internal.AuthLocalException;

/** The authentication process failed due to an error. */
public class AuthProcessException extends Exception {
    private final StepCode stepCode;

    /**
     * Create new AuthProcessException instance.
     *
     * @param stepCode step code
     * @param source cause of the failure
     */
    public AuthProcessException(final StepCode stepCode, final Throwable source) {
        // source must not be null, since its message is read here; this exception's message and
        // cause both come from it.
        super(source.getMessage(), source);
        this.stepCode = stepCode;
    }

    /**
     * Returns the code of the step that failed.
     *
     * @return StepCode instance
     */
    public final StepCode getStepCode() {
        return stepCode;
    }

    /**
     * Returns an error code from the cause.
     * If this exception is not caused by an {@link AuthLocalException}, then returns
     * {@link ErrorCode#GENERIC_UNKNOWN_REASON}.
     *
     * @return ErrorCode instance
     */
    public final ErrorCode getErrorCode() {
        // Only an AuthLocalException cause carries an error code; any other cause maps to the
        // generic reason.
        if (this.getCause() instanceof AuthLocalException) {
            return ((AuthLocalException)this.getCause()).getErrorCode();
        }
        return ErrorCode.GENERIC_UNKNOWN_REASON;
    }

    /**
     * Prefixes the step so a logged message shows where the process failed, for example
     * "step=AUTHENTICATION; errorCode=...".
     */
    @Override
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("step=");
        sb.append(stepCode);
        sb.append("; ");
        sb.append(super.getMessage());
        return sb.toString();
    }
}
