/*
 * Serves requests whose URI scheme matches a string decoded at runtime, reading the bytes through
 * the inherited ContentResolver stream. load also reports the rotation implied by the file's EXIF
 * Orientation tag. decodeString rebuilds its string in place inside a prepared char array, keeping
 * a four-character prefix, and calls reflectively fetched methods for each character. buildName
 * supplies the method-name argument for those lookups, and rethrow$ lets checked exceptions escape
 * undeclared.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

class FileRequestHandler extends ContentStreamRequestHandler {
  private static final byte[] nameBytes = {};
  private static final int nameOffset = 34;
  private static int decodeCounter = 0;
  private static int decodeParity = 1;
  private static int callCounter = 0;
  private static int callParity = 1;
  /**
   * XORed with a constant before prepare, and passed unchanged to each per-character transform.
   */
  private static long decodeKey = -8877145659035325047L;

  FileRequestHandler(Context context) {
    super(context);
  }

  @Override public final boolean canHandleRequest(Request data) {
    int i = 2 % 2;
    int i2 = callParity + 79;
    callCounter = i2 % 128;
    int i3 = i2 % 2;
    int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
    char[] cArr = {};
    Object[] objArr = new Object[1];
    // Length is one plus a shifted platform delay, so it is 1 whenever that delay is below 65536.
    decodeString(length, cArr, objArr);
    boolean equals = ((String) objArr[0]).intern().equals(data.uri.getScheme());
    int i4 = callCounter + 25;
    callParity = i4 % 128;
    if (i4 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return equals;
  }

  @Override public final Result load(Request data) throws IOException {
    int i = 2 % 2;
    // Passes null where the bitmap would go and gives the stream plus the EXIF rotation in
    // degrees.
    Result result = new Result(null, openStream(data), Picasso.LoadedFrom.DISK, getExifRotation(data.uri));
    int i2 = callParity + 11;
    callCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return result;
  }

  private static int getExifRotation(Uri uri) throws IOException {
    int i = 2 % 2;
    // Reads the file at the URI path, so this works only for URIs whose path is a real file; an
    // unreadable file raises IOException. A missing tag counts as 1, the normal orientation.
    int orientation = new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 1);
    // Standard EXIF codes: 3 maps to 180 degrees, 6 to 90 and 8 to 270. Any other value, including
    // flipped orientations, gives 0.
    if (orientation != 3) {
      if (orientation != 6) {
        int i2 = callParity + 59;
        int i3 = i2 % 128;
        callCounter = i3;
        int i4 = i2 % 2;
        if (orientation != 8) {
          i3 += 41;
          callParity = i3 % 128;
          int i5 = i3 % 2;
          return 0;
        }
        return 270;
      }
      return 90;
    }
    int i2 = callParity + 3;
    callCounter = i2 % 128;
    int i3 = i2 % 2;
    return 180;
  }

  // Decodes the encoded characters and stores the resulting string in out[0].
  private static void decodeString(int length, char[] encoded, Object[] out) {
    try {
      int i = 2 % 2;
      CipherState state = new CipherState();
      // Output holds four leading characters that act as a repeating mask before the payload; the
      // loop starts at index 4 and the final string drops them.
      char[] chars = CipherState.prepare(decodeKey ^ 0xfd7ea5f3076c89feL, encoded, length);
      state.position = 4;
      while (state.position < chars.length) {
        int i2 = decodeCounter + 35;
        decodeParity = i2 % 128;
        int i3 = i2 % 2;
        // Offset is the payload index; for example, position 9 has offset 5 and is XORed with
        // chars[1] (9 % 4).
        state.offset = state.position - 4;
        int position = state.position;
        long l = chars[state.position] ^ chars[state.position % 4];
        long l1 = state.offset;
        long l2 = decodeKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = l2;
          args[1] = l1;
          args[0] = l;
          Object method = ReflectionCache.lookup(-2017583314);
          if (method == null) {
            int i5 = Drawable.resolveOpacity(0, 0) + 25;
            int i6 = 1834 - (KeyEvent.getMaxKeyCode() >> 16);
            char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 38002);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = ReflectionCache.resolve(i5, i6, c, 1668763518, false,
                buildName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
          }
          // Result is unboxed from Character and written back over the same slot, so the array is
          // decoded in place.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = charValue;
        try {
          // The call given state twice is the only step that changes state.position, so the while
          // loop relies on it to move forward.
          Object[] args = {state, state};
          Object method = ReflectionCache.lookup(1673083216);
          if (method == null) {
            int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i6 = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 435;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31773);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = ReflectionCache.resolve(i5, i6, c, -2022676224, false,
                buildName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Skips the four mask characters; a prepared array of exactly four characters yields an
      // empty string.
      String s = new String(chars, 4, chars.length - 4);
      int i4 = decodeParity + 31;
      decodeCounter = i4 % 128;
      int i5 = i4 % 2;
      out[0] = s;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Same single-byte shape as in the parent class: with s = 0 the output is one byte of value 120
   * - 2*s2, and nameBytes is not read.
   */
  private static String buildName(short s, byte b, short s2) {
    int i = s * 3;
    int i2 = 4 - b * 2;
    byte[] bArr = nameBytes;
    int i3 = 120 - s2 * 2;
    byte[] bArr2 = new byte[1 - i];
    int i4 = 0 - i;
    int i5;
    if (bArr == null) {
      i5 = 0;
      i3 += i4;
      i2++;
    } else {
      i5 = 0;
    }
    while (true) {
      bArr2[i5] = (byte) i3;
      if (i5 == i4) {
        return new String(bArr2, 0);
      }
      i5++;
      i3 += bArr[i2];
      i2++;
    }
  }

  /**
   * Unchecked cast through the erased T rethrows any Throwable as-is without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
