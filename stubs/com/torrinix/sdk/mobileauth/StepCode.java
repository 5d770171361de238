// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: the steps of an authentication run, in order.
package com.torrinix.sdk.mobileauth;

public enum StepCode {
    PRE_CHECK(1),
    DEVICE_DESCRIPTOR(2),
    AUTHENTICATION(3),
    FINISH(4);

    private final int code;

    StepCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
