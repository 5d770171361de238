package com.velberen.credittracker.coreapp.repository;

import com.velberen.credittracker.shared.util.FCMRegistrationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory of PushNotificationRepository: the IO dispatcher and the FCM registration provider.
 */
public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<FCMRegistrationProvider> fcmRegistrationProviderProvider;

    private PushNotificationRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<FCMRegistrationProvider> fcmRegistrationProviderProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.fcmRegistrationProviderProvider = fcmRegistrationProviderProvider;
    }

    // The component asks for the factory through this forwarder with its two providers.
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        // args[0] must be the dispatcher provider and args[1] the FCM one; the three ints are
        // never read.
        return create((Provider<CoroutineDispatcher>) args[0], (Provider<FCMRegistrationProvider>) args[1]);
    }

    @Override
    public PushNotificationRepository get() {
        // Each call builds a new repository from whatever the providers give at that moment.
        return newInstance(ioDispatcherProvider.get(), fcmRegistrationProviderProvider.get());
    }

    public static PushNotificationRepository_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<FCMRegistrationProvider> fcmRegistrationProviderProvider) {
        return new PushNotificationRepository_Factory(ioDispatcherProvider, fcmRegistrationProviderProvider);
    }

    public static PushNotificationRepository newInstance(CoroutineDispatcher ioDispatcher,
            FCMRegistrationProvider fcmRegistrationProvider) {
        // Goes straight to the constructor, in the same order as its parameters.
        return new PushNotificationRepository(ioDispatcher, fcmRegistrationProvider);
    }
}
