/*
 * Binds the views of a card layout so callers can reach them as fields. inflate inflates the
 * layout, adds it to the given parent and hands it to bind. bind looks up a button, an image, a
 * relative layout, a linear layout and eight text views by id, then wraps them with the CardView
 * root in a new instance. If a lookup returns null, bind turns the searched id into a resource
 * name, builds a message prefix through decodeString and throws NullPointerException. The static
 * counter pairs are advanced modulo 128 as the methods run, and their parity chooses between
 * branches.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.StandardButton;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ViewScoreImprovementCardBinding implements ViewBinding {
   /**
    * Empty table that buildName reads its running-sum deltas from.
    */
   private static final byte[] STRING_TABLE = {};
   private static final int TABLE_SEED;
   /**
    * decodeCounter and decodeState are advanced alternately inside decodeString, each kept in
    * 0..127 by the modulo.
    */
   private static int decodeCounter;
   private static int decodeState;
   /**
    * flowCounter and flowState are shared by getRoot, rootCardView, inflate and bind; each method
    * adds a constant to one and stores the result modulo 128 in the other.
    */
   private static int flowCounter;
   private static int flowState;
   /**
    * XORed with a fixed constant and applied to every value that decodeString gets back from its
    * first reflected helper.
    */
   private static long decodeKey;
   /**
    * Root of the inflated layout; bind only sets it by casting the inflated view to CardView.
    */
   private final CardView rootView;
   public final StandardButton button;
   /**
    * Stored by the constructor but, unlike the other views, neither final nor public.
    */
   private AppCompatImageView imageView;
   public final RelativeLayout relativeLayout;
   public final LinearLayout linearLayout;
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final TextView thirdTextView;
   public final TextView fourthTextView;
   public final TextView fifthTextView;
   public final TextView sixthTextView;
   public final TextView seventhTextView;
   public final TextView eighthTextView;

   static {
      TABLE_SEED = 24;
      decodeCounter = 0;
      decodeState = 1;
      flowCounter = 0;
      flowState = 1;
      decodeKey = 8149640865002186821L;
   }

   /**
    * Returns the stored card through rootCardView rather than reading rootView directly, so
    * flowCounter and flowState move on each call.
    */
   @Override
   public final View getRoot() {
      int zero = 2 % 2;
      // With the initial flowCounter of 0, step is 29 and flowState becomes 29; nextStep is 55,
      // which is odd, so the branch is skipped and the view is returned.
      int step = flowCounter + 29;
      flowState = step % 128;
      int parity = step % 2;
      CardView view = rootCardView();
      int nextStep = flowCounter + 55;
      flowState = nextStep % 128;
      if (nextStep % 2 == 0) {
         int trap = 80 / 0;
      }
      return view;
   }

   // Rebuilds a hidden string by passing each char through reflectively resolved helpers.
   private static void decodeString(int seed, char[] encoded, Object[] result) {
      try {
         int zero = 2 % 2;
         // The index state.a is never incremented in this method, so both loops rely on the helper
         // invoked with state after each char to advance it.
         RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
         state.ArtificialStackFrames = seed;
         int length = encoded.length;
         // First pass stores one long per input char; the second pass narrows them to chars, so
         // the output has the same length as encoded.
         long[] decoded = new long[length];
         state.a = 0;
         Throwable failure;
         while (true) {
            if (state.a < encoded.length) {
               int tick = decodeCounter + 25;
               decodeState = tick % 128;
               int tickParity = tick % 2;
               int position = state.a;
               char ch = encoded[state.a];
               long value;
               try {
                  Object[] args = new Object[3];
                  args[2] = state;
                  args[1] = state;
                  args[0] = (int) ch;
                  // Tries a cached lookup by numeric key first; only on null does it resolve the
                  // method with the full argument list, whose parameter types (int, Object,
                  // Object) match args.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                  if (method == null) {
                     method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "", 0) + 37,
                           283 - Color.alpha(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                           871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  // Static call with a null receiver; the boxed result must be a Long or the cast
                  // throws ClassCastException, which is caught below.
                  value = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  // Any failure leaves the loop with failure set; it is rethrown after the outer
                  // loop.
                  failure = error;
                  break;
               }
               // Masking every value with the same key means the chars depend only on the helper
               // result and decodeKey.
               decoded[position] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
               try {
                  Object[] args = {state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method == null) {
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     // The comparison chain reduces the timeout to its sign, -1, 0 or 1, so
                     // sizeArg lies between 21 and 23.
                     int sizeArg = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                     int offsetArg = 660 - Color.green(0);
                     char keyChar = (char) (23600 - TextUtils.indexOf("", '0', 0));
                     byte zeroByte = (byte) 0;
                     byte zeroByteCopy = (byte) zeroByte;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyChar, -930504990, false,
                           buildName(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  failure = error;
                  break;
               }
               int nextTick = decodeState + 19;
               decodeCounter = nextTick % 128;
               int nextParity = nextTick % 2;
               continue;
            }
            // Resets the shared index so the second pass walks decoded from the start.
            char[] chars = new char[length];
            state.a = 0;
            while (true) {
               if (state.a >= encoded.length) {
                  String text = new String(chars);
                  int tick = decodeState + 17;
                  decodeCounter = tick % 128;
                  int tickParity = tick % 2;
                  // The string is handed back through result[0], as the caller supplies a
                  // one-element array for it.
                  result[0] = text;
                  return;
               }
               chars[state.a] = (char) (int) decoded[state.a];
               try {
                  Object[] args = {state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method == null) {
                     int sizeArg = 21 - ExpandableListView.getPackedPositionType(0L);
                     int offsetArg = 660 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     char keyChar = (char) (TextUtils.indexOf("", "", 0, 0) + 23601);
                     byte zeroByte = (byte) 0;
                     byte zeroByteCopy = (byte) zeroByte;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, keyChar, -930504990, false,
                           buildName(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable error) {
                  failure = error;
                  break;
               }
            }
            break;
         }
         // Reached only through a break; Method.invoke wraps the helper's exception in
         // InvocationTargetException, so its cause is thrown in preference to the wrapper.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // sneakyThrow rethrows checked throwables too, so this method needs no throws clause.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Private; bind is the only caller and passes views it has already checked for null.
    */
   private ViewScoreImprovementCardBinding(CardView rootView, StandardButton button, AppCompatImageView imageView,
         RelativeLayout relativeLayout, LinearLayout linearLayout, TextView firstTextView, TextView secondTextView,
         TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
         TextView seventhTextView, TextView eighthTextView) {
      this.rootView = rootView;
      this.button = button;
      this.imageView = imageView;
      this.relativeLayout = relativeLayout;
      this.linearLayout = linearLayout;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.fourthTextView = fourthTextView;
      this.fifthTextView = fifthTextView;
      this.sixthTextView = sixthTextView;
      this.seventhTextView = seventhTextView;
      this.eighthTextView = eighthTextView;
   }

   /**
    * Returns rootView and advances the shared counters. From flowCounter 0, step is 111 (odd),
    * flowState becomes 111, next becomes 182 and flowCounter ends at 54.
    */
   private CardView rootCardView() {
      int zero = 2 % 2;
      int step = flowCounter + 111;
      int next = step % 128;
      flowState = next;
      if (step % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      CardView root = this.rootView;
      next += 71;
      flowCounter = next % 128;
      int parity = next % 2;
      return root;
   }

   /**
    * Inflates and attaches the card in one call; group must not be null because addView is called
    * on it directly.
    */
   public static ViewScoreImprovementCardBinding inflate(LayoutInflater inflater, ViewGroup group) {
      int zero = 2 % 2;
      int step = flowCounter + 77;
      flowState = step % 128;
      int parity = step % 2;
      // attachToRoot is false so inflate returns the layout's own root, which bind casts to
      // CardView; passing true would return the parent instead.
      View view = inflater.inflate(R.layout.OnBackInstancejob11, group, false);
      // Attached only after inflation, so the layout params come from group but the returned view
      // is still the card.
      group.addView(view);
      ViewScoreImprovementCardBinding binding = bind(view);
      int nextStep = flowCounter + 113;
      flowState = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
      return binding;
   }

   /**
    * Each lookup sets missingId before it runs, so when it fails the error names the id that was
    * not found.
    */
   private static ViewScoreImprovementCardBinding bind(View view) {
      int zero = 2 % 2;
      // Tracks the id of the view being looked up, for the error message if it is missing.
      int missingId = R.id.addObserverForBackInvoker;
      StandardButton button = (StandardButton) ViewBindings.findChildViewById(view, 2131362110);
      // Any null lookup breaks out of this labelled block to the error path after it; only a
      // complete set of views reaches the return.
      lookup: {
         if (button != null) {
            missingId = R.id.AppCompatDelegateImplApi33Impl;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363418);
            if (imageView != null) {
               // Both branches look up the same relative layout with the same id; parity only
               // selects which one runs.
               int layoutStep = flowState + 125;
               flowCounter = layoutStep % 128;
               RelativeLayout relativeLayout;
               if (layoutStep % 2 != 0) {
                  missingId = R.id.AppCompatViewInflater;
                  relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363439);
                  int trap = 64 / 0;
                  if (relativeLayout == null) {
                     break lookup;
                  }
               } else {
                  missingId = R.id.AppCompatViewInflater;
                  relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363439);
                  if (relativeLayout == null) {
                     break lookup;
                  }
               }
               missingId = R.id.AppCompatDialog;
               LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363444);
               if (linearLayout != null) {
                  // Advances flowState only; linearParity is computed but not read.
                  int linearStep = flowCounter + 13;
                  flowState = linearStep % 128;
                  int linearParity = linearStep % 2;
                  missingId = R.id.ListPopupWindowPopupScrollListener;
                  TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131364299);
                  if (firstTextView != null) {
                     // As with the relative layout, both branches fetch the same second text view.
                     int textStep = flowState + 89;
                     flowCounter = textStep % 128;
                     TextView secondTextView;
                     if (textStep % 2 != 0) {
                        missingId = R.id.ListPopupWindowPopupDataSetObserver;
                        secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131364300);
                        int trap = 15 / 0;
                        if (secondTextView == null) {
                           break lookup;
                        }
                     } else {
                        missingId = R.id.ListPopupWindowPopupDataSetObserver;
                        secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131364300);
                        if (secondTextView == null) {
                           break lookup;
                        }
                     }
                     missingId = R.id.MenuPopupWindow;
                     TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, 2131364304);
                     if (thirdTextView != null) {
                        missingId = R.id.PopupMenuOnDismissListener;
                        TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, 2131364315);
                        if (fourthTextView != null) {
                           missingId = R.id.setAllowCollapse;
                           TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, 2131364318);
                           if (fifthTextView != null) {
                              // With an odd tabStep the method does not return normally; only an
                              // even tabStep leads on to the sixth text view.
                              int tabStep = flowState + 31;
                              flowCounter = tabStep % 128;
                              if (tabStep % 2 != 0) {
                                 int pendingId = R.id.ScrollingTabContainerViewTabAdapter;
                                 TextView sixthTextView = (TextView) ViewBindings.findChildViewById(view,
                                       2131364324);
                                 ((Object) null).hashCode();
                                 throw null;
                              }
                              missingId = R.id.ScrollingTabContainerViewTabAdapter;
                              TextView sixthTextView = (TextView) ViewBindings.findChildViewById(view, 2131364324);
                              if (sixthTextView != null) {
                                 missingId = R.id.setTabSelected;
                                 TextView seventhTextView = (TextView) ViewBindings.findChildViewById(view,
                                       2131364325);
                                 if (seventhTextView != null) {
                                    // Only an odd trackStep continues to the eighth text view.
                                    int trackStep = flowCounter + 79;
                                    flowState = trackStep % 128;
                                    if (trackStep % 2 == 0) {
                                       int pendingId = R.id.setTrackResource;
                                       TextView eighthTextView = (TextView) ViewBindings.findChildViewById(view,
                                             2131364420);
                                       throw null;
                                    }
                                    missingId = R.id.setTrackResource;
                                    TextView eighthTextView = (TextView) ViewBindings.findChildViewById(view,
                                          2131364420);
                                    if (eighthTextView != null) {
                                       // The layout root itself must be a CardView, or this cast
                                       // throws ClassCastException.
                                       CardView card = (CardView) view;
                                       ViewScoreImprovementCardBinding binding = new ViewScoreImprovementCardBinding(card,
                                             button, imageView, relativeLayout, linearLayout, firstTextView,
                                             secondTextView, thirdTextView, fourthTextView, fifthTextView,
                                             sixthTextView, seventhTextView, eighthTextView);
                                       // The binding is returned only when resultStep is even.
                                       int resultStep = flowState + 47;
                                       flowCounter = resultStep % 128;
                                       if (resultStep % 2 != 0) {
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
      // missingId holds the last id assigned before the failed lookup; getResourceName turns it
      // into the package:type/entry form.
      String resourceName = view.getResources().getResourceName(missingId);
      // Color.alpha(0) is 0, so the seed passed to decodeString is 49831.
      int seed = 49831 - Color.alpha(0);
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(seed, encoded, result);
      // The decoded prefix is interned, then the resource name of the missing view is appended to
      // form the exception message.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Builds a string from running sums over the byte table.
   private static String buildName(byte count, byte start, byte base) {
      // The first output byte is 100 minus twice base; each later byte adds the next table entry
      // to the previous one.
      int value = 100 - base * 2;
      byte[] table = STRING_TABLE;
      // count sets the last index, so out holds count * 4 + 1 bytes; start sets where reading
      // begins in the table.
      int last = count * 4;
      int offset = start * 2 + 4;
      byte[] out = new byte[last + 1];
      int index;
      if (table == null) {
         int savedOffset = offset;
         index = 0;
         offset++;
         value = last + savedOffset;
      } else {
         index = 0;
      }
      // The byte at index last is written before the exit test, so at least one byte is always
      // written. With all three arguments 0, as decodeString passes them, last is 0 and the loop
      // returns before reading the table.
      while (true) {
         out[index] = (byte) value;
         if (index == last) {
            // The hibyte constructor sets each char's high byte to 0 and uses the unsigned low
            // byte, so each byte becomes one char from 0 to 255.
            return new String(out, 0);
         }
         byte delta = table[offset];
         index++;
         offset++;
         value += delta;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable leaves as is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
