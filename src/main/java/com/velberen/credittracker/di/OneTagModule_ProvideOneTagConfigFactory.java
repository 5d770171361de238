/*
 * Builds a OneTagConfig from CoreParameters and Metrics, each drawn from its own Dagger Provider.
 * create packs both providers into the argument array for dispatch. get sends the factory through
 * dispatch. The handlers read both providers, then pass the two values on to
 * OneTagModule.INSTANCE.provideOneTagConfig, whose result must be non-null. The static counters
 * stateA and stateB are rewritten by each handler.
 */
package com.velberen.credittracker.di;

import com.velberen.onetag.config.OneTagConfig;
import com.velberen.onetag.config.coreparameters.CoreParameters;
import com.velberen.onetag.metric.Metrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneTagModule_ProvideOneTagConfigFactory implements Factory {
    /**
     * Read in resolveConfig before metricsProvider, so CoreParameters is always requested first.
     */
    private final Provider<CoreParameters> coreParametersProvider;
    private final Provider<Metrics> metricsProvider;
    /**
     * Starts at 1; reassigned modulo 128 by the handlers, alternating with stateB.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(Object[] objArr, int code, int offset, int noise) {
        int notCode = ~code;
        // The selector is a weighted sum of code, offset and bitwise mixes including noise; only
        // 1, 2 and 3 map to named handlers.
        int selector = code * 236 + offset * 471 + (~(~noise | notCode) | offset) * -235
                + (~(notCode | noise) | offset) * -470 + (~(code | ~offset) | ~(offset | notCode | noise)) * 235;
        switch (selector) {
            case 3:
                return resolveConfig(objArr);
            case 2:
                return buildConfig(objArr);
            case 1:
                return provideConfig(objArr);
        }
        // Any other selector builds a new factory from args[0] and args[1].
        return createFactory(objArr);
    }

    private static Object buildConfig(Object[] objArr) {
        Object[] objArr2 = new Object[1];
        // Copies the factory into a fresh one-element array so that the nested dispatch gets it as
        // args[0].
        OneTagModule_ProvideOneTagConfigFactory factory = (OneTagModule_ProvideOneTagConfigFactory) (objArr2[0] = (OneTagModule_ProvideOneTagConfigFactory) objArr[0]);
        int r1 = 2 % 2;
        // From stateB = 0: next = 79, so stateA becomes 79.
        int next = stateB + 79;
        stateA = next % 128;
        int parity = next % 2;
        // Same key pair as proxyBuildConfig.
        OneTagConfig config = (OneTagConfig) dispatch(objArr2, -1469611708, 1469611711, System.identityHashCode(factory));
        int last = stateA;
        int mixed = ((last ^ 0x11 | last & 0x11) << 1) - ~-(~last & 0x11 | last & ~0x11) - 1;
        stateB = mixed % 128;
        if (mixed % 2 != 0) {
            int crash = 73 / 0;
        }
        return config;
    }

    private OneTagModule_ProvideOneTagConfigFactory(Provider<CoreParameters> coreParametersProvider, Provider<Metrics> metricsProvider) {
        this.coreParametersProvider = coreParametersProvider;
        this.metricsProvider = metricsProvider;
    }

    private static Object createFactory(Object[] objArr) {
        // Expects args[0] to hold the CoreParameters provider and args[1] to hold the Metrics
        // provider, matching the constructor order.
        Provider provider = (Provider) objArr[0];
        Provider provider2 = (Provider) objArr[1];
        int r2 = 2 % 2;
        OneTagModule_ProvideOneTagConfigFactory factory = new OneTagModule_ProvideOneTagConfigFactory(provider, provider2);
        int current = stateB;
        // From stateB = 0: next = (0^117) + 0 = 117, so stateA becomes 117.
        int next = (current ^ 0x75) + ((current & 0x75) << 1);
        stateA = next % 128;
        int parity = next % 2;
        return factory;
    }

    private static Object resolveConfig(Object[] objArr) {
        // Two slots: index 0 takes CoreParameters and index 1 takes Metrics, the order
        // provideConfig reads them in.
        Object[] configArgs = new Object[2];
        OneTagModule_ProvideOneTagConfigFactory factory = (OneTagModule_ProvideOneTagConfigFactory) objArr[0];
        int r2 = 2 % 2;
        int current = stateA;
        int low = current & 0x6f;
        int rest = (current | 0x6f) & ~low;
        int shifted = -(-(low << 1));
        int next = (rest & shifted) + (rest | shifted);
        stateB = next % 128;
        int parity = next % 2;
        // The provider's get() is called afresh on each config request.
        configArgs[0] = (CoreParameters) factory.coreParametersProvider.get();
        Provider<Metrics> provider = factory.metricsProvider;
        int again = stateA;
        int common = again & 0x71;
        int mixed = ((again ^ 0x71 | common) << 1) - ~-((again | 0x71) & ~common) - 1;
        stateB = mixed % 128;
        int mixedParity = mixed % 2;
        configArgs[1] = (Metrics) provider.get();
        // Same key pair and argument layout as proxyProvideConfig.
        OneTagConfig config = (OneTagConfig) dispatch(configArgs, 1476691751, -1476691750, (int) System.currentTimeMillis());
        int last = stateB + 83;
        stateA = last % 128;
        int lastParity = last % 2;
        return config;
    }

    private static Object provideConfig(Object[] objArr) {
        // The argument layout is fixed: args[0] holds the CoreParameters and args[1] the Metrics.
        CoreParameters coreParameters = (CoreParameters) objArr[0];
        Metrics metrics = (Metrics) objArr[1];
        int r4 = 2 % 2;
        int current = stateB;
        int doubled = (current ^ 0x65 | current & 0x65) << 1;
        int negated = -(~current & 0x65 | current & ~0x65);
        int next = (doubled & negated) + (negated | doubled);
        stateA = next % 128;
        int parity = next % 2;
        // A null result from the module makes checkNotNullFromProvides throw instead of returning.
        OneTagConfig config = Preconditions.checkNotNullFromProvides(OneTagModule.INSTANCE.provideOneTagConfig(coreParameters,
                metrics));
        int last = stateB;
        int mixed = -2 - ~((last ^ 0x2a) + ((last & 0x2a) << 1));
        stateA = mixed % 128;
        int lastParity = mixed % 2;
        return config;
    }

    @Override
    public final Object get() {
        // Passes this as args[0] with its identity hash as noise.
        Object result = dispatch(new Object[]{this}, 582447535, -582447533, System.identityHashCode(this));
        return result;
    }

    private OneTagConfig proxyBuildConfig() {
        Object result = dispatch(new Object[]{this}, -1469611708, 1469611711, System.identityHashCode(this));
        return (OneTagConfig) result;
    }

    private static OneTagConfig proxyProvideConfig(CoreParameters coreParameters, Metrics metrics) {
        Object result = dispatch(new Object[]{coreParameters, metrics}, 1476691751, -1476691750,
                (int) System.currentTimeMillis());
        return (OneTagConfig) result;
    }

    public static OneTagModule_ProvideOneTagConfigFactory create(Provider<CoreParameters> coreParametersProvider,
            Provider<Metrics> metricsProvider) {
        // The provider order in the array must match createFactory's reads, CoreParameters first.
        Object result = dispatch(new Object[]{coreParametersProvider, metricsProvider}, 1186042791, -1186042791,
                (int) System.currentTimeMillis());
        return (OneTagModule_ProvideOneTagConfigFactory) result;
    }
}
