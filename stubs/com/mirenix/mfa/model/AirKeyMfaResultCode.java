// Stand-in for a class of the MireNix card-tap SDK that the source lacks: how the MFA flow ended (SUCCESS is RESULT_OK, USER_CANCELED RESULT_CANCELED).
package com.mirenix.mfa.model;

public enum AirKeyMfaResultCode {
    SUCCESS(-1),
    USER_CANCELED(0),
    NFC_NOT_SUPPORTED(1),
    DEVICE_BLOCKED(2),
    RUNTIME_ERROR(3),
    UNKNOWN_ERROR(4);

    private final int code;

    AirKeyMfaResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The code with this value; UNKNOWN_ERROR for a value no code has. */
    public static AirKeyMfaResultCode getFromValue(int value) {
        for (AirKeyMfaResultCode resultCode : values()) {
            if (resultCode.code == value) {
                return resultCode;
            }
        }
        return UNKNOWN_ERROR;
    }
}
