/*
 * Binds the views of the fragment_why_dmsc layout into final fields. inflate inflates that layout
 * without attaching it and passes the root to bind. bind looks up ten child views in a fixed order
 * and hands them to the private constructor. If a lookup returns null, bind throws a
 * NullPointerException whose message is text built by decodeString followed by the missing view's
 * resource name. getRoot, getRootLayout, inflate, bind and decodeString also update shared static
 * counters, each kept modulo 128, and the parity of the new value chooses a branch.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.SpannedTextView;

import java.lang.reflect.Method;

import guard.DecodeState;
import guard.MethodResolver;

public final class FragmentWhyDmscBinding implements ViewBinding {
  /**
   * decodeString reads this table of 16-bit values on its short path, which it takes when
   * encodedBytes is null.
   */
  private static short[] encodedShorts;

  /**
   * decodeName builds each helper method name by adding these bytes to a running value.
   */
  private static final byte[] nameBytes = {};

  /**
   * The low four bits become a name base in decodeString's byte path: 226 & 0xf is 2, so nameBase
   * is 2 and nameStart is 0.
   */
  private static final int nameMask;

  /**
   * decodeStateA and decodeStateB are stepped only inside decodeString; each update stores (the
   * other counter + a constant) % 128.
   */
  private static int decodeStateA;

  private static int decodeStateB;

  /**
   * guardCounterA and guardCounterB are stepped by getRoot, getRootLayout, inflate and bind in the
   * same way, starting at 0 and 1.
   */
  private static int guardCounterA;

  private static int guardCounterB;

  /**
   * indexKey, offsetKey and charKey are either XORed with the 64-bit constant in decodeString,
   * keeping the low bits after the int or byte casts, or passed to the helpers as arguments.
   */
  private static int indexKey;

  private static int offsetKey;

  private static int charKey;

  /**
   * When this is non-null, decodeString reads its values from it rather than from encodedShorts.
   */
  private static byte[] encodedBytes;

  /**
   * Kept private, so callers reach it only through getRoot or getRootLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final ViewStub stubView;

  public final TextView title;

  public final ScrollView scrollView;

  public final TextView subtitle;

  public final TextView caption;

  public final SpannedTextView spannedText;

  public final TextView note;

  public final TextView hint;

  public final TextView footer;

  static {
    // Sets the counters and keys before any method runs; encodedBytes starts as an empty, non-null
    // array, so decodeString's bytes != null checks pass unless it is reassigned.
    nameMask = 226;
    decodeStateA = 0;
    decodeStateB = 1;
    guardCounterA = 0;
    guardCounterB = 1;
    indexKey = 1178935022;
    offsetKey = 200541837;
    charKey = 1083586654;
    encodedBytes = new byte[]{};
  }

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view; each argument
   * is stored as passed.
   */
  private FragmentWhyDmscBinding(LinearLayout rootView, LinearLayout contentLayout,
      ViewStub stubView, TextView title, ScrollView scrollView,
      TextView subtitle, TextView caption, SpannedTextView spannedText,
      TextView note, TextView hint, TextView footer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stubView = stubView;
    this.title = title;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.caption = caption;
    this.spannedText = spannedText;
    this.note = note;
    this.hint = hint;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    int ignored = 2 % 2;
    // With guardCounterB at its initial 1, next is 106, so guardCounterA becomes 106.
    int next = guardCounterB + 105;
    guardCounterA = next % 128;
    int unusedParity = next % 2;
    // The ViewBinding root is the same LinearLayout that getRootLayout returns.
    LinearLayout root = getRootLayout();
    int after = guardCounterA + 3;
    guardCounterB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return root;
  }

  public final LinearLayout getRootLayout() {
    int ignored = 2 % 2;
    int next = guardCounterB + 91;
    guardCounterA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  public static FragmentWhyDmscBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    int ignored = 2 % 2;
    int next = guardCounterA + 35;
    guardCounterB = next % 128;
    // Both arms of the conditional name the same layout, so the counter's parity has no effect on
    // which layout is inflated; attachToRoot is false, so the caller adds the returned root to
    // parent itself.
    FragmentWhyDmscBinding binding = bind(inflater.inflate(next % 2 == 0
        ? R.layout.fragment_why_dmsc : R.layout.fragment_why_dmsc, parent, false));
    int after = guardCounterA + 67;
    guardCounterB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  private static FragmentWhyDmscBinding bind(View rootView) {
    int ignored = 2 % 2;
    // id always holds the R.id constant of the view being looked up, so after a break it names the
    // view that was missing.
    int id = R.id.contentLayout;
    // A null lookup breaks out of this labelled block to the error path below it; when every view
    // is found, the block returns the binding instead.
    missingId: {
      // ViewBindings.findChildViewById searches rootView's descendants for the given id and
      // returns null when none matches.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362247);
      if (contentLayout == null) {
        break missingId;
      }
      int next = guardCounterB + 31;
      guardCounterA = next % 128;
      if (next % 2 != 0) {
        int unusedId = R.id.stubView;
        ViewStub stubView = ViewBindings.findChildViewById(rootView, 2131362455);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.stubView;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, 2131362455);
      if (stubView == null) {
        break missingId;
      }
      next = guardCounterA + 37;
      guardCounterB = next % 128;
      if (next % 2 == 0) {
        int unusedId = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, 2131362585);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362585);
      if (title == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131363964);
      if (scrollView == null) {
        break missingId;
      }
      next = guardCounterA + 5;
      guardCounterB = next % 128;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, 2131364293);
      if (next % 2 == 0) {
        int trap = 24 / 0;
      }
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, 2131364294);
      if (caption == null) {
        break missingId;
      }

      id = R.id.spannedText;
      SpannedTextView spannedText = ViewBindings.findChildViewById(rootView, 2131364298);
      if (spannedText == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, 2131364305);
      if (note == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, 2131364306);
      if (hint == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, 2131364309);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      FragmentWhyDmscBinding binding = new FragmentWhyDmscBinding((LinearLayout) rootView,
          contentLayout, stubView, title, scrollView, subtitle, caption, spannedText, note, hint,
          footer);
      next = guardCounterB + 53;
      guardCounterA = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the recorded id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    byte xorKey = (byte) TextUtils.indexOf("", "", 0);
    int startIndex = -1303451689 + ExpandableListView.getPackedPositionGroup(0L);
    short shift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
    int seed = TextUtils.getOffsetBefore("", 0) - 1264729676;
    float maxVolume = AudioTrack.getMaxVolume();
    // encodedLength is -75, -74 or -73, depending on whether AudioTrack.getMaxVolume() is
    // positive, zero or negative.
    int encodedLength = -74 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    // decodeString takes no return value and writes its text into this one-element array instead.
    Object[] result = new Object[1];
    decodeString(xorKey, startIndex, shift, seed, encodedLength, result);
    // The decoded text is interned and placed before the resource name to form the message.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an encoded message into out[0]; helper methods are resolved reflectively.
  private static void decodeString(byte xorKey, int startIndex, short shift, int seed,
      int encodedLength, Object[] out) {
    // Any throwable, checked or unchecked, ends in rethrow, so callers get it unchanged without a
    // throws clause.
    try {
      int ignored = 2 % 2;
      // state holds index, current, previous and position, which this method and the reflectively
      // invoked helper share.
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int offset = offsetKey;
      Throwable failure;
      // A failure in any of the three reflective calls inside this block breaks out to the code
      // below, which rethrows the failure's cause when there is one.
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = offset;
          args[0] = encodedLength;
          // MethodResolver.cached returns the Method stored under this key, or null; on null,
          // resolve is called with hints and a name from decodeName and receives the parameter
          // types the call needs.
          Object method = MethodResolver.cached(-1843677316);
          if (method == null) {
            int sizeHint = Color.alpha(0) + 41;
            int startHint = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1218;
            char charHint = (char) KeyEvent.normalizeMetaState(0);
            byte nameBase = (byte) 3;
            byte nameStart = (byte) (nameBase - 3);
            method = MethodResolver.resolve(sizeHint, startHint, charHint, 1993533228, false,
                decodeName(nameBase, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
          }
          // The helper takes two ints and returns an Integer; a result of -1 sends the method to
          // the byte-table path.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break failed;
        }
        int useBytes;
        if (length == -1) {
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes == 1) {
          int next = decodeStateA + 51;
          decodeStateB = next % 128;
          int unusedParity = next % 2;
          // The loop passes each byte through a second helper that takes one int and returns a
          // Byte, and stores the results in a new array of the same size.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int i = 0; i < count; i++) {
              byte value = bytes[i];
              byte converted;
              try {
                Object[] args = {(int) value};
                Object method = MethodResolver.cached(821933093);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int sizeHint = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33;
                  int startHint = 1982 - TextUtils.lastIndexOf("", '0', 0);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char charHint = (char) (8568 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                  // With nameMask 226, nameBase is 2 and nameStart is 0, so decodeName receives
                  // base 2, offset 0 and count 0.
                  byte nameBase = (byte) (nameMask & 0xf);
                  byte nameStart = (byte) (nameBase - 2);
                  method = MethodResolver.resolve(sizeHint, startHint, charHint, -734731147, false,
                      decodeName(nameBase, nameStart, (byte) nameStart), new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break failed;
              }
              decoded[i] = converted;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int index = indexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = index;
              args[0] = startIndex;
              // Uses the same cached key as the length lookup, this time with startIndex and
              // indexKey, to obtain an index into source.
              Object method = MethodResolver.cached(-1843677316);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int sizeHint = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41;
                int startHint = 1218 - TextUtils.getOffsetBefore("", 0);
                char charHint = (char) TextUtils.getCapsMode("", 0, 0);
                byte nameBase = (byte) 3;
                byte nameStart = (byte) (nameBase - 3);
                method = MethodResolver.resolve(sizeHint, startHint, charHint, 1993533228, false,
                    decodeName(nameBase, nameStart, (byte) nameStart), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            // The casts keep the low eight bits, so length is the stored byte XORed with the
            // constant's low byte, plus offsetKey's XORed low byte, wrapped to a signed byte.
            length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L));
          } else {
            // The short path decodes the value in the same way but keeps 16 bits, and it reads at
            // startIndex plus the XORed indexKey.
            length = (short) ((short) (int) (encodedShorts[startIndex
                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L));
            int parity = decodeStateB + 81;
            decodeStateA = parity % 128;
            if (parity % 2 != 0) {
              int unused = 2 / 3;
            }
          }
        }
        // A length of zero or less skips all decoding, so out[0] receives an empty string.
        if (length > 0) {
          int next = decodeStateA + 51;
          decodeStateB = next % 128;
          int startPos;
          int adjust;
          if (next % 2 == 0) {
            startPos = (startIndex >> length) / 5 % (int) (indexKey ^ 0x386a4e3d0bf406c7L);
            if (useBytes == 0) {
              adjust = 0;
            } else {
              adjust = 1;
            }
          } else {
            startPos = startIndex + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L);
            if (useBytes == 0) {
              adjust = 0;
            } else {
              adjust = 1;
            }
          }
          // The starting index depends on the counter's parity and gains one when the byte path
          // was taken.
          state.index = startPos + adjust;
          int key = charKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = key;
            args[1] = seed;
            args[0] = state;
            // The third helper receives state, seed, charKey and the builder and returns the
            // builder; the character it leaves in state.current is appended as the first one.
            Object method = MethodResolver.cached(1530849184);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              int sizeHint = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
              int startHint = Color.green(0) + 2043;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char charHint = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12289);
              byte nameBase = (byte) 0;
              byte nameStart = (byte) nameBase;
              method = MethodResolver.resolve(sizeHint, startHint, charHint, -1074284560, false,
                  decodeName(nameBase, nameStart, (byte) nameStart),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the cause is rethrown when present.
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int counter = decodeStateB;
            int step = counter + 47;
            decodeStateA = step % 128;
            int unusedParity = step % 2;
            int count = bytes.length;
            byte[] decoded = new byte[count];
            int stepAgain = counter + 1;
            decodeStateA = stepAgain % 128;
            int unusedParityAgain = stepAgain % 2;
            for (int i = 0; i < count; i++) {
              // XORing a byte with the long constant and narrowing it back to a byte leaves the
              // byte XORed with the constant's low eight bits.
              decoded[i] = (byte) (int) (bytes[i] ^ 0x386a4e3d0bf406c7L);
            }
            bytes = decoded;
          }
          int hasBytes;
          if (bytes != null) {
            hasBytes = 1;
          } else {
            int step = decodeStateA + 47;
            decodeStateB = step % 128;
            int unusedParity = step % 2;
            hasBytes = 0;
          }
          // Position starts at 1 because the first character has already been appended, so the
          // loop adds length - 1 more while state.index moves downward.
          state.position = 1;
          while (state.position < length) {
            if (hasBytes != 0) {
              int step = decodeStateB + 9;
              decodeStateA = step % 128;
              int unusedParity = step % 2;
              byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x386a4e3d0bf406c7L);
              // Each character is the previous one plus the stored value after it is shifted and
              // XORed with xorKey, so the table holds differences between successive characters.
              state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
            } else {
              short value = (short) (int) (encodedShorts[state.index--] ^ 0x386a4e3d0bf406c7L);
              state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.position++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds the name of a reflectively resolved helper method from nameBytes.
  private static String decodeName(short base, byte offset, short count) {
    // The result has 1 - 3 * count bytes: the first is 111 - base, and each later byte adds
    // source[cursor] to the running value. Every call here passes count 0, so end is 0 and a
    // single byte is written before source is read; base 3 gives 108.
    int value = 111 - base;
    byte[] source = nameBytes;
    int last = count * 3;
    int cursor = 3 - offset * 3;
    byte[] chars = new byte[1 - last];
    int end = 0 - last;
    int index = -1;
    if (source == null) {
      value += cursor;
      index = -1;
    }
    while (true) {
      index++;
      cursor++;
      chars[index] = (byte) value;
      if (index == end) {
        // The String(byte[], int) constructor sets each char's high byte to the given 0, so each
        // byte becomes one char.
        return new String(chars, 0);
      }
      value = source[cursor] + value;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets any Throwable escape undeclared; the RuntimeException return type
    // lets callers write throw rethrow(t) so the compiler sees the path end.
    throw (T) thrown;
  }
}
