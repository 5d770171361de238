/*
 * Inflates a layout whose root is a NestedScrollView and binds its LinearLayout child, exposing
 * that root both as the binding root and as scrollView. inflate picks attachToParent from a shared
 * static counter and hands the inflated view to bind, which looks the child up by id. If the child
 * is absent, bind throws a NullPointerException whose message joins a string from decodeString
 * with the id's resource name. decodeString runs sixteen rounds per character pair, calling round
 * functions it obtains from MediaBrowserCompat lookups, with decodeName building a name argument
 * for those lookups. The static counter pairs are plain fields shared by every caller and thread.
 */
package com.velberen.credittracker.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public final class FragmentForYouBinding implements ViewBinding {
   /**
    * decodeName reads this array only when its computed size is above one.
    */
   private static final byte[] nameBytes = {};
   private static final int nameOffset;
   /**
    * Each counter is stored modulo 128, so it stays in 0..127, and its parity selects branches in
    * the methods that update it.
    */
   private static int decodeCounter;
   private static int decodeToggle;
   private static int flowCounter;
   private static int flowToggle;
   /**
    * These four chars are XORed with a long constant and truncated back to char inside each round
    * of decodeString.
    */
   private static char key2;
   private static char key3;
   private static char key0;
   private static char key1;
   /**
    * bind passes the same NestedScrollView for this field and for scrollView, so both always refer
    * to one object.
    */
   private final NestedScrollView rootView;
   public final LinearLayout linearLayout;
   public final NestedScrollView scrollView;

   static {
      // The counters and keys get their starting values here, before any method can read them.
      nameOffset = 71;
      decodeCounter = 0;
      decodeToggle = 1;
      flowCounter = 0;
      flowToggle = 1;
      key2 = '\uf48f';
      key3 = '\u5749';
      key0 = '\ubf78';
      key1 = '\uef43';
   }

   @Override
   public final View getRoot() {
      int junk = 2 % 2;
      // From the initial flowToggle of 1, next is 18, which is even, so the branch below is
      // skipped.
      int next = flowToggle + 17;
      flowCounter = next % 128;
      if (next % 2 != 0) {
         getRootView();
         throw null;
      }
      // Returns the same view as getRootView, whose own counter update runs before the flowToggle
      // update below.
      NestedScrollView view = getRootView();
      int after = flowCounter + 11;
      flowToggle = after % 128;
      int parity = after % 2;
      return view;
   }

   private FragmentForYouBinding(NestedScrollView rootView, LinearLayout linearLayout, NestedScrollView scrollView) {
      this.rootView = rootView;
      this.linearLayout = linearLayout;
      this.scrollView = scrollView;
   }

   public final NestedScrollView getRootView() {
      int junk = 2 % 2;
      // From the initial state, next is 62 and parity is 0; counter then becomes 85, which is odd,
      // so the stored view is returned.
      int next = flowToggle + 61;
      int counter = next % 128;
      flowCounter = counter;
      int parity = next % 2;
      NestedScrollView view = rootView;
      if (parity != 0) {
         int trap = 67 / 0;
      }
      counter += 23;
      flowToggle = counter % 128;
      if (counter % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return view;
   }

   public static FragmentForYouBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      int junk = 2 % 2;
      // An odd sum attaches the inflated layout to parent. From the initial flowToggle of 1 the
      // sum is 22, so attachToParent is false.
      int next = flowToggle + 21;
      flowCounter = next % 128;
      int layoutId;
      boolean attachToParent;
      if (next % 2 != 0) {
         layoutId = R.layout.getOnBackPressedDispatcherannotations;
         attachToParent = true;
      } else {
         layoutId = R.layout.getOnBackPressedDispatcherannotations;
         attachToParent = false;
      }
      // When attaching, LayoutInflater returns parent itself, so bind receives parent and casts it
      // to NestedScrollView.
      return bind(inflater.inflate(layoutId, parent, attachToParent));
   }

   private static FragmentForYouBinding bind(View rootView) {
      int junk = 2 % 2;
      int next = flowToggle + 1;
      flowCounter = next % 128;
      int parity = next % 2;
      int childId = R.id.StandardMenuPopup1;
      // Searches the root's descendants for the fixed id and yields null if no view has it.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363684);
      if (linearLayout != null) {
         NestedScrollView view = (NestedScrollView) rootView;
         FragmentForYouBinding binding = new FragmentForYouBinding(view, linearLayout, view);
         int after = flowToggle + 19;
         flowCounter = after % 128;
         if (after % 2 != 0) {
            throw null;
         }
         return binding;
      }
      // Resolves the id's resource name so that the exception message identifies which view was
      // missing.
      String resourceName = rootView.getResources().getResourceName(2131363684);
      // messageLength becomes the number of decoded chars that decodeString turns into the message
      // string.
      int messageLength = TextUtils.getOffsetBefore("", 0) + 31;
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(messageLength, encoded, result);
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decrypts the encoded characters two at a time over 16 rounds; the round functions are looked up reflectively.
   private static void decodeString(int length, char[] encoded, Object[] result) {
      try {
         int junk = 2 % 2;
         // state.a indexes the current pair. Nothing in this method advances it after it is set to
         // zero, so the loop moves forward only through the reflective call made with state after
         // each pair.
         ICustomTabsCallbackStubProxy state = new ICustomTabsCallbackStubProxy();
         char[] decoded = new char[encoded.length];
         state.a = 0;
         char[] pair = new char[2];
         // Each pass reads encoded[state.a + 1], so the input is processed as whole pairs.
         while (state.a < encoded.length) {
            int step = decodeCounter + 95;
            decodeToggle = step % 128;
            int stepParity = step % 2;
            pair[0] = encoded[state.a];
            pair[1] = encoded[state.a + 1];
            // sum falls by 40503 per round, so the first round uses 58224 and the second uses
            // 17721.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable error;
               roundLoop: {
                  if (round < 16) {
                     int roundStep = decodeToggle + 73;
                     decodeCounter = roundStep % 128;
                     int roundParity = roundStep % 2;
                     char second = pair[1];
                     char first = pair[0];
                     // Addition binds tighter than XOR, so this computes (first + sum) XOR ((first
                     // << 4) + key char).
                     int mixed = first + sum
                           ^ (first << 4) + (char) (int) (key0 ^ 0x234a556318e91bf6L);
                     int shifted = first >>> 5;
                     char keyPart = key1;
                     char secondValue;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyPart;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // If this lookup yields null, the method is resolved through the longer
                        // overload with four int parameters; either way the result must return a
                        // boxed Character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                           int lookupA = (byte) KeyEvent.getModifierMetaStateMask() + 36;
                           float complexToFloat = TypedValue.complexToFloat(0);
                           int lookupB = 695 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                           char lookupChar = (char) (10528 - View.MeasureSpec.makeMeasureSpec(0, 0));
                           byte zero = (byte) 0;
                           byte minusOne = (byte) (zero - 1);
                           method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 436327759, false,
                                 decodeName(zero, minusOne, (byte) -minusOne),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        secondValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        error = caught;
                        // Leaving the labelled block sends the failure to the cause-unwrapping
                        // code after the loop.
                        break roundLoop;
                     }
                     // pair[1] is replaced before the second half-round, so the update of pair[0]
                     // uses the new pair[1].
                     pair[1] = secondValue;
                     char firstChar = pair[0];
                     int mixedSecond = secondValue + sum ^ (secondValue << 4) + (char) (int) (key2 ^ 0x234a556318e91bf6L);
                     int shiftedSecond = secondValue >>> 5;
                     char keyPartSecond = key3;
                     char firstValue;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyPartSecond;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) firstChar;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                           int lookupA = 35 - TextUtils.getTrimmedLength("");
                           int lookupB = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 695;
                           char lookupChar = (char) (View.resolveSize(0, 0) + 10528);
                           byte zero = (byte) 0;
                           byte minusOne = (byte) (zero - 1);
                           method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, 436327759, false,
                                 decodeName(zero, minusOne, (byte) -minusOne),
                                 new Class[]{int.class, int.class, int.class, int.class});
                        }
                        firstValue = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        error = caught;
                        break roundLoop;
                     }
                     pair[0] = firstValue;
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After all sixteen rounds, the finished pair is copied into the output at the
                  // same position.
                  decoded[state.a] = pair[0];
                  decoded[state.a + 1] = pair[1];
                  try {
                     Object[] args = {state, state};
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                     if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int lookupA = (convertQuartSecToDecDegrees > 0.0 ? 1
                              : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 25;
                        int lookupB = android.os.Process.getGidForName("") + 1810;
                        char lookupChar = (char) TextUtils.getOffsetAfter("", 0);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupChar, -301187311, false,
                              decodeName(zero, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     // Success leaves the inner loop for the next pair; only failures reach the
                     // rethrow below.
                     break;
                  } catch (Throwable caught) {
                     error = caught;
                  }
               }
               // Reflective invocation wraps exceptions, so the underlying cause is rethrown when
               // one exists.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         result[0] = new String(decoded, 0, length);
      } catch (Throwable thrown) {
         // Rethrows any failure, checked or not, without declaring it.
         throw sneakyThrow(thrown);
      }
   }

   private static String decodeName(short lengthSeed, int indexSeed, byte valueSeed) {
      int index = indexSeed + 4;
      byte[] source = nameBytes;
      int value = 99 - valueSeed;
      // Both callers pass 0 here, giving a size of 1, so the loop returns after writing one byte
      // and never indexes source.
      int size = 1 - lengthSeed * 4;
      byte[] out = new byte[size];
      int position;
      // nameBytes is a non-null final array, so only the else branch runs from the callers shown.
      if (source == null) {
         position = 0;
         value = index + -size;
      } else {
         position = 0;
      }
      while (true) {
         out[position] = (byte) value;
         index++;
         if (++position == size) {
            return new String(out, 0);
         }
         // Each later byte is the previous value minus the next source byte.
         value += -source[index];
      }
   }

   /**
    * Because the cast to T is erased, the original throwable propagates unchanged; the
    * RuntimeException return type lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
