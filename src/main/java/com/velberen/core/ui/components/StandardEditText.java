/*
 * Applies a typeface from the app's assets to an edit text as soon as any constructor runs. The
 * asset sub-path is a string that decode rebuilds from TYPEFACE_DATA, seeded by the bytes that
 * applyTypeface reads.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velberen.ui.utils.TextViewUtils;

/**
 * Extension of EditText that applies standard typefaces
 */

@Deprecated
public class StandardEditText extends AppCompatEditText {

  // encoded typeface path, decoded by decode()
  private static final byte[] TYPEFACE_DATA = {};

  /**
   * Two bytes from TYPEFACE_DATA seed decode, and the first one serves as both the value seed and
   * the length seed.
   */
  private void applyTypeface() {
    byte[] data = TYPEFACE_DATA;
    byte valueSeed = data[10];
    byte indexSeed = (byte) data[27];
    Object[] result = new Object[1];
    decode((byte) valueSeed, indexSeed, (byte) valueSeed, result);
    setTypeface((String) result[0]);
  }

  public StandardEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyTypeface();
  }

  public StandardEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface();
  }

  public StandardEditText(Context context) {
    super(context);
    applyTypeface();
  }

  public void setTypeface(String typefaceAssetSubPath) {
    TextViewUtils.setTypefaceFromAsset(this, typefaceAssetSubPath);
  }

  /**
   * Builds the bytes as a running sum: each output byte is the previous one plus the next data
   * byte plus one. The output has lengthSeed * 3 + 26 bytes, e.g. a seed of 2 gives 32.
   */
  private static void decode(int valueSeed, short indexSeed, int lengthSeed, Object[] out) {
    int length = lengthSeed * 3 + 26;
    int index = indexSeed + 4;
    int value = 102 - valueSeed * 4;
    byte[] data = TYPEFACE_DATA;
    byte[] decoded = new byte[length];
    int position;
    if (data == null) {
      value = index + value + 1;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      decoded[position] = (byte) value;
      index++;
      if (next == length) {
        // The zero high byte makes each char the unsigned value of its byte.
        out[0] = new String(decoded, 0);
        return;
      }
      value = value + data[index] + 1;
      position = next;
    }
  }
}
