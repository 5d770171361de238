/*
 * Builds AuthenticationRepository objects from four injected dependencies: an
 * AuthenticationManager, a RestClient, a CoroutineDispatcher and a Context. Every entry is routed
 * through dispatch, which picks a private builder from its first two int arguments. create()
 * stores four providers in a new factory. get() goes to provideRepository, which re-enters
 * dispatch for buildRepository, which takes one value from each provider, packs them into an array
 * and re-enters dispatch to call the repository constructor. newRepository reads that array by
 * position, so its order is part of the contract. Static counters lastState and guard are
 * rewritten at each step modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import android.content.Context;

import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationRepository_Factory implements Factory {
  // Scrambled state counters; some parities deliberately fault.
  private static int lastState;
  private static int guard = 1;
  private final Provider<AuthenticationManager> managerProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  private final Provider<Context> contextProvider;

  // Routes to one of the builders below by an encoded selector.
  public static Object dispatch(Object[] argv, int a, int b, int c) {
    int notB = ~b;
    int notC = ~c;
    int notCa = ~(notC | a);
    // Equals a + b for every c; create() sends 1786964940 and -1786964939, summing to 1 and
    // selecting factoryFor.
    int selector = a * -711 + b * 713 + (~(notB | a) | notCa) * -712
        + (~(a | b | c) | ~(notB | notC | a)) * -712 + (notB | notCa) * 712;
    switch (selector)
    {
      case 1: return factoryFor(argv);
      case 2: return provideRepository(argv);
      case 3: return buildRepository(argv);
      default: return newRepository(argv);
    }
  }

  private static Object provideRepository(Object[] argv) {
    AuthenticationRepository_Factory localAuthenticationRepository_Factory = (AuthenticationRepository_Factory) argv[0];
    int k = 2 % 2;
    int i = lastState;
    int x = i & ~0x1f | ~i & 0x1f;
    int carry = -(-((i & 0x1f) << 1));
    // x ^ carry plus twice their AND is x + carry, so j is lastState + 0x1f; with lastState at its
    // default 0, guard becomes 31.
    int j = (x ^ carry) + ((carry & x) << 1);
    guard = j % 128;
    AuthenticationRepository localAuthenticationRepository;
    if (j % 2 == 0) {
      localAuthenticationRepository = (AuthenticationRepository) dispatch(new Object[] { localAuthenticationRepository_Factory },
          -293249547, 293249550, System.identityHashCode(localAuthenticationRepository_Factory));
      int fault = 16 / 0;
    } else {
      // The pair sums to 3, selecting buildRepository with this factory in argv[0].
      localAuthenticationRepository = (AuthenticationRepository) dispatch(new Object[] { localAuthenticationRepository_Factory },
          -293249547, 293249550, System.identityHashCode(localAuthenticationRepository_Factory));
    }
    int m = lastState;
    int both = m & 0x4b;
    int i1 = ((m | 0x4b) & ~both) + (both << 1);
    guard = i1 % 128;
    int i2 = i1 % 2;
    return localAuthenticationRepository;
  }

  /**
   * Private, so instances come only from factoryFor, reached through create().
   */
  private AuthenticationRepository_Factory(Provider<AuthenticationManager> paramProvider, Provider<RestClient> paramProvider1, Provider<CoroutineDispatcher> paramProvider2, Provider<Context> paramProvider3)
  {
    this.managerProvider = paramProvider;
    this.restClientProvider = paramProvider1;
    this.dispatcherProvider = paramProvider2;
    this.contextProvider = paramProvider3;
  }

  private static Object buildRepository(Object[] argv)
  {
    AuthenticationRepository_Factory localAuthenticationRepository_Factory =
        (AuthenticationRepository_Factory) argv[0];
    int j = 2 % 2;
    int i = lastState;
    // The inner term is lastState + 0x72 and -2 - ~v equals v - 1, so guard becomes (lastState +
    // 113) % 128; from 0 that is 113.
    int k = -2 - ~(((i | 0x72) << 1) - (i ^ 0x72));
    guard = k % 128;
    int m = k % 2;
    // The four providers are queried in the fixed order manager, REST client, dispatcher, context,
    // and each get() is called once per build.
    AuthenticationManager localAuthenticationManager = localAuthenticationRepository_Factory.managerProvider.get();
    int n = guard;
    int both = n & 0x17;
    int i1 = ((n ^ 0x17 | both) << 1) - ((n | 0x17) & ~both);
    lastState = i1 % 128;
    RestClient localRestClient;
    if (i1 % 2 != 0) {
      localRestClient = localAuthenticationRepository_Factory.restClientProvider.get();
      int fault = 16 / 0;
    } else {
      localRestClient = localAuthenticationRepository_Factory.restClientProvider.get();
    }
    CoroutineDispatcher localCoroutineDispatcher = localAuthenticationRepository_Factory.dispatcherProvider.get();
    // i2 is lastState + 37 and is written to guard before the context provider is read.
    int i2 = lastState + 37;
    guard = i2 % 128;
    int i3 = i2 % 2;
    Context localContext = localAuthenticationRepository_Factory.contextProvider.get();
    if (i3 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Slot order here must match newRepository, which casts argv[0] to AuthenticationManager
    // through argv[3] to Context; reordering would raise a ClassCastException.
    Object[] localObject1 = { localAuthenticationManager, localRestClient, localCoroutineDispatcher, localContext };
    int i4 = lastState;
    int i5 = i4 | 0x45;
    int i6 = i5 << 1;
    int i7 = -(~(i4 & 0x45) & i5);
    // i7 is -(i4 ^ 0x45) and i6 is twice (i4 | 0x45), so i8 comes to lastState + 0x45.
    int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
    guard = i8 % 128;
    int i9 = i8 % 2;
    // The pair sums to 0, which falls to the default case and constructs the repository.
    AuthenticationRepository localAuthenticationRepository = (AuthenticationRepository) dispatch(localObject1,
        532929434, -532929434, (int) System.currentTimeMillis());
    int i10 = guard + 115;
    lastState = i10 % 128;
    if (i10 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return localAuthenticationRepository;
  }

  private static Object factoryFor(Object[] argv) {
    // The argv slots follow the argument order of create(), which packs the manager, REST client,
    // dispatcher and context providers in that sequence.
    Provider managerProvider = (Provider) argv[0];
    Provider restClientProvider = (Provider) argv[1];
    Provider dispatcherProvider = (Provider) argv[2];
    Provider contextProvider = (Provider) argv[3];
    int k = 2 % 2;
    AuthenticationRepository_Factory localAuthenticationRepository_Factory = new AuthenticationRepository_Factory(
        managerProvider, restClientProvider, dispatcherProvider, contextProvider);
    int i = guard;
    // Twice (i | 7) minus (i ^ 7) is i + 7, so from guard 1 lastState becomes 8.
    int j = ((i | 7) << 1) - (i ^ 7);
    lastState = j % 128;
    int m = j % 2;
    return localAuthenticationRepository_Factory;
  }

  private static Object newRepository(Object[] argv)
  {
    AuthenticationManager paramAuthenticationManager = (AuthenticationManager) argv[0];
    RestClient paramRestClient = (RestClient) argv[1];
    CoroutineDispatcher paramCoroutineDispatcher = (CoroutineDispatcher) argv[2];
    Context paramContext = (Context) argv[3];
    int j = 2 % 2;
    AuthenticationRepository localAuthenticationRepository =
        new AuthenticationRepository(paramAuthenticationManager, paramRestClient, paramCoroutineDispatcher, paramContext);
    int k = lastState + 19;
    guard = k % 128;
    if (k % 2 == 0) {
      int fault = 40 / 0;
    }
    return localAuthenticationRepository;
  }

  @Override
  public final Object get()
  {
    // Sum 2 selects provideRepository, so get() ends in a new AuthenticationRepository built from
    // fresh provider values.
    return dispatch(new Object[] { this }, 900176766, -900176764, System.identityHashCode(this));
  }

  private AuthenticationRepository implFromThis() {
    return (AuthenticationRepository) dispatch(new Object[] { this }, -293249547, 293249550,
        System.identityHashCode(this));
  }

  private static AuthenticationRepository buildRepositoryFor(AuthenticationManager paramAuthenticationManager, RestClient paramRestClient, CoroutineDispatcher paramCoroutineDispatcher, Context paramContext)
  {
    // Sum 0 reaches newRepository directly, bypassing the providers.
    return (AuthenticationRepository) dispatch(new Object[] { paramAuthenticationManager, paramRestClient,
        paramCoroutineDispatcher, paramContext }, 532929434, -532929434, (int) System.currentTimeMillis());
  }

  public static AuthenticationRepository_Factory create(Provider<AuthenticationManager> paramProvider,
      Provider<RestClient> restClientProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider)
  {
    return (AuthenticationRepository_Factory) dispatch(new Object[] { paramProvider, restClientProvider,
        dispatcherProvider, contextProvider }, 1786964940, -1786964939, (int) System.currentTimeMillis());
  }
}
