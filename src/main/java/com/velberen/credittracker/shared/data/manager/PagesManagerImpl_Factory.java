/*
 * Creates PagesManagerImpl objects and hands out one shared factory. Every entry passes through
 * dispatch, which picks a private builder from its first two int arguments. get() reaches
 * provideImpl, which calls dispatch again to reach provideImplTimed, which calls it once more to
 * construct a new PagesManagerImpl, so each get() returns a fresh object. create() returns the
 * factory held in InstanceHolder. Each builder also rewrites the static fields guard and
 * lastState, which all callers share, keeping them below 128.
 */
package com.velberen.credittracker.shared.data.manager;

import dagger.internal.Factory;

public final class PagesManagerImpl_Factory implements Factory {
  // Scrambled state counters; some parities deliberately fault.
  private static int guard = 1;
  private static int lastState;

  // Routes to one of the builders below by an encoded selector.
  public static Object dispatch(Object[] argv, int a, int b, int c) {
    int notA = ~a;
    int notB = ~b;
    int notAc = ~(a | c);
    // The whole expression equals a + b for any c, so c never affects the choice. For example,
    // get() passes 167497743 and -167497742, which sum to 1 and select provideImpl, while a sum of
    // 0 or any value outside 1 to 3 lands on provideImplTimed.
    int selector = a * 881 + b * 881 + (~(notB | c) | (~(notA | notB) | ~(notA | c))) * -880
        + (b | ~(notA | ~c) | notAc) * -880 + notAc * 880;
    switch (selector) {
      case 1: return provideImpl(argv);
      case 2: return newPagesManagerImpl(argv);
      case 3: return factoryInstance(argv);
      default: return provideImplTimed(argv);
    }
  }

  private static Object provideImpl(Object[] argv) {
    PagesManagerImpl_Factory factory = (PagesManagerImpl_Factory) argv[0];
    int zero = 2 % 2;
    int i = guard;
    int j = i ^ 0x35;
    int k = -(-((i & 0x35) << 1));
    int m = ((j | k) << 1) - (k ^ j);
    // m equals guard + 0x35, since twice (j | k) minus (j ^ k) is j + k; with guard at its start
    // value 1, lastState becomes 54.
    lastState = m % 128;
    int parity = m % 2;
    PagesManagerImpl localPagesManagerImpl = (PagesManagerImpl) dispatch(new Object[0], -705258846, 705258846,
        (int) System.currentTimeMillis());
    int n = guard;
    int i1 = n & ~0x49 | ~n & 0x49;
    int i2 = -(-((n & 0x49) << 1));
    int i3 = (i1 & i2) + (i2 | i1);
    lastState = i3 % 128;
    int parity2 = i3 % 2;
    return localPagesManagerImpl;
  }

  private static Object provideImplTimed(Object[] argv) {
    int zero = 2 % 2;
    int n = guard;
    int i1 = (n ^ 0x12) + ((n & 0x12) << 1) - 1;
    lastState = i1 % 128;
    int i2 = i1 % 2;
    PagesManagerImpl localObject = (PagesManagerImpl) dispatch(new Object[0], -1893874404, 1893874406,
        (int) System.currentTimeMillis());
    int i3 = lastState;
    int both = i3 & 0x2b;
    int x = (i3 | 0x2b) & ~both;
    int carry = both << 1;
    int j = ((x | carry) << 1) - (x ^ carry);
    guard = j % 128;
    int m = j % 2;
    return localObject;
  }

  private static Object factoryInstance(Object[] argv) {
    int zero = 2 % 2;
    // -2 - ~v is v - 1, so guard becomes (lastState + 13) % 128.
    int i = -2 - ~(lastState + 14);
    guard = i % 128;
    int parity = i % 2;
    PagesManagerImpl_Factory factory = InstanceHolder.INSTANCE;
    System.currentTimeMillis();
    System.currentTimeMillis();
    return factory;
  }

  private static Object newPagesManagerImpl(Object[] argv) {
    int k = 2 % 2;
    PagesManagerImpl localPagesManagerImpl = new PagesManagerImpl();
    int i = guard;
    int both = i & 0x3b;
    int j = ((i ^ 0x3b | both) << 1) - ((i | 0x3b) & ~both);
    lastState = j % 128;
    if (j % 2 != 0) {
      int fault = 18 / 0;
    }
    return localPagesManagerImpl;
  }

  @Override
  public final Object get() {
    return dispatch(new Object[] { this }, 167497743, -167497742, System.identityHashCode(this));
  }

  private static PagesManagerImpl provideInstance() {
    return (PagesManagerImpl) dispatch(new Object[0], -705258846, 705258846, (int) System.currentTimeMillis());
  }

  private static PagesManagerImpl newInstance() {
    return (PagesManagerImpl) dispatch(new Object[0], -1893874404, 1893874406, (int) System.currentTimeMillis());
  }

  public static PagesManagerImpl_Factory create() {
    return (PagesManagerImpl_Factory) dispatch(new Object[0], -903279352, 903279355, (int) System.currentTimeMillis());
  }

  static final class InstanceHolder
  {
    private static int pending = 1;
    /**
     * Built once, when InstanceHolder is first initialized by the read of INSTANCE in
     * factoryInstance; the JVM runs that initialization a single time.
     */
    static final PagesManagerImpl_Factory INSTANCE = new PagesManagerImpl_Factory();
    private static int lastState;

    static {
      int value = pending;
      int k = (value & ~0x1d | ~value & 0x1d) - ~((value & 0x1d) << 1) - 1;
      lastState = k % 128;
      int m = k % 2;
    }
  }
}
