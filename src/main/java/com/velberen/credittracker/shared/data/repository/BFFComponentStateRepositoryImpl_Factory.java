/*
 * Creates BFFComponentStateRepositoryImpl objects, which need no dependencies, and hands out one
 * shared factory. Every entry is routed through dispatch, which picks a private builder from its
 * first two int arguments. get() goes to provideImpl, which re-enters dispatch for
 * provideImplTimed, which re-enters again to construct a new repository, so each get() returns a
 * fresh object. create() returns the factory held by InstanceHolder. The static fields guard and
 * lastState are shared by all callers and rewritten at each step modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import dagger.internal.Factory;

public final class BFFComponentStateRepositoryImpl_Factory implements Factory {
  // Scrambled state counters; some parities deliberately fault.
  private static int guard = 1;
  private static int lastState;

  // Routes to one of the builders below by an encoded selector.
  public static Object dispatch(Object[] argv, int a, int b, int c) {
    int notC = ~c;
    int notCOrA = notC | a;
    int notB = ~b;
    int notA = ~a;
    // Equals a + b for any c. get() passes -804777859 and 804777861, summing to 2 and selecting
    // provideImpl, while a sum of 0 or anything outside 1 to 3 constructs the repository.
    int selector = a * -51 + b * 53 + ~(notCOrA | b) * 52 + (~notCOrA | (~(notB | a) | ~(notB | notC))) * -52
        + (~(notA | b) | ~(notC | notA)) * 52;
    switch (selector) {
      case 1: return getFactoryInstance(argv);
      case 2: return provideImpl(argv);
      case 3: return provideImplTimed(argv);
      default: return newBFFComponentStateRepositoryImpl(argv);
    }
  }

  private static Object provideImpl(Object[] argv) {
    BFFComponentStateRepositoryImpl_Factory factory = (BFFComponentStateRepositoryImpl_Factory) argv[0];
    int zero = 2 % 2;
    int i = lastState;
    int both = i & 0x55;
    // ~-(-x) is -x - 1, so the subtraction adds back both << 1 and j is lastState + 0x55; from the
    // default 0, guard becomes 85.
    int j = ((i | 0x55) & ~both) - ~-(-(both << 1)) - 1;
    guard = j % 128;
    int k = j % 2;
    // This pair sums to 3 and reaches provideImplTimed with an empty argument array.
    BFFComponentStateRepositoryImpl localBFFComponentStateRepositoryImpl =
        (BFFComponentStateRepositoryImpl) dispatch(new Object[0], 1646983168, -1646983165,
            (int) System.currentTimeMillis());
    int m = lastState;
    int x = m ^ 0x3b;
    int carry = (m & 0x3b) << 1;
    int n = ((x | carry) << 1) - (carry ^ x);
    guard = n % 128;
    if (n % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return localBFFComponentStateRepositoryImpl;
  }

  private static Object provideImplTimed(Object[] argv) {
    int zero = 2 % 2;
    int i = guard;
    // (i & 0x16) + (i | 0x16) is i + 0x16, so lastState becomes guard + 21; from guard 1 that is
    // 22.
    int j = (i & 0x16) + (i | 0x16) - 1;
    lastState = j % 128;
    int k = j % 2;
    // The pair sums to 0, falling to the default case that calls the constructor.
    BFFComponentStateRepositoryImpl localBFFComponentStateRepositoryImpl =
        (BFFComponentStateRepositoryImpl) dispatch(new Object[0],
                                                   458737851,
                                                   -458737851,
                                                   (int) System.currentTimeMillis());
    int m = lastState;
    int n = (m ^ 0x6d) + ((m & 0x6d) << 1);
    guard = n % 128;
    int i1 = n % 2;
    return localBFFComponentStateRepositoryImpl;
  }

  private static Object getFactoryInstance(Object[] argv) {
    int zero = 2 % 2;
    int i = guard;
    int both = i & 0x3f;
    int j = ((i | 0x3f) & ~both) - ~-(-(both << 1)) - 1;
    lastState = j % 128;
    int k = j % 2;
    // Reading INSTANCE first initializes InstanceHolder, so the shared factory is built on the
    // first create() and reused after that.
    BFFComponentStateRepositoryImpl_Factory localBFFComponentStateRepositoryImpl_Factory = InstanceHolder.INSTANCE;
    int m = lastState;
    int both2 = m & 0x3f;
    int x = m ^ 0x3f | both2;
    // x is m | 0x3f, and both2 plus x equals m + 0x3f, so guard gets (lastState + 63) % 128.
    int n = ((both2 | x) << 1) - (x ^ both2);
    guard = n % 128;
    if (n % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return localBFFComponentStateRepositoryImpl_Factory;
  }

  private static Object newBFFComponentStateRepositoryImpl(Object[] argv) {
    int zero = 2 % 2;
    BFFComponentStateRepositoryImpl localBFFComponentStateRepositoryImpl = new BFFComponentStateRepositoryImpl();
    int j = guard + 93;
    lastState = j % 128;
    if (j % 2 != 0) {
      int fault = 71 / 0;
    }
    return localBFFComponentStateRepositoryImpl;
  }

  @Override
  public final Object get() {
    return dispatch(new Object[] { this }, -804777859, 804777861, System.identityHashCode(this));
  }

  private static BFFComponentStateRepositoryImpl provideInstance() {
    return (BFFComponentStateRepositoryImpl) dispatch(new Object[0], 1646983168, -1646983165,
        (int) System.currentTimeMillis());
  }

  private static BFFComponentStateRepositoryImpl newInstance() {
    return (BFFComponentStateRepositoryImpl) dispatch(new Object[0], 458737851, -458737851,
        (int) System.currentTimeMillis());
  }

  public static BFFComponentStateRepositoryImpl_Factory create() {
    return (BFFComponentStateRepositoryImpl_Factory) dispatch(new Object[0], -1819105639, 1819105640,
        (int) System.currentTimeMillis());
  }

  static final class InstanceHolder {
    private static int counter = 1;
    static final BFFComponentStateRepositoryImpl_Factory INSTANCE = new BFFComponentStateRepositoryImpl_Factory();
    private static int flagState;

    static {
      int j = counter;
      int x = j ^ 0x65;
      // k reduces to counter + 0x65, so flagState is 102 when the holder initializes with counter
      // at 1. This block runs after INSTANCE is created because static initializers run in textual
      // order.
      int k = ((j & 0x65 | x) << 1) - ~-x - 1;
      flagState = k % 128;
      if (k % 2 != 0) {
        throw null;
      }
    }
  }
}
