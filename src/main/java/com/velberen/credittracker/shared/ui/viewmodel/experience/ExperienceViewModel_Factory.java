package com.velberen.credittracker.shared.ui.viewmodel.experience;

import androidx.lifecycle.SavedStateHandle;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds ExperienceViewModel from providers of its three dependencies.
 */
public final class ExperienceViewModel_Factory implements Factory<ExperienceViewModel> {
  private final Provider<ExperienceManagerApi> experienceManagerProvider;

  private final Provider<NewRelicRepository> newRelicRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ExperienceViewModel_Factory(Provider<ExperienceManagerApi> experienceManagerProvider,
      Provider<NewRelicRepository> newRelicRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.experienceManagerProvider = experienceManagerProvider;
    this.newRelicRepositoryProvider = newRelicRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /** The component's entry: {experienceManager, newRelicRepository, savedStateHandle} providers to a factory. */
  public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
    // args are cast without checks, in the order shown; any other order throws ClassCastException.
    return create((Provider<ExperienceManagerApi>) args[0], (Provider<NewRelicRepository>) args[1],
        (Provider<SavedStateHandle>) args[2]);
  }

  @Override
  public ExperienceViewModel get() {
    // Each get() asks the providers again and builds a new view model.
    return newInstance(experienceManagerProvider.get(), newRelicRepositoryProvider.get(),
        savedStateHandleProvider.get());
  }

  public static ExperienceViewModel_Factory create(Provider<ExperienceManagerApi> experienceManagerProvider,
      Provider<NewRelicRepository> newRelicRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExperienceViewModel_Factory(experienceManagerProvider, newRelicRepositoryProvider,
        savedStateHandleProvider);
  }

  public static ExperienceViewModel newInstance(ExperienceManagerApi experienceManager,
      NewRelicRepository newRelicRepository, SavedStateHandle savedStateHandle) {
    return new ExperienceViewModel(experienceManager, newRelicRepository, savedStateHandle);
  }
}
