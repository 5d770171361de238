/*
 * Produces NewRelicRepositoryImpl objects and one shared factory for dagger's Factory contract,
 * with get, create and the two provide methods all going through dispatch. dispatch folds code,
 * key and noise into an int that selects one of four helpers. The helpers that return a repository
 * reach it through a second dispatch call using the key pairs of provideRepositoryChecked or
 * provideRepository. Every helper updates the static counters opaqueSeed and opaqueState, which
 * all callers share, and keeps each new value modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import dagger.internal.Factory;

public final class NewRelicRepositoryImpl_Factory implements Factory {
  private static int opaqueState;
  private static int opaqueSeed = 1;

  @Override
  public final Object get() {
    // Puts this in args[0] for getRepository, the only helper that reads it, and uses the identity
    // hash as noise.
    Object result = dispatch(new Object[]{this}, -1585370438, 1585370441, System.identityHashCode(this));
    return result;
  }

  // Picks one of the helpers below from an arithmetic selector over the three keys.
  public static Object dispatch(Object[] args, int code, int key, int noise) {
    int i3 = ~code;
    int i4 = ~key;
    int i5 = ~noise;
    int i6 = code | key;
    int i7 = ~(key | i5);
    int i8 = code * 85 + key * 85 + (~(i3 | i5) | ~(i3 | i4) | ~(i4 | i5) | ~(i6 | noise)) * -84
        + (code | ~(noise | i4) | i7) * -84 + (~i6 | i7) * 84;
    switch (i8) {
      case 1:
        return holderInstance(args);
      case 2:
        return newInstance(args);
      case 3:
        return getRepository(args);
      default:
        return createRepository(args);
    }
  }

  private static Object getRepository(Object[] args) {
    NewRelicRepositoryImpl_Factory newRelicRepositoryImpl_Factory = (NewRelicRepositoryImpl_Factory) args[0];
    int i = 2 % 2;
    int i1 = opaqueSeed;
    int i2 = i1 & 0x69;
    int i3 = i1 ^ 0x69 | i2;
    // seed & 0x69 plus seed | 0x69 equals opaqueSeed + 105; from 1 this stores 106 in opaqueState.
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    opaqueState = i4 % 128;
    NewRelicRepositoryImpl newRelicRepositoryImpl;
    if (i4 % 2 != 0) {
      // Same key pair as provideRepositoryChecked, in both branches.
      newRelicRepositoryImpl = (NewRelicRepositoryImpl) dispatch(new Object[0], 1740513748, -1740513748, (int) System.currentTimeMillis());
      int i5 = 62 / 0;
    } else {
      newRelicRepositoryImpl = (NewRelicRepositoryImpl) dispatch(new Object[0], 1740513748, -1740513748, (int) System.currentTimeMillis());
    }
    return newRelicRepositoryImpl;
  }

  private static Object createRepository(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueState;
    int i2 = i1 ^ 0x43;
    int i3 = -(-((i1 & 0x43) << 1));
    // (state ^ 0x43) + 2·(state & 0x43) equals opaqueState + 67.
    int i4 = (i2 & i3) + (i3 | i2);
    opaqueSeed = i4 % 128;
    int i5 = i4 % 2;
    Object[] emptyArgs = new Object[0];
    if (i5 == 0) {
      // Same key pair as provideRepository, in both branches.
      NewRelicRepositoryImpl newRelicRepositoryImpl = (NewRelicRepositoryImpl) dispatch(emptyArgs, 1173787148, -1173787146, (int) System.currentTimeMillis());
      throw null;
    }
    return (NewRelicRepositoryImpl) dispatch(emptyArgs, 1173787148, -1173787146, (int) System.currentTimeMillis());
  }

  private static Object holderInstance(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueSeed;
    int i2 = i1 & 9;
    int i3 = (i1 ^ 9 | i2) << 1;
    int i4 = -((i1 | 9) & ~i2);
    // i3 + i4 = 2·(seed | 9) − (seed ^ 9), which equals opaqueSeed + 9.
    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
    opaqueState = i5 % 128;
    int i6 = i5 % 2;
    NewRelicRepositoryImpl_Factory newRelicRepositoryImpl_Factory = InstanceHolder.INSTANCE;
    int i7 = opaqueState;
    int i8 = i7 & 0x2b;
    // AND plus OR equals the sum, so opaqueSeed becomes opaqueState + 43.
    int i9 = i8 + (i7 ^ 0x2b | i8);
    opaqueSeed = i9 % 128;
    if (i9 % 2 == 0) {
      int i10 = 20 / 0;
    }
    return newRelicRepositoryImpl_Factory;
  }

  private static Object newInstance(Object[] args) {
    int i = 2 % 2;
    NewRelicRepositoryImpl newRelicRepositoryImpl = new NewRelicRepositoryImpl();
    // Adds 57 to opaqueState and stores the remainder in opaqueSeed.
    int i1 = opaqueState + 57;
    opaqueSeed = i1 % 128;
    if (i1 % 2 == 0) {
      int i2 = 10 / 0;
    }
    return newRelicRepositoryImpl;
  }

  private static NewRelicRepositoryImpl provideRepositoryChecked() {
    return (NewRelicRepositoryImpl) dispatch(new Object[0], 1740513748, -1740513748, (int) System.currentTimeMillis());
  }

  private static NewRelicRepositoryImpl provideRepository() {
    return (NewRelicRepositoryImpl) dispatch(new Object[0], 1173787148, -1173787146, (int) System.currentTimeMillis());
  }

  public static NewRelicRepositoryImpl_Factory create() {
    return (NewRelicRepositoryImpl_Factory) dispatch(new Object[0], -1928101201, 1928101202, (int) System.currentTimeMillis());
  }

  /**
   * Unlike the other holders, this one sets opaqueSeed and INSTANCE in field initializers, which
   * run in textual order before the static block.
   */
  static final class InstanceHolder {
    private static int opaqueSeed = 1;
    static final NewRelicRepositoryImpl_Factory INSTANCE = new NewRelicRepositoryImpl_Factory();
    private static int opaqueState;

    static {
      int i = opaqueSeed;
      // (i & 0x5e) + (i | 0x5e) is i + 94, less 1; with this holder's opaqueSeed at 1, that gives
      // 94, which is stored in opaqueState.
      int i1 = (i & 0x5e) + (i | 0x5e) - 1;
      opaqueState = i1 % 128;
      int i2 = i1 % 2;
    }
  }
}
