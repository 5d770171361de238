/*
 * Binds an inflated alert-detail layout to its single ContentRater child and exposes the root
 * view. inflate inflates the layout into the given parent and hands that parent to bind, which
 * finds the rater by id and wraps both views in a new instance. getRoot, inflate, bind and decode
 * each advance shared static counters first and branch on the parity of the result, so the path a
 * call takes depends on earlier calls. Error messages come from decode, which rebuilds text from
 * an encoded char array by running keyed rounds on pairs through reflectively resolved helpers.
 * buildName supplies the helper names, and sneakyThrow rethrows checked failures unchecked.
 */
package com.velberen.credittracker.databinding;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ContentRater;

import java.lang.reflect.Method;

import internal.IndexHolder;
import internal.MethodRegistry;

/**
 * Only bind creates instances, and it does so only after confirming the rater lookup returned
 * non-null.
 */
public final class AlertDetailContentRaterBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * stateA and stateB are used only by decode; each step adds an odd constant to one and stores
   * the sum modulo 128 in the other.
   */
  private static int stateA;
  private static int stateB;
  /**
   * counterA and counterB play the same role for getRoot, inflate and bind; they start
   * non-negative and only grow by positive constants before the modulo, so they stay within 0 to
   * 127.
   */
  private static int counterA;
  private static int counterB;
  /**
   * The four keys stay fixed; keyOne and keyThree are XORed with a long constant and narrowed to a
   * char before use, while keyTwo and keyFour are passed to the helpers as they are.
   */
  private static char keyOne;
  private static char keyTwo;
  private static char keyThree;
  private static char keyFour;

  private final View rootView;

  /**
   * Public so callers can reach the rater directly; bind has already checked that it is non-null.
   */
  public final ContentRater contentRater;

  static {
    NAME_SEED = 29;
    stateA = 0;
    stateB = 1;
    counterA = 0;
    counterB = 1;
    keyOne = '\ue3b8';
    keyTwo = '\u5e02';
    keyThree = '\uee2f';
    keyFour = '\u974b';
  }

  private AlertDetailContentRaterBinding(View rootView, ContentRater contentRater) {
    this.rootView = rootView;
    this.contentRater = contentRater;
  }

  @Override
  public final View getRoot() {
    // With the initial counterA of 0, next is 117, which is odd, so the root view is returned.
    // Only inflate writes counterA.
    int unused = 2 % 2;
    int next = counterA + 117;
    counterB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return this.rootView;
  }

  public static AlertDetailContentRaterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    int unused = 2 % 2;
    int counter = counterA;
    int next = counter + 47;
    counterB = next % 128;
    // A missing parent falls through to the NullPointerException below.
    missingParent: {
      if (next % 2 == 0) {
        int fault = 16 / 0;
        if (parent == null) {
          break missingParent;
        }
      } else if (parent == null) {
        break missingParent;
      }
      // counter still holds the old counterA, so 115 is added to that value and not to next.
      // Starting from 0 this gives 115, which is odd and selects the inflate-and-bind path at the
      // end.
      counter += 115;
      counterB = counter % 128;
      if (counter % 2 == 0) {
        inflater.inflate(R.layout.alert_detail_content_rater, parent);
        bind(parent);
        throw null;
      }
      // The layout is attached to parent, and bind then searches parent itself for the rater.
      inflater.inflate(R.layout.alert_detail_content_rater, parent);
      AlertDetailContentRaterBinding binding = bind(parent);
      // bind has just overwritten counterB, so this reads the value it left. Starting from
      // counterA 0, bind sets counterB to 43, giving 156 here and storing 28 into counterA.
      int after = counterB + 113;
      counterA = after % 128;
      if (after % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // decode writes the message into decoded[0], which is interned before being thrown.
    int messageLength = TextUtils.getCapsMode("", 0, 0) + 6;
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decode(messageLength, encoded, decoded);
    String message = ((String) decoded[0]).intern();
    throw new NullPointerException(message);
  }

  private static AlertDetailContentRaterBinding bind(View rootView) {
    int unused = 2 % 2;
    int next = counterA + 105;
    counterB = next % 128;
    if (next % 2 == 0) {
      int id = R.id.content_rater;
      ContentRater contentRater = (ContentRater) ViewBindings.findChildViewById(rootView, R.id.content_rater);
      throw null;
    }
    // findChildViewById searches the views under rootView for this id. A null result means the
    // layout has no view with that id.
    int id = R.id.content_rater;
    ContentRater contentRater = (ContentRater) ViewBindings.findChildViewById(rootView, R.id.content_rater);
    if (contentRater != null) {
      AlertDetailContentRaterBinding binding = new AlertDetailContentRaterBinding(rootView, contentRater);
      int after = counterA + 43;
      counterB = after % 128;
      if (after % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // The resource name of the missing id is appended to the decoded prefix, so the exception
    // names the view that was not found.
    String resourceName = rootView.getResources().getResourceName(R.id.content_rater);
    // Shifting the timeout right by 16 only changes the length when the timeout is at least 65536.
    // Otherwise the length is 31.
    int messageLength = 31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decode(messageLength, encoded, decoded);
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the chars two at a time through reflectively resolved helpers; the text goes to result[0].
  private static void decode(int length, char[] chars, Object[] result) {
    try {
      int unused = 2 % 2;
      // The index lives in an IndexHolder so a reflective helper can read and update it. This
      // method never increments it itself.
      IndexHolder holder = new IndexHolder();
      char[] decoded = new char[chars.length];
      holder.value = 0;
      char[] pair = new char[2];
      while (holder.value < chars.length) {
        int next = stateA + 99;
        stateB = next % 128;
        int parity = next % 2;
        int sum = 58224;
        int round;
        // The parity of the shared counter decides how a pair is loaded. Even loads the same char
        // twice and starts at round 1; odd loads two neighbouring chars and starts at round 0.
        if (parity == 0) {
          pair[0] = chars[holder.value];
          pair[1] = chars[holder.value];
          round = 1;
        } else {
          pair[0] = chars[holder.value];
          pair[1] = chars[holder.value + 1];
          round = 0;
        }
        while (true) {
          Throwable failure;
          step: {
            // Each round updates the right half from a mix of the left half, the running sum and a
            // key, then updates the left half from the new right half. sum starts at 58224 and
            // drops by 40503 per round, so round 15 uses 58224 - 15 * 40503 = -549321.
            if (round < 16) {
              char right = pair[1];
              char left = pair[0];
              // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) + k), where k
              // is keyThree after the XOR, cut to 16 bits.
              int mixed = left + sum ^ (left << 4) + (char) (int) (keyThree ^ 0x234a556318e91bf6L);
              int shifted = left >>> 5;
              char key = keyFour;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                // When lookup yields null, the helper is resolved instead. Its numeric arguments
                // come from view constants that are shifted right by 16 or reduced to a sign, and
                // its name comes from buildName.
                Object method = MethodRegistry.lookup(-20413153);
                if (method == null) {
                  float zeroLength = PointF.length(0.0F, 0.0F);
                  int first = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 35;
                  int second = 695 - (ViewConfiguration.getPressedStateDuration() >> 16);
                  char third = (char) (10528 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                  byte start = (byte) -1;
                  byte count = (byte) (start + 1);
                  method = MethodRegistry.resolve(first, second, third, 436327759, false,
                      buildName(start, count, (byte) (count + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // Method.invoke boxes the helper's char result, so the cast to Character unboxes
                // the new right half.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break step;
              }
              pair[1] = newRight;
              char oldLeft = pair[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (keyOne ^ 0x234a556318e91bf6L);
              int shiftedRight = newRight >>> 5;
              char secondKey = keyTwo;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondKey;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) oldLeft;
                Object method = MethodRegistry.lookup(-20413153);
                if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int first = 34
                      - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                  int second = 695 - KeyEvent.normalizeMetaState(0);
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char third = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                      + 10527);
                  byte start = (byte) -1;
                  byte count = (byte) (start + 1);
                  method = MethodRegistry.resolve(first, second, third, 436327759, false,
                      buildName(start, count, (byte) (count + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break step;
              }
              pair[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }
            // After the last round, both halves are written back at the current index and at index
            // + 1.
            decoded[holder.value] = pair[0];
            decoded[holder.value + 1] = pair[1];
            try {
              Object[] args = {holder, holder};
              // The holder is passed to a second resolved helper. This loop never changes
              // holder.value, so moving on to the next pair depends on that call.
              Object method = MethodRegistry.lookup(180711233);
              if (method == null) {
                int first = (ViewConfiguration.getEdgeSlop() >> 16) + 25;
                float friction = ViewConfiguration.getScrollFriction();
                int second = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 1808;
                char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                byte start = (byte) -1;
                byte count = (byte) (start + 1);
                method = MethodRegistry.resolve(first, second, third, -301187311, false,
                    buildName(start, count, (byte) count), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Only a successful step leaves the inner loop. Every failure falls through to the
              // rethrow below.
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown when present, which surfaces the helper's own error.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars become the result, so length must not exceed the size of the
      // decoded array.
      String text = new String(decoded, 0, length);
      int after = stateB + 45;
      stateA = after % 128;
      if (after % 2 != 0) {
        throw null;
      }
      result[0] = text;
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables escape a method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * out holds 1 - 3 * count bytes, and each byte after the first is the previous value minus the
   * next NAME_BYTES entry. Every call here passes start -1 and count 0, so out has one byte and
   * last is 0, and the loop writes value once and returns.
   */
  private static String buildName(short start, short count, int base) {
    int index = start + 4;
    int value = 99 - base;
    byte[] bytes = NAME_BYTES;
    int scaled = count * 3;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (bytes == null) {
      position = 0;
      value = -index + last;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The String(byte[], int) constructor uses its int as the high byte of every char, so 0
        // maps each byte straight to a char.
        return new String(out, 0);
      }
      index++;
      byte current = bytes[index];
      position = nextPosition;
      value = -current + value;
    }
  }

  /**
   * Erasure makes the cast to T unchecked, so any throwable, checked or not, leaves unchanged. The
   * RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
