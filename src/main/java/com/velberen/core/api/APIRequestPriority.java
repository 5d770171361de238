package com.velberen.core.api;

/**
 * Enum type representing priorities for requests.
 * <p/>
 */
public enum APIRequestPriority {
    /**
     * Lower values mean higher priority: HIGH is 0, LOW is 2.
     */
    HIGH(0),
    MEDIUM(1),
    LOW(2),
    /**
     * DEFAULT takes MEDIUM's value, so both carry 1 while staying distinct constants.
     */
    DEFAULT(MEDIUM.getValue());

    private APIRequestPriority(int value) {
        this.value = value;
    }

    private final int value;

    private int getValue() {
        return value;
    }
}
