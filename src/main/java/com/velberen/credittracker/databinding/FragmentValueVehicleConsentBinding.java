/*
 * Builds a view holder for a fragment layout whose root is a ScrollView holding three TextViews
 * and an AppCompatButton. inflate inflates the layout without attaching it and hands the root to
 * bind. bind looks up each child by id and, once all are found, calls the private constructor. If
 * a child is missing, bind throws a NullPointerException whose message is a decoded prefix joined
 * to the resource name of that child. decodeInto and decodeString produce that prefix, and
 * decodeInto resolves its helper methods by reflection through MethodCache. Each method also
 * advances the shared static counters.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.IntHolder;
import internal.MethodCache;

public final class FragmentValueVehicleConsentBinding implements ViewBinding {
   public final AppCompatButton button;
   private final ScrollView rootView;
   /**
    * Supplies the per-step byte deltas that decodeString adds to its running value.
    */
   private static final byte[] keyBytes;
   private static char keyCharB;
   /**
    * These four chars become the round keys in decodeInto: each is XORed with a long constant and
    * cast to char, which keeps only the low 16 bits.
    */
   private static char keyCharA;
   private static char keyCharC;
   private static char keyCharD;
   /**
    * Shared counters, each reduced modulo 128 after every step, so they stay within 0..127.
    */
   private static int sequenceA;
   private static int sequenceB;
   private static int counterA;
   private static int counterB;
   private TextView textViewOne;
   private TextView textViewThree;
   private static final int seedValue = 204;
   private TextView textViewTwo;

   public final ScrollView getRootView() {
      int unused = 2 % 2;
      // The counter update works like this: starting from sequenceA 0, adding 93 gives 93, and 93
      // % 128 stores 93 into sequenceB.
      int sequence = sequenceA + 93;
      sequenceB = sequence % 128;
      if (sequence % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      int unused = 2 % 2;
      int sequence = sequenceA + 19;
      sequenceB = sequence % 128;
      int parity = sequence % 2;
      // The value returned is the same ScrollView that getRootView gives, typed as View to satisfy
      // ViewBinding.
      ScrollView view = this.getRootView();
      sequence = sequenceA + 19;
      sequenceB = sequence % 128;
      if (sequence % 2 == 0) {
         int trap = 16 / 0;
      }

      return view;
   }

   /**
    * Only bind calls this constructor, and only after every child lookup has returned non-null.
    */
   private FragmentValueVehicleConsentBinding(ScrollView rootView, TextView textViewOne, TextView textViewTwo, AppCompatButton button, TextView textViewThree) {
      this.rootView = rootView;
      this.textViewOne = textViewOne;
      this.textViewTwo = textViewTwo;
      this.button = button;
      this.textViewThree = textViewThree;
   }

   public static FragmentValueVehicleConsentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      int unused = 2 % 2;
      int sequence = sequenceB + 39;
      sequenceA = sequence % 128;
      int parity = sequence % 2;
      // Passing false for attachToRoot means parent only supplies layout params, so the caller
      // must add the returned root to a container itself.
      FragmentValueVehicleConsentBinding binding = bind(inflater.inflate(R.layout.getFullyDrawnReporter, parent, false));
      sequence = sequenceA + 63;
      sequenceB = sequence % 128;
      parity = sequence % 2;
      return binding;
   }

   private static FragmentValueVehicleConsentBinding bind(View view) {
      int unused = 2 % 2;
      // missingId is reassigned before each lookup, so on failure it names the first child that
      // was not found; if only the second TextView is absent, it holds
      // R.id.addOnTrimMemoryListener.
      int missingId = R.id.addOnUserLeaveHintListener;
      TextView textViewOne = (TextView) ViewBindings.findChildViewById(view, 2131362148);
      if (textViewOne != null) {
         missingId = R.id.addOnTrimMemoryListener;
         TextView textViewTwo = (TextView) ViewBindings.findChildViewById(view, 2131362149);
         if (textViewTwo != null) {
            missingId = R.id.addOnPictureInPictureModeChangedListener;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362150);
            if (button != null) {
               int sequence = sequenceA + 83;
               sequenceB = sequence % 128;
               int parity = sequence % 2;
               missingId = R.id.addOnNewIntentListener;
               TextView textViewThree = (TextView) ViewBindings.findChildViewById(view, 2131362151);
               if (textViewThree != null) {
                  // The cast assumes the layout root is a ScrollView; any other root type gives a
                  // ClassCastException here.
                  ScrollView rootView = (ScrollView) view;
                  FragmentValueVehicleConsentBinding binding = new FragmentValueVehicleConsentBinding(rootView, textViewOne, textViewTwo, button, textViewThree);
                  int next = sequenceB + 29;
                  sequenceA = next % 128;
                  if (next % 2 != 0) {
                     throw null;
                  }
                  return binding;
               }
            }
         }
      }

      // This is reached only when one of the four lookups returned null; the resource name turns
      // the numeric id into readable text for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      // length sets how many decoded chars decodeInto keeps in its result string.
      int length = 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char[] encoded = {};
      Object[] decoded = new Object[1];
      // decodeInto returns nothing and stores its string in decoded[0].
      decodeInto(length, encoded, decoded);
      // The decoded prefix comes first and the resource name is appended to it.
      String message = ((String) decoded[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   static {
      keyBytes = new byte[]{};
      counterA = 0;
      counterB = 1;
      sequenceA = 0;
      sequenceB = 1;
      keyCharA = '\u8209';
      keyCharB = '\ua8c1';
      keyCharC = '\u4acc';
      keyCharD = '\u7ef5';
   }

   // Decodes the input two chars at a time; the round function and the position step are resolved reflectively.
   private static void decodeInto(int length, char[] input, Object[] output) {
      try {
         int unused = 2 % 2;
         IntHolder position = new IntHolder();
         // The output buffer matches the input length, and two chars are written per pass.
         char[] decoded = new char[input.length];
         position.value = 0;
         char[] pair = new char[2];
         int sequence = counterA + 59;
         counterB = sequence % 128;
         int parity = sequence % 2;
         // Each pass reads input[position.value + 1], so the input must have an even length or the
         // array read fails.
         while (position.value < input.length) {
            pair[0] = input[position.value];
            pair[1] = input[position.value + 1];
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as an
            // int.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
               char right = pair[1];
               char left = pair[0];
               // Because + binds tighter than ^, this computes (left + sum) XOR ((left << 4) +
               // key).
               int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharC ^ 0x234a556318e91bf6L);
               int shifted = left >>> 5;
               char key = keyCharD;
               char newRight;
               try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) right;
                  // The round method is fetched from the cache by key, and is resolved by building
                  // a name from decodeString only when the cache returns null.
                  Object method = MethodCache.get(-20413153);
                  if (method == null) {
                     float minVolume = AudioTrack.getMinVolume();
                     int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35;
                     int second = 694 - ImageFormat.getBitsPerPixel(0);
                     char third = (char) (10527 - (byte) KeyEvent.getModifierMetaStateMask());
                     byte one = (byte) 1;
                     byte zero = (byte) (one - 1);
                     method = MethodCache.resolve(first, second, third, 436327759, false,
                           decodeString(one, zero, (byte) zero),
                           new Class[]{int.class, int.class, int.class, int.class});
                  }
                  // The reflected method is called as static (null receiver), and its boxed result
                  // is unboxed as a Character to give the new right half.
                  newRight = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  // Reflection wraps errors thrown by the target, so the cause is rethrown first
                  // to surface the original exception.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               pair[1] = newRight;
               char oldLeft = pair[0];
               // This second half-round mirrors the first, mixing the updated right half with the
               // keyCharA and keyCharB keys to produce the new left half.
               int mixedRight = newRight + sum ^ (newRight << 4)
                     + (char) (int) (keyCharA ^ 0x234a556318e91bf6L);
               int shiftedRight = newRight >>> 5;
               char keyB = keyCharB;
               char newLeft;
               try {
                  Object[] args = new Object[4];
                  args[3] = (int) keyB;
                  args[2] = shiftedRight;
                  args[1] = mixedRight;
                  args[0] = (int) oldLeft;
                  Object method = MethodCache.get(-20413153);
                  if (method == null) {
                     long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                     int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 35;
                     int second = 694 - MotionEvent.axisFromString("");
                     char third = (char) (10528 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                     byte one = (byte) 1;
                     byte zero = (byte) (one - 1);
                     method = MethodCache.resolve(first, second, third, 436327759, false,
                           decodeString(one, zero, (byte) zero),
                           new Class[]{int.class, int.class, int.class, int.class});
                  }
                  newLeft = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               pair[0] = newLeft;
               // Worked steps: 58224 - 40503 gives 17721 after round one, and 17721 - 40503 gives
               // -22782 after round two.
               sum -= 40503;
               int roundSequence = counterA + 79;
               counterB = roundSequence % 128;
               int roundParity = roundSequence % 2;
            }
            // The two chars of the pair are stored only after all 16 rounds have finished.
            decoded[position.value] = pair[0];
            decoded[position.value + 1] = pair[1];
            try {
               // The cached method receives the same IntHolder twice; the while loop ends only if
               // this call moves position.value forward.
               Object[] args = {position, position};
               Object method = MethodCache.get(180711233);
               if (method == null) {
                  int first = Color.argb(0, 0, 0, 0) + 25;
                  int second = (ViewConfiguration.getTapTimeout() >> 16) + 1809;
                  char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodCache.resolve(first, second, third, -301187311, false,
                        decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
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
         // Only the first length chars of the decoded buffer become the result.
         String result = new String(decoded, 0, length);
         int endSequence = counterA + 19;
         counterB = endSequence % 128;
         int endParity = endSequence % 2;
         output[0] = result;
      } catch (Throwable thrown) {
         // Any failure, including unwrapped reflection causes, leaves through sneakyThrow without
         // being wrapped again.
         throw sneakyThrow(thrown);
      }
   }

   private static String decodeString(byte base, short count, byte offset) {
      // The running value starts at 99 - base, index starts at offset * 4 + 4, and each step adds
      // the byte at source[index].
      int value = 99 - base;
      int index = offset * 4 + 4;
      byte[] source = keyBytes;
      int tripled = count * 3;
      // The output length is 1 - 3 * count, so a count of 0 gives one byte.
      byte[] out = new byte[1 - tripled];
      int last = 0 - tripled;
      int position;
      // When source is null, the start value is recomputed from index and last, and index moves
      // past its first slot.
      if (source == null) {
         int start = index;
         position = 0;
         index++;
         value = last + start;
      } else {
         position = 0;
      }
      while (true) {
         out[position] = (byte) value;
         // The loop writes before it checks, so the byte at position last is stored before the
         // method returns.
         if (position == last) {
            // String(byte[], int) is the deprecated constructor that uses each byte as the low 8
            // bits of a char, with high byte 0 here.
            return new String(out, 0);
         }
         byte next = source[index];
         position++;
         index++;
         value += next;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so this cast does nothing, and the throwable leaves as its real
      // type without any throws clause.
      throw (T) thrown;
   }
}
