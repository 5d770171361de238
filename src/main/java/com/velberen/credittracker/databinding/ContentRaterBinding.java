/*
 * Holds the child views of a ContentRater layout and builds that holder either by inflating the
 * layout or by binding an existing view. inflate inflates the layout, adds the result to the
 * parent and hands it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that child's id resource.
 * The prefix of that message comes from decodeString, which rebuilds text char by char through
 * reflectively obtained methods and then rotates and optionally reverses it. Several methods
 * advance a pair of static counters whose parity chooses between branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ContentRater;

import java.lang.reflect.Method;

import decode.ShiftCursor;
import o.MediaBrowserCompat;

public final class ContentRaterBinding implements ViewBinding {
  /**
   * The root ContentRater returned by getRoot and getRootRater; bind passes the same view here and
   * to secondaryRater.
   */
  private final ContentRater rootView;

  public final View separatorView;

  /**
   * Binding for the included divider, built by HorizontalContentDividerBinding.bind from the child
   * view that bind finds.
   */
  public final HorizontalContentDividerBinding dividerBinding;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  /**
   * Set from the constructor's second argument, which bind fills with the root view itself, so it
   * refers to the same object as rootView.
   */
  private ContentRater secondaryRater;

  private ContentRaterBinding(final ContentRater rootView,
      final ContentRater secondaryRater,
      final View separatorView,
      final HorizontalContentDividerBinding dividerBinding,
      final TextView firstText, final TextView secondText,
      final TextView thirdText, final TextView fourthText) {
    this.rootView = rootView;
    this.secondaryRater = secondaryRater;
    this.separatorView = separatorView;
    this.dividerBinding = dividerBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Returns the root by way of getRootRater; both counters are stepped on the way, and the modulo
   * keeps each in 0..127.
   */
  @Override
  public final View getRoot() {
    int unused = 2 % 2;
    int counter = StaticFieldsB + 45;
    StaticFieldsA = counter % 128;
    int parity = counter % 2;
    ContentRater rater = getRootRater();
    int nextCounter = StaticFieldsA + 21;
    StaticFieldsB = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      int fault = 20 / 0;
    }
    return rater;
  }

  /**
   * Returns rootView after setting StaticFieldsA to (StaticFieldsB + 105) % 128; for example, 1 +
   * 105 gives 106, an even value that reaches the return.
   */
  public final ContentRater getRootRater() {
    int unused = 2 % 2;
    int counter = StaticFieldsB + 105;
    StaticFieldsA = counter % 128;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates the layout and binds it. parent must be non-null because addView is called on it, and
   * the inflated root must be a ContentRater because bind casts it.
   */
  public static ContentRaterBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    int unused = 2 % 2;
    int counter = StaticFieldsA + 115;
    StaticFieldsB = counter % 128;
    int layoutId;
    boolean attach;
    // Both branches use the same layout; the counter's parity only decides whether the inflater
    // itself attaches the view to parent.
    if (counter % 2 == 0) {
      layoutId = R.layout.PlaybackStateCompatApi22;
      attach = true;
    } else {
      layoutId = R.layout.PlaybackStateCompatApi22;
      attach = false;
    }
    final View root = inflater.inflate(layoutId, parent, attach);
    parent.addView(root);
    return bind(root);
  }

  /**
   * Builds the binding from an existing ContentRater; a ClassCastException results if rootView is
   * another type. Children are looked up as separator, divider, then the four text views.
   */
  public static ContentRaterBinding bind(final View rootView) {
    int unused = 2 % 2;
    final ContentRater rater = (ContentRater) rootView;

    // Id of the view that is looked up last; reported when it is missing.
    int missingId = R.id.startIntentSenderForResult;
    final View separatorView = ViewBindings.findChildViewById(rootView, 2131362257);
    if (separatorView != null) {
      int counter = StaticFieldsA + 107;
      StaticFieldsB = counter % 128;
      int parity = counter % 2;
      missingId = R.id.ComponentActivityExternalSyntheticLambda0;
      final View dividerView = ViewBindings.findChildViewById(rootView, 2131362259);
      if (dividerView != null) {
        final HorizontalContentDividerBinding dividerBinding = HorizontalContentDividerBinding.bind(dividerView);
        // missingId is moved forward before each lookup so that on failure it names the child that
        // was not found; a null first text view leaves it at R.id.setOnFitSystemWindowsListener.
        missingId = R.id.setOnFitSystemWindowsListener;
        final TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131364237);
        if (firstText != null) {
          missingId = R.id.DropDownListViewResolveHoverRunnable;
          final TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131364238);
          if (secondText != null) {
            int nextCounter = StaticFieldsA + 49;
            StaticFieldsB = nextCounter % 128;
            if (nextCounter % 2 == 0) {
              int thirdId = R.id.FitWindowsLinearLayout;
              TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131364239);
              throw null;
            }
            missingId = R.id.FitWindowsLinearLayout;
            final TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131364239);
            if (thirdText != null) {
              missingId = R.id.FitWindowsFrameLayout;
              final TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131364240);
              if (fourthText != null) {
                // All children were found; the root is passed twice, as rootView and as
                // secondaryRater.
                return new ContentRaterBinding(rater, rater, separatorView, dividerBinding, firstText, secondText, thirdText, fourthText);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the resource name of missingId becomes the tail of
    // the exception message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    float length = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so rotation is 13; likewise Color.red(0) is 0, so offset below is
    // 134.
    int rotation = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13;
    char[] encoded = {};
    int size = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
    int offset = Color.red(0) + 134;
    Object[] result = new Object[1];
    decodeString(rotation, encoded, size, true, offset, result);
    // intern returns the canonical copy of the decoded prefix before the resource name is
    // appended.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into result[0].
  private static void decodeString(int rotation, char[] source, int length, boolean reverse, int offset, Object[] result) {
    try {
      int unused = 2 % 2;
      // The cursor carries the loop state, index and current char, and is handed to the reflective
      // calls below.
      ShiftCursor cursor = new ShiftCursor();
      char[] chars = new char[length];
      cursor.index = 0;
      Throwable error;
      decoding:
      while (true) {
        if (cursor.index >= length) {
          // Once every char is produced, a positive rotation moves the first rotation chars to the
          // end: length 5 and rotation 2 turn abcde into cdeab. rotation must not exceed length,
          // or arraycopy throws.
          if (rotation > 0) {
            cursor.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
            System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
          }
          // When reverse is set, a new array is filled back to front, so abcde becomes edcba, and
          // it then replaces chars.
          if (!!reverse) {
            int reverseCounter = StateB + 71;
            StateA = reverseCounter % 128;
            int reverseParity = reverseCounter % 2;
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
              int step = StateA + 123;
              StateB = step % 128;
              int stepParity = step % 2;
              reversed[cursor.index] = chars[length - cursor.index - 1];
              try {
                Object[] args = {cursor, cursor};
                // The object from the one-argument lookup is used as a static Method taking the
                // cursor twice; when it is null, the seven-argument overload is called with a name
                // from buildName and the parameter types.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                if (method == null) {
                  int nameLength = 33 - TextUtils.getCapsMode("", 0, 0);
                  int nameOffset = 2064 - Gravity.getAbsoluteGravity(0, 0);
                  char nameKey = (char) ((android.os.Process.myTid() >> 22) + 20751);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                      buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                // A failure leaves both loops through the decoding label and is rethrown after the
                // loop.
                error = failure;
                break decoding;
              }
            }
            chars = reversed;
          }
          result[0] = new String(chars);
          return;
        }
        int counter = StateA + 79;
        StateB = counter % 128;
        int parity = counter % 2;
        cursor.currentChar = source[cursor.index];
        // Each output char starts as the source char plus offset, e.g. 1 plus 134 gives 135. It is
        // then replaced by the Character that the reflective method returns for that value and
        // keyValue.
        chars[cursor.index] = (char) (offset + cursor.currentChar);
        int position = cursor.index;
        char shifted = chars[position];
        int key = keyValue;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
          if (method == null) {
            int nameLength = 68 - KeyEvent.keyCodeFromString("");
            int nameOffset = 1150 - Color.alpha(0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char nameKey = (char) (41096 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -107704919, false,
                buildName(first, second, (byte) (second - 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          error = failure;
          break;
        }
        chars[position] = charValue;
        // cursor.index is not incremented anywhere in this loop body; the loop continues only
        // after this call receives the cursor, and an exception here ends the loop through the
        // break below.
        try {
          Object[] args = {cursor, cursor};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33;
            int nameOffset = 2064 - (android.os.Process.myPid() >> 22);
            long uptimeMillis = SystemClock.uptimeMillis();
            char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20750);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -108810886, false,
                buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable failure) {
          error = failure;
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so its
      // cause, when present, is thrown instead of the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables pass up without being declared or wrapped.
      throw rethrow(undeclared);
    }
  }

  static {
    // Each counter pair starts at 0 and 1; keyValue is the key passed with each char to the
    // reflective transform.
    seedValue = 189;
    StateA = 0;
    StateB = 1;
    StaticFieldsA = 0;
    StaticFieldsB = 1;
    keyValue = 1474948452;
  }

  private static final byte[] nameBytes = {};
  private static int StateA;
  private static int StateB;
  private static int StaticFieldsA;
  private static int StaticFieldsB;
  private static int keyValue;
  private static final int seedValue;

  /**
   * Builds a name of third * 4 + 1 chars. The first byte is 114 - second * 2, and each later byte
   * subtracts the next nameBytes entry from the running value, starting at index first * 3 + 4.
   * With third 0 only one byte is written and nameBytes is never read.
   */
  private static String buildName(short first, byte second, short third) {
    int value = first * 3 + 4;
    int delta = 114 - second * 2;
    int last = third * 4;
    byte[] table = nameBytes;
    byte[] out = new byte[last + 1];
    building: {
      int count;
      int position;
      if (table == null) {
        count = 0;
        position = value;
      } else {
        int slot = 0;
        position = value;
        value = delta;
        out[slot] = (byte) value;
        count = slot + 1;
        if (slot == last) {
          break building;
        }
        delta = table[position];
      }
      while (true) {
        value += -delta;
        position++;
        int slot = count;
        out[slot] = (byte) value;
        count = slot + 1;
        if (slot == last) {
          break;
        }
        delta = table[position];
      }
    }
    // String(byte[], int) with high byte 0 maps each byte to the char with the same low eight
    // bits, so the chars stay in 0..255.
    return new String(out, 0);
  }

  /**
   * Erasure makes the cast unchecked, so any Throwable, checked or not, leaves unchanged. The
   * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
