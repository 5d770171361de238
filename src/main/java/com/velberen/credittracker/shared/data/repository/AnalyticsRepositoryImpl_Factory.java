/*
 * Builds AnalyticsRepositoryImpl objects from a OneTagCatalog supplied by an injected provider,
 * with every entry routed through dispatch, which selects a private builder from its first two int
 * arguments. create(provider) wraps the provider in a new factory. get() goes to provideImpl,
 * which re-enters dispatch for buildImpl, which pulls a catalog from catalogProvider and re-enters
 * once more to construct the repository around it. The static counters lastState and guard are
 * shared by every instance and rewritten at each step modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import com.velberen.onetag.catalog.OneTagCatalog;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsRepositoryImpl_Factory implements Factory {
  // Scrambled state counters; some parities deliberately fault.
  private static int lastState = 1;
  private static int guard;
  private final Provider<OneTagCatalog> catalogProvider;

  // Routes to one of the builders below by an encoded selector.
  public static Object dispatch(Object[] argv, int a, int b, int c) {
    int notB = ~b;
    // Evaluates to a + b whatever c is; create() passes -446504831 and 446504831, summing to 0 and
    // so reaching factoryFor through the default case.
    int selector = a * -300 + b * 302 + ~(a | b | c) * -301 + (~(notB | c) | ~(~c | a)) * -301
        + (~(~a | c) | notB) * 301;
    switch (selector) {
      case 1: return newAnalyticsRepositoryImpl(argv);
      case 2: return buildImpl(argv);
      case 3: return provideImpl(argv);
      default: return factoryFor(argv);
    }
  }

  private static Object provideImpl(Object[] argv) {
    Object[] object_array = new Object[1];
    AnalyticsRepositoryImpl_Factory factory = (AnalyticsRepositoryImpl_Factory) argv[0];
    object_array[0] = factory;
    int zero = 2 % 2;
    int i = lastState + 125;
    guard = i % 128;
    int parity = i % 2;
    // The pair sums to 2, selecting buildImpl, which reads this factory back from object_array[0].
    AnalyticsRepositoryImpl localAnalyticsRepositoryImpl = (AnalyticsRepositoryImpl) dispatch(object_array,
        1461056540, -1461056538, System.identityHashCode(factory));
    int j = guard + 77;
    lastState = j % 128;
    int m = j % 2;
    return localAnalyticsRepositoryImpl;
  }

  private AnalyticsRepositoryImpl_Factory(Provider<OneTagCatalog> paramProvider) {
    this.catalogProvider = paramProvider;
  }

  private static Object buildImpl(Object[] argv)
  {
    Object[] object_array = new Object[1];
    AnalyticsRepositoryImpl_Factory factory = (AnalyticsRepositoryImpl_Factory) argv[0];
    int k = 2 % 2;
    int i = lastState;
    int both = i & 0x1d;
    int x = (i ^ 0x1d | both) << 1;
    int y = -((i | 0x1d) & ~both);
    // j equals lastState + 0x1d, because x + y here is twice (i | 0x1d) minus (i ^ 0x1d); on a
    // first call with lastState at 1, guard becomes 30.
    int j = ((x | y) << 1) - (y ^ x);
    guard = j % 128;
    int m = j % 2;
    // The catalog is requested on every build and stored in object_array[0], the slot
    // newAnalyticsRepositoryImpl casts to OneTagCatalog.
    object_array[0] = factory.catalogProvider.get();
    int n = guard;
    int i1 = (n ^ 0x1f) + ((n & 0x1f) << 1);
    lastState = i1 % 128;
    if (i1 % 2 == 0) {
      AnalyticsRepositoryImpl localAnalyticsRepositoryImpl = (AnalyticsRepositoryImpl) dispatch(object_array,
          -1333865900, 1333865901, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // The pair sums to 1, so this reaches newAnalyticsRepositoryImpl with the catalog.
    AnalyticsRepositoryImpl localAnalyticsRepositoryImpl = (AnalyticsRepositoryImpl) dispatch(object_array,
        -1333865900, 1333865901, (int) System.currentTimeMillis());
    int i2 = lastState;
    int i3 = (i2 & 0x7d) + (i2 | 0x7d);
    guard = i3 % 128;
    if (i3 % 2 != 0) {
      int fault = 85 / 0;
    }
    return localAnalyticsRepositoryImpl;
  }

  private static Object factoryFor(Object[] argv)
  {
    Provider paramProvider = (Provider) argv[0];
    int k = 2 % 2;
    // The constructor only stores the provider, so a null provider surfaces later, when buildImpl
    // calls catalogProvider.get().
    AnalyticsRepositoryImpl_Factory localAnalyticsRepositoryImpl_Factory = new AnalyticsRepositoryImpl_Factory(paramProvider);
    int j = guard;
    int m = (j ^ 0x3d) + ((j & 0x3d) << 1);
    lastState = m % 128;
    int i1 = m % 2;
    return localAnalyticsRepositoryImpl_Factory;
  }

  private static Object newAnalyticsRepositoryImpl(Object[] argv)
  {
    OneTagCatalog paramOneTagCatalog = (OneTagCatalog) argv[0];
    int k = 2 % 2;
    AnalyticsRepositoryImpl localAnalyticsRepositoryImpl = new AnalyticsRepositoryImpl(paramOneTagCatalog);
    int i = guard;
    int x = i ^ 0x11;
    // Since ~-x is x - 1, j reduces to twice (i | 0x11) minus (i ^ 0x11), which is guard + 0x11.
    int j = ((i & 0x11 | x) << 1) - ~-x - 1;
    lastState = j % 128;
    if (j % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return localAnalyticsRepositoryImpl;
  }

  @Override
  public final Object get()
  {
    return dispatch(new Object[] { this }, 1234650205, -1234650202, System.identityHashCode(this));
  }

  private AnalyticsRepositoryImpl implFromThis() {
    return (AnalyticsRepositoryImpl) dispatch(new Object[] { this }, 1461056540, -1461056538,
        System.identityHashCode(this));
  }

  private static AnalyticsRepositoryImpl buildImplFor(OneTagCatalog paramOneTagCatalog)
  {
    return (AnalyticsRepositoryImpl) dispatch(new Object[] { paramOneTagCatalog }, -1333865900, 1333865901,
        (int) System.currentTimeMillis());
  }

  public static AnalyticsRepositoryImpl_Factory create(Provider<OneTagCatalog> paramProvider)
  {
    return (AnalyticsRepositoryImpl_Factory) dispatch(new Object[] { paramProvider }, -446504831, 446504831,
        (int) System.currentTimeMillis());
  }
}
