/*
 * Shows an interstitial screen with a title and a body text supplied at creation, plus a button
 * whose click is reported to the host when the host implements
 * InterstitialOnContinueClickListener. newInstance stores both strings in the arguments Bundle
 * under keys produced at runtime by decryptString, and onCreate reads them back using the same key
 * derivation. onCreateView binds the layout, fills both text views and routes the button click
 * through dispatchContinue, handleContinue and notifyContinue to the listener. The listener is
 * captured in onAttach and dropped in onDestroyView along with the binding, while most methods
 * also step shared static counters modulo 128.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.databinding.FragmentMissingInfoInterstitialBinding;

import java.lang.reflect.Method;

import o.CipherState;
import o.MediaBrowserCompat;

public class MissingInfoInterstitialFragment extends Hilt_MissingInfoInterstitialFragment {
   /**
    * Source table for decodeEncodedName, whose bytes are read as successive differences.
    */
   private static final byte[] encodedBytes = new byte[]{};
   private static final int encodedSize = 178;
   /**
    * rotatingIndex and rotatingStep are advanced only inside decryptString, while stateIndex and
    * stateStep are shared by the other methods.
    */
   private static int rotatingIndex = 0;
   private static int rotatingStep = 1;
   private static int stateIndex = 0;
   private static int stateStep = 1;
   /**
    * Set once by initSeedKey from the static initializer, so it is in place before any
    * decryptString call, which mixes it into the permutation seed and also passes it to every
    * per-character call.
    */
   private static long seedKey;
   /**
    * Holds the inflated views only between onCreateView and onDestroyView.
    */
   private FragmentMissingInfoInterstitialBinding binding;
   /**
    * Read from the arguments in onCreate; messageText is shown in the body view and secondaryText
    * in the title view.
    */
   private String messageText;
   private String secondaryText;
   private TextView bodyView;
   private TextView titleView;
   /**
    * Set in onAttach only when the host implements the interface; while it is null a button click
    * does nothing.
    */
   private InterstitialOnContinueClickListener continueListener;

   static {
      // Must run before any string is decoded, because decryptString reads seedKey.
      initSeedKey();
      ViewConfiguration.getWindowTouchSlop();
      ExpandableListView.getPackedPositionForChild(0, 0);
      int next = stateIndex + 119;
      stateStep = next % 128;
      int parity = next % 2;
   }

   @Override
   public android.content.Context getContext() {
      int unused = 2 % 2;
      int next = stateStep + 75;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         super.getContext();
         Object none = null;
         none.hashCode();
         throw null;
      } else {
         return super.getContext();
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int unused = 2 % 2;
      int next = stateIndex + 91;
      stateStep = next % 128;
      if (next % 2 == 0) {
         super.getDefaultViewModelProviderFactory();
         throw null;
      } else {
         return super.getDefaultViewModelProviderFactory();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      int unused = 2 % 2;
      int next = stateIndex + 23;
      stateStep = next % 128;
      int parity = next % 2;
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      next = stateIndex + 49;
      stateStep = next % 128;
      int parityAfter = next % 2;
      return inflater;
   }

   /**
    * message ends up as the body text and secondary as the title. Each Bundle key is decoded from
    * a variant number and a key array, and onCreate must derive the same key for the same slot, or
    * its getString returns null and that view shows no text.
    */
   public static MissingInfoInterstitialFragment newInstance(String message, String secondary) {
      int unused = 2 % 2;
      MissingInfoInterstitialFragment fragment = new MissingInfoInterstitialFragment();
      Bundle arguments = new Bundle();
      int firstVariant = 1 - (ViewConfiguration.getTapTimeout() >> 16);
      char[] firstKey = {};
      Object[] firstResult = new Object[1];
      decryptString(firstVariant, firstKey, firstResult);
      arguments.putString(((String) firstResult[0]).intern(), message);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int secondVariant = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
      char[] secondKey = {};
      Object[] secondResult = new Object[1];
      decryptString(secondVariant, secondKey, secondResult);
      arguments.putString(((String) secondResult[0]).intern(), secondary);
      fragment.setArguments(arguments);
      int next = stateStep + 57;
      stateIndex = next % 128;
      int parity = next % 2;
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      int unused = 2 % 2;
      int next = stateIndex + 27;
      stateStep = next % 128;
      if (next % 2 == 0) {
         super.onCreate(savedInstanceState);
         Object none = null;
         this.getArguments();
         none.hashCode();
         throw null;
      } else {
         super.onCreate(savedInstanceState);
         // Without arguments both texts stay null, so the text views are later given null and show
         // nothing.
         if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            int firstVariant = Color.red(0) + 1;
            char[] firstKey = {};
            Object[] firstResult = new Object[1];
            decryptString(firstVariant, firstKey, firstResult);
            this.messageText = arguments.getString(((String) firstResult[0]).intern());
            Bundle secondArguments = this.getArguments();
            int secondVariant = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] secondKey = {};
            Object[] secondResult = new Object[1];
            decryptString(secondVariant, secondKey, secondResult);
            this.secondaryText = secondArguments.getString(((String) secondResult[0]).intern());
         }

         next = stateIndex + 65;
         stateStep = next % 128;
         int parity = next % 2;
      }
   }

   // Decodes an obfuscated string and stores it in result[0].
   private static void decryptString(int variant, char[] encoded, Object[] result) {
      try {
         int unused = 2 % 2;
         CipherState state = new CipherState();
         // The seed combines seedKey with a fixed constant; the permuted array begins with four
         // chars that serve only as XOR partners and are left out of the result.
         char[] chars = CipherState.permute(seedKey ^ 0xfd7ea5f3076c89feL, encoded, variant);
         state.position = 4;
         int next = rotatingStep + 63;
         rotatingIndex = next % 128;
         int parity = next % 2;
         // The loop body never changes state.position itself; it moves only through the second
         // invoked method, which is handed state.
         while (state.position < chars.length) {
            next = rotatingStep + 113;
            rotatingIndex = next % 128;
            parity = next % 2;
            state.offset = state.position - 4;
            int target = state.position;
            // Each char from index 4 on is XORed with one of the first four chars, picked by
            // position modulo 4; for example position 6 pairs with chars[2].
            long mixed = chars[state.position] ^ chars[state.position % 4];
            long offset = state.offset;
            long key = seedKey;
            Throwable failure;
            failed: {
               char decoded;
               try {
                  Object[] args = new Object[3];
                  args[2] = key;
                  args[1] = offset;
                  args[0] = mixed;
                  // The method is first fetched by a numeric id; when that gives null it is
                  // resolved from a name built by decodeEncodedName with three long parameters,
                  // then invoked statically with the mixed char, the offset from the data start
                  // and seedKey.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                  if (method == null) {
                     int nameStart = TextUtils.indexOf("", '0') + 26;
                     int nameLength = 1834 - TextUtils.getOffsetBefore("", 0);
                     char nameSeed = (char) (KeyEvent.keyCodeFromString("") + 38002);
                     byte first = (byte) (encodedBytes[1] - 1);
                     byte second = (byte) first;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameSeed, 1668763518, false,
                           decodeEncodedName(first, second, (byte) second), new Class[]{long.class, long.class, long.class});
                  }
                  decoded = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break failed;
               }
               // The decoded char replaces the input in place, so the next steps and the final
               // String see it.
               chars[target] = decoded;
               try {
                  Object[] args = {state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                  if (method == null) {
                     int nameStart = 31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                     int nameLength = Color.red(0) + 436;
                     char nameSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 31774);
                     byte first = (byte) encodedBytes[1];
                     byte second = (byte) (first - 1);
                     method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameLength, nameSeed, -2022676224, false,
                           decodeEncodedName(first, second, (byte) second), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // continue skips the error path below, which runs only after a break or
                  // exception has set failure.
                  continue;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Errors from Method.invoke arrive wrapped in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // The four leading chars are dropped from the returned string.
         result[0] = new String(chars, 4, chars.length - 4);
      } catch (Throwable thrown) {
         // Passes any throwable on unchanged, checked or not, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int unused = 2 % 2;
      // Required for onCreateOptionsMenu to be called for this fragment.
      this.setHasOptionsMenu(true);
      this.binding = FragmentMissingInfoInterstitialBinding.inflate(inflater, container);
      this.bodyView = this.binding.descriptionView;
      this.titleView = this.binding.titleView;
      // The lambda keeps a reference to this fragment and hands the click to the static
      // dispatchContinue.
      this.binding.button.setOnClickListener(view -> dispatchContinue(this));
      this.bodyView.setText(this.messageText);
      this.titleView.setText(this.secondaryText);
      RelativeLayout root = this.binding.getRootLayout();
      int next = stateIndex + 125;
      stateStep = next % 128;
      if (next % 2 == 0) {
         throw null;
      } else {
         return root;
      }
   }

   /**
    * Delegates to notifyContinue; the counter steps around it do not affect the listener call.
    */
   private void handleContinue() {
      int unused = 2 % 2;
      int next = stateIndex + 23;
      stateStep = next % 128;
      int parity = next % 2;
      this.notifyContinue();
      if (parity == 0) {
         throw null;
      } else {
         next = stateIndex + 29;
         stateStep = next % 128;
         if (next % 2 == 0) {
            Object none = null;
            none.hashCode();
            throw null;
         }
      }
   }

   @Override
   public void onDestroyView() {
      int unused = 2 % 2;
      int next = stateStep + 59;
      stateIndex = next % 128;
      if (next % 2 == 0) {
         super.onDestroyView();
         // Dropping the binding releases the destroyed views; the listener is cleared as well and
         // is set again only by a later onAttach.
         this.binding = null;
         this.continueListener = null;
      } else {
         super.onDestroyView();
         this.binding = null;
         this.continueListener = null;
         Object none = null;
         none.hashCode();
         throw null;
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      int unused = 2 % 2;
      int next = stateStep + 9;
      stateIndex = next % 128;
      int parity = next % 2;
      // Removes items already in the menu, so this screen shows no menu entries.
      menu.clear();
      if (this.getActivity() instanceof AppCompatActivity) {
         next = stateIndex + 87;
         stateStep = next % 128;
         if (next % 2 == 0) {
            ((AppCompatActivity)this.getActivity()).getSupportActionBar();
            throw null;
         }

         // Only an AppCompatActivity host that has a support action bar is changed: its title is
         // cleared and the bar is shown.
         if (((AppCompatActivity)this.getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle((CharSequence)null);
            ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
         }
      }

      super.onCreateOptionsMenu(menu, inflater);
   }

   private void notifyContinue() {
      int unused = 2 % 2;
      int next = stateStep + 45;
      int index = next % 128;
      stateIndex = index;
      int parity = next % 2;
      // The field is read once into a local, so the null check and the call use the same
      // reference.
      InterstitialOnContinueClickListener listener = this.continueListener;
      if (listener != null) {
         index += 85;
         stateStep = index % 128;
         int branchParity = index % 2;
         listener.onContinueClicked();
      }

      next = stateIndex + 35;
      stateStep = next % 128;
      parity = next % 2;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      int unused = 2 % 2;
      int next = stateStep + 23;
      stateIndex = next % 128;
      int parity = next % 2;
      super.onActivityCreated(savedInstanceState);
      // A retained instance keeps its fields, including the texts read in onCreate, when the host
      // is re-created, instead of running onCreate again.
      this.setRetainInstance(true);
   }

   @Override
   public void onAttach(Context context) {
      int unused = 2 % 2;
      int next = stateIndex + 103;
      stateStep = next % 128;
      if (next % 2 == 0) {
         super.onAttach(context);
         boolean isListener = context instanceof InterstitialOnContinueClickListener;
         Object none = null;
         none.hashCode();
         throw null;
      } else {
         super.onAttach(context);
         // The guarded cast leaves continueListener unchanged for a host without the interface.
         if (context instanceof InterstitialOnContinueClickListener) {
            next = stateStep + 3;
            int index = stateIndex = next % 128;
            int parity = next % 2;
            this.continueListener = (InterstitialOnContinueClickListener)context;
            next = index + 93;
            stateStep = next % 128;
            int parityAfter = next % 2;
         }
      }
   }

   /**
    * Activity variant of the attach callback with the same instanceof check, so either callback on
    * its own is enough to set the listener.
    */
   @Override
   public void onAttach(Activity activity) {
      int unused = 2 % 2;
      int next = stateStep + 33;
      stateIndex = next % 128;
      int parity = next % 2;
      super.onAttach(activity);
      if (activity instanceof InterstitialOnContinueClickListener) {
         this.continueListener = (InterstitialOnContinueClickListener)activity;
      }

      next = stateStep + 17;
      stateIndex = next % 128;
      int parityAfter = next % 2;
   }

   static void initSeedKey() {
      seedKey = 8842855336195863959L;
   }

   /**
    * Static entry point used by the button's click lambda.
    */
   public static void dispatchContinue(MissingInfoInterstitialFragment fragment) {
      int unused = 2 % 2;
      int next = stateStep + 43;
      stateIndex = next % 128;
      int parity = next % 2;
      fragment.handleContinue();
      next = stateIndex + 65;
      stateStep = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Builds bytes as a running difference: the first is 120 - seed * 2 and each later one
    * subtracts the next source byte, reading from index 4 - start * 2; for example seed 10 gives a
    * first byte of 100. It yields size * 4 + 1 bytes, turned into a String with high byte 0, so
    * each byte becomes one char from 0 to 255.
    */
   private static String decodeEncodedName(byte seed, int start, int size) {
      int lastIndex = size * 4;
      int index = 3 - start * 2;
      int current = 120 - seed * 2;
      byte[] source = encodedBytes;
      byte[] out = new byte[lastIndex + 1];
      int position = -1;
      if (source == null) {
         current = lastIndex + -index;
         position = -1;
      }

      while (true) {
         position++;
         index++;
         out[position] = (byte) current;
         if (position == lastIndex) {
            return new String(out, 0);
         }
         current += -source[index];
      }
   }

   /**
    * The cast to T is unchecked and erased, so the throwable leaves as it is; the RuntimeException
    * return type only lets callers write throw to end a path.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Implemented by a host Activity or Context to receive continue clicks; both onAttach overloads
    * check for it.
    */
   @FunctionalInterface
   public interface InterstitialOnContinueClickListener {
      void onContinueClicked();
   }
}
