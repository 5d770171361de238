/*
 * Binds the accounts-balances layout. inflate() inflates the layout with no parent and passes the
 * root view to bind(). bind() looks up a ComposeView, a ViewPager and a TabLayout by id and wraps
 * them, together with the root LinearLayout, in a new instance. getRoot() and getRootLayout() both
 * reach the root through rootViewOf(). If a child is missing, bind() builds the exception message
 * with decodeString(), which sends characters through methods fetched by reflection from
 * MethodCache, using names made by buildName(). The static counters are shared by every instance
 * and change on most calls.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import decoding.CharCursor;
import decoding.MethodCache;

public final class ActivityAccountsBalancesBinding implements ViewBinding {
  // Byte table read by buildName() to assemble reflective method names.
  private static final byte[] nameTable = {};
  private static final int tableSeed;
  // Counters that drive the decoder's parity branches.
  private static int decodeState;
  private static int decodeSeed;
  // Counters that drive the binding methods' parity branches.
  private static int flowState;
  private static int flowSeed;
  // Encoded character source for decodeString().
  private static char[] encodedChars;

  /**
   * The layout's top-level view, which must be a LinearLayout because bind() casts the inflated
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  static {
    // With flowSeed starting at 1, the first inflate() computes step 1 + 103 = 104, so flowState
    // becomes 104 and the parity is even.
    tableSeed = 251;
    decodeState = 0;
    decodeSeed = 1;
    flowState = 0;
    flowSeed = 1;
    encodedChars = new char[]{};
  }

  /**
   * Reads the binding from args[0] and returns its rootView; key, mask and hash do not affect the
   * result. It overwrites flowState twice, and the last value is (flowSeed + 39) % 128, for
   * example 40 when flowSeed is 1.
   */
  public static Object rootViewOf(Object[] args, int key, int mask, int hash) {
    ActivityAccountsBalancesBinding binding = (ActivityAccountsBalancesBinding) args[0];
    int unused = 2 % 2;
    int seed = flowSeed;
    int step = seed + 27;
    flowState = step % 128;
    int parity = step % 2;
    LinearLayout root = binding.rootView;
    int next = seed + 39;
    flowState = next % 128;
    int nextParity = next % 2;
    return root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int unused = 2 % 2;
    int step = flowState + 81;
    flowSeed = step % 128;
    // An odd step takes the normal path below. For example, flowState 40 gives 121, so the root is
    // returned through rootViewOf().
    if (step % 2 == 0) {
      LinearLayout root = (LinearLayout) rootViewOf(new Object[]{this}, -85632939, 85632939,
          System.identityHashCode(this));
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout root = (LinearLayout) rootViewOf(new Object[]{this}, -85632939, 85632939,
        System.identityHashCode(this));
    // After fetching the root, flowSeed becomes (flowState + 61) % 128, which sets up the next
    // call's branch choice.
    int next = flowState + 61;
    flowSeed = next % 128;
    int parity = next % 2;
    return root;
  }

  private ActivityAccountsBalancesBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull ViewPager viewPager,
      @NonNull TabLayout tabLayout) {
    // The constructor is private, so instances come only from bind(), after all three children
    // have been found.
    this.rootView = rootView;
    this.composeView = composeView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityAccountsBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    int unused = 2 % 2;
    // Only the counters change here; the binding itself comes entirely from inflateRoot().
    int step = flowSeed + 103;
    flowState = step % 128;
    int parity = step % 2;
    ActivityAccountsBalancesBinding binding = inflateRoot(inflater);
    int next = flowSeed + 121;
    flowState = next % 128;
    int nextParity = next % 2;
    return binding;
  }

  private static ActivityAccountsBalancesBinding inflateRoot(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = flowSeed + 71;
    flowState = step % 128;
    int layoutId;
    boolean attachToRoot;
    // Both branches inflate the same layout and differ only in attachToRoot. Because the parent
    // passed is null, LayoutInflater returns the inflated root itself and ignores attachToRoot, so
    // either branch yields the same view.
    if (step % 2 != 0) {
      layoutId = R.layout.ICustomTabsCallbackStub;
      attachToRoot = true;
    } else {
      layoutId = R.layout.ICustomTabsCallbackStub;
      attachToRoot = false;
    }
    // The inflated root goes straight to bind(), which casts it to LinearLayout.
    return bind(inflater.inflate(layoutId, null, attachToRoot));
  }

  private static ActivityAccountsBalancesBinding bind(View rootView) {
    int unused = 2 % 2;
    int id;
    // Before each lookup, the code stores the id it is searching for in id. A break out of this
    // block therefore leaves id naming the first missing view, and the message built after the
    // block reports it.
    missingId: {
      id = R.id.removeOnNewIntentListener;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      int step = flowSeed + 73;
      flowState = step % 128;
      if (step % 2 != 0) {
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.setSubtitle);
        throw null;
      }

      id = R.id.setSubtitle;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.setAttachListener;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      ActivityAccountsBalancesBinding binding = new ActivityAccountsBalancesBinding(
          (LinearLayout) rootView, composeView, viewPager, tabLayout);
      // After a successful bind, the counters advance: flowState = (flowSeed + 7) % 128.
      int next = flowSeed + 7;
      flowState = next % 128;
      int parity = next % 2;
      return binding;
    }
    // getResourceName returns the full package:type/entry name of the missing id. It is appended
    // to the decoded prefix, and the result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] mask = {};
    int[] params = {};
    Object[] out = new Object[1];
    decodeString(true, mask, params, out);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a string from encodedChars; params hold offset, length, shift and rotation.
  private static void decodeString(boolean reverse, byte[] mask, int[] params, Object[] out) {
    // Every Throwable, checked or not, is rethrown through rethrow(), so callers see the original
    // exception without this method declaring it.
    try {
      int unused = 2 % 2;
      CharCursor cursor = new CharCursor();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Throwable failure;
      decode: {
        // When encodedChars is set, each character is first mapped through a one-int reflective
        // method. MethodCache.get returns the method cached under its key, and MethodCache.load is
        // called only when nothing is cached yet.
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            int step = decodeSeed + 23;
            decodeState = step % 128;
            int parity = step % 2;
            char original = source[index];
            char result;
            try {
              Object[] args = {(int) original};
              Object method = MethodCache.get(-1091839083);
              if (method == null) {
                // The load arguments are base constants adjusted by the sign of platform results,
                // each adding -1, 0 or 1. PointF.length(0, 0) is 0, so nameStart here is 0.
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                float distance = PointF.length(0.0F, 0.0F);
                char nameStart = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                int nameOffset = 601 - AndroidCharacter.getMirror('0');
                byte zero = (byte) 0;
                byte same = (byte) zero;
                method = MethodCache.load(nameLength, nameStart, nameOffset, 728671584, false,
                    buildName(zero, same, (byte) same), new Class[]{int.class});
              }
              result = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            mapped[index] = result;
          }
          source = mapped;
        }
        // offset + length must lie within the source array, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        // For each position, a mask value of 1 selects one two-int method and any other value
        // selects another. Both methods receive the current character and the previous output
        // character, so each output depends on the one before it. mask needs at least length
        // entries.
        if (mask != null) {
          char[] unmasked = new char[length];
          cursor.position = 0;
          char previous = '\0';
          while (cursor.position < length) {
            int step = decodeSeed + 91;
            decodeState = step % 128;
            int parity = step % 2;
            if (mask[cursor.position] == 1) {
              int position = cursor.position;
              char current = chars[cursor.position];
              char result;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodCache.get(1173149903);
                if (method == null) {
                  int nameLength = Color.red(0) + 24;
                  long uptime = SystemClock.elapsedRealtime();
                  char nameStart = (char) (49295
                      - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int nameOffset = 692
                      - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  byte tableLength = (byte) nameTable.length;
                  method = MethodCache.load(nameLength, nameStart, nameOffset, -798382534, false,
                      buildName((byte) 0, tableLength, (byte) (tableLength - 4)),
                      new Class[]{int.class, int.class});
                }
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              unmasked[position] = result;
            } else {
              int position = cursor.position;
              char current = chars[cursor.position];
              char result;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodCache.get(-748522295);
                if (method == null) {
                  int nameLength = Color.argb(0, 0, 0, 0) + 19;
                  char nameStart = (char) (TextUtils.getCapsMode("", 0, 0) + 61756);
                  int nameOffset = 674 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  byte zero = (byte) 0;
                  byte two = (byte) (zero + 2);
                  method = MethodCache.load(nameLength, nameStart, nameOffset, 1189546556, false,
                      buildName(zero, two, (byte) (two - 2)), new Class[]{int.class, int.class});
                }
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              unmasked[position] = result;
            }
            // The loop body never increments cursor.position itself. Progress depends on the
            // reflective call below, which receives the cursor twice and must advance it, or the
            // loop never ends.
            previous = unmasked[cursor.position];
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodCache.get(-164207039);
              if (method == null) {
                int nameLength = (android.os.Process.myPid() >> 22) + 60;
                char nameStart = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int nameOffset = 1407 - TextUtils.lastIndexOf("", '0', 0);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodCache.load(nameLength, nameStart, nameOffset, 1672681652, false,
                    buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
          }
          chars = unmasked;
        }
        int index;
        // Rotates left by rotation, which must not exceed length. For example, with length 5 and
        // rotation 2, "abcde" becomes "cdeab": the copy's first 2 chars move to positions 3 and 4,
        // and the rest move to the front.
        if (rotation > 0) {
          char[] copy = new char[length];
          index = 0;
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        } else {
          index = 0;
        }
        // Writes reversed[i] = chars[length - 1 - i], so "cdeab" becomes "baedc". index starts at
        // 0 from either branch above.
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            cursor.position = index;
            if (cursor.position >= length) {
              break;
            }
            int step = decodeSeed + 59;
            decodeState = step % 128;
            int parity = step % 2;
            reversed[cursor.position] = chars[length - cursor.position - 1];
            index = cursor.position + 1;
          }
          chars = reversed;
        }
        // Subtracts shift from every character, read again from params[2]. For example, 'd' (100)
        // with shift 3 becomes 'a' (97).
        if (shift > 0) {
          int next = 0;
          while (true) {
            cursor.position = next;
            if (cursor.position >= length) {
              break;
            }
            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
            next = cursor.position + 1;
          }
        }
        out[0] = new String(chars);
        return;
      }
      // Method.invoke wraps an exception from the called method in InvocationTargetException, so
      // the cause is thrown in preference to the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    // Returns the same root as getRoot(), but without updating flowSeed first.
    return (LinearLayout) rootViewOf(new Object[]{this}, -85632939, 85632939,
        System.identityHashCode(this));
  }

  // Builds a method name from nameTable for the reflective lookups.
  private static String buildName(short count, int start, byte offset) {
    // Produces count * 2 + 1 bytes. The first byte is start + 101, and each following byte adds
    // nameTable[position] to the running value, with position starting at 4 - offset * 3. For
    // example, count 1 gives 3 bytes: start + 101, then that plus table[p], then that plus table[p
    // + 1].
    int length = count * 2 + 1;
    int position = 4 - offset * 3;
    int value = start + 101;
    byte[] table = nameTable;
    byte[] bytes = new byte[length];
    int index;
    // With no table, the running value is raised by length and reading starts one position later.
    if (table == null) {
      value += length;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == length) {
        // This constructor gives each char a high byte of 0 and a low byte equal to the stored
        // byte. When count is 0, the single byte is returned before the table is read.
        return new String(bytes, 0);
      }
      value += table[position];
      position++;
      index = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
