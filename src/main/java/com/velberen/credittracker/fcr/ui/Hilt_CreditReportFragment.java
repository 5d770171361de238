/*
 * Supplies the dependency-injection plumbing for a credit report fragment. On attach it wraps the
 * host context in a component-aware ContextWrapper, builds one FragmentComponentManager under a
 * lock, and runs injection at most once per instance through the generated component. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory route the fragment's context,
 * inflater and view-model factory through that component. Static counters are rewritten modulo 128
 * by most methods and are shared by every instance. The Activity overload of onAttach checks that
 * an existing wrapper still belongs to the same activity, using a message string that read builds
 * at run time.
 */
package com.velberen.credittracker.fcr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import decoding.DecoderState;
import o.MediaBrowserCompat;

abstract class Hilt_CreditReportFragment extends Fragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set only through _nr_setTrace by the tracing agent.
   */
  private Trace trace;
/**
 * Written by ensureContext from the FragmentGetContextFix flag; getContext reads it to decide
 * whether a detached fragment still returns its wrapper.
 */
private boolean hasFallbackContext;
private static int seed;

private static int stateA;
private static final int unusedValue;
private static int stateTwo;
private static final byte[] encodedBytes;
private static int stateB;
/**
 * The four counters are only ever assigned a small non-negative sum taken modulo 128, so they stay
 * within 0..127.
 */
private static int stateOne;
static {
    encodedBytes = new byte[]{};
    unusedValue = 74;
    stateA = 0;
    stateB = 1;
    stateOne = 0;
    stateTwo = 1;
    seed = 1474948574;
}

  /**
   * Created once by ensureContext from super.getContext() and never cleared here, so a later
   * attach reuses the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully constructed manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards injectIfNeeded so repeated attaches do not inject a second time.
   */
  private boolean injected = false;

  /**
   * The three int arguments are ignored; args is passed straight to createComponentManager, which
   * expects this fragment in args[0].
   */
  public static Object dispatch(Object[] args, int keyA, int keyB, int hash) {
    return createComponentManager(args);
  }

  @Override
  public void onAttach(android.content.Context context) {
    int i = 2 % 2;
    int counter = stateOne + 11;
    stateTwo = counter % 128;
    if (counter % 2 == 0) {
      super.onAttach(context);
      ensureContext();
      injectIfNeeded();
      throw null;
    }
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
    int next = stateOne + 73;
    stateTwo = next % 128;
    if (next % 2 == 0) {
      int i2 = 93 / 0;
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(android.app.Activity activity) {
    int i = 2 % 2;
    super.onAttach(activity);
    // assign is true on a first attach, when componentContext is null, and on a re-attach whose
    // wrapper resolves to the same activity. For a wrapper that resolves to a different activity
    // it becomes false, and checkState then throws an IllegalStateException.
    ContextWrapper contextWrapper = componentContext;
    boolean assign;
    if (contextWrapper != null) {
      int counter = stateOne + 17;
      stateTwo = counter % 128;
      if (counter % 2 == 0) {
        FragmentComponentManager.findActivity(contextWrapper);
        ((Object) null).hashCode();
        throw null;
      }
      if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
        int next = stateTwo + 75;
        stateOne = next % 128;
        int parity = next % 2;
        assign = false;
      } else {
        assign = true;
      }
    } else {
      assign = true;
    }
    // read receives an empty char array together with a length, rotation and offset computed from
    // platform calls. It writes its String into result[0], which is interned and used as the
    // checkState message.
    char[] encoded = {};
    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 94;
    float complexToFloat = TypedValue.complexToFloat(0);
    int rotation = 53 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 239;
    Object[] result = new Object[1];
    read(encoded, length, true, rotation, offset, result);
    Preconditions.checkState(assign, ((String) result[0]).intern());
    ensureContext();
    injectIfNeeded();
  }

  /**
   * Lazily builds the wrapper from super.getContext(), so it must run after super.onAttach has
   * given the fragment a context. Both branches assign the same values.
   */
  private void ensureContext() {
    int i = 2 % 2;
    int current = stateOne;
    int counter = current + 95;
    stateTwo = counter % 128;
    int parity = counter % 2;
    if (componentContext == null) {
      current += 77;
      stateTwo = current % 128;
      if (current % 2 == 0) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Evaluated at the same moment as the wrapper, so getContext's fallback behaviour is fixed
        // by the context seen at first attach.
        hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        int i2 = 14 / 0;
      } else {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }
    int next = stateTwo + 59;
    stateOne = next % 128;
    int nextParity = next % 2;
  }

  /**
   * With no base context and no fallback flag this returns null, as a detached fragment would.
   * Otherwise it makes sure the wrapper exists and returns it, so callers receive the
   * component-aware context and not the raw host.
   */
  @Override
  public Context getContext() {
    int i = 2 % 2;
    int counter = stateTwo + 1;
    stateOne = counter % 128;
    int parity = counter % 2;
    if (super.getContext() == null) {
      int current = stateTwo;
      int next = current + 103;
      stateOne = next % 128;
      int nextParity = next % 2;
      if (!hasFallbackContext) {
        current += 79;
        stateOne = current % 128;
        if (current % 2 != 0) {
          int i2 = 37 / 0;
        }
        return null;
      }
    }
    ensureContext();
    ContextWrapper contextWrapper = componentContext;
    int last = stateTwo + 91;
    stateOne = last % 128;
    if (last % 2 != 0) {
      throw null;
    }
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int i = 2 % 2;
    int counter = stateTwo + 1;
    stateOne = counter % 128;
    int parity = counter % 2;
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated by this fragment see the fragment's
    // component through their context.
    LayoutInflater layoutInflater2 = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    int next = stateOne + 57;
    stateTwo = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return layoutInflater2;
  }

  /**
   * Delegates to the lazily built manager, so the first call also creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    int i = 2 % 2;
    int counter = stateOne + 93;
    stateTwo = counter % 128;
    int parity = counter % 2;
    FragmentComponentManager manager = componentManager();
    if (parity == 0) {
      manager.generatedComponent();
      throw null;
    }
    Object obj = manager.generatedComponent();
    int next = stateOne + 63;
    stateTwo = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return obj;
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void read(char[] encoded, int length, boolean reverse, int rotation, int offset, Object[] out) {
    try {
      int i = 2 % 2;
      DecoderState state = new DecoderState();
      char[] decoded = new char[length];
      state.mark = 0;

      while (state.mark < length) {
        state.current = encoded[state.mark];
        decoded[state.mark] = (char) (offset + state.current);
        int mark = state.mark;
        char value = decoded[mark];
        int key = seed;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int classIndex = 69 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int nameIndex = ExpandableListView.getPackedPositionType(0L) + 1150;
            char keyChar = (char) (41096 - KeyEvent.normalizeMetaState(0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameIndex, keyChar, -107704919, false,
                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps the callee's exception, so the cause is thrown instead when present.
          // The outer catch then passes any Throwable on unchanged through rethrow.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[mark] = charValue;
        try {
          Object[] args = {state, state};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null) {
            int classIndex = 32 - android.os.Process.getGidForName("");
            int nameIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2064;
            float pointLength = PointF.length(0.0F, 0.0F);
            char keyChar = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 20751);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameIndex, keyChar, -108810886, false,
                decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Left-rotates the buffer by rotation places. For example, with length 5, shift 2 and abcde,
      // ab is copied to positions 3 and 4 and cde to positions 0 to 2, giving cdeab. A shift
      // larger than length would make arraycopy throw.
      if (rotation > 0) {
        state.shift = rotation;
        char[] maxJ2 = new char[length];
        System.arraycopy(decoded, 0, maxJ2, 0, length);
        System.arraycopy(maxJ2, 0, decoded, length - state.shift, state.shift);
        System.arraycopy(maxJ2, state.shift, decoded, 0, length - state.shift);
      }
      // reversed[i] takes decoded[length-1-i], so cdeab becomes baedc. When the counter parity
      // starts the index at 1, reversed[0] is left as the zero char.
      if (reverse) {
        int counter = stateB + 51;
        stateA = counter % 128;
        char[] reversed;
        if (counter % 2 != 0) {
          reversed = new char[length];
          state.mark = 1;
        } else {
          reversed = new char[length];
          state.mark = 0;
        }
        while (state.mark < length) {
          int next = stateA + 55;
          stateB = next % 128;
          int parity = next % 2;
          reversed[state.mark] = decoded[length - state.mark - 1];
          try {
            Object[] args = {state, state};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              int classIndex = 33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int nameIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2064;
              char keyChar = (char) (20750 - TextUtils.lastIndexOf("", '0', 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, nameIndex, keyChar, -108810886, false,
                  decodeBytes(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        decoded = reversed;
      }
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a fresh FragmentComponentManager bound to the fragment in args[0]; callers are
   * responsible for caching it.
   */
  private static Object createComponentManager(Object[] args) {
    Hilt_CreditReportFragment fragment = (Hilt_CreditReportFragment) args[0];
    int i = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(fragment);
    int counter = stateOne + 3;
    stateTwo = counter % 128;
    int parity = counter % 2;
    return manager;
  }

  /**
   * Double-checked locking: the outer null test skips the lock once the manager exists, and the
   * inner test stops two threads that both passed the outer test from building two managers.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = (FragmentComponentManager) dispatch(new Object[]{this}, 447502702, -447502702,
              System.identityHashCode(this));
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before the component is requested, so a re-entrant call during injection
   * returns immediately. The cast to CreditReportFragment_GeneratedInjector throws
   * ClassCastException if the component does not implement that interface.
   */
  private void injectIfNeeded() {
    int reverse = 2 % 2;
    if (!injected) {
      int counter = stateTwo + 17;
      stateOne = counter % 128;
      int parity = counter % 2;
      injected = true;
      CreditReportFragment_GeneratedInjector generatedInjector = ((CreditReportFragment_GeneratedInjector) generatedComponent());
      CreditReportFragment injectedDetector = (CreditReportFragment) UnsafeCasts.unsafeCast(this);
      int next = stateTwo + 45;
      stateOne = next % 128;
      if (next % 2 != 0) {
        int i2 = 2 % 5;
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int reverse = 2 % 2;
    int q = stateOne + 3;
    stateTwo = q % 128;
    int i2 = q % 2;
    // Wraps the default factory with Hilt's fragment factory so view models can be supplied from
    // the component, while the default factory remains available underneath.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (i2 == 0) {
      int i3 = 75 / 0;
    }
    return factory;
  }

  @Override
  public void onStop() {
    int reverse = 2 % 2;
    int counter = stateTwo + 63;
    stateOne = counter % 128;
    int parity = counter % 2;
    super.onStop();
    int next = stateTwo + 11;
    stateOne = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void onStart() {
    int reverse = 2 % 2;
    int counter = stateTwo + 65;
    stateOne = counter % 128;
    int parity = counter % 2;
    super.onStart();
    int next = stateTwo + 67;
    stateOne = next % 128;
    if (next % 2 != 0) {
      int i2 = 71 / 0;
    }
  }

  /**
   * Goes through the same dispatch path as componentManager but caches nothing, so each call
   * returns a new manager.
   */
  private FragmentComponentManager buildComponentManager() {
    return (FragmentComponentManager) dispatch(new Object[]{this}, 447502702, -447502702,
        System.identityHashCode(this));
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    int i = 2 % 2;
    int counter = stateTwo + 57;
    int current = stateOne = counter % 128;
    int parity = counter % 2;
    try {
      this.trace = trace;
    } catch (Exception unused) {
      return;
    }
    int next = current + 79;
    stateTwo = next % 128;
    if (next % 2 == 0) {
      int i2 = 73 / 0;
    }
  }

  // Builds a short string from encodedBytes, used as a reflective lookup name.
  private static String decodeBytes(byte lengthKey, byte indexKey, byte valueKey) {
    int index = 3 - indexKey * 3;
    int lengthFactor = lengthKey * 4;
    int value = 114 - valueKey * 2;
    byte[] table = encodedBytes;
    byte[] result = new byte[1 - lengthFactor];
    int last = 0 - lengthFactor;
    int position;
    if (table == null) {
      position = 0;
      value = index + value;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      result[position] = (byte) value;
      if (position == last) {
        return new String(result, 0);
      }
      position++;
      value += table[index];
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares none.
   * The RuntimeException return type lets callers write throw rethrow(e) so the compiler treats
   * the path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
