/*
 * Supplies the I/O CoroutineDispatcher from DispatcherModule as a Dagger Factory, with every entry
 * point passing through the static dispatch method, which picks a private helper from the sum of
 * its first two int arguments. A get call runs getDispatcher, then provideDispatcher, then
 * provideFromModule, and each step re-enters dispatch with a new pair. Only provideFromModule
 * calls DispatcherModule.INSTANCE.getIoDispatcher(). create returns the one factory held by
 * InstanceHolder. The static counter and state fields are shared by all helpers and are rewritten
 * modulo 128 as each helper runs.
 */
package com.velberen.credittracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideIoDispatcherFactory implements Factory {
  /**
   * Shared with state across every helper; each helper derives a new value from one field and
   * stores its remainder mod 128 in the other.
   */
  private static int counter = 1;

  private static int state;

  // Picks the helper to run from a selector computed out of the three int arguments.
  public static Object dispatch(Object[] args, int x, int y, int z) {
    int xAndNotY = ~(~x | y);
    int notY = ~y;
    int yAndNotX = ~(notY | x);
    // The bitwise terms cancel, so selector always equals x + y with int wraparound, and z has no
    // effect; get passes -947183505 and 947183506, which sum to 1.
    int selector = x * 399 + y * 399 + (xAndNotY | yAndNotX | ~(notY | z)) * 398 + (x | y) * -1194 + (~(~z | notY) | xAndNotY | yAndNotX) * 398;
    // 1 selects getDispatcher, 2 provideDispatcher and 3 provideFromModule; any other value, 0
    // included, falls through to getInstance.
    return selector != 1 ? selector != 2 ? selector != 3 ? getInstance(args) : provideFromModule(args) : provideDispatcher(args) : getDispatcher(args);
  }

  private static Object getDispatcher(Object[] args) {
    DispatcherModule_ProvideIoDispatcherFactory dispatcherModule_ProvideIoDispatcherFactory = (DispatcherModule_ProvideIoDispatcherFactory) (args[0]);
    int zero = 2 % 2;
    int current = counter;
    // next works out to counter + 121, because (a&b)+(a|b) equals a+b and -2 - ~s equals s - 1;
    // from counter 1 that gives 122.
    int next = -2 - ~((current & 0x7a) + (current | 0x7a));
    state = next % 128;
    int parity = next % 2;
    // The pair sums to 2, so this re-enters dispatch through provideDispatcher; the clock value
    // only fills z.
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatch(new Object[]{}, -1290372401, 1290372403, (int) System.currentTimeMillis());
    int last = state;
    int both = last & 0x33;
    int either = (last | 0x33) & ~both;
    int carry = both << 1;
    // sum equals state + 51: either is the xor with 0x33 and carry is the shifted and, so together
    // they form a plain addition.
    int sum = (either & carry) + (either | carry);
    counter = sum % 128;
    int sumParity = sum % 2;
    return dispatcher;
  }

  private static Object provideDispatcher(Object[] args) {
    int zero = 2 % 2;
    int next = counter + 75;
    state = next % 128;
    if (next % 2 != 0) {
      CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatch(new Object[]{}, -1737094941, 1737094944, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // The pair sums to 3, so the dispatcher comes from provideFromModule.
    return (CoroutineDispatcher) dispatch(new Object[]{}, -1737094941, 1737094944, (int) System.currentTimeMillis());
  }

  private static Object getInstance(Object[] args) {
    int zero = 2 % 2;
    int current = counter;
    int doubled = (current | 0x5b) << 1;
    int negated = -(~current & 0x5b | current & ~0x5b);
    // next is counter + 91, since 2(a|b) minus (a^b) is a+b; from counter 1 that gives 92.
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    state = next % 128;
    if (next % 2 != 0) {
      DispatcherModule_ProvideIoDispatcherFactory factory = InstanceHolder.instance;
      ((Object) null).hashCode();
      throw null;
    }
    DispatcherModule_ProvideIoDispatcherFactory factory = InstanceHolder.instance;
    int after = state + 41;
    counter = after % 128;
    int parity = after % 2;
    return factory;
  }

  private static Object provideFromModule(Object[] args) {
    int zero = 2 % 2;
    int current = state;
    // next is state + 81, written as (a&0x51)+(a|0x51).
    int next = (current & 0x51) + (current | 0x51);
    counter = next % 128;
    CoroutineDispatcher dispatcher;
    if (next % 2 == 0) {
      Object[] moduleArgs = new Object[1];
      dispatcher = Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getIoDispatcher());
      int trap = 3 / 0;
    } else {
      Object[] moduleArgs = new Object[1];
      // checkNotNullFromProvides throws when getIoDispatcher returns null, so a null result fails
      // here instead of reaching callers.
      dispatcher = Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getIoDispatcher());
    }
    int after = state + 89;
    counter = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return dispatcher;
  }

  @Override
  public final Object get() {
    // The pair sums to 1, so every get starts at getDispatcher; the identity hash only fills z.
    return dispatch(new Object[]{this}, -947183505, 947183506, System.identityHashCode(this));
  }

  private static CoroutineDispatcher fetchIoDispatcher() {
    // Sums to 2, the same route getDispatcher takes.
    return (CoroutineDispatcher) dispatch(new Object[]{}, -1290372401, 1290372403, (int) System.currentTimeMillis());
  }

  private static CoroutineDispatcher newDispatcher() {
    // Sums to 3, which reaches provideFromModule directly.
    return (CoroutineDispatcher) dispatch(new Object[]{}, -1737094941, 1737094944, (int) System.currentTimeMillis());
  }

  public static DispatcherModule_ProvideIoDispatcherFactory create() {
    // Sums to 0, so getInstance answers with InstanceHolder.instance.
    return (DispatcherModule_ProvideIoDispatcherFactory) dispatch(new Object[]{}, 1448238636, -1448238636, (int) System.currentTimeMillis());
  }

  /**
   * The JVM initializes this holder once, on first access, under class-initialization locking, so
   * every create call returns the same factory.
   */
  static final class InstanceHolder {
    private static int counter = 1;

    static final DispatcherModule_ProvideIoDispatcherFactory instance = new DispatcherModule_ProvideIoDispatcherFactory();

    private static int state;

    static {
      int current = counter;
      int both = current & 0x65;
      int doubled = (current ^ 0x65 | both) << 1;
      int negated = -((current | 0x65) & ~both);
      // next reduces to counter + 101, so state starts at 102.
      int next = ((doubled | negated) << 1) - (negated ^ doubled);
      state = next % 128;
      int parity = next % 2;
    }
  }
}
