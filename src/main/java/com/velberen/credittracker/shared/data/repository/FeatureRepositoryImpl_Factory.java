/*
 * Builds FeatureRepositoryImpl objects and hands out one shared factory for dagger's Factory
 * interface. get, create and both private provide methods send fixed key pairs through dispatch,
 * and dispatch picks a helper from an int mixed from those keys and a noise value. Helpers that
 * produce a repository call dispatch a second time with another key pair. Each helper also
 * advances the shared static counters opaqueSeed and opaqueState by adding a constant and keeping
 * the remainder modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import dagger.internal.Factory;

public final class FeatureRepositoryImpl_Factory implements Factory {
  private static int opaqueSeed = 1;
  private static int opaqueState;

  @Override
  public final Object get() {
    // Sends this as args[0], which only getRepository reads, and uses the identity hash as noise.
    Object result = dispatch(new Object[]{this}, -1458177614, 1458177615, System.identityHashCode(this));
    return result;
  }

  private static FeatureRepositoryImpl provideRepository() {
    // getRepository reuses this key pair.
    return (FeatureRepositoryImpl) dispatch(new Object[0], -1135114162, 1135114162, (int) System.currentTimeMillis());
  }

  public static FeatureRepositoryImpl_Factory create() {
    return (FeatureRepositoryImpl_Factory) dispatch(new Object[0], 1258402842, -1258402840, (int) System.currentTimeMillis());
  }

  /**
   * Builds the shared factory once, on first access; its counters shadow the outer class's fields
   * of the same names.
   */
  static final class InstanceHolder {
    private static int opaqueState;
    static final FeatureRepositoryImpl_Factory instance;
    private static int opaqueSeed;

    static {
      opaqueSeed = 1;
      instance = new FeatureRepositoryImpl_Factory();
      int i = opaqueState;
      // (i ^ 15) + 2·(i & 15) equals i + 15; the holder's own opaqueState starts at 0, so
      // opaqueSeed becomes 15.
      int i1 = (i & ~0xf | ~i & 0xf) + ((i & 0xf) << 1);
      opaqueSeed = i1 % 128;
      if (i1 % 2 == 0) {
        int i2 = 78 / 0;
      }
    }
  }

  private static FeatureRepositoryImpl provideRepositoryChecked() {
    return (FeatureRepositoryImpl) dispatch(new Object[0], -2142851787, 2142851790, (int) System.currentTimeMillis());
  }

  // Picks one of the helpers below from an arithmetic selector over the three keys.
  public static Object dispatch(Object[] args, int code, int key, int noise) {
    int i3 = ~noise;
    int i4 = ~(i3 | code);
    int i5 = ~(~code | key);
    // The int arithmetic wraps on overflow; any result other than 1, 2 or 3 goes to
    // createRepository.
    int i6 = code * 765 + key * -1527 + (key | i4) * 764 + (~(i3 | key) | i5) * -1528
        + (~(code | ~key) | i5 | i4) * 764;
    switch (i6) {
      case 1:
        return getRepository(args);
      case 2:
        return holderInstance(args);
      case 3:
        return newInstance(args);
      default:
        return createRepository(args);
    }
  }

  private static Object getRepository(Object[] args) {
    FeatureRepositoryImpl_Factory featureRepositoryImpl_Factory = (FeatureRepositoryImpl_Factory) args[0];
    int i = 2 % 2;
    // Adds 33 to opaqueSeed; from the starting value 1 this stores 34 in opaqueState.
    int i1 = opaqueSeed + 33;
    opaqueState = i1 % 128;
    int i2 = i1 % 2;
    FeatureRepositoryImpl featureRepositoryImpl = (FeatureRepositoryImpl) dispatch(new Object[0], -1135114162, 1135114162, (int) System.currentTimeMillis());
    // −2 − ~x equals x − 1, so i3 is opaqueState + 45; with the 34 stored just above, i3 is 79.
    int i3 = -2 - ~(opaqueState + 46);
    opaqueSeed = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return featureRepositoryImpl;
  }

  private static Object createRepository(Object[] args) {
    int i = 2 % 2;
    int state = opaqueState;
    int i1 = state & 0x65;
    int i2 = -(-(state ^ 0x65 | i1));
    // i1 | i2 is just i2, and i2 ^ i1 is i2 − i1, so i3 = i1 + i2 = state + 0x65, that is state +
    // 101.
    int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
    opaqueSeed = i3 % 128;
    if (i3 % 2 == 0) {
      FeatureRepositoryImpl featureRepositoryImpl = (FeatureRepositoryImpl) dispatch(new Object[0], -2142851787, 2142851790, (int) System.currentTimeMillis());
      throw null;
    }
    // Same key pair as provideRepositoryChecked.
    FeatureRepositoryImpl featureRepositoryImpl2 = (FeatureRepositoryImpl) dispatch(new Object[0], -2142851787, 2142851790, (int) System.currentTimeMillis());
    int state2 = opaqueState;
    int i4 = state2 & 0x39;
    int i5 = state2 | 0x39;
    // AND plus OR equals the sum, so opaqueSeed gets opaqueState + 57.
    int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
    opaqueSeed = i6 % 128;
    int i7 = i6 % 2;
    return featureRepositoryImpl2;
  }

  private static Object holderInstance(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueSeed;
    int i2 = i1 & 0x3b;
    // (seed ^ 0x3b) + 2·(seed & 0x3b) equals seed + 59; an opaqueSeed of 1 stores 60.
    int i3 = ((i1 | 0x3b) & ~i2) + (i2 << 1);
    opaqueState = i3 % 128;
    int i4 = i3 % 2;
    FeatureRepositoryImpl_Factory featureRepositoryImpl_Factory = InstanceHolder.instance;
    if (i4 != 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return featureRepositoryImpl_Factory;
  }

  private static Object newInstance(Object[] args) {
    int i = 2 % 2;
    FeatureRepositoryImpl featureRepositoryImpl = new FeatureRepositoryImpl();
    // newInstance is the only helper here that writes neither counter.
    System.currentTimeMillis();
    System.currentTimeMillis();
    return featureRepositoryImpl;
  }
}
