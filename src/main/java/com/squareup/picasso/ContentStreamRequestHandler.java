/*
 * Opens the input stream behind a request's URI through the Android ContentResolver and reports
 * the result as loaded from disk. canHandleRequest builds a string at runtime through decodeString
 * and accepts the request only when that string equals the URI scheme. decodeString turns each
 * encoded character into a long and mixes it with its position and a key, using methods fetched
 * through ReflectionCache. It then narrows the longs to chars. buildName supplies the method-name
 * argument for those lookups, and rethrow$ lets checked exceptions from reflection escape the
 * decoder undeclared.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import o.IntBox;
import runtime.ReflectionCache;

class ContentStreamRequestHandler extends RequestHandler {
  /**
   * Only read by buildName once its output is longer than one byte; with the zero arguments used
   * here the loop returns before touching it.
   */
  private static final byte[] nameBytes = {};
  private static final int nameOffset = 145;
  private static int decodeCounter = 0;
  private static int decodeParity = 1;
  private static int callCounter = 0;
  private static int callParity = 1;
  private static char[] encodedChars = {};
  /**
   * Passed unchanged into the per-character mixing call, so every decoded value depends on it
   * together with the char key and the position.
   */
  private static long decodeKey = -8626704991435507996L;
  /**
   * Source of the ContentResolver in openStream; FileRequestHandler reuses it through
   * super(context).
   */
  final Context context;

  ContentStreamRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    int i = 2 % 2;
    int i2 = callCounter + 101;
    callParity = i2 % 128;
    int i3 = i2 % 2;
    char c = (char) TextUtils.indexOf("", "", 0, 0);
    float maxVolume = AudioTrack.getMaxVolume();
    // Six plus the sign of the maximum volume, so the decoded string is 7 characters when that
    // volume is positive and 6 when it is zero.
    int length = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 6;
    int offset = View.MeasureSpec.getSize(0);
    Object[] objArr = new Object[1];
    decodeString(c, length, offset, objArr);
    // The decoded string is the receiver, so a URI with no scheme (getScheme() returns null)
    // yields false rather than throwing.
    boolean equals = ((String) objArr[0]).intern().equals(data.uri.getScheme());
    int i4 = callCounter + 53;
    callParity = i4 % 128;
    if (i4 % 2 == 0) {
      throw null;
    }
    return equals;
  }

  @Override public Result load(Request data) throws IOException {
    int i = 2 % 2;
    // The opened stream is handed to the Result, so closing it is left to whoever consumes the
    // Result, not to this handler.
    Result result = new Result(openStream(data), Picasso.LoadedFrom.DISK);
    int i2 = callParity + 3;
    callCounter = i2 % 128;
    int i3 = i2 % 2;
    return result;
  }

  final InputStream openStream(Request data) throws FileNotFoundException {
    int i = 2 % 2;
    int i2 = callCounter + 45;
    callParity = i2 % 128;
    if (i2 % 2 == 0) {
      context.getContentResolver().openInputStream(data.uri);
      throw null;
    }
    // openInputStream throws FileNotFoundException when the URI cannot be opened, and load passes
    // that up as its IOException.
    InputStream inputStream = context.getContentResolver().openInputStream(data.uri);
    int i3 = callParity + 79;
    callCounter = i3 % 128;
    int i4 = i3 % 2;
    return inputStream;
  }

  // Decodes `length` characters of encodedChars starting at `offset` and stores the result in out[0].
  private static void decodeString(char key, int length, int offset, Object[] out) {
    try {
      int i = 2 % 2;
      // Shared, mutable counter for both loops; only the reflective call passed it twice changes
      // it, so each loop ends only because that call moves index.value forward.
      IntBox index = new IntBox();
      // First phase fills one long per output character; second phase narrows them to chars.
      long[] values = new long[length];
      index.value = 0;
      int i2 = decodeParity + 13;
      decodeCounter = i2 % 128;
      if (i2 % 2 != 0) {
        int i3 = 4 / 4;
      }
      while (true) {
        Throwable error;
        step: {
          // Switches to the second phase once every position has a mixed value.
          if (index.value >= length) {
            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
              int i4 = decodeParity + 79;
              decodeCounter = i4 % 128;
              if (i4 % 2 != 0) {
                chars[index.value] = (char) (int) values[index.value];
                try {
                  Object[] args = {index, index};
                  Object method = ReflectionCache.lookup(-1967682321);
                  if (method == null) {
                    int i5 = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i6 = 2183 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
                    char c1 = (char) (32849 - TextUtils.getTrimmedLength(""));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = ReflectionCache.resolve(i5, i6, c1, 1853807807, false,
                        buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break step;
                }
                throw null;
              }
              // Narrowing cast keeps the low 16 bits of each mixed long as the output character.
              chars[index.value] = (char) (int) values[index.value];
              try {
                Object[] args = {index, index};
                Object method = ReflectionCache.lookup(-1967682321);
                if (method == null) {
                  int i5 = 17 - KeyEvent.normalizeMetaState(0);
                  int i6 = 2182 - android.os.Process.getGidForName("");
                  char c1 = (char) (MotionEvent.axisFromString("") + 32850);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = ReflectionCache.resolve(i5, i6, c1, 1853807807, false,
                      buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Method.invoke wraps failures of the called method in an exception whose cause is
                // the real error, so the cause is rethrown when present and the wrapper otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            // Single-slot array acts as an out parameter; callers read objArr[0] after the call.
            out[0] = new String(chars);
            return;
          }
          int position = index.value;
          // Characters are read from encodedChars at offset + position, so the same table can hold
          // several strings at different offsets.
          char encodedChar = encodedChars[offset + position];
          long longValue;
          try {
            Object[] args = {(int) encodedChar};
            Object method = ReflectionCache.lookup(660603269);
            if (method == null) {
              int i5 = TextUtils.indexOf("", "", 0) + 30;
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              int i6 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 772;
              char c2 = (char) (38418 - (ViewConfiguration.getLongPressTimeout() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = ReflectionCache.resolve(i5, i6, c2, -1012313643, false,
                  buildName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
            }
            // First transform maps the raw char to a long; its result is unboxed from Long, so a
            // different return type would fail with ClassCastException.
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break step;
          }
          long l = position;
          long keyValue = decodeKey;
          long mixed;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = l;
            args[0] = longValue;
            // Second transform takes the value, its position, decodeKey and the char key, in that
            // argument order.
            Object method = ReflectionCache.lookup(-2045371220);
            if (method == null) {
              method = ReflectionCache.resolve(32 - View.combineMeasuredStates(0, 0),
                  192 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) ((byte) KeyEvent.getModifierMetaStateMask() + 65161), 1658801404, false, "",
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break step;
          }
          // Stores at the position captured before the advance call below, so the write is
          // unaffected by how far that call moves the index.
          values[position] = mixed;
          try {
            Object[] args = {index, index};
            Object method = ReflectionCache.lookup(-1967682321);
            if (method == null) {
              int i5 = -16777199 - Color.rgb(0, 0, 0);
              int i6 = 2183 - Color.red(0);
              char c2 = (char) (32849 - View.MeasureSpec.getMode(0));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = ReflectionCache.resolve(i5, i6, c2, 1853807807, false,
                  buildName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Success goes back to the top of the loop; only a caught Throwable falls through to
            // the unwrapping below.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Shared exit for the three failures in the first phase that break out of the labelled
        // block.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable undeclared$) {
      // Every Throwable, checked or not, leaves through rethrow$, so decodeString needs no throws
      // clause.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Produces a string of 1 - 3*b bytes. The first byte is i*52 + 65, and each later byte adds the
   * next entry of nameBytes starting at index 4 - 2*i2.
   */
  private static String buildName(byte b, int i, int i2) {
    int i3 = i * 52 + 65;
    int i4 = 4 - i2 * 2;
    int i5 = b * 3;
    byte[] bArr = nameBytes;
    // With b = 0, as at every call here, the array has one byte and the loop returns on its first
    // pass.
    byte[] bArr2 = new byte[1 - i5];
    int i6 = 0 - i5;
    int i7;
    if (bArr == null) {
      i3 += i4;
      i4++;
      i7 = 0;
    } else {
      i7 = 0;
    }
    while (true) {
      bArr2[i7] = (byte) i3;
      if (i7 == i6) {
        // The hibyte constructor sets each char to the byte's unsigned value when the high byte is
        // 0, so bytes 0-255 map directly to chars.
        return new String(bArr2, 0);
      }
      byte b1 = bArr[i4];
      i7++;
      i3 += b1;
      i4++;
    }
  }

  /**
   * T is erased, so the cast never checks and the original Throwable propagates unchanged. The
   * RuntimeException return type only lets callers write throw rethrow$(...) so the compiler sees
   * the method end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
