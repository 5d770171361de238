/*
 * Listener for the deep-link-requires-FCR base. When a context is available, it passes its
 * activity, boxed in a one-element array, to that class's dispatch with the activity's identity
 * hash code, the same values inject uses.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DeepLinkActivityRequiresFCR$1 implements OnContextAvailableListener {
  private static int flowCounter;
  private static int flowState = 1;
  private Hilt_DeepLinkActivityRequiresFCR activity;
  Hilt_DeepLinkActivityRequiresFCR$1(Hilt_DeepLinkActivityRequiresFCR hilt_DeepLinkActivityRequiresFCR) {
    this.activity = hilt_DeepLinkActivityRequiresFCR;
  }
  @Override
  public void onContextAvailable(Context context) {
    int i = 2 % 2;
    int i1 = flowCounter;
    int i2 = i1 & ~0x71 | ~i1 & 0x71;
    int i3 = (i1 & 0x71) << 1;
    // i2 is counter ^ 0x71 and i3 is 2 * (counter & 0x71), so their sum, written as (x & y) + (x |
    // y), is counter + 113; from 0 that is 113, which is odd and takes the final call.
    int i4 = (i2 & i3) + (i3 | i2);
    flowState = i4 % 128;
    int i5 = i4 % 2;
    Object[] objArr = new Object[1];
    Hilt_DeepLinkActivityRequiresFCR hilt_DeepLinkActivityRequiresFCR = this.activity;
    objArr[0] = hilt_DeepLinkActivityRequiresFCR;
    if (i5 == 0) {
      Hilt_DeepLinkActivityRequiresFCR.dispatch(objArr, 1854491156, -1854491156, System.identityHashCode(hilt_DeepLinkActivityRequiresFCR));
      ((Object) null).hashCode();
      throw null;
    }
    Hilt_DeepLinkActivityRequiresFCR.dispatch(objArr, 1854491156, -1854491156, System.identityHashCode(hilt_DeepLinkActivityRequiresFCR));
  }
}
