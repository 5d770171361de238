/*
 * Creates GoalRepositoryImpl objects and a single shared factory behind dagger's Factory
 * interface, routing every entry point through dispatch. dispatch mixes its code, key and noise
 * arguments into one int that chooses among four helpers. getRepository and createRepository
 * produce their repository by calling dispatch again with the same key pairs that
 * provideRepository and provideRepositoryChecked use. All helpers move the shared static counters
 * opaqueSeed and opaqueState forward by a constant, keeping the remainder modulo 128.
 */
package com.velberen.credittracker.shared.data.repository;

import dagger.internal.Factory;

public final class GoalRepositoryImpl_Factory implements Factory {
  private static int opaqueState;
  private static int opaqueSeed = 1;

  private static GoalRepositoryImpl provideRepository() {
    return (GoalRepositoryImpl) dispatch(new Object[0], -905309823, 905309823, (int) System.currentTimeMillis());
  }

  @Override
  public final Object get() {
    // The factory itself travels as args[0] with its identity hash as noise; getRepository is the
    // only helper that reads it.
    Object result = dispatch(new Object[]{this}, -1379339156, 1379339157, System.identityHashCode(this));
    return result;
  }

  private static GoalRepositoryImpl provideRepositoryChecked() {
    return (GoalRepositoryImpl) dispatch(new Object[0], -1724914556, 1724914559, (int) System.currentTimeMillis());
  }

  public static GoalRepositoryImpl_Factory create() {
    return (GoalRepositoryImpl_Factory) dispatch(new Object[0], 1556295638, -1556295636, (int) System.currentTimeMillis());
  }

  /**
   * Initialized on first access to INSTANCE, so the factory is created once; its counter fields
   * are distinct from the outer ones.
   */
  static final class InstanceHolder {
    private static int opaqueState;
    static final GoalRepositoryImpl_Factory INSTANCE;
    private static int opaqueSeed;

    static {
      opaqueSeed = 1;
      INSTANCE = new GoalRepositoryImpl_Factory();
      int i = opaqueState;
      int i1 = (i ^ 0x39 | i & 0x39) << 1;
      int i2 = -(~i & 0x39 | i & ~0x39);
      // Adds 57 to this holder's opaqueState, which starts at 0, so opaqueSeed becomes 57.
      int i3 = (i1 & i2) + (i2 | i1);
      opaqueSeed = i3 % 128;
      int i4 = i3 % 2;
    }
  }

  // Picks one of the helpers below from an arithmetic selector over the three keys.
  public static Object dispatch(Object[] args, int code, int key, int noise) {
    int i3 = ~key;
    int i4 = ~noise;
    int i5 = i4 | code;
    // Wraps on int overflow; any value other than 1, 2 or 3 reaches createRepository.
    int i6 = code * 1773 + key * -885 + (~(~code | i3) | ~(i3 | noise) | ~(i5 | key)) * 886
        + (code | ~(key | i4)) * -1772 + ~i5 * 886;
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

  private static Object createRepository(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueSeed;
    int i2 = i1 & ~0x63 | ~i1 & 0x63;
    int i3 = (i1 & 0x63) << 1;
    // Equals opaqueSeed + 0x63, that is opaqueSeed + 99; starting from 1 this stores 100 in
    // opaqueState.
    int i4 = (i2 & i3) + (i3 | i2);
    opaqueState = i4 % 128;
    if (i4 % 2 != 0) {
      // Same key pair as provideRepositoryChecked.
      GoalRepositoryImpl goalRepositoryImpl = (GoalRepositoryImpl) dispatch(new Object[0], -1724914556, 1724914559, (int) System.currentTimeMillis());
      throw null;
    }
    GoalRepositoryImpl goalRepositoryImpl2 = (GoalRepositoryImpl) dispatch(new Object[0], -1724914556, 1724914559, (int) System.currentTimeMillis());
    int i5 = opaqueState;
    int i6 = i5 & 0x23;
    int i7 = (i5 | 0x23) & ~i6;
    int i8 = i6 << 1;
    // (a ^ b) + 2·(a & b) is a + b, with a = state ^ 0x23 and b = 2·(state & 0x23), so i9 = state
    // + 35; after the 100 stored above this gives 135, and 135 % 128 leaves 7 in opaqueSeed.
    int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
    opaqueSeed = i9 % 128;
    if (i9 % 2 == 0) {
      throw null;
    }
    return goalRepositoryImpl2;
  }

  private static Object holderInstance(Object[] args) {
    int i = 2 % 2;
    int i1 = opaqueState;
    int i2 = i1 & 0xd;
    // Equals opaqueState + 13: the XOR part plus twice the shared bits.
    int i3 = ((i1 | 0xd) & ~i2) + (i2 << 1);
    opaqueSeed = i3 % 128;
    int i4 = i3 % 2;
    GoalRepositoryImpl_Factory goalRepositoryImpl_Factory = InstanceHolder.INSTANCE;
    int i5 = opaqueState;
    // AND plus OR of the same operands equals their sum, so this is opaqueState + 115.
    int i6 = (i5 & 0x73) + (i5 | 0x73);
    opaqueSeed = i6 % 128;
    if (i6 % 2 == 0) {
      int i7 = 73 / 0;
    }
    return goalRepositoryImpl_Factory;
  }

  private static Object newInstance(Object[] args) {
    int i = 2 % 2;
    GoalRepositoryImpl goalRepositoryImpl = new GoalRepositoryImpl();
    int i1 = opaqueSeed;
    int i2 = i1 | 0x15;
    int i3 = i2 << 1;
    int i4 = -(~(i1 & 0x15) & i2);
    // i3 + i4 = 2·(seed | 0x15) − (seed ^ 0x15), which equals opaqueSeed + 21.
    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
    opaqueState = i5 % 128;
    int i6 = i5 % 2;
    return goalRepositoryImpl;
  }

  private static Object getRepository(Object[] args) {
    GoalRepositoryImpl_Factory goalRepositoryImpl_Factory = (GoalRepositoryImpl_Factory) args[0];
    int i = 2 % 2;
    int i1 = opaqueState;
    // Equals opaqueState + 17 for the same AND-plus-OR reason.
    int i2 = (i1 & 0x11) + (i1 | 0x11);
    opaqueSeed = i2 % 128;
    int i3 = i2 % 2;
    // Both branches pass this one empty array to dispatch, along with the key pair that
    // provideRepository uses.
    Object[] emptyArgs = new Object[0];
    if (i3 == 0) {
      GoalRepositoryImpl goalRepositoryImpl = (GoalRepositoryImpl) dispatch(emptyArgs, -905309823, 905309823, (int) System.currentTimeMillis());
      throw null;
    }
    return (GoalRepositoryImpl) dispatch(emptyArgs, -905309823, 905309823, (int) System.currentTimeMillis());
  }
}
