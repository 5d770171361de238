/*
 * Builds a OneTagCatalog from a OneTagBase supplied by a Dagger Provider. create wraps the
 * provider in a new factory. get passes the factory to dispatch, whose handlers fetch the base
 * from the provider and hand it on to OneTagModule.INSTANCE.provideOneTagCatalog. That result must
 * be non-null. The static dispatch maps its three integers to one of four handlers, and two static
 * counters, marker and lastEvent, are rewritten along the way.
 */
package com.velberen.credittracker.di;

import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.config.OneTagBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneTagModule_ProvideOneTagCatalogFactory implements Factory {
    private static int marker;
    private static int lastEvent = 1;
    /**
     * Set once in the constructor; get() calls it again on every catalog request, so a new base
     * may be obtained each time, depending on the provider.
     */
    private final Provider<OneTagBase> baseProvider;

    private OneTagModule_ProvideOneTagCatalogFactory(Provider<OneTagBase> base) {
        this.baseProvider = base;
    }

    public static OneTagModule_ProvideOneTagCatalogFactory create(Provider<OneTagBase> baseProvider) {
        // The provider travels as args[0]; the handler reached must read it from there to build
        // the factory.
        Object result = dispatch(new Object[]{baseProvider}, -1854759604, 1854759606, (int) System.currentTimeMillis());
        return (OneTagModule_ProvideOneTagCatalogFactory) result;
    }

    @Override
    public final Object get() {
        // Sends this as args[0] so the handler can read baseProvider from it.
        Object result = dispatch(new Object[]{this}, 209151603, -209151600, System.identityHashCode(this));
        return result;
    }

    private OneTagCatalog proxyProvideCatalog() {
        Object result = dispatch(new Object[]{this}, 1023905551, -1023905550, System.identityHashCode(this));
        return (OneTagCatalog) result;
    }

    private static OneTagCatalog proxyCreateCatalog(OneTagBase base) {
        // The base goes in args[0]; the same key pair is used by both branches of provideCatalog.
        Object result = dispatch(new Object[]{base}, -240060568, 240060568, (int) System.currentTimeMillis());
        return (OneTagCatalog) result;
    }

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(Object[] args, int code, int offset, int noise) {
        int notOffset = ~offset;
        int notNoise = ~noise;
        int notCode = ~code;
        // The selector sums weighted bitwise mixes of code, offset and noise; results 1 to 3
        // choose a handler and any other value falls to createCatalog.
        int selector = code * -958 + offset * -958
                + (~(notOffset | notNoise) | ~(notCode | noise) | ~(notNoise | code)) * 959
                + ~(offset | code) * -959
                + (~(code | noise) | (~(notCode | notNoise) | ~(notOffset | noise))) * 959;
        switch (selector) {
            case 3:
                return buildCatalog(args);
            case 2:
                return provideCatalogFallback(args);
            case 1:
                return provideCatalog(args);
        }
        return createCatalog(args);
    }

    private static Object provideCatalogFallback(Object[] objArr) {
        Provider provider = (Provider) objArr[0];
        int r0 = 2 % 2;
        // A new factory is created on every call; nothing here caches it.
        OneTagModule_ProvideOneTagCatalogFactory factory = new OneTagModule_ProvideOneTagCatalogFactory(provider);
        // From lastEvent = 1: next = 66, so marker becomes 66.
        int next = lastEvent + 65;
        marker = next % 128;
        int parity = next % 2;
        return factory;
    }

    private static Object provideCatalog(Object[] objArr) {
        OneTagModule_ProvideOneTagCatalogFactory factory = (OneTagModule_ProvideOneTagCatalogFactory) objArr[0];
        int r1 = 2 % 2;
        // From lastEvent = 1: next = 104, marker becomes 104 and parity is 0, so the else branch
        // is taken.
        int next = lastEvent + 103;
        marker = next % 128;
        int parity = next % 2;
        // The provider is consulted before the branch, so its get() runs on every call regardless
        // of parity.
        OneTagBase base = (OneTagBase) factory.baseProvider.get();
        OneTagCatalog catalog;
        if (parity != 0) {
            catalog = (OneTagCatalog) dispatch(new Object[]{base}, -240060568, 240060568, (int) System.currentTimeMillis());
            int i = 65 / 0;
        } else {
            catalog = (OneTagCatalog) dispatch(new Object[]{base}, -240060568, 240060568, (int) System.currentTimeMillis());
        }
        return catalog;
    }

    private static Object buildCatalog(Object[] objArr) {
        Object[] factoryArgs = new Object[1];
        // The factory is stored in factoryArgs so that the nested dispatch receives it as args[0].
        OneTagModule_ProvideOneTagCatalogFactory factory = (OneTagModule_ProvideOneTagCatalogFactory) (factoryArgs[0] = (OneTagModule_ProvideOneTagCatalogFactory) objArr[0]);
        int r1 = 2 % 2;
        int r2 = lastEvent;
        int r3 = r2 & 117;
        int r4 = -(-(r2 | 117));
        int next = (r3 ^ r4) + ((r4 & r3) << 1);
        marker = next % 128;
        int parity = next % 2;
        int identityHashCode = System.identityHashCode(factory);
        if (parity != 0) {
            OneTagCatalog catalog = (OneTagCatalog) dispatch(factoryArgs, 1023905551, -1023905550, identityHashCode);
            throw null;
        }
        // Same key pair as proxyProvideCatalog, with the factory's identity hash as noise.
        return (OneTagCatalog) dispatch(factoryArgs, 1023905551, -1023905550, identityHashCode);
    }

    private static Object createCatalog(Object[] objArr) {
        OneTagBase base = (OneTagBase) objArr[0];
        int r1 = 2 % 2;
        // From marker = 0: next = 93, lastEvent becomes 93 and parity is 1, so the non-throwing
        // path runs.
        int next = marker + 93;
        lastEvent = next % 128;
        int parity = next % 2;
        OneTagCatalog catalog = OneTagModule.INSTANCE.provideOneTagCatalog(base);
        if (parity == 0) {
            OneTagCatalog checked = Preconditions.checkNotNullFromProvides(catalog);
            ((Object) null).hashCode();
            throw null;
        }
        // checkNotNullFromProvides throws if the module returns null, so callers receive either a
        // catalog or an exception.
        return (OneTagCatalog) Preconditions.checkNotNullFromProvides(catalog);
    }
}
