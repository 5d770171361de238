/*
 * Builds the application-wide singleton dependency component when Hilt's
 * ApplicationComponentManager asks its supplier for one. get() goes through the static dispatch
 * entry, which always forwards to createSingletonComponent. That method gets a fresh component
 * builder, adds an ApplicationContextModule that wraps the stored application, and builds the
 * component. The two static counters are rewritten around the build but never feed into the
 * returned component.
 */
package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

class Hilt_CreditTrackerApplication$1 implements ComponentSupplier {
    /**
     * Application handed over by its component manager at construction; its context is what the
     * ApplicationContextModule carries into the component.
     */
    private Hilt_CreditTrackerApplication application;

    private static int dispatchState = 1;
    private static int lastDispatchState;

    /**
     * The three integer keys are ignored. args must hold this supplier at index 0, because
     * createSingletonComponent casts that element back.
     */
    public static Object dispatch(Object[] args, int x, int y, int z) {
        return createSingletonComponent(args);
    }

    Hilt_CreditTrackerApplication$1(Hilt_CreditTrackerApplication application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        return dispatch(new Object[]{this}, -1217773873, 1217773873, System.identityHashCode(this));
    }

    private static Object createSingletonComponent(Object[] args) {
        Object[] buildArgs = new Object[1];
        Object[] moduleArgs = new Object[2];
        Hilt_CreditTrackerApplication$1 supplier = (Hilt_CreditTrackerApplication$1) args[0];
        int n = 2 % 2;
        // The builder comes from the generated component class's own static dispatch entry rather
        // than from a direct constructor call.
        DaggerCreditTrackerApplication_HiltComponents_SingletonC.Builder builder = (DaggerCreditTrackerApplication_HiltComponents_SingletonC.Builder) DaggerCreditTrackerApplication_HiltComponents_SingletonC.dispatch(new Object[0], -632583757, 632583757, (int) System.currentTimeMillis());
        moduleArgs[0] = builder;
        // Wrapping the application here is the only path by which its context reaches the built
        // component.
        moduleArgs[1] = new ApplicationContextModule(supplier.application);
        // The counter arithmetic below reads and writes only the static fields; it never touches
        // builder, moduleArgs or the returned component.
        int state = lastDispatchState;
        int common = state & 0x41;
        int diff = (state | 0x41) & ~common;
        int carry = -(-(common << 1));
        int next = ((diff | carry) << 1) - (diff ^ carry);
        dispatchState = next % 128;
        int parity = next % 2;
        // Adds the application context module to the builder, then builds the singleton component.
        CreditTrackerApplication_HiltComponents.SingletonC component = (CreditTrackerApplication_HiltComponents.SingletonC) DaggerCreditTrackerApplication_HiltComponents_SingletonC.Builder.dispatch(buildArgs,
                1191281312, -1191281311,
                System.identityHashCode(buildArgs[0] = (DaggerCreditTrackerApplication_HiltComponents_SingletonC.Builder) DaggerCreditTrackerApplication_HiltComponents_SingletonC.Builder.dispatch(moduleArgs,
                        -1253305267, 1253305267, System.identityHashCode(builder))));
        int after = dispatchState;
        int result = ((after ^ 0x2b | after & 0x2b) << 1) - ~-(~after & 0x2b | after & ~0x2b) - 1;
        lastDispatchState = result % 128;
        int resultParity = result % 2;
        return component;
    }
}
