/*
 * Binds a fragment layout rooted at a RelativeLayout to typed fields for its tab strip, text view
 * and pager. inflate loads the layout without attaching it and passes the root to bind, which
 * looks up the three children by id in a fixed order and builds the binding only when all are
 * found. If a child is missing, bind builds a message prefix through decodeString, appends the
 * resource name of the missing id and throws NullPointerException. decodeString resolves helper
 * methods through MethodCache by reflection and runs a 16-round block loop over packed ints. Most
 * methods also advance the static counters stateA/stateB or flowIndex/flowMark modulo 128; these
 * are shared by all instances and are not synchronized.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodCache;

public final class FragmentSisSimulatorBinding implements ViewBinding {
  /**
   * Byte table read by decodeName, one entry per output byte after the first, as a value
   * subtracted from the running byte.
   */
  private static final byte[] nameTable = {};
  private static final int nameSeed;
  /**
   * flowIndex and flowMark are the counter pair used inside decodeString; each update keeps the
   * result in 0..127 through % 128.
   */
  private static int flowIndex;
  private static int flowMark;
  /**
   * stateA and stateB are the counter pair used by the binding methods; they only influence parity
   * checks, never the views returned.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Packed key values for decodeString. When the array is non-null, each entry is mapped through a
   * reflectively loaded int-to-int method before use.
   */
  private static int[] encodedIds;

  /**
   * The inflated root, returned by both getRootLayout and getRoot.
   */
  private final RelativeLayout rootView;

  public final TabLayout tabLayout;

  public final TextView textView;

  public final ViewPager viewPager;

  static {
    nameSeed = 229;
    flowIndex = 0;
    flowMark = 1;
    stateA = 0;
    stateB = 1;
    encodedIds = new int[]{};
  }

  /**
   * Returns the same object as getRootLayout. The arithmetic around the call only updates stateA
   * and stateB; for example, stateA 0 gives 87, which sets stateB to 87.
   */
  @Override
  public final View getRoot() {
    int zero = 2 % 2;
    int next = stateA + 87;
    stateB = next % 128;
    int parity = next % 2;
    RelativeLayout relativeLayout = getRootLayout();
    if (parity == 0) {
      int trap = 55 / 0;
    }
    int after = stateB + 105;
    stateA = after % 128;
    int afterParity = after % 2;
    return relativeLayout;
  }

  /**
   * Private, so bind is the only creator, and bind calls it only after all three lookups succeed.
   * Fields of a constructed binding are therefore non-null.
   */
  private FragmentSisSimulatorBinding(RelativeLayout rootView, TabLayout tabLayout,
      TextView textView, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  /**
   * stateB is read once into current, so both writes to stateA come from the same value and the
   * second write wins. For example, stateB 1 leaves stateA at 72.
   */
  public final RelativeLayout getRootLayout() {
    int zero = 2 % 2;
    int current = stateB;
    int next = current + 51;
    stateA = next % 128;
    int parity = next % 2;
    RelativeLayout relativeLayout = this.rootView;
    int after = current + 71;
    stateA = after % 128;
    int afterParity = after % 2;
    return relativeLayout;
  }

  /**
   * Passing false for attachToRoot lets parent supply layout parameters while leaving the caller
   * to add the root to a container.
   */
  public static FragmentSisSimulatorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    int zero = 2 % 2;
    int next = stateA + 105;
    stateB = next % 128;
    int parity = next % 2;
    FragmentSisSimulatorBinding bind = bind(inflater.inflate(R.layout.getLastCustomNonConfigurationInstance,
        parent, false));
    int after = stateA + 103;
    stateB = after % 128;
    int afterParity = after % 2;
    return bind;
  }

  /**
   * Each lookup first stores its id, so when a lookup fails, id names the first missing child in
   * the order tab, text, pager.
   */
  private static FragmentSisSimulatorBinding bind(View rootView) {
    int zero = 2 % 2;
    int next = stateB + 47;
    stateA = next % 128;
    int id;
    // A break from this block skips construction and falls through to the error path below it.
    missingView: {
      TabLayout tabLayout;
      // Both branches search for the same tab id. Only the counter parity decides which branch
      // runs.
      if (next % 2 != 0) {
        id = R.id.setHasNonEmbeddedTabs;
        tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.setHasNonEmbeddedTabs);
        int trap = 50 / 0;
        if (tabLayout == null) {
          break missingView;
        }
      } else {
        id = R.id.setHasNonEmbeddedTabs;
        tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.setHasNonEmbeddedTabs);
        if (tabLayout == null) {
          break missingView;
        }
      }
      id = R.id.consumeTextFutureAndSetBlocking;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.consumeTextFutureAndSetBlocking);
      if (textView != null) {
        int step = stateB + 3;
        stateA = step % 128;
        int stepParity = step % 2;
        id = R.id.getAutoSizeTextType;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.getAutoSizeTextType);
        if (viewPager != null) {
          // The cast requires the layout root to be a RelativeLayout; any other root type raises
          // ClassCastException.
          RelativeLayout relativeLayout = (RelativeLayout) rootView;
          FragmentSisSimulatorBinding bind = new FragmentSisSimulatorBinding(relativeLayout,
              tabLayout, textView, viewPager);
          int after = stateB + 13;
          stateA = after % 128;
          if (after % 2 != 0) {
            throw null;
          }
          return bind;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, which would
    // replace the NullPointerException.
    String resourceName = rootView.getResources().getResourceName(id);
    // Color.argb(0, 0, 0, 0) is 0, so length is 31.
    int length = 31 - Color.argb(0, 0, 0, 0);
    int[] data = {};
    Object[] result = new Object[1];
    decodeString(length, data, result);
    // The decoded prefix is interned and then joined to the full resource name of the missing
    // view.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decrypts the packed characters in data and stores the first length characters in out[0].
  private static void decodeString(int length, int[] data, Object[] out) {
    // Every throwable, including checked reflection exceptions, leaves through rethrow, so the
    // method needs no throws clause.
    try {
      int zero = 2 % 2;
      CipherState stub = new CipherState();
      // Holds the four 16-bit halves of the current 64-bit block: two chars per int of data.
      char[] chars = new char[4];
      // The output buffer has two chars per input int, so data must supply at least length/2 ints
      // for the final String call.
      char[] chars2 = new char[data.length * 2];
      int[] keys = encodedIds;
      Throwable error;
      // A failed reflective call breaks out of this block with error set. The code after the block
      // rethrows the cause when one exists, which unwraps InvocationTargetException.
      failed: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] decodedKeys = new int[keyCount];
          // Both parity branches map keys[i] through the same method id. They differ only in how
          // the loader arguments are computed when the cache misses.
          for (int i = 0; i < keyCount; i++) {
            int step = flowIndex + 35;
            flowMark = step % 128;
            if (step % 2 == 0) {
              int key = keys[i];
              int value;
              try {
                Object[] args = {key};
                // The cache is consulted first; loadMethod runs only when findMethod returns null.
                Object method = MethodCache.findMethod(-1091570964);
                if (method == null) {
                  int first = Gravity.getAbsoluteGravity(0, 0) + 15;
                  int second = 596 - TextUtils.lastIndexOf("", '0');
                  char third = (char) (KeyEvent.getDeadChar(0, 0) + 54782);
                  byte b = (byte) 0;
                  method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                      decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              decodedKeys[i] = value;
            } else {
              int key = keys[i];
              int value;
              try {
                Object[] args = {key};
                Object method = MethodCache.findMethod(-1091570964);
                if (method == null) {
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  int first = 16 - (threadTime < -1L ? -1
                      : threadTime == -1L ? 0 : 1);
                  int second = ExpandableListView.getPackedPositionGroup(0L) + 597;
                  char third = (char) (54782 - Gravity.getAbsoluteGravity(0, 0));
                  byte b = (byte) 0;
                  method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                      decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              decodedKeys[i] = value;
            }
          }
          keys = decodedKeys;
        }
        // keyCount comes from the keys after mapping, and it sets the size of the round-key
        // schedule.
        int keyCount = keys.length;
        int[] schedule = new int[keyCount];
        int[] source = encodedIds;
        // The same encodedIds array is mapped a second time to form the source of the schedule.
        if (source != null) {
          int step = flowMark + 81;
          flowIndex = step % 128;
          int sourceLength;
          int[] decoded;
          int i;
          // When step is odd, mapping starts at index 1, so decoded[0] keeps its default of 0.
          if (step % 2 != 0) {
            sourceLength = source.length;
            decoded = new int[sourceLength];
            i = 1;
          } else {
            sourceLength = source.length;
            decoded = new int[sourceLength];
            i = 0;
          }
          while (i < sourceLength) {
            int inner = flowMark + 79;
            flowIndex = inner % 128;
            if (inner % 2 != 0) {
              int key = source[i];
              int value;
              try {
                Object[] args = {key};
                Object method = MethodCache.findMethod(-1091570964);
                if (method == null) {
                  int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int second = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 597;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                      + 54781);
                  byte b = (byte) 0;
                  method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                      decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break failed;
              }
              decoded[i] = value;
              continue;
            }
            int key = source[i];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodCache.findMethod(-1091570964);
              if (method == null) {
                int first = Color.argb(0, 0, 0, 0) + 15;
                int second = 597 - View.resolveSize(0, 0);
                char third = (char) (KeyEvent.getDeadChar(0, 0) + 54782);
                byte b = (byte) 0;
                method = MethodCache.loadMethod(first, second, third, 1512481468, false,
                    decodeName(b, (byte) (b | 6), b), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break failed;
            }
            decoded[i] = value;
            i++;
          }
          source = decoded;
        }
        // Copies keyCount entries into schedule, so source must be at least as long as keys. The
        // loop below reads schedule[0] through schedule[17].
        System.arraycopy(source, 0, schedule, 0, keyCount);
        stub.index = 0;
        int step = flowIndex + 99;
        flowMark = step % 128;
        if (step % 2 == 0) {
          int unused = 5 % 5;
        }
        decoding: while (true) {
          // Each block reads data[index] and data[index + 1], so data must hold an even number of
          // ints.
          if (stub.index < data.length) {
            chars[0] = (char) (data[stub.index] >> 16);
            chars[1] = (char) data[stub.index];
            chars[2] = (char) (data[stub.index + 1] >> 16);
            chars[3] = (char) data[stub.index + 1];
            // The two ints are rebuilt from their 16-bit halves into the left half (keyB) and
            // right half (keyC) of the block.
            stub.keyB = (chars[0] << 16) + chars[1];
            stub.keyC = (chars[2] << 16) + chars[3];
            CipherState.expandKeys(schedule);
            for (int round = 0; round < 16; round++) {
              int roundStep = flowMark + 67;
              flowIndex = roundStep % 128;
              int roundParity = roundStep % 2;
              // In each round, keyB is XORed with that round's key and passed through mixRound.
              // The reflective method combines this with the state, and its result becomes the new
              // keyC while the old keyC moves into keyB.
              stub.keyB ^= schedule[round];
              int mixRound = CipherState.mixRound(stub.keyB);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = stub;
                args[2] = stub;
                args[1] = mixRound;
                args[0] = stub;
                Object method = MethodCache.findMethod(-359089511);
                if (method == null) {
                  int first = TextUtils.getTrimmedLength("") + 29;
                  int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1754;
                  float maxVolume = AudioTrack.getMaxVolume();
                  char third = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = MethodCache.loadMethod(first, second, third, 240249545, false,
                      decodeName(b, b1, (byte) (b1 - 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break decoding;
              }
              stub.keyB = stub.keyC;
              stub.keyC = value;
            }
            // Swaps the halves back to cancel the final round's exchange, then XORs them with the
            // two extra schedule words, 16 and 17.
            int swap = stub.keyB;
            stub.keyB = stub.keyC;
            stub.keyC = swap;
            stub.keyC ^= schedule[16];
            stub.keyB ^= schedule[17];
            int left = stub.keyB;
            int right = stub.keyC;
            chars[0] = (char) (stub.keyB >>> 16);
            chars[1] = (char) stub.keyB;
            chars[2] = (char) (stub.keyC >>> 16);
            chars[3] = (char) stub.keyC;
            CipherState.expandKeys(schedule);
            // Writes the four decoded chars at index*2. stub.index changes nowhere else in this
            // loop, so the call below is what moves decoding on to the next block.
            chars2[stub.index * 2] = chars[0];
            chars2[stub.index * 2 + 1] = chars[1];
            chars2[stub.index * 2 + 2] = chars[2];
            chars2[stub.index * 2 + 3] = chars[3];
            try {
              Object[] args = {stub, stub};
              Object method = MethodCache.findMethod(-2047896294);
              if (method == null) {
                int first = 24 - TextUtils.getOffsetAfter("", 0);
                int second = 914 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                char third = (char) (51743
                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = MethodCache.loadMethod(first, second, third, 1629930826, false,
                    decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          // Keeps only the first length chars of the buffer.
          out[0] = new String(chars2, 0, length);
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a lookup name from the byte table.
  private static String decodeName(short first, short second, byte offset) {
    // The first output byte is 116 minus second. Each later byte subtracts table[position] from
    // the running value, starting at position 4 - offset*3. The output size is 1 - first*2; with
    // first 0, the size is 1, so the table is never read.
    int value = 116 - second;
    byte[] table = nameTable;
    int position = 4 - offset * 3;
    int size = 1 - first * 2;
    byte[] bytes = new byte[size];
    done: {
      int delta;
      int count;
      if (table == null) {
        delta = position;
        count = 0;
      } else {
        int index = 0;
        count = index + 1;
        bytes[index] = (byte) value;
        if (count == size) {
          break done;
        }
        delta = table[position];
      }
      while (true) {
        position++;
        value += -delta;
        int index = count;
        count = index + 1;
        bytes[index] = (byte) value;
        if (count == size) {
          break;
        }
        delta = table[position];
      }
    }
    // The hibyte constructor maps each byte to a char with a zero high byte.
    return new String(bytes, 0);
  }

  /**
   * The unchecked cast lets a checked Throwable escape without being declared, because T is
   * inferred as an unchecked type at the call site. The RuntimeException return type lets callers
   * write throw rethrow(...) so the compiler sees the method end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
