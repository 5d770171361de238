// Stand-in for a class of the MireNix card-tap SDK that the source lacks: the SDK's result codes, which share their values with AirKeyMfaResultCode.
package com.mirenix.model;

public enum AirKeyResultCode {
    SUCCESS(-1),
    NFC_NOT_SUPPORTED(1),
    RUNTIME_ERROR(3),
    UNKNOWN_ERROR(4);

    private final int code;

    AirKeyResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The code with this value; UNKNOWN_ERROR for a value no code has. */
    public static AirKeyResultCode getFromValue(int value) {
        for (AirKeyResultCode resultCode : values()) {
            if (resultCode.code == value) {
                return resultCode;
            }
        }
        return UNKNOWN_ERROR;
    }
}
