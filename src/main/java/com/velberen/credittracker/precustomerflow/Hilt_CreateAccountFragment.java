/*
 * Serves as the Hilt base class for the account creation fragment: it wraps the host context,
 * lazily builds a per-fragment component manager and injects the fragment once when it attaches.
 * Both onAttach overloads call ensureContext before injectSelf, so the context wrapper exists
 * before injectFragment asks generatedComponent for the component. getContext, onGetLayoutInflater
 * and the view model factory all return Hilt-aware objects built on that wrapper or the component.
 * Static counters shared by every instance are stepped and reduced mod 128 as the methods run. A
 * text decoder builds strings from character arrays through reflective helpers looked up by
 * numeric id, and here it supplies the message for the attach-time activity check.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

/**
 * Abstract and package-private, so it works only as a superclass. Component access is exposed
 * through GeneratedComponentManagerHolder, and the tracing interface lets a trace be handed in
 * through _nr_setTrace.
 */
abstract class Hilt_CreateAccountFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   /**
    * Volatile because componentManager reads it outside the lock during double-checked
    * initialisation.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Hilt context wrapper around the host context, created once by ensureContext and then reused
    * by getContext.
    */
   private ContextWrapper baseContext;
   /**
    * Records whether getContext keeps returning the wrapper after the host context has gone away.
    */
   private boolean retainBaseContext;
   private final Object lock = new Object();
   /**
    * Guards injectFragment so the fragment is injected at most once, even though both onAttach
    * overloads call injectSelf.
    */
   private boolean injected = false;
   private static final byte[] encodedBytes;
   private static final int seedKey;
   /**
    * Mixed with a fixed constant by XOR in decryptString to unmask each decoded value.
    */
   private static long keyLong;
   private static int counterA;
   // Rolling counters that drive the opaque parity checks below.
   private static int stateIndex;
   /**
    * Paired with stateIndex: each method reads one counter, adds a step and stores the result mod
    * 128 into the other.
    */
   private static int counterB;
   private static int stateNext;
   private Trace trace;

   // Routes to the injection routine; the integer arguments are not used.
   public static Object dispatch(Object[] args, int first, int second, int hash) {
      // The three integers injectSelf passes are not read, and only args[0] matters to
      // injectFragment.
      return injectFragment(args);
   }

   @Override
   public void onAttach(Context context) {
      int unused = 2 % 2;
      int counter = stateIndex + 99;
      stateNext = counter % 128;
      int parity = counter % 2;
      super.onAttach(context);
      // Builds the context wrapper first, because injection looks up the component, which needs
      // the fragment attached.
      this.ensureContext();
      this.injectSelf();
      int next = stateNext + 75;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   // Decodes the given characters through reflective helpers and stores the resulting string in result[0].
   private static void decryptString(int key, char[] input, Object[] result) {
      // Any throwable, including checked ones from reflection, is rethrown unchecked through
      // rethrow.
      try {
         int unused = 2 % 2;
         RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
         // The key is stored in the shared state object, so the reflective helpers that receive
         // that object can read it.
         state.ArtificialStackFrames = key;
         int length = input.length;
         long[] decoded = new long[length];
         // state.a is the loop index for both passes, and this method never increments it. It
         // advances only through the reflective helper that receives state after each element, so
         // both loops rely on that call to move forward.
         state.a = 0;
         Throwable error;
         while (true) {
            if (state.a >= input.length) {
               // Second pass: each decoded long is narrowed through int to char, keeping its low
               // 16 bits, and written to the same position.
               char[] chars = new char[length];
               state.a = 0;
               while (true) {
                  if (state.a >= input.length) {
                     String value = new String(chars);
                     int counter = counterB + 73;
                     counterA = counter % 128;
                     int parity = counter % 2;
                     result[0] = value;
                     return;
                  }
                  int counter = counterA + 39;
                  counterB = counter % 128;
                  if (counter % 2 == 0) {
                     chars[state.a] = (char) (int) decoded[state.a];
                     try {
                        Object[] args = {state, state};
                        // Looks up the step helper by id first and builds it from its descriptor
                        // only when the lookup returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20;
                           int second = KeyEvent.getDeadChar(0, 0) + 660;
                           float complexToFloat = TypedValue.complexToFloat(0);
                           char third = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23601);
                           byte zero = (byte) 0;
                           byte offset = (byte) zero;
                           method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                 decodeString(zero, offset, (byte) (offset - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        // A failing helper leaves both loops with the throwable in error, which is
                        // unwrapped below.
                        break;
                     }
                     throw null;
                  }
                  chars[state.a] = (char) (int) decoded[state.a];
                  try {
                     Object[] args = {state, state};
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                     if (method == null) {
                        int first = View.combineMeasuredStates(0, 0) + 21;
                        int second = (ViewConfiguration.getEdgeSlop() >> 16) + 660;
                        char third = (char) (View.MeasureSpec.getSize(0) + 23601);
                        byte zero = (byte) 0;
                        byte offset = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                              decodeString(zero, offset, (byte) (offset - 1)), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
               }
               break;
            }
            // The index is captured before the helper calls, so the result lands in the slot for
            // the current character even if state.a changes during them.
            int position = state.a;
            char current = input[state.a];
            long longValue;
            try {
               Object[] args = new Object[3];
               args[2] = state;
               args[1] = state;
               args[0] = (int) current;
               // The per-character helper takes the character as an int plus the state twice and
               // returns a boxed Long.
               Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
               if (method == null) {
                  method = MediaBrowserCompat.CoroutineDebuggingKt(KeyEvent.normalizeMetaState(0) + 37,
                        Color.green(0) + 283, (char) (ViewConfiguration.getScrollBarSize() >> 8), 871061962,
                        false, "", new Class[]{int.class, Object.class, Object.class});
               }
               longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break;
            }
            // For example, a helper result of 0 yields exactly keyLong ^ 0x63ac783c8156cb00L,
            // since XOR with zero leaves the mask unchanged.
            decoded[position] = longValue ^ (keyLong ^ 0x63ac783c8156cb00L);
            try {
               Object[] args = {state, state};
               Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
               if (method == null) {
                  int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
                  int second = 660 - TextUtils.getOffsetAfter("", 0);
                  char third = (char) (Color.blue(0) + 23601);
                  byte zero = (byte) 0;
                  byte offset = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                        decodeString(zero, offset, (byte) (offset - 1)), new Class[]{Object.class, Object.class});
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }
         // Reflective invoke wraps failures raised inside the target, so the underlying cause is
         // thrown when present, and the wrapper itself otherwise.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int unused = 2 % 2;
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean sameActivity;
      // The check only matters once a wrapper exists: a wrapper tied to another activity means the
      // fragment was reattached to a different host.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         int counter = stateNext + 23;
         stateIndex = counter % 128;
         if (counter % 2 == 0) {
            sameActivity = false;
         } else {
            sameActivity = true;
         }
      } else {
         sameActivity = true;
      }

      long realtime = SystemClock.elapsedRealtimeNanos();
      // The sign term adds -1, 0 or 1 to the base according to the sign of the elapsed-time
      // reading.
      int key = (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)) + 24820;
      char[] encoded = new char[0];
      Object[] result = new Object[1];
      decryptString(key, encoded, result);
      // The decoded message is built before the check, even when the check passes.
      Preconditions.checkState(sameActivity, ((String) result[0]).intern());
      // Same order as the Context overload: wrapper first, then injection.
      this.ensureContext();
      this.injectSelf();
      int next = stateNext + 51;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
   }

   private void ensureContext() {
      int unused = 2 % 2;
      int counter = stateIndex + 9;
      stateNext = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
      // Creates the wrapper only on the first call, so later calls after reattachment keep the
      // original wrapper.
      if (this.baseContext == null) {
         this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Reads the fix flag from the same host context the wrapper was built on.
         this.retainBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         int next = stateNext + 117;
         stateIndex = next % 128;
         int parity = next % 2;
      }
   }

   @Override
   public Context getContext() {
      int unused = 2 % 2;
      int counter = stateIndex + 123;
      stateNext = counter % 128;
      int parity = counter % 2;
      // Without a host context, null is returned unless retainBaseContext is set. In that case the
      // existing wrapper is still returned, so the fragment keeps a usable context after
      // detaching.
      if (super.getContext() == null) {
         int next = stateIndex + 105;
         int nextState = next % 128;
         stateNext = nextState;
         if (next % 2 == 0) {
            throw null;
         }
         if (!this.retainBaseContext) {
            nextState += 47;
            stateIndex = nextState % 128;
            if (nextState % 2 != 0) {
               throw null;
            }
            return null;
         }
      }
      // Reached with a live host context or a retained wrapper, and makes sure the wrapper exists
      // before returning it.
      this.ensureContext();
      return this.baseContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int unused = 2 % 2;
      int counter = stateIndex + 21;
      stateNext = counter % 128;
      int parity = counter % 2;
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned onto a Hilt wrapper, so views inflated through it resolve their
      // dependencies from this fragment's component.
      LayoutInflater wrapped = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      int next = stateIndex + 93;
      stateNext = next % 128;
      int nextParity = next % 2;
      return wrapped;
   }

   @Override
   public final Object generatedComponent() {
      int unused = 2 % 2;
      int counter = stateIndex + 41;
      stateNext = counter % 128;
      int parity = counter % 2;
      // Delegates to the lazily created manager, which owns the fragment-scoped component.
      Object component = this.componentManager().generatedComponent();
      if (parity == 0) {
         int crash = 67 / 0;
      }
      int next = stateNext + 57;
      stateIndex = next % 128;
      int nextParity = next % 2;
      return component;
   }

   private FragmentComponentManager createComponentManager() {
      int unused = 2 % 2;
      // Each fragment instance gets its own manager, bound to this fragment.
      FragmentComponentManager manager = new FragmentComponentManager(this);
      int counter = stateNext + 125;
      stateIndex = counter % 128;
      if (counter % 2 != 0) {
         int crash = 78 / 0;
      }
      return manager;
   }

   /**
    * Double-checked locking: the unlocked read avoids locking after initialisation, and the second
    * read inside the lock stops two threads from both creating a manager.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private static Object injectFragment(Object[] args) {
      // Expects the fragment as the first array element; injectSelf always passes exactly that.
      Hilt_CreateAccountFragment fragment = (Hilt_CreateAccountFragment) args[0];
      int unused = 2 % 2;
      int state = stateNext;
      int counter = state + 111;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // Setting injected before fetching the component means a repeated call, from either onAttach
      // overload, returns without touching the component again.
      if (!fragment.injected) {
         state += 11;
         stateIndex = state % 128;
         int nextParity = state % 2;
         fragment.injected = true;
         // The component is cast to the generated injector interface, and the fragment to its
         // concrete subclass.
         CreateAccountFragment_GeneratedInjector injector = (CreateAccountFragment_GeneratedInjector) fragment.generatedComponent();
         CreateAccountFragment target = (CreateAccountFragment) UnsafeCasts.unsafeCast(fragment);
      }
      return null;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int unused = 2 % 2;
      int counter = stateNext + 117;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // Wraps the default factory with Hilt's fragment factory, so view models are created through
      // the component while the superclass factory remains the fallback.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      int next = stateNext + 47;
      stateIndex = next % 128;
      int nextParity = next % 2;
      return factory;
   }

   @Override
   public void onStop() {
      int unused = 2 % 2;
      int counter = stateIndex + 95;
      stateNext = counter % 128;
      int parity = counter % 2;
      super.onStop();
      if (parity == 0) {
         int crash = 46 / 0;
      }
   }

   @Override
   public void onStart() {
      int unused = 2 % 2;
      int counter = stateIndex + 41;
      stateNext = counter % 128;
      int parity = counter % 2;
      super.onStart();
      if (parity == 0) {
         int crash = 50 / 0;
      }
      int next = stateNext + 5;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   private void injectSelf() {
      // The identity hash and the two constants go to dispatch, which ignores them.
      dispatch(new Object[]{this}, 1689690898, -1689690898, System.identityHashCode(this));
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      int unused = 2 % 2;
      int state = stateNext;
      int counter = state + 75;
      stateIndex = counter % 128;
      int parity = counter % 2;
      if (parity == 0) {
         // Both branches store the trace before any further step.
         this.trace = trace;
      } else {
         this.trace = trace;
         try {
            int crash = 98 / 0;
         } catch (Exception e) {
            return;
         }
      }
      state += 99;
      stateIndex = state % 128;
      int nextParity = state % 2;
   }

   // Builds a string from the encoded byte table, starting at the given offset.
   private static String decodeString(byte multiplier, byte offset, int start) {
      // Each output byte is the previous byte minus the next table byte, starting from 100 minus
      // twice the offset.
      int value = 100 - offset * 2;
      byte[] source = encodedBytes;
      // The output holds multiplier * 4 + 1 bytes, and the loop stops once that last position has
      // been written.
      int last = multiplier * 4;
      int index = start + 4;
      byte[] out = new byte[last + 1];
      int position;
      // Without a table, the starting value comes from the last position and the start index
      // instead.
      if (source == null) {
         value = last + -index;
         position = 0;
      } else {
         position = 0;
      }

      while (true) {
         index++;
         out[position] = (byte) value;
         if (position == last) {
            // This String constructor uses 0 as the high byte of every char, so each byte becomes
            // one char from 0 to 255, sign-extended values aside.
            return new String(out, 0);
         }
         byte delta = source[index];
         position++;
         value += -delta;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic erasure removes the cast, so a checked throwable leaves without a throws clause.
      // Callers write throw rethrow(...) to satisfy the compiler, and the method never returns.
      throw (T) thrown;
   }

   static {
      // Static values are set once per class load and shared by every fragment instance.
      seedKey = 205;
      counterB = 1;
      keyLong = -4606597023144581587L;
      counterA = 0;
      encodedBytes = new byte[]{};
      stateIndex = 0;
      stateNext = 1;
   }
}
