/*
 * Provides an FCRSingleton for Dagger and exposes a shared factory instance. Every public entry
 * point and internal step calls the static dispatch with an argument array, two key integers and a
 * noise value, and dispatch picks one of four private handlers from those integers. The two static
 * counters, sequence and marker, are shared by all handlers and rewritten on each call. The actual
 * object comes from ManagerModule's own dispatch, checked for null by Dagger's Preconditions.
 */
package com.velberen.credittracker.di;

import com.velberen.credittracker.fcr.data.FCRSingleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideFCRSingletonFactory implements Factory {
    /**
     * Counter shared by all handlers; starts at 1 and is reassigned as a remainder modulo 128
     * after arithmetic on marker.
     */
    private static int sequence = 1;
    /**
     * Partner counter to sequence; starts at 0 and is updated the same way, so each handler's
     * result depends on which handlers ran before it.
     */
    private static int marker;

    public static ManagerModule_ProvideFCRSingletonFactory create() {
        // The argument array is empty, so the handler this key pair reaches must not read args;
        // the truncated current time serves only as the noise argument.
        Object result = dispatch(new Object[0], 706070871, -706070870, (int) System.currentTimeMillis());
        return (ManagerModule_ProvideFCRSingletonFactory) result;
    }

    @Override
    public final Object get() {
        // Passes this as args[0], and its identity hash as noise, so the chosen handler can reach
        // this factory instance.
        Object result = dispatch(new Object[]{this}, -400927036, 400927038, System.identityHashCode(this));
        return result;
    }

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(Object[] args, int code, int offset, int noise) {
        int notCode = ~code;
        int notNoise = ~noise;
        int codeMask = notCode | notNoise;
        int notOffset = ~offset;
        int offsetMask = notNoise | notOffset;
        // The selector is a weighted sum of the three integers and bitwise mixes of them; only the
        // results 1, 2 and 3 name a handler.
        int selector = code * -183 + offset * -183 + (~(codeMask | offset) | ~(offsetMask | code)) * -184
                + (~offsetMask | (~(notCode | notOffset) | ~codeMask)) * 184 + (code | offset) * 184;
        switch (selector) {
            case 3:
                return provideFcrSingleton(args);
            case 2:
                return loadSingleton(args);
            case 1:
                return instance(args);
        }
        // Any selector other than 1, 2 or 3 ends up here, so buildSingleton is the default route.
        return buildSingleton(args);
    }

    private static Object loadSingleton(Object[] args) {
        ManagerModule_ProvideFCRSingletonFactory factory = (ManagerModule_ProvideFCRSingletonFactory) args[0];
        int zero = 2 % 2;
        int current = marker;
        int next = (current & 0x2d) + (current | 0x2d);
        sequence = next % 128;
        FCRSingleton singleton;
        // Both branches make the same dispatch call with the same key pair, so the singleton
        // obtained does not depend on the parity of next.
        if (next % 2 == 0) {
            singleton = (FCRSingleton) dispatch(new Object[0], 1330220526, -1330220526, (int) System.currentTimeMillis());
            int crash = 40 / 0;
        } else {
            singleton = (FCRSingleton) dispatch(new Object[0], 1330220526, -1330220526, (int) System.currentTimeMillis());
        }
        int last = sequence;
        // From sequence = 1: (1|40)<<1 = 82, minus 1^40 = 41 gives 41; then ~41 + 82 = 39, so
        // marker becomes 39.
        int doubled = ((last | 0x28) << 1) - (last ^ 0x28);
        int mixed = ~doubled + (doubled << 1);
        marker = mixed % 128;
        int parity = mixed % 2;
        return singleton;
    }

    /**
     * Obtains the singleton through the key pair that proxyProvide also uses, then reshuffles both
     * counters.
     */
    private static Object buildSingleton(Object[] args) {
        int zero = 2 % 2;
        int current = sequence;
        // With sequence = 1: (1^113 | 1&113)<<1 = 226, and the negated term is -(112) = -112.
        int doubled = (current ^ 0x71 | current & 0x71) << 1;
        int negated = -(~current & 0x71 | current & ~0x71);
        int next = (doubled & negated) + (negated | doubled);
        marker = next % 128;
        FCRSingleton singleton;
        if (next % 2 != 0) {
            singleton = (FCRSingleton) dispatch(new Object[0], -1641634036, 1641634039, (int) System.currentTimeMillis());
            int crash = 53 / 0;
        } else {
            singleton = (FCRSingleton) dispatch(new Object[0], -1641634036, 1641634039, (int) System.currentTimeMillis());
        }
        int last = marker;
        int shifted = (last ^ 0x1d | last & 0x1d) << 1;
        int flipped = -(~last & 0x1d | last & ~0x1d);
        int mixed = ((shifted | flipped) << 1) - (flipped ^ shifted);
        sequence = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return singleton;
    }

    private static Object instance(Object[] args) {
        int zero = 2 % 2;
        // From sequence = 1 this gives 38, so marker becomes 38 and parity is 0.
        int next = sequence + 37;
        marker = next % 128;
        int parity = next % 2;
        // Reading INSTANCE triggers InstanceHolder's static initializer on first use, so the
        // shared factory is built lazily and only once per class loader.
        ManagerModule_ProvideFCRSingletonFactory factory = InstanceHolder.INSTANCE;
        int last = sequence;
        int mixed = ((last | 0x47) << 1) - ~-(last ^ 0x47) - 1;
        marker = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return factory;
    }

    private static Object provideFcrSingleton(Object[] args) {
        int zero = 2 % 2;
        int next = marker + 37;
        sequence = next % 128;
        int parity = next % 2;
        Object[] moduleArgs = new Object[1];
        // moduleArgs[0] is assigned inside the noise expression, which Java evaluates before
        // ManagerModule.dispatch runs, so the array already holds ManagerModule.INSTANCE when the
        // callee reads it. checkNotNullFromProvides throws if the provider returns null.
        FCRSingleton singleton = Preconditions.checkNotNullFromProvides((FCRSingleton) ManagerModule.dispatch(moduleArgs,
                -2135054857, 2135054860, System.identityHashCode(moduleArgs[0] = ManagerModule.INSTANCE)));
        int last = marker;
        int doubled = ((last | 0x1a) << 1) - (last ^ 0x1a);
        int mixed = ~doubled + (doubled << 1);
        sequence = mixed % 128;
        int lastParity = mixed % 2;
        return singleton;
    }

    /**
     * Uses the same key pair as the inner call in loadSingleton.
     */
    private static FCRSingleton proxyCreate() {
        Object result = dispatch(new Object[0], 1330220526, -1330220526, (int) System.currentTimeMillis());
        return (FCRSingleton) result;
    }

    /**
     * Uses the same key pair as the inner call in buildSingleton.
     */
    private static FCRSingleton proxyProvide() {
        Object result = dispatch(new Object[0], -1641634036, 1641634039, (int) System.currentTimeMillis());
        return (FCRSingleton) result;
    }

    /**
     * Holder class: the JVM runs its static initializer once, on the first access to INSTANCE.
     */
    static final class InstanceHolder {
        private static int seed;
        static final ManagerModule_ProvideFCRSingletonFactory INSTANCE;
        private static int state;

        static {
            state = 1;
            INSTANCE = new ManagerModule_ProvideFCRSingletonFactory();
            int current = seed;
            // With seed = 0: (40<<1) - 40 = 40, then ~40 + 80 = 39, so state becomes 39 and the
            // odd parity skips the throw.
            int doubled = ((current | 0x28) << 1) - (current ^ 0x28);
            int mixed = ~doubled + (doubled << 1);
            state = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
        }
    }
}
