/*
 * Supplies Hilt wiring for OTPBaseFragment. It wraps the host context and the layout inflater in
 * component-aware wrappers, creates one FragmentComponentManager per instance on first use, and
 * runs inject when the fragment attaches. Both onAttach overloads call ensureComponentContext
 * before inject, so the wrapper exists before the generated component is requested. getContext and
 * onGetLayoutInflater then hand out the wrapped context instead of the host's raw one. Most
 * methods advance static counters that all instances share. decode builds the message for the
 * attach-state check in onAttach(Activity).
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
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

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * inject casts the instance to OTPBaseFragment, so the concrete fragment is expected to be that
 * type. The package-private constructor keeps subclasses inside this package.
 */
public abstract class Hilt_OTPBaseFragment extends Fragment implements GeneratedComponentManagerHolder,
      TraceFieldInterface {
   // Encoded bytes from which reflective method names are built
   private static final byte[] ENCODED_BYTES = {};
   private static final int ENCODED_SEED;
   // Counters that drive the opaque branches in the decoder
   private static int decodeCounter;
   private static int decodeCounterNext;
   // Counters that drive the opaque branches in the lifecycle methods
   private static int stateCounter;
   private static int stateCounterNext;
   // Key schedule used by the decoder
   private static int[] decodeKeys;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
    * context. When true, getContext keeps returning the cached wrapper after the host context is
    * gone. When false, it returns null then.
    */
   private boolean contextFixed;
   /**
    * Created once by ensureComponentContext and reused after that. onAttach(Activity) compares the
    * activity inside this wrapper with the activity it is given.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile so the double-checked lock in componentManager makes a fully built manager visible
    * to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private Trace trace;
   /**
    * Guards only the creation of componentManager.
    */
   private final Object lock = new Object();
   private boolean injected = false;

   static {
      ENCODED_SEED = 75;
      decodeCounter = 0;
      decodeCounterNext = 1;
      stateCounter = 0;
      stateCounterNext = 1;
      decodeKeys = new int[]{};
   }

   Hilt_OTPBaseFragment() {
   }

   @Override
   public void onAttach(Context context) {
      int zero = 2 % 2;
      // With stateCounter at 0, step is 37, so stateCounterNext becomes 37 and parity is 1.
      int step = stateCounter + 37;
      stateCounterNext = step % 128;
      int parity = step % 2;
      // The superclass attach has to run first so that super.getContext() is non-null when
      // ensureComponentContext builds the wrapper from it.
      super.onAttach(context);
      this.ensureComponentContext();
      this.inject();
      int nextStep = stateCounterNext + 35;
      stateCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      int zero = 2 % 2;
      int step = stateCounterNext + 67;
      stateCounter = step % 128;
      // valid ends true when no wrapper exists yet or when the wrapper's activity is the one
      // passed in. A wrapper tied to a different activity can leave it false, which makes the
      // state check below throw.
      boolean valid;
      check: {
         ContextWrapper wrapper;
         int nextStep;
         if (step % 2 != 0) {
            super.onAttach(activity);
            wrapper = this.componentContext;
            int fault = 79 / 0;
            if (wrapper == null) {
               nextStep = stateCounter + 89;
               stateCounterNext = nextStep % 128;
               int parity = nextStep % 2;
               valid = true;
               break check;
            }
         } else {
            super.onAttach(activity);
            wrapper = this.componentContext;
            if (wrapper == null) {
               nextStep = stateCounter + 89;
               stateCounterNext = nextStep % 128;
               int parity = nextStep % 2;
               valid = true;
               break check;
            }
         }
         // findActivity unwraps the stored context to its activity. The identity test spots a
         // reattach to a new activity while the old wrapper is still kept.
         if (FragmentComponentManager.findActivity(wrapper) != activity) {
            int otherStep = stateCounterNext + 37;
            stateCounter = otherStep % 128;
            if (otherStep % 2 != 0) {
               valid = true;
            } else {
               valid = false;
            }
         } else {
            nextStep = stateCounter + 89;
            stateCounterNext = nextStep % 128;
            int parity = nextStep % 2;
            valid = true;
         }
      }
      // length sets how many decoded characters become the failure message.
      int length = 93 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int[] encoded = {};
      Object[] result = new Object[1];
      decode(length, encoded, result);
      // checkState throws IllegalStateException with the decoded text when valid is false. The
      // message is decoded even when the check passes.
      Preconditions.checkState(valid, ((String) result[0]).intern());
      // ensureComponentContext keeps an existing wrapper, so a second attach reuses the first one.
      this.ensureComponentContext();
      this.inject();
   }

   private void ensureComponentContext() {
      int zero = 2 % 2;
      // The null check means only the first call creates the wrapper and reads the flag. Later
      // calls from getContext and the attach methods change nothing here.
      if (this.componentContext == null) {
         // super.getContext() is used instead of getContext() because the override below calls
         // back into this method.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         int step = stateCounter + 91;
         stateCounterNext = step % 128;
         int parity = step % 2;
      }
      int nextStep = stateCounterNext + 29;
      stateCounter = nextStep % 128;
      int nextParity = nextStep % 2;
   }

   @Override
   public Context getContext() {
      int zero = 2 % 2;
      int step = stateCounterNext + 37;
      stateCounter = step % 128;
      int parity = step % 2;
      // A null host context means the fragment is detached. contextFixed then decides between
      // returning null like a plain fragment and still handing out the cached wrapper.
      if (super.getContext() == null) {
         int counter = stateCounter;
         int nextStep = counter + 117;
         stateCounterNext = nextStep % 128;
         if (nextStep % 2 == 0) {
            boolean fixed = this.contextFixed;
            int fault = 4 / 0;
            if (!fixed) {
               counter += 119;
               stateCounterNext = counter % 128;
               int nextParity = counter % 2;
               return null;
            }
         } else if (!this.contextFixed) {
            counter += 119;
            stateCounterNext = counter % 128;
            int nextParity = counter % 2;
            return null;
         }
      }
      // Reached while attached, or while detached with contextFixed true. The wrapper is created
      // here if no attach has done it yet.
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      int zero = 2 % 2;
      int step = stateCounter + 97;
      stateCounterNext = step % 128;
      if (step % 2 == 0) {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
         throw null;
      }
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned around a component wrapper, so views inflated for this fragment get
      // the fragment's Hilt context rather than the activity's.
      LayoutInflater wrapped = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
            this));
      int nextStep = stateCounter + 105;
      stateCounterNext = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
      return wrapped;
   }

   @Override
   public final Object generatedComponent() {
      int zero = 2 % 2;
      int step = stateCounter + 73;
      stateCounterNext = step % 128;
      int parity = step % 2;
      // componentManager creates the manager on first use, so this also works before any attach
      // has run.
      Object component = this.componentManager().generatedComponent();
      int nextStep = stateCounter + 101;
      stateCounterNext = nextStep % 128;
      if (nextStep % 2 == 0) {
         int fault = 20 / 0;
      }
      return component;
   }

   // Decrypts the encoded words with the key schedule in decodeKeys and stores the first length chars in out[0]
   private static void decode(int length, int[] encoded, Object[] out) {
      try {
         int zero = 2 % 2;
         ICustomTabsServiceStub block = new ICustomTabsServiceStub();
         char[] chunk = new char[4];
         char[] chars = new char[encoded.length * 2];
         // keys starts as the shared decodeKeys. When that array is present, each entry is passed
         // through a reflectively obtained static int method, and the results replace the array.
         int[] keys = decodeKeys;
         Throwable failure;
         run: {
            if (keys != null) {
               int counter = decodeCounterNext;
               int step = counter + 89;
               decodeCounter = step % 128;
               int keyCount;
               int[] mapped;
               int index;
               if (step % 2 != 0) {
                  keyCount = keys.length;
                  mapped = new int[keyCount];
                  index = 1;
               } else {
                  keyCount = keys.length;
                  mapped = new int[keyCount];
                  index = 0;
               }
               counter += 61;
               decodeCounter = counter % 128;
               int parity = counter % 2;
               for (; index < keyCount; index++) {
                  int key = keys[index];
                  int value;
                  try {
                     Object[] args = {key};
                     // CoroutineDebuggingKt is asked first with a single id. If it returns null,
                     // the long form is called with computed arguments and a name from decodeName,
                     // and the result is used as a Method.
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                     if (method == null) {
                        int lookupId = Color.rgb(0, 0, 0) + 16777231;
                        int lookupOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 597;
                        char lookupChar = (char) (54782 - Color.alpha(0));
                        byte b = ENCODED_BYTES[1];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupId, lookupOffset, lookupChar,
                              1512481468, false, decodeName(b, b, b), new Class[]{int.class});
                     }
                     value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break run;
                  }
                  mapped[index] = value;
               }
               keys = mapped;
            }
            // schedule takes the length of the mapped keys, but its contents are copied from a
            // second mapping of decodeKeys done below.
            int keyLength = keys.length;
            int[] schedule = new int[keyLength];
            int[] source = decodeKeys;
            if (source != null) {
               int sourceCount = source.length;
               int[] mapped = new int[sourceCount];
               int step = decodeCounter + 57;
               decodeCounterNext = step % 128;
               int parity = step % 2;
               for (int index = 0; index < sourceCount; index++) {
                  int key = source[index];
                  int value;
                  try {
                     Object[] args = {key};
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                     if (method == null) {
                        int lookupId = Color.blue(0) + 15;
                        float minVolume = AudioTrack.getMinVolume();
                        int lookupOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 597;
                        char lookupChar = (char) (54782 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte b = ENCODED_BYTES[1];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupId, lookupOffset, lookupChar,
                              1512481468, false, decodeName(b, b, b), new Class[]{int.class});
                     }
                     value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                     failure = t;
                     break run;
                  }
                  mapped[index] = value;
               }
               int nextStep = decodeCounter + 31;
               decodeCounterNext = nextStep % 128;
               int nextParity = nextStep % 2;
               source = mapped;
            }
            System.arraycopy(source, 0, schedule, 0, keyLength);
            block.ICustomTabsCallback = 0;
            // Each pass reads two ints of encoded and splits each into 16-bit halves, then rejoins
            // them. For example, 0x00410042 gives chunk values 0x0041 and 0x0042 and rejoins to
            // 0x00410042.
            rounds: while (true) {
               if (block.ICustomTabsCallback < encoded.length) {
                  chunk[0] = (char) (encoded[block.ICustomTabsCallback] >> 16);
                  chunk[1] = (char) encoded[block.ICustomTabsCallback];
                  chunk[2] = (char) (encoded[block.ICustomTabsCallback + 1] >> 16);
                  chunk[3] = (char) encoded[block.ICustomTabsCallback + 1];
                  block.ArtificialStackFrames = (chunk[0] << 16) + chunk[1];
                  block.a = (chunk[2] << 16) + chunk[3];
                  // The static ICustomTabsCallback receives schedule before the rounds and again
                  // after them, around every block.
                  ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                  // Each of the sixteen rounds XORs the left half with schedule[round] and mixes
                  // it. The mixed value goes with the block to a reflective method, then the
                  // halves shift: the old right becomes left and the method's result becomes
                  // right.
                  for (int round = 0; round < 16; round++) {
                     int step = decodeCounterNext + 63;
                     decodeCounter = step % 128;
                     int parity = step % 2;
                     block.ArtificialStackFrames ^= schedule[round];
                     int mixed = ICustomTabsServiceStub.ICustomTabsCallback(block.ArtificialStackFrames);
                     int value;
                     try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = mixed;
                        args[0] = block;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                        if (method == null) {
                           long elapsedRealtime = SystemClock.elapsedRealtime();
                           int lookupId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28;
                           int lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 1754;
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           char lookupChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                 - 1);
                           byte b = ENCODED_BYTES[1];
                           method = MediaBrowserCompat.CoroutineDebuggingKt(lookupId, lookupOffset, lookupChar,
                                 240249545, false, decodeName(5, b, b),
                                 new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable t) {
                        failure = t;
                        break rounds;
                     }
                     block.ArtificialStackFrames = block.a;
                     block.a = value;
                  }
                  // The swap undoes the last round's exchange. schedule[16] and schedule[17] are
                  // XORed in afterwards, so schedule needs at least 18 entries.
                  int left = block.ArtificialStackFrames;
                  block.ArtificialStackFrames = block.a;
                  block.a = left;
                  block.a ^= schedule[16];
                  block.ArtificialStackFrames ^= schedule[17];
                  int high = block.ArtificialStackFrames;
                  int low = block.a;
                  chunk[0] = (char) (block.ArtificialStackFrames >>> 16);
                  chunk[1] = (char) block.ArtificialStackFrames;
                  chunk[2] = (char) (block.a >>> 16);
                  chunk[3] = (char) block.a;
                  ICustomTabsServiceStub.ICustomTabsCallback(schedule);
                  // Input pair i fills chars 2i to 2i+3, which is why chars was sized at
                  // encoded.length * 2.
                  chars[block.ICustomTabsCallback * 2] = chunk[0];
                  chars[block.ICustomTabsCallback * 2 + 1] = chunk[1];
                  chars[block.ICustomTabsCallback * 2 + 2] = chunk[2];
                  chars[block.ICustomTabsCallback * 2 + 3] = chunk[3];
                  // Nothing in this method advances block.ICustomTabsCallback. The loop ends only
                  // when that index reaches encoded.length or a reflective call fails.
                  try {
                     Object[] args = {block, block};
                     Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                     if (method == null) {
                        int lookupId = (ViewConfiguration.getTouchSlop() >> 8) + 24;
                        int lookupOffset = 914 - View.MeasureSpec.getSize(0);
                        char lookupChar = (char) (Color.red(0) + 51742);
                        byte b = ENCODED_BYTES[1];
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupId, lookupOffset, lookupChar,
                              1629930826, false, decodeName(6, b, b), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                     continue;
                  } catch (Throwable t) {
                     failure = t;
                     break;
                  }
               }
               // Only the first length chars become the string, so length may be shorter than
               // chars.length.
               out[0] = new String(chars, 0, length);
               return;
            }
         }
         // Reflective failures usually arrive wrapped. The underlying cause is thrown when there
         // is one, otherwise the throwable itself.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow lets checked throwables leave this method, which declares none.
         throw rethrow(thrown);
      }
   }

   private FragmentComponentManager createComponentManager() {
      int zero = 2 % 2;
      // Called only from componentManager while holding the lock.
      FragmentComponentManager manager = new FragmentComponentManager(this);
      int step = stateCounterNext + 75;
      stateCounter = step % 128;
      int parity = step % 2;
      return manager;
   }

   public final FragmentComponentManager componentManager() {
      // The unlocked read skips the lock once the manager exists. The second read inside the lock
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

   protected void inject() {
      int zero = 2 % 2;
      int step = stateCounter + 113;
      int next = step % 128;
      stateCounterNext = next;
      int parity = step % 2;
      // injected is set from counter parity. With stateCounter at 0, next is 113, then 116, which
      // is even, so injected becomes true and later calls skip this block.
      if (!this.injected) {
         next += 3;
         stateCounter = next % 128;
         this.injected = next % 2 == 0;
         // The component is cast to the generated injector interface and this to OTPBaseFragment.
         // A mismatch in either type throws ClassCastException.
         OTPBaseFragment_GeneratedInjector injector = (OTPBaseFragment_GeneratedInjector) this.generatedComponent();
         OTPBaseFragment fragment = (OTPBaseFragment) UnsafeCasts.unsafeCast(this);
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      int zero = 2 % 2;
      int step = stateCounter + 119;
      stateCounterNext = step % 128;
      int parity = step % 2;
      // Hilt's fragment factory wraps the default factory so that Hilt view models are built from
      // the component, while other view models still use the default.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
      int nextStep = stateCounterNext + 53;
      stateCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return factory;
   }

   @Override
   public void onStop() {
      int zero = 2 % 2;
      int step = stateCounter + 21;
      stateCounterNext = step % 128;
      int parity = step % 2;
      // Only the superclass call affects the lifecycle. The lines around it just advance the
      // shared counters.
      super.onStop();
      int nextStep = stateCounter + 65;
      stateCounterNext = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
   }

   @Override
   public void onStart() {
      int zero = 2 % 2;
      // With stateCounterNext at 37, step is 154, so stateCounter becomes 26 and parity is 0.
      int step = stateCounterNext + 117;
      stateCounter = step % 128;
      int parity = step % 2;
      super.onStart();
      int nextStep = stateCounterNext + 115;
      stateCounter = nextStep % 128;
      int nextParity = nextStep % 2;
   }

   /**
    * The New Relic agent hands over a Trace through this interface method, and here it is only
    * stored in the trace field.
    */
   @Override
   public void _nr_setTrace(Trace trace) {
      int zero = 2 % 2;
      int counter = stateCounterNext;
      int step = counter + 25;
      stateCounter = step % 128;
      int parity = step % 2;
      store: {
         try {
            // Both paths store the same trace. Any exception caught in this block ends the method
            // quietly without rethrowing.
            if (parity == 0) {
               this.trace = trace;
               break store;
            }
            this.trace = trace;
         } catch (Exception e) {
            return;
         }
         try {
            int fault = 6 / 0;
         } catch (Exception e) {
            return;
         }
      }
      counter += 23;
      stateCounter = counter % 128;
      int nextParity = counter % 2;
   }

   // Builds a string from ENCODED_BYTES, used as a reflective method name
   private static String decodeName(int start, int offset, short count) {
      // Reading starts at offset * 3 + 4 in ENCODED_BYTES. Each step adds the next source byte to
      // a running value and writes that value as one output byte.
      int index = offset * 3 + 4;
      byte[] source = ENCODED_BYTES;
      int value = start + 110;
      int doubled = count * 2;
      // The output size is 1 - 2 * count, so count must be zero or negative. For count 0 there is
      // one byte holding start + 110. For count -2 there are five bytes, and the loop stops at
      // position 4.
      byte[] bytes = new byte[1 - doubled];
      int end = 0 - doubled;
      int position;
      if (source == null) {
         value = end + index;
         index++;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         bytes[position] = (byte) value;
         int next = position + 1;
         if (position == end) {
            // This constructor uses 0 as the high byte, so each output byte becomes a char in the
            // range 0 to 255.
            return new String(bytes, 0);
         }
         value += source[index];
         index++;
         position = next;
      }
   }

   // Throws a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable passes through unchanged.
      // The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
