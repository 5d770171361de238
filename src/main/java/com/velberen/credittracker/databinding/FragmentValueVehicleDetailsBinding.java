/*
 * Binds a fragment layout whose root is a ScrollView to its child views. inflate inflates the
 * layout without attaching it and passes the root to bind, which looks up each child by id, wraps
 * the nested make/model/VIN layout in its own binding, and builds the instance through the private
 * constructor. If a child is missing, bind turns the id it was last seeking into a resource name
 * and throws a NullPointerException whose message prefix comes from the character-pair decoder.
 * Most methods here read and rewrite the static counters stateA and stateB, and the parity of the
 * counter selects a branch.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ContentRater;

import java.lang.reflect.Method;

import runtime.IndexHolder;
import runtime.ReflectionCache;

@SuppressWarnings("all")
public final class FragmentValueVehicleDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot through getScrollView.
   */
  @NonNull
  private final ScrollView scrollView;

  @NonNull
  public final ValueVehicleCarMakeModelVinLayoutBinding carMakeModelVinBinding;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  private LinearLayout container;

  @NonNull
  public final ContentRater contentRater;

  @Override
  @NonNull
  public final View getRoot() {
    int check = 2 % 2;
    // Adds 33 to stateA and keeps the sum modulo 128 in stateB. With the initial stateA of 0 the
    // sum is 33, which is odd, so the scroll view is returned.
    int counter = stateA + 33;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      getScrollView();
      throw null;
    }
    return getScrollView();
  }

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentValueVehicleDetailsBinding(@NonNull ScrollView scrollView,
      @NonNull ValueVehicleCarMakeModelVinLayoutBinding carMakeModelVinBinding,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout container, @NonNull ContentRater contentRater) {
    this.scrollView = scrollView;
    this.carMakeModelVinBinding = carMakeModelVinBinding;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.container = container;
    this.contentRater = contentRater;
  }

  @NonNull
  public final ScrollView getScrollView() {
    int check = 2 % 2;
    // With stateA at 0 the counter is 7, which is odd, so the field is returned.
    int counter = stateA + 7;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return scrollView;
  }

  @NonNull
  public static FragmentValueVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    int check = 2 % 2;
    int counter = stateA + 119;
    stateB = counter % 128;
    int parity = counter % 2;
    // Passing false returns the layout's own root rather than parent, and bind needs that because
    // it casts the root to ScrollView. The parent is used only for layout parameters, so the
    // caller still has to add the root to a hierarchy.
    FragmentValueVehicleDetailsBinding binding = bind(
        inflater.inflate(R.layout.getDefaultViewModelCreationExtras, parent, false));
    int counter2 = stateA + 27;
    stateB = counter2 % 128;
    if (counter2 % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  private static FragmentValueVehicleDetailsBinding bind(@NonNull View rootView) {
    int check = 2 % 2;
    int counter = stateB + 35;
    stateA = counter % 128;
    int id;
    // Each lookup stores its resource id in id before searching. A break out of this block
    // therefore leaves id naming the view that was not found, and the code after the block reports
    // it.
    missingId: {
      View carMakeModelVin;
      // From the initial stateB of 1 the counter is 36, which is even, so the second branch runs
      // and stateA becomes 36.
      if (counter % 2 != 0) {
        id = R.id.SearchViewOnQueryTextListener;
        carMakeModelVin = ViewBindings.findChildViewById(rootView, 2131364371);
        int quotient = 38 / 0;
        if (carMakeModelVin == null) {
          break missingId;
        }
      } else {
        id = R.id.SearchViewOnQueryTextListener;
        carMakeModelVin = ViewBindings.findChildViewById(rootView, 2131364371);
        if (carMakeModelVin == null) {
          break missingId;
        }
      }
      int counter2 = stateB + 85;
      stateA = counter2 % 128;
      // stateB is not changed between here and the start of the method, so from its initial 1 this
      // gives 86, which is even, and the full binding path below is taken.
      if (counter2 % 2 != 0) {
        ValueVehicleCarMakeModelVinLayoutBinding.bind(carMakeModelVin);
        int textId = R.id.setSwitchTypeface;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131364399);
        throw null;
      }
      // The included layout gets its own binding object, which is exposed as a public field
      // instead of its raw view.
      ValueVehicleCarMakeModelVinLayoutBinding carMakeModelVinBinding = ValueVehicleCarMakeModelVinLayoutBinding.bind(carMakeModelVin);
      id = R.id.setSwitchTypeface;
      TextView firstTextView;
      firstTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131364399);
      if (firstTextView == null) {
        break missingId;
      }
      id = R.id.setThumbTintList;
      TextView secondTextView;
      secondTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131364403);
      if (secondTextView == null) {
        break missingId;
      }
      // stateB is recomputed from stateA here. The parity is computed but does not choose any
      // branch.
      int counter3 = stateA + 7;
      stateB = counter3 % 128;
      int parity = counter3 % 2;
      id = R.id.setThumbTintMode;
      LinearLayout container;
      container = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364404);
      if (container == null) {
        break missingId;
      }
      id = R.id.setThumbDrawable;
      ContentRater contentRater;
      contentRater = (ContentRater) ViewBindings.findChildViewById(rootView, 2131364405);
      if (contentRater == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type would raise
      // ClassCastException here.
      FragmentValueVehicleDetailsBinding binding = new FragmentValueVehicleDetailsBinding((ScrollView) rootView,
          carMakeModelVinBinding, firstTextView, secondTextView, container, contentRater);
      int counter4 = stateB + 111;
      stateA = counter4 % 128;
      int parity2 = counter4 % 2;
      return binding;
    }
    // getResourceName throws Resources.NotFoundException if id is not a defined resource. On
    // success it yields the full name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // For a window touch slop below 256 the shift yields 0, so the requested length is 31.
    int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31;
    char[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    alsoMayNeedToUpdateInnerClassLookupUpTo65(messageLength, encodedMessage, decodedMessage);
    // The decoded prefix is interned and the missing view's resource name is appended to it.
    String message = ((String) decodedMessage[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the character pairs of input through reflectively loaded round functions
  // and stores the first length characters in output[0].
  private static void alsoMayNeedToUpdateInnerClassLookupUpTo65(int length, char[] input, Object[] output) {
    // Any failure inside, including checked exceptions from reflection, leaves through rethrow
    // unchanged.
    try {
      int check = 2 % 2;
      IndexHolder cursor = new IndexHolder();
      char[] decoded = new char[input.length];
      cursor.value = 0;
      char[] pair = new char[2];
      // Two characters are taken per pass, so input is read as pairs and cursor.value always
      // points at the first of a pair.
      while (cursor.value < input.length) {
        int counter = decodeCursorA + 69;
        decodeCursorB = counter % 128;
        int parity = counter % 2;
        pair[0] = input[cursor.value];
        pair[1] = input[cursor.value + 1];
        // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds. After
        // the first round it is 58224 - 40503 = 17721, and int arithmetic lets it go negative in
        // later rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              char second = pair[1];
              char first = pair[0];
              // Addition binds tighter than XOR, so this is (first + sum) XOR ((first << 4) + k),
              // where k is the low 16 bits of keyC XOR the long constant.
              int mixed = first + sum ^ (first << 4) + (char) (int) (keyC ^ 0x234a556318e91bf6L);
              int shifted = first >>> 5;
              char roundKey = keyD;
              char result;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                // The round function is fetched from the cache by key. It is loaded and its
                // arguments built only when the cache has no entry yet.
                Object method = ReflectionCache.get(-20413153);
                if (method == null) {
                  int loadA = 35 - View.getDefaultSize(0, 0);
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  int loadB = 696 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                  char loadC = (char) (Color.red(0) + 10528);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = ReflectionCache.load(loadA, loadB, loadC, 436327759, false,
                      decodeLiteral(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The reflective call returns a boxed Character that is unboxed into result.
                // Exceptions thrown by the target arrive wrapped, and the code after the block
                // unwraps them.
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // The second half of the round must see the updated pair[1], so this store has to
              // come before mixed2 is computed.
              pair[1] = result;
              char firstAgain = pair[0];
              // This mirrors the first half, but it mixes the new value with keyA's low 16 bits
              // and passes keyB as the round key.
              int mixed2 = result + sum
                  ^ (result << 4) + (char) (int) (keyA ^ 0x234a556318e91bf6L);
              int shifted2 = result >>> 5;
              char roundKey2 = keyB;
              char result2;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) firstAgain;
                Object method = ReflectionCache.get(-20413153);
                if (method == null) {
                  int loadA = TextUtils.indexOf("", "") + 35;
                  int loadB = 695 - KeyEvent.getDeadChar(0, 0);
                  char loadC = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10528);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = ReflectionCache.load(loadA, loadB, loadC, 436327759, false,
                      decodeLiteral(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                result2 = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              pair[0] = result2;
              sum -= 40503;
              round++;
              continue;
            }
            // After all 16 rounds the processed pair is written back at the same cursor position.
            decoded[cursor.value] = pair[0];
            decoded[cursor.value + 1] = pair[1];
            try {
              Object[] args = {cursor, cursor};
              // This reflected call receives the cursor twice. Nothing else in the loop changes
              // cursor.value, so the loop only ends if this call moves it forward.
              Object method = ReflectionCache.get(180711233);
              if (method == null) {
                int loadA = 25 - Color.blue(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int loadB = 1809 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char loadC = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                byte one = (byte) 1;
                byte zero = (byte) (one - 1);
                method = ReflectionCache.load(loadA, loadB, loadC, -301187311, false,
                    decodeLiteral(one, zero, (byte) zero), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            int counter2 = decodeCursorA + 51;
            decodeCursorB = counter2 % 128;
            int parity2 = counter2 % 2;
            break;
          }
          // The cause is thrown when one exists, so callers see the target's own exception rather
          // than the reflection wrapper.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length characters of the decoded buffer become the result string.
      output[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String decodeLiteral(short offset, byte len, short key) {
    // The byte count is 1 - len * 3. Every call here passes len 0, which gives one byte, so the
    // loop returns before keyBytes is read.
    int size = 1 - len * 3;
    byte[] keyBytes = stringKeyBytes;
    int index = 4 - key * 2;
    // The first byte equals offset plus 98, and each later byte adds the next entry of keyBytes to
    // the previous value.
    int value = offset + 98;
    byte[] dst = new byte[size];
    int written;
    // Only when the key table is null does value restart at size plus the start index, with the
    // index moved one step ahead.
    if (keyBytes == null) {
      int start = index;
      index++;
      value = size + start;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      dst[written] = (byte) value;
      if (next == size) {
        // This constructor uses 0 as the high byte of each char, so every byte maps to a char from
        // 0 to 255.
        return new String(dst, 0);
      }
      byte step = keyBytes[index];
      index++;
      value += step;
      written = next;
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause.
   * The RuntimeException return type lets callers write throw rethrow(e) to end a path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

    private static final int decodeKeyLength;
    private static int decodeCursorA;
    private static int decodeCursorB;
    /**
     * Every update stores a non-negative sum modulo 128, so both counters stay within 0 to 127.
     */
    private static int stateA;
    private static int stateB;

    /**
     * In the round mix each key is XORed with the same long constant and cut back to 16 bits by
     * the char cast. keyB and keyD are passed as round keys directly.
     */
    private static final char keyA = '\u50a6';
    private static final char keyB = '\u70fe';
    private static final char keyC = '\u902e';
    private static final char keyD = '\ud17f';

    static {
        decodeKeyLength = 32;
        decodeCursorA = 0;
        decodeCursorB = 1;
        stateA = 0;
        stateB = 1;
    }
    /**
     * This table is empty, and every decodeLiteral call here requests a single byte, so it is
     * never indexed.
     */
    private static final byte[] stringKeyBytes = {};
}
