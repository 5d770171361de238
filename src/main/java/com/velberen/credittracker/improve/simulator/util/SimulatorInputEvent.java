/*
 * Immutable event carrying two flags about simulator input: the no-argument constructor makes a
 * default event that is enabled, and the boolean constructor makes a non-default event with the
 * given enabled state. Both accessors read their field through the static dispatch method, which
 * picks readHasDefault or readEnabled from the key and offset each accessor passes. Each reader
 * also rewrites the static stateCounter from seedValue, and all instances share that state.
 */
package com.velberen.credittracker.improve.simulator.util;

public class SimulatorInputEvent {
    /**
     * True only for events built with the no-argument constructor.
     */
    private final boolean isDefault;

    private final boolean isEnabled;

    public SimulatorInputEvent(boolean isEnabled) {
        this.isDefault = false;
        this.isEnabled = isEnabled;
    }

    public SimulatorInputEvent() {
        this.isDefault = true;
        this.isEnabled = true;
    }

    /**
     * The key and offset passed here sum to 1, so dispatch routes to readHasDefault.
     */
    public final boolean isDefault() {
        return (boolean) dispatch(new Object[]{this}, 893667924, -893667923, System.identityHashCode(this)); // isDefault
    }

    /**
     * The key and offset here cancel to 0, so dispatch falls through to readEnabled.
     */
    public final boolean isEnabled() {
        return (boolean) dispatch(new Object[]{this}, 1924638521, -1924638521, System.identityHashCode(this)); // isEnabled
    }

    // The weighted sum reduces to key + offset; a result of 1 selects the default flag
    public static Object dispatch(Object[] args, int key, int offset, int hash) {
        // The hash bits drop out of the sum, so the identity hash the accessors pass never changes
        // which reader runs.
        int notOffset = ~offset;
        int mixed = ~(notOffset | hash);
        if ((key * -244 + offset * 246 + (~(~hash | notOffset) | ~(notOffset | key)) * -245 + mixed * -245 + (key | mixed) * 245) == 1) {
            return readHasDefault(args);
        }
        return readEnabled(args);
    }

    private static int stateCounter = 1;
    private static int seedValue;

    /**
     * Returns the isDefault field; the bit expressions reduce to seedValue + 0x55 and then
     * seedValue + 0x71, each taken mod 128 into stateCounter.
     */
    private static Object readHasDefault(Object[] args) {
        SimulatorInputEvent simulatorInputEvent = (SimulatorInputEvent) args[0];
        int zero = 2 % 2;
        int seed = seedValue;
        int common = seed & 0x55;
        int sum = common + (seed ^ 0x55 | common);
        stateCounter = sum % 128;
        int parity = sum % 2;
        boolean result = simulatorInputEvent.isDefault;
        int next = ((seed | 0x71) << 1) - (seed ^ 0x71);
        stateCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns the isEnabled field; the expressions reduce to seedValue + 0x79 and then seedValue +
     * 0x4f, each taken mod 128 into stateCounter.
     */
    private static Object readEnabled(Object[] args) {
        SimulatorInputEvent simulatorInputEvent = (SimulatorInputEvent) args[0];
        int zero = 2 % 2;
        int seed = seedValue;
        int sum = (seed & ~0x79 | ~seed & 0x79) + ((seed & 0x79) << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
        boolean result = simulatorInputEvent.isEnabled;
        int common = seed & 0x4f;
        int doubled = (seed ^ 0x4f | common) << 1;
        int negated = -((seed | 0x4f) & ~common);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
