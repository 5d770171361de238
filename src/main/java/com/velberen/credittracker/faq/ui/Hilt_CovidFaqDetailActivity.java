/*
 * Base activity that sets up dependency injection in two stages through the static dispatch
 * router. The constructor calls dispatch with a pair summing to 1, which registers a
 * Hilt_CovidFaqDetailActivity$1 listener. When the context becomes available, that listener, like
 * the public inject(), calls dispatch with a pair summing to 0, which reaches the guarded
 * injection step. The per-instance injected flag limits injection to a single pass.
 */
package com.velberen.credittracker.faq.ui;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_CovidFaqDetailActivity extends FAQDetailActivity {
  // Control-flow state read by the parity checks below.
  private static int flowCounter;
  private static int flowState = 1;
  private boolean injected = false;

  Hilt_CovidFaqDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    super();
    Object[] objects = new Object[1];
    objects[0] = this ;
    dispatch(objects,85914421,(-85914420),System.identityHashCode(this));
  }

  private static Object inject(Object[] objects) {
    Hilt_CovidFaqDetailActivity hilt_CovidFaqDetailActivity = (Hilt_CovidFaqDetailActivity) (objects[0]);
    int i = 2 % 2;
    int next = flowState + 0x13;
    int state = next % 128;
    flowCounter = state;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The flag is set before the component is fetched, so a second call through inject() or the
    // listener skips this block.
    if (!hilt_CovidFaqDetailActivity.injected) {
      flowState = (state + 39) % 128;
      hilt_CovidFaqDetailActivity.injected = true;
      CovidFaqDetailActivity_GeneratedInjector injector =
          (CovidFaqDetailActivity_GeneratedInjector) hilt_CovidFaqDetailActivity.generatedComponent();
      int afterInject = flowCounter + 123;
      flowState = afterInject % 128;
      CovidFaqDetailActivity activity = (CovidFaqDetailActivity) UnsafeCasts.unsafeCast(hilt_CovidFaqDetailActivity);
      if (afterInject % 2 == 0) {
        throw null;
      }
      flowState = (flowCounter + 0x69) % 128;
    }
    flowState = (flowCounter + 0x49) % 128;
    return null;
  }

  private static Object registerListener(Object[] objects) {
    Hilt_CovidFaqDetailActivity hilt_CovidFaqDetailActivity = (Hilt_CovidFaqDetailActivity) (objects[0]);
    int i = 2 % 2;
    hilt_CovidFaqDetailActivity.addOnContextAvailableListener(new Hilt_CovidFaqDetailActivity$1(hilt_CovidFaqDetailActivity));
    int next = flowCounter + 0x53;
    flowState = next % 128;
    if (next % 2 == 0) {
      int trap = 31 / 0;
    }
    return null;
  }

  @Override
  public final void inject() {
    dispatch(new Object[]{this},-2025208415,2025208415,System.identityHashCode(this));
  }

  private void injectProxy() {
    Object[] objects = new Object[1];
    objects[0] = this ;
    dispatch(objects,85914421,(-85914420),System.identityHashCode(this));
  }

  /**
   * The bitwise terms reduce, bit by bit, to identifier plus arg, so the result depends only on
   * their sum and i has no effect. Example: 85914421 + (-85914420) = 1 picks registerListener,
   * while -2025208415 + 2025208415 = 0 picks inject. Any sum other than 1 injects.
   */
  public static Object dispatch(Object[] objects, int identifier, int arg, int i) {
    int i2 = (~identifier);
    int i3 = (~arg);
    int i4 = (~i);
    int i5 = (~(identifier | i));
    int i6 = identifier*(-519);
    int i7 = arg*(521);
    int i8 = (~(arg| i));
    int i9 = (i8|(~(i2|i3|i4)));
    int i10 = i9*(520);
    int i11 = (~(i3|i4))|(i5);
    int i12 = i11*((-520)-(520));
    int i13 = (((~(identifier|i3))|(~(i2|i4)))|(i5));
    return ((i6+i7+i10+i12+i13*520)!=1)?inject(objects):registerListener(objects);
  }
}
