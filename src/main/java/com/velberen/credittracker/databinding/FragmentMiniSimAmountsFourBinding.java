/*
 * Binds a layout that holds a title and four nested amount sections, each wrapped in its own
 * SimulatorAmountLayoutBinding, so callers reach the child views through typed fields instead of
 * repeated lookups. inflate builds the view tree and hands it to bind, which finds each of the
 * five children by id and builds the binding only when all of them are present. When one is
 * absent, bind builds an error message through decode, which maps a character table and a key
 * through methods found by reflection, rewrites the encoded characters two at a time, and XORs the
 * result. methodName supplies the reflected method names, and rethrow lets checked failures
 * escape.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Holds the root LinearLayout and its resolved children in final fields; in the code shown, only
 * bind creates instances.
 */
public final class FragmentMiniSimAmountsFourBinding implements ViewBinding {
  /**
   * Byte deltas that methodName walks; at one lookup in decode, its length also becomes the third
   * argument to methodName.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeStep and decodeState are counters that decode advances by fixed amounts modulo 128, so
   * they stay in 0..127; the parity of some of those steps chooses between branches.
   */
  private static int decodeStep;
  private static int decodeState;
  /**
   * Character table that decode maps entry by entry and then reads by computed index; decode skips
   * the mapping step when it is null.
   */
  private static char[] alphabet;
  /**
   * Seed character that decode passes through the same reflected converter as the table entries,
   * to get the key used as multiplier and modulus in the pair rewriting.
   */
  private static char keyChar;

  /**
   * Bindings for the four nested amount sections, each created from its own child view in bind.
   */
  @NonNull
  public final SimulatorAmountLayoutBinding firstAmount;

  @NonNull
  public final SimulatorAmountLayoutBinding fourthAmount;

  /**
   * Returned by getRoot; the cast in bind is what makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimulatorAmountLayoutBinding secondAmount;

  @NonNull
  public final SimulatorAmountLayoutBinding thirdAmount;

  @NonNull
  public final TextView title;

  static {
    nameSeed = 83;
    decodeStep = 0;
    decodeState = 1;
    alphabet = new char[]{};
    keyChar = '\ucfcf';
  }

  private FragmentMiniSimAmountsFourBinding(@NonNull LinearLayout rootView,
      @NonNull SimulatorAmountLayoutBinding firstAmount,
      @NonNull SimulatorAmountLayoutBinding secondAmount,
      @NonNull SimulatorAmountLayoutBinding thirdAmount,
      @NonNull SimulatorAmountLayoutBinding fourthAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstAmount = firstAmount;
    this.secondAmount = secondAmount;
    this.thirdAmount = thirdAmount;
    this.fourthAmount = fourthAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniSimAmountsFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToParent means parent only supplies layout parameters, so the caller
    // must add getRoot() to a container itself; parent may be null.
    View root = inflater.inflate(R.layout.addOnContextAvailableListener, parent, false);
    return bind(root);
  }

  /**
   * Looks up the five children in a fixed order. id always holds the id of the last lookup tried,
   * so after a break it names the view that was missing and the error message can report it.
   */
  @NonNull
  private static FragmentMiniSimAmountsFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.MediaSessionCompat;
      View firstAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstAmount == null) {
        break missingId;
      }
      // Each nested section is bound as soon as it is found, so a failure inside
      // SimulatorAmountLayoutBinding.bind surfaces before the later lookups run.
      SimulatorAmountLayoutBinding binding_firstAmount = SimulatorAmountLayoutBinding.bind(firstAmount);
      id = R.id.MediaControllerCompatApi21CallbackProxy;
      View secondAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondAmount == null) {
        break missingId;
      }
      SimulatorAmountLayoutBinding binding_secondAmount = SimulatorAmountLayoutBinding.bind(secondAmount);
      id = R.id.MediaControllerCompatApi21Callback;
      View thirdAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmount == null) {
        break missingId;
      }
      SimulatorAmountLayoutBinding binding_thirdAmount = SimulatorAmountLayoutBinding.bind(thirdAmount);
      id = R.id.MediaSessionCompatResultReceiverWrapper1;
      View fourthAmount = ViewBindings.findChildViewById(rootView, id);
      if (fourthAmount == null) {
        break missingId;
      }
      SimulatorAmountLayoutBinding binding_fourthAmount = SimulatorAmountLayoutBinding.bind(fourthAmount);
      id = R.id.ViewPropertyAnimatorCompatSet1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentMiniSimAmountsFourBinding((LinearLayout) rootView, binding_firstAmount,
          binding_secondAmount, binding_thirdAmount, binding_fourthAmount, title);
    }
    // getResourceName turns the missing id into its full package:type/entry name, which is
    // appended to the decoded message.
    String name = rootView.getResources().getResourceName(id);
    int length = AndroidCharacter.getMirror('0') - 17;
    byte offset = (byte) (2 - TextUtils.indexOf("", '0'));
    char[] encoded = {};
    Object[] result = new Object[1];
    // decode writes its text into result[0] rather than returning it; the one-element array is the
    // only channel back.
    decode(length, offset, encoded, result);
    // intern() returns the pooled copy of the decoded text before the resource name is appended;
    // the thrown NullPointerException then tells which required view was absent.
    throw new NullPointerException(((String) result[0]).intern().concat(name));
  }

  // Decodes the encoded message text into result[0].
  private static void decode(int length, byte offset, char[] encoded, Object[] result) {
    try {
      // state carries the current pair position and the two encoded characters of that pair; it is
      // also passed, together with key, to the reflected helpers below.
      ICustomTabsService state = new ICustomTabsService();
      char[] table = alphabet;
      Throwable failure;
      // Each caught failure inside this block is stored and the block is left with a break, so one
      // handler below unwraps and rethrows it; normal completion returns from inside the block.
      decoding: {
        // Each entry is passed through the reflected converter into a new array, which then
        // replaces table, so alphabet itself is not changed.
        if (table != null) {
          int step = decodeStep + 81;
          decodeState = step % 128;
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          int index = 0;
          while (index < tableLength) {
            int loopStep = decodeStep + 103;
            decodeState = loopStep % 128;
            if (loopStep % 2 == 0) {
              char source = table[index];
              char converted;
              try {
                Object[] args = {(int) source};
                // The numeric id is tried first; only when that lookup returns null is the method
                // resolved again from name parameters and methodName.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                if (method == null) {
                  int nameLength = TextUtils.indexOf("", "", 0) + 41;
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int nameOffset = 1218 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                  char nameKey = (char) TextUtils.getCapsMode("", 0, 0);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                      methodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                }
                converted = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              mapped[index] = converted;
              index >>>= 1;
              continue;
            }
            char source = table[index];
            char converted;
            try {
              Object[] args = {(int) source};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
              if (method == null) {
                int nameLength = View.resolveSize(0, 0) + 41;
                long uptime = SystemClock.uptimeMillis();
                int nameOffset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1217;
                char nameKey = (char) Color.alpha(0);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                    methodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              converted = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Unlike the other handlers, this one rethrows at once, unwrapping the cause that
              // reflection attaches when the invoked method itself throws.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            mapped[index] = converted;
            index++;
          }
          table = mapped;
        }
        // The key is derived the same way as each table entry, by invoking the converter on
        // keyChar.
        char source = keyChar;
        char key;
        try {
          Object[] args = {(int) source};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int nameLength = 41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int nameOffset = 1218 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char nameKey = (char) (android.os.Process.myTid() >> 22);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                methodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        // For an odd length the last character has no partner, so it is decoded alone by
        // subtracting offset and kept out of the pair loop; for example, length 5 gives pairEnd 4,
        // so indices 0..3 form two pairs and index 4 is handled here.
        char[] output = new char[length];
        int pairEnd;
        if (length % 2 != 0) {
          pairEnd = length - 1;
          output[pairEnd] = (char) (encoded[pairEnd] - offset);
        } else {
          pairEnd = length;
        }
        // The pair loop runs only when at least one full pair exists; with length 1, pairEnd is 0
        // and only the single character above is decoded.
        if (pairEnd > 1) {
          state.ICustomTabsCallbackStub = 0;
          int step = decodeState + 105;
          decodeStep = step % 128;
          while (state.ICustomTabsCallbackStub < pairEnd) {
            // Each pass reads encoded[i] and encoded[i + 1] into state, and i grows by 2 at the
            // end; pairEnd is always even, so i + 1 stays below pairEnd.
            state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
            state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
              int pairStep = decodeState + 41;
              decodeStep = pairStep % 128;
              if (pairStep % 2 != 0) {
                output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt % offset);
                output[state.ICustomTabsCallbackStub >> 1] = (char) (state.ICustomTabsCallback / offset);
              } else {
                // When both characters of a pair are equal, each is decoded by subtracting offset,
                // without reading the table.
                output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
              }
            } else {
              int rowCheck;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) key;
                args[10] = state;
                args[9] = state;
                args[8] = (int) key;
                args[7] = state;
                args[6] = state;
                args[5] = (int) key;
                args[4] = state;
                args[3] = state;
                args[2] = (int) key;
                args[1] = state;
                args[0] = state;
                // A reflected helper computes a value from state and key; when it equals
                // state.ICustomTabsService, the first of three ways to pick two table entries is
                // used.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                if (method == null) {
                  int nameLength = Color.green(0) + 23;
                  int nameOffset = 1926 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  char nameKey = (char) (ImageFormat.getBitsPerPixel(0) + 4346);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                      methodName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                rowCheck = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              if (rowCheck == state.ICustomTabsService) {
                int rowStep = decodeState + 51;
                decodeStep = rowStep % 128;
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) key;
                  args[8] = state;
                  args[7] = (int) key;
                  args[6] = (int) key;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) key;
                  args[2] = (int) key;
                  args[1] = state;
                  args[0] = state;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                  if (method == null) {
                    int nameLength = Color.blue(0) + 68;
                    int nameOffset = TextUtils.getTrimmedLength("") + 1150;
                    char nameKey = (char) (Color.red(0) + 41096);
                    byte zero = (byte) 0;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                        methodName(zero, (byte) zero, (byte) nameBytes.length),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                // Each table index is one value times key plus another, so the table is read as
                // rows of key entries each.
                int secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsService;
                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else if (state.a == state.ArtificialStackFrames) {
                int columnStep = decodeStep + 29;
                decodeState = columnStep % 128;
                // Adding key - 1 before taking the remainder steps an index back by one with
                // wraparound: with key 5, 3 becomes 2 and 0 becomes 4, and the result stays in
                // 0..key-1 without a negative remainder.
                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key
                    - 1) % key;
                state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key;
                int firstIndex = state.a * key + state.ICustomTabsCallbackStubProxy;
                int secondIndex = state.ArtificialStackFrames * key + state.ICustomTabsService;
                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else {
                // Here the second terms are paired the other way from the branch above: state.a
                // goes with ICustomTabsService and ArtificialStackFrames with
                // ICustomTabsCallbackStubProxy.
                int firstIndex = state.a * key + state.ICustomTabsService;
                int secondIndex = state.ArtificialStackFrames * key
                    + state.ICustomTabsCallbackStubProxy;
                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              }
            }
            // Moving on by two keeps each pair's characters together and starts the next pair at
            // an even index.
            state.ICustomTabsCallbackStub += 2;
            int nextStep = decodeStep + 47;
            decodeState = nextStep % 128;
          }
        }
        for (int i = 0; i < length; i++) {
          // Every output character, the unpaired odd one included, is XORed with the same constant
          // as the last step, after all table and offset work.
          output[i] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Reached only through a break: the cause, when present, is rethrown instead of the wrapper
      // that reflection put around it.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method, which declares none.
      throw rethrow(undeclared);
    }
  }

  // Builds the name of a method that is looked up reflectively.
  private static String methodName(short start, int count, short seed) {
    byte[] table = nameBytes;
    // The start value comes from seed; each later byte is the previous value minus the next table
    // entry.
    int value = seed * 2 + 113;
    int index = 3 - start * 2;
    int scaled = count * 3;
    // Output length is 1 - 3 * count, so count 0 yields one byte and each negative step of count
    // adds three; a positive count gives a negative size and fails here. last, which is -3 *
    // count, is the final position written.
    byte[] chars = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (table == null) {
      position = 0;
      value = -index + value;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      chars[position] = (byte) value;
      int next = position + 1;
      // Each byte is written before this check, so the byte at position last is filled before
      // returning, and the table is read only between writes.
      if (position == last) {
        // The String(byte[], int) constructor puts the given high byte, here 0, above each byte,
        // so every char falls in 0..255.
        return new String(chars, 0);
      }
      // index starts at 3 - 2 * start and grows by one before each read, so the first delta used
      // is table[4 - 2 * start].
      byte delta = table[index];
      position = next;
      value = -delta + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
