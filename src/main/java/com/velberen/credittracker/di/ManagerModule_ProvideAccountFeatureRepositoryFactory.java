/*
 * Supplies an AccountFeaturesRepository as a Dagger Factory, with every entry point going through
 * dispatch, which picks a helper from the sum of its first two int arguments. get enters
 * getRepository, which re-enters dispatch to reach provideRepository, which re-enters it again to
 * reach provideFromModule. That last helper passes ManagerModule.INSTANCE to
 * ManagerModule.dispatch and null-checks the repository it gets back. create returns the
 * InstanceHolder singleton. The static counter and state fields are shared by all helpers and
 * rewritten modulo 128 as each one runs.
 */
package com.velberen.credittracker.di;

import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideAccountFeatureRepositoryFactory implements Factory {
  private static int counter = 1;

  private static int state;

  // Picks the helper to run from a selector computed out of the three int arguments.
  public static Object dispatch(Object[] args, int x, int y, int z) {
    int notY = ~y;
    int notX = ~x;
    int notZ = ~z;
    // All the masked terms cancel, leaving selector equal to x + y; z never changes the choice.
    // For example, get passes -1005178532 and 1005178535, which sum to 3.
    int selector = x * -1965 + y * 984 + (x | notY) * 983 + (~(notY | notZ) | notX) * -983 + (~(notX | y) | ~(notZ | notX)) * 983;
    // 1 selects provideRepository, 2 provideFromModule and 3 getRepository; every other sum, 0
    // included, goes to getInstance.
    return selector != 1 ? selector != 2 ? selector != 3 ? getInstance(args) : getRepository(args) : provideFromModule(args) : provideRepository(args);
  }

  private static Object getRepository(Object[] args) {
    ManagerModule_ProvideAccountFeatureRepositoryFactory managerModule_ProvideAccountFeatureRepositoryFactory = (ManagerModule_ProvideAccountFeatureRepositoryFactory) (args[0]);
    int zero = 2 % 2;
    // state + 77 is stored into counter modulo 128, and its parity picks the branch below.
    int next = state + 77;
    counter = next % 128;
    AccountFeaturesRepository repository;
    if (next % 2 == 0) {
      repository = (AccountFeaturesRepository) dispatch(new Object[]{}, -1533514686, 1533514687, (int) System.currentTimeMillis());
      int trap = 46 / 0;
    } else {
      // The pair sums to 1, handing off to provideRepository.
      repository = (AccountFeaturesRepository) dispatch(new Object[]{}, -1533514686, 1533514687, (int) System.currentTimeMillis());
    }
    return repository;
  }

  private static Object provideRepository(Object[] args) {
    int zero = 2 % 2;
    int next = counter + 19;
    state = next % 128;
    if (next % 2 != 0) {
      AccountFeaturesRepository repository = (AccountFeaturesRepository) dispatch(new Object[]{}, 99957461, -99957459, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // The pair sums to 2, so the repository comes from provideFromModule.
    return (AccountFeaturesRepository) dispatch(new Object[]{}, 99957461, -99957459, (int) System.currentTimeMillis());
  }

  private static Object getInstance(Object[] args) {
    int zero = 2 % 2;
    int current = state;
    int xored = current ^ 0x75;
    // next equals state + 117: 2(a|b) minus (a^b) is a+b, and ~-xored is xored - 1, which the
    // trailing -1 cancels.
    int next = ((current & 0x75 | xored) << 1) - ~-xored - 1;
    counter = next % 128;
    if (next % 2 == 0) {
      ManagerModule_ProvideAccountFeatureRepositoryFactory factory = InstanceHolder.instance;
      ((Object) null).hashCode();
      throw null;
    }
    ManagerModule_ProvideAccountFeatureRepositoryFactory factory = InstanceHolder.instance;
    int after = counter + 105;
    state = after % 128;
    int parity = after % 2;
    return factory;
  }

  private static Object provideFromModule(Object[] args) {
    int zero = 2 % 2;
    int current = state;
    // next equals state + 75, the xor plus twice the and; the ~-(...) step and the trailing -1
    // cancel.
    int next = (current ^ 0x4b) - ~-(-((current & 0x4b) << 1)) - 1;
    counter = next % 128;
    if (next % 2 == 0) {
      Object[] moduleArgs = new Object[1];
      AccountFeaturesRepository repository = Preconditions.checkNotNullFromProvides((AccountFeaturesRepository) ManagerModule.dispatch(moduleArgs, -1215578806, 1215578808, System.identityHashCode(moduleArgs[0] = ManagerModule.INSTANCE)));
      throw null;
    }
    Object[] moduleArgs = new Object[1];
    // Java evaluates arguments left to right, so moduleArgs[0] is assigned ManagerModule.INSTANCE
    // inside the identityHashCode argument before ManagerModule.dispatch runs; a null result is
    // rejected by checkNotNullFromProvides.
    AccountFeaturesRepository repository = Preconditions.checkNotNullFromProvides((AccountFeaturesRepository) ManagerModule.dispatch(moduleArgs, -1215578806, 1215578808, System.identityHashCode(moduleArgs[0] = ManagerModule.INSTANCE)));
    int last = state;
    int both = last & 0x43;
    int either = (last | 0x43) & ~both;
    int carry = -(-(both << 1));
    // sum is state + 67, using 2(a|b) minus (a^b) on the xor and carry parts.
    int sum = ((either | carry) << 1) - (either ^ carry);
    counter = sum % 128;
    if (sum % 2 == 0) {
      int trap = 39 / 0;
    }
    return repository;
  }

  @Override
  public final Object get() {
    // The pair sums to 3, so get starts at getRepository.
    return dispatch(new Object[]{this}, -1005178532, 1005178535, System.identityHashCode(this));
  }

  private static AccountFeaturesRepository loadRepository() {
    // Sums to 1, which routes to provideRepository.
    return (AccountFeaturesRepository) dispatch(new Object[]{}, -1533514686, 1533514687, (int) System.currentTimeMillis());
  }

  private static AccountFeaturesRepository fetchRepository() {
    // Sums to 2, which routes to provideFromModule.
    return (AccountFeaturesRepository) dispatch(new Object[]{}, 99957461, -99957459, (int) System.currentTimeMillis());
  }

  public static ManagerModule_ProvideAccountFeatureRepositoryFactory create() {
    // Sums to 0 and falls through to getInstance, which returns the holder's factory.
    return (ManagerModule_ProvideAccountFeatureRepositoryFactory) dispatch(new Object[]{}, -1367166575, 1367166575, (int) System.currentTimeMillis());
  }

  /**
   * The holder is initialized lazily and once by the JVM, so create always returns this one
   * instance.
   */
  static final class InstanceHolder {
    private static int counter = 1;

    static final ManagerModule_ProvideAccountFeatureRepositoryFactory instance = new ManagerModule_ProvideAccountFeatureRepositoryFactory();

    private static int state;

    static {
      int current = counter;
      int xored = current ^ 0x71;
      int doubled = (current & 0x71 | xored) << 1;
      int negated = -xored;
      // next is counter + 113: doubled is 2(c|0x71) and negated is -(c^0x71); from counter 1 that
      // is 226 - 112 = 114.
      int next = (doubled & negated) + (doubled | negated);
      state = next % 128;
      int parity = next % 2;
    }
  }
}
