/*
 * A Dagger factory for FCMRegistrationProvider whose entry points all route through dispatch,
 * which picks a private implementation from its int arguments. get() selects createChecked, which
 * derives two values from this factory's identity hash and compares them. It then asks dispatch
 * for createProvider, which in turn asks for newProvider, so this path builds a new provider on
 * each call. create() returns the single factory held by InstanceHolder. Static counters advance
 * mod 128 along the way, and their parity chooses between alternate paths.
 */
package com.velberen.credittracker.shared.util;

import dagger.internal.Factory;

public final class FCMRegistrationProvider_Factory implements Factory {
    /**
     * stateCode and stateIndex are shared counters stored mod 128; their parity gates branches.
     */
    private static int stateCode;
    private static int stateIndex = 1;

    // Creates a provider after a check computed from this factory's identity hash.
    private static Object createChecked(Object[] input) {
        FCMRegistrationProvider_Factory instance = (FCMRegistrationProvider_Factory) input[0];
        int parityCheck = 2 % 2;

        // Every value below is built only from the identity hash and fixed constants, so the
        // comparison at the end depends on nothing but that hash.
        int hash = System.identityHashCode(instance);
        int notHash = ~hash;
        int maskAnd = 0xbfec7bff & notHash;
        int maskXor = (0xbfec7bff | notHash) & ~maskAnd;
        int leftProduct = (~(maskXor & maskAnd | maskXor ^ maskAnd) | ~(0xc4f3a594 & hash | 0xc4f3a594 ^ hash)) * 520;
        int leftAnd = 0x9d0e794e & leftProduct;
        int leftSum = leftAnd + (leftProduct ^ 0x9d0e794e | leftAnd);
        int notHashCopy = ~hash & (notHash | hash);
        int rightMask = ~(notHashCopy & 0x3b0c5a6b | 0x3b0c5a6b ^ notHashCopy);
        int hashXor = 0x491b866a ^ hash;
        int hashAnd = hash & 0x491b866a;
        int hashNor = ~(hashXor ^ hashAnd | hashXor & hashAnd);
        int mixedXor = ~hashNor & rightMask | ~rightMask & hashNor;
        int mixedAnd = rightMask & hashNor;
        int rightProduct = (mixedAnd & mixedXor | mixedXor ^ mixedAnd) * -1040;
        int leftValue = ((leftSum ^ rightProduct | leftSum & rightProduct) << 1)
                - (rightProduct & ~leftSum | ~rightProduct & leftSum);
        int notHashNor = ~(notHash & 0xb6e47995 | 0xb6e47995 ^ notHash);
        int norAnd = notHashNor & 0x84e02194;
        int norXor = (notHashNor | 0x84e02194) & ~norAnd;
        int norOr = norXor & norAnd | norXor ^ norAnd;
        int hashOr = hashAnd | hashXor;
        int hashOrComplement = (hashOr | ~hashOr) & ~hashOr;
        int rightValue = -~-(-((hashOrComplement & norOr | norOr ^ hashOrComplement) * 520));

        int hashAgain = System.identityHashCode(instance);
        int boundNor = ~(0xfe4c806c | hashAgain);
        int boundAnd = 0x1b15d12 & boundNor;
        int boundXor = (boundNor | 0x1b15d12) & ~boundAnd;
        int boundBase = 527072298 + (boundXor & boundAnd | boundXor ^ boundAnd) * -283;
        int boundMix = 0xf29a7727 & boundBase | ~boundBase & 0xd6588d8;
        int boundCarry = (boundBase & 0xd6588d8) << 1;
        int boundMask = hashAgain & ~0x22281 | 0xfffddd7e ^ hashAgain;
        int threshold = (boundMix & boundCarry) + (boundMix | boundCarry)
                - ~-(-(((boundMask | ~boundMask) & ~boundMask) * 283));

        if ((leftValue & rightValue) + (rightValue | leftValue) - 1 > ~threshold + (threshold << 1)) {
            FCMRegistrationProvider provider = (FCMRegistrationProvider) dispatch(new Object[0], 563006618,
                    -563006618, (int) System.currentTimeMillis());
            throw null;
        }

        // The selector sum 563006618 - 563006618 = 0 falls to the default case, createProvider.
        FCMRegistrationProvider provider = (FCMRegistrationProvider) dispatch(new Object[0], 563006618, -563006618,
                (int) System.currentTimeMillis());
        int counter = stateCode;
        int nextCounter = (counter ^ 0x57) + ((counter & 0x57) << 1);
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int unusedQuotient = 75 / 0;
        }

        return provider;
    }

    /**
     * The sum -845421806 + 845421809 = 3, so this reaches newProvider directly.
     */
    private static FCMRegistrationProvider provideChecked() {
        return (FCMRegistrationProvider) dispatch(new Object[0], -845421806, 845421809, (int) System.currentTimeMillis());
    }

    /**
     * Advances stateCode before and after asking newProvider (sum 3) for the provider, which it
     * returns unchanged.
     */
    private static Object createProvider(Object[] unused) {
        int check = (2 % 2);
        int counter = stateIndex;
        int nextCode = (counter & ~0x17 | ~counter & 0x17) + ((counter & 0x17) << 1);
        stateCode = nextCode % 128;
        int codeParity = nextCode % 2;
        FCMRegistrationProvider provider = (FCMRegistrationProvider) dispatch(new Object[0], -845421806, 845421809,
                (int) System.currentTimeMillis());
        int counterAfter = stateIndex;
        int combined = counterAfter | 0x27;
        int doubled = combined << 1;
        int negated = -(~(counterAfter & 0x27) & combined);
        int finalCode = ((doubled | negated) << 1) - (negated ^ doubled);
        stateCode = finalCode % 128;
        int finalParity = finalCode % 2;
        return provider;
    }

    /**
     * Backs create(): returns the factory kept in InstanceHolder.
     */
    private static Object instanceHolder(Object[] X) {
        int ignored = (2 % 2);
        stateIndex = ((stateCode & 45) + (stateCode | 45)) % 128;
        FCMRegistrationProvider_Factory result = InstanceHolder.instance;
        int nextIndex = stateCode + 3;
        stateIndex = nextIndex % 128;
        if (nextIndex % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private static Object newProvider(Object[] value) {
        int parity = (2 % 2);
        // Builds a fresh provider on every call, with no caching.
        FCMRegistrationProvider output = new FCMRegistrationProvider();
        stateCode = (stateIndex + 99) % 128;
        return output;
    }

    @Override
    public final Object get() {
        // The sum -875900410 + 875900412 = 2 selects createChecked, with this factory as the only
        // array element it reads.
        return dispatch(new Object[]{this}, -875900410, 875900412, System.identityHashCode(this));
    }

    private static FCMRegistrationProvider provideInstance() {
        // The sum 0 routes to createProvider.
        return (FCMRegistrationProvider) dispatch(new Object[0], 563006618, -563006618, (int) System.currentTimeMillis());
    }

    public static FCMRegistrationProvider_Factory create() {
        return (FCMRegistrationProvider_Factory) dispatch(new Object[0], -584827766, 584827767, (int) System.currentTimeMillis());
    }

    /**
     * The JVM initializes this holder, and so builds the single factory, the first time instance
     * is read, and class initialization runs only once.
     */
    static final class InstanceHolder {
        private static int stateBackup;
        private static int stateBackup2 = 1;

        static final FCMRegistrationProvider_Factory instance = new FCMRegistrationProvider_Factory();

        static {
            int increment = stateBackup2 + 73;
            stateBackup = increment % 128;
            if (increment % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    // Selects the implementation by the sum of the first two key arguments.
    public static Object dispatch(Object[] obj, int v1, int v2, int v3) {
        int x1 = ~v2;
        int x2 = ~v1;
        int x3 = ~v3;
        // The bit arithmetic equals v1 + v2 for all inputs, and v3 plays no part. For example,
        // create() passes -584827766 and 584827767, giving 1 and so instanceHolder.
        int v5 = (v1 * -1965) + (v2 * 984) + ((v1 | x1) * 983) + (~(x1 | x3) | x2) * -983 + (~(x2 | v2) | (~(x3 | x2))) * 983;
        switch (v5) {
            case 1:
                return instanceHolder(obj);
            case 2:
                return createChecked(obj);
            case 3:
                return newProvider(obj);
            default:
                // Any other sum, including 0, lands here.
                return createProvider(obj);
        }
    }

}
