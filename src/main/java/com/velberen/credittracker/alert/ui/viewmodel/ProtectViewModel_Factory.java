/*
 * Supplies ProtectViewModel instances to the dependency graph. create stores four providers, and
 * each get call pulls one value from every provider and passes them to the view model's
 * constructor in this order: application, config, REST client, authentication repository. Nothing
 * is cached here, so every get builds a new view model.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.app.Application;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.shared.data.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implementation of factory for instantiating a new instance of Protect ViewModel when needed.
 */
public final class ProtectViewModel_Factory implements Factory<ProtectViewModel> {
  /**
   * Providers are held rather than their values, so dependencies are resolved on each get call and
   * not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ITPConfigurable> configProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private ProtectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ITPConfigurable> configProvider, Provider<RestClient> restClientProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.restClientProvider = restClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProtectViewModel get() {
    return newInstance(applicationProvider.get(), configProvider.get(), restClientProvider.get(), authRepositoryProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private. The four
   * providers are stored as given.
   */
  public static ProtectViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ITPConfigurable> configProvider, Provider<RestClient> restClientProvider, Provider<AuthenticationRepository> authRepositoryProvider) {
    return new ProtectViewModel_Factory(applicationProvider, configProvider, restClientProvider, authRepositoryProvider);
  }

  private static ProtectViewModel newInstance(Application application, ITPConfigurable config, RestClient restClient, AuthenticationRepository repository) {
    return new ProtectViewModel(application, config, restClient, repository);
  }
}
