/*
 * Supplies the dependency-injection plumbing for an EnterPIIStep4 fragment. It lazily builds one
 * FragmentComponentManager per instance and wraps the host context, so the fragment's getContext
 * and its inflated views resolve through that component. Each onAttach overload calls
 * ensureContextWrapper and then inject, so the wrapper exists before injection and before later
 * context or inflater requests. The Activity overload also checks that an existing wrapper belongs
 * to the activity being attached, with its failure message built by decodeMessage. Static counters
 * shared by all instances are advanced modulo 128 on most calls, and their parity selects the
 * branch taken in several methods.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import decoding.CharCipher;
import o.MediaBrowserCompat;

public abstract class Hilt_EnterPIIStep4 extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   /**
    * Shared by every instance, since they are static; each update adds a constant to one counter
    * and stores the sum modulo 128 in the other, keeping both in 0..127. For example, with
    * callTick at 0, createComponentManager stores 115 % 128 = 115 in callTock.
    */
   private static int callTock;
   private static int callTick;
   private static int decodeTick;
   private static int decodeTock;
   private static final byte[] DECODE_TABLE = {};
   private static final int SEED;
   /**
    * Set once in the static block and XORed with a fixed constant before it keys the permutation
    * in decodeMessage.
    */
   private static long cipherKey;
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager without
    * taking the lock.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Holds the result of isFragmentGetContextFixDisabled; getContext returns null only when the
    * superclass context is null and this flag is false.
    */
   private boolean contextFixEnabled;
   private ContextWrapper contextWrapper;
   /**
    * Guards inject so that repeated attach calls run the injection step only once per instance.
    */
   private boolean injected = false;
   /**
    * Serializes creation of componentManager so that concurrent first callers cannot each build a
    * manager.
    */
   private final Object lock = new Object();
   private Trace nrTrace;

   // Decodes the encoded characters and stores the resulting string in result[0].
   private static void decodeMessage(int count, char[] encoded, Object[] result) {
      try {
         int unused = 2 % 2;
         CharCipher state = new CharCipher();
         // Reorders the encoded characters under the derived key; the first four characters of the
         // result act only as XOR keys and are dropped from the output.
         char[] chars = CharCipher.permute(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, count);
         state.index = 4;
         int step = decodeTick + 37;
         decodeTock = step % 128;
         int parity = step % 2;
         // Walks from index 4 to the end; nothing in this loop body changes state.index directly,
         // so the loop relies on the second reflective call to move it forward.
         while (state.index < chars.length) {
            int loopStep = decodeTick + 31;
            decodeTock = loopStep % 128;
            int loopParity = loopStep % 2;
            state.offset = state.index - 4;
            int position = state.index;
            // Each character is XORed with one of the first four characters, picked by index % 4,
            // so those four keys repeat in turn along the text.
            long mixed = chars[state.index] ^ chars[state.index % 4];
            long offset = state.offset;
            long key = cipherKey;
            Throwable error;
            failed: {
               char decoded;
               try {
                  Object[] args = new Object[3];
                  args[2] = key;
                  args[1] = offset;
                  args[0] = mixed;
                  // Looks up a cached method by integer id; when none is cached, it is resolved
                  // from computed arguments and a parameter list of three longs.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                  if (method == null) {
                     int first = 25 - ExpandableListView.getPackedPositionGroup(0L);
                     int second = Color.red(0) + 1834;
                     char third = (char) (View.resolveSizeAndState(0, 0, 0) + 38002);
                     byte low = (byte) (SEED & 1);
                     byte lowMinusOne = (byte) (low - 1);
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1668763518, false,
                           decryptString(low, lowMinusOne, (byte) lowMinusOne), new Class[]{long.class, long.class, long.class});
                  }
                  // Invoked statically with a null receiver; the boxed Character result overwrites
                  // the character at the saved position.
                  decoded = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  error = e;
                  break failed;
               }
               chars[position] = decoded;
               try {
                  // Passes the same state object twice to the second method; the loop depends on
                  // this call to advance state.index.
                  Object[] args = {state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                  if (method == null) {
                     float complexToFloat = TypedValue.complexToFloat(0);
                     int first = 31 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                     long threadTime = SystemClock.currentThreadTimeMillis();
                     int second = 437 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                     char third = (char) (31774 - Drawable.resolveOpacity(0, 0));
                     byte zero = (byte) 0;
                     byte zeroCopy = (byte) zero;
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -2022676224, false,
                           decryptString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                  // Skips the error path below, which is reached only by breaking out of the first
                  // catch or by falling out of the second one.
                  continue;
               } catch (Throwable e) {
                  error = e;
               }
            }
            // Reflective calls wrap exceptions thrown by the invoked method, so the cause is
            // rethrown when present and the wrapper exception otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }

         // Drops the four key characters; for example, 10 characters yield a 6-character string.
         String text = new String(chars, 4, chars.length - 4);
         int endStep = decodeTock + 53;
         decodeTick = endStep % 128;
         if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         result[0] = text;
      } catch (Throwable thrown) {
         // Lets any throwable, checked or not, escape without being declared by this method.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Object createComponentManager(Object[] args, int salt, int negatedSalt, int identity) {
      // Reads only args[0] and builds a new manager bound to that fragment; because each call
      // creates a fresh manager, callers must cache the result themselves.
      Hilt_EnterPIIStep4 step = (Hilt_EnterPIIStep4) args[0];
      int unused = 2 % 2;
      FragmentComponentManager manager = new FragmentComponentManager(step);
      int next = callTick + 115;
      callTock = next % 128;
      int parity = next % 2;
      return manager;
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      int unused = 2 % 2;
      int base = callTick;
      int next = base + 107;
      callTock = next % 128;
      int parity = next % 2;
      assigned: {
         // Both parity branches store the given trace in nrTrace before the method leaves.
         try {
            if (parity != 0) {
               this.nrTrace = trace;
               break assigned;
            }
            this.nrTrace = trace;
         } catch (Exception e) {
            return;
         }
         try {
            int trap = 44 / 0;
         } catch (Exception e) {
            return;
         }
      }
      base += 57;
      callTock = base % 128;
      if (base % 2 == 0) {
         throw null;
      }
   }

   Hilt_EnterPIIStep4() {
   }

   private void ensureContextWrapper() {
      int unused = 2 % 2;
      // Builds the wrapper once and reuses it after that; it must run after attach, because before
      // attach the superclass context is null.
      if (this.contextWrapper == null) {
         int next = callTick + 113;
         callTock = next % 128;
         int parity = next % 2;
         // Wraps the host context together with this fragment so that lookups through the wrapper
         // reach this fragment's component.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

      int after = callTock + 81;
      callTick = after % 128;
      int afterParity = after % 2;
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the unlocked check avoids the lock after the first call, and the
      // check inside the lock stops a second thread from replacing a manager already built.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = (FragmentComponentManager) createComponentManager(new Object[]{this},
                     1170536200, -1170536200, System.identityHashCode(this));
            }
         }
      }

      return this.componentManager;
   }

   private FragmentComponentManager newComponentManager() {
      Object[] args = new Object[]{this};
      // Builds a manager in the same way as componentManager but does not cache it, so each call
      // returns a new instance.
      return (FragmentComponentManager) createComponentManager(args, 1170536200, -1170536200, System.identityHashCode(this));
   }

   static {
      // Counter pairs start at 0 and 1, and SEED supplies the low bit used to pick the lookup
      // arguments in decodeMessage.
      SEED = 95;
      decodeTick = 0;
      decodeTock = 1;
      callTick = 0;
      callTock = 1;
      cipherKey = 5997376624142216307L;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int unused = 2 % 2;
      int next = callTick + 51;
      callTock = next % 128;
      ViewModelProvider.Factory factory;
      if (next % 2 == 0) {
         // Wraps the superclass factory so that ViewModels created for this fragment can receive
         // injected dependencies.
         factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
         int trap = 40 / 0;
      } else {
         factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
      int after = callTick + 43;
      callTock = after % 128;
      int afterParity = after % 2;
      return factory;
   }

   // Builds a lookup name from the byte table.
   private static String decryptString(byte base, short count, int start) {
      // Each output byte is the running value, which starts from base and then adds the next table
      // delta at each step; the length comes from count and the start offset comes from start.
      int index = 4 - start * 3;
      int length = 1 - count * 2;
      byte[] table = DECODE_TABLE;
      int value = base * 2 + 118;
      byte[] out = new byte[length];
      int position;
      if (table == null) {
         int previous = index;
         index++;
         value = previous + length;
         position = 0;
      } else {
         position = 0;
      }

      while (true) {
         int next = position + 1;
         out[position] = (byte) value;
         // Returns as soon as length bytes are written, so a length of one never reads the table.
         if (next == length) {
            return new String(out, 0);
         }

         byte delta = table[index];
         index++;
         value += delta;
         position = next;
      }
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The type parameter is inferred as RuntimeException at the call site, so the compiler
      // accepts the unchecked throw; the return type lets callers write throw in front of the
      // call.
      throw (T) thrown;
   }

   @Override
   public Context getContext() {
      int unused = 2 % 2;
      int next = callTick + 53;
      callTock = next % 128;
      int parity = next % 2;
      // Before attach there is no host context, so null is returned unless the flag is set;
      // otherwise the method returns the wrapper it creates on demand.
      if (super.getContext() == null && !this.contextFixEnabled) {
         int nullStep = callTick + 123;
         callTock = nullStep % 128;
         int nullParity = nullStep % 2;
         return null;
      }
      this.ensureContextWrapper();
      ContextWrapper wrapper = this.contextWrapper;
      int after = callTock + 33;
      callTick = after % 128;
      if (after % 2 != 0) {
         int trap = 76 / 0;
      }
      return wrapper;
   }

   @Override
   public final Object generatedComponent() {
      int unused = 2 % 2;
      int next = callTick + 75;
      callTock = next % 128;
      int parity = next % 2;
      // Delegates to the lazily created manager, so the first call here also creates the manager.
      Object component = this.componentManager().generatedComponent();
      int after = callTock + 13;
      callTick = after % 128;
      if (after % 2 != 0) {
         int trap = 96 / 0;
      }
      return component;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      int unused = 2 % 2;
      int next = callTock + 31;
      callTick = next % 128;
      if (next % 2 != 0) {
         LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
         inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
         throw null;
      }
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapped context, so views inflated by this fragment resolve
      // their dependencies through the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void inject() {
      int unused = 2 % 2;
      int next = callTock + 39;
      callTick = next % 128;
      int parity = next % 2;
      // Sets the flag before fetching the component, so a second attach does not repeat this step.
      if (!this.injected) {
         this.injected = true;
         EnterPIIStep4_GeneratedInjector injector = (EnterPIIStep4_GeneratedInjector) this.generatedComponent();
         EnterPIIStep4 step = (EnterPIIStep4) UnsafeCasts.unsafeCast(this);
         int after = callTock + 53;
         callTick = after % 128;
         int afterParity = after % 2;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int unused = 2 % 2;
      int next = callTick + 43;
      callTock = next % 128;
      if (next % 2 == 0) {
         super.onAttach(activity);
         ((Object) null).hashCode();
         throw null;
      }
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to the same activity; a null wrapper
      // counts as a match.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         int mismatch = callTick + 83;
         callTock = mismatch % 128;
         int mismatchParity = mismatch % 2;
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      int count = ExpandableListView.getPackedPositionType(0L) + 1;
      char[] encoded = {};
      Object[] message = new Object[1];
      decodeMessage(count, encoded, message);
      // checkState fails when sameActivity is false, which stops the fragment from reusing a
      // context wrapper bound to a different activity.
      Preconditions.checkState(sameActivity, ((String) message[0]).intern());
      // The wrapper is built before inject, so the injection step and later getContext calls see
      // the same wrapped context.
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      int unused = 2 % 2;
      int next = callTick + 5;
      callTock = next % 128;
      int parity = next % 2;
      // Runs the same wrapper-then-inject sequence as the Activity overload, but without the
      // activity match check.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
      int after = callTock + 113;
      callTick = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public void onStart() {
      int unused = 2 % 2;
      int next = callTock + 97;
      callTick = next % 128;
      int parity = next % 2;
      // Forwards to the superclass; the counters are advanced before and after the call.
      super.onStart();
      int after = callTick + 21;
      callTock = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public void onStop() {
      int unused = 2 % 2;
      int next = callTock + 37;
      callTick = next % 128;
      int parity = next % 2;
      // Forwards to the superclass, and then the counter parity decides whether the method returns
      // normally.
      super.onStop();
      if (parity != 0) {
         throw null;
      }
      int after = callTock + 121;
      callTick = after % 128;
      int afterParity = after % 2;
   }
}
