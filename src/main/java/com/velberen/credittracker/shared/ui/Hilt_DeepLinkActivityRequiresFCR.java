/*
 * Base for the deep-link-requires-FCR activity that routes Hilt setup through a static dispatch.
 * The constructor and initHiltInternal share one argument set, and inject and the listener share
 * another, both ending in the identity hash code. dispatch sends the boxed instance to injectOnce
 * unless its weighted sum is exactly 1, in which case it registers the listener. injectOnce is
 * guarded by the injected flag and fetches the generated component, then casts the instance to
 * DeepLinkActivityRequiresFCR.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_DeepLinkActivityRequiresFCR extends BaseActivity  {
  // Counters that are stirred on every call; they only steer which branches run.
  private static int flowState = 1;
  private static int flowCounter;
  /**
   * Per-instance flag read by injectOnce; whether a pass sets it to true depends on counter
   * parity, as below.
   */
  private boolean injected = false;

  // Routes to listener registration or injection depending on the arguments.
  public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
    int i3 = ~i1;
    return i * -167 + i1 * -167 + (~(~i | i3) | ~(i3 | i2)) * 336 + (~(i1 | i) | ~(i | i2)) * -168
        + (~(i | ~i2) | i3) * 168 != 1 ? injectOnce(objArr) : registerContextListener(objArr);
  }

  Hilt_DeepLinkActivityRequiresFCR() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Object[] objArr = new Object[1];
    objArr[0] = this;
    dispatch(objArr, -1086486660, 1086486661, System.identityHashCode(this));
  }

  private static Object registerContextListener(Object[] objArr) {
    Hilt_DeepLinkActivityRequiresFCR hilt_DeepLinkActivityRequiresFCR = (Hilt_DeepLinkActivityRequiresFCR) objArr[0];
    int i = 2 % 2;
    hilt_DeepLinkActivityRequiresFCR.addOnContextAvailableListener(new Hilt_DeepLinkActivityRequiresFCR$1(hilt_DeepLinkActivityRequiresFCR));
    int i1 = flowState + 55;
    flowCounter = i1 % 128;
    int i2 = i1 % 2;
    return null;
  }

  private static Object injectOnce(Object[] objArr) {
    Hilt_DeepLinkActivityRequiresFCR hilt_DeepLinkActivityRequiresFCR = (Hilt_DeepLinkActivityRequiresFCR) objArr[0];
    int i = 2 % 2;
    int counter = flowCounter;
    // Since ~-x is x - 1, this works out to 2 * (c | 0x19) - (c ^ 0x19), which is flowCounter +
    // 25.
    int i1 = ((counter | 0x19) << 1) - ~-(counter & ~0x19 | ~counter & 0x19) - 1;
    flowState = i1 % 128;
    int i2 = i1 % 2;
    if (!hilt_DeepLinkActivityRequiresFCR.injected) {
      int i3 = (counter ^ 0x63 | counter & 0x63) << 1;
      int i4 = -(~counter & 0x63 | counter & ~0x63);
      // i3 is 2 * (c | 0x63) and i4 is -(c ^ 0x63), so flowState becomes (counter + 99) % 128,
      // with counter the value read on entry.
      int i5 = (i3 & i4) + (i4 | i3);
      flowState = i5 % 128;
      // An even value leaves the flag false and an odd value sets it true; for example, a counter
      // of 0 gives 99, which is odd, so the flag becomes true.
      if (i5 % 2 == 0) {
        hilt_DeepLinkActivityRequiresFCR.injected = false;
      } else {
        hilt_DeepLinkActivityRequiresFCR.injected = true;
      }
      // Fetches the generated component as the FCR injector type and casts the instance to its
      // concrete class.
      DeepLinkActivityRequiresFCR_GeneratedInjector injector = (DeepLinkActivityRequiresFCR_GeneratedInjector) hilt_DeepLinkActivityRequiresFCR.generatedComponent();
      DeepLinkActivityRequiresFCR injectedActivity = (DeepLinkActivityRequiresFCR) UnsafeCasts.unsafeCast(hilt_DeepLinkActivityRequiresFCR);
      int i6 = flowState + 111;
      flowCounter = i6 % 128;
      int i7 = i6 % 2;
    }
    int i3 = flowState;
    // (a & b) - ~(a | b) - 1 equals a + b, so flowCounter becomes (flowState + 23) % 128.
    int i4 = (i3 & 0x17) - ~(i3 | 0x17) - 1;
    flowCounter = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  @Override
  public final void inject() {
    // Passes the same values as the listener, since both use this object's identity hash code.
    dispatch(new Object[]{this}, 1854491156, -1854491156, System.identityHashCode(this));
  }

  private void initHiltInternal() {
    // Repeats the constructor's arguments, so it follows the same dispatch path.
    dispatch(new Object[]{this}, -1086486660, 1086486661, System.identityHashCode(this));
  }
}
