/*
 * Gives a fragment its dependency-injection context and runs injection once it is attached. Both
 * attach callbacks lazily build a component context wrapper around the host context and then call
 * inject, which a flag limits to a single pass. getContext and the layout inflater hand out that
 * same kind of wrapper, so callers and inflated views see the component's context. The Activity
 * overload also checks that a re-attach targets the activity the wrapper was built for. It builds
 * its failure text at run time through decodeString, which finds its helper methods reflectively
 * using names made by lookupName.
 */
package com.velberen.credittracker.auto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.shared.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.CharPermuter;
import o.MediaBrowserCompat;

public abstract class Hilt_ValueVehicleLookupFragment extends BaseFragment {

  private static final byte[] NAME_BYTES = {};

  /**
   * Mixed with a constant to seed the permutation, and passed as the third argument to each
   * per-character decode call.
   */
  private static long stringKey = -2612162130362195688L;

  /**
   * Built on the first attach or getContext call and reused afterwards; null until then.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is created;
   * getContext consults it when the host context is gone.
   */
  private boolean contextFixEnabled;

  /**
   * Both onAttach overloads call inject, so this flag makes every call after the first do nothing.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper from an earlier attach must belong to this same activity; with no wrapper yet, the
    // check passes.
    boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Object[] message = new Object[1];
    // The message is decoded before the check, so it is built even when the check passes.
    decodeString(ViewConfiguration.getScrollDefaultDelay() >> 16, new char[]{}, message);
    Preconditions.checkState(sameActivity, ((String) message[0]).intern());
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // Wraps the host context so lookups through this fragment reach its component; later calls
      // keep this first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Decodes an encoded string and stores it in result[0].
  private static void decodeString(int offset, char[] encoded, Object[] result) {
    try {
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.permute(stringKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
      permuter.position = 4;
      // The position changes only through the second reflective call, which receives the permuter.
      while (permuter.position < chars.length) {
        permuter.shiftedPosition = permuter.position - 4;
        int index = permuter.position;
        // The first four characters act as a repeating key: each later character is XORed with
        // chars[position % 4], so position 5 uses chars[1].
        long mixed = chars[permuter.position] ^ chars[permuter.position % 4];
        long shifted = permuter.shiftedPosition;
        long key = stringKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = shifted;
          args[0] = mixed;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
          // The method is looked up by id first; on a miss it is resolved by name and by parameter
          // types, here three longs.
          if (method == null) {
            int first = MotionEvent.axisFromString("") + 26;
            int second = 1834 - View.getDefaultSize(0, 0);
            char marker = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38002);
            byte seed = (byte) 0;
            byte nameSeed = (byte) seed;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1668763518, false,
                lookupName(seed, nameSeed, (byte) nameSeed), new Class[]{long.class, long.class, long.class});
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = decoded;
        try {
          Object[] args = {permuter, permuter};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
          // Same lookup pattern as above, this time for a method taking two Object parameters.
          if (method == null) {
            int first = Color.green(0) + 31;
            int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
            char marker = (char) (MotionEvent.axisFromString("") + 31775);
            byte seed = (byte) 0;
            byte nameSeed = (byte) seed;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -2022676224, false,
                lookupName(seed, nameSeed, (byte) (nameSeed + 1)), new Class[]{Object.class, Object.class});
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
      // Drops the four key characters and keeps only the decoded tail.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Rethrows the throwable unchanged, including checked ones, without wrapping.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null rather than building a wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component wrapper, so inflated views get a context that reaches
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Resolves the injector and the fragment once; the injector declares no members to inject.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ValueVehicleLookupFragment_GeneratedInjector injector =
          (ValueVehicleLookupFragment_GeneratedInjector) generatedComponent();
      ValueVehicleLookupFragment fragment = (ValueVehicleLookupFragment) UnsafeCasts.unsafeCast(this);
    }
  }

  // Builds the name of a reflectively looked-up method from NAME_BYTES.
  private static String lookupName(int start, byte length, byte base) {
    byte[] source = NAME_BYTES;
    // The first output byte is 120 - 2 * base, so base 0 gives 120 and base 1 gives 118.
    int value = 120 - base * 2;
    int sourceIndex = 3 - start * 3;
    // The output holds length * 4 + 1 bytes; sourceIndex is incremented before each read, so
    // reading starts at index 4 - 3 * start.
    int last = length * 4;
    byte[] out = new byte[last + 1];
    int outIndex;
    if (source == null) {
      outIndex = 0;
      value = sourceIndex + last;
    } else {
      outIndex = 0;
    }
    while (true) {
      sourceIndex++;
      out[outIndex] = (byte) value;
      if (outIndex == last) {
        // Uses the String(byte[], int hibyte) constructor, so each char is the byte's unsigned
        // value with a zero high byte.
        return new String(out, 0);
      }
      outIndex++;
      // Each later byte is a running sum of the previous value and the next table entry, truncated
      // to a byte when stored.
      value += source[sourceIndex];
    }
  }

  /**
   * The unchecked cast to T is erased, so the throwable leaves as it is, and callers can still
   * write throw sneakyThrow(...) to end their path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
