/*
 * Immutable event pairing a disclaimer id with an outcome code, FAILURE or SUCCESS as defined
 * below; both values are fixed at construction.
 */
package com.velberen.credittracker.shared.util.event;

public class DisclaimerResult {
    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;

    private final int disclaimerId;
    private final int result;

    public DisclaimerResult(int disclaimerId, int result) {
        this.disclaimerId = disclaimerId;
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public int getDisclaimerId() {
        return disclaimerId;
    }

}
