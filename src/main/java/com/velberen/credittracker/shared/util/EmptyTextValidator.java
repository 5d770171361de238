/*
 * Rejects empty or blank input with a message fixed at construction and accepts anything else by
 * returning null. validate forwards to validateText through dispatch, which ignores its three int
 * arguments.
 */
package com.velberen.credittracker.shared.util;

import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;

public class EmptyTextValidator implements ValidatorInputLayout.Validator {

    private static int stateCounter;
    private static int stateFlag = 1;
    /**
     * Message returned for rejected input; it is fixed when the validator is built.
     */
    private final String text;

    public EmptyTextValidator(String text) {
        this.text = text;
    }

    @Override
    public final String validate(String input) {
        return (String) dispatch(new Object[]{this, input}, -1084300915, 1084300915, System.identityHashCode(this));
    }

    // Returns the configured message for empty or blank input, otherwise null.
    private static Object validateText(Object[] parameters) {
        EmptyTextValidator instance = (EmptyTextValidator) parameters[0];
        String inputText = (String) parameters[1];

        int modCheck = 2 % 2;
        int nextFlag = ((stateCounter & 61) + (stateCounter | 61)) % 128;
        stateFlag = nextFlag;
        int flagParity = nextFlag % 2;

        // null, the empty string and whitespace-only text such as three spaces (getTrimmedLength
        // 0) all reach the configured message. Static counters advance on each call, and their
        // parity picks between alternate paths.
        if (!android.text.TextUtils.isEmpty(inputText)) {
            int flagStep = ((stateFlag & 35) + (stateFlag | 35)) % 128;
            stateCounter = flagStep;
            int stepParity = flagStep % 2;
            int trimmedLength = android.text.TextUtils.getTrimmedLength(inputText);
            if (trimmedLength != 0) {
                int flagAlt = (((stateFlag | 89) << 1) - (stateFlag ^ 89)) % 128;
                stateCounter = flagAlt;
                int parityAlt = flagAlt % 2;
                if (parityAlt != 0) {
                    throw null;
                }
                return null;
            }
        }

        String returnText = instance.text;

        int nextFlag2 = (stateFlag + 109) % 128;
        stateCounter = nextFlag2;
        if (nextFlag2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return returnText;
    }

    /**
     * Public entry point; it always calls validateText, whatever the selector, offset or seed.
     */
    public static Object dispatch(Object[] parameters, int selector, int selectorOffset, int seed) {
        return validateText(parameters);
    }
}
