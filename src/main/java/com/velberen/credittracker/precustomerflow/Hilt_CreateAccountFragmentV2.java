package com.velberen.credittracker.precustomerflow;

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

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public abstract class Hilt_CreateAccountFragmentV2 extends Fragment implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
  // Source bytes for building reflective method names.
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  // Counters used by the string decoder's control flow.
  private static int decodeState;
  private static int decodeToggle;
  // Counters used by the control flow of the lifecycle methods.
  private static int flowState;
  private static int flowToggle;
  private static char[] encodedChars;
  private boolean contextFixed;
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  private Trace trace;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  static {
    nameSeed = 231;
    decodeState = 0;
    decodeToggle = 1;
    flowState = 0;
    flowToggle = 1;
    encodedChars = new char[]{};
  }

  public static Object dispatch(Object[] args, int key, int mask, int identity) {
    return newComponentManager(args);
  }

  Hilt_CreateAccountFragmentV2() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    int i = 2 % 2;
    int next = flowState + 37;
    flowToggle = next % 128;
    if (next % 2 != 0) {
      super.onAttach(context);
      initContext();
      injectIfNeeded();
      int after = flowToggle + 25;
      flowState = after % 128;
      if (after % 2 != 0) {
        int unused = 41 / 0;
      }
      return;
    }
    super.onAttach(context);
    initContext();
    injectIfNeeded();
    ((Object) null).hashCode();
    throw null;
  }

  @Override
  public void onAttach(Activity activity) {
    int i = 2 % 2;
    int next = flowToggle + 5;
    flowState = next % 128;
    int parity = next % 2;
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity;
    if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      // There was a parent activity attached, but the context wrapper's activity was a
      // different one. Fail.
      int step = flowToggle + 47;
      flowState = step % 128;
      int stepParity = step % 2;
      sameActivity = false;
    } else {
      int step = flowState + 3;
      flowToggle = step % 128;
      int stepParity = step % 2;
      sameActivity = true;
    }
    byte[] flags = {};
    int[] params = {};
    Object[] result = new Object[1];
    decode(flags, false, params, result);
    Preconditions.checkState(sameActivity, ((String) result[0]).intern());
    initContext();
    injectIfNeeded();
    int last = flowState + 109;
    flowToggle = last % 128;
    int lastParity = last % 2;
  }

  private void initContext() {
    int i = 2 % 2;
    int next = flowToggle + 11;
    flowState = next % 128;
    int parity = next % 2;
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      int after = flowToggle + 111;
      flowState = after % 128;
      int afterParity = after % 2;
    }
  }

  @Override
  public Context getContext() {
    int i = 2 % 2;
    if (super.getContext() == null && !contextFixed) {
      int next = flowToggle + 83;
      int state = flowState = next % 128;
      int parity = next % 2;
      int after = state + 121;
      flowToggle = after % 128;
      int afterParity = after % 2;
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int i = 2 % 2;
    int next = flowToggle + 13;
    flowState = next % 128;
    int parity = next % 2;
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
    int after = flowToggle + 103;
    flowState = after % 128;
    int afterParity = after % 2;
    return cloned;
  }

  @Override
  public final Object generatedComponent() {
    int i = 2 % 2;
    int next = flowState + 31;
    flowToggle = next % 128;
    int parity = next % 2;
    Object component = componentManager().generatedComponent();
    int after = flowState + 43;
    flowToggle = after % 128;
    int afterParity = after % 2;
    return component;
  }

  private static Object newComponentManager(Object[] args) {
    Hilt_CreateAccountFragmentV2 fragment = (Hilt_CreateAccountFragmentV2) args[0];
    int i = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(fragment);
    int next = flowState + 19;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return manager;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = (FragmentComponentManager) dispatch(new Object[]{this},
              971316608, -971316608, System.identityHashCode(this));
        }
      }
    }
    return componentManager;
  }

  private void injectIfNeeded() {
    int i = 2 % 2;
    int next = flowToggle + 49;
    int state = next % 128;
    flowState = state;
    int parity = next % 2;
    if (!injected) {
      state += 71;
      flowToggle = state % 128;
      int stateParity = state % 2;
      injected = true;
      CreateAccountFragmentV2_GeneratedInjector injector =
          (CreateAccountFragmentV2_GeneratedInjector) generatedComponent();
      CreateAccountFragmentV2 fragment = (CreateAccountFragmentV2) UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int i = 2 % 2;
    int next = flowToggle + 5;
    flowState = next % 128;
    ViewModelProvider.Factory factory;
    if (next % 2 != 0) {
      factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      int unused = 72 / 0;
    } else {
      factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    int after = flowToggle + 55;
    flowState = after % 128;
    int afterParity = after % 2;
    return factory;
  }

  // Decodes a string from encodedChars into result[0], using reflective helpers per character.
  private static void decode(byte[] flags, boolean reverse, int[] params, Object[] result) {
    try {
      int i = 2 % 2;
      IconCompatParcelizer cursor = new IconCompatParcelizer();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = encodedChars;
      Throwable failure;
      failed: {
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          for (int index = 0; index < count; index++) {
            char source = chars[index];
            char charValue;
            try {
              Object[] args = {(int) source};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
              if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(40 - Color.red(0),
                    118 - TextUtils.indexOf("", ""),
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 31113), -1142533773, false,
                    "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            mapped[index] = charValue;
          }
          chars = mapped;
        }
        char[] slice = new char[length];
        System.arraycopy(chars, offset, slice, 0, length);
        if (flags != null) {
          int step = decodeToggle + 27;
          decodeState = step % 128;
          char[] output;
          char key;
          if (step % 2 != 0) {
            output = new char[length];
            cursor.ArtificialStackFrames = 0;
            key = '\u0001';
          } else {
            output = new char[length];
            cursor.ArtificialStackFrames = 0;
            key = '\0';
          }
          while (cursor.ArtificialStackFrames < length) {
            if (flags[cursor.ArtificialStackFrames] == 1) {
              int next = decodeState + 47;
              decodeToggle = next % 128;
              int parity = next % 2;
              int position = cursor.ArtificialStackFrames;
              char current = slice[cursor.ArtificialStackFrames];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) key;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                      + 35;
                  int second = View.MeasureSpec.getMode(0) + 532;
                  char third = (char) Color.alpha(0);
                  byte seed = (byte) (nameSeed & 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                      buildName(seed, (byte) -seed, (byte) nameBytes[1]), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              output[position] = charValue;
            } else {
              int position = cursor.ArtificialStackFrames;
              char current = slice[cursor.ArtificialStackFrames];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) key;
                args[0] = (int) current;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                if (method == null) {
                  int first = 24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 345;
                  char third = (char) (Color.red(0) + 3705);
                  byte raw = nameBytes[1];
                  byte seed = (byte) raw;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                      buildName(seed, (byte) (seed - 1), (byte) raw), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              output[position] = charValue;
            }
            key = output[cursor.ArtificialStackFrames];
            try {
              Object[] args = {cursor, cursor};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
              if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(-16777186 - Color.rgb(0, 0, 0),
                    Drawable.resolveOpacity(0, 0) + 253,
                    (char) (android.os.Process.getGidForName("") + 1), 783396860, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
          }
          slice = output;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(slice, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, slice, split, rotation);
          System.arraycopy(copy, rotation, slice, 0, split);
        }
        if (reverse) {
          char[] reversed = new char[length];
          cursor.ArtificialStackFrames = 0;
          while (cursor.ArtificialStackFrames < length) {
            int step = decodeToggle + 47;
            decodeState = step % 128;
            int parity = step % 2;
            reversed[cursor.ArtificialStackFrames] = slice[length - cursor.ArtificialStackFrames - 1];
            cursor.ArtificialStackFrames++;
            int after = decodeState + 13;
            decodeToggle = after % 128;
            int afterParity = after % 2;
          }
          slice = reversed;
        }
        if (shift > 0) {
          shifting: while (true) {
            int position = 0;
            while (true) {
              cursor.ArtificialStackFrames = position;
              if (cursor.ArtificialStackFrames >= length) {
                break shifting;
              }
              int step = decodeToggle + 5;
              decodeState = step % 128;
              if (step % 2 != 0) {
                slice[cursor.ArtificialStackFrames] = (char) (slice[cursor.ArtificialStackFrames]
                    >>> params[5]);
                int current = cursor.ArtificialStackFrames;
                break;
              }
              slice[cursor.ArtificialStackFrames] = (char) (slice[cursor.ArtificialStackFrames]
                  - params[2]);
              position = cursor.ArtificialStackFrames + 1;
            }
          }
        }
        String decoded = new String(slice);
        int tail = decodeToggle + 83;
        decodeState = tail % 128;
        int tailParity = tail % 2;
        result[0] = decoded;
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onStop() {
    int i = 2 % 2;
    int next = flowToggle + 47;
    flowState = next % 128;
    int parity = next % 2;
    super.onStop();
    if (parity != 0) {
      int unused = 60 / 0;
    }
    int after = flowToggle + 113;
    flowState = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void onStart() {
    int i = 2 % 2;
    int next = flowToggle + 117;
    flowState = next % 128;
    int parity = next % 2;
    super.onStart();
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int after = flowState + 95;
    flowToggle = after % 128;
    int afterParity = after % 2;
  }

  private FragmentComponentManager createComponentManager() {
    return (FragmentComponentManager) dispatch(new Object[]{this}, 971316608, -971316608,
        System.identityHashCode(this));
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    int i = 2 % 2;
    int next = flowState + 17;
    flowToggle = next % 128;
    int parity = next % 2;
    Exception e;
    try {
      if (parity != 0) {
        this.trace = trace;
        return;
      }
      this.trace = trace;
    } catch (Exception e1) {
      e = e1;
      return;
    }
    try {
      try {
        throw null;
      } catch (Exception e1) {
        e = e1;
      }
      return;
    } catch (Throwable e1) {
      throw e1;
    }
  }

  // Builds a string from nameBytes by running differences starting at the given seed.
  private static String buildName(short seed, int start, short size) {
    int index = start + 4;
    int value = seed + 105;
    int last = size * 4;
    byte[] source = nameBytes;
    byte[] out = new byte[last + 1];
    int position;
    if (source == null) {
      value = -value + last;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      if (position == last) {
        return new String(out, 0);
      }
      index++;
      byte delta = source[index];
      position++;
      value = -delta + value;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
