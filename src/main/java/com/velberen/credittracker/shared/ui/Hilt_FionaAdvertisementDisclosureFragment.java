/*
 * Gives a Hilt fragment base class its injection context and runs its dependency injection once,
 * on attach. Either onAttach overload builds a component-aware ContextWrapper around the host
 * context and then calls inject(). getContext and onGetLayoutInflater hand that wrapper, or an
 * inflater cloned into a wrapper, to callers, so views and lookups made by the fragment go through
 * the component. The Activity overload checks that a wrapper built earlier still belongs to the
 * activity now being attached, and decodes its failure message at runtime through decodeChars and
 * decodeString. Several static counters are advanced on each call and are shared by every
 * instance.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import decoding.CharCursor;
import o.MediaBrowserCompat;

public abstract class Hilt_FionaAdvertisementDisclosureFragment extends BaseFragment {
   /**
    * Created lazily by initializeComponentContext and kept for the fragment's lifetime; it is null
    * until the first attach.
    */
   private ContextWrapper contextWrapper;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the attached
    * context; getContext reads it to choose whether to return null before attachment.
    */
   private boolean contextFixApplied;
   /**
    * Set before injection work starts, so inject() runs its body at most once per instance.
    */
   private boolean injected;
   /**
    * Static counters updated on many calls; they are shared across all instances and do not feed
    * into any returned value.
    */
   private static int stateCounter = 0;
   /**
    * Passed as the second int argument to the per-character transform inside decodeChars.
    */
   private static int seed = 1474948412;
   private static int stateOffset = 1;
   private static int sequenceIndex = 0;
   private static int sequenceToggle = 1;
   /**
    * Source bytes read by decodeString; each output byte after the first adds the next entry here.
    */
   private static final byte[] encodedBytes = new byte[]{};
   private static final int cipherKey = 103;

   public Hilt_FionaAdvertisementDisclosureFragment() {
      this.injected = false;
   }

   /**
    * Attaches to the host, builds the component context, then injects, in that order, because
    * inject() needs the wrapper to resolve the component.
    */
   @Override
   public void onAttach(Context context) {
      int parity = 2 % 2;
      int next = stateCounter + 15;
      stateOffset = next % 128;
      if (next % 2 != 0) {
         super.onAttach(context);
         this.initializeComponentContext();
         this.inject();
         return;
      }
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
      ((Object) null).hashCode();
      throw null;
   }

   /**
    * The superclass attach runs first so the fragment has a host before the activity check and
    * injection.
    */
   @Override
   public void onAttach(Activity activity) {
      int parity = 2 % 2;
      int next = stateOffset + 123;
      stateCounter = next % 128;
      int remainder = next % 2;
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // With no wrapper yet there is nothing to compare, so the check passes.
      if (wrapper != null) {
         int branch = stateOffset + 91;
         stateCounter = branch % 128;
         if (branch % 2 != 0) {
            FragmentComponentManager.findActivity(wrapper);
            ((Object) null).hashCode();
            throw null;
         }
         // A wrapper made during an earlier attach is tied to that activity; reattaching to
         // another one would leave it pointing at the old activity.
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            int mismatch = stateOffset + 119;
            stateCounter = mismatch % 128;
            if (mismatch % 2 != 0) {
               int filler = 2 / 5;
            }
            sameActivity = false;
         } else {
            sameActivity = true;
         }
      } else {
         sameActivity = true;
      }

      // The error message is stored encoded and decoded at runtime.
      char[] encoded = {};
      // The length, rotation and offset for the message are each computed from a constant and a
      // platform call's result.
      float maxVolume = AudioTrack.getMaxVolume();
      int length = 94 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int rotation = 86 - Color.red(0);
      int offset = 209 - View.getDefaultSize(0, 0);
      Object[] result = new Object[1];
      decodeChars(encoded, length, false, rotation, offset, result);
      // Throws when the wrapper's activity differs from the one being attached; the decoded text
      // becomes the exception message.
      Preconditions.checkState(sameActivity, ((String) result[0]).intern());
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Requires the fragment to be attached, since the wrapper wraps super.getContext().
    */
   private void initializeComponentContext() {
      int parity = 2 % 2;
      int next = stateOffset + 111;
      stateCounter = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }

      // Guards creation so later calls reuse the same wrapper instead of building a new one.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

      int after = stateOffset + 53;
      stateCounter = after % 128;
      int afterRemainder = after % 2;
   }

   /**
    * Returns the component wrapper rather than the raw host context, so lookups made through it
    * see the fragment's component.
    */
   @Override
   public Context getContext() {
      int parity = 2 % 2;
      int next = stateCounter + 21;
      stateOffset = next % 128;
      int remainder = next % 2;
      // Before attachment the superclass context is null; the method returns null unless the
      // stored flag is true, in which case it goes on to build the wrapper.
      if (super.getContext() == null && !this.contextFixApplied) {
         int branch = stateOffset + 55;
         stateCounter = branch % 128;
         int branchRemainder = branch % 2;
         return null;
      }

      this.initializeComponentContext();
      return this.contextWrapper;
   }

   /**
    * Clones the framework inflater into a component wrapper, so views inflated by this fragment
    * receive the component-aware context.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      int parity = 2 % 2;
      int next = stateCounter + 75;
      stateOffset = next % 128;
      int remainder = next % 2;
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      LayoutInflater wrapped = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      int after = stateOffset + 57;
      stateCounter = after % 128;
      int afterRemainder = after % 2;
      return wrapped;
   }

   /**
    * Resolves the generated component and casts this instance to the concrete fragment type.
    */
   @Override
   protected final void inject() {
      int parity = 2 % 2;
      if (!this.injected) {
         int next = stateOffset + 43;
         stateCounter = next % 128;
         int remainder = next % 2;
         // Set before the component is fetched, so a nested or repeated call returns at once.
         this.injected = true;
         FionaAdvertisementDisclosureFragment_GeneratedInjector injector = (FionaAdvertisementDisclosureFragment_GeneratedInjector) this.generatedComponent();
         FionaAdvertisementDisclosureFragment fragment = (FionaAdvertisementDisclosureFragment) UnsafeCasts.unsafeCast(this);
         int after = stateOffset + 31;
         stateCounter = after % 128;
         int afterRemainder = after % 2;
      }
   }

   // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
   private static void decodeChars(char[] source, int length, boolean reverse, int rotation, int offset, Object[] result) {
      // Every throwable raised here ends in rethrow, so the method declares no checked exceptions.
      try {
         int parity = 2 % 2;
         CharCursor cursor = new CharCursor();
         // Holds one output character per input position; length must not exceed source.length or
         // the read below throws.
         char[] decoded = new char[length];
         cursor.mark = 0;
         int next = sequenceIndex + 89;
         sequenceToggle = next % 128;
         int remainder = next % 2;
         Throwable failure;
         decode:
         while (true) {
            // The loop ends only when cursor.mark reaches length; the index is not incremented
            // here.
            if (cursor.mark < length) {
               cursor.current = source[cursor.mark];
               // Each character is first shifted by offset, then replaced with what the resolved
               // method returns for that value and seed.
               decoded[cursor.mark] = (char) (offset + cursor.current);
               int index = cursor.mark;
               char value = decoded[index];
               int key = seed;
               char charValue;
               try {
                  Object[] args = new Object[2];
                  args[1] = key;
                  args[0] = (int) value;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                  // Uses a cached method when available; otherwise it is resolved with the given
                  // parameter types int, int.
                  if (method == null) {
                     int first = View.MeasureSpec.getSize(0) + 68;
                     int second = KeyEvent.keyCodeFromString("") + 1150;
                     char marker = (char) (41096 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -107704919, false,
                           decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               decoded[index] = charValue;
               try {
                  // The cursor is passed as both arguments to the second resolved method after
                  // each character.
                  Object[] args = {cursor, cursor};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                  if (method == null) {
                     int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33;
                     float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int second = 2064 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                     float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     char marker = (char) ((otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1)
                           + 20751);
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                           decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break;
               }
               int step = sequenceToggle + 63;
               sequenceIndex = step % 128;
               if (step % 2 != 0) {
                  int filler = 2 % 5;
               }
               continue;
            }

            // Rotates the text left by rotation places: for length 5 and rotation 2, "abcde"
            // becomes "cdeab". Rotation must be at most length, or arraycopy fails.
            if (rotation > 0) {
               int step = sequenceToggle + 77;
               sequenceIndex = step % 128;
               int stepRemainder = step % 2;
               cursor.shift = rotation;
               char[] copy = new char[length];
               System.arraycopy(decoded, 0, copy, 0, length);
               // The first shift characters move to the end, then the rest move to the front.
               System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
               System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
            }

            // Reversal happens after rotation, so with both enabled "abcde" with rotation 2 gives
            // "baedc".
            if (reverse) {
               char[] reversed = new char[length];
               cursor.mark = 0;
               while (cursor.mark < length) {
                  int step = sequenceToggle + 97;
                  sequenceIndex = step % 128;
                  int stepRemainder = step % 2;
                  // Fills position i from position length-1-i, so reversing "abc" gives "cba".
                  reversed[cursor.mark] = decoded[length - cursor.mark - 1];
                  try {
                     Object[] args = {cursor, cursor};
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                     if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32;
                        int second = (ViewConfiguration.getScrollBarSize() >> 8) + 2064;
                        char marker = (char) (20751 - TextUtils.getOffsetBefore("", 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                              decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break decode;
                  }
               }
               decoded = reversed;
            }

            // Reached only when every reflective call succeeded.
            result[0] = new String(decoded);
            return;
         }

         // Reflective invoke wraps a target's exception, so the cause is thrown when present, else
         // the failure itself.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Builds count*2+1 bytes: the first is derived from base, and each later byte adds the next
    * entry of encodedBytes to the running value, starting at position*3+4.
    */
   private static String decodeString(int position, byte count, byte base) {
      byte[] data = encodedBytes;
      int index = position * 3 + 4;
      int value = base * 2 + 112;
      int last = count * 2;
      byte[] output = new byte[last + 1];
      int written = -1;
      // Only when the source array is null does the start index move and feed into the initial
      // value.
      if (data == null) {
         value = index + value;
         index++;
      }

      while (true) {
         written++;
         output[written] = (byte) value;
         // With count zero this returns after writing just the starting byte, without reading the
         // array.
         if (written == last) {
            return new String(output, 0);
         }

         // Byte overflow wraps, since the running int is narrowed to a byte on each write.
         value += data[index];
         index++;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable escape without a throws clause; the declared
      // return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
