/*
 * Factory that builds a new PushNotificationViewModel from a repository provider. Every entry
 * point goes through dispatch, whose switch value equals the sum of its first two keys. get()
 * passes a sum of 3 and reaches createModel, which dispatches with a sum of 1 to buildViewModel.
 * buildViewModel asks repositoryProvider for a repository and dispatches with a sum of 2 to
 * newViewModel, which calls the view model constructor. create passes a sum of 0 and reaches
 * newFactoryInstance, the only handler that calls the private constructor; stateCounter and
 * stateIndex are static and shared by every instance.
 */
package com.velberen.credittracker.pushnotification.viewmodel;

import com.velberen.credittracker.coreapp.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationViewModel_Factory implements Factory {
    private static int stateCounter = 1;
    private static int stateIndex;
    /**
     * Set once at construction; buildViewModel calls its get() once for each view model it builds.
     */
    private final Provider<PushNotificationRepository> repositoryProvider;

    // Picks the handler from an arithmetic mix of the three keys.
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        int i4 = ~i;
        // Expanding the bitwise terms shows the total is i + i2 whatever i3 holds. For example,
        // -95578929 + 95578931 = 2 selects newViewModel, and any sum outside 1 to 3 falls through
        // to newFactoryInstance.
        switch (i * 303 + i2 * -301 + (~(~i3 | i4 | i2) | ~(i | i2 | i3)) * -302 + ~(i4 | i2 | i3) * -604 + (~(i | ~i2) | ~(i2 | i3)) * 302) {
            case 1:
                return buildViewModel(args);
                
            case 2:
                return newViewModel(args);
                
            case 3:
                return createModel(args);
                
            default:
                return newFactoryInstance(args);
                
        }
    }

    private static Object createModel(Object[] args) {
        PushNotificationViewModel_Factory pushNotificationViewModel_Factory = (PushNotificationViewModel_Factory) args[0];
        Object[] callArgs = {pushNotificationViewModel_Factory};
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 ^ 35) - ~-(-((i2 & 35) << 1)) - 1;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        // The keys add up to 1, so the same factory is handed on to buildViewModel.
        PushNotificationViewModel pushNotificationViewModel = (PushNotificationViewModel) dispatch(callArgs, 2094695086, -2094695085, System.identityHashCode(pushNotificationViewModel_Factory));
        int i5 = stateIndex;
        int i6 = (i5 & 33) + (i5 | 33);
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
        return pushNotificationViewModel;
    }

    private PushNotificationViewModel_Factory(Provider<PushNotificationRepository> provider) {
        this.repositoryProvider = provider;
    }

    private static Object buildViewModel(Object[] args) {
        Object[] callArgs = new Object[1];
        PushNotificationViewModel_Factory pushNotificationViewModel_Factory = (PushNotificationViewModel_Factory) args[0];
        int i = 2 % 2;
        int i2 = stateCounter;
        int i3 = ((i2 | 11) << 1) - ~-(i2 ^ 11) - 1;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        // The repository replaces the factory as the only argument, because newViewModel reads
        // args[0] as a repository.
        callArgs[0] = (PushNotificationRepository) pushNotificationViewModel_Factory.repositoryProvider.get();
        PushNotificationViewModel pushNotificationViewModel = (PushNotificationViewModel) dispatch(callArgs, -95578929, 95578931, (int) System.currentTimeMillis());
        int i5 = stateIndex;
        int i6 = i5 & 55;
        int i7 = i5 ^ 55 | i6;
        int i8 = (i6 & i7) + (i7 | i6);
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
        return pushNotificationViewModel;
    }

    private static Object newFactoryInstance(Object[] args) {
        Provider provider = (Provider) args[0];
        int i = 2 % 2;
        // The Provider taken from args[0] is stored as repositoryProvider and used by every later
        // get().
        PushNotificationViewModel_Factory pushNotificationViewModel_Factory = new PushNotificationViewModel_Factory(provider);
        int i2 = stateCounter;
        int i3 = i2 & 7;
        int i4 = i2 ^ 7 | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 0 / 0;
        }
        return pushNotificationViewModel_Factory;
    }

    private static Object newViewModel(Object[] args) {
        PushNotificationRepository pushNotificationRepository = (PushNotificationRepository) args[0];
        int i = 2 % 2;
        PushNotificationViewModel pushNotificationViewModel = new PushNotificationViewModel(pushNotificationRepository);
        int i2 = stateCounter;
        int i3 = i2 & 115;
        int i4 = (i2 ^ 115 | i3) << 1;
        int i5 = -((i2 | 115) & ~i3);
        int i6 = (i4 & i5) + (i5 | i4);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return pushNotificationViewModel;
    }

    @Override
    public final Object get() {
        // Each call returns a distinct view model, because the chain ends in a constructor call.
        return dispatch(new Object[]{this}, -1192283924, 1192283927, System.identityHashCode(this));
    }

    private PushNotificationViewModel createViewModel() {
        return (PushNotificationViewModel) dispatch(new Object[]{this}, 2094695086, -2094695085, System.identityHashCode(this));
    }

    private static PushNotificationViewModel viewModelFor(PushNotificationRepository pushNotificationRepository) {
        // The keys add up to 2, so this builds a view model straight from the given repository
        // without using any provider.
        return (PushNotificationViewModel) dispatch(new Object[]{pushNotificationRepository}, -95578929, 95578931, (int) System.currentTimeMillis());
    }

    public static PushNotificationViewModel_Factory create(Provider<PushNotificationRepository> provider) {
        // The keys add up to 0, which reaches newFactoryInstance; the time-based fourth key does
        // not affect the choice.
        return (PushNotificationViewModel_Factory) dispatch(new Object[]{provider}, 281916579, -281916579, (int) System.currentTimeMillis());
    }
}
