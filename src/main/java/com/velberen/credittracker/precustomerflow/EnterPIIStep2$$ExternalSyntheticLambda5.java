package com.velberen.credittracker.precustomerflow;

/**
 * Supplies a validator whose message comes from EnterPIIStep2.access$1100(), a static call that
 * takes no arguments. validate sends itself and the input through dispatch to invoke, which
 * remixes counter from shadowCounter and returns that string, so the entered text has no effect on
 * the result.
 */
public final class EnterPIIStep2$$ExternalSyntheticLambda5 implements ValidatorInputLayout.Validator {
    // Scrambling counters, remixed on every call
    private static int shadowCounter;
    private static int counter = 1;

    // The trailing int arguments are ignored
    public static Object dispatch(Object[] args, int key, int check, int salt) {
        return invoke(args);
    }

    @Override
    public final String validate(String input) {
        return (String) dispatch(new Object[]{this, input}, 594487532, -594487532,
                System.identityHashCode(this));
    }

    private static Object invoke(Object[] args) {
        EnterPIIStep2$$ExternalSyntheticLambda5 lambda = (EnterPIIStep2$$ExternalSyntheticLambda5) args[0];
        String input = (String) args[1];
        int zero = 2 % 2;
        int current = shadowCounter;
        // This class never assigns shadowCounter, so it reads 0: ((0 | 46) << 1) - 46 - 1 = 92 -
        // 46 - 1 = 45. counter becomes 45 and parity is 1.
        int mixed = ((current | 0x2e) << 1) - (current ^ 0x2e) - 1;
        counter = mixed % 128;
        int parity = mixed % 2;
        String result = EnterPIIStep2.access$1100();
        if (parity == 0) {
            int crash = 69 / 0;
        }
        return result;
    }
}
