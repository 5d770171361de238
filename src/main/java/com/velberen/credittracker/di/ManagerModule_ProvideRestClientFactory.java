/*
 * Provides a RestClient for Dagger and a shared factory instance, using the same pattern as the
 * FCR factory. create, get and both proxies call the static dispatch with a key pair and a noise
 * value, and dispatch sends each call to one of four private handlers. The handlers pass the
 * client along through further dispatch calls until ManagerModule's dispatch builds it, and
 * Preconditions rejects a null result. Two static counters, marker and lastResult, are read and
 * rewritten in turn by every handler, so their values depend on the order of calls.
 */
package com.velberen.credittracker.di;

import com.velberen.credittracker.api.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideRestClientFactory implements Factory {
    /**
     * Starts at 0; every handler writes it as a remainder modulo 128, in alternation with
     * lastResult.
     */
    private static int marker;
    /**
     * Starts at 1; paired with marker as the other running counter.
     */
    private static int lastResult = 1;

    public static ManagerModule_ProvideRestClientFactory create() {
        // Takes no arguments, so the empty array is enough for the handler this key pair selects;
        // the cast fails if a different type comes back.
        return (ManagerModule_ProvideRestClientFactory) dispatch(new Object[0], 1248282434, -1248282434, (int) System.currentTimeMillis());
    }

    @Override
    public final Object get() {
        // Hands this to dispatch as args[0], with its identity hash as noise.
        Object result = dispatch(new Object[]{this}, -2079959248, 2079959250, System.identityHashCode(this));
        return result;
    }

    private static RestClient proxyCreate() {
        // Same key pair as the inner call in loadClient.
        Object result = dispatch(new Object[0], 450550177, -450550176, (int) System.currentTimeMillis());
        return (RestClient) result;
    }

    private static RestClient proxyProvide() {
        // Same key pair as the inner call in buildClient.
        Object result = dispatch(new Object[0], 1361903105, -1361903102, (int) System.currentTimeMillis());
        return (RestClient) result;
    }

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(Object[] args, int code, int offset, int noise) {
        int notOffset = ~offset;
        int mask = ~(notOffset | code | noise);
        // The selector is a weighted sum of code, offset and masks built from all three inputs;
        // the switch accepts only 1, 2 and 3.
        int selector = code * 477 + offset * -475 + (~(~code | offset) | mask) * -476 + mask * 952
                + ~(code | (notOffset | ~noise)) * 476;
        switch (selector) {
            case 3:
                return provideRestClient(args);
            case 2:
                return loadClient(args);
            case 1:
                return buildClient(args);
        }
        // Every other selector value reaches instance, the default route.
        return instance(args);
    }

    /**
     * Lazy holder: the static block runs once, when INSTANCE is first read.
     */
    static final class InstanceHolder {
        private static int seed;
        static final ManagerModule_ProvideRestClientFactory INSTANCE;
        private static int state;

        static {
            state = 1;
            INSTANCE = new ManagerModule_ProvideRestClientFactory();
            int current = seed;
            int low = current & 0xf;
            // With seed = 0: low = 0 and 0^15 | 0 = 15, so next = 15 and state becomes 15.
            int next = low + (current ^ 0xf | low);
            state = next % 128;
            int parity = next % 2;
        }
    }

    private static Object provideRestClient(Object[] args) {
        int zero = 2 % 2;
        // Reads lastResult before the module call and writes marker from it; with lastResult = 1,
        // low = 1 and next = 1 + 11 = 12.
        int current = ManagerModule_ProvideRestClientFactory.lastResult;
        int low = current & 0xb;
        int next = low + (current ^ 0xb | low);
        ManagerModule_ProvideRestClientFactory.marker = next % 128;
        int parity = next % 2;
        Object[] moduleArgs = new Object[1];
        // moduleArgs[0] is set to ManagerModule.INSTANCE while the noise argument is evaluated,
        // before the callee runs; a null client makes checkNotNullFromProvides throw.
        RestClient client = Preconditions.checkNotNullFromProvides((RestClient) ManagerModule.dispatch(moduleArgs,
                1286540025, -1286540024, System.identityHashCode(moduleArgs[0] = ManagerModule.INSTANCE)));
        int last = ManagerModule_ProvideRestClientFactory.marker;
        int mixed = (last & ~0x4f | ~last & 0x4f) + ((last & 0x4f) << 1);
        ManagerModule_ProvideRestClientFactory.lastResult = mixed % 128;
        int lastParity = mixed % 2;
        return client;
    }

    private static Object buildClient(Object[] args) {
        int zero = 2 % 2;
        int current = ManagerModule_ProvideRestClientFactory.marker;
        int combined = current | 0x2b;
        // Derives lastResult from marker before the nested dispatch, so the nested handler sees
        // the updated counter.
        int next = (combined << 1) - ~-(~(current & 0x2b) & combined) - 1;
        ManagerModule_ProvideRestClientFactory.lastResult = next % 128;
        int parity = next % 2;
        // Key pair shared with proxyProvide.
        RestClient client = (RestClient) dispatch(new Object[0], 1361903105, -1361903102, (int) System.currentTimeMillis());
        int last = ManagerModule_ProvideRestClientFactory.lastResult;
        int low = last & 0x2d;
        int high = last | 0x2d;
        int mixed = (low & high) + (high | low);
        ManagerModule_ProvideRestClientFactory.marker = mixed % 128;
        int lastParity = mixed % 2;
        return client;
    }

    private static Object instance(Object[] args) {
        int zero = 2 % 2;
        // From marker = 0: next = 43, so lastResult becomes 43; the next step gives 86, so marker
        // becomes 86.
        int next = ManagerModule_ProvideRestClientFactory.marker + 43;
        ManagerModule_ProvideRestClientFactory.lastResult = next % 128;
        int parity = next % 2;
        // First access here triggers InstanceHolder's initializer, which creates the single shared
        // factory.
        ManagerModule_ProvideRestClientFactory create = InstanceHolder.INSTANCE;
        int mixed = ManagerModule_ProvideRestClientFactory.lastResult + 43;
        ManagerModule_ProvideRestClientFactory.marker = mixed % 128;
        int lastParity = mixed % 2;
        return create;
    }

    private static Object loadClient(Object[] args) {
        ManagerModule_ProvideRestClientFactory factory = (ManagerModule_ProvideRestClientFactory) args[0];
        int zero = 2 % 2;
        int current = ManagerModule_ProvideRestClientFactory.lastResult;
        // With lastResult = 1: (19<<1) - 19 - 1 = 18, so marker becomes 18.
        int next = ((current | 0x12) << 1) - (current ^ 0x12) - 1;
        ManagerModule_ProvideRestClientFactory.marker = next % 128;
        int parity = next % 2;
        // Key pair shared with proxyCreate; args[0] is cast but the client comes only from the
        // nested dispatch.
        RestClient client = (RestClient) dispatch(new Object[0], 450550177, -450550176, (int) System.currentTimeMillis());
        int last = ManagerModule_ProvideRestClientFactory.marker;
        int flipped = last & ~0x55 | ~last & 0x55;
        int shifted = -(-((last & 0x55) << 1));
        int mixed = (flipped & shifted) + (shifted | flipped);
        ManagerModule_ProvideRestClientFactory.lastResult = mixed % 128;
        if (mixed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return client;
    }
}
