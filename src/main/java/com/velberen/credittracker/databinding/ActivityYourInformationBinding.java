/*
 * Binds the views of one inflated layout to typed fields and exposes its RelativeLayout root. The
 * static inflate hands off to inflateDetached, which inflates the layout with no parent and passes
 * the result to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws NullPointerException naming the resource it
 * stopped at. The root is read by handing the instance to dispatch, which forwards it to
 * rootFromArgs. All instances and threads share the static counters, which are updated on each
 * call, and decode resolves its helper methods reflectively, with decodeName supplying member
 * names.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardEditText;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class ActivityYourInformationBinding implements ViewBinding {
  // Encoded bytes used to build reflective member names
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  // Counters that drive the branch checks in the string decoder
  private static int decodeCounter;

  /**
   * Holds the latest decode step modulo 128 and is written inside decode's pair loop.
   */
  private static int decodeState;

  // Counters that drive the branch checks in the binding methods
  private static int stepCounter;

  /**
   * Shared step value modulo 128: read by getRoot, inflate and bind, and rewritten by
   * rootFromArgs, inflate, inflateDetached and bind, so its parity depends on the order of earlier
   * calls.
   */
  private static int stepState;

  /**
   * Source characters for decode: each entry is mapped through a reflective call into a fresh
   * array, and pair lookups index that array as row times width plus column.
   */
  private static char[] keyTable;

  /**
   * Passed through the same reflective mapping as keyTable to produce the row width (charValue)
   * used in decode's index arithmetic.
   */
  private static char tableWidth;

  /**
   * The inflated view itself, cast in bind; rootFromArgs returns it for getRoot and getRootLayout.
   */
  private final RelativeLayout rootView;

  private LinearLayout contentLayout;

  private TextView headerText;

  private TextView subheaderText;

  private TextView detailText;

  /**
   * The public final fields are the children callers can reach; the private ones are only held by
   * the binding.
   */
  public final ComposeView composeView;

  public final ImageButton inputButton;

  public final StandardEditText inputField;

  public final TextView inputMessageText;

  public final TextView inputHelperText;

  public final TextView inputLabelText;

  private TextView footerText;

  private TextView noteText;

  private TextView bottomText;

  static {
    NAME_SEED = 138;
    decodeCounter = 0;
    decodeState = 1;
    stepCounter = 0;
    stepState = 1;
    keyTable = new char[]{};
    tableWidth = '\ucfcf';
  }

  // Reflective entry point that returns the root layout
  public static Object dispatch(Object[] args, int key, int keyComplement, int hash) {
    // key, keyComplement and hash are ignored; args[0] must be an ActivityYourInformationBinding,
    // or the cast in rootFromArgs throws ClassCastException.
    return rootFromArgs(args);
  }

  /**
   * Advances stepCounter from stepState; with stepState at its initial 1 the step is 100, which is
   * even, so the dispatch path at the end runs and returns the root.
   */
  @Override
  public final View getRoot() {
    int unused = 2 % 2;
    int step = stepState + 99;
    stepCounter = step % 128;
    if (step % 2 != 0) {
      RelativeLayout root = (RelativeLayout) dispatch(new Object[]{this}, -563332953, 563332953,
          System.identityHashCode(this));
      ((Object) null).hashCode();
      throw null;
    }
    return (RelativeLayout) dispatch(new Object[]{this}, -563332953, 563332953,
        System.identityHashCode(this));
  }

  /**
   * Private, so bind is the only place an instance is created, and bind calls this only after all
   * thirteen lookups returned non-null views.
   */
  private ActivityYourInformationBinding(RelativeLayout rootView, LinearLayout contentLayout, TextView headerText,
      TextView subheaderText, TextView detailText, ComposeView composeView, ImageButton inputButton,
      StandardEditText inputField, TextView inputMessageText, TextView inputHelperText, TextView inputLabelText,
      TextView footerText, TextView noteText, TextView bottomText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.detailText = detailText;
    this.composeView = composeView;
    this.inputButton = inputButton;
    this.inputField = inputField;
    this.inputMessageText = inputMessageText;
    this.inputHelperText = inputHelperText;
    this.inputLabelText = inputLabelText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.bottomText = bottomText;
  }

  /**
   * Reads the binding from args[0], updates stepState twice from the stepCounter value read at
   * entry, and returns rootView.
   */
  private static Object rootFromArgs(Object[] args) {
    ActivityYourInformationBinding binding = (ActivityYourInformationBinding) args[0];
    int unused = 2 % 2;
    int counter = stepCounter;
    int step = counter + 49;
    stepState = step % 128;
    int parity = step % 2;
    RelativeLayout root = binding.rootView;
    if (parity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The second update also starts from the entry value: with stepCounter at 10, stepState first
    // becomes 59 and then 117.
    counter += 107;
    stepState = counter % 128;
    int unusedParity = counter % 2;
    return root;
  }

  /**
   * Public factory; the binding's root is not attached to any parent, so the caller must add it,
   * for example with setContentView.
   */
  public static ActivityYourInformationBinding inflate(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = stepState + 103;
    stepCounter = step % 128;
    if (step % 2 != 0) {
      inflateDetached(inflater);
      throw null;
    }
    // Starting from stepState 1, step is 104, so stepCounter becomes 104 and the binding from
    // inflateDetached is returned.
    ActivityYourInformationBinding binding = inflateDetached(inflater);
    int nextStep = stepCounter + 47;
    stepState = nextStep % 128;
    if (nextStep % 2 == 0) {
      int crash = 18 / 0;
    }
    return binding;
  }

  private static ActivityYourInformationBinding inflateDetached(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = stepCounter + 99;
    stepState = step % 128;
    int layoutId;
    boolean attachToRoot;
    // Both branches inflate the same layout and differ only in attachToRoot.
    if (step % 2 == 0) {
      layoutId = R.layout.MediaControllerCompatCallbackStubApi21;
      attachToRoot = true;
    } else {
      layoutId = R.layout.MediaControllerCompatCallbackStubApi21;
      attachToRoot = false;
    }
    // With a null parent, LayoutInflater ignores attachToRoot and returns the layout's own root
    // view, which bind then searches.
    ActivityYourInformationBinding binding = bind(inflater.inflate(layoutId, null, attachToRoot));
    int nextStep = stepCounter + 75;
    stepState = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return binding;
  }

  private static ActivityYourInformationBinding bind(View view) {
    int unused = 2 % 2;
    // missingId is updated before each lookup, so when a lookup fails the error names the resource
    // held here at that moment.
    int missingId = R.id.MediaDescriptionCompatApi23Builder;
    // findChildViewById searches the descendants of view and returns null when no match is found.
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361924);
    // Any null lookup breaks out of this block into the error code after it; the binding is
    // returned from inside the block only when every lookup succeeds.
    missing: {
      if (contentLayout != null) {
        missingId = R.id.RatingCompat;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, 2131361928);
        if (headerText != null) {
          missingId = R.id.IMediaControllerCallback;
          TextView subheaderText = (TextView) ViewBindings.findChildViewById(view, 2131361930);
          if (subheaderText != null) {
            missingId = R.id.onTrimMemory;
            TextView detailText = (TextView) ViewBindings.findChildViewById(view, 2131362214);
            if (detailText != null) {
              missingId = R.id.removeOnConfigurationChangedListener;
              ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
              if (composeView != null) {
                missingId = R.id.BackHandlerKt;
                ImageButton inputButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362439);
                if (inputButton != null) {
                  missingId = R.id.BackHandlerKtBackHandler11;
                  StandardEditText inputField = (StandardEditText) ViewBindings.findChildViewById(view,
                      2131362440);
                  if (inputField != null) {
                    missingId = R.id.BackHandlerKtBackHandler21;
                    TextView inputMessageText = (TextView) ViewBindings.findChildViewById(view, 2131362441);
                    if (inputMessageText != null) {
                      // The parity of this step chooses which of the two inputHelperText lookups
                      // below runs.
                      int step = stepState + 47;
                      stepCounter = step % 128;
                      TextView inputHelperText;
                      if (step % 2 != 0) {
                        missingId = R.id.BackHandlerKtBackHandler21invokeinlinedonDispose1;
                        inputHelperText = (TextView) ViewBindings.findChildViewById(view, 2131362442);
                        int crash = 36 / 0;
                        if (inputHelperText == null) {
                          break missing;
                        }
                      } else {
                        // Same id and null check as the other branch; a missing view ends the
                        // chain with this missingId.
                        missingId = R.id.BackHandlerKtBackHandler21invokeinlinedonDispose1;
                        inputHelperText = (TextView) ViewBindings.findChildViewById(view, 2131362442);
                        if (inputHelperText == null) {
                          break missing;
                        }
                      }
                      int nextStep = stepCounter + 67;
                      stepState = nextStep % 128;
                      if (nextStep % 2 == 0) {
                        int labelId = R.id.BackHandlerKtBackHandlerbackCallback11;
                        TextView inputLabelText = (TextView) ViewBindings.findChildViewById(view,
                            2131362445);
                        ((Object) null).hashCode();
                        throw null;
                      }
                      // Lookup of the label view; the remaining lookups continue the same nested
                      // null checks.
                      missingId = R.id.BackHandlerKtBackHandlerbackCallback11;
                      TextView inputLabelText = (TextView) ViewBindings.findChildViewById(view,
                          2131362445);
                      if (inputLabelText != null) {
                        missingId = R.id.setTypeface;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(view,
                            2131364127);
                        if (footerText != null) {
                          missingId = R.id.setAppSearchData;
                          TextView noteText = (TextView) ViewBindings.findChildViewById(view,
                              2131364334);
                          if (noteText != null) {
                            missingId = R.id.ThemedSpinnerAdapter;
                            TextView bottomText = (TextView) ViewBindings.findChildViewById(view,
                                2131364440);
                            if (bottomText != null) {
                              // The inflated root must be a RelativeLayout, or this cast throws
                              // ClassCastException.
                              RelativeLayout rootView = (RelativeLayout) view;
                              ActivityYourInformationBinding binding = new ActivityYourInformationBinding(rootView,
                                  contentLayout, headerText, subheaderText, detailText, composeView, inputButton,
                                  inputField, inputMessageText, inputHelperText, inputLabelText, footerText,
                                  noteText, bottomText);
                              // stepCounter is advanced once more from stepState before the
                              // finished binding is handed back.
                              int finalStep = stepState + 45;
                              stepCounter = finalStep % 128;
                              if (finalStep % 2 != 0) {
                                throw null;
                              }
                              return binding;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if missingId is unknown.
    String resourceName = view.getResources().getResourceName(missingId);
    // The length and offset for decode are computed at runtime from platform calls instead of
    // written as literals.
    int prefixLength = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
    byte prefixOffset = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 63);
    char[] prefixChars = {};
    Object[] decoded = new Object[1];
    // decode writes its text into decoded[0], which becomes the message prefix placed before the
    // resource name.
    decode(prefixLength, prefixOffset, prefixChars, decoded);
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string through the key table and stores it in out[0]
  private static void decode(int length, byte offset, char[] input, Object[] out) {
    // Every throwable, including checked ones from reflection, passes through rethrow so it leaves
    // the method unchanged without a throws clause.
    try {
      int unused = 2 % 2;
      // state is handed to the reflective helpers, and its fields are read afterward to pick row
      // and column indexes into the table.
      ICustomTabsService state = new ICustomTabsService();
      char[] table = keyTable;
      // When keyTable is null, table stays null and no mapping is done.
      if (table != null) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        // Each entry is replaced by the char returned from the reflective method for that entry,
        // in a new array, so keyTable itself is left unchanged.
        for (int index = 0; index < tableLength; index++) {
          char entry = table[index];
          char charValue;
          try {
            Object[] callArgs = {(int) entry};
            // The single-argument lookup returns a Method or null; on null the method is resolved
            // through the longer overload, using a name from decodeName and an int parameter type.
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
            if (method == null) {
              int nameLength = TextUtils.getCapsMode("", 0, 0) + 41;
              int nameOffset = 1218 - TextUtils.indexOf("", "");
              long threadTime = SystemClock.currentThreadTimeMillis();
              // currentThreadTimeMillis is not negative, so with a thread time of 5 ms the
              // comparison gives 1 and nameKey is 0.
              char nameKey = (char) ((threadTime < -1L ? -1
                  : threadTime == -1L ? 0 : 1) - 1);
              byte dataLength = (byte) NAME_BYTES.length;
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                  decodeName((byte) 0, dataLength, (byte) (dataLength - 4)), new Class[]{int.class});
            }
            // The receiver is null, so the resolved method must be static; its boxed result is
            // unboxed to a char.
            charValue = (Character) ((Method) method).invoke(null, callArgs);
          } catch (Throwable e) {
            // Method.invoke wraps a failure inside the target in InvocationTargetException, so the
            // cause is rethrown when one exists.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedTable[index] = charValue;
        }
        table = decodedTable;
      }
      char width = tableWidth;
      Throwable e;
      // A reflective failure stores its error in e and breaks out to the unwrap and rethrow code
      // at the end; a successful decode returns from inside this block.
      invokeFailed: {
        char charValue;
        try {
          Object[] callArgs = {(int) width};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (method == null) {
            int nameLength = 41 - (android.os.Process.myPid() >> 22);
            int nameOffset = 1217 - TextUtils.indexOf("", '0', 0, 0);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // getGlobalActionKeyTimeout is positive, giving 1 - 1, so nameKey is 0.
            char nameKey = (char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
            byte dataLength = (byte) NAME_BYTES.length;
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                decodeName((byte) 0, dataLength, (byte) (dataLength - 4)), new Class[]{int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, callArgs);
        } catch (Throwable error) {
          e = error;
          break invokeFailed;
        }
        // An odd length leaves one trailing char that is decoded alone by subtracting offset; for
        // length 5 that is index 4, and pairs (0,1) and (2,3) go through the loop.
        char[] result = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
          pairedLength = length - 1;
          result[pairedLength] = (char) (input[pairedLength] - offset);
        } else {
          pairedLength = length;
        }
        // The pair loop runs only when there is at least one full pair.
        if (pairedLength > 1) {
          state.ICustomTabsCallbackStub = 0;
          while (state.ICustomTabsCallbackStub < pairedLength) {
            int step = decodeCounter + 43;
            decodeState = step % 128;
            int stepParity = step % 2;
            state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
            state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
            // Two equal chars skip the table and are each shifted down by offset.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
              int sameStep = decodeCounter + 7;
              decodeState = sameStep % 128;
              int sameParity = sameStep % 2;
              result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
              result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
            } else {
              // The thirteen-argument helper receives state and the width, and its result is
              // compared with state.ICustomTabsService to choose how the pair is mapped.
              int rowResult;
              try {
                Object[] callArgs = new Object[13];
                callArgs[12] = state;
                callArgs[11] = (int) charValue;
                callArgs[10] = state;
                callArgs[9] = state;
                callArgs[8] = (int) charValue;
                callArgs[7] = state;
                callArgs[6] = state;
                callArgs[5] = (int) charValue;
                callArgs[4] = state;
                callArgs[3] = state;
                callArgs[2] = (int) charValue;
                callArgs[1] = state;
                callArgs[0] = state;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                if (method == null) {
                  int nameLength = 22 - TextUtils.indexOf("", '0');
                  int nameOffset = Color.blue(0) + 1926;
                  char nameKey = (char) (4345 - View.MeasureSpec.getMode(0));
                  byte start = (byte) 0;
                  byte lengthSeed = (byte) (start + 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                      decodeName(start, lengthSeed, (byte) (lengthSeed - 1)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                rowResult = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable error) {
                e = error;
                break invokeFailed;
              }
              // On a match the first index comes from a second helper, and the second is worked
              // out as row times width plus column.
              if (rowResult == state.ICustomTabsService) {
                int firstIndex;
                try {
                  Object[] callArgs = new Object[11];
                  callArgs[10] = state;
                  callArgs[9] = (int) charValue;
                  callArgs[8] = state;
                  callArgs[7] = (int) charValue;
                  callArgs[6] = (int) charValue;
                  callArgs[5] = state;
                  callArgs[4] = state;
                  callArgs[3] = (int) charValue;
                  callArgs[2] = (int) charValue;
                  callArgs[1] = state;
                  callArgs[0] = state;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                  if (method == null) {
                    int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 68;
                    int nameOffset = 1150 - View.MeasureSpec.getSize(0);
                    char nameKey = (char) (41096 - View.resolveSizeAndState(0, 0, 0));
                    byte start = (byte) 0;
                    byte lengthSeed = (byte) start;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                        decodeName(start, lengthSeed, (byte) lengthSeed),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                  e = error;
                  break invokeFailed;
                }
                // With ArtificialStackFrames 2, width 10 and ICustomTabsService 3, secondIndex is
                // 23.
                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else if (state.a == state.ArtificialStackFrames) {
                int rowStep = decodeCounter + 105;
                decodeState = rowStep % 128;
                int rowParity = rowStep % 2;
                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + charValue
                    - 1) % charValue;
                state.ICustomTabsService = (state.ICustomTabsService + charValue - 1) % charValue;
                int firstIndex = state.a * charValue + state.ICustomTabsCallbackStubProxy;
                int secondIndex = state.ArtificialStackFrames * charValue + state.ICustomTabsService;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else {
                int firstIndex = state.a * charValue + state.ICustomTabsService;
                int secondIndex = state.ArtificialStackFrames * charValue
                    + state.ICustomTabsCallbackStubProxy;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              }
            }
            // Moves to the next pair; pairedLength is even, so the index never lands on the last
            // slot alone.
            state.ICustomTabsCallbackStub += 2;
          }
        }
        // The XOR mask is applied to every char, including the odd trailing one decoded before the
        // loop.
        for (int index = 0; index < length; index++) {
          result[index] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reached only through a break from invokeFailed; the wrapped cause is thrown in place of
      // the reflection wrapper.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Same dispatch path as getRoot but without changing the step counters, and typed as
   * RelativeLayout.
   */
  public final RelativeLayout getRootLayout() {
    return (RelativeLayout) dispatch(new Object[]{this}, -563332953, 563332953,
        System.identityHashCode(this));
  }

  // Builds a reflective member name from the encoded bytes
  private static String decodeName(byte start, int lengthSeed, int countSeed) {
    // Reading starts at data index start * 2 + 4, and the output holds countSeed * 4 + 1 bytes, so
    // countSeed 0 gives one byte and countSeed 2 gives nine.
    int position = start * 2 + 4;
    int count = countSeed * 4;
    int value = 121 - lengthSeed * 2;
    byte[] data = NAME_BYTES;
    byte[] result = new byte[count + 1];
    int index;
    // With no data array the start value is taken from the position and count instead of from
    // lengthSeed.
    if (data == null) {
      int previous = position;
      position++;
      value = previous + -count;
      index = 0;
    } else {
      index = 0;
    }
    // Each pass stores the current value and then, until count bytes have followed it, subtracts
    // the next data byte to get the following one.
    while (true) {
      result[index] = (byte) value;
      int next = index + 1;
      if (index == count) {
        // The hibyte constructor makes each char the unsigned byte value with a zero high byte.
        return new String(result, 0);
      }
      byte delta = data[position];
      position++;
      value += -delta;
      index = next;
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked throwable is thrown unchecked; the RuntimeException
    // return type lets callers write throw rethrow(error).
    throw (T) thrown;
  }
}
