package com.velberen.android.identity.govid.opencv.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import cipher.CipherState;
import o.MediaBrowserCompat;

public class Range {
  // Rolling counters updated on every call; they carry no range data.
  private static int stateA;
  private static int stateB;
  private static int stateC;
  private static int stateD;

  public int lower, upper;
  private static int seed, seedKey;
  private static final byte[] encodedData;

  static {
    encodedData = new byte[] {};
    seedKey = 209;
    stateA = 0; stateB = 1;
  }

  public Range() {
    this(0, 0);
  }

  private Range(int s, int e) {
    lower = s;
    upper = e;
  }

  public static Range unbounded() {
    Range range = new Range(Integer.MIN_VALUE, Integer.MAX_VALUE);
    int next = stateC + 75;
    stateD = next % 128;
    return range;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      int next = stateC + 99;
      stateD = next % 128;
      return true;
    }
    if (!(obj instanceof Range))
      return false;
    Range it = (Range) obj;
    if (lower == it.lower && upper == it.upper) {
      int next = stateD + 85;
      stateC = next % 128;
      return next % 2 == 0;
    }
    return false;
  }

  @Override public Object clone() throws CloneNotSupportedException {
        int next = stateD + 25;
        stateC = next % 128;
        if (next % 2 != 0) {
            copy();
            throw null;
        }
        Range range = copy();
        next = stateD + 47;
        stateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return range;
    }
private Range copy() {
        Range range = new Range(lower, upper);
        int next = stateC + 25;
        stateD = next % 128;
        return range;
    }

  @Override
  public int hashCode() {
    int next = stateC + 93;
    stateD = next % 128;
    long bits = Double.doubleToLongBits(lower);
    next = stateD + 93;
    stateC = next % 128;
    int result = 31 + (int) (bits ^ (bits >>> 32));
    bits = Double.doubleToLongBits(upper);
    return 31 * result + (int) (bits ^ (bits >>> 32));
  }

  static {
    stateC = 0; stateD = 1;
    seed = 1474948443;
  }

  @Override public String toString() {
    Object[] decoded = new Object[1];
    decode(1 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{'\0'}, -TextUtils.indexOf("", '0'), true,
            TextUtils.lastIndexOf("", '0') + 112, decoded);
    java.lang.StringBuilder str = new java.lang.StringBuilder(((String) decoded[0]).intern());
    str.append(lower);
    int rotation = Color.green(0) + 1;
    float complexToFloat = TypedValue.complexToFloat(0);
    decoded = new Object[1];
    decode(rotation, new char[]{'\ufffa', '\u0006'}, 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), false,
            58 - View.getDefaultSize(0, 0), decoded);
    str.append(((String) decoded[0]).intern());
    str.append(upper);
    rotation = 1 - TextUtils.indexOf("", "");
    int length = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
    float pointLength = PointF.length(0.0F, 0.0F);
    decoded = new Object[1];
    decode(rotation, new char[]{'\0'}, length, true, 61 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), decoded);
    str.append(((String) decoded[0]).intern());
    String result = str.toString();
    int next = stateD + 79;
    stateC = next % 128;
    return result;
  }

  // Decodes an obfuscated string literal and stores it in out[0].
  private static void decode(int rotation, char[] encoded, int length, boolean reverse, int offset, Object[] out) {
    try {
      CipherState state = new CipherState();
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < length) {
        state.current = encoded[state.index];
        chars[state.index] = (char) (offset + state.current);
        int position = state.index;
        char value = chars[position];
        int key = seed;
        Object[] transformArgs = new Object[2];
        transformArgs[1] = key;
        transformArgs[0] = (int) value;
        Object transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
        if (transform == null) {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int lookupA = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 68;
          int lookupB = ExpandableListView.getPackedPositionChild(0L) + 1151;
          char lookupC = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41096);
          byte b = (byte) (seedKey & 7);
          byte b2 = (byte) -b;
          transform = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC, -107704919, false,
                  decodeString(b, b2, (byte) (b2 + 1)), new Class[]{int.class, int.class});
        }
        chars[position] = (Character) ((Method) transform).invoke(null, transformArgs);
        Object[] args = new Object[]{state, state};
        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
        if (method == null) {
          int lookupA = 33 - Gravity.getAbsoluteGravity(0, 0);
          int lookupB = 2064 - View.MeasureSpec.makeMeasureSpec(0, 0);
          char lookupC = (char) (Color.rgb(0, 0, 0) + 16797967);
          byte b = (byte) 0;
          byte b2 = (byte) (b - 1);
          method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC, -108810886, false,
                  decodeString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
        }
        ((Method) method).invoke(null, args);
      }
      if (rotation > 0) {
        state.shift = rotation;
        char[] result = new char[length];
        System.arraycopy(chars, 0, result, 0, length);
        System.arraycopy(result, 0, chars, length - state.shift, state.shift);
        System.arraycopy(result, state.shift, chars, 0, length - state.shift);
        int next = stateA + 67;
        stateB = next % 128;
      }

      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = chars[(length - state.index) - 1];
          Object[] args = new Object[]{state, state};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lookupA = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32;
            int lookupB = 2064 - Color.alpha(0);
            char lookupC = (char) (TextUtils.getCapsMode("", 0, 0) + 20751);
            byte b = (byte) 0;
            byte b2 = (byte) (b - 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC, -108810886, false,
                    decodeString(b, b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        }
        int next = stateB + 55;
        stateA = next % 128;
        chars = reversed;
      }

      out[0] = new String(chars);
    } catch (Throwable t) {
      Throwable th = t.getCause();
      if (th == null) {
        throw rethrow(t);
      }

      throw rethrow(th);
    }
  }

  private static String decodeString(byte b, byte b2, int i3) {
    int doubled = i3 * 2;
    int value = 114 - b * 2;
    int position = b2 + 4;
    byte[] data = encodedData;
    byte[] result = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = 0;
    if (data == null) {
      value = last + position;
    }
    while (true) {
      position++;
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      index++;
      value += data[position];
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
