/*
 * Binds a layout whose root is a LinearLayout holding a ComposeView, an included divider layout
 * and two TextViews, and exposes those children as fields. inflate passes the inflater through
 * inflateFromArgs, which inflates the layout with no parent and hands the view to bind. bind looks
 * up each child by id and builds the binding, or throws a NullPointerException whose message is
 * text from decodeString followed by a resource name. decodeString maps a character table and a
 * key through a reflectively fetched method, then rebuilds the text two characters at a time.
 * Static counters are updated on most calls, and their parity picks between branches in some
 * methods.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import cipher.DecodeState;
import cipher.MethodCache;

public final class FcrDefinitionsBinding implements ViewBinding {
  /**
   * Byte deltas read by decodeName to build member names. Its length also sets the name start for
   * one of the lookups in decodeString.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed = 51;

  private static int decodeSeed = 0;

  private static int decodeTurn = 1;

  private static int callSeed = 0;

  private static int callTurn = 1;

  /**
   * Characters here are each passed through the reflective int-to-Character method, and decoded
   * pairs index into that mapped copy, not into this array.
   */
  private static char[] cipherTable = new char[]{};

  /**
   * Mapped through the same method as cipherTable to give width, the row length used in every row
   * * width + column index in decodeString.
   */
  private static char cipherKey = '\ucfcf';

  @NonNull
  public final ComposeView composeView;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other child fields, this one is private and not final.
   */
  @NonNull
  private PaddedLeftHorizontalContentDividerBinding dividerBinding;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private FcrDefinitionsBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull PaddedLeftHorizontalContentDividerBinding dividerBinding,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dividerBinding = dividerBinding;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Only args[0] is read, and it must be a LayoutInflater, or the cast fails. The parity of
   * callTurn + 99 picks attachToRoot true or false. With a null parent, LayoutInflater ignores
   * that flag and returns the inflated root, so both branches yield the same view for bind. For
   * example, callTurn 1 gives step 100, which is even, so the false branch runs and callSeed
   * becomes 100.
   */
  public static Object inflateFromArgs(Object[] args, int token, int negatedToken, int timestamp) {
    LayoutInflater inflater = (LayoutInflater) args[0];
    int zero = 2 % 2;
    int step = callTurn + 99;
    callSeed = step % 128;
    return bind(step % 2 != 0
        ? inflater.inflate(R.layout.r8lambdaxTL2e_8xZHyLBqzsfEVlyFwLP0, null, true)
        : inflater.inflate(R.layout.r8lambdaxTL2e_8xZHyLBqzsfEVlyFwLP0, null, false));
  }

  @NonNull
  public LinearLayout getRootView() {
    // Returns the stored root unchanged. The arithmetic only rewrites callTurn from callSeed. For
    // example, callSeed 0 sets callTurn to 49 and then to 15.
    int zero = 2 % 2;
    int seed = callSeed;
    int step = seed + 49;
    callTurn = step % 128;
    int parity = step % 2;
    LinearLayout root = this.rootView;
    int nextStep = seed + 15;
    callTurn = nextStep % 128;
    int nextParity = nextStep % 2;
    return root;
  }

  @NonNull
  public static FcrDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
    int zero = 2 % 2;
    int step = callSeed + 101;
    callTurn = step % 128;
    int parity = step % 2;
    // Passes the inflater in a one-element array along with a fixed token, its negation and the
    // current time truncated to int. inflateFromArgs does not read the last three values.
    FcrDefinitionsBinding binding = (FcrDefinitionsBinding) inflateFromArgs(new Object[]{inflater}, 1675760336,
        -1675760336, (int) System.currentTimeMillis());
    int nextStep = callSeed + 27;
    callTurn = nextStep % 128;
    int nextParity = nextStep % 2;
    return binding;
  }

  @NonNull
  private static FcrDefinitionsBinding inflateInternal(@NonNull LayoutInflater inflater) {
    // Makes the same call as inflate but leaves the call counters untouched.
    return (FcrDefinitionsBinding) inflateFromArgs(new Object[]{inflater}, 1675760336, -1675760336,
        (int) System.currentTimeMillis());
  }

  @Override
  @NonNull
  public View getRoot() {
    int zero = 2 % 2;
    int step = callSeed + 31;
    callTurn = step % 128;
    int parity = step % 2;
    // Satisfies ViewBinding by returning the LinearLayout root as a plain View.
    LinearLayout root = getRootView();
    int nextStep = callSeed + 69;
    callTurn = nextStep % 128;
    if (nextStep % 2 == 0) {
      int failure = 94 / 0;
    }
    return root;
  }

  @NonNull
  private static FcrDefinitionsBinding bind(@NonNull View rootView) {
    int zero = 2 % 2;
    // id is reassigned before each child lookup. On failure, the message reports the value id
    // holds when the lookup chain stops.
    int id = R.id.removeOnConfigurationChangedListener;
    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362232);
    if (composeView != null) {
      id = R.id.setDropDownBackgroundResource;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131363865);
      if (dividerView != null) {
        int step = callSeed + 63;
        callTurn = step % 128;
        int parity = step % 2;
        // The divider child is wrapped by its own binding class, which does its own lookups inside
        // that view.
        PaddedLeftHorizontalContentDividerBinding dividerBinding = PaddedLeftHorizontalContentDividerBinding.bind(dividerView);
        id = R.id.DropDownListViewApi33Impl;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364226);
        if (titleView != null) {
          int nextStep = callTurn + 93;
          callSeed = nextStep % 128;
          int nextParity = nextStep % 2;
          id = R.id.DropDownListViewPreApi33Impl;
          TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131364232);
          if (subtitleView != null) {
            // The cast assumes the inflated root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;
            return new FcrDefinitionsBinding(root, composeView, dividerBinding, titleView, subtitleView);
          }
        }
      }
    }
    // Reached as soon as any lookup returns null. getResourceName throws
    // Resources.NotFoundException if id is not a known resource.
    String resourceName = rootView.getResources().getResourceName(id);
    // For any scroll delay below 65536 ms the shift yields 0, so the length is 31.
    int messageLength = 31 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    long threadTime = SystemClock.currentThreadTimeMillis();
    // When the thread time is 0 or more, the comparison yields 1 and the shift is 35.
    byte messageShift = (byte) (36 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(messageLength, messageShift, encoded, result);
    // The decoded text is interned and the resource name of the reported id is appended to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Because of erasure, the cast to T is unchecked, so any Throwable, checked or not, is rethrown
   * without being declared. The RuntimeException return type lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Builds a member name for reflective lookup from nameBytes.
  private static String decodeName(short start, short count, short offset) {
    byte[] bytes = nameBytes;
    // The output length is 1 - count * 3, so count -1 gives 4 bytes. The first byte is start * 2 +
    // 113, and each later byte adds the next nameBytes entry, starting at offset + 5.
    int position = offset + 4;
    int value = start * 2 + 113;
    int size = 1 - count * 3;
    byte[] out = new byte[size];
    int written;
    if (bytes == null) {
      written = 0;
      value = position + size;
    } else {
      written = 0;
    }
    while (true) {
      position++;
      out[written] = (byte) value;
      if (++written == size) {
        // This constructor uses the given high byte, here 0, so each byte becomes one char.
        return new String(out, 0);
      }
      value += bytes[position];
    }
  }

  // Decodes an encoded message of the given length into result[0].
  private static void decodeString(int length, byte shift, char[] encoded, Object[] result) {
    try {
      int zero = 2 % 2;
      // state carries the pair index, the two source chars and the row and column fields that the
      // branches below read. Apart from the same-row branch, this method never assigns those row
      // and column fields.
      DecodeState state = new DecodeState();
      char[] table = cipherTable;
      if (table != null) {
        int tableLength = table.length;
        char[] mapped = new char[tableLength];
        for (int index = 0; index < tableLength; index++) {
          char source = table[index];
          char mappedChar;
          try {
            Object[] args = {(int) source};
            // lookup returns a cached Method or null. On null, resolve is called with computed
            // numbers and a name from decodeName. The result is invoked statically with one int
            // and returns a Character.
            Object method = MethodCache.lookup(-1302920988);
            if (method == null) {
              int first = Gravity.getAbsoluteGravity(0, 0) + 41;
              int second = 1266 - AndroidCharacter.getMirror('0');
              char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
              byte nameStart = (byte) 0;
              byte nameShift = (byte) nameStart;
              method = MethodCache.resolve(first, second, key, 1453215924, false,
                  decodeName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{int.class});
            }
            mappedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            // Unwraps the cause of the reflective failure, such as InvocationTargetException, so
            // the underlying exception propagates instead.
            throw th.getCause() != null ? th.getCause() : th;
          }
          mapped[index] = mappedChar;
        }
        table = mapped;
      }
      char width;
      try {
        Object[] args = {(int) cipherKey};
        Object method = MethodCache.lookup(-1302920988);
        if (method == null) {
          float distance = PointF.length(0.0F, 0.0F);
          int first = 41 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
          long uptime = SystemClock.uptimeMillis();
          int second = 1219 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
          char key = (char) View.MeasureSpec.getMode(0);
          byte nameStart = (byte) 0;
          byte nameShift = (byte) nameStart;
          method = MethodCache.resolve(first, second, key, 1453215924, false,
              decodeName(nameStart, nameShift, (byte) (nameShift - 1)), new Class[]{int.class});
        }
        width = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable th) {
        throw th.getCause() != null ? th.getCause() : th;
      }
      char[] output = new char[length];
      int pairLength;
      // With an odd length, the last char is decoded alone by subtracting shift, and pairs cover
      // the rest. For example, length 31 gives pairLength 30 and output[30] = encoded[30] - shift.
      if (length % 2 != 0) {
        pairLength = length - 1;
        output[pairLength] = (char) (encoded[pairLength] - shift);
      } else {
        pairLength = length;
      }
      if (pairLength > 1) {
        state.index = 0;
        while (state.index < pairLength) {
          state.first = encoded[state.index];
          state.second = encoded[state.index + 1];
          if (state.first == state.second) {
            int step = decodeSeed + 17;
            decodeTurn = step % 128;
            // For equal chars, the parity of decodeSeed + 17 picks the branch. The odd branch
            // subtracts shift from both chars of the pair.
            if (step % 2 == 0) {
              output[state.index] = (char) (state.first + shift);
              output[state.index] = (char) (state.second % shift);
            } else {
              output[state.index] = (char) (state.first - shift);
              output[state.index + 1] = (char) (state.second - shift);
            }
          } else {
            int pairCode;
            try {
              // Array slots follow the Class[] signature order passed to resolve: state objects in
              // the Object slots and width in the int slots.
              Object[] args = new Object[13];
              args[12] = state;
              args[11] = (int) width;
              args[10] = state;
              args[9] = state;
              args[8] = (int) width;
              args[7] = state;
              args[6] = state;
              args[5] = (int) width;
              args[4] = state;
              args[3] = state;
              args[2] = (int) width;
              args[1] = state;
              args[0] = state;
              Object method = MethodCache.lookup(655524774);
              if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int first = 24 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                int second = 1925 - android.os.Process.getGidForName("");
                char key = (char) (View.MeasureSpec.getSize(0) + 4345);
                byte nameStart = (byte) (nameSeed & 0xf);
                byte nameShift = (byte) (nameStart - 3);
                method = MethodCache.resolve(first, second, key, -1009003530, false,
                    decodeName(nameStart, nameShift, (byte) (nameShift - 1)),
                    new Class[]{Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class});
              }
              pairCode = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              throw th.getCause() != null ? th.getCause() : th;
            }
            // A result equal to secondColumn takes the reflective path for the first index, while
            // the second index is still computed directly from secondRow and secondColumn.
            if (pairCode == state.secondColumn) {
              int firstIndex;
              try {
                Object[] args = new Object[11];
                args[10] = state;
                args[9] = (int) width;
                args[8] = state;
                args[7] = (int) width;
                args[6] = (int) width;
                args[5] = state;
                args[4] = state;
                args[3] = (int) width;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodCache.lookup(41266691);
                if (method == null) {
                  float distance = PointF.length(0.0F, 0.0F);
                  int first = 68 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                  int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1150;
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char key = (char) (41097
                      - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                  byte nameStart = (byte) nameBytes.length;
                  byte nameShift = (byte) (nameStart - 4);
                  method = MethodCache.resolve(first, second, key, -423821741, false,
                      decodeName(nameStart, nameShift, (byte) (nameShift - 1)),
                      new Class[]{Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                throw th.getCause() != null ? th.getCause() : th;
              }
              int secondIndex = state.secondRow * width + state.secondColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            } else if (state.firstRow == state.secondRow) {
              // Same row: both columns move one step left with wraparound, because adding width -
              // 1 modulo width is subtraction by one. For example, with width 5, column 0 becomes
              // (0 + 4) % 5 = 4 and column 3 becomes 2.
              state.firstColumn = (state.firstColumn + width - 1) % width;
              state.secondColumn = (state.secondColumn + width - 1) % width;
              int firstIndex = state.firstRow * width + state.firstColumn;
              int secondIndex = state.secondRow * width + state.secondColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            } else {
              // Different rows: each char takes the other's column while keeping its own row,
              // which swaps the corners of the rectangle the pair spans.
              int firstIndex = state.firstRow * width + state.secondColumn;
              int secondIndex = state.secondRow * width + state.firstColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
              int step = decodeSeed + 99;
              decodeTurn = step % 128;
              int parity = step % 2;
            }
          }
          state.index += 2;
        }
      }
      // Only updates the counters. Output is unaffected.
      int finalStep = decodeTurn + 43;
      decodeSeed = finalStep % 128;
      int finalParity = finalStep % 2;
      for (int position = 0; position < length; position++) {
        int loopStep = decodeSeed + 55;
        decodeTurn = loopStep % 128;
        int loopParity = loopStep % 2;
        // Every output char is XORed with 0x359a after pair mapping, including the odd tail char.
        output[position] ^= 0x359a;
      }
      result[0] = new String(output);
    } catch (Throwable th) {
      // Any failure, including exceptions rethrown from the reflective calls, leaves as the
      // original Throwable, not wrapped.
      throw sneakyThrow(th);
    }
  }

}
