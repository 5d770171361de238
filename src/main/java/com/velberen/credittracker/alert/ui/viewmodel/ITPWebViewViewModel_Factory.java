/*
 * Supplies ITPWebViewViewModel instances and one shared factory, with every call routed through
 * dispatch, which picks a handler from the sum of its first two tags. get reaches
 * provideViewModel, which dispatches to createViewModel, which dispatches to newInstance to build
 * the model. create reaches getInstance, which returns InstanceHolder.INSTANCE. The static state
 * and nextState counters are updated modulo 128 along the way.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import dagger.internal.Factory;

public final class ITPWebViewViewModel_Factory implements Factory {
  private static int state = 0;
  private static int nextState = 1;
  @Override
  public final Object get() {
    // The tags sum to 1, which selects provideViewModel; the third tag plays no part in routing.
    Object instance = ((Object) dispatch(new Object[]{this}, -1962555987, 1962555988, System.identityHashCode(this)));
    return instance;
  }

  private static ITPWebViewViewModel buildViewModel() {
    // The tags sum to 0, which falls to the default case, createViewModel.
    return (ITPWebViewViewModel) ((Object) dispatch(new Object[]{}, 189186608, -189186608, (int) System.currentTimeMillis()));
  }

  private static ITPWebViewViewModel buildViewModelAlt() {
    // The tags sum to 2, which goes straight to newInstance.
    return (ITPWebViewViewModel) ((Object) dispatch(new Object[]{}, 698580656, -698580654, (int) System.currentTimeMillis()));
  }

  // Routes each call to its implementation by the value computed from the tags.
  public static Object dispatch(Object[] args, int tag0, int tag1, int tag2) {
    int flags0 = ~tag0;
    int flags1 = ~tag1;
    int flags2 = ~tag2;
    int combined01 = (tag0 | tag1);
    int mixed = ~(tag1 | flags2);
    // Checked bit by bit over all eight combinations, this expression equals tag0 + tag1 in 32-bit
    // arithmetic and never depends on tag2; for example, -1962555987 + 1962555988 = 1.
    int computed = ((tag0 * 85) + (tag1 * 85) + (((~(flags0 | flags2)) | (~(flags0 | flags1)) | (~(flags1 | flags2)) | (~(combined01 | tag2))) * -84) + ((tag0 | (~(tag2 | flags1)) | mixed) * -84) + (((~combined01) | mixed) * 84));
    switch (computed) {
      // Any sum other than 1, 2 or 3, including 0, lands here.
      default:
        return createViewModel(args);
      case 3:
        return getInstance(args);
      case 1:
        return provideViewModel(args);
      case 2:
        return newInstance(args);
    }
  }

  private static Object provideViewModel(Object[] args) {
    ITPWebViewViewModel_Factory factory = (ITPWebViewViewModel_Factory) args[0];
    int cycleValue = state + 51;
    nextState = cycleValue % 128;
    int cond = cycleValue % 2;
    // A sum of 0 routes to createViewModel.
    ITPWebViewViewModel model = (ITPWebViewViewModel) dispatch(new Object[0], 189186608, -189186608, (int) System.currentTimeMillis());
    int afterValue = nextState + 11;
    state = afterValue % 128;
    if (afterValue % 2 != 0) {
      throw null;
    }
    return model;
  }

  private static Object createViewModel(Object[] args) {
    int cycleValue = nextState + 117;
    state = cycleValue % 128;
    if (cycleValue % 2 != 0) {
      ITPWebViewViewModel model = (ITPWebViewViewModel) dispatch(new Object[0], 698580656, -698580654, (int) System.currentTimeMillis());
      ((Object) null).hashCode();
      throw null;
    }
    // A sum of 2 routes to newInstance, the only place that constructs the model.
    return (ITPWebViewViewModel) dispatch(new Object[0], 698580656, -698580654, (int) System.currentTimeMillis());
  }

  private static Object newInstance(Object[] args) {
    ITPWebViewViewModel model = new ITPWebViewViewModel();
    int cycleValue = nextState + 29;
    state = cycleValue % 128;
    if (cycleValue % 2 != 0) {
      int trap = 67 / 0;
    }
    return model;
  }

  public static ITPWebViewViewModel_Factory create() {
    // The tags sum to 3, which selects getInstance.
    return (ITPWebViewViewModel_Factory) ((Object) dispatch(new Object[]{}, 306097031, -306097028, (int) System.currentTimeMillis()));
  }

  private static Object getInstance(Object[] args) {
    int cycleValue = state + 21;
    nextState = cycleValue % 128;
    int cond = cycleValue % 2;
    // Holder-class idiom: the JVM creates INSTANCE once, when InstanceHolder is first initialized,
    // so every call returns the same factory.
    ITPWebViewViewModel_Factory factory = InstanceHolder.INSTANCE;
    int afterValue = state + 59;
    nextState = afterValue % 128;
    if (afterValue % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return factory;
  }

  static final class InstanceHolder {
    private static int InstanceHolderIF = 1;
    private static int InstanceHolderEval = 0;
    static final ITPWebViewViewModel_Factory INSTANCE = new ITPWebViewViewModel_Factory();

    static {
      int cycleValue = InstanceHolderIF + 77;
      InstanceHolderEval = cycleValue % 128;
      int cond = cycleValue % 2;
    }
  }
}
