/*
 * Binds the child views of a lender-info remarks layout whose root is an FCRLenderInfoRemarksView.
 * bind looks up each required child by id in a fixed order and, only if every lookup succeeds,
 * builds an instance that holds them all; on the first missing view it decrypts a message prefix,
 * appends that view's resource name and throws NullPointerException. decrypt runs a 16-round
 * Feistel-style block routine over pairs of ints, with round keys and round mixing supplied by
 * static methods found through MethodCache, and method names built by decodeName from NAME_DATA.
 * Every method here reads and rewrites the static mod-128 counters, so those counters are state
 * shared across all calls and instances.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.fcr.ui.view.FCRLenderInfoRemarksView;

import java.lang.reflect.Method;

import runtime.BlockCipherState;
import runtime.MethodCache;

public final class FcrLenderInfoRemarksBinding implements ViewBinding {
   /**
    * Byte source read by decodeName: each byte after the first of a decoded name is the previous
    * byte minus the next entry read from here.
    */
   private static final byte[] NAME_DATA = {};
   private static final int NAME_SEED;
   /**
    * These four counters always hold values from 0 to 127 after the first update, because every
    * assignment takes a sum modulo 128; bind, getRoot, getRemarksView and decrypt use the parity
    * of such a sum to pick a branch.
    */
   private static int decryptCounter;
   private static int decryptState;
   private static int flowCounter;
   private static int flowState;
   /**
    * Key material for decrypt: each entry is passed through a reflected int-to-int method to get a
    * round key, and decrypt indexes the result up to position 17.
    */
   private static int[] cipherKey;
   @NonNull
   public final TextView labelText;
   @NonNull
   public final TextView headerText;
   @NonNull
   private LinearLayout headerLayout;
   @NonNull
   public final HorizontalContentDividerBinding divider;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final LinearLayout detailsLayout;
   @NonNull
   public final TextView detailsText;
   @NonNull
   private ImageView detailsIcon;
   @NonNull
   public final TextView footerLabelText;
   @NonNull
   public final TextView footerValueText;
   @NonNull
   public final LinearLayout footerLayout;
   /**
    * Set once from the view passed to bind; getRemarksView returns it, and getRoot returns it
    * through getRemarksView.
    */
   @NonNull
   private final FCRLenderInfoRemarksView rootView;
   @NonNull
   public final TextView valueText;

   static {
      NAME_SEED = 209;
      decryptCounter = 0;
      decryptState = 1;
      flowCounter = 0;
      flowState = 1;
      cipherKey = new int[]{};
   }

   /**
    * Private, so bind is the only way to get an instance, and bind calls this only after every
    * lookup has returned a non-null view.
    */
   private FcrLenderInfoRemarksBinding(@NonNull FCRLenderInfoRemarksView rootView, @NonNull TextView headerText, @NonNull LinearLayout headerLayout, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull HorizontalContentDividerBinding divider, @NonNull ImageView statusIcon, @NonNull LinearLayout detailsLayout, @NonNull TextView detailsText, @NonNull ImageView detailsIcon, @NonNull TextView footerLabelText, @NonNull TextView footerValueText, @NonNull LinearLayout footerLayout) {
      this.rootView = rootView;
      this.headerText = headerText;
      this.headerLayout = headerLayout;
      this.labelText = labelText;
      this.valueText = valueText;
      this.divider = divider;
      this.statusIcon = statusIcon;
      this.detailsLayout = detailsLayout;
      this.detailsText = detailsText;
      this.detailsIcon = detailsIcon;
      this.footerLabelText = footerLabelText;
      this.footerValueText = footerValueText;
      this.footerLayout = footerLayout;
   }

   @NonNull
   public static FcrLenderInfoRemarksBinding bind(@NonNull View view) {
      int ignored = 2 % 2;
      int step = flowCounter + 19;
      flowState = step % 128;
      int id;
      if (step % 2 == 0) {
         id = R.id.MediaDescriptionCompatApi23;
         TextView headerText = (TextView)ViewBindings.findChildViewById(view, id);
         ((Object)null).hashCode();
         throw null;
      }
      // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
      // view that was not found, and the error message names that view.
      id = R.id.MediaDescriptionCompatApi23;
      TextView headerText = (TextView)ViewBindings.findChildViewById(view, id);
      // Any null lookup leaves this labeled block and falls through to the error path after it;
      // only the innermost branch returns.
      missingView: {
         if (headerText != null) {
            id = R.id.MediaMetadataCompat;
            LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
               id = R.id.EdgeToEdgeApi28;
               TextView labelText = (TextView)ViewBindings.findChildViewById(view, id);
               if (labelText != null) {
                  // With flowState at its initial 1, this stores 92 in flowCounter; the parity
                  // value computed next is not read.
                  int labelStep = flowState + 91;
                  flowCounter = labelStep % 128;
                  int labelParity = labelStep % 2;
                  id = R.id.onSupportContentChanged;
                  TextView valueText = (TextView)ViewBindings.findChildViewById(view, id);
                  if (valueText != null) {
                     int valueStep = flowState + 67;
                     flowCounter = valueStep % 128;
                     View dividerView;
                     if (valueStep % 2 != 0) {
                        id = R.id.ActionBarOverlayLayoutLayoutParams;
                        dividerView = ViewBindings.findChildViewById(view, id);
                        int crash = 20 / 0;
                        if (dividerView == null) {
                           break missingView;
                        }
                     } else {
                        // Even branch: looks up the divider's root view and takes the error path
                        // if it is absent.
                        id = R.id.ActionBarOverlayLayoutLayoutParams;
                        dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView == null) {
                           break missingView;
                        }
                     }
                     // The divider is an included layout, so its root view is handed to its own
                     // binding's bind, which finds that layout's children itself.
                     HorizontalContentDividerBinding divider = HorizontalContentDividerBinding.bind(dividerView);
                     id = R.id.ActionMenuPresenterOpenOverflowRunnable;
                     ImageView statusIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (statusIcon != null) {
                        int iconStep = flowState + 91;
                        flowCounter = iconStep % 128;
                        int iconParity = iconStep % 2;
                        id = R.id.ActionMenuPresenterActionMenuPopupCallback;
                        LinearLayout detailsLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (detailsLayout != null) {
                           id = R.id.ActionMenuPresenterOverflowMenuButton1;
                           TextView detailsText = (TextView)ViewBindings.findChildViewById(view, id);
                           if (detailsText != null) {
                              // With flowState at 1 this sum is 36, which is even, so the lookup
                              // goes through the branch that does only the lookup and the null
                              // check.
                              int detailsStep = flowState + 35;
                              flowCounter = detailsStep % 128;
                              ImageView detailsIcon;
                              if (detailsStep % 2 != 0) {
                                 id = R.id.ActionMenuViewMenuBuilderCallback;
                                 detailsIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                 int crash = 82 / 0;
                                 if (detailsIcon == null) {
                                    break missingView;
                                 }
                              } else {
                                 id = R.id.ActionMenuViewMenuBuilderCallback;
                                 detailsIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                                 if (detailsIcon == null) {
                                    break missingView;
                                 }
                              }
                              id = R.id.setSupportBackgroundTintList;
                              TextView footerLabelText = (TextView)ViewBindings.findChildViewById(view, id);
                              if (footerLabelText != null) {
                                 id = R.id.setSupportCompoundDrawablesTintList;
                                 TextView footerValueText = (TextView)ViewBindings.findChildViewById(view, id);
                                 if (footerValueText != null) {
                                    int footerStep = flowState + 111;
                                    flowCounter = footerStep % 128;
                                    int footerParity = footerStep % 2;
                                    id = R.id.AppCompatBackgroundHelper;
                                    LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                       // Cast only after every child is found; the root itself is
                                       // never looked up by id.
                                       FCRLenderInfoRemarksView root = (FCRLenderInfoRemarksView)view;
                                       return new FcrLenderInfoRemarksBinding(root, headerText, headerLayout, labelText, valueText, divider, statusIcon, detailsLayout, detailsText, detailsIcon, footerLabelText, footerValueText, footerLayout);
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

      // getResourceName throws Resources.NotFoundException if id has no resource entry, and that
      // exception would replace the NullPointerException below.
      String resourceName = view.getResources().getResourceName(id);
      // Number of characters decrypt keeps from its output; decrypt cuts the decoded chars to this
      // length.
      int length = TextUtils.getTrimmedLength("") + 31;
      int[] encrypted = {};
      Object[] result = new Object[1];
      // decrypt returns nothing and stores its String in result[0], which is why a one-slot array
      // is passed.
      decrypt(length, encrypted, result);
      // The decrypted prefix is interned and then joined with the missing view's resource name to
      // form the exception message.
      String message = ((String)result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   @Override
   @NonNull
   public final FCRLenderInfoRemarksView getRoot() {
      int ignored = 2 % 2;
      // With flowState at 1 this gives 48, so flowCounter becomes 48 and parity is 0.
      int step = flowState + 47;
      flowCounter = step % 128;
      int parity = step % 2;
      FCRLenderInfoRemarksView root = getRemarksView();
      if (parity != 0) {
         int crash = 45 / 0;
      }
      return root;
   }

   @NonNull
   public final FCRLenderInfoRemarksView getRemarksView() {
      int ignored = 2 % 2;
      int step = flowState + 71;
      flowCounter = step % 128;
      int parity = step % 2;
      FCRLenderInfoRemarksView root = rootView;
      if (parity != 0) {
         int crash = 79 / 0;
      }
      return root;
   }

   // Decrypts the packed ints into a string of the given length and stores it in output[0].
   private static void decrypt(int length, int[] input, Object[] output) {
      try {
         int ignored = 2 % 2;
         BlockCipherState state = new BlockCipherState();
         // Holds one 64-bit block as four 16-bit chars: the high and low halves of two consecutive
         // input ints.
         char[] block = new char[4];
         // Each input int decodes to two chars, so the output buffer holds twice as many chars as
         // there are input ints.
         char[] chars = new char[input.length * 2];
         int[] key = FcrLenderInfoRemarksBinding.cipherKey;
         Throwable failure;
         cipherFailed: {
            // Each cipherKey entry is mapped through a static int-to-int method cached under key
            // -1091570964; a cache miss resolves it once with a name built by decodeName.
            if (key != null) {
               int keyLength = key.length;
               int[] resolvedKey = new int[keyLength];
               int step = decryptState + 23;
               decryptCounter = step % 128;
               int parity = step % 2;
               for (int index = 0; index < keyLength; index++) {
                  int entry = key[index];
                  int value;
                  try {
                     Object[] args = {entry};
                     Object method = MethodCache.get(-1091570964);
                     if (method == null) {
                        int nameOffset = 15 - KeyEvent.keyCodeFromString("");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The sign of the timeout, -1, 0 or 1, shifts this argument; the result
                        // goes to MethodCache.resolve unchanged.
                        int nameLength = 598 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char seed = (char)((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54781);
                        byte zero = (byte)0;
                        byte zeroCopy = (byte)zero;
                        method = MethodCache.resolve(nameOffset, nameLength, seed, 1512481468, false, decodeName(zero, zeroCopy, (byte)zeroCopy), new Class[]{int.class});
                     }
                     // The invoke target is null, so the method must be static; its boxed result
                     // is cast to Integer and unboxed.
                     value = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     // The failure is kept and control jumps past both loops to the unwrapping
                     // code at the end of the try.
                     failure = e;
                     break cipherFailed;
                  }
                  resolvedKey[index] = value;
               }
               // Only the length of this array is used after this point, to size roundKeys.
               key = resolvedKey;
            }
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // cipherKey is read and resolved again; this second resolved copy is what fills
            // roundKeys.
            int[] sourceKey = FcrLenderInfoRemarksBinding.cipherKey;
            if (sourceKey != null) {
               int step = decryptState + 93;
               decryptCounter = step % 128;
               int sourceLength;
               int[] resolved;
               if (step % 2 != 0) {
                  sourceLength = sourceKey.length;
                  resolved = new int[sourceLength];
               } else {
                  sourceLength = sourceKey.length;
                  resolved = new int[sourceLength];
               }
               for (int index = 0; index < sourceLength; index++) {
                  int entry = sourceKey[index];
                  int value;
                  try {
                     Object[] args = {entry};
                     Object method = MethodCache.get(-1091570964);
                     if (method == null) {
                        int nameOffset = ImageFormat.getBitsPerPixel(0) + 16;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameLength = 598 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char seed = (char)(View.MeasureSpec.getSize(0) + 54782);
                        byte zero = (byte)0;
                        byte zeroCopy = (byte)zero;
                        method = MethodCache.resolve(nameOffset, nameLength, seed, 1512481468, false, decodeName(zero, zeroCopy, (byte)zeroCopy), new Class[]{int.class});
                     }
                     value = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break cipherFailed;
                  }
                  resolved[index] = value;
               }
               sourceKey = resolved;
            }
            // Copies keyLength entries, the length taken from the first resolved array, into
            // roundKeys.
            System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
            // state.index counts the input ints consumed; the block loop exits once it reaches
            // input.length.
            state.index = 0;
            roundFailed: while (true) {
               if (state.index < input.length) {
                  // Reads input[index] and input[index + 1], so an odd-length input would throw
                  // ArrayIndexOutOfBoundsException on the last block.
                  block[0] = (char)(input[state.index] >> 16);
                  block[1] = (char)input[state.index];
                  block[2] = (char)(input[state.index + 1] >> 16);
                  block[3] = (char)input[state.index + 1];
                  // Chars are unsigned, so (high << 16) + low gives back the original int: for
                  // 0x00410042 the chars are 0x0041 and 0x0042, and 0x0041 << 16 plus 0x0042 is
                  // 0x00410042 again.
                  state.stateA = (block[0] << 16) + block[1];
                  state.keyC = (block[2] << 16) + block[3];
                  // expandKey is called on roundKeys before and after each block, so the round
                  // keys can differ from one block to the next.
                  BlockCipherState.expandKey(roundKeys);
                  int round = 0;
                  while (round < 16) {
                     int step = decryptState + 1;
                     decryptCounter = step % 128;
                     if (step % 2 != 0) {
                        state.stateA ^= roundKeys[round];
                        int mixed = BlockCipherState.substitute(state.stateA);
                        int value;
                        try {
                           Object[] args = new Object[4];
                           args[3] = state;
                           args[2] = state;
                           args[1] = mixed;
                           args[0] = state;
                           Object method = MethodCache.get(-359089511);
                           if (method == null) {
                              int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 30;
                              int nameLength = TextUtils.indexOf("", '0', 0, 0) + 1755;
                              char seed = (char)TextUtils.getCapsMode("", 0, 0);
                              byte five = (byte)5;
                              byte zero = (byte)(five - 5);
                              method = MethodCache.resolve(nameOffset, nameLength, seed, 240249545, false, decodeName(five, zero, (byte)zero), new Class[]{Object.class, int.class, Object.class, Object.class});
                           }
                           value = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                           failure = e;
                           break roundFailed;
                        }
                        state.stateA = state.keyC;
                        state.keyC = value;
                        round += 92;
                        continue;
                     }
                     // Each round XORs the left half with the round's key, passes it through
                     // substitute, combines the result with the state in a reflected four-argument
                     // method, then moves the right half to the left and puts the method's result
                     // on the right.
                     state.stateA ^= roundKeys[round];
                     int mixed = BlockCipherState.substitute(state.stateA);
                     int value;
                     try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.get(-359089511);
                        if (method == null) {
                           int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 29;
                           int nameLength = 1753 - ExpandableListView.getPackedPositionChild(0L);
                           long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                           char seed = (char)(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                           byte five = (byte)5;
                           byte zero = (byte)(five - 5);
                           method = MethodCache.resolve(nameOffset, nameLength, seed, 240249545, false, decodeName(five, zero, (byte)zero), new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        value = (Integer)((Method)method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break roundFailed;
                     }
                     state.stateA = state.keyC;
                     state.keyC = value;
                     round++;
                  }
                  // Reverses the last round's swap, then XORs in round keys 16 and 17, so
                  // roundKeys needs at least 18 entries.
                  int swap = state.stateA;
                  state.stateA = state.keyC;
                  state.keyC = swap;
                  state.keyC ^= roundKeys[16];
                  state.stateA ^= roundKeys[17];
                  int left = state.stateA;
                  int right = state.keyC;
                  // >>> and the char casts split each half into its high and low 16 bits; these
                  // are the decrypted characters.
                  block[0] = (char)(state.stateA >>> 16);
                  block[1] = (char)state.stateA;
                  block[2] = (char)(state.keyC >>> 16);
                  block[3] = (char)state.keyC;
                  BlockCipherState.expandKey(roundKeys);
                  // Input ints index and index + 1 map to chars 2*index through 2*index + 3, so
                  // each int adds two chars in input order.
                  chars[state.index * 2] = block[0];
                  chars[state.index * 2 + 1] = block[1];
                  chars[state.index * 2 + 2] = block[2];
                  chars[state.index * 2 + 3] = block[3];
                  try {
                     // Called after each block with the state as both arguments; its return value
                     // is ignored and the loop moves on to the next block.
                     Object[] args = {state, state};
                     Object method = MethodCache.get(-2047896294);
                     if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
                        int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 914;
                        char seed = (char)(51742 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte)0;
                        method = MethodCache.resolve(nameOffset, nameLength, seed, 1629930826, false, decodeName((byte)6, zero, (byte)zero), new Class[]{Object.class, Object.class});
                     }
                     ((Method)method).invoke(null, args);
                     continue;
                  } catch (Throwable e) {
                     // Reflective calls wrap the target's exception in InvocationTargetException,
                     // so the cause is rethrown when one exists.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }
               // Keeps only the first length chars; new String throws IndexOutOfBoundsException if
               // length is greater than the buffer.
               output[0] = new String(chars, 0, length);
               return;
            }
         }
         // Reached only through a break from one of the catch blocks above, each of which sets
         // failure first.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // Lets checked Throwables leave decrypt without a throws clause; rethrow never returns,
         // and the throw keyword only satisfies the compiler.
         throw rethrow(undeclared);
      }
   }

   // Builds a method name from NAME_DATA for reflective lookup.
   private static String decodeName(int offset, byte start, byte count) {
      // Reading starts at count * 3 + 4, so count 1 begins at data[7].
      int position = count * 3 + 4;
      byte[] data = NAME_DATA;
      // The first byte of the name is offset + 110; each later byte is the previous one minus the
      // next data entry.
      int current = offset + 110;
      int doubled = start * 2;
      // The name has 1 - 2*start bytes: start -1 gives three bytes, written at indices 0, 1 and 2,
      // and reads two data entries.
      byte[] bytes = new byte[1 - doubled];
      int last = 0 - doubled;
      int index;
      if (data == null) {
         int next = position;
         next++;
         current += -position;
         position = next;
         index = 0;
      } else {
         index = 0;
      }
      while (true) {
         bytes[index] = (byte)current;
         // last is the final index, -2*start, so the loop writes exactly bytes.length bytes before
         // returning.
         if (index == last) {
            // This String constructor takes a high byte of 0, so each byte becomes the char with
            // its unsigned value from 0 to 255.
            return new String(bytes, 0);
         }
         index++;
         byte delta = data[position];
         position++;
         current += -delta;
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased to Throwable, so this cast is never checked; at the call site T is inferred as
      // RuntimeException, which lets any Throwable pass as unchecked.
      throw (T)thrown;
   }
}
