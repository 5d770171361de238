/*
 * Supplies an AuthenticationManager as a Dagger Factory, with every public entry going through
 * dispatch, which picks a helper from the sum of its first two int arguments. get sums to 0 and
 * lands in resolveManager, which re-enters dispatch to reach provideManager, which re-enters it
 * again to reach provideFromModule. provideFromModule hands ManagerModule.INSTANCE to
 * ManagerModule.dispatch and null-checks the result. create reaches getInstance, which returns the
 * InstanceHolder singleton. All helpers share and rewrite the static counter and state fields
 * modulo 128.
 */
package com.velberen.credittracker.di;

import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideAuthenticationManagerFactory implements Factory {
  private static int counter = 1;

  private static int state;

  // Picks the helper to run from a selector computed out of the three int arguments.
  public static Object dispatch(Object[] args, int x, int y, int z) {
    int notX = ~x;
    int notZ = ~z;
    int notXOrNotZ = notX | notZ;
    int notY = ~y;
    int notZOrNotY = notZ | notY;
    // The expression reduces to x + y for every input, and z has no effect; get passes -909325144
    // and 909325144, which sum to 0.
    int selector = x * -183 + y * -183 + (~(notXOrNotZ | y) | ~(notZOrNotY | x)) * -184 + (~notZOrNotY | (~(notX | notY) | ~notXOrNotZ)) * 184
        + (x | y) * 184;
    // 1 selects getInstance, 2 provideFromModule and 3 provideManager; any other sum, 0 included,
    // goes to resolveManager.
    return selector != 1 ? selector != 2 ? selector != 3 ? resolveManager(args) : provideManager(args) : provideFromModule(args) : getInstance(args);
  }

  private static Object resolveManager(Object[] args) {
    ManagerModule_ProvideAuthenticationManagerFactory managerModule_ProvideAuthenticationManagerFactory = (ManagerModule_ProvideAuthenticationManagerFactory) (args[0]);
    int zero = 2 % 2;
    int current = counter;
    int both = current & 0x3b;
    int either = -(-(current ^ 0x3b | both));
    // both is c&0x3b and either is c|0x3b, so next is counter + 59; from counter 1 that is 60.
    int next = (both & either) + (either | both);
    state = next % 128;
    AuthenticationManager manager;
    if (next % 2 != 0) {
      manager = (AuthenticationManager) dispatch(new Object[]{}, -1862672302, 1862672305, (int) System.currentTimeMillis());
      int trap = 82 / 0;
    } else {
      // The pair sums to 3, so the manager comes through provideManager.
      manager = (AuthenticationManager) dispatch(new Object[]{}, -1862672302, 1862672305, (int) System.currentTimeMillis());
    }
    int after = counter + 101;
    state = after % 128;
    int parity = after % 2;
    return manager;
  }

  private static Object provideManager(Object[] args) {
    int zero = 2 % 2;
    int current = counter;
    // next is counter + 25: twice (c|0x19) minus (c^0x19) is c + 0x19.
    int next = ((current ^ 0x19 | current & 0x19) << 1) - (~current & 0x19 | current & ~0x19);
    state = next % 128;
    if (next % 2 != 0) {
      AuthenticationManager manager = (AuthenticationManager) dispatch(new Object[]{}, -582881884, 582881886, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // The pair sums to 2, which reaches provideFromModule.
    AuthenticationManager manager = (AuthenticationManager) dispatch(new Object[]{}, -582881884, 582881886, (int) System.currentTimeMillis());
    int after = state + 35;
    counter = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return manager;
  }

  private static Object getInstance(Object[] args) {
    int zero = 2 % 2;
    int current = counter;
    // next is counter + 63, by the same 2(a|b) minus (a^b) identity.
    int next = ((current | 0x3f) << 1) - (current ^ 0x3f);
    state = next % 128;
    if (next % 2 != 0) {
      ManagerModule_ProvideAuthenticationManagerFactory factory = InstanceHolder.instance;
      ((Object) null).hashCode();
      throw null;
    }
    ManagerModule_ProvideAuthenticationManagerFactory factory = InstanceHolder.instance;
    int after = counter + 9;
    state = after % 128;
    if (after % 2 != 0) {
      int trap = 53 / 0;
    }
    return factory;
  }

  private static Object provideFromModule(Object[] args) {
    int zero = 2 % 2;
    int current = counter;
    int both = current & 0x23;
    int either = -(-(current ^ 0x23 | both));
    // next is counter + 35, as the and plus the or of counter and 0x23.
    int next = (both & either) + (either | both);
    state = next % 128;
    int parity = next % 2;
    // The module is read once, so the object in args and the object hashed for z are the same.
    ManagerModule module = ManagerModule.INSTANCE;
    if (parity != 0) {
      AuthenticationManager manager = Preconditions.checkNotNullFromProvides((AuthenticationManager) ManagerModule.dispatch(new Object[]{module}, 213982233, -213982233, System.identityHashCode(module)));
      throw null;
    }
    // ManagerModule.dispatch receives the module in args, and checkNotNullFromProvides throws when
    // it returns null.
    return (AuthenticationManager) Preconditions.checkNotNullFromProvides((AuthenticationManager) ManagerModule.dispatch(new Object[]{module}, 213982233, -213982233, System.identityHashCode(module)));
  }

  @Override
  public final Object get() {
    // The pair sums to 0, so get starts at resolveManager.
    return dispatch(new Object[]{this}, -909325144, 909325144, System.identityHashCode(this));
  }

  private static AuthenticationManager createManager() {
    // Sums to 3, which routes to provideManager.
    return (AuthenticationManager) dispatch(new Object[]{}, -1862672302, 1862672305, (int) System.currentTimeMillis());
  }

  private static AuthenticationManager getManager() {
    // Sums to 2, which routes to provideFromModule.
    return (AuthenticationManager) dispatch(new Object[]{}, -582881884, 582881886, (int) System.currentTimeMillis());
  }

  public static ManagerModule_ProvideAuthenticationManagerFactory create() {
    // Sums to 1, so getInstance returns InstanceHolder.instance.
    return (ManagerModule_ProvideAuthenticationManagerFactory) dispatch(new Object[]{}, 1042061937, -1042061936, (int) System.currentTimeMillis());
  }

  /**
   * The JVM runs this holder's initialization once, on first use, so every create returns the same
   * factory.
   */
  static final class InstanceHolder {
    private static int counter = 1;

    static final ManagerModule_ProvideAuthenticationManagerFactory instance = new ManagerModule_ProvideAuthenticationManagerFactory();

    private static int state;

    static {
      int current = counter;
      // next is counter + 121: twice (c|0x7a) minus (c^0x7a) is c + 122, less 1. From counter 1
      // this is 122, an even value, so state becomes 122.
      int next = ((current | 0x7a) << 1) - (current ^ 0x7a) - 1;
      state = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }
  }
}
