/*
 * Supplies ComponentRepositoryImpl objects and one shared factory through the dagger Factory
 * interface. Every public entry and every private provide method routes through dispatch. dispatch
 * turns its code, key and noise arguments into an int and uses it to pick one of four helpers.
 * Each helper also updates the static counters opaqueSeed and opaqueState, which all callers
 * share, and stores each new value as a remainder modulo 128. Helpers that need a repository call
 * dispatch again with another key pair, so their result comes from a second pass through dispatch.
 */
package com.velberen.credittracker.shared.data.repository;

import dagger.internal.Factory;

public final class ComponentRepositoryImpl_Factory implements Factory {
  private static int opaqueSeed = 1;
  private static int opaqueState;

  private static ComponentRepositoryImpl provideRepository() {
    // Passes the current time, cut to an int, as noise; getRepository reuses this same key pair.
    return (ComponentRepositoryImpl) dispatch(new Object[0], 429157774, -429157771, (int) System.currentTimeMillis());
  }

  private static ComponentRepositoryImpl provideRepositoryChecked() {
    return (ComponentRepositoryImpl) dispatch(new Object[0], 1658241433, -1658241433, (int) System.currentTimeMillis());
  }

  @Override
  public final Object get() {
    // Passes the factory itself as args[0] and its identity hash as noise; getRepository is the
    // only helper that reads args[0].
    Object result = dispatch(new Object[]{this}, 197887216, -197887214, System.identityHashCode(this));
    return result;
  }

  public static ComponentRepositoryImpl_Factory create() {
    return (ComponentRepositoryImpl_Factory) dispatch(new Object[0], -561790796, 561790797, (int) System.currentTimeMillis());
  }

  /**
   * Holds the shared factory, which is built once when this nested class is first initialized; its
   * two counters are separate from the outer class's fields of the same names.
   */
  static final class InstanceHolder {
    private static int opaqueState;
    static final ComponentRepositoryImpl_Factory instance;
    private static int opaqueSeed;

    static {
      opaqueSeed = 1;
      instance = new ComponentRepositoryImpl_Factory();
      int state = opaqueState;
      // This line and the next two compute state + 0x71 as 2·(state | 0x71) − (state ^ 0x71); this
      // class's own opaqueState is still 0 here, so i2 is 113 and opaqueSeed becomes 113.
      int i = (state ^ 0x71 | state & 0x71) << 1;
      int i1 = -(~state & 0x71 | state & ~0x71);
      int i2 = (i & i1) + (i1 | i);
      opaqueSeed = i2 % 128;
      if (i2 % 2 == 0) {
        throw null;
      }
    }
  }

  // Picks one of the helpers below from an arithmetic selector over the three keys.
  public static Object dispatch(Object[] args, int code, int key, int noise) {
    int i3 = ~key;
    // The arithmetic wraps on int overflow; only the results 1, 2 and 3 select a named helper, and
    // every other value falls to newInstance.
    int i4 = code * -300 + key * 302 + ~(code | key | noise) * -301 + (~(i3 | noise) | ~(~noise | code)) * -301
        + (~(~code | noise) | i3) * 301;
    switch (i4) {
      case 1:
        return holderInstance(args);
      case 2:
        return getRepository(args);
      case 3:
        return createRepository(args);
      default:
        return newInstance(args);
    }
  }

  private static Object getRepository(Object[] args) {
    ComponentRepositoryImpl_Factory componentRepositoryImpl_Factory = (ComponentRepositoryImpl_Factory) args[0];
    int i = 2 % 2;
    int i1 = opaqueState;
    int i2 = i1 & ~0xd | ~i1 & 0xd;
    int i3 = (i1 & 0xd) << 1;
    // Equals i1 + 13, since i2 + i3 = (i1 ^ 13) + 2·(i1 & 13); with opaqueState at 0, opaqueSeed
    // becomes 13. Java's % keeps the sign of its left operand, so each stored counter stays within
    // −127..127.
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    opaqueSeed = i4 % 128;
    int i5 = i4 % 2;
    // Same key pair as provideRepository.
    ComponentRepositoryImpl componentRepositoryImpl = (ComponentRepositoryImpl) dispatch(new Object[0], 429157774, -429157771, (int) System.currentTimeMillis());
    int i6 = opaqueSeed;
    int i7 = i6 ^ 0x21;
    int i8 = (i6 & 0x21 | i7) << 1;
    int i9 = -i7;
    // Equals opaqueSeed + 33, so an opaqueSeed of 13 stores 46 in opaqueState.
    int i10 = (i8 & i9) + (i8 | i9);
    opaqueState = i10 % 128;
    int i11 = i10 % 2;
    return componentRepositoryImpl;
  }

  private static Object createRepository(Object[] args) {
    int i = 2 % 2;
    // −2 − ~x equals x − 1, so i1 is opaqueSeed + 123; with opaqueSeed at 1 that gives 124.
    int i1 = -2 - ~(opaqueSeed + 124);
    opaqueState = i1 % 128;
    if (i1 % 2 != 0) {
      ComponentRepositoryImpl componentRepositoryImpl = (ComponentRepositoryImpl) dispatch(new Object[0], 1658241433, -1658241433, (int) System.currentTimeMillis());
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    // Same key pair as provideRepositoryChecked.
    ComponentRepositoryImpl componentRepositoryImpl2 = (ComponentRepositoryImpl) dispatch(new Object[0], 1658241433, -1658241433, (int) System.currentTimeMillis());
    int i2 = opaqueSeed + 37;
    opaqueState = i2 % 128;
    int i3 = i2 % 2;
    return componentRepositoryImpl2;
  }

  private static Object holderInstance(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueSeed + 105;
    opaqueState = i1 % 128;
    int i2 = i1 % 2;
    // The first read of InstanceHolder.instance runs the holder's static initializer; every later
    // read returns the same factory.
    ComponentRepositoryImpl_Factory componentRepositoryImpl_Factory = InstanceHolder.instance;
    int i3 = opaqueSeed;
    int i4 = i3 & ~0x71 | ~i3 & 0x71;
    int i5 = -(-((i3 & 0x71) << 1));
    // Equals opaqueSeed + 113 (the XOR part plus the doubled AND part); an opaqueSeed of 1 gives
    // 114.
    int i6 = (i4 & i5) + (i5 | i4);
    opaqueState = i6 % 128;
    if (i6 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return componentRepositoryImpl_Factory;
  }

  private static Object newInstance(Object[] args) {
    int i = 2 % 2;
    ComponentRepositoryImpl componentRepositoryImpl = new ComponentRepositoryImpl();
    int i1 = opaqueState;
    // Equals opaqueState + 25, so an opaqueState of 0 stores 25 in opaqueSeed.
    int i2 = ((i1 ^ 0x19 | i1 & 0x19) << 1) - (~i1 & 0x19 | i1 & ~0x19);
    opaqueSeed = i2 % 128;
    int i3 = i2 % 2;
    return componentRepositoryImpl;
  }
}
