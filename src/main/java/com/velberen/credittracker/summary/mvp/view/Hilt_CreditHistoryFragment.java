/*
 * Base class for the credit history fragment that sets up a fragment-scoped context wrapper and
 * runs injection once per instance. Both onAttach overloads call initComponentContext before
 * inject, so the wrapper around the host context exists before the generated component is cast.
 * getContext and onGetLayoutInflater then hand out that wrapper, or an inflater clone bound to a
 * wrapper. The Activity overload also checks that a reattach uses the same activity. Its failure
 * text is built at run time by decodeChars, which uses buildKeyString for reflective lookups and
 * rethrow to pass errors through unchanged.
 */
package com.velberen.credittracker.summary.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import com.velberen.credittracker.shared.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public abstract class Hilt_CreditHistoryFragment extends BaseFragment {
  /**
   * Byte table read by buildKeyString; in two lookups in decodeChars, its length is passed as the
   * seed and that length minus 4 as the other two arguments.
   */
  private static final byte[] encodedData = {};

  /**
   * Base for the seed arguments of the two pair lookups in decodeChars (keySeed - 2 and keySeed -
   * 3).
   */
  private static final int keySeed = 3;

  /**
   * Character table for decodeChars; each entry is mapped through a reflectively found method
   * before being indexed as rows of width sentinel.
   */
  private static char[] encodedChars = {};

  /**
   * Mapped the same way as the table to give the row width used in every index computation.
   */
  private static char sentinelChar = '\ucfcc';

  /**
   * Created lazily by initComponentContext and returned by getContext from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Result of FragmentGetContextFix for the host context; while false, getContext returns null
   * whenever the fragment has no base context.
   */
  private boolean getContextFix;

  /**
   * Guards inject so that repeated attach callbacks run it only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means a first attach; otherwise the wrapper's activity must be the one being
    // attached, or checkState throws IllegalStateException with the message below.
    boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Object[] message = new Object[1];
    // Fills message[0] with the failure text, which is interned before use.
    decodeChars(-16777123 - Color.rgb(0, 0, 0), (byte) (View.combineMeasuredStates(0, 0) + 39), new char[] {}, message);
    Preconditions.checkState(sameActivity, ((String) message[0]).intern());
    // Does nothing after the first attach, since the wrapper is only created while null.
    initComponentContext();
    inject();
  }

  /**
   * Later calls keep the first wrapper even if the base context has changed since.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag false and no base context, for example while detached, null is returned
    // instead of the existing wrapper.
    if (super.getContext() == null && !getContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the base inflater for this fragment, so views it inflates get that wrapped
    // context rather than the plain one.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final void inject() {
    // The flag is set before the component is fetched, so a second call returns at once even if
    // the first one threw.
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement the injector
      // interface.
      CreditHistoryFragment_GeneratedInjector injector = (CreditHistoryFragment_GeneratedInjector) generatedComponent();
      CreditHistoryFragment fragment = (CreditHistoryFragment) UnsafeCasts.unsafeCast(this);
    }
  }

  // Decodes an obfuscated string of the given size into result[0]; the character helpers are resolved reflectively.
  private static void decodeChars(int size, byte shift, char[] out, Object[] result) {
    // The outer try routes any Throwable, including checked ones from reflection, through rethrow.
    try {
      // Passed to the invoked methods; its fields hold the loop counter and are read right after
      // each call.
      ICustomTabsService dec = new ICustomTabsService();
      try {
      char[] chars = encodedChars;

      // A null table skips the mapping and is indexed as is.
      if(chars != null) {
        char[] temp = new char[chars.length];
        for (int i = 0; i < temp.length; i++) {
          // Cached lookup first; on null, the longer overload resolves the method from a built
          // name and a single int parameter.
          Object mapChar = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (mapChar == null) {
            byte nameLength = (byte) encodedData.length;
            byte nameOffset = (byte) (nameLength - 4);
            mapChar = MediaBrowserCompat.CoroutineDebuggingKt(40 - TextUtils.lastIndexOf("", '0'),
                    1217 - TextUtils.indexOf("", '0', 0), (char) View.resolveSizeAndState(0, 0, 0), 1453215924,
                    false, buildKeyString(nameLength, nameOffset, (byte) nameOffset), new Class[] {int.class});
          }
          // Each char is widened to int for the call, and the boxed Character result is unboxed.
          temp[i] = (Character) ((Method) mapChar).invoke(null, (int) chars[i]);
        }
        chars = temp;
      }
      char sentinelChar = Hilt_CreditHistoryFragment.sentinelChar;
      Object mapSentinel = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
      if (mapSentinel == null) {
        float minVolume = AudioTrack.getMinVolume();
        byte nameLength = (byte) encodedData.length;
        byte nameOffset = (byte) (nameLength - 4);
        mapSentinel = MediaBrowserCompat.CoroutineDebuggingKt(ImageFormat.getBitsPerPixel(0) + 42,
                View.MeasureSpec.getSize(0) + 1218, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                1453215924, false, buildKeyString(nameLength, nameOffset, (byte) nameOffset), new Class[] {int.class});
      }
      // sentinel is the row width for every index below: index = row * sentinel + column.
      char sentinel = (Character) ((Method) mapSentinel).invoke(null, (int) sentinelChar);
      char[] buff = new char[size];
      int index = size;
      // For an odd size the last char has no partner and is only shifted; size 5 gives pairs at
      // 0-1 and 2-3, and out[4] - shift at 4.
      if (size % 2 != 0) {
        index = size - 1;
        buff[index] = (char) (out[index] - shift);
      }
      if (index > 1) {
        // Steps two chars at a time over indices below index, keeping the counter in dec.
        for (dec.ICustomTabsCallbackStub = 0; dec.ICustomTabsCallbackStub < index; dec.ICustomTabsCallbackStub += 2) {
          dec.CoroutineDebuggingKt = out[dec.ICustomTabsCallbackStub];
          dec.ICustomTabsCallback = out[dec.ICustomTabsCallbackStub + 1];
          // For an equal pair, both chars are shifted down with no table lookup.
          if (dec.CoroutineDebuggingKt == dec.ICustomTabsCallback) {
            buff[dec.ICustomTabsCallbackStub] = (char) (dec.CoroutineDebuggingKt - shift);
            buff[dec.ICustomTabsCallbackStub + 1] = (char) (dec.ICustomTabsCallback - shift);
            continue;
          }
          Object locate = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
          if (locate == null) {
            float minVolume = AudioTrack.getMinVolume();
            byte nameLength = (byte) (keySeed - 2);
            byte nameOffset = (byte) (nameLength - 1);
            locate = MediaBrowserCompat.CoroutineDebuggingKt(View.resolveSize(0, 0) + 23,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1926,
                    (char) (4345 - TextUtils.getCapsMode("", 0, 0)), -1009003530, false,
                    buildKeyString(nameLength, nameOffset, (byte) nameOffset),
                    new Class[] {Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class});
          }
          // The located method receives dec and sentinel several times and returns a position that
          // is compared with dec.ICustomTabsService.
          int position = (Integer) ((Method) locate).invoke(null, dec, dec, (int) sentinel, dec, dec, (int) sentinel, dec, dec, (int) sentinel, dec, dec, (int) sentinel, dec);

          // On a match, the first index comes from a second reflective call and the second from
          // the row-times-width formula.
          if (position == dec.ICustomTabsService) {
            Object locatePair = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
            if (locatePair == null) {
              byte nameLength = (byte) (keySeed - 3);
              byte nameOffset = nameLength;
              locatePair = MediaBrowserCompat.CoroutineDebuggingKt(68 - View.resolveSize(0, 0),
                      1150 - View.MeasureSpec.getMode(0),
                      (char) (41096 - (ViewConfiguration.getJumpTapTimeout() >> 16)), -423821741, false,
                      buildKeyString(nameLength, nameOffset, (byte) nameOffset),
                      new Class[] {Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class});
            }
            int firstIdx = (Integer) ((Method) locatePair).invoke(null, dec, dec, (int) sentinel, (int) sentinel, dec, dec, (int) sentinel, (int) sentinel, dec, (int) sentinel, dec);
            int secondIdx = (dec.ArtificialStackFrames * sentinel) + dec.ICustomTabsService;
            buff[dec.ICustomTabsCallbackStub] = chars[firstIdx];
            buff[dec.ICustomTabsCallbackStub + 1] = chars[secondIdx];
          } else if (dec.a == dec.ArtificialStackFrames) {
            // Both column fields step back one and wrap: (c + sentinel - 1) % sentinel, so with
            // width 5 column 0 becomes 4 and column 3 becomes 2.
            dec.ICustomTabsCallbackStubProxy = ((dec.ICustomTabsCallbackStubProxy + sentinel) - 1) % sentinel;
            dec.ICustomTabsService = ((dec.ICustomTabsService + sentinel) - 1) % sentinel;
            int firstIdx = (dec.a * sentinel) + dec.ICustomTabsCallbackStubProxy;
            int secondIdx = (dec.ArtificialStackFrames * sentinel) + dec.ICustomTabsService;
            buff[dec.ICustomTabsCallbackStub] = chars[firstIdx];
            buff[dec.ICustomTabsCallbackStub + 1] = chars[secondIdx];
          } else {
            // The remaining case crosses the column fields; with width 5, row values 1 and 2 and
            // column fields 3 (first) and 0 (second), this gives 1*5+0=5 and 2*5+3=13.
            int firstIdx = (dec.a * sentinel) + dec.ICustomTabsService;
            int secondIdx = (dec.ArtificialStackFrames * sentinel) + dec.ICustomTabsCallbackStubProxy;
            buff[dec.ICustomTabsCallbackStub] = chars[firstIdx];
            buff[dec.ICustomTabsCallbackStub + 1] = chars[secondIdx];
          }
        }
      }
      char[] temp = buff;
      for (int i = 0; i < temp.length; i++) {
        // A fixed XOR over every char is the last step, after the odd-char and pair steps.
        temp[i] ^= 0x359a;
      }
      buff = temp;
      // The method returns void, so the text goes back through result[0].
      result[0] = new String(buff);
      } catch (Throwable ex) {
        // Reflection wraps failures of the invoked methods in InvocationTargetException; throwing
        // its cause lets callers see the underlying error.
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        } else {
          throw ex;
        }
      }
    } catch (Throwable ex1) {
      // rethrow never returns normally; writing throw marks this as the end of the path.
      throw rethrow(ex1);
    }
  }

  // Builds the name passed to the reflective lookup from encodedData.
  private static String buildKeyString(byte seed, int lengthSeed, int offsetSeed) {
    byte[] data = encodedData;
    // Start index, first byte and length all come from the arguments: seed 10, lengthSeed -1 and
    // offsetSeed -1 give value 101, length 5 and index 8.
    int index = 4 - offsetSeed * 4;
    int value = 121 - seed * 2;
    int length = 1 - lengthSeed * 4;
    byte[] bytes = new byte[length];
    int count = 0;
    // A null table changes the first byte to length + index and moves the start one place on.
    if (data == null) {
      value = length + index;
      index++;
    }

    // Each byte is a running sum: byte k is the first value plus data[index] through
    // data[index+k-1], cut to 8 bits.
    while (true) {
      int next = count + 1;
      bytes[count] = (byte) value;
      if (next == length) {
        // The hibyte constructor makes each char the byte's unsigned value with a zero high byte.
        return new String(bytes, 0);
      }

      value += data[index];
      index++;
      count = next;
    }
  }

  /**
   * The unchecked cast is erased, so any Throwable, checked or not, leaves a method that declares
   * only T; the RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
