/*
 * Supplies a shared factory instance and builds LoadingDelegateImpl objects through one static
 * router. get, create and the two private helpers all call dispatch with an operand pair, and the
 * pair's sum picks one of four private routines. A delegate request passes through a chain of
 * these routines before the last one constructs the object. Alongside their work, the routines
 * rewrite two static counters modulo 128.
 */
package com.velberen.credittracker.shared.util;

import dagger.internal.Factory;

public final class LoadingDelegateImpl_Factory implements Factory {
  /** Routes to one of the creation paths, selected by combining the operands. */
  public static Object dispatch(Object[] args, int opA, int opB, int salt) {
        // The bitwise terms reduce to opA + opB and salt cancels out, so only the sum of the first
        // two operands selects the branch. For example, create() passes -2104281382 and
        // 2104281383, which sum to 1 and reach getInstance.
        int notA = ~opA;
        int notSaltOrB = ~(salt | opB);
        int selector = opA * -109 + opB * 111 + (notA | notSaltOrB) * -220 + (notSaltOrB | ~(opA | opB)) * 220
                + (~(opA | ~opB) | ~(notA | opB)) * 110;
        switch (selector) {
            case 1: return getInstance(args);
            case 2: return createLoadingDelegate(args);
            case 3: return createDelegateAlt(args);
            default: return newDelegate(args);
        }
    }
    /**
     * These two counters are written by each of the four routines and reduced modulo 128, and
     * their parities gate some branches.
     */
    private static int stateCounterAlt = 1;
    private static int stateCounter = 0;

    /**
     * Reached from get() with operand sum 2, where args[0] holds the factory. It hands creation to
     * dispatch with operands summing to 3, which selects createDelegateAlt.
     */
    private static Object createLoadingDelegate(Object[] args) {
        LoadingDelegateImpl_Factory factory = (LoadingDelegateImpl_Factory) args[0];
        int unused = 2 % 2;
        int counter = stateCounter;
        int masked = counter & 17;
        // This simplifies to counter + 17: the xor part plus twice the shared bits.
        int next = ((counter | 17) & ~masked) - ~(masked << 1) - 1;
        stateCounterAlt = next % 128;
        int parity = next % 2;
        LoadingDelegateImpl delegate = (LoadingDelegateImpl) dispatch(new Object[0], -1500534256, 1500534259,
                (int) System.currentTimeMillis());
        int current = stateCounter;
        int updated = ((current | 71) << 1) - (current ^ 71);
        stateCounterAlt = updated % 128;
        int updatedParity = updated % 2;
        return delegate;
    }

    /**
     * Reached with operand sum 3. It asks dispatch for sum 0, which falls to newDelegate, the only
     * routine that calls the LoadingDelegateImpl constructor.
     */
    private static Object createDelegateAlt(Object[] args) {
        int unused = 2 % 2;
        int counter = stateCounter;
        // This simplifies to counter + 101.
        int next = ((counter ^ 101 | counter & 101) << 1) - ~-(~counter & 101 | counter & ~101) - 1;
        stateCounterAlt = next % 128;
        int parity = next % 2;
        LoadingDelegateImpl delegate = (LoadingDelegateImpl) dispatch(new Object[0], 2020886944, -2020886944,
                (int) System.currentTimeMillis());
        int current = stateCounterAlt;
        int sum = (current ^ 14) + ((current & 14) << 1);
        int updated = ~sum + (sum << 1);
        stateCounter = updated % 128;
        if (updated % 2 != 0) {
            throw null;
        }
        return delegate;
    }

    /**
     * INSTANCE is built when the JVM first initializes this holder, which happens on the first
     * getInstance call. Class initialization runs once, so later calls return the same object.
     */
    static final class InstanceHolder {
        private static int holderCounter = 1;
        private static int holderCounterAlt = 0;
        static final LoadingDelegateImpl_Factory INSTANCE = new LoadingDelegateImpl_Factory();

        static {
            int counter = holderCounterAlt;
            // This equals counter + 51, since -2 - ~x is x - 1.
            int next = -2 - ~((counter ^ 52) + ((counter & 52) << 1));
            holderCounter = next % 128;
            int parity = next % 2;
        }
    }

    private static Object getInstance(Object[] args) {
        int unused = 2 % 2;
        int counter = stateCounter;
        int next = ((counter | 86) << 1) - (counter ^ 86) - 1;
        stateCounterAlt = next % 128;
        int parity = next % 2;
        LoadingDelegateImpl_Factory instance = InstanceHolder.INSTANCE;
        // Because ~x + 2x is x - 1, updated is stateCounter + 5.
        int shifted = stateCounter + 6;
        int updated = ~shifted + (shifted << 1);
        stateCounterAlt = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * This default branch is taken for operand sum 0 and for any sum outside 1 to 3.
     */
    private static Object newDelegate(Object[] args) {
        int unused = 2 % 2;
        LoadingDelegateImpl delegate = new LoadingDelegateImpl();
        int counter = stateCounter;
        int next = (counter ^ 47) + ((counter & 47) << 1);
        stateCounterAlt = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return delegate;
    }

    /**
     * Uses the same operands as createLoadingDelegate's inner call, so the sum is 3.
     */
    private static LoadingDelegateImpl createDelegate() {
        return (LoadingDelegateImpl) dispatch(new Object[0], -1500534256, 1500534259,
                (int) System.currentTimeMillis());
    }

    /**
     * Passes itself in args[0] with operands summing to 2, so the chain runs
     * createLoadingDelegate, then createDelegateAlt, then newDelegate.
     */
    @Override
    public final Object get() {
        return dispatch(new Object[]{this}, 118906631, -118906629, System.identityHashCode(this));
    }

    /**
     * The operands sum to 0, so this goes straight to newDelegate.
     */
    private static LoadingDelegateImpl createDelegateSecondary() {
        return (LoadingDelegateImpl) dispatch(new Object[0], 2020886944, -2020886944,
                (int) System.currentTimeMillis());
    }

    public static LoadingDelegateImpl_Factory create() {
        return (LoadingDelegateImpl_Factory) dispatch(new Object[0], -2104281382, 2104281383,
                (int) System.currentTimeMillis());
    }
}
