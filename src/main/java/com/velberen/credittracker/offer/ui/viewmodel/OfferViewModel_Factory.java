package com.velberen.credittracker.offer.ui.viewmodel;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of OfferViewModel: the experience manager.
 */
public final class OfferViewModel_Factory implements Factory<OfferViewModel> {
    private final Provider<ExperienceManagerApi> experienceManagerProvider;

    /**
     * Private, so create is the only way to build the factory.
     */
    private OfferViewModel_Factory(Provider<ExperienceManagerApi> experienceManagerProvider) {
        this.experienceManagerProvider = experienceManagerProvider;
    }

    // The component asks for the factory through this forwarder with its one provider.
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        // Only args[0] is used, with an unchecked cast. key, offset and seed are ignored.
        return create((Provider<ExperienceManagerApi>) args[0]);
    }

    @Override
    public OfferViewModel get() {
        // The factory keeps no instance: each get() builds a new view model from the provider's
        // current value.
        return newInstance(experienceManagerProvider.get());
    }

    public static OfferViewModel_Factory create(Provider<ExperienceManagerApi> experienceManagerProvider) {
        return new OfferViewModel_Factory(experienceManagerProvider);
    }

    public static OfferViewModel newInstance(ExperienceManagerApi experienceManager) {
        return new OfferViewModel(experienceManager);
    }
}
