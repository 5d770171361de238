/*
 * Produces the OneTagBase from an OneTagConfig supplied by another provider, and leaves its
 * construction to the OneTagModule singleton. Dagger obtains the factory through create and calls
 * get whenever the dependency is needed.
 */
package com.velberen.credittracker.di;

import com.velberen.onetag.config.OneTagBase;
import com.velberen.onetag.config.OneTagConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneTagModule_ProvideOneTagFactory implements Factory {
  private final Provider<OneTagConfig> configProvider;

  private OneTagModule_ProvideOneTagFactory(Provider<OneTagConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // The config provider is queried on every get and the result is not stored, so any caching
    // depends on how the graph wraps this factory.
    return provideBase(configProvider.get());
  }

  public static OneTagModule_ProvideOneTagFactory create(Provider<OneTagConfig> configProvider) {
    return new OneTagModule_ProvideOneTagFactory(configProvider);
  }

  /**
   * If the module returns null, Dagger's error is raised instead of the null reaching the graph.
   */
  private static OneTagBase provideBase(OneTagConfig config) {
    // Dagger precondition check on the value provided by the module
    return Preconditions.checkNotNullFromProvides(OneTagModule.INSTANCE.provideOneTag(config));
  }
}
