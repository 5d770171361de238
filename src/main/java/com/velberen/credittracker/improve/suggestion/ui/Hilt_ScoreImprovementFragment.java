/*
 * Hilt base for ScoreImprovementFragment. On attach it builds a context wrapper around the host
 * context and resolves the generated component once, and getContext and onGetLayoutInflater hand
 * out wrapped contexts instead of the raw host. The component comes from a
 * FragmentComponentManager that is created lazily under double-checked locking and reached through
 * invokeInjector and resolveComponentManager. Static counters stateCounterA to stateCounterD are
 * shared by every instance and stepped mod 128 on most calls. decodeString builds the failure
 * message for the attach check at run time by passing characters through methods looked up
 * reflectively.
 */
package com.velberen.credittracker.improve.suggestion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import decoder.DecodeState;
import o.MediaBrowserCompat;

/**
 * Abstract, so only a subclass is ever created, and injectOnce casts this to
 * ScoreImprovementFragment. Implementing GeneratedComponentManagerHolder lets Hilt reach
 * componentManager, and TraceFieldInterface lets a trace be stored through _nr_setTrace.
 */
abstract class Hilt_ScoreImprovementFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built once by ensureContextWrapper; onAttach(Activity) compares its activity with a later
   * host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds what FragmentGetContextFix reported for the host context; when true, getContext returns
   * the wrapper even after the host context is gone.
   */
  private boolean needsContextFix;

  /**
   * Volatile, so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so a second attach overload or a later reattach does not resolve the injector
   * again.
   */
  private boolean injected = false;

  private Trace _nr_trace;

  /**
   * super.onAttach must run first because ensureContextWrapper reads super.getContext(), which
   * returns the host context only once the fragment is attached. Injection follows so that
   * dependencies exist before onCreate.
   */
  @Override
  public void onAttach(Context context) {
    int zero = 2 % 2;
    int step = stateCounterD + 93;
    stateCounterC = step % 128;
    if (step % 2 != 0) {
      super.onAttach(context);
      ensureContextWrapper();
      injectOnce();
      int trap = 87 / 0;
    } else {
      super.onAttach(context);
      ensureContextWrapper();
      injectOnce();
    }
    int exit = stateCounterC + 73;
    stateCounterD = exit % 128;
    int exitParity = exit % 2;
  }

  /**
   * A first attach with no wrapper always passes. Once a wrapper exists, the activity found from
   * it must be the one now attaching, or checkState throws with the decoded message.
   */
  @Override
  public void onAttach(Activity activity) {
    int zero = 2 % 2;
    int step = stateCounterC + 53;
    stateCounterD = step % 128;
    int parity = step % 2;
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    if (contextWrapper != null) {
      int check = stateCounterC + 87;
      stateCounterD = check % 128;
      if (check % 2 == 0) {
        FragmentComponentManager.findActivity(contextWrapper);
        throw null;
      }
      // findActivity unwraps the wrapper to its activity, and the match is decided by identity,
      // not equals.
      if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
        sameActivity = false;
      }
    }
    if (sameActivity) {
      int confirm = stateCounterD + 65;
      stateCounterC = confirm % 128;
      int confirmParity = confirm % 2;
    }
    // The failure message is decoded at run time
    int shift = Color.blue(0) + 93;
    char[] encoded = {};
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The length is 94 minus the sign (-1, 0 or 1) of the global action key timeout, so it falls
    // between 93 and 95.
    int length = 94 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    int offset = 281 - TextUtils.indexOf("", "", 0);
    Object[] decoded = new Object[1];
    // The message is decoded before the check whether or not it is needed; decodeString writes its
    // result into decoded[0].
    decodeString(shift, encoded, length, true, offset, decoded);
    Preconditions.checkState(sameActivity, ((String) decoded[0]).intern());
    // Both helpers do nothing more on repeat calls, because the wrapper is kept and injected stays
    // true.
    ensureContextWrapper();
    injectOnce();
  }

  private void ensureContextWrapper() {
    int zero = 2 % 2;
    int step = stateCounterD + 29;
    stateCounterC = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The wrapper and needsContextFix are both taken from the same host context, at the first call
    // only.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      int created = stateCounterC + 77;
      stateCounterD = created % 128;
      int createdParity = created % 2;
    }
    int exit = stateCounterD + 107;
    stateCounterC = exit % 128;
    if (exit % 2 != 0) {
      throw null;
    }
  }

  @Override
  public Context getContext() {
    int zero = 2 % 2;
    int step = stateCounterD + 61;
    stateCounterC = step % 128;
    if (step % 2 != 0) {
      super.getContext();
      ((Object) null).hashCode();
      throw null;
    }
    // With the host gone and the flag false, this reports null as a detached fragment does; with
    // the flag true it falls through to the wrapper built earlier.
    if (super.getContext() == null && !needsContextFix) {
      int current = stateCounterD;
      int next = current + 95;
      stateCounterC = next % 128;
      int nextParity = next % 2;
      int exit = current + 85;
      stateCounterC = exit % 128;
      if (exit % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return null;
    }
    // Builds the wrapper here too in case getContext runs before either onAttach overload has done
    // so.
    ensureContextWrapper();
    ContextWrapper wrapper = contextWrapper;
    int exit = stateCounterD + 19;
    stateCounterC = exit % 128;
    int exitParity = exit % 2;
    return wrapper;
  }

  /**
   * The framework inflater is cloned onto a wrapper around itself, so views inflated for this
   * fragment get a context tied to the fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int zero = 2 % 2;
    int step = stateCounterC + 13;
    stateCounterD = step % 128;
    LayoutInflater inflater;
    if (step % 2 == 0) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      inflater = localInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(localInflater, this));
      int trap = 32 / 0;
    } else {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      inflater = localInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    int exit = stateCounterC + 43;
    stateCounterD = exit % 128;
    if (exit % 2 == 0) {
      int trap = 25 / 0;
    }
    return inflater;
  }

  @Override
  public final Object generatedComponent() {
    // invokeInjector ignores the key, offset and identity hash and only resolves the manager's
    // component.
    return invokeInjector(new Object[]{this}, 467964156, -467964156, System.identityHashCode(this));
  }

  /**
   * Called only from componentManager while holding componentLock.
   */
  private FragmentComponentManager createComponentManager() {
    int zero = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(this);
    int step = stateCounterC + 61;
    stateCounterD = step % 128;
    int parity = step % 2;
    return manager;
  }

  /**
   * Double-checked creation: the first null check avoids locking once the manager is set, and the
   * second check inside the lock stops two threads that both saw null from building two managers.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void injectOnce() {
    int zero = 2 % 2;
    int step = stateCounterD + 65;
    stateCounterC = step % 128;
    int parity = step % 2;
    if (!injected) {
      // The flag is set before resolving, so a failure while resolving still leaves it true and
      // later attaches skip this block.
      injected = true;
      // The cast throws ClassCastException if the resolved component does not implement
      // ScoreImprovementFragment_GeneratedInjector.
      ScoreImprovementFragment_GeneratedInjector injector = (ScoreImprovementFragment_GeneratedInjector) invokeInjector(
          new Object[]{this}, 467964156, -467964156, System.identityHashCode(this));
      ScoreImprovementFragment fragment = (ScoreImprovementFragment) UnsafeCasts.unsafeCast(this);
    }
    int exit = stateCounterD + 107;
    stateCounterC = exit % 128;
    if (exit % 2 != 0) {
      int trap = 67 / 0;
    }
  }

  @Override
  public void onStart() {
    int zero = 2 % 2;
    int step = stateCounterD + 55;
    stateCounterC = step % 128;
    int parity = step % 2;
    super.onStart();
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void onStop() {
    int zero = 2 % 2;
    int step = stateCounterC + 47;
    stateCounterD = step % 128;
    int parity = step % 2;
    super.onStop();
    if (parity == 0) {
      int trap = 80 / 0;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int zero = 2 % 2;
    int step = stateCounterC + 111;
    stateCounterD = step % 128;
    int parity = step % 2;
    // Wraps the framework's default factory in Hilt's fragment factory, so view models from the
    // default provider can receive injected dependencies.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    int exit = stateCounterD + 125;
    stateCounterC = exit % 128;
    int exitParity = exit % 2;
    return factory;
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    int zero = 2 % 2;
    int step = stateCounterC + 55;
    int current = stateCounterD = step % 128;
    int parity = step % 2;
    try {
    // Stores the trace passed in through the tracing interface.
    _nr_trace = nr_trace;
    } catch (Exception e) {
      return;
    }
    int exit = current + 5;
    stateCounterC = exit % 128;
    if (exit % 2 != 0) {
      throw null;
    }
}

private static final byte[] encodedBytes = {};

private static final int lookupSize = 25;

/**
 * The counters are static, so every instance shares them. decodeString pairs A with B, and the
 * lifecycle methods pair C with D.
 */
private static int stateCounterA = 0;

private static int stateCounterB = 1;

private static int stateCounterC = 0;

private static int stateCounterD = 1;

/**
 * Passed with each character to the first reflective call in decodeString; nothing in this class
 * changes it.
 */
private static int decodeKey = 1474948596;

/**
 * Builds count*2+1 bytes. The first byte is seed*2+112, and each later byte subtracts the next
 * encodedBytes entry, starting at offsetSeed*2+4, from the running value. Every call here passes
 * count 0, so the result has one byte and the loop returns before reading the table.
 */
private static String decodeEncodedString(int count, byte offsetSeed, short seed) {
  int acc = seed * 2 + 112;
  int index = offsetSeed * 2 + 4;
  byte[] encoded = encodedBytes;
  int length = count * 2 + 1;
  byte[] result = new byte[length];

  int position;

  if (encoded == null) {
    int next = index;
    next++;
    position = 0;
    acc = -index + acc;
    index = next;
  } else {
    position = 0;
  }

  while (true) {
    int nextPosition = position + 1;
    result[position] = (byte) acc;
    if (nextPosition == length) {
      // This String constructor uses 0 as the high byte, so each byte b becomes the char with code
      // b & 0xff.
      return new String(result, 0);
    }

    byte value = encoded[index];
    index++;
    position = nextPosition;
    acc = -value + acc;
  }
}

/**
 * Fills output[0] in three phases. First, each char is shifted by offset and replaced by the
 * result of a reflective call with decodeKey. Then the array is rotated left by leftShift when
 * that is positive, and finally it is reversed when reverse is true.
 */
private static void decodeString(int leftShift, char[] input, int length, boolean reverse, int offset, Object[] output) {
  try {
    int zero = 2 % 2;
    DecodeState state = new DecodeState();
    char[] decoded = new char[length];
    state.mark = 0;
    Throwable failure;
    decode:
    while (true) {
      if (state.mark < length) {
        int step = stateCounterA + 87;
        stateCounterB = step % 128;
        int parity = step % 2;
        state.current = input[state.mark];
        decoded[state.mark] = (char) (offset + state.current);
        int index = state.mark;
        char value = decoded[index];
        int key = decodeKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          // The method is first looked up by id; only when that returns null is it resolved from
          // computed parameters with an (int, int) signature.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 67;
            int second = ExpandableListView.getPackedPositionChild(0L) + 1151;
            float minVolume = AudioTrack.getMinVolume();
            char marker = (char) (41096 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte countSeed = (byte) 0;
            byte offsetSeed = countSeed;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -107704919, false,
                decodeEncodedString(countSeed, offsetSeed, offsetSeed), new Class[]{int.class, int.class});
          }
          // The method is static, so the receiver is null; its Character result replaces the
          // shifted char.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break;
        }
        decoded[index] = charValue;
        try {
          // Nothing in this method changes state.mark, so the loop's progress through the input
          // depends on this second reflective call.
          Object[] args = {state, state};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null) {
            int first = ExpandableListView.getPackedPositionType(0L) + 33;
            int second = 2064 - (android.os.Process.myTid() >> 22);
            char marker = (char) (20751 - Color.red(0));
            byte countSeed = (byte) 0;
            byte offsetSeed = countSeed;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                decodeEncodedString(countSeed, offsetSeed, (byte) (offsetSeed + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break;
        }
        int exit = stateCounterB + 57;
        stateCounterA = exit % 128;
        int exitParity = exit % 2;
        continue;
      }

      // Rotation left: with length 5 and shift 2, abcde becomes cdeab, because the first shift
      // chars move to the end and the rest move to the front.
      if (leftShift > 0) {
        int step = stateCounterA + 119;
        stateCounterB = step % 128;
        int parity = step % 2;
        state.shift = leftShift;
        // The copy is needed because the two arraycopy calls would otherwise overwrite chars they
        // still have to read.
        char[] las = new char[length];
        System.arraycopy(decoded, 0, las, 0, length);
        System.arraycopy(las, 0, decoded, length - state.shift, state.shift);
        System.arraycopy(las, state.shift, decoded, 0, length - state.shift);
      }

      if (reverse) {
        // A fresh array receives the chars in reverse, so cdeab becomes baedc.
        char[] theText = new char[length];
        state.mark = 0;
        while (state.mark < length) {
          theText[state.mark] = decoded[length - state.mark - 1];
          try {
            Object[] args = {state, state};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
            if (method == null) {
              int first = 33 - Color.argb(0, 0, 0, 0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int second = 2065 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              char marker = (char) (20751 - (ViewConfiguration.getFadingEdgeLength() >> 16));
              byte countSeed = (byte) 0;
              byte offsetSeed = countSeed;
              method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                  decodeEncodedString(countSeed, offsetSeed, (byte) (offsetSeed + 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable error) {
            failure = error;
            // Leaves both loops at once, so the failure is handled after the outer loop.
            break decode;
          }
        }

        decoded = theText;
      }

      output[0] = new String(decoded);
      return;
    }
    // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause, when
    // present, is what gets rethrown.
    Throwable cause = failure.getCause();
    if (cause != null) {
      throw cause;
    }
    throw failure;
  } catch (Throwable thrown) {
    // The RuntimeException return type only lets this line be written as a throw; rethrow itself
    // always throws.
    throw rethrow(thrown);
  }
}

public static Object invokeInjector(Object[] args, int key, int offset, int hash) {
  // The key, offset and hash are unused; every call resolves the component of the fragment in
  // args[0].
  return resolveComponentManager(args);
}

private static Object resolveComponentManager(Object[] args) {
  // args[0] must be a Hilt_ScoreImprovementFragment, or the cast throws ClassCastException.
  Hilt_ScoreImprovementFragment fragment = (Hilt_ScoreImprovementFragment) args[0];
  int zero = 2 % 2;
  int step = stateCounterC + 101;
  stateCounterD = step % 128;
  int parity = step % 2;
  // componentManager creates the manager on first use.
  FragmentComponentManager manager = fragment.componentManager();
  if (parity == 0) {
    manager.generatedComponent();
    throw null;
  }
  return manager.generatedComponent();
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
}
}
