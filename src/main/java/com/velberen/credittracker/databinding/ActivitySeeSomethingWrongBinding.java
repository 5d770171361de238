/*
 * Creates and holds the views of one activity layout: inflate hands the inflater through
 * invokeInflate to inflateFromArgs, which inflates the layout without a parent and passes the root
 * to bind. bind looks up a ComposeView, a LinearLayout and a ContentRater by id and wraps them,
 * together with the root LinearLayout, in a new binding. If a lookup returns null, decodeText
 * builds a message prefix and bind throws a NullPointerException. Several methods advance the
 * shared static counters readIndex, writeIndex, guardIndex and guardSeed modulo 128 and branch on
 * their parity, so each call's path depends on the calls made before it.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ContentRater;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public final class ActivitySeeSomethingWrongBinding implements ViewBinding {
  /**
   * Fallback character source for decodeText, used when byteTable is null; each entry is XORed
   * with the long constant before use.
   */
  private static short[] shortTable;
  /**
   * Per-step increments that decodeName adds to its running byte value.
   */
  private static final byte[] encodedBytes = {};
  private static final int bitWidth;
  /**
   * Parity counters shared by all calls: guardIndex and guardSeed are advanced in decodeText,
   * readIndex and writeIndex by the binding methods, each kept in 0..127 by a % 128 step.
   */
  private static int guardIndex;
  private static int guardSeed;
  private static int readIndex;
  private static int writeIndex;
  /**
   * Keys passed to the reflective helpers or XORed with the long constant to give table offsets
   * and length adjustments in decodeText.
   */
  private static int intKeyA;
  private static int intKeyB;
  private static int intKeyC;
  /**
   * Preferred table for decodeText; when it is non-null its bytes are read in place of shortTable.
   */
  private static byte[] byteTable;

  private final LinearLayout rootView;

  public final ComposeView composeView;

  public final LinearLayout contentLayout;

  public final ContentRater contentRater;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root view for both arguments.
   */
  private LinearLayout container;

  private ActivitySeeSomethingWrongBinding(LinearLayout rootView,
      ComposeView composeView, LinearLayout contentLayout,
      ContentRater contentRater, LinearLayout container) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.contentRater = contentRater;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    int zero = 2 % 2;
    // From the state that inflate leaves (writeIndex 51), counter is 156 and readIndex becomes 28.
    int counter = writeIndex + 105;
    readIndex = counter % 128;
    int parity = counter % 2;
    LinearLayout linearLayout = getRootLayout();
    int nextCounter = writeIndex + 73;
    readIndex = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      int unreachable = 53 / 0;
    }
    return linearLayout;
  }

  /**
   * Returns the root layout given to the constructor when counter is even; from writeIndex 51,
   * counter is 176, readIndex becomes 48 and rootView is returned.
   */
  public final LinearLayout getRootLayout() {
    int zero = 2 % 2;
    int counter = writeIndex + 125;
    readIndex = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  public static ActivitySeeSomethingWrongBinding inflate(LayoutInflater layoutInflater) {
    int zero = 2 % 2;
    int counter = writeIndex + 125;
    readIndex = counter % 128;
    int parity = counter % 2;
    // The inflater travels in a one-element array because invokeInflate and inflateFromArgs take
    // Object[] arguments.
    Object[] objArr = new Object[1];
    objArr[0] = layoutInflater;
    // The truncated current time only fills the last argument of invokeInflate.
    long currentTimeMillis = System.currentTimeMillis();
    ActivitySeeSomethingWrongBinding activitySeeSomethingWrongBinding;
    // Both branches make the same invokeInflate call; from the initial state readIndex becomes
    // 126, parity is 0 and the else branch runs.
    if (parity != 0) {
      activitySeeSomethingWrongBinding = (ActivitySeeSomethingWrongBinding) invokeInflate(objArr, 10088957, -10088957,
          (int) currentTimeMillis);
      int unreachable = 60 / 0;
    } else {
      activitySeeSomethingWrongBinding = (ActivitySeeSomethingWrongBinding) invokeInflate(objArr, 10088957, -10088957,
          (int) currentTimeMillis);
    }
    int nextCounter = writeIndex + 119;
    readIndex = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return activitySeeSomethingWrongBinding;
  }

  /**
   * Reads the inflater from objArr[0], inflates the layout and binds the root; from the initial
   * state via inflate, readIndex is 126, so counter is 143, writeIndex becomes 15 and attachToRoot
   * is false.
   */
  private static Object inflateFromArgs(Object[] objArr) {
    LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
    int zero = 2 % 2;
    int counter = readIndex + 17;
    writeIndex = counter % 128;
    boolean attachToRoot = counter % 2 == 0;
    // With a null parent, LayoutInflater ignores attachToRoot and returns the inflated root
    // itself.
    View inflate = layoutInflater.inflate(R.layout.RatingCompat, null, attachToRoot);
    ActivitySeeSomethingWrongBinding activitySeeSomethingWrongBinding = bind(inflate);
    int nextCounter = readIndex + 23;
    writeIndex = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return activitySeeSomethingWrongBinding;
  }

  /**
   * The three children are looked up in a fixed order, and id is reassigned before each lookup, so
   * the error path knows which lookup came last; the root is cast to LinearLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  private static ActivitySeeSomethingWrongBinding bind(View view) {
    int zero = 2 % 2;
    int counter = readIndex + 59;
    writeIndex = counter % 128;
    // With readIndex 126 from inflate, counter is 185, writeIndex becomes 57 and the odd value
    // falls through to the lookups below.
    if (counter % 2 == 0) {
      int id = R.id.removeOnConfigurationChangedListener;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
      ((Object) null).hashCode();
      throw null;
    }
    int id = R.id.removeOnConfigurationChangedListener;
    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
    if (composeView != null) {
      id = R.id.setContentView;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayout != null) {
        // From writeIndex 57, nextCounter is 156 and readIndex becomes 28, so the ContentRater
        // lookup below runs.
        int nextCounter = writeIndex + 99;
        readIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
          int raterId = R.id.removeOnPictureInPictureModeChangedListener;
          ContentRater contentRater = (ContentRater) ViewBindings.findChildViewById(view, raterId);
          throw null;
        }
        id = R.id.removeOnPictureInPictureModeChangedListener;
        ContentRater contentRater = (ContentRater) ViewBindings.findChildViewById(view, id);
        if (contentRater != null) {
          LinearLayout linearLayout2 = (LinearLayout) view;
          return new ActivitySeeSomethingWrongBinding(linearLayout2, composeView, linearLayout, contentRater, linearLayout2);
        }
      }
    }
    // The id of the first missing view is reported in the exception message.
    String resourceName = view.getResources().getResourceName(id);
    // These five values, derived from platform calls, set the key, table start, offset, helper
    // seed and length seed that decodeText uses to build the message prefix.
    byte key = (byte) (72 - ImageFormat.getBitsPerPixel(0));
    int start = 78300366 + (byte) KeyEvent.getModifierMetaStateMask();
    short offset = (short) TextUtils.getCapsMode("", 0, 0);
    int seed = 274639827 - TextUtils.indexOf("", "", 0, 0);
    int lengthSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 90;
    Object[] objArr = new Object[1];
    decodeText(key, start, offset, seed, lengthSeed, objArr);
    // The decoded prefix is interned, and the missing view's resource name is appended to form the
    // message.
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  // Decodes an obfuscated string into out[0] with helpers resolved through reflection.
  private static void decodeText(byte key, int start, short offset, int seed, int lengthSeed, Object[] out) {
    // Any throwable from the reflective calls goes to rethrow, which throws it unchanged without a
    // throws clause on this method.
    try {
      int zero = 2 % 2;
      ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
      StringBuilder sb = new StringBuilder();
      int keyB = intKeyB;
      Throwable failure;
      // Each failing reflective call breaks out of this labeled block to the shared handler after
      // it, which unwraps the cause first.
      decode: {
        int length;
        try {
          Object[] lengthArgs = new Object[2];
          lengthArgs[1] = keyB;
          lengthArgs[0] = lengthSeed;
          // Helpers are cached by integer id; on a miss, the name comes from decodeName and the
          // method is resolved with the given parameter types, then invoked statically.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int nameStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1217;
            char nameKey = (char) ExpandableListView.getPackedPositionType(0L);
            byte first = (byte) 0;
            byte second = (byte) (first - 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 1993533228, false,
                decodeName(first, second, (byte) (second + 1)), new Class[]{int.class, int.class});
          }
          // length is the helper's result for (lengthSeed, keyB); -1 switches to the table path
          // below, and any other value is used directly as the character count.
          length = (Integer) ((Method) method).invoke(null, lengthArgs);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        int useBytes;
        if (length == -1) {
          int counter = guardSeed + 29;
          guardIndex = counter % 128;
          int parity = counter % 2;
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          // When byteTable is non-null, each of its bytes is passed through a reflective
          // one-argument helper into a new array of the same length.
          byte[] table = byteTable;
          if (table != null) {
            int counter = guardSeed + 97;
            guardIndex = counter % 128;
            int parity = counter % 2;
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int j = 0; j < tableLength; j++) {
              byte value = table[j];
              byte byteValue;
              try {
                Object[] byteArgs = {(int) value};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (method == null) {
                  int nameStart = 34 - TextUtils.getCapsMode("", 0, 0);
                  int nameLength = -16775233 - Color.rgb(0, 0, 0);
                  char nameKey = (char) (8567 - ExpandableListView.getPackedPositionGroup(0L));
                  byte first = (byte) 1;
                  byte second = (byte) -first;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, -734731147, false,
                      decodeName(first, second, (byte) (second + 1)), new Class[]{int.class});
                }
                byteValue = (Byte) ((Method) method).invoke(null, byteArgs);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[j] = byteValue;
            }
            table = decoded;
          }
          // With a table present, the length is one byteTable entry at the index the helper
          // returns for (start, intKeyA), plus the XORed intKeyB; otherwise the shortTable entry
          // at start plus the XORed intKeyA is used.
          if (table != null) {
            byte[] rawTable = byteTable;
            int keyA = intKeyA;
            int tableIndex;
            try {
              Object[] indexArgs = new Object[2];
              indexArgs[1] = keyA;
              indexArgs[0] = start;
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (method == null) {
                int nameStart = TextUtils.lastIndexOf("", '0') + 42;
                int nameLength = (android.os.Process.myTid() >> 22) + 1218;
                char nameKey = (char) TextUtils.getTrimmedLength("");
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, 1993533228, false,
                    decodeName(first, second, (byte) (second + 1)), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            // The outer byte cast keeps the length in -128..127, so a negative sum skips decoding
            // and leaves an empty string.
            length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x386a4e3d0bf406c7L)
                + (int) (intKeyB ^ 0x386a4e3d0bf406c7L));
          } else {
            length = (short) ((short) (int) (shortTable[start
                + (int) (intKeyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (intKeyB ^ 0x386a4e3d0bf406c7L));
          }
        }
        // A zero or negative length leaves sb empty, so out[0] receives "".
        if (length > 0) {
          int counter = guardSeed + 73;
          guardIndex = counter % 128;
          int position;
          int extra;
          if (counter % 2 != 0) {
            position = ((start >>> length) - 4) / (int) (intKeyA ^ 0x386a4e3d0bf406c7L);
            if (useBytes == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          } else {
            // On this branch the read cursor starts at start + length - 2 plus the XORed intKeyA,
            // plus one on the table path; decoding then walks backwards from there.
            position = start + length - 2 + (int) (intKeyA ^ 0x386a4e3d0bf406c7L);
            if (useBytes == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          }
          // The cursor lives in state and is post-decremented once per character in the loop
          // below.
          state.ArtificialStackFrames = position + extra;
          int keyC = intKeyC;
          Object result;
          try {
            Object[] stepArgs = new Object[4];
            stepArgs[3] = sb;
            stepArgs[2] = keyC;
            stepArgs[1] = seed;
            stepArgs[0] = state;
            // The step helper gets state, seed, intKeyC and sb, and returns the builder; the
            // character then held in state.ICustomTabsCallbackStub is appended as the first output
            // character and copied to state.a as the running base.
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (method == null) {
              int nameStart = Color.argb(0, 0, 0, 0) + 21;
              int nameLength = Color.green(0) + 2043;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              char nameKey = (char) (12291 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
              byte first = (byte) 3;
              byte second = (byte) (first - 4);
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameKey, -1074284560, false,
                  decodeName(first, second, (byte) (second + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            result = ((Method) method).invoke(null, stepArgs);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          ((StringBuilder) result).append(state.ICustomTabsCallbackStub);
          state.a = state.ICustomTabsCallbackStub;
          byte[] table = byteTable;
          if (table != null) {
            int next = guardSeed + 125;
            guardIndex = next % 128;
            int parity = next % 2;
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            int j = 0;
            // loopCounter depends only on guardSeed, which this loop doesn't change, so every pass
            // takes the same branch; when it is even, each byte is XORed and j advances by one.
            while (j < tableLength) {
              int loopCounter = guardSeed + 125;
              guardIndex = loopCounter % 128;
              if (loopCounter % 2 != 0) {
                decoded[j] = (byte) (int) (table[j] | 0x386a4e3d0bf406c7L);
                j >>>= 1;
                continue;
              }
              decoded[j] = (byte) (int) (table[j] ^ 0x386a4e3d0bf406c7L);
              j++;
            }
            table = decoded;
          }
          int useTable;
          // The byte table is read only when the copy exists and guardIndex + 75 is odd; otherwise
          // characters come from shortTable.
          if (table != null) {
            int next = guardIndex + 75;
            guardSeed = next % 128;
            if (next % 2 != 0) {
              useTable = 1;
            } else {
              useTable = 0;
            }
          } else {
            useTable = 0;
          }
          // Counting starts at 1 because the step helper supplied the first character, so length -
          // 1 more characters follow.
          state.ICustomTabsCallback = 1;
          while (state.ICustomTabsCallback < length) {
            int next = guardIndex + 95;
            guardSeed = next % 128;
            int parity = next % 2;
            if (useTable != 0) {
              byte value = (byte) (int) (byteTable[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              // Each character is the previous character plus ((entry + offset) XOR key), cut to
              // 16 bits; for example previous 100, entry 5, offset 0 and key 3 give 100 + 6 = 106.
              state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + offset) ^ key));
            } else {
              short value = (short) (int) (shortTable[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + offset) ^ key));
            }
            sb.append(state.ICustomTabsCallbackStub);
            state.a = state.ICustomTabsCallbackStub;
            state.ICustomTabsCallback++;
          }
        }
        out[0] = sb.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present, and otherwise the throwable itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a short name from encodedBytes as a running sum starting at base + 108.
  private static String decodeName(byte base, int index, int count) {
    // The output has 1 - 3 * count bytes (count -1 gives 4); the first byte is base + 108, and
    // each later byte adds the next encodedBytes entry, read from index + 5 onward.
    int value = base + 108;
    int size = 1 - count * 3;
    int position = index + 4;
    byte[] source = encodedBytes;
    byte[] result = new byte[size];
    int written;
    // With no source array, the size is added to the starting value.
    if (source == null) {
      value = size + value;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int nextWritten = written + 1;
      result[written] = (byte) value;
      position++;
      if (nextWritten == size) {
        // The String(byte[], int hibyte) constructor with high byte 0 maps each byte to a char in
        // 0..255.
        return new String(result, 0);
      }
      value += source[position];
      written = nextWritten;
    }
  }

  /**
   * The unchecked cast to the inferred type T lets a checked throwable escape without being
   * declared; the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Forwards args to inflateFromArgs and returns the binding as Object.
   */
  public static Object invokeInflate(Object[] args, int mode, int keyXorInt, int idXorKey) {
    return inflateFromArgs(args);
  }

  /**
   * Makes the same invokeInflate call as inflate but leaves readIndex unchanged.
   */
  private static ActivitySeeSomethingWrongBinding inflateDefault(LayoutInflater inflater) {
    int currentMillis = (int) System.currentTimeMillis();
    Object[] args = new Object[] { inflater };
    return (ActivitySeeSomethingWrongBinding) invokeInflate(args, 10088957, -10088957, currentMillis);
  }

  static {
    bitWidth = 32;
    guardIndex = 0;
    // guardSeed starts odd and writeIndex starts at 1; the inflate trace above begins from these
    // values.
    guardSeed = 1;
    readIndex = 0;
    writeIndex = 1;
    intKeyA = -257868300;
    intKeyB = 200541886;
    intKeyC = -464170307;
    byteTable = new byte[] {};
  }
}
