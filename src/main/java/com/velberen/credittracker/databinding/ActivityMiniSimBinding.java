/*
 * Inflates or wraps the mini simulator activity layout and exposes its toolbar, text view, image
 * view, frame layout and nested simulator binding as fields. Both inflate and bind pass the root
 * view through dispatch to bindViews, which looks up the five children in a fixed order and either
 * builds the binding or throws a NullPointerException. That exception's message is a prefix
 * decoded by decrypt plus the missing view's resource name. decrypt runs a sixteen-round
 * Feistel-style pass whose key mapping, round function and per-block step are methods fetched
 * through MediaBrowserCompat.CoroutineDebuggingKt, with decodeName building one of the lookup
 * arguments. Every static method here adds constants to shared static counters and stores the
 * results modulo 128.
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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Holds the root and its children. The constructor sets imageView and frameLayout once but they
 * are private and non-final, so only toolbar, textView and simulatorView are reachable from
 * outside.
 */
public final class ActivityMiniSimBinding implements ViewBinding {
  /**
   * decodeName reads this table only when its seed makes the output longer than one byte.
   */
  private static final byte[] nameTable = {};

  private static final int nameSeed;

  /**
   * Read and rewritten inside decrypt only, together with cipherState.
   */
  private static int cipherCounter;

  private static int cipherState;

  /**
   * Shared by getRoot, getRootLayout, inflate, inflateDetached and bindViews. Each update adds a
   * constant and reduces modulo 128, so stored values stay within 0 to 127.
   */
  private static int flowState;

  private static int flowCounter;

  /**
   * Source words for the round keys. decrypt indexes round keys 0 to 17, so after mapping this
   * must supply at least 18 entries.
   */
  private static int[] cipherKey;

  private final RelativeLayout rootView;

  public final CreditWiseToolbar toolbar;

  public final TextView textView;

  private ImageView imageView;

  private FrameLayout frameLayout;

  /**
   * Nested binding built from the child whose id is simulatorView, not a plain View.
   */
  public final SimulatorViewBinding simulatorView;

  static {
    nameSeed = 181;
    cipherCounter = 0;
    cipherState = 1;
    flowState = 0;
    flowCounter = 1;
    cipherKey = new int[]{};
  }

  // Entry point through which the binding is created; only the view array is used.
  public static Object dispatch(Object[] args, int id, int check, int time) {
    // Produces either a new ActivityMiniSimBinding or a NullPointerException naming the first
    // missing child.
    return bindViews(args);
  }

  @Override
  public final View getRoot() {
    int zero = 2 % 2;
    int step = flowCounter + 59;
    flowState = step % 128;
    int parity = step % 2;
    // Returns the same RelativeLayout reference that getRootLayout returns.
    RelativeLayout root = getRootLayout();
    int nextStep = flowCounter + 109;
    flowState = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 14 / 0;
    }
    return root;
  }

  private ActivityMiniSimBinding(RelativeLayout rootView, CreditWiseToolbar toolbar,
      TextView textView, ImageView imageView, FrameLayout frameLayout,
      SimulatorViewBinding simulatorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.simulatorView = simulatorView;
  }

  public final RelativeLayout getRootLayout() {
    int zero = 2 % 2;
    int step = flowState + 125;
    // Unlike the other methods, this one writes flowCounter as well as flowState.
    int counter = flowCounter = step % 128;
    int parity = step % 2;
    RelativeLayout root = rootView;
    int nextStep = counter + 67;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    return root;
  }

  public static ActivityMiniSimBinding inflate(LayoutInflater inflater) {
    int zero = 2 % 2;
    int step = flowCounter + 125;
    flowState = step % 128;
    int parity = step % 2;
    // Public entry: delegates entirely to inflateDetached, so callers always get a binding whose
    // root has no parent.
    ActivityMiniSimBinding binding = inflateDetached(inflater);
    int nextStep = flowCounter + 119;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    return binding;
  }

  private static ActivityMiniSimBinding inflateDetached(LayoutInflater inflater) {
    int zero = 2 % 2;
    int step = flowCounter + 109;
    flowState = step % 128;
    int parity = step % 2;
    // Passing a null parent with attachToRoot false returns the layout's own root, so the root's
    // XML layout params are not applied. The root goes in as the single array element that
    // bindViews reads as args[0].
    ActivityMiniSimBinding binding = (ActivityMiniSimBinding) dispatch(
        new Object[]{inflater.inflate(R.layout.activity_mini_sim, null, false)},
        -1344976647, 1344976647, (int) System.currentTimeMillis());
    int nextStep = flowCounter + 73;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    return binding;
  }

  private static Object bindViews(Object[] args) {
    View rootView = (View) args[0];
    int zero = 2 % 2;
    int step = flowCounter + 3;
    flowState = step % 128;
    int id;
    // Each lookup stores its id in id before testing for null. On any break out of this block, id
    // therefore names the first child that was not found.
    missingId: {
      if (step % 2 != 0) {
        id = R.id.toolbar;
        CreditWiseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      id = R.id.toolbar;
      // Children are checked in order: toolbar, textView, imageView, frameLayout, simulatorView. A
      // later missing child is reported only if every earlier one exists.
      CreditWiseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      int nextStep = flowCounter + 45;
      flowState = nextStep % 128;
      if (nextStep % 2 != 0) {
        int textId = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, textId);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.simulatorView;
      View simulatorView = ViewBindings.findChildViewById(rootView, id);
      if (simulatorView == null) {
        break missingId;
      }
      // The simulator child is wrapped in its own binding before construction, so simulatorView
      // exposes that layout's views.
      SimulatorViewBinding binding_simulatorView = SimulatorViewBinding.bind(simulatorView);

      // The cast requires the inflated or supplied root to be a RelativeLayout. Any other root
      // type fails here with ClassCastException rather than the missing-view exception.
      return new ActivityMiniSimBinding((RelativeLayout) rootView, toolbar, textView,
          imageView, frameLayout, binding_simulatorView);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the full
    // resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.argb(0, 0, 0, 0) is 0, so the decoded prefix is 31 characters long.
    int messageLength = 31 - Color.argb(0, 0, 0, 0);
    int[] encoded = {};
    Object[] result = new Object[1];
    decrypt(messageLength, encoded, result);
    // The decoded prefix is interned, then the resource name is appended.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Block cipher over pairs of ints; the decoded text is stored in out[0].
  private static void decrypt(int length, int[] data, Object[] out) {
    try {
      int zero = 2 % 2;
      // The state object carries the shared data index and the two 32-bit halves between this
      // method and the static helpers it calls.
      ICustomTabsServiceStub state = new ICustomTabsServiceStub();
      char[] block = new char[4];
      // Each input int splits into two 16-bit chars, so the output holds two chars per int.
      char[] chars = new char[data.length * 2];
      int[] key = cipherKey;
      Throwable error;
      failure: {
        // Every key word is passed through a reflectively fetched int-to-int method. Any failure
        // stops mapping and jumps to the rethrow below.
        if (key != null) {
          int keyLength = key.length;
          int[] mapped = new int[keyLength];
          for (int index = 0; index < keyLength; index++) {
            int word = key[index];
            int value;
            try {
              Object[] callArgs = {word};
              // A numeric lookup comes first. Only when it returns null is the method fetched
              // again using name-building arguments, decodeName's result and the parameter types.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int nameLength = TextUtils.getTrimmedLength("") + 15;
                long uptimeMillis = SystemClock.uptimeMillis();
                int nameOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 596;
                char nameKey = (char) (54782 - TextUtils.getOffsetBefore("", 0));
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                    1512481468, false, decodeName(zeroByte, minusOne, (byte) (minusOne & 6)),
                    new Class[]{int.class});
              }
              // Invoked with a null receiver, so the target must be static. The Integer result is
              // unboxed.
              value = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            mapped[index] = value;
          }
          key = mapped;
        }
        // Round keys take the length of the mapped key, and the copy below fills them from the
        // separately mapped cipherKey words.
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = cipherKey;
        if (source != null) {
          int sourceLength = source.length;
          int[] decoded = new int[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            int word = source[index];
            int value;
            try {
              Object[] callArgs = {word};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int nameLength = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 596;
                float minVolume = AudioTrack.getMinVolume();
                char nameKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54782);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                    1512481468, false, decodeName(zeroByte, minusOne, (byte) (minusOne & 6)),
                    new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            decoded[index] = value;
          }
          int counter = cipherCounter + 101;
          cipherState = counter % 128;
          int parity = counter % 2;
          source = decoded;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.ICustomTabsCallback = 0;
        rounds: while (true) {
          if (state.ICustomTabsCallback < data.length) {
            // Splitting each int into high and low chars and recombining them leaves the halves
            // bit-identical to data[i] and data[i+1]. For example, 0x00120034 becomes chars 0x0012
            // and 0x0034, then 0x00120034 again.
            block[0] = (char) (data[state.ICustomTabsCallback] >> 16);
            block[1] = (char) data[state.ICustomTabsCallback];
            block[2] = (char) (data[state.ICustomTabsCallback + 1] >> 16);
            block[3] = (char) data[state.ICustomTabsCallback + 1];
            state.ArtificialStackFrames = (block[0] << 16) + block[1];
            state.a = (block[2] << 16) + block[3];
            // Called with the round keys both before and after each block's rounds.
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
            int round = 0;
            // Each round XORs the left half with its round key and feeds the mixed value and state
            // to the helper. The helper's result becomes the new right half while the old right
            // half moves left.
            while (round < 16) {
              int counter = cipherCounter + 95;
              cipherState = counter % 128;
              if (counter % 2 == 0) {
                state.ArtificialStackFrames ^= roundKeys[round];
                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
                int value;
                try {
                  Object[] callArgs = new Object[4];
                  callArgs[3] = state;
                  callArgs[2] = state;
                  callArgs[1] = mixed;
                  callArgs[0] = state;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                  if (method == null) {
                    int nameLength = 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1754;
                    char nameKey = (char) View.MeasureSpec.getSize(0);
                    byte zeroByte = (byte) 0;
                    byte minusOne = (byte) (zeroByte - 1);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                        240249545, false, decodeName(zeroByte, minusOne, (byte) -minusOne),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  value = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                  error = thrown;
                  break rounds;
                }
                state.ArtificialStackFrames = state.a;
                state.a = value;
                round += 93;
                continue;
              }
              // Standard path of a round: key mixing, the local mixing function, then the
              // reflective step that yields the new right half.
              state.ArtificialStackFrames ^= roundKeys[round];
              int mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames);
              int value;
              try {
                Object[] callArgs = new Object[4];
                callArgs[3] = state;
                callArgs[2] = state;
                callArgs[1] = mixed;
                callArgs[0] = state;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                if (method == null) {
                  int nameLength = View.combineMeasuredStates(0, 0) + 29;
                  int nameOffset = TextUtils.indexOf("", '0', 0) + 1755;
                  char nameKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                  byte zeroByte = (byte) 0;
                  byte minusOne = (byte) (zeroByte - 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                      240249545, false, decodeName(zeroByte, minusOne, (byte) -minusOne),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                error = thrown;
                break rounds;
              }
              state.ArtificialStackFrames = state.a;
              state.a = value;
              round++;
            }
            // Undoes the swap from the final round, then whitens the halves with round keys 16 and
            // 17.
            int swap = state.ArtificialStackFrames;
            state.ArtificialStackFrames = state.a;
            state.a = swap;
            state.a ^= roundKeys[16];
            state.ArtificialStackFrames ^= roundKeys[17];
            int left = state.ArtificialStackFrames;
            int right = state.a;
            block[0] = (char) (state.ArtificialStackFrames >>> 16);
            block[1] = (char) state.ArtificialStackFrames;
            block[2] = (char) (state.a >>> 16);
            block[3] = (char) state.a;
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
            // Output positions are the shared index doubled, so the ints at index i and i+1 fill
            // chars 2i through 2i+3.
            chars[state.ICustomTabsCallback * 2] = block[0];
            chars[state.ICustomTabsCallback * 2 + 1] = block[1];
            chars[state.ICustomTabsCallback * 2 + 2] = block[2];
            chars[state.ICustomTabsCallback * 2 + 3] = block[3];
            try {
              // The per-block helper receives the state twice. On success, the loop returns to its
              // check of the shared index against data.length.
              Object[] callArgs = {state, state};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
              if (method == null) {
                int nameLength = KeyEvent.getDeadChar(0, 0) + 24;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int nameOffset = 913 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                char nameKey = (char) (KeyEvent.keyCodeFromString("") + 51742);
                byte zeroByte = (byte) 0;
                byte minusOne = (byte) (zeroByte - 1);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                    1629930826, false, decodeName(zeroByte, minusOne, (byte) (minusOne + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Only the first length chars are kept. A length larger than the chars array makes the
          // String constructor throw StringIndexOutOfBoundsException.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Reflective invoke wraps thrown exceptions, so the cause is rethrown when present to
      // surface the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Converts any throwable, checked or not, into an undeclared throw from this method.
      throw sneakyThrow(thrown);
    }
  }

  private static ActivityMiniSimBinding bind(View rootView) {
    // Same path as inflation: the given view is bound as the root with no inflation step.
    return (ActivityMiniSimBinding) dispatch(new Object[]{rootView}, -1344976647, 1344976647,
        (int) System.currentTimeMillis());
  }

  // Builds a short name from the byte table, used to look up helper methods.
  private static String decodeName(int seed, int offset, short shift) {
    byte[] table = nameTable;
    int current = 116 - shift;
    int start = seed * 4;
    int position = offset + 4;
    // The output length is 1 minus seed*4. With seed 0 this is 1, last is 0, and the loop returns
    // after its first write without reading the table.
    byte[] result = new byte[1 - start];
    int last = 0 - start;
    int index;
    if (table == null) {
      index = 0;
      // Only a null table shifts the starting value.
      current += -last;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) current;
      // The loop ends when index reaches last, so exactly 1 - seed*4 bytes are written.
      if (index == last) {
        // The hibyte constructor sets each char's upper byte to 0, so each char is the unsigned
        // value of its byte.
        return new String(result, 0);
      }
      position++;
      index++;
      current += -table[position];
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure removes the cast check, so the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
    // analysis.
    throw (T) thrown;
  }
}
