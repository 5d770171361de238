/*
 * Creates TopNavigationViewModel objects and a shared factory through one static dispatch method.
 * Every entry point passes a key pair, and dispatch turns it into a branch number that picks one
 * of four implementation methods. get() reaches getImpl, which dispatches again to
 * newInstanceImpl, which dispatches once more to createViewModelImpl, where the model is
 * constructed, so each get() returns a new model. create() reaches createImpl, which returns the
 * single instance held by InstanceHolder. Along the way the implementations advance the static
 * counters mixSeed and mixState from each other.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation;

import dagger.internal.Factory;

public final class TopNavigationViewModel_Factory implements Factory {
    /**
     * getImpl and newInstanceImpl derive mixState from mixSeed, and createImpl and
     * createViewModelImpl derive mixSeed from mixState. Each result is reduced % 128, so both
     * counters stay in 0..127.
     */
    private static int mixState;
    private static int mixSeed = 1;

    // Picks the implementation to run from the selector and offset keys.
    public static Object dispatch(Object[] args, int selector, int offset, int noise) {
        int notOffset = ~offset;
        int mask = ~(notOffset | selector | noise);
        // The bitwise terms cancel, so the branch equals selector + offset with int wraparound,
        // and noise has no effect. For example, get() passes 2091525278 and -2091525276, which
        // gives 2.
        int branch = selector * 477 + offset * -475 + (~(~selector | offset) | mask) * -476 + mask * 952
                + ~(selector | (notOffset | ~noise)) * 476;
        // Branch 1 runs createImpl, 2 runs getImpl and 3 runs newInstanceImpl. Every other value,
        // including the 0 that createViewModel() produces, builds the model directly.
        return branch != 1
                ? branch != 2 ? branch != 3 ? createViewModelImpl(args) : newInstanceImpl(args) : getImpl(args)
                : createImpl(args);
    }

    private static Object getImpl(Object[] args) {
        TopNavigationViewModel_Factory factory = (TopNavigationViewModel_Factory) args[0];
        int zero = 2 % 2;
        int seed = mixSeed;
        // This equals seed + 73 written with bit operations; the starting seed of 1 gives 74.
        int next = (seed & ~0x49 | ~seed & 0x49) - ~-(-((seed & 0x49) << 1)) - 1;
        mixState = next % 128;
        int parity = next % 2;
        TopNavigationViewModel model = (TopNavigationViewModel) dispatch(new Object[0], -1400961138, 1400961141,
                (int) System.currentTimeMillis());
        int seedAfter = mixSeed;
        int mixed = seedAfter & ~0x33 | ~seedAfter & 0x33;
        int carry = (seedAfter & 0x33) << 1;
        int nextAfter = ((mixed | carry) << 1) - (carry ^ mixed);
        mixState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return model;
    }

    private static Object newInstanceImpl(Object[] args) {
        int zero = 2 % 2;
        int seed = mixSeed;
        int mixed = seed & ~7 | ~seed & 7;
        int carry = (seed & 7) << 1;
        int next = (mixed ^ carry) + ((carry & mixed) << 1);
        mixState = next % 128;
        int parity = next % 2;
        TopNavigationViewModel model = (TopNavigationViewModel) dispatch(new Object[0], 1236895354, -1236895354,
                (int) System.currentTimeMillis());
        int seedAfter = mixSeed;
        int nextAfter = (seedAfter & 0xf) + (seedAfter | 0xf);
        mixState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return model;
    }

    private static Object createImpl(Object[] args) {
        int zero = 2 % 2;
        int seed = mixSeed;
        int mixed = seed ^ 0x63;
        int carry = (seed & 0x63) << 1;
        int next = ((mixed | carry) << 1) - (carry ^ mixed);
        mixState = next % 128;
        if (next % 2 != 0) {
            TopNavigationViewModel_Factory instance = InstanceHolder.INSTANCE;
            ((Object) null).hashCode();
            throw null;
        }
        // Reading INSTANCE runs InstanceHolder's static initializer on first use, so the factory
        // is built once and the same object comes back on later calls.
        TopNavigationViewModel_Factory instance = InstanceHolder.INSTANCE;
        int state = mixState;
        int stateMixed = state ^ 0x5d;
        int nextSeed = ((state & 0x5d | stateMixed) << 1) - stateMixed;
        mixSeed = nextSeed % 128;
        int parity = nextSeed % 2;
        return instance;
    }

    private static Object createViewModelImpl(Object[] args) {
        int zero = 2 % 2;
        TopNavigationViewModel model = new TopNavigationViewModel();
        int state = mixState;
        int shared = state & 0x23;
        int next = ((state | 0x23) & ~shared) - ~(shared << 1) - 1;
        mixSeed = next % 128;
        int parity = next % 2;
        return model;
    }

    @Override
    public final Object get() {
        // Passes this as args[0] with keys that sum to 2; the identity hash only fills the ignored
        // noise argument.
        return dispatch(new Object[]{this}, 2091525278, -2091525276, System.identityHashCode(this));
    }

    private static TopNavigationViewModel newInstance() {
        return (TopNavigationViewModel) dispatch(new Object[0], -1400961138, 1400961141,
                (int) System.currentTimeMillis());
    }

    private static TopNavigationViewModel createViewModel() {
        return (TopNavigationViewModel) dispatch(new Object[0], 1236895354, -1236895354,
                (int) System.currentTimeMillis());
    }

    public static TopNavigationViewModel_Factory create() {
        return (TopNavigationViewModel_Factory) dispatch(new Object[0], -160666273, 160666274,
                (int) System.currentTimeMillis());
    }

    /**
     * The JVM runs this class's static block once, on its first access from createImpl, which
     * makes building the factory lazy.
     */
    static final class InstanceHolder {
        private static int mixState;
        static final TopNavigationViewModel_Factory INSTANCE;
        private static int mixSeed;

        static {
            mixSeed = 1;
            INSTANCE = new TopNavigationViewModel_Factory();
            int state = mixState;
            int next = (state & ~0x13 | ~state & 0x13) - ~((state & 0x13) << 1) - 1;
            mixSeed = next % 128;
            int parity = next % 2;
        }
    }
}
