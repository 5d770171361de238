/*
 * Hilt base for BaseMiniSimFragment that, on attach, wraps the host context in a component context
 * and runs a one-time injection through a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out component-aware contexts, and getDefaultViewModelProviderFactory
 * wraps the default factory with Hilt's. onAttach(Activity) also checks that an existing wrapper
 * belongs to the same activity, building its failure message at run time through decodeString. All
 * overrides move the static flowCounter and flowMarker modulo 128, and some throw when the step
 * has the guarded parity.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import o.CharCipher;
import o.MediaBrowserCompat;

abstract class Hilt_BaseMiniSimFragment extends Fragment implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
  /**
   * Created on first use by componentManager; volatile so a manager published under lock is fully
   * visible to threads reading it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set by performInject before the component is fetched, so repeated attaches skip the injection
   * body.
   */
  private boolean injected = false;

  // Lookup table read by decodeName.
  private static final byte[] decodeTable = {};
  private static final int decodeBase = 72;
  // Control-flow counters; their parity decides the guard branches below.
  private static int decodeCounter = 0;
  private static int decodeMarker = 1;
  private static int flowCounter = 0;
  private static int flowMarker = 1;
  private static long decodeKey = -3629897413634903861L;

  private Trace _nr_trace;

  /**
   * Ignores the three int arguments and forwards the array, whose first element must be this
   * fragment, to performInject.
   */
  public static Object dispatchInject(Object[] args, int first, int second, int hash) {
    return performInject(args);
  }

  private ContextWrapper contextWrapper;

  // Builds a reflective method name from decodeTable.
  private static String decodeName(int count, byte seed, int start) {
    // With count 0, as in both calls here, the result holds one byte, value is stored once and the
    // method returns before reading decodeTable; the two-argument String constructor uses 0 as
    // each char's high byte.
    int scaled = count * 4;
    byte[] table = decodeTable;
    int value = seed * 2 + 118;
    int cursor = 3 - start * 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index = 0;
    if (table == null) {
      value = last + -cursor;
    }
    while (true) {
      cursor++;
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      byte delta = table[cursor];
      index++;
      value += -delta;
    }
  }

  Hilt_BaseMiniSimFragment() {
  }

  @Override
  public void onAttach(Context context) {
    flowCounter = (flowMarker + 45) % 128;
    super.onAttach(context);
    // ensureComponentContext builds the wrapper from super.getContext(), so it has to follow
    // super.onAttach.
    ensureComponentContext();
    inject();
    flowCounter = (flowMarker + 33) % 128;
  }

  // Decodes an encoded char array; the resulting string is stored in out[0].
  private static void decodeString(int seed, char[] encoded, Object[] out) {
    try {
      CharCipher cipher = new CharCipher();
      // The first four decoded chars act as a rolling key: each later char is XORed with
      // chars[index % 4] before the reflective transform, and those four are dropped from the
      // result.
      char[] chars = CharCipher.decode(decodeKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
      cipher.index = 4;
      while (cipher.index < chars.length) {
        decodeMarker = (decodeCounter + 35) % 128;
        cipher.offset = cipher.index - 4;
        int position = cipher.index;
        long mixed = chars[cipher.index] ^ chars[cipher.index % 4];
        long offset = cipher.offset;
        long key = decodeKey;
        try {
          Object[] charArgs = {mixed, offset, key};
          // Called with a single int first; only when that returns null is it called again with
          // extra arguments and a decodeName result to resolve a (long, long, long) method.
          Object charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
          if (charMethod == null) {
            int first = Long.compare(SystemClock.uptimeMillis(), 0L) + 24;
            int second = 1834 - View.resolveSize(0, 0);
            char third = (char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 38001);
            charMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1668763518, false,
                decodeName(0, (byte) 1, 0), new Class[]{long.class, long.class, long.class});
          }
          // Only positions from 4 upward are rewritten, so the key chars at index % 4 stay
          // unchanged across iterations.
          chars[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
          // Nothing else in the loop changes cipher.index, so termination depends on this call
          // advancing it.
          Object[] stepArgs = {cipher, cipher};
          Object stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
          if (stepMethod == null) {
            int first = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 435;
            char third = (char) (31773 - MotionEvent.axisFromString(""));
            stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -2022676224, false,
                decodeName(0, (byte) 0, 0), new Class[]{Object.class, Object.class});
          }
          ((Method) stepMethod).invoke(null, stepArgs);
        } catch (Throwable failure) {
          // Method.invoke wraps a target's exception in InvocationTargetException, so the cause is
          // rethrown to surface the original; other failures are rethrown as they are.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        decodeCounter = (decodeMarker + 17) % 128;
      }
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper exists only after an earlier attach; re-attaching to a different activity makes
    // sameActivity false and fails the state check, while a first attach always passes.
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity;
    if (wrapper != null) {
      flowCounter = (flowMarker + 41) % 128;
      if (FragmentComponentManager.findActivity(wrapper) != activity) {
        flowMarker = (flowCounter + 65) % 128;
        sameActivity = false;
      } else {
        sameActivity = true;
      }
    } else {
      sameActivity = true;
    }
    int seed = Long.compare(SystemClock.elapsedRealtime(), 0L);
    Object[] message = new Object[1];
    decodeString(seed, new char[]{}, message);
    Preconditions.checkState(sameActivity, ((String) message[0]).intern());
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    // From the initial flowMarker of 1, step is 32, which is even, so the guard passes; on a first
    // call flowCounter becomes 32 and flowMarker 37.
    int step = flowMarker + 31;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw new NullPointerException();
    }
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      flowMarker = (flowCounter + 5) % 128;
    }
  }

  /**
   * Holds the value returned by isFragmentGetContextFixDisabled; getContext returns null for a
   * detached fragment only while this is false.
   */
  private boolean getContextFixEnabled;

  @Override
  public Context getContext() {
    flowCounter = (flowMarker + 121) % 128;
    // When detached with the flag true, control falls through and the previously built wrapper is
    // returned instead of null.
    if (super.getContext() == null) {
      int step = flowMarker + 57;
      int reduced = step % 128;
      flowCounter = reduced;
      if (step % 2 != 0) {
        throw new NullPointerException();
      }
      if (!getContextFixEnabled) {
        reduced += 73;
        flowMarker = reduced % 128;
        if (reduced % 2 == 0) {
          throw new NullPointerException();
        }
        return null;
      }
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    flowMarker = (flowCounter + 101) % 128;
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the fragment's component context rather than the
    // host's.
    LayoutInflater componentInflater = inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
    int step = flowCounter + 15;
    flowMarker = step % 128;
    if (step % 2 == 0) {
      throw new NullPointerException();
    }
    return componentInflater;
  }

  @Override
  public final Object generatedComponent() {
    flowMarker = (flowCounter + 65) % 128;
    Object component = componentManager().generatedComponent();
    int step = flowMarker + 69;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw new NullPointerException();
    }
    return component;
  }

  private FragmentComponentManager createComponentManager() {
    FragmentComponentManager manager = new FragmentComponentManager(this);
    flowCounter = (flowMarker + 93) % 128;
    return manager;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The outer check avoids taking lock once the manager exists; the inner one stops two
      // threads from each creating a manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private static Object performInject(Object[] args) {
    Hilt_BaseMiniSimFragment fragment = (Hilt_BaseMiniSimFragment) args[0];
    flowCounter = (flowMarker + 67) % 128;
    // Marked before generatedComponent runs, so a failure there or in the cast still leaves the
    // fragment flagged as injected.
    if (!fragment.injected) {
      fragment.injected = true;
      BaseMiniSimFragment_GeneratedInjector injector =
          (BaseMiniSimFragment_GeneratedInjector) fragment.generatedComponent();
      BaseMiniSimFragment target = (BaseMiniSimFragment) UnsafeCasts.unsafeCast(fragment);
    }
    int step = flowMarker + 65;
    flowCounter = step % 128;
    // For example, with flowMarker 37, step is 102, which is even, so null is returned.
    if (step % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    return null;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    flowCounter = (flowMarker + 43) % 128;
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
    int step = flowCounter + 105;
    flowMarker = step % 128;
    if (step % 2 == 0) {
      throw new NullPointerException();
    }
    return factory;
  }

  @Override
  public void onStop() {
    flowMarker = (flowCounter + 109) % 128;
    super.onStop();
    flowCounter = (flowMarker + 11) % 128;
  }

  @Override
  public void onStart() {
    int step = flowMarker + 87;
    flowCounter = step % 128;
    super.onStart();
    if (step % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
  }

  private void inject() {
     dispatchInject(new Object[]{this}, 491317277, -491317277, System.identityHashCode(this));
  }

  @Override
  public void _nr_setTrace(Trace _nr_trace) {
    // The catch returns early and skips the final counter update.
    int stored = flowCounter = (flowMarker + 73) % 128;
    try {
      this._nr_trace = _nr_trace;
    } catch (Exception e) {
      return;
    }
    flowMarker = (stored + 69) % 128;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any Throwable is thrown as is; the RuntimeException return
    // type lets callers write throw sneakyThrow(...) so the compiler sees that path end.
    throw (T) thrown;
  }

}
