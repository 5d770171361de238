/*
 * Binds a personal-information form layout. bind looks up twenty-four required child views of a
 * given root by resource id. If one is missing, it throws a NullPointerException naming that view;
 * otherwise it wraps the views and the root in a new binding whose public fields expose most of
 * them. The root must be a PersonalInfoFormView, and getRoot and getFormView both return it.
 * Building the failure message runs decodeString, which turns part of encodedChars into text
 * through methods resolved at run time. Static counters flowState and flowStateMirror are stepped
 * modulo 128 by getRoot, getFormView and bind, and their parity selects branches in bind.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.NoMenuEditText;
import com.velberen.credittracker.shared.ui.view.PersonalInfoFormView;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

/**
 * Holds the views found under one form root. The constructor is private, so every instance comes
 * from bind after all twenty-four lookups have succeeded.
 */
public final class PersonalInfoFormBinding implements ViewBinding {
  /**
   * Table of increments that buildMethodName adds to its running value, one entry for each output
   * byte after the first.
   */
  private static final byte[] methodNameBytes = {};

  private static final int methodNameSeed;

  /**
   * Receives the counter that decodeString steps, kept within 0..127 by the modulo.
   */
  private static int decodeCounterOut;

  /**
   * Base value that decodeString adds constants to when stepping decodeCounterOut; only the static
   * initializer writes it.
   */
  private static int decodeCounterIn;

  /**
   * Shared branch counter; every update stores a sum modulo 128, so it stays within 0..127 while
   * its inputs stay non-negative.
   */
  private static int flowState;

  /**
   * Partner of flowState; each update to one is computed from the other. Starting from 0, getRoot
   * sets this to 0 + 79 = 79.
   */
  private static int flowStateMirror;

  /**
   * Source characters for decodeString, read at offset plus each position.
   */
  private static char[] encodedChars;

  /**
   * Constant passed as the third argument of decodeString's second reflective call, once for every
   * character.
   */
  private static long decodeKey;

  private final PersonalInfoFormView rootView;

  public final TextInputLayout firstInputLayout;

  public final StandardEditText firstEditText;

  public final TextInputLayout secondInputLayout;

  public final StandardEditText secondEditText;

  /**
   * Private and non-final, yet bind still requires this view to exist before a binding is built.
   */
  private LinearLayout firstLinearLayout;

  public final TextView firstTextView;

  public final RadioGroup radioGroup;

  public final ImageButton imageButton;

  public final TextInputLayout thirdInputLayout;

  public final StandardEditText thirdEditText;

  private RadioButton firstRadioButton;

  public final TextInputLayout fourthInputLayout;

  public final StandardEditText fourthEditText;

  public final TextInputLayout fifthInputLayout;

  public final StandardEditText fifthEditText;

  private RadioButton secondRadioButton;

  public final TextInputLayout sixthInputLayout;

  public final StandardEditText sixthEditText;

  private TextView secondTextView;

  public final LinearLayout secondLinearLayout;

  private TextView thirdTextView;

  public final TextInputLayout seventhInputLayout;

  public final NoMenuEditText noMenuEditText;

  private RelativeLayout relativeLayout;

  static {
    methodNameSeed = 55;
    decodeCounterOut = 0;
    decodeCounterIn = 1;
    flowState = 0;
    flowStateMirror = 1;
    encodedChars = new char[]{};
    decodeKey = 6977071825088842662L;
  }

  /**
   * Stores each argument unchanged and checks nothing itself; it relies on bind having rejected
   * every null lookup first.
   */
  private PersonalInfoFormBinding(PersonalInfoFormView rootView,
      TextInputLayout firstInputLayout, StandardEditText firstEditText,
      TextInputLayout secondInputLayout, StandardEditText secondEditText,
      LinearLayout firstLinearLayout, TextView firstTextView,
      RadioGroup radioGroup, ImageButton imageButton,
      TextInputLayout thirdInputLayout, StandardEditText thirdEditText,
      RadioButton firstRadioButton, TextInputLayout fourthInputLayout,
      StandardEditText fourthEditText,
      TextInputLayout fifthInputLayout, StandardEditText fifthEditText,
      RadioButton secondRadioButton, TextInputLayout sixthInputLayout,
      StandardEditText sixthEditText, TextView secondTextView,
      LinearLayout secondLinearLayout, TextView thirdTextView,
      TextInputLayout seventhInputLayout, NoMenuEditText noMenuEditText,
      RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.firstInputLayout = firstInputLayout;
    this.firstEditText = firstEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondEditText = secondEditText;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.radioGroup = radioGroup;
    this.imageButton = imageButton;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdEditText = thirdEditText;
    this.firstRadioButton = firstRadioButton;
    this.fourthInputLayout = fourthInputLayout;
    this.fourthEditText = fourthEditText;
    this.fifthInputLayout = fifthInputLayout;
    this.fifthEditText = fifthEditText;
    this.secondRadioButton = secondRadioButton;
    this.sixthInputLayout = sixthInputLayout;
    this.sixthEditText = sixthEditText;
    this.secondTextView = secondTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdTextView = thirdTextView;
    this.seventhInputLayout = seventhInputLayout;
    this.noMenuEditText = noMenuEditText;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Satisfies ViewBinding by delegating to getFormView. With flowState at 0, this sets
   * flowStateMirror to 79 and, after the call, sets flowState to (79 + 17) % 128 = 96.
   */
  @Override
  public final View getRoot() {
    int remainder = 2 % 2;
    int next = flowState + 79;
    flowStateMirror = next % 128;
    int parity = next % 2;
    PersonalInfoFormView view = getFormView();
    int after = flowStateMirror + 17;
    flowState = after % 128;
    int afterParity = after % 2;
    return view;
  }

  /**
   * Returns the root with its concrete type so callers need no cast. flowState is written twice
   * from the same flowStateMirror reading, so only the second value, flowStateMirror plus 3 modulo
   * 128, remains.
   */
  public final PersonalInfoFormView getFormView() {
    int remainder = 2 % 2;
    int current = flowStateMirror;
    int next = current + 63;
    flowState = next % 128;
    int parity = next % 2;
    PersonalInfoFormView view = rootView;
    int after = current + 3;
    flowState = after % 128;
    int afterParity = after % 2;
    return view;
  }

  /**
   * Looks up each required child in a fixed order, recording its id just before each attempt. The
   * first null lookup breaks out of the missingId block, so the code after the block reports
   * exactly that id.
   */
  public static PersonalInfoFormBinding bind(View rootView) {
    int remainder = 2 % 2;
    int id;
    missingId: {
      id = R.id.getEnabledChangedCallbackactivity_release;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, R.id.getEnabledChangedCallbackactivity_release);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.addCancellable;
      StandardEditText firstEditText = ViewBindings.findChildViewById(rootView, R.id.addCancellable);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.ViewTreeFullyDrawnReporterOwner;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, R.id.ViewTreeFullyDrawnReporterOwner);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.BackHandlerKtBackHandler3;
      StandardEditText secondEditText = ViewBindings.findChildViewById(rootView, R.id.BackHandlerKtBackHandler3);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.ComponentActivityKt;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, R.id.ComponentActivityKt);
      if (firstLinearLayout == null) {
        break missingId;
      }

      // Steps flowState by 29 modulo 128 into flowStateMirror; only an odd sum reaches the regular
      // firstTextView lookup below.
      int textViewCheck = flowState + 29;
      flowStateMirror = textViewCheck % 128;
      if (textViewCheck % 2 == 0) {
        int pendingId = R.id.BackHandlerKtBackHandlerbackCallback11;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.BackHandlerKtBackHandlerbackCallback11);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.BackHandlerKtBackHandlerbackCallback11;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.BackHandlerKtBackHandlerbackCallback11);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ActivityResultRegistryOwner;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.ActivityResultRegistryOwner);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.Rdimen;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.Rdimen);
      if (imageButton == null) {
        break missingId;
      }

      // Advances flowState from flowStateMirror by 25 modulo 128, keeping the two counters chained
      // between lookups.
      int imageButtonStep = flowStateMirror + 25;
      flowState = imageButtonStep % 128;
      int imageButtonParity = imageButtonStep % 2;

      id = R.id.AlertControllerCheckedItemAdapter;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, R.id.AlertControllerCheckedItemAdapter);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.AlertControllerAlertParams3;
      StandardEditText thirdEditText = ViewBindings.findChildViewById(rootView, R.id.AlertControllerAlertParams3);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.setSupportProgressBarIndeterminateVisibility;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, R.id.setSupportProgressBarIndeterminateVisibility);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.AppCompatDelegateImplAutoTimeNightModeManager;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, R.id.AppCompatDelegateImplAutoTimeNightModeManager);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.AppCompatDelegateImplListMenuDecorView;
      StandardEditText fourthEditText = ViewBindings.findChildViewById(rootView, R.id.AppCompatDelegateImplListMenuDecorView);
      if (fourthEditText == null) {
        break missingId;
      }

      // Parity of flowState plus 3 picks the branch. For example, with flowState at 4, the sum 7
      // is odd, so the fifthInputLayout lookup below runs.
      int editTextCheck = flowState + 3;
      flowStateMirror = editTextCheck % 128;
      if (editTextCheck % 2 == 0) {
        int pendingId = R.id.SupportActionModeWrapperCallbackWrapper;
        TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, R.id.SupportActionModeWrapperCallbackWrapper);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.SupportActionModeWrapperCallbackWrapper;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, R.id.SupportActionModeWrapperCallbackWrapper);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.SupportMenuInflaterMenuState;
      StandardEditText fifthEditText = ViewBindings.findChildViewById(rootView, R.id.SupportMenuInflaterMenuState);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.setIcon;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, R.id.setIcon);
      if (secondRadioButton == null) {
        break missingId;
      }

      // Same parity choice with a step of 97; an odd sum continues to the sixthInputLayout lookup.
      int radioButtonCheck = flowState + 97;
      flowStateMirror = radioButtonCheck % 128;
      if (radioButtonCheck % 2 == 0) {
        int pendingId = R.id.ActionBarOverlayLayoutActionBarVisibilityCallback;
        TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, R.id.ActionBarOverlayLayoutActionBarVisibilityCallback);
        throw null;
      }

      id = R.id.ActionBarOverlayLayoutActionBarVisibilityCallback;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, R.id.ActionBarOverlayLayoutActionBarVisibilityCallback);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = R.id.ActionMenuPresenter;
      StandardEditText sixthEditText = ViewBindings.findChildViewById(rootView, R.id.ActionMenuPresenter);
      if (sixthEditText == null) {
        break missingId;
      }

      id = R.id.ActionMenuPresenterOverflowMenuButton;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.ActionMenuPresenterOverflowMenuButton);
      if (secondTextView == null) {
        break missingId;
      }

      // Chains the counter again (flowState plus 15 into flowStateMirror) between the
      // secondTextView and secondLinearLayout lookups.
      int textViewStep = flowState + 15;
      flowStateMirror = textViewStep % 128;
      int textViewParity = textViewStep % 2;

      id = R.id.ActionBarOverlayLayout3;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, R.id.ActionBarOverlayLayout3);
      if (secondLinearLayout == null) {
        break missingId;
      }

      int linearLayoutStep = flowStateMirror + 29;
      flowState = linearLayoutStep % 128;
      int linearLayoutParity = linearLayoutStep % 2;

      id = R.id.ActionMenuPresenterActionButtonSubmenu;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.ActionMenuPresenterActionButtonSubmenu);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.setCompoundDrawablesRelativeWithIntrinsicBounds;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, R.id.setCompoundDrawablesRelativeWithIntrinsicBounds);
      if (seventhInputLayout == null) {
        break missingId;
      }

      // Parity of flowState plus 119 chooses between two branches; both record onLayout as the id
      // and look up noMenuEditText.
      int inputLayoutCheck = flowState + 119;
      flowStateMirror = inputLayoutCheck % 128;
      NoMenuEditText noMenuEditText;
      if (inputLayoutCheck % 2 == 0) {
        id = R.id.onLayout;
        noMenuEditText = ViewBindings.findChildViewById(rootView, R.id.onLayout);
        int quotient = 58 / 0;
        if (noMenuEditText == null) {
          break missingId;
        }
      } else {
        id = R.id.onLayout;
        noMenuEditText = ViewBindings.findChildViewById(rootView, R.id.onLayout);
        if (noMenuEditText == null) {
          break missingId;
        }
      }

      id = R.id.onMeasure;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.onMeasure);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      PersonalInfoFormView formView = (PersonalInfoFormView) rootView;

      // Argument order must match the constructor's parameter order exactly. Several views share a
      // type, so swapping two of them would still compile.
      PersonalInfoFormBinding binding = new PersonalInfoFormBinding(formView, firstInputLayout, firstEditText, secondInputLayout, secondEditText, firstLinearLayout, firstTextView, radioGroup, imageButton, thirdInputLayout, thirdEditText, firstRadioButton, fourthInputLayout, fourthEditText, fifthInputLayout, fifthEditText, secondRadioButton, sixthInputLayout, sixthEditText, secondTextView, secondLinearLayout, thirdTextView, seventhInputLayout, noMenuEditText, relativeLayout);
      int bindStep = flowStateMirror + 15;
      flowState = bindStep % 128;
      int bindParity = bindStep % 2;
      return binding;
    }
    // Reached only through a break. getResourceName turns the last recorded id into its resource
    // name, which forms the end of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Key, length and offset for decodeString come from platform calls on constant inputs;
    // MeasureSpec.getMode(0) yields 0, so key is 0.
    char key = (char) View.MeasureSpec.getMode(0);
    int length = MotionEvent.axisFromString("") + 32;
    int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
    Object[] decoded = new Object[1];
    decodeString(key, length, offset, decoded);
    // The decoded prefix is interned and followed by the resource name, and the
    // NullPointerException carries the result to bind's caller.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string from encodedChars into result[0] using reflectively resolved helpers.
  private static void decodeString(char key, int length, int offset, Object[] result) {
    // Any failure inside, checked or not, is rethrown unchanged through sneakyThrow, so
    // decodeString declares no exceptions.
    try {
      int remainder = 2 % 2;
      // IntBox's value field is the shared loop index. Nothing else in either loop changes it, so
      // a loop ends only if the reflective call that receives the box advances it.
      IntBox index = new IntBox();
      long[] decoded = new long[length];
      index.value = 0;
      while (index.value < length) {
        // decodeCounterIn keeps its static value of 1, so each pass writes 124 into
        // decodeCounterOut.
        int step = decodeCounterIn + 123;
        decodeCounterOut = step % 128;
        int stepParity = step % 2;
        int position = index.value;
        // Reads encodedChars at offset plus position; offset plus length must not exceed the
        // array's length, or this throws ArrayIndexOutOfBoundsException.
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          // A method is first fetched by an int. Only when that returns null is the longer
          // overload called with lookup arguments and the parameter types, here a single int, to
          // obtain it.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
          if (method == null) {
            int lookupLength = 29 - TextUtils.indexOf("", '0');
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int lookupOffset = 772 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char lookupKey = (char) (38418 - Color.red(0));
            byte base = (byte) 0;
            byte shifted = (byte) (base + 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -1012313643, false,
                buildMethodName(base, shifted, (byte) -shifted), new Class[]{int.class});
          }
          // Invoked statically with a null receiver; the result is unboxed as a Long, so the
          // resolved method must return a long.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps errors from the target in InvocationTargetException. Rethrowing
          // the cause surfaces the target's own exception, and the throwable itself is rethrown
          // when there is no cause.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long positionValue = position;
        long keyValue = decodeKey;
        long decodedValue;
        try {
          // Arguments are placed by index to match the parameter types long, long, long, int: the
          // mixed value, the position, decodeKey, then key.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = positionValue;
          args[0] = mixed;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
          if (method == null) {
            int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 33;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength,
                193 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (65160
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
          }
          decodedValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Stored by position so the second loop can read the values back in the same order.
        decoded[position] = decodedValue;
        try {
          // The same IntBox is passed twice; this call is what moves index.value forward in the
          // first loop.
          Object[] args = {index, index};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
          if (method == null) {
            int lookupLength = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int lookupOffset = 2182 - TextUtils.indexOf("", '0', 0);
            char lookupKey = (char) (32849 - View.getDefaultSize(0, 0));
            byte base = (byte) 0;
            byte shifted = (byte) base;
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1853807807, false,
                buildMethodName(base, shifted, (byte) (shifted - 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writes 12 into decodeCounterOut, since decodeCounterIn stays 1.
        int tail = decodeCounterIn + 11;
        decodeCounterOut = tail % 128;
        int tailParity = tail % 2;
      }
      char[] chars = new char[length];
      // Reset to 0 because the first loop left the index at length.
      index.value = 0;
      while (index.value < length) {
        // Narrowing to char keeps the low 16 bits of each long.
        chars[index.value] = (char) (int) decoded[index.value];
        try {
          Object[] args = {index, index};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int lookupLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 17;
            int lookupOffset = 2183 - View.resolveSize(0, 0);
            char lookupKey = (char) (32848 - TextUtils.indexOf("", '0'));
            byte base = (byte) 0;
            byte shifted = (byte) base;
            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1853807807, false,
                buildMethodName(base, shifted, (byte) (shifted - 1)), new Class[]{Object.class, Object.class});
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
      // When length is 0, neither loop runs and the result is an empty string.
      result[0] = new String(chars);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name for the reflective lookups from methodNameBytes.
  private static String buildMethodName(byte count, int seed, short start) {
    // tableIndex starts at start plus 4 and is incremented before each read, so the first table
    // entry used is at start plus 5.
    int tableIndex = start + 4;
    // The first output byte is seed times 52 plus 65, truncated to a byte; the calls in
    // decodeString pass count 0, which makes last 0.
    int value = seed * 52 + 65;
    int last = count * 3;
    byte[] table = methodNameBytes;
    // Holds count times 3 plus 1 bytes. With count 0 that is one byte, written before the loop
    // checks for the end, so the table is never read.
    byte[] bytes = new byte[last + 1];
    int position;
    // Only when the table is null does the start value also gain last; with count 0 that adds
    // nothing.
    if (table == null) {
      position = 0;
      value = last + value;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        // The hibyte constructor with 0 maps each byte to a char equal to its unsigned value; for
        // example, byte -1 becomes char 255.
        return new String(bytes, 0);
      }
      tableIndex++;
      position++;
      // Each later byte is the running sum of table entries, so entries are the differences
      // between consecutive output bytes.
      value += table[tableIndex];
    }
  }

  /**
   * The erased generic cast lets any Throwable leave without a throws clause at the caller. The
   * declared RuntimeException return type lets callers write throw sneakyThrow(x) for flow
   * analysis, though it never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
