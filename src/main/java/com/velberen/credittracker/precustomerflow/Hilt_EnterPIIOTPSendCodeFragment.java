/*
 * Attaches a Hilt component context to a fragment. On either onAttach overload the superclass
 * attaches first, then a wrapper around the host context is built once and kept in
 * componentContext, and inject runs once, guarded by the injected flag. getContext and
 * onGetLayoutInflater then hand out that wrapper, so callers and inflated views resolve through
 * this fragment's component. The Activity overload also checks that a re-attach targets the same
 * activity, taking its failure message from decodeString, which passes each char through two
 * helpers found by reflection.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * inject casts this to EnterPIIOTPSendCodeFragment, so any other subclass fails on attach.
 */
public abstract class Hilt_EnterPIIOTPSendCodeFragment extends OTPBaseFragment {
  /**
   * Delta table for decodeBytes: each entry read is added to the running value to give the next
   * output byte.
   */
  private static final byte[] BYTE_TABLE = {};

  private static final int BYTE_SEED = 111;

  /**
   * Mixed with fixed constants in decodeString to form the mask applied to each helper result;
   * being static and not final, it is shared by every instance.
   */
  private static long keyMask = 6341790843838262107L;

  /**
   * Null until the first attach, then reused on later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * Read by getContext to choose between null and the stored wrapper when the fragment is
   * detached.
   */
  private boolean contextFlag;

  /**
   * Keeps inject to one run per instance even though both onAttach paths call it.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    if (2 % 2 != 0) {
      super.onAttach(activity);
      throw null;
    }
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Fails when a wrapper exists but belongs to another activity, since reusing it would tie this
    // fragment to the previous host.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 32077, new char[]{}).intern());
    createComponentManager();
    inject();
  }

  private void createComponentManager() {
    if (2 % 2 != 0) {
      ContextWrapper componentContext = this.componentContext;
      int result = 11 / 0;
      if (componentContext == null) {
        this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    } else if (componentContext == null) {
      // The null check makes repeat calls from onAttach or getContext do nothing once a wrapper
      // exists.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (2 % 2 != 0) {
      super.getContext();
      ((Object) null).hashCode();
      throw null;
    }
    // A null superclass context means the fragment is detached; null is then returned unless
    // contextFlag is true, in which case the stored wrapper is handed back.
    if (super.getContext() == null) {
      if (2 % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      if (!contextFlag) {
        if (2 % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return null;
      }
    }
    createComponentManager();
    return componentContext;
  }

  // Only checks the component and fragment types; no members are injected here.
  @Override
  protected final void inject() {
    if (!injected) {
      // Set before generatedComponent is read, so even a failing cast leaves later calls skipping
      // the checks.
      injected = true;
      EnterPIIOTPSendCodeFragment_GeneratedInjector injector =
          (EnterPIIOTPSendCodeFragment_GeneratedInjector) generatedComponent();
      EnterPIIOTPSendCodeFragment fragment = (EnterPIIOTPSendCodeFragment) UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone, not the original inflater, carries a wrapper tied to this fragment, so views
    // inflated through it see that context.
    LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    if (2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return clonedInflater;
  }

  // Decodes an obfuscated string through helper methods resolved by reflection.
  private static String decodeString(int key, char[] chars) {
    // The Throwable catch at the end sends every failure, checked ones included, through rethrow
    // without wrapping.
    try {
      RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
      state.ArtificialStackFrames = key;
      int length = chars.length;
      long[] values = new long[length];
      state.a = 0;
      // Nothing in the body assigns the position field, so the loop ends only if the helper called
      // with the state object moves it.
      while (state.a < chars.length) {
        if (2 % 2 != 0) {
          int index = state.a;
          char c = chars[state.a];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
            if (method == null) {
              method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getScrollBarFadeDuration()
                  >> 16) + 37, Color.red(0) + 283, (char) TextUtils.indexOf("", "", 0, 0),
                  871061962, false, "", new Class[]{int.class, Object.class, Object.class});
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          values[index] = value & keyMask / 7182247707012418304L;
          try {
            Object[] args = {state, state};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
            if (method == null) {
              int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 21;
              float minVolume = AudioTrack.getMinVolume();
              int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 660;
              char third = (char) (23601 - (ViewConfiguration.getLongPressTimeout() >> 16));
              byte zero = (byte) 0;
              method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                  decodeBytes(zero, zero, zero), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        } else {
          int index = state.a;
          char c = chars[state.a];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            // The single-id lookup comes first; only when it yields null is the longer overload
            // asked to resolve a method taking an int and two objects.
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
            if (method == null) {
              method = MediaBrowserCompat.CoroutineDebuggingKt((ViewConfiguration.getKeyRepeatTimeout()
                  >> 16) + 37, TextUtils.indexOf("", "") + 283,
                  (char) TextUtils.getOffsetAfter("", 0), 871061962, false, "",
                  new Class[]{int.class, Object.class, Object.class});
            }
            // invoke gets a null receiver, which works only for a static method; the boxed Long is
            // unboxed here.
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps the helper's own exception in an InvocationTargetException;
            // throwing the cause lets the original error escape instead.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The result is XORed with a mask built from keyMask and a fixed constant; bits above
          // the low sixteen are dropped later.
          values[index] = value ^ (keyMask ^ 0x63ac783c8156cb00L);
          try {
            Object[] args = {state, state};
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
            if (method == null) {
              int first = 20 - MotionEvent.axisFromString("");
              int second = 660 - KeyEvent.keyCodeFromString("");
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char third = (char) ((globalActionKeyTimeout < 0L ? -1
                  : globalActionKeyTimeout == 0L ? 0 : 1) + 23600);
              byte zero = (byte) 0;
              method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                  decodeBytes(zero, zero, zero), new Class[]{Object.class, Object.class});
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
      }
      char[] decoded = new char[length];
      state.a = 0;
      while (state.a < chars.length) {
        // Casting to int and then char keeps only the low 16 bits, so 0x10041 becomes the char
        // 0x0041.
        decoded[state.a] = (char) (int) values[state.a];
        try {
          Object[] args = {state, state};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
          if (method == null) {
            int first = 21 - TextUtils.getOffsetAfter("", 0);
            int second = 660 - (ViewConfiguration.getTapTimeout() >> 16);
            char third = (char) (23600 - ExpandableListView.getPackedPositionChild(0L));
            byte zero = (byte) 0;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                decodeBytes(zero, zero, zero), new Class[]{Object.class, Object.class});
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
      // The output always has exactly as many chars as the input array.
      return new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String decodeBytes(byte lengthSeed, short indexSeed, int valueSeed) {
    // indexSeed 1 starts table reads at entry 2; valueSeed 1 starts the running value at 97.
    int index = 4 - indexSeed * 2;
    int value = 100 - valueSeed * 3;
    int last = lengthSeed * 4;
    byte[] table = BYTE_TABLE;
    // lengthSeed 2 gives last 8, so nine bytes are produced.
    byte[] out = new byte[last + 1];
    int position = -1;
    if (table == null) {
      value = last + index++;
    }
    while (true) {
      position++;
      out[position] = (byte) value;
      // Returning right after the final slot is written means exactly last table entries are read.
      if (position == last) {
        // This constructor with high byte 0 maps each byte to a char from 0 to 255, with no
        // charset decoding.
        return new String(out, 0);
      }
      byte delta = table[index];
      index++;
      value += delta;
    }
  }

  /**
   * Erasure lets the cast pass for any Throwable, so checked exceptions leave undeclared and
   * unwrapped; the RuntimeException return type lets callers write throw rethrow(...) to end a
   * method.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
