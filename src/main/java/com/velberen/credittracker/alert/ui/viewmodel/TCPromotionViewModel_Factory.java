/*
 * Creates TCPromotionViewModel instances for Dagger. create wraps a Provider<RestClient> in a
 * factory. get and resolveInstance ask that provider for a RestClient and hand it to the view
 * model's constructor. Every entry point goes through dispatch, which picks a private worker from
 * the sum of its first two arguments. get reaches resolve, which calls dispatch again for
 * createFromProvider, which calls it once more for construct.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import com.velberen.credittracker.api.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TCPromotionViewModel_Factory implements Factory {
    private static int flowSeed = 1;
    private static int flowCounter;
    /**
     * Set once in the constructor and read on each createFromProvider call, so each request asks
     * the provider for a client again.
     */
    private final Provider<RestClient> clientProvider;

    // Selects the implementation to run from the given values.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        int mask = ~(notSecond | seed);
        // For every bit pattern this expression equals first + second, so seed has no effect. For
        // example, create passes 1563023681 and -1563023681, which sum to 0.
        int selector = first * -244 + second * 246 + (~(~seed | notSecond) | ~(notSecond | first)) * -245 + mask * -245 + (first | mask) * 245;
        // A sum of 1 selects createFromProvider, 2 selects construct and 3 selects resolve. Any
        // other sum selects createFactory.
        return selector != 1 ? selector != 2 ? selector != 3 ? createFactory(args) : resolve(args) : construct(args)
                : createFromProvider(args);
    }

    /**
     * args[0] must be the factory. It is forwarded in a new one-element array to the provider
     * path.
     */
    private static Object resolve(Object[] args) {
        Object[] forwarded = new Object[1];
        TCPromotionViewModel_Factory factory = (TCPromotionViewModel_Factory) (forwarded[0] = (TCPromotionViewModel_Factory) args[0]);
        int ignored = 2 % 2;
        int counter = flowCounter;
        int doubled = (counter | 0x7b) << 1;
        int negated = -(counter ^ 0x7b);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        flowSeed = step % 128;
        int parity = step % 2;
        // 314425806 + -314425805 = 1, which selects createFromProvider.
        TCPromotionViewModel model = (TCPromotionViewModel) dispatch(forwarded, 314425806, -314425805,
                System.identityHashCode(factory));
        int seed = flowSeed;
        int next = ((seed ^ 0xd | seed & 0xd) << 1) - (~seed & 0xd | seed & ~0xd);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 5 / 0;
        }
        return model;
    }

    private TCPromotionViewModel_Factory(Provider<RestClient> provider) {
        clientProvider = provider;
    }

    private static Object createFromProvider(Object[] args) {
        TCPromotionViewModel_Factory factory = (TCPromotionViewModel_Factory) args[0];
        int ignored = 2 % 2;
        int seed = flowSeed;
        int step = -2 - ~(((seed | 0x5c) << 1) - (seed ^ 0x5c));
        flowCounter = step % 128;
        int parity = step % 2;
        // Fetches a fresh client from the provider on each call, before the view model is built.
        Object client = factory.clientProvider.get();
        TCPromotionViewModel model;
        if (parity != 0) {
            model = (TCPromotionViewModel) dispatch(new Object[]{(RestClient) client}, 2119848351,
                    -2119848349, (int) System.currentTimeMillis());
            int fault = 54 / 0;
        } else {
            // 2119848351 + -2119848349 = 2, which selects construct with the client as its only
            // argument.
            model = (TCPromotionViewModel) dispatch(new Object[]{(RestClient) client}, 2119848351,
                    -2119848349, (int) System.currentTimeMillis());
        }
        int counter = flowCounter;
        int next = (counter & 0x67) - ~-(-(counter | 0x67)) - 1;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return model;
    }

    /**
     * args[0] must be a Provider. It is taken as a raw type and stored as the new factory's
     * clientProvider.
     */
    private static Object createFactory(Object[] args) {
        Provider provider = (Provider) args[0];
        int ignored = 2 % 2;
        TCPromotionViewModel_Factory factory = new TCPromotionViewModel_Factory(provider);
        int seed = flowSeed;
        int common = seed & 0x3f;
        int step = common + (seed ^ 0x3f | common);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return factory;
    }

    /**
     * args[0] must be a RestClient. It becomes the view model's constructor argument.
     */
    private static Object construct(Object[] args) {
        RestClient client = (RestClient) args[0];
        int ignored = 2 % 2;
        TCPromotionViewModel model = new TCPromotionViewModel(client);
        int step = flowSeed + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return model;
    }

    @Override
    public final Object get() {
        Object instance;
        Object result = instance = dispatch(new Object[]{this}, 1217914688, -1217914685,
                System.identityHashCode(this));
        Object copy = (Object) instance;
        return result;
    }

    /**
     * Enters at sum 1, going straight to createFromProvider without passing through resolve.
     */
    private TCPromotionViewModel resolveInstance() {
        return (TCPromotionViewModel) dispatch(new Object[]{this}, 314425806, -314425805,
                System.identityHashCode(this));
    }

    /**
     * Sum 2 goes to construct with the given client.
     */
    private static TCPromotionViewModel newInstance(RestClient client) {
        return (TCPromotionViewModel) dispatch(new Object[]{client}, 2119848351, -2119848349,
                (int) System.currentTimeMillis());
    }

    /**
     * Sum 0 goes to createFactory, which wraps the provider in a new factory.
     */
    public static TCPromotionViewModel_Factory create(Provider<RestClient> provider) {
        return (TCPromotionViewModel_Factory) dispatch(new Object[]{provider}, 1563023681, -1563023681,
                (int) System.currentTimeMillis());
    }
}
