/*
 * Builds FTUXPromptViewModel instances from an Application provider and a
 * PushNotificationRepository provider. Every entry point goes through dispatchState, which picks a
 * handler by the sum of key and keyOffset. get() follows route 3, then 1, then 2, reading both
 * providers afresh and constructing a new model on each call, and create() takes route 0 to build
 * the factory itself. The static stateCounter and debugCounter are shared by all handlers, and
 * each handler overwrites one of them from the other.
 */
package com.velberen.credittracker.ftux.viewmodel;

import android.app.Application;

import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FTUXPromptViewModel_Factory implements Factory {
    private static int stateCounter = 0;
    private static int debugCounter = 1;
    /**
     * Set only by the private constructor, which only createFactory calls.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<PushNotificationRepository> repositoryProvider;

    // The route equals key + keyOffset: 1 reads the providers, 2 builds the view model,
    // 3 serves get(), anything else builds a factory.
    public static Object dispatchState(Object[] args, int key, int keyOffset, int seed) {
        int route = key * 306 + 610 + keyOffset * 306 + (~(key | keyOffset) | ~(key | seed)) * 305
                + (~(key | ~seed) | ~keyOffset) * 305;
        // Examples: get()'s 1661709348 and -1661709345 sum to 3, resolveGet's call sums to 1,
        // resolveFromProviders' call sums to 2, and create()'s -909615687 and 909615687 sum to 0.
        return route != 1
                ? route != 2 ? route != 3 ? createFactory(args) : resolveGet(args) : constructModel(args)
                : resolveFromProviders(args);
    }

    private static Object resolveGet(Object[] args) {
        FTUXPromptViewModel_Factory factory = (FTUXPromptViewModel_Factory) args[0];
        int unused = 2 % 2;
        int counter = debugCounter;
        // next equals debugCounter plus 0x4b: from 1 it gives 76, which is even and takes the else
        // branch; both branches make the same route 1 call.
        int next = (counter & ~0x4b | ~counter & 0x4b) - ~-(-((counter & 0x4b) << 1)) - 1;
        stateCounter = next % 128;
        FTUXPromptViewModel model;
        if (next % 2 != 0) {
            model = (FTUXPromptViewModel) dispatchState(new Object[]{factory}, 1807009435, -1807009434,
                    System.identityHashCode(factory));
            int trap = 23 / 0;
        } else {
            model = (FTUXPromptViewModel) dispatchState(new Object[]{factory}, 1807009435, -1807009434,
                    System.identityHashCode(factory));
        }
        return model;
    }

    private FTUXPromptViewModel_Factory(Provider<Application> applicationProvider,
            Provider<PushNotificationRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    private static Object resolveFromProviders(Object[] args) {
        Object[] modelArgs = new Object[2];
        FTUXPromptViewModel_Factory factory = (FTUXPromptViewModel_Factory) args[0];
        int unused = 2 % 2;
        int counter = debugCounter;
        int doubled = (counter ^ 0x25 | counter & 0x25) << 1;
        int negated = -(~counter & 0x25 | counter & ~0x25);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        // The application goes into slot 0 and the repository into slot 1, the positions
        // constructModel reads them from.
        modelArgs[0] = (Application) factory.applicationProvider.get();
        int current = debugCounter;
        int xored = current ^ 0x5b;
        int carry = (current & 0x5b) << 1;
        // sum equals debugCounter plus 0x5b and overwrites the stateCounter written above: from 1
        // it gives 92.
        int sum = ((xored | carry) << 1) - (carry ^ xored);
        stateCounter = sum % 128;
        int sumParity = sum % 2;
        modelArgs[1] = (PushNotificationRepository) factory.repositoryProvider.get();
        FTUXPromptViewModel model = (FTUXPromptViewModel) dispatchState(modelArgs, 1353313523, -1353313521,
                (int) System.currentTimeMillis());
        // stateCounter here is the value constructModel has just left, debugCounter plus 0x63:
        // from 1 that is 100, so debugCounter becomes 217 mod 128, which is 89.
        int following = stateCounter + 117;
        debugCounter = following % 128;
        int followingParity = following % 2;
        return model;
    }

    private static Object createFactory(Object[] args) {
        Provider applicationProvider = (Provider) args[0];
        Provider repositoryProvider = (Provider) args[1];
        int unused = 2 % 2;
        FTUXPromptViewModel_Factory factory = new FTUXPromptViewModel_Factory(applicationProvider, repositoryProvider);
        // Example: debugCounter 1 gives 24, which is even, so the factory is returned.
        int next = debugCounter + 23;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return factory;
    }

    private static Object constructModel(Object[] args) {
        Application application = (Application) args[0];
        PushNotificationRepository repository = (PushNotificationRepository) args[1];
        int unused = 2 % 2;
        // A new model is built on every call, and nothing here caches it.
        FTUXPromptViewModel model = new FTUXPromptViewModel(application, repository);
        int counter = debugCounter;
        int shared = counter & 0x63;
        int combined = -(-(counter ^ 0x63 | shared));
        int next = ((shared | combined) << 1) - (combined ^ shared);
        stateCounter = next % 128;
        int parity = next % 2;
        return model;
    }

    @Override
    public final Object get() {
        return dispatchState(new Object[]{this}, 1661709348, -1661709345, System.identityHashCode(this));
    }

    private FTUXPromptViewModel provideModel() {
        return (FTUXPromptViewModel) dispatchState(new Object[]{this}, 1807009435, -1807009434,
                System.identityHashCode(this));
    }

    /**
     * Goes straight to route 2 and bypasses the providers.
     */
    private static FTUXPromptViewModel newInstance(Application application, PushNotificationRepository repository) {
        return (FTUXPromptViewModel) dispatchState(new Object[]{application, repository}, 1353313523,
                -1353313521, (int) System.currentTimeMillis());
    }

    public static FTUXPromptViewModel_Factory create(Provider<Application> applicationProvider,
            Provider<PushNotificationRepository> repositoryProvider) {
        return (FTUXPromptViewModel_Factory) dispatchState(new Object[]{applicationProvider, repositoryProvider},
                -909615687, 909615687, (int) System.currentTimeMillis());
    }
}
