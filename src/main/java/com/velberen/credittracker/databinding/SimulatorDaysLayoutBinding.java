/*
 * Binds a SimulatorDaysView root to its radio group, label and three toggleable radio buttons,
 * finding each child by resource id in a fixed order. If a lookup finds nothing, bind throws a
 * NullPointerException that names that id. The resulting object returns the root through getRoot
 * and getView. Static counters are advanced on each call and shared by every instance. The
 * exception text is produced by buildName, which calls reflective helpers obtained from
 * MediaBrowserCompat and XORs each returned value with keyMask.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorDaysView;
import com.velberen.credittracker.shared.ui.view.ToggleableRadioButton;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * View binding for the simulator days layout.
 */
public final class SimulatorDaysLayoutBinding implements ViewBinding {
  /**
   * decodeText adds these bytes to a running value; the static initializer sets the table to an
   * empty array.
   */
  private static final byte[] decodeTable;

  private static final int decodeSeed;

  /**
   * Combined by XOR with a fixed constant, then applied to every value the per-character helper
   * returns in buildName.
   */
  private static long keyMask;

  /**
   * buildName advances flowStateA and flowStateB, while getRoot, getView and bind advance indexA
   * and indexB. Each update is a non-negative sum taken % 128, so the counters stay within 0..127.
   */
  private static int flowStateA;

  private static int indexA;

  private static int flowStateB;

  private static int indexB;

  /**
   * Set once by the constructor and returned unchanged by getRoot and getView.
   */
  private final SimulatorDaysView rootView;

  /**
   * The group of radio buttons for day selection.
   */
  private RadioGroup daysGroup;

  /**
   * The label above the content for a particular view.
   */
  private TextView label;

  /**
   * The first radio button option.
   */
  private ToggleableRadioButton radioButton1;

  /**
   * The second radio button option.
   */
  private ToggleableRadioButton radioButton2;

  /**
   * The third radio button option.
   */
  private ToggleableRadioButton radioButton3;

  /**
   * Delegates to getView after advancing indexA from indexB. For example, with indexB at 1 the
   * step is 74, so indexA becomes 74 and the even step leads to the return.
   */
  @Override
  public final View getRoot() {
    int zero = 2 % 2;
    int step = indexB + 73;
    indexA = step % 128;
    if (step % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  /**
   * Reads rootView while advancing indexB and then indexA. For example, from indexA 0 the step 81
   * sets indexB to 81, and 81 + 123 = 204 then sets indexA to 76.
   */
  public final SimulatorDaysView getView() {
    int zero = 2 % 2;
    int step = indexA + 81;
    int next = indexB = step % 128;
    int parity = step % 2;
    SimulatorDaysView view = this.rootView;
    int nextStep = next + 123;
    indexA = nextStep % 128;
    int nextParity = nextStep % 2;
    return view;
  }

  /**
   * Private, so bind is its only caller, and bind calls it only after every child lookup has
   * returned non-null.
   */
  private SimulatorDaysLayoutBinding(SimulatorDaysView rootView,
      RadioGroup daysGroup, TextView label,
      ToggleableRadioButton radioButton1, ToggleableRadioButton radioButton2,
      ToggleableRadioButton radioButton3) {
    this.rootView = rootView;
    this.daysGroup = daysGroup;
    this.label = label;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
  }

  /**
   * Binds the child views of the given root; throws if a required child is missing.
   */
  public static SimulatorDaysLayoutBinding bind(View rootView) {
    int zero = 2 % 2;
    // missingId always holds the id being looked up, so a failed lookup reports that exact id.
    int missingId = R.id.isEnabled;
    RadioGroup daysGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.isEnabled);
    // Any failed lookup breaks out of this block to the error path; only a complete set of
    // children returns from inside it.
    missing: {
      if (daysGroup != null) {
        missingId = R.id.remove;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove);
        if (label != null) {
          // Advances indexA; both branches look up the same radio button id.
          int step = indexB + 67;
          indexA = step % 128;
          ToggleableRadioButton radioButton1;
          if (step % 2 != 0) {
            missingId = R.id.ListMenuPresenterMenuAdapter;
            radioButton1 = (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, R.id.ListMenuPresenterMenuAdapter);
            int trap = 79 / 0;
            if (radioButton1 == null) {
              break missing;
            }
          } else {
            missingId = R.id.ListMenuPresenterMenuAdapter;
            radioButton1 = (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, R.id.ListMenuPresenterMenuAdapter);
            if (radioButton1 == null) {
              break missing;
            }
          }
          missingId = R.id.getLastBaselineToBottomHeight;
          ToggleableRadioButton radioButton2 = (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, R.id.getLastBaselineToBottomHeight);
          if (radioButton2 != null) {
            // Advances indexB from indexA; this does not affect which view is looked up.
            int nextStep = indexA + 5;
            indexB = nextStep % 128;
            int parity = nextStep % 2;
            missingId = R.id.FitWindowsViewGroup;
            ToggleableRadioButton radioButton3 = (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, R.id.FitWindowsViewGroup);
            if (radioButton3 != null) {
              // The root must itself be a SimulatorDaysView; any other View type fails here with a
              // ClassCastException.
              SimulatorDaysView simulatorDaysView = (SimulatorDaysView) rootView;
              return new SimulatorDaysLayoutBinding(simulatorDaysView, daysGroup, label, radioButton1, radioButton2, radioButton3);
            }
          }
        }
      }
    }
    // Converts the missing id into its full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // For any edge slop below 65536 the shift yields 0, so the key is 31159.
    int nameKey = 31159 - (ViewConfiguration.getEdgeSlop() >> 16);
    Object[] decodedName = new Object[1];
    // With an empty array both loops in buildName end at once and no reflective helper is called.
    buildName(nameKey, new char[]{}, decodedName);
    String intern = ((String) decodedName[0]).intern();
    // The message is the text from buildName followed directly by the resource name.
    StringBuilder sb = new StringBuilder(intern);
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }

  /**
   * Builds a short string from the decode table.
   */
  private static String decodeText(short offset, short count, int base) {
    // The output length is 1 - 4 * count, so count must be 0 or negative; a positive count gives a
    // negative array size and throws. For example, callers pass offset -1, count 0 and base 0: the
    // length is 1, the single byte is 100, and the loop returns before reading the table.
    byte[] table = decodeTable;
    int index = offset + 4;
    int value = base * 2 + 100;
    int length = 1 - count * 4;
    byte[] out = new byte[length];
    int position;
    // When there is no table, the length is added to the starting value.
    if (table == null) {
      value = length + value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      index++;
      // The table is read length - 1 times, and index is incremented before each read, so the
      // first read is table[offset + 5].
      if (next == length) {
        return new String(out, 0);
      }
      value += table[index];
      position = next;
    }
  }

  /**
   * Decodes the given characters with the given key and stores the result in result[0].
   */
  private static void buildName(int key, char[] chars, Object[] result) {
    // Runs in two phases over the characters. The first stores each helper result, XORed, into
    // decoded. The second narrows those values to chars. Nothing here increments state.a, so both
    // loops rely on the helper fetched with id 742444722 to move it forward.
    try {
      int zero = 2 % 2;
      RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
      // The key is stored only in state, which is passed to every helper call.
      state.ArtificialStackFrames = key;
      int length = chars.length;
      long[] decoded = new long[length];
      state.a = 0;
      Throwable failure;
      while (true) {
        // When the first phase ends, state.a is reset to 0 so the second phase starts again at the
        // first character.
        if (state.a >= chars.length) {
          char[] out = new char[length];
          state.a = 0;
          while (true) {
            if (state.a >= chars.length) {
              String text = new String(out);
              // Advances the counters a final time and then publishes the text through result[0].
              int doneStep = flowStateB + 57;
              flowStateA = doneStep % 128;
              int doneParity = doneStep % 2;
              result[0] = text;
              return;
            }
            // Both branches narrow decoded[state.a] through int to char, which keeps the low 16
            // bits, and call the same helper.
            int step = flowStateA + 87;
            flowStateB = step % 128;
            if (step % 2 == 0) {
              out[state.a] = (char) (int) decoded[state.a];
              try {
                Object[] args = {state, state};
                // Uses the cached helper if one exists; otherwise it is fetched with key values
                // built from platform calls that return 0 for these zero arguments, giving 21, 660
                // and 23601.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                if (method == null) {
                  int keyOffset = 21 - View.resolveSizeAndState(0, 0, 0);
                  int keyLength = 660 - View.MeasureSpec.getSize(0);
                  char keyChar = (char) (23601 - View.MeasureSpec.getMode(0));
                  // low is -1 and high is 0, so decodeText(-1, 0, 0) builds a one-byte string.
                  byte low = (byte) -1;
                  byte high = (byte) (low + 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(keyOffset, keyLength, keyChar, -930504990, false,
                      decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              ((Object) null).hashCode();
              throw null;
            }
            out[state.a] = (char) (int) decoded[state.a];
            try {
              Object[] args = {state, state};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
              if (method == null) {
                int keyOffset = 21 - (android.os.Process.myTid() >> 22);
                int keyLength = 660 - TextUtils.indexOf("", "");
                char keyChar = (char) (Color.blue(0) + 23601);
                byte low = (byte) -1;
                byte high = (byte) (low + 1);
                method = MediaBrowserCompat.CoroutineDebuggingKt(keyOffset, keyLength, keyChar, -930504990, false,
                    decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          break;
        }
        // index is read before state goes to the helpers, so the value is stored in this
        // character's slot.
        int index = state.a;
        char ch = chars[state.a];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) ch;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
          if (method == null) {
            // With a positive maximum volume and zero degrees, the fallback arguments are 37, 283
            // and char 0.
            float maxVolume = AudioTrack.getMaxVolume();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float maxVolume1 = AudioTrack.getMaxVolume();
            method = MediaBrowserCompat.CoroutineDebuggingKt(38
                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                + 283, (char) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)), 871061962,
                false, "", new Class[]{int.class, Object.class, Object.class});
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // keyMask is XORed with the constant on every pass, so changing keyMask changes every
        // decoded value.
        decoded[index] = value ^ (keyMask ^ 0x63ac783c8156cb00L);
        try {
          Object[] args = {state, state};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
          if (method == null) {
            int keyOffset = 21 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int keyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 659;
            char keyChar = (char) (23600 - ExpandableListView.getPackedPositionChild(0L));
            byte low = (byte) -1;
            byte high = (byte) (low + 1);
            method = MediaBrowserCompat.CoroutineDebuggingKt(keyOffset, keyLength, keyChar, -930504990, false,
                decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Moves to the next character only after the state-advancing helper returns without
          // throwing.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Reflective calls wrap the real failure; rethrow the underlying cause when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static {
    // The counters start at 0 and 1 before the first call.
    decodeSeed = 82;
    decodeTable = new byte[]{};
    flowStateA = 0;
    flowStateB = 1;
    indexA = 0;
    indexB = 1;
    keyMask = -4506723213295679036L;
  }

  /**
   * The unchecked generic cast lets checked throwables leave buildName without a throws clause.
   * The declared RuntimeException return type lets callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
