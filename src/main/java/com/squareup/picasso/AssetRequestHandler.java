/*
 * Serves Picasso image requests for files bundled in the app's assets. canHandleRequest accepts a
 * URI only when its scheme equals a string rebuilt at runtime by decodeChars, its first path
 * segment is android_asset, and the parity of shared static counters allows it. load then strips
 * the fixed asset prefix and opens the rest through the AssetManager captured at construction.
 * decodeChars turns the static encodedChars and key into characters by invoking methods fetched
 * through ReflectionLoader, whose names come from decodeBytesToString.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import o.IntBox;
import o.ReflectionLoader;

class AssetRequestHandler extends RequestHandler {
  private static char[] encodedChars;
  private static long key;
  private static final byte[] encodedBytes = {};
  private static final int seed = 208;
  private static int counterA = 0;
  private static int counterB = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  private static final int assetPrefixLength;
  private final AssetManager assets;

  static {
    // Must run before anything reads encodedChars or key. Static initialization follows textual
    // order, so the field initializers above, including encodedBytes and the counters, have
    // already run.
    initStatics();
    assetPrefixLength = "file:///android_asset/".length();
    // With stateB starting at 1, next is 46, so stateA becomes 46 and the even value skips the
    // throw.
    int next = stateB + 45;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  public AssetRequestHandler(Context context) {
    // Kept for the handler's lifetime, and every load opens its asset from this manager.
    this.assets = context.getAssets();
  }

  @Override public final boolean canHandleRequest(Request data) {
    int zero = 2 % 2;
    int next = stateB + 39;
    stateA = next % 128;
    int parity = next % 2;
    Uri uri = data.uri;
    // Shifting the process id right by 22 gives 0 for any id below 4194304.
    char salt = (char) (android.os.Process.myPid() >> 22);
    int length = ExpandableListView.getPackedPositionType(0L) + 4;
    long threadTime = SystemClock.currentThreadTimeMillis();
    // For any non-negative thread time the comparison yields 1, making offset 0, so decoding
    // starts at the first element of encodedChars.
    int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
    boolean handled = true;
    Object[] decoded = new Object[1];
    decodeChars(salt, length, offset, decoded);
    // getScheme returns null for a relative URI, and equals(null) is false, so such requests fall
    // through to false.
    if (((String) decoded[0]).intern().equals(uri.getScheme())) {
      int schemeNext = stateB + 123;
      stateA = schemeNext % 128;
      if (schemeNext % 2 != 0) {
        uri.getPathSegments().isEmpty();
        throw null;
      }
      // The emptiness check guards get(0), which would throw on a URI with no path segments.
      if (!uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
        int assetNext = stateA + 87;
        stateB = assetNext % 128;
        // On a first call with stateB at 1, stateA is set to 40 and then 124, so assetNext is 211,
        // which is odd, and the method returns true and leaves stateB at 83.
        return assetNext % 2 == 0 ? false : handled;
      }
    }
    return false;
  }

  @Override public final Result load(Request data) throws IOException {
    int zero = 2 % 2;
    // AssetManager.open throws IOException when no asset has that path, and the exception reaches
    // the caller. The stream is handed to Result unread and tagged as loaded from DISK.
    InputStream stream = assets.open(getFilePath(data));
    Result result = new Result(stream, Picasso.LoadedFrom.DISK);
    int next = stateB + 95;
    stateA = next % 128;
    int parity = next % 2;
    return result;
  }

  private static String getFilePath(Request request) {
    int zero = 2 % 2;
    int next = stateB + 31;
    stateA = next % 128;
    int parity = next % 2;
    // Relies on the URI string starting with the 22-character prefix. A shorter string makes
    // substring throw StringIndexOutOfBoundsException.
    String path = request.uri.toString().substring(assetPrefixLength);
    int after = stateB + 121;
    stateA = after % 128;
    int afterParity = after % 2;
    return path;
  }

  // Decodes length chars of encodedChars starting at offset and stores the resulting String in out[0].
  private static void decodeChars(char salt, int length, int offset, Object[] out) {
    // Each position goes through three reflected static calls. The first maps the stored char to a
    // long, the second combines that long with the position, key and salt, and the third receives
    // index twice. Nothing else in the loop changes index.value, so the loop ends only through
    // that third call.
    try {
      int zero = 2 % 2;
      IntBox index = new IntBox();
      long[] decoded = new long[length];
      index.value = 0;
      while (index.value < length) {
        int position = index.value;
        char encoded = encodedChars[offset + position];
        long widened;
        try {
          Object[] args = {(int) encoded};
          // ReflectionLoader.cached looks the method up by id. On a miss, load resolves it from
          // arguments built from platform calls and constants.
          Object method = ReflectionLoader.cached(660603269);
          if (method == null) {
            int loaderA = 30 - Color.green(0);
            int loaderB = View.MeasureSpec.makeMeasureSpec(0, 0) + 771;
            char loaderC = (char) (38418 - View.resolveSizeAndState(0, 0, 0));
            byte base = encodedBytes[3];
            byte shifted = (byte) (base - 1);
            method = ReflectionLoader.load(loaderA, loaderB, loaderC, -1012313643, false,
                decodeBytesToString(shifted, (byte) shifted, (byte) base), new Class[]{int.class});
          }
          widened = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps a failure of the target in InvocationTargetException, so when
          // there is a cause it is rethrown to surface the reflected method's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long positionValue = position;
        long currentKey = key;
        long mixed;
        try {
          Object[] args = new Object[4];
          args[3] = (int) salt;
          args[2] = currentKey;
          args[1] = positionValue;
          args[0] = widened;
          Object method = ReflectionLoader.cached(-2045371220);
          if (method == null) {
            int loaderA = 32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int loaderB = (ViewConfiguration.getTouchSlop() >> 8) + 192;
            float complexToFloat = TypedValue.complexToFloat(0);
            method = ReflectionLoader.load(loaderA, loaderB,
                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 65160),
                1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = mixed;
        try {
          Object[] args = {index, index};
          Object method = ReflectionLoader.cached(-1967682321);
          if (method == null) {
            int loaderA = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int loaderB = 2183 - ExpandableListView.getPackedPositionGroup(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            char loaderC = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32848);
            byte base = (byte) (encodedBytes[3] - 1);
            byte copy = (byte) base;
            method = ReflectionLoader.load(loaderA, loaderB, loaderC, 1853807807, false,
                decodeBytesToString(base, copy, (byte) copy), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int next = counterA + 87;
        counterB = next % 128;
        int parity = next % 2;
      }
      char[] chars = new char[length];
      index.value = 0;
      int next = counterB + 107;
      counterA = next % 128;
      int parity = next % 2;
      while (index.value < length) {
        // The cast keeps the low 16 bits of each long, so 65601 becomes char 65.
        chars[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] args = {index, index};
          Object method = ReflectionLoader.cached(-1967682321);
          if (method == null) {
            int loaderA = 16 - TextUtils.indexOf("", '0', 0, 0);
            int loaderB = 2183 - TextUtils.getCapsMode("", 0, 0);
            char loaderC = (char) (32849 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte base = (byte) (encodedBytes[3] - 1);
            byte copy = (byte) base;
            method = ReflectionLoader.load(loaderA, loaderB, loaderC, 1853807807, false,
                decodeBytesToString(base, copy, (byte) copy), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int step = counterA + 31;
        counterB = step % 128;
        int stepParity = step % 2;
      }
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      // A checked or unchecked throwable leaves through rethrow as it is, without being wrapped.
      throw rethrow(undeclared);
    }
  }

  static void initStatics() {
    // Called from the static block before any decoding. The second reflected call in decodeChars
    // mixes key into every character.
    encodedChars = new char[]{};
    key = -3767529415344693570L;
  }

  // Builds a string from the running sum of entries of encodedBytes.
  private static String decodeBytesToString(short count, short shift, byte start) {
    // Produces count * 3 + 1 bytes. The first is start * 52 + 65, and each later one adds the next
    // encodedBytes entry. Because position is incremented before it is used, reading starts at
    // index 4 - shift * 3. With count 1 the result has 4 bytes.
    int value = start * 52 + 65;
    byte[] table = encodedBytes;
    int position = 3 - shift * 3;
    int last = count * 3;
    byte[] result = new byte[last + 1];
    int index;
    if (table == null) {
      index = 0;
      value += last;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      position++;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the char with
        // the same unsigned value, so byte -1 becomes char 255.
        return new String(result, 0);
      }
      index++;
      value += table[position];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown as it is. At the call site
    // T is inferred as RuntimeException, and the return type lets callers write throw rethrow(e)
    // so the compiler sees that path end.
    throw (T) thrown;
  }
}
