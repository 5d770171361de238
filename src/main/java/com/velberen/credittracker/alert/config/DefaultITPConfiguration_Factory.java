/*
 * Dagger factory that supplies DefaultITPConfiguration objects and a shared factory instance.
 * Every entry point, get, create and the two private helpers, calls dispatch, which folds three
 * ints into a selector and invokes one of four private methods with the given array. get passes
 * this and its identity hash; the others pass fixed pairs with the current time. Those methods
 * also rewrite the static counter and version fields from each other, modulo 128.
 */
package com.velberen.credittracker.alert.config;

import dagger.internal.Factory;

public final class DefaultITPConfiguration_Factory implements Factory {
  private static int version = 1;

  private static int counter = 0;
  /**
   * Selector 1 runs getLegacyConfiguration, 2 runs newConfiguration, 3 runs getFactoryInstance,
   * and any other value runs getDefaultConfiguration.
   */
  public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
    int i4 = ~(~i | ~i2);
    int i5 = i | i2;
    int i6 = i * -755 + i2 * -755 + i4 * 1512 + (~(i5 | i3) | i4) * -756 + (i5 | ~i3) * 756;
    return i6 != 1 ? i6 != 2 ? i6 != 3 ? getDefaultConfiguration(objArr) : getFactoryInstance(objArr) : newConfiguration(objArr) : getLegacyConfiguration(objArr);
  }
  /**
   * Holder class: the JVM initializes it on first access under its class-initialization lock, so
   * only one factory is built, lazily.
   */
  static final class InstanceHolder {
    private static int version;
    static final DefaultITPConfiguration_Factory instance;
    private static int state;

    static {
      state = 1;
      instance = new DefaultITPConfiguration_Factory();
      int i = version;
      int i2 = i + 25;
      // This version is the holder's own field, still 0, so state becomes (0 + 25) % 128 = 25.
      state = i2 % 128;
      int i3 = i2 % 2;
    }
  }
  private static Object getDefaultConfiguration(Object[] objArr) {
    // Expects the factory as element 0, as get supplies; an empty array would throw
    // ArrayIndexOutOfBoundsException.
    DefaultITPConfiguration_Factory definedITPConfiguration_Factory = (DefaultITPConfiguration_Factory) objArr[0];
    int i = 2 % 2;
    int i2 = counter;
    int i3 = ((i2 | 27) << 1) - (i2 ^ 27);
    version = i3 % 128;
    int i4 = i3 % 2;
    DefaultITPConfiguration defaultITPConfiguration = (DefaultITPConfiguration) dispatch(new Object[0], -1014496899, 1014496900, (int) System.currentTimeMillis());
    int i5 = counter;
    int i6 = (i5 & 101) + (i5 | 101);
    version = i6 % 128;
    int i7 = i6 % 2;
    return defaultITPConfiguration;
  }

  private static Object getLegacyConfiguration(Object[] objArr) {
    int i = 2 % 2;
    int i2 = version;
    int i3 = (i2 & 97) + (i2 | 97);
    counter = i3 % 128;
    if (i3 % 2 != 0) {
      DefaultITPConfiguration defaultITPConfiguration = (DefaultITPConfiguration) dispatch(new Object[0], 953362598, -953362596, (int) System.currentTimeMillis());
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    DefaultITPConfiguration defaultITPConfiguration2 = (DefaultITPConfiguration) dispatch(new Object[0], 953362598, -953362596, (int) System.currentTimeMillis());
    int i4 = version;
    int i5 = i4 & 47;
    int i6 = i5 + (i4 | 47);
    counter = i6 % 128;
    int i7 = i6 % 2;
    return defaultITPConfiguration2;
  }

  private static Object getFactoryInstance(Object[] objArr) {
    int i = 2 % 2;
    int i2 = counter;
    int i3 = ((i2 ^ 46) + ((i2 & 46) << 1)) - 1;
    version = i3 % 128;
    int i4 = i3 % 2;
    // Returns the one shared instance rather than creating a factory.
    DefaultITPConfiguration_Factory definedITPConfiguration_Factory = InstanceHolder.instance;
    if (i4 == 0) {
      throw null;
    }
    return definedITPConfiguration_Factory;
  }

  private static Object newConfiguration(Object[] objArr) {
    int i = 2 % 2;
    // A new configuration is built on every call; nothing is cached.
    DefaultITPConfiguration definedITPConfiguration = new DefaultITPConfiguration();
    int i2 = counter + 11;
    version = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 86 / 0;
    }
    return definedITPConfiguration;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    // Passes itself in the array so the selected method can read it at index 0.
    return dispatch(new Object[]{this}, -1991264994, 1991264994, System.identityHashCode(this));
  }

  public static DefaultITPConfiguration_Factory create() {
    return (DefaultITPConfiguration_Factory) dispatch(new Object[0], -14946419, 14946422, (int) System.currentTimeMillis());
  }

  private static DefaultITPConfiguration createDefaultConfiguration() {
    return (DefaultITPConfiguration) dispatch(new Object[0], -1014496899, 1014496900, (int) System.currentTimeMillis());
  }

  private static DefaultITPConfiguration createConfiguration() {
    return (DefaultITPConfiguration) dispatch(new Object[0], 953362598, -953362596, (int) System.currentTimeMillis());
  }
}
