/*
 * Builds a CoreParameters value from an injected Context by passing it to the OneTagModule
 * singleton, and implements Dagger's Factory so the graph can request it. Instances come only from
 * create, because the constructor is private.
 */
package com.velberen.credittracker.di;

import android.content.Context;

import com.velberen.onetag.config.coreparameters.CoreParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneTagModule_ProvideOneTagCoreParametersFactory implements Factory {
  private final Provider<Context> contextProvider;

  private OneTagModule_ProvideOneTagCoreParametersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The Context is fetched and the module is called on every get, and nothing is cached in this
    // factory.
    return provideCoreParameters(contextProvider.get());
  }

  public static OneTagModule_ProvideOneTagCoreParametersFactory create(
      Provider<Context> contextProvider) {
    return new OneTagModule_ProvideOneTagCoreParametersFactory(contextProvider);
  }

  /**
   * Throws Dagger's null-from-provides error if the module returns null.
   */
  private static CoreParameters provideCoreParameters(Context context) {
    // Dagger precondition check on the value provided by the module
    return Preconditions.checkNotNullFromProvides(OneTagModule.INSTANCE.provideOneTagCoreParameters(context));
  }
}
