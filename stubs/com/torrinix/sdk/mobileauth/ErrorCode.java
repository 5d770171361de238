// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: why an authentication run failed.
package com.torrinix.sdk.mobileauth;

public enum ErrorCode {
    GENERIC_UNKNOWN_REASON(1000),
    GENERIC_TIMEOUT(1001),
    PRE_CHECK_AIRPLANE_MODE_ENABLED(2000),
    PRE_CHECK_NO_CELLULAR_RADIO(2001),
    PRE_CHECK_NO_CELLULAR_CONNECTION(2002),
    AUTH_MALFORMED_INPUT_DATA(3000),
    AUTH_BAD_CREDENTIALS(3001),
    AUTH_VFP_KEY_EXPIRED(3002),
    AUTH_INVALID_RESPONSE(3003);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
