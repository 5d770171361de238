/*
 * Supplies the injection plumbing for MissingInfoInterstitialFragment. On attach it wraps the host
 * context in a Hilt context wrapper, checks that the wrapper still belongs to the attaching
 * activity, and then marks injection done by fetching the generated injector from a lazily built
 * FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel factory hand
 * out Hilt-aware versions built from that wrapper or manager. Each attach path and getContext go
 * through dispatch, which forwards to initContext to create the wrapper on first use. A reflective
 * string builder supplies the precondition message.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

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

import o.DecoderState;
import o.MediaBrowserCompat;

/**
 * Abstract base, so the concrete fragment inherits the component-holder and trace-setter
 * contracts; injectOnce casts this to that subclass.
 */
abstract class Hilt_MissingInfoInterstitialFragment extends Fragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Source deltas read by buildMethodName, one byte per output byte after the first.
   */
  private static final byte[] decodeBytes = {};
  private static final int decodeSeed;
  /**
   * Step counters for decodeString, kept in 0..127 by the mod 128 after each advance.
   */
  private static int decoderCounterA;
  private static int decoderCounterB;
  /**
   * Step counters shared by the lifecycle and injection methods. Each method adds a fixed step and
   * stores the sum mod 128 in the other counter, so both stay in 0..127, and in several methods
   * the parity of the sum picks a branch.
   */
  private static int counterA;
  private static int counterB;
  /**
   * Character table indexed by decodeString; each entry is first remapped through a reflectively
   * resolved method.
   */
  private static char[] decodeTable;
  /**
   * Passed through another reflectively resolved method; the value it returns is subtracted from
   * each table entry that is looked up.
   */
  private static int decodeKey;
  /**
   * These flags select the input array that decodeString reads. The byte path is checked first, so
   * while both flags are true the char and int paths are not reached.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;
  /**
   * Built lazily by componentManager with double-checked locking. The field is volatile so that
   * threads which skip the lock see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set on the first injectOnce call, so later attaches skip fetching the injector.
   */
  private boolean injected = false;
  /**
   * Created once in initContext from the fragment's own context; null until the first attach or
   * wrapper-building getContext call.
   */
  private ContextWrapper contextWrapper;
  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; while false,
   * getContext returns null once the host context is gone.
   */
  private boolean fragmentContextFlag;
  private Trace _nr_trace;

  static {
    decodeSeed = 12;
    decoderCounterA = 0;
    decoderCounterB = 1;
    counterA = 0;
    counterB = 1;
    decodeTable = new char[]{};
    decodeKey = 1089839345;
    useCharInput = true;
    useByteInput = true;
  }

  /**
   * The three int arguments are not read. args[0] must be this fragment for the cast in
   * initContext, and every call in this class passes this.
   */
  public static Object dispatch(Object[] args, int key, int keyComplement, int hash) {
    return initContext(args);
  }

  @Override
  public void onAttach(Context context) {
    int unused = 2 % 2;
    int counter = counterA + 87;
    counterB = counter % 128;
    int parity = counter % 2;
    // Super runs first so the host context exists before initContext reads it through
    // superGetContext.
    super.onAttach(context);
    dispatch(new Object[]{this}, 2051687274, -2051687274, System.identityHashCode(this));
    injectOnce();
    int next = counterB + 17;
    counterA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    int unused = 2 % 2;
    int counter = counterA + 55;
    counterB = counter % 128;
    // sameActivity ends true when no wrapper exists yet or when the wrapper resolves to this
    // activity. A fragment reattached to a new activity while it keeps an old wrapper gets false
    // and fails the check below.
    boolean sameActivity;
    check: {
      matches: {
        ContextWrapper wrapper;
        if (counter % 2 == 0) {
          super.onAttach(activity);
          wrapper = this.contextWrapper;
          int crash = 5 / 0;
          if (wrapper == null) {
            break matches;
          }
        } else {
          super.onAttach(activity);
          wrapper = this.contextWrapper;
          if (wrapper == null) {
            break matches;
          }
        }
        // findActivity unwraps the stored wrapper to its activity. The comparison is by identity,
        // so another instance of the same activity class also counts as a mismatch.
        if (FragmentComponentManager.findActivity(wrapper) != activity) {
          sameActivity = false;
          break check;
        }
      }
      int next = counterB + 101;
      counterA = next % 128;
      int nextParity = next % 2;
      sameActivity = true;
    }
    // MeasureSpec.getMode(0) is 0, so the offset is 127; decodeString adds it to each input byte
    // before the table lookup.
    int decodeOffset = View.MeasureSpec.getMode(0) + 127;
    byte[] encodedMessage = {};
    Object[] decoded = new Object[1];
    decodeString(decodeOffset, null, encodedMessage, null, decoded);
    // Throws IllegalStateException with the decoded text when the activity differs, before the
    // wrapper or injection is touched.
    Preconditions.checkState(sameActivity, ((String) decoded[0]).intern());
    // Reached only after the check passes, so a mismatched activity is never injected.
    dispatch(new Object[]{this}, 2051687274, -2051687274, System.identityHashCode(this));
    injectOnce();
  }

  /**
   * Creates the wrapper only while it is null, so repeat attaches and getContext calls reuse the
   * first one. The context-fix flag is read at the same moment from the same original context.
   */
  private static Object initContext(Object[] args) {
    Hilt_MissingInfoInterstitialFragment fragment = (Hilt_MissingInfoInterstitialFragment) args[0];
    int unused = 2 % 2;
    int counter = counterA + 9;
    int reduced = counter % 128;
    counterB = reduced;
    int parity = counter % 2;
    if (fragment.contextWrapper == null) {
      reduced += 55;
      counterA = reduced % 128;
      if (reduced % 2 != 0) {
        fragment.contextWrapper = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
        fragment.fragmentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
        throw null;
      }
      fragment.contextWrapper = FragmentComponentManager.createContextWrapper(fragment.superGetContext(), fragment);
      fragment.fragmentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(fragment.superGetContext());
    }
    int next = counterB + 103;
    counterA = next % 128;
    int nextParity = next % 2;
    return null;
  }

  @Override
  public Context getContext() {
    int unused = 2 % 2;
    int counter = counterB + 55;
    counterA = counter % 128;
    int parity = counter % 2;
    // With no host context and the fix flag false, returns null instead of a wrapper. With the
    // flag true it falls through and returns the existing wrapper even after detach, because the
    // flag is only set when the wrapper is made.
    if (super.getContext() == null && !fragmentContextFlag) {
      int next = counterA + 51;
      counterB = next % 128;
      int nextParity = next % 2;
      return null;
    }
    // Covers a call that finds a host context before any attach path has built the wrapper.
    dispatch(new Object[]{this}, 2051687274, -2051687274, System.identityHashCode(this));
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int unused = 2 % 2;
    int counter = counterB + 45;
    counterA = counter % 128;
    int parity = counter % 2;
    // The clone carries a wrapper around the inflater's own context, so views it inflates are tied
    // to this fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater result = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
    int next = counterA + 107;
    counterB = next % 128;
    if (next % 2 == 0) {
      int crash = 59 / 0;
    }
    return result;
  }

  @Override
  public final Object generatedComponent() {
    int unused = 2 % 2;
    int counter = counterA + 43;
    counterB = counter % 128;
    int parity = counter % 2;
    // Delegates to the manager, creating it on the first call.
    Object component = componentManager().generatedComponent();
    int next = counterA + 97;
    counterB = next % 128;
    if (next % 2 == 0) {
      int crash = 23 / 0;
    }
    return component;
  }

  /**
   * Called only inside the lock in componentManager, so each fragment gets one manager.
   */
  private FragmentComponentManager createComponentManager() {
    int unused = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(this);
    int counter = counterB + 103;
    counterA = counter % 128;
    int parity = counter % 2;
    return manager;
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager is published. The second, inside the lock,
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void injectOnce() {
    int unused = 2 % 2;
    // The flag is set before the component is fetched, so a repeated call from either onAttach
    // overload only advances the counters.
    if (!injected) {
      injected = true;
      // Fails with ClassCastException if the component does not implement the generated injector
      // interface.
      MissingInfoInterstitialFragment_GeneratedInjector injector =
          (MissingInfoInterstitialFragment_GeneratedInjector) generatedComponent();
      MissingInfoInterstitialFragment fragment = (MissingInfoInterstitialFragment) UnsafeCasts.unsafeCast(this);
      int counter = counterB + 3;
      counterA = counter % 128;
      int parity = counter % 2;
    }
    int counter = counterB + 111;
    counterA = counter % 128;
    int parity = counter % 2;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int unused = 2 % 2;
    int counter = counterB + 5;
    counterA = counter % 128;
    int parity = counter % 2;
    // The default factory is handed to DefaultViewModelFactories as the delegate, and the
    // fragment-aware factory it returns is what callers receive.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    if (parity != 0) {
      DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
      ((Object) null).hashCode();
      throw null;
    }
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  // Builds a string from the encoded input through the shared character table,
  // stepping through reflectively resolved helper methods.
  private static void decodeString(int offset, int[] intInput, byte[] byteInput, char[] charInput, Object[] out) {
    // The table is remapped per character, the key is transformed once, and then the chosen input
    // is read in reverse. For a three-item input, result[0] comes from input[2] and result[2] from
    // input[0].
    try {
      int unused = 2 % 2;
      DecoderState state = new DecoderState();
      char[] table = decodeTable;
      Throwable failure;
      decode: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          int counter = decoderCounterA + 119;
          decoderCounterB = counter % 128;
          int parity = counter % 2;
          for (int index = 0; index < length; index++) {
            int loopCounter = decoderCounterB + 49;
            decoderCounterA = loopCounter % 128;
            int loopParity = loopCounter % 2;
            char original = table[index];
            char charValue;
            try {
              Object[] callArgs = {(int) original};
              // The method is looked up by id first. On null, the longer overload resolves it from
              // the given arguments and parameter types, and the later reflective calls follow the
              // same pattern.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
              if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - View.getDefaultSize(0, 0),
                    -16775016 - Color.rgb(0, 0, 0), (char) (KeyEvent.keyCodeFromString("") + 55234),
                    350973864, false, "", new Class[]{int.class});
              }
              // The receiver is null because the method is static; its Character result is unboxed
              // into the remapped table.
              charValue = (Character) ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              failure = caught;
              // Any failure leaves the labeled block and is rethrown below.
              break decode;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        int key = decodeKey;
        int keyValue;
        try {
          Object[] callArgs = {key};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
          keyValue = (Integer) ((Method) (method == null
              ? MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0', 0, 0) + 41,
              Color.blue(0) + 118, (char) (31111 - TextUtils.lastIndexOf("", '0')), -1142432620, false,
              "", new Class[]{int.class}) : method)).invoke(null, callArgs);
        } catch (Throwable caught) {
          failure = caught;
          break decode;
        }
        // Each output char is the table entry at input byte plus offset, minus the transformed
        // key. A byte of -127 reads entry 0, so every byte plus the offset must fall inside the
        // table.
        if (useByteInput) {
          int counter = decoderCounterA + 105;
          decoderCounterB = counter % 128;
          int parity = counter % 2;
          state.length = byteInput.length;
          char[] result = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            result[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset]
                - keyValue);
            try {
              // State is passed as both arguments. Nothing else in the loop changes state.index,
              // so this call must advance it or the loop never ends.
              Object[] callArgs = {state, state};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                int first = 34 - TextUtils.getTrimmedLength("");
                int second = TextUtils.lastIndexOf("", '0', 0, 0) + 1984;
                char third = (char) (8567 - Color.alpha(0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                    buildMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              failure = caught;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        // Same reversed walk over chars, with the offset subtracted instead of added.
        if (useCharInput) {
          state.length = charInput.length;
          char[] result = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            result[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset]
                - keyValue);
            try {
              Object[] callArgs = {state, state};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
              if (method == null) {
                int first = KeyEvent.normalizeMetaState(0) + 34;
                int second = Drawable.resolveOpacity(0, 0) + 1983;
                char third = (char) ((android.os.Process.myTid() >> 22) + 8567);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                    buildMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
            } catch (Throwable caught) {
              failure = caught;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        state.length = intInput.length;
        char[] result = new char[state.length];
        state.index = 0;
        int counter = decoderCounterB + 41;
        decoderCounterA = counter % 128;
        int parity = counter % 2;
        while (state.index < state.length) {
          int loopCounter = decoderCounterA + 91;
          decoderCounterB = loopCounter % 128;
          int nextIndex;
          if (loopCounter % 2 == 0) {
            result[state.index] = (char) (table[intInput[state.length << 1 >> state.index] / offset]
                / keyValue);
            nextIndex = state.index;
          } else {
            // Reversed read as in the other paths, with the offset subtracted.
            result[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset]
                - keyValue);
            nextIndex = state.index + 1;
          }
          state.index = nextIndex;
        }
        out[0] = new String(result);
        return;
      }
      // Unwraps one level, so an exception raised inside a reflectively invoked method reaches the
      // caller instead of the InvocationTargetException around it.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Rethrown unchecked, so the method needs no throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public void onStop() {
    int unused = 2 % 2;
    int counter = counterB + 63;
    counterA = counter % 128;
    int parity = counter % 2;
    // Only forwards to super and advances the shared counters.
    super.onStop();
    int next = counterA + 47;
    counterB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void onStart() {
    int unused = 2 % 2;
    int counter = counterB + 97;
    counterA = counter % 128;
    int parity = counter % 2;
    // Only forwards to super and advances the shared counters.
    super.onStart();
    int next = counterB + 33;
    counterA = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    int unused = 2 % 2;
    int counter = counterA + 105;
    counterB = counter % 128;
    int parity = counter % 2;
    Exception error;
    try {
      if (parity != 0) {
        // The trace is stored the same way on either parity.
        _nr_trace = trace;
        return;
      }
      _nr_trace = trace;
    } catch (Exception caught) {
      error = caught;
      return;
    }
    try {
      try {
        throw null;
      } catch (Exception caught) {
        error = caught;
      }
      return;
    } catch (Throwable caught) {
      throw caught;
    }
  }

  private void ensureContextWrapper() {
    // Builds the wrapper through dispatch while it is still missing, as the attach paths do.
    dispatch(new Object[]{this}, 2051687274, -2051687274, System.identityHashCode(this));
  }

  /**
   * The result holds count*4+1 bytes, and each byte after the first is the previous one minus the
   * next source byte, read forward from a start index derived from offset. The write comes before
   * the end test, so at least one byte is produced.
   */
  private static String buildMethodName(int offset, byte count, byte base) {
    int index = 4 - offset * 2;
    byte[] source = decodeBytes;
    int last = count * 4;
    int value = 104 - base * 4;
    byte[] result = new byte[last + 1];
    int position;
    // A null source changes the start value to last minus the start index and moves the index on
    // by one.
    if (source == null) {
      int next = index;
      next++;
      position = 0;
      value = -index + last;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      int nextPosition = position + 1;
      if (position == last) {
        // The high-byte constructor makes each char the unsigned byte value with a zero high byte.
        return new String(result, 0);
      }
      byte delta = source[index];
      index++;
      position = nextPosition;
      value = -delta + value;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable escapes unchanged; the RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Reaches Fragment.getContext directly. initContext uses it because calling the overridden
   * getContext would re-enter dispatch.
   */
  private Context superGetContext() {
    return super.getContext();
  }
}
