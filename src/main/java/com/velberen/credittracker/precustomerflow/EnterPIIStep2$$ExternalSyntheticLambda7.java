package com.velberen.credittracker.precustomerflow;

/**
 * Supplies a validator that delegates to the owning step's static validateInput, passing the step
 * and the entered text and returning the resulting string unchanged. validate sends itself and the
 * input through dispatch to invoke. invoke remixes shadowCounter twice around that call.
 */
public final class EnterPIIStep2$$ExternalSyntheticLambda7 implements ValidatorInputLayout.Validator {
    // Scrambling counters, remixed on every call
    private static int counter = 1;
    private static int shadowCounter;
    private EnterPIIStep2 step;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final String validate(String input) {
        return (String) dispatch(new Object[]{this, input}, 730517317, -730517317, System.identityHashCode(this));
    }

    public EnterPIIStep2$$ExternalSyntheticLambda7(EnterPIIStep2 step) {
        this.step = step;
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda7 lambda = (EnterPIIStep2$$ExternalSyntheticLambda7) args[0];
        String input = (String) args[1];
        int zero = 2 % 2;
        int current = counter;
        // From counter 1: ((1 | 74) << 1) - (1 ^ 74) - 1 = 150 - 75 - 1 = 74, so shadowCounter
        // becomes 74.
        int mixed = ((current | 0x4a) << 1) - (current ^ 0x4a) - 1;
        shadowCounter = mixed % 128;
        int parity = mixed % 2;
        String result = EnterPIIStep2.validateInput(lambda.step, input);
        int next = counter;
        int flipped = next ^ 0x4b;
        // This class never reassigns counter, so it still reads 1. flipped is 74 and (1 | 74) << 1
        // is 150, giving nextMixed 76. shadowCounter is overwritten with 76, and the even value
        // skips the branch below.
        int nextMixed = ((next & 0x4b | flipped) << 1) - flipped;
        shadowCounter = nextMixed % 128;
        if (nextMixed % 2 != 0) {
            throw null;
        }
        return result;
    }
}
