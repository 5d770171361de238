/*
 * Wraps a fragment so that its context, its layout inflater and its default ViewModel factory all
 * go through a Hilt fragment component, and runs injection when the fragment attaches. Both
 * onAttach overloads call initContext before injectOnce, so the context wrapper is in place before
 * the component is requested. componentManager keeps one FragmentComponentManager per instance and
 * builds it lazily under a lock. Static counters are updated by most methods and only feed parity
 * checks that choose between branches. A trace object handed in through _nr_setTrace is kept on
 * the instance.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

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

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

abstract class Hilt_EnterPIIBaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   private static final byte[] keyBytes = new byte[]{};
   private static final int seedKey = 212;
   // Counters whose values only feed parity checks
   private static int cursorA = 0;
   private static int cursorB = 1;
   private static int counterA = 0;
   private static int counterB = 1;
   private static long keyLong = -5813488111778128737L;
   /**
    * Volatile so that the unlocked first check in componentManager sees a fully built manager
    * published by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Guards creation of componentManager only; reads after creation skip it.
    */
   private final Object lock = new Object();
   /**
    * Per-instance guard that makes injectOnce run its body at most once, even across repeated
    * attach calls.
    */
   private boolean injected = false;
   /**
    * Built once by initContext; a non-null value means setup is done, and onAttach(Activity)
    * compares its activity with the one being attached.
    */
   private ContextWrapper contextWrapper;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext returns
    * null only when this is false and the base context is null.
    */
   private boolean contextFixApplied;
   private Trace trace;

   @Override
   public void onAttach(Context context) {
      int zero = 2 % 2;
      // Counter example: with counterA at 0, step is 107, counterB becomes 107 and parity is 1;
      // the values only steer parity branches.
      int step = counterA + 107;
      counterB = step % 128;
      int parity = step % 2;
      super.onAttach(context);
      // Context setup comes before injection; on a second attach both calls return early because
      // of their own guards.
      this.initContext();
      this.injectOnce();
      step = counterA + 53;
      counterB = step % 128;
      parity = step % 2;
   }

   // Decodes the characters with helper methods looked up at runtime
   private static void decryptString(int seed, char[] input, Object[] result) {
      // The first loop maps each input char to a long through a helper method fetched from
      // MediaBrowserCompat.CoroutineDebuggingKt, then masks it; the second loop narrows each long
      // to a char. Neither loop increments state.a itself; the second helper, which receives
      // state, is the only thing that can move it forward.
      try {
         int zero = 2 % 2;
         RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
         // The seed is stored on the shared state object, which every helper call receives.
         state.ArtificialStackFrames = seed;
         int length = input.length;
         long[] decoded = new long[length];
         state.a = 0;
         Throwable error;
         while (true) {
            if (state.a < input.length) {
               int index = state.a;
               char current = input[state.a];
               long value;
               try {
                  Object[] arguments = new Object[3];
                  arguments[2] = state;
                  arguments[1] = state;
                  arguments[0] = (int) current;
                  // Looks the method up by key; when that returns null, the longer overload is
                  // called with the parameter types to obtain it.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                  if (method == null) {
                     method = MediaBrowserCompat.CoroutineDebuggingKt(36 - TextUtils.indexOf("", '0'), 283 - TextUtils.indexOf("", ""), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  // Static call (null receiver); the boxed result is unboxed as a Long.
                  value = (Long) ((Method) method).invoke(null, arguments);
               } catch (Throwable e) {
                  error = e;
                  break;
               }
               // Each value is XORed with keyLong combined with a fixed mask before it is stored.
               decoded[index] = value ^ (keyLong ^ 0x63ac783c8156cb00L);
               try {
                  Object[] arguments = new Object[]{state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method == null) {
                     int first = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                     long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                     int second = 661 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
                     char third = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23601);
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false, decodeBytesToString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, arguments);
               } catch (Throwable e) {
                  error = e;
                  break;
               }
               int step = cursorB + 101;
               cursorA = step % 128;
               int parity = step % 2;
               continue;
            }

            // Second pass: state.a is reset so the same helper can walk the array again.
            char[] chars = new char[length];
            state.a = 0;
            while (true) {
               if (state.a >= input.length) {
                  String text = new String(chars);
                  int step = cursorA + 99;
                  cursorB = step % 128;
                  int parity = step % 2;
                  // The result goes back through the one-element out array rather than as a return
                  // value.
                  result[0] = text;
                  return;
               }
               // The cast keeps only the low 16 bits of each decoded long.
               chars[state.a] = (char) ((int) decoded[state.a]);
               try {
                  Object[] arguments = new Object[]{state, state};
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method == null) {
                     int first = Color.rgb(0, 0, 0) + 16777237;
                     int second = 660 - Color.argb(0, 0, 0, 0);
                     char third = (char) (23601 - View.MeasureSpec.makeMeasureSpec(0, 0));
                     method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false, decodeBytesToString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, arguments);
               } catch (Throwable e) {
                  error = e;
                  break;
               }
            }
            break;
         }

         // Any failed invoke breaks out of its loop and lands here; Method.invoke wraps the
         // helper's own exception, so the cause is thrown when present.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // Lets checked throwables leave without a throws clause.
         throw rethrow(undeclared);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int zero = 2 % 2;
      int step = counterA + 125;
      counterB = step % 128;
      if (step % 2 == 0) {
         super.onAttach(activity);
         throw null;
      }
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity; otherwise
      // sameActivity is false and the check below fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         int next = counterB + 33;
         counterA = next % 128;
         int parity = next % 2;
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      float minVolume = AudioTrack.getMinVolume();
      // The seed depends only on the sign of AudioTrack.getMinVolume.
      int seed = 37097 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
      char[] encoded = new char[0];
      Object[] result = new Object[1];
      decryptString(seed, encoded, result);
      // Preconditions.checkState throws with the decoded message when sameActivity is false,
      // before any context or injection setup.
      Preconditions.checkState(sameActivity, ((String) result[0]).intern());
      this.initContext();
      this.injectOnce();
   }

   private void initContext() {
      int zero = 2 % 2;
      int step = counterA + 115;
      counterB = step % 128;
      if (step % 2 == 0) {
         ContextWrapper wrapper = this.contextWrapper;
         int failure = 6 / 0;
         if (wrapper != null) {
            return;
         }
      } else if (this.contextWrapper != null) {
         return;
      }

      // Calls super.getContext() because the overridden getContext calls initContext, which would
      // recurse.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      step = counterA + 81;
      counterB = step % 128;
      int parity = step % 2;
   }

   @Override
   public Context getContext() {
      int zero = 2 % 2;
      // Returns null only while the fragment has no base context and the flag is false; otherwise
      // it makes sure the wrapper exists and returns it.
      if (super.getContext() == null && !this.contextFixApplied) {
         int step = counterB + 3;
         counterA = step % 128;
         int parity = step % 2;
         return null;
      } else {
         this.initContext();
         ContextWrapper wrapper = this.contextWrapper;
         int step = counterA + 23;
         counterB = step % 128;
         int parity = step % 2;
         return wrapper;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int zero = 2 % 2;
      int step = counterB + 49;
      counterA = step % 128;
      if (step % 2 != 0) {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
         ((Object) null).hashCode();
         throw null;
      } else {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         // Clones the inflater into a Hilt context wrapper so that views inflated through it see
         // the component-backed context.
         return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }
   }

   @Override
   public final Object generatedComponent() {
      int zero = 2 % 2;
      int step = counterB + 79;
      counterA = step % 128;
      int parity = step % 2;
      FragmentComponentManager manager = this.componentManager();
      if (parity != 0) {
         manager.generatedComponent();
         throw null;
      }
      // Delegates to the lazily created manager, so the first call here also creates it.
      return manager.generatedComponent();
   }

   private FragmentComponentManager createComponentManager() {
      int zero = 2 % 2;
      FragmentComponentManager manager = new FragmentComponentManager(this);
      int step = counterB + 13;
      counterA = step % 128;
      if (step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return manager;
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check avoids locking after creation, and the inner one
      // stops two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected void injectOnce() {
      int zero = 2 % 2;
      int step = counterA + 83;
      counterB = step % 128;
      int parity = step % 2;
      if (!this.injected) {
         // The flag is set before the component is fetched, so a later attach skips this block.
         this.injected = true;
         EnterPIIBaseFragment_GeneratedInjector injector = (EnterPIIBaseFragment_GeneratedInjector) this.generatedComponent();
         EnterPIIBaseFragment fragment = (EnterPIIBaseFragment) UnsafeCasts.unsafeCast(this);
         step = counterA + 51;
         counterB = step % 128;
         parity = step % 2;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int zero = 2 % 2;
      int step = counterB + 111;
      counterA = step % 128;
      if (step % 2 != 0) {
         DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
         throw null;
      } else {
         // Wraps the fragment's default factory with Hilt's, so ViewModels get the component's
         // bindings.
         ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
         step = counterA + 47;
         counterB = step % 128;
         if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return factory;
      }
   }

   @Override
   public void onStart() {
      int zero = 2 % 2;
      int step = counterA + 47;
      counterB = step % 128;
      int parity = step % 2;
      // Forwards to the base lifecycle call; the parity test only picks a branch.
      super.onStart();
      if (parity == 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public void onStop() {
      int zero = 2 % 2;
      int step = counterB + 33;
      counterA = step % 128;
      int parity = step % 2;
      // Forwards to the base lifecycle call; the parity test only picks a branch.
      super.onStop();
      if (parity != 0) {
         throw null;
      }
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      int zero = 2 % 2;
      int step = counterB + 103;
      counterA = step % 128;
      int parity = step % 2;
      try {
         if (parity == 0) {
            // Stores the trace on the instance; any exception here is swallowed with a plain
            // return.
            this.trace = trace;
            return;
         }
         this.trace = trace;
      } catch (Exception e) {
         return;
      }

      try {
         int failure = 1 / 0;
      } catch (Exception e) {
         return;
      }
   }

   private static String decodeBytesToString(short offset, int count, byte base) {
      // The output has count*2+1 bytes. The first byte is the starting value, and each later byte
      // adds the next delta from source, read from offset*4+4 onward; for example, count 2 gives 5
      // bytes and reads 4 deltas.
      int length = count * 2 + 1;
      byte[] source = keyBytes;
      int value = 100 - base * 3;
      int index = offset * 4 + 4;
      byte[] output = new byte[length];
      int position;
      if (source == null) {
         index++;
         value += length;
         position = 0;
      } else {
         position = 0;
      }

      while (true) {
         int next = position + 1;
         output[position] = (byte) value;
         if (next == length) {
            // The high-byte constructor with 0 maps each byte to a char in the range 0 to 255.
            return new String(output, 0);
         }
         byte delta = source[index];
         index++;
         value += delta;
         position = next;
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so any Throwable propagates unchanged; the RuntimeException
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
