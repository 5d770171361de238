/*
 * Dagger factory that supplies ExperienceManagerImpl instances through one static route method.
 * route adds its two keys and branches on the sum: 1 goes to getInstanceHolder, 2 to newImpl, 3 to
 * provideImpl, and any other sum, including 0, goes to createImpl. get() sends 0, so the chain
 * runs createImpl, then provideImpl (sum 3), then newImpl (sum 2), which builds a fresh
 * ExperienceManagerImpl on every call. create() sends 1 and returns the single factory held by
 * InstanceHolder, which is built when the holder class is first initialised.
 */
package com.velberen.credittracker.shared.data.manager;

import dagger.internal.Factory;

public final class ExperienceManagerImpl_Factory implements Factory {
    private static int flowCounter = 1;
    private static int flowParity;

    // The sum of the two keys selects the target.
    public static Object route(Object[] args, int key, int keyComplement, int seed) {
        // Checked bit by bit, the expression reduces to key + keyComplement, so seed never changes
        // the target.
        int i3 = ~key;
        int i4 = ~seed;
        int i5 = ~(i3 | keyComplement);
        int i6 = key * 398 + keyComplement * -396 + (~(i4 | keyComplement) | (~(i3 | i4) | i5)) * -397 + i5 * -397
                + (~(key | ~keyComplement) | (seed | i5)) * 397;
        return i6 != 1
                ? i6 != 2 ? i6 != 3 ? createImpl(args) : provideImpl(args) : newImpl(args)
                : getInstanceHolder(args);
    }

    private static Object createImpl(Object[] objArr) {
        ExperienceManagerImpl_Factory experienceManagerImpl_Factory = (ExperienceManagerImpl_Factory) objArr[0];
        int i = 2 % 2;
        // i4 equals flowParity + 27: x with the 0x1b bits toggled, plus twice the bits it shares
        // with 0x1b, is x + 0x1b.
        int i1 = flowParity;
        int i2 = i1 & ~0x1b | ~i1 & 0x1b;
        int i3 = -(-((i1 & 0x1b) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        Object[] args = new Object[0];
        if (i5 == 0) {
            ExperienceManagerImpl impl = (ExperienceManagerImpl) route(args, -893015943, 893015946,
                    (int) System.currentTimeMillis());
            throw null;
        }
        // The pair -893015943 and 893015946 sums to 3, so the result comes from provideImpl.
        return (ExperienceManagerImpl) route(args, -893015943, 893015946,
                (int) System.currentTimeMillis());
    }

    private static Object provideImpl(Object[] objArr) {
        int i = 2 % 2;
        int i1 = flowParity + 65;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ExperienceManagerImpl impl = (ExperienceManagerImpl) route(new Object[0], 1161852669,
                    -1161852667, (int) System.currentTimeMillis());
            throw null;
        }
        // This pair sums to 2, which reaches newImpl, where the instance is built.
        return (ExperienceManagerImpl) route(new Object[0], 1161852669, -1161852667,
                (int) System.currentTimeMillis());
    }

    private static Object getInstanceHolder(Object[] objArr) {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = ((i1 | 0x45) << 1) - (i1 ^ 0x45);
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // Returns the holder's shared factory rather than a new one, so every create() call yields
        // the same object.
        ExperienceManagerImpl_Factory experienceManagerImpl_Factory = InstanceHolder.INSTANCE;
        int i4 = flowCounter;
        int i5 = (i4 & 8) + (i4 | 8) - 1;
        flowParity = i5 % 128;
        int i6 = i5 % 2;
        return experienceManagerImpl_Factory;
    }

    private static Object newImpl(Object[] objArr) {
        int i = 2 % 2;
        // Builds a new object on each call, and nothing here keeps it.
        ExperienceManagerImpl impl = new ExperienceManagerImpl();
        int i1 = flowParity;
        int i2 = (i1 ^ 0x2c) + ((i1 & 0x2c) << 1) - 1;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return impl;
    }

    @Override
    public final Object get() {
        // The pair sums to 0, which falls through to createImpl.
        return route(new Object[]{this}, -1711185073, 1711185073, System.identityHashCode(this));
    }

    /**
     * Takes the same path as createImpl's call: sum 3 goes through provideImpl to newImpl.
     */
    private static ExperienceManagerImpl newInstance() {
        return (ExperienceManagerImpl) route(new Object[0], -893015943, 893015946,
                (int) System.currentTimeMillis());
    }

    /**
     * Sum 2 goes straight to newImpl.
     */
    private static ExperienceManagerImpl constructImpl() {
        return (ExperienceManagerImpl) route(new Object[0], 1161852669, -1161852667,
                (int) System.currentTimeMillis());
    }

    public static ExperienceManagerImpl_Factory create() {
        // Sum 1 reaches getInstanceHolder.
        return (ExperienceManagerImpl_Factory) route(new Object[0], 1580913024, -1580913023,
                (int) System.currentTimeMillis());
    }

    static final class InstanceHolder {
        /**
         * These fields shadow the outer counters and belong only to the holder. flowCounter starts
         * at the default 0.
         */
        private static int flowCounter;
        static final ExperienceManagerImpl_Factory INSTANCE;
        private static int flowParity;

        static {
            flowParity = 1;
            INSTANCE = new ExperienceManagerImpl_Factory();
            // With flowCounter at 0, i is 101, which is odd, so initialisation completes with
            // INSTANCE set.
            int i = flowCounter + 101;
            flowParity = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }
    }
}
