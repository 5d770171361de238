/*
 * Binds an AcceptTermConditionView root to its checkbox child. bind finds the child by
 * R.id.genericViewId and wraps both in an instance whose getRoot and getView return the root. When
 * the child is missing, bind throws NullPointerException with a message built from a decodeChars
 * string plus the id's resource name. decodeChars turns an encoded char array into a string using
 * helpers fetched from MethodCache and invoked reflectively, then optionally rotates and reverses
 * it. The static counters are shared by all methods and updated on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.AcceptTermConditionView;

import java.lang.reflect.Method;

import decoder.CharDecodeState;
import decoder.MethodCache;

public final class AcceptTermConditionBinding implements ViewBinding {
  /**
   * The root; getRoot and getView both return this same object.
   */
  private final AcceptTermConditionView view;

  /**
   * Never null in a created binding, because bind throws instead of constructing one without the
   * checkbox.
   */
  public final AppCompatCheckBox checkBox;

  private static final byte[] keyTable = {};
  private static final int tableSize = 39;
  private static int opCounterA = 0;
  private static int opCounterB = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Passed as the second argument to the per-char helper in decodeChars.
   */
  private static int seedValue;

  static {
    seedValue = 1474948563;
  }

  /**
   * Delegates to getView, so both accessors yield the same root.
   */
  @Override
  public @NonNull AcceptTermConditionView getRoot() {
    int result = 2 % 2;
    int step = stateB + 29;
    stateA = step % 128;
    int parity = step % 2;
    AcceptTermConditionView view;
    view = getView();
    int nextStep = stateB + 49;
    stateA = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 43 / 0;
    }
    return view;
  }

  /**
   * Private, so bind is the only way to create an instance.
   */
  private AcceptTermConditionBinding(
      @NonNull AcceptTermConditionView view,
      @NonNull AppCompatCheckBox checkBox) {
    this.view = view;
    this.checkBox = checkBox;
  }

  @NonNull
  public AcceptTermConditionView getView() {
    int result = 2 % 2;
    int proceed = stateA;
    int step = proceed + 77;
    stateB = step % 128;
    int parity = step % 2;
    AcceptTermConditionView returnValue;
    returnValue = this.view;
    if (parity == 0) {
      int trap = 2 / 0;
    }
    proceed += 37;
    stateB = proceed % 128;
    int nextParity = proceed % 2;
    return returnValue;
  }

  /**
   * The root must itself be an AcceptTermConditionView, since it is cast after the lookup. The
   * checkbox is found among the root's descendants by R.id.genericViewId.
   */
  @NonNull
  public static AcceptTermConditionBinding bind(@NonNull View rootView) {
    int zero = 2 % 2;
    int step = stateB + 47;
    stateA = step % 128;
    missingId:
    {
      AppCompatCheckBox checkBox;
      // Both branches look up the same id; they differ only in counter parity.
      if (step % 2 != 0) {
        int id;
        id = R.id.genericViewId;
        checkBox = ViewBindings.findChildViewById(rootView, id);
        int trap = 58 / 0;
        if (checkBox == null) {
          break missingId;
        }
      } else {
        int id;
        id = R.id.genericViewId;
        checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
          break missingId;
        }
      }

      // Reached only with a found checkbox; a root of another type fails this cast with
      // ClassCastException.
      AcceptTermConditionView view = (AcceptTermConditionView) rootView;
      AcceptTermConditionBinding binding = new AcceptTermConditionBinding(view, checkBox);
      int nextStep = stateB + 65;
      stateA = nextStep % 128;
      int parity = nextStep % 2;
      return binding;
    }

    // Reached only when the checkbox is missing; getResourceName gives the id's full name for the
    // message.
    String missingId =
        rootView.getResources().getResourceName(R.id.genericViewId);
    Object[] userValue;
    userValue = new Object[1];
    // Length is 31 because getTrimmedLength("") is 0, and mask is 247 because Color.argb(0, 0, 0,
    // 0) is 0. The result is interned, then the resource name is appended.
    decodeChars(30 - TextUtils.getOffsetAfter("", 0), new char[0], 31 - (TextUtils.getTrimmedLength("")), false, 247 + (Color.argb(0, 0, 0, 0)), userValue);
    String generatedString = ((String) userValue[0]).intern().concat(missingId);
    NullPointerException missingIdException = new NullPointerException(generatedString);
    throw missingIdException;
  }

  /**
   * Produces a string of currentLength chars in refOutput[0]. Each char is mask plus the encoded
   * char, transformed by a helper given seedValue. Once all chars are done, a positive offset
   * rotates the array left and reverse flips it. Helper failures are unwrapped to their cause and
   * rethrown unchecked.
   */
  private static void decodeChars(int offset, char[] encoded, int currentLength, boolean reverse, int mask, Object[] refOutput) {
    try {
      int resultValue = 2 % 2;
      CharDecodeState currentModel = new CharDecodeState();
      char[] outputValue;
      outputValue = new char[currentLength];
      // mark indexes the output, and the loop changes it only through the advance helper, so the
      // loop ends only once that helper moves mark to currentLength.
      currentModel.mark = 0;
      Throwable failure;

      decode:
      while (true) {
        if (currentModel.mark >= currentLength) {
          // Left rotation by offset. With length 5 and offset 2, copy[0..2) goes to positions 3..4
          // and copy[2..5) to 0..2, so "abcde" becomes "cdeab".
          if (offset > 0) {
            currentModel.offset = offset;
            char[] copy;
            copy = new char[currentLength];
            System.arraycopy(outputValue, 0, copy, 0, currentLength);
            System.arraycopy(copy, 0, outputValue, currentLength - currentModel.offset, currentModel.offset);
            System.arraycopy(copy, currentModel.offset, outputValue, 0, currentLength - currentModel.offset);
          }

          if (reverse) {
            int reverseStep = opCounterB + 95;
            opCounterA = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            char[] reversed = new char[currentLength];
            currentModel.mark = 0;
            while (currentModel.mark < currentLength) {
              int branch = opCounterB + 41;
              opCounterA = branch % 128;
              if (branch % 2 != 0) {
                reversed[currentModel.mark] = outputValue[currentModel.mark + currentLength];
                try {
                  Object[] arguments = new Object[]{currentModel, currentModel};
                  Object helperInstance = MethodCache.lookup(491453738);
                  if (helperInstance == null) {
                    int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 33;
                    int offset2 = TextUtils.indexOf("", "") + 2064;
                    char tag = (char) (ImageFormat.getBitsPerPixel(0) + 20752);
                    byte high = (byte) -1;
                    byte low = (byte) (high + 1);
                    helperInstance = MethodCache.resolve(start, offset2, tag, -108810886, false,
                        buildKeyString(high, low, (byte) low), new Class[]{Object.class, Object.class});
                  }
                  ((Method) helperInstance).invoke(null, arguments);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
              } else {
                // Reversal puts outputValue[length - 1 - mark] at position mark; the same advance
                // helper then moves mark.
                reversed[currentModel.mark] = outputValue[currentLength - currentModel.mark - 1];
                try {
                  Object[] arguments = new Object[]{currentModel, currentModel};
                  Object helperInstance = MethodCache.lookup(491453738);
                  if (helperInstance == null) {
                    int start = 33 - Color.green(0);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset2 = 2065 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    char tag = (char) (20751 - (ViewConfiguration.getTouchSlop() >> 8));
                    byte high = (byte) -1;
                    byte low = (byte) (high + 1);
                    helperInstance = MethodCache.resolve(start, offset2, tag, -108810886, false,
                        buildKeyString(high, low, (byte) low), new Class[]{Object.class, Object.class});
                  }
                  ((Method) helperInstance).invoke(null, arguments);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
              }
              int timer = opCounterA + 13;
              opCounterB = timer % 128;
              int timerParity = timer % 2;
            }
            outputValue = reversed;
          }
          // Built from the final array, after the optional rotation and reversal.
          refOutput[0] = new String(outputValue);
          return;
        }

        // First step per char: add mask to the encoded char, wrapping within the char range.
        currentModel.current = encoded[currentModel.mark];
        outputValue[currentModel.mark] = (char) (mask + currentModel.current);
        int mutatedInt = currentModel.mark;
        char encodedChar = outputValue[mutatedInt];
        // Second step: a two-int helper maps the char and seedValue to the final char.
        int seed = seedValue;
        char returned;
        try {
          Object[] outer;
          outer = new Object[2];
          outer[1] = seed;
          outer[0] = (int) encodedChar;
          Object created;
          created = MethodCache.lookup(492690937);
          if (created == null) {
            int start = 67 - TextUtils.indexOf("", '0');
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int offset2 = (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1150;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tag = (char) (41097 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            byte high = (byte) -1;
            byte low = (byte) (high + 1);
            created = MethodCache.resolve(start, offset2, tag, -107704919, false,
                buildKeyString(high, low, (byte) (low + 1)), new Class[]{int.class, int.class});
          }
          returned = (Character) ((Method) created).invoke(null, outer);
        } catch (Throwable error) {
          failure = error;
          break;
        }
        outputValue[mutatedInt] = returned;

        // Third step: the advance helper receives the state twice. On success the loop continues;
        // on failure its throwable is unwrapped below.
        try {
          Object[] stuff;
          stuff = new Object[]{currentModel, currentModel};
          Object advanceMethod;
          advanceMethod = MethodCache.lookup(491453738);
          if (advanceMethod == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int start = (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 33;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset2 = 2065 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
            char tag = (char) (20750 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte high = (byte) -1;
            byte low = (byte) (high + 1);
            advanceMethod = MethodCache.resolve(start, offset2, tag, -108810886, false,
                buildKeyString(high, low, (byte) low), new Class[]{Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, stuff);
          continue;
        } catch (Throwable clear) {
          failure = clear;
        }
        break;
      }

      // Reflection wraps the helper's exception, so the cause is thrown when present, otherwise
      // the wrapper itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Key string for MethodCache.resolve: length 1 - 3b and first byte 114 - 2c, and later bytes add
   * keyTable entries starting at index s + 5. Every call here passes b = 0, so one byte is
   * returned before the empty table is read. c only shifts the value, to 112 for c = 1.
   */
  private static String buildKeyString(short s, byte b, byte c) {
    int value = 114 - c * 2;
    byte[] table = keyTable;
    int tripled = b * 3;
    int pos = s + 4;
    byte[] array = new byte[1 - tripled];
    int last = 0 - tripled;
    int index;
    if (table == null) {
      index = 0;
      value = last + value;
    } else {
      index = 0;
    }
    while (true) {
      pos++;
      array[index] = (byte) value;
      if (index == last) {
        return new String(array, 0);
      }
      index++;
      value += table[pos];
    }
  }

  /**
   * Throws any Throwable unchecked through an erased cast; callers write throw rethrow(...) so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
