/*
 * Binds a LinearLayout that holds three LiveValidationItemBinding children and exposes them
 * through final fields, with getRoot returning the root layout. bind looks up the children in a
 * fixed order and returns a new instance only when all three are present. When one is missing,
 * bind builds a message prefix through decode, appends the resource name of the missing child and
 * throws NullPointerException. decode gets helper methods from
 * MediaBrowserCompat.CoroutineDebuggingKt, invokes them reflectively and reads the static tables
 * and keys. The static counters are rewritten on each pass through these methods and are shared
 * across all calls and instances.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public final class UsernameValidationsBinding implements ViewBinding {
  /**
   * decode reads from this table when its local byte array is null, indexing it at start plus the
   * masked offset and then walking downward.
   */
  private static short[] encodedShorts;
  /**
   * buildName adds successive entries of this table to a running value to form name bytes; with a
   * count of 0 it returns before reading any entry.
   */
  private static final byte[] nameTable = {};
  private static final int nameTableKey = 164;

  /**
   * decode rewrites this and decodeShadow as step % 128, so both stay in 0..127; the parity of one
   * step picks the starting index of the byte mapping loop.
   */
  private static int decodeCounter = 0;
  private static int decodeShadow = 1;

  /**
   * getRoot, rootLayout and bind rewrite this and flowShadow as sums taken % 128, keeping both in
   * 0..127.
   */
  private static int flowCounter = 0;
  private static int flowShadow = 1;
  /**
   * decode XORs these keys with a 64-bit constant or passes them as mask arguments to the
   * reflective helpers.
   */
  private static int offsetKey = 49474377;
  private static int lengthKey = 200541941;
  private static int charKey = 836294515;
  /**
   * Source table for decode's byte path; the mapping loop writes into a fresh copy, so this array
   * itself is never changed here.
   */
  private static byte[] encodedBytes = new byte[]{};

  /**
   * Returned by rootLayout and through it by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Bound from the child view with id 2131364348; if that child is absent, the error names
   * R.id.setOnSearchClickListener.
   */
  public final LiveValidationItemBinding firstItem;

  /**
   * Bound from the child with id 2131364349; if it is absent, the error names R.id.setQuery.
   */
  public final LiveValidationItemBinding secondItem;

  /**
   * Bound from the child with id 2131364353; if it is absent, the error names
   * R.id.setSuggestionsAdapter.
   */
  public final LiveValidationItemBinding thirdItem;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after all three
   * children are bound.
   */
  private UsernameValidationsBinding(LinearLayout rootView,
      LiveValidationItemBinding firstItem,
      LiveValidationItemBinding secondItem,
      LiveValidationItemBinding thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  public final View getRoot() {
    int zero = 2 % 2;
    int step = flowShadow + 73;
    flowCounter = step % 128;
    int parity = step % 2;
    LinearLayout layout = rootLayout();
    int next = flowCounter + 51;
    flowShadow = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return layout;
  }

  /**
   * Returns the stored root after stepping flowShadow and flowCounter.
   */
  private LinearLayout rootLayout() {
    int zero = 2 % 2;
    int step = flowCounter + 35;
    int stepMod = flowShadow = step % 128;
    int parity = step % 2;
    LinearLayout layout = this.rootView;
    int next = stepMod + 19;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return layout;
  }

  /**
   * missingId is set before each lookup, so on failure it holds the first child that was not
   * found. For example, if the first two are found and the third is not, the message names
   * R.id.setSuggestionsAdapter. The cast to LinearLayout happens only after all three lookups
   * succeed, and throws ClassCastException if rootView is another type.
   */
  public static UsernameValidationsBinding bind(View rootView) {
    int zero = 2 % 2;
    int missingId = R.id.setOnSearchClickListener;
    View firstView = ViewBindings.findChildViewById(rootView, 2131364348);
    if (firstView != null) {
      int step = flowShadow + 61;
      flowCounter = step % 128;
      int parity = step % 2;
      LiveValidationItemBinding firstItem = LiveValidationItemBinding.bind(firstView);
      missingId = R.id.setQuery;
      View secondView = ViewBindings.findChildViewById(rootView, 2131364349);
      if (secondView != null) {
        int nextStep = flowCounter + 43;
        flowShadow = nextStep % 128;
        int nextParity = nextStep % 2;
        LiveValidationItemBinding secondItem = LiveValidationItemBinding.bind(secondView);
        missingId = R.id.setSuggestionsAdapter;
        View thirdView = ViewBindings.findChildViewById(rootView, 2131364353);
        if (thirdView != null) {
          LiveValidationItemBinding thirdItem = LiveValidationItemBinding.bind(thirdView);
          LinearLayout linearLayout = (LinearLayout) rootView;
          UsernameValidationsBinding usernameValidationsBinding = new UsernameValidationsBinding(linearLayout, firstItem, secondItem, thirdItem);
          int lastStep = flowShadow + 9;
          flowCounter = lastStep % 128;
          int lastParity = lastStep % 2;
          return usernameValidationsBinding;
        }
      }
    }
    // A required child view is missing: build the error message and fail
    String resourceName = rootView.getResources().getResourceName(missingId);
    // Each decode argument combines a constant with a platform value that is shifted or reduced to
    // its sign.
    byte xorKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
    float minVolume = AudioTrack.getMinVolume();
    // The sign test yields 1, 0 or -1; for example, a minimum volume of 0.0F gives start =
    // -151448974.
    int start = -151448974 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    short shift = (short) (android.os.Process.myPid() >> 22);
    int seed = -976015719 - (ViewConfiguration.getPressedStateDuration() >> 16);
    int lengthSeed = -19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] result = new Object[1];
    decode(xorKey, start, shift, seed, lengthSeed, result);
    // The decoded text from result[0] becomes the prefix and the missing resource's name is
    // appended after it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in result[0]
  private static void decode(byte xorKey, int start, short shift, int seed, int lengthSeed, Object[] result) {
    try {
      int zero = 2 % 2;
      ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
      StringBuilder builder = new StringBuilder();
      int lengthMask = lengthKey;
      Throwable failure;
      decoding: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthMask;
          args[0] = lengthSeed;
          // The result is treated as a Method; when it is null, the seven-argument overload is
          // called with a name from buildName and the listed parameter types.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (method == null) {
            int nameStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nameOffset = 1219 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char nameKey = (char) Color.argb(0, 0, 0, 0);
            byte nameCount = (byte) 0;
            byte nameBase = (byte) nameCount;
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameKey, 1993533228, false,
                buildName(nameCount, nameBase, (byte) nameBase), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        int useBytes;
        if (length == -1) {
          int step = decodeCounter + 81;
          decodeShadow = step % 128;
          int parity = step % 2;
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int step = decodeCounter + 65;
            decodeShadow = step % 128;
            int count;
            byte[] decoded;
            int index;
            // With an even step, mapping starts at index 1, so decoded[0] stays 0.
            if (step % 2 == 0) {
              count = bytes.length;
              decoded = new byte[count];
              index = 1;
            } else {
              count = bytes.length;
              decoded = new byte[count];
              index = 0;
            }
            // Each byte goes through a one-int helper, and the mapped copy replaces only the local
            // reference.
            for (; index < count; index++) {
              byte value = bytes[index];
              byte mapped;
              try {
                Object[] args = {(int) value};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (method == null) {
                  int nameStart = 34 - TextUtils.getTrimmedLength("");
                  int nameOffset = 1983 - KeyEvent.keyCodeFromString("");
                  char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 8567);
                  byte nameCount = (byte) 0;
                  byte nameBase = (byte) nameCount;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameKey, -734731147, false,
                      buildName(nameCount, nameBase, (byte) (nameBase + 1)), new Class[]{int.class});
                }
                mapped = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              decoded[index] = mapped;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int offsetMask = offsetKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offsetMask;
              args[0] = start;
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int nameStart = 42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int nameOffset = 1218 - (ViewConfiguration.getTapTimeout() >> 16);
                char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                byte nameCount = (byte) 0;
                byte nameBase = (byte) nameCount;
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameKey, 1993533228, false,
                    buildName(nameCount, nameBase, (byte) nameBase), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            // On the byte path the count is recomputed from the table entry at the position that
            // the helper returns.
            length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
          } else {
            length = (short) ((short) (int) (encodedShorts[start
                + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
            int step = decodeShadow + 117;
            decodeCounter = step % 128;
            int parity = step % 2;
          }
        }
        // With a count of zero or less nothing is appended, and result[0] receives the builder's
        // current text.
        if (length > 0) {
          int step = decodeCounter + 105;
          decodeShadow = step % 128;
          int parity = step % 2;
          // Start of the downward read: start + length - 2 + masked offset, plus 1 on the byte
          // path.
          state.ArtificialStackFrames = start + length - 2
              + (int) (offsetKey ^ 0x386a4e3d0bf406c7L) + (useBytes != 1 ? 0 : 1);
          int charMask = charKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charMask;
            args[1] = seed;
            args[0] = state;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (method == null) {
              int nameStart = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
              int nameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2043;
              char nameKey = (char) (TextUtils.getOffsetAfter("", 0) + 12290);
              byte nameCount = (byte) 0;
              byte nameBase = (byte) nameCount;
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameStart, nameOffset, nameKey, -1074284560, false,
                  buildName(nameCount, nameBase, (byte) (nameBase + 3)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decoding;
          }
          ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
          state.a = state.ICustomTabsCallbackStub;
          byte[] bytes = encodedBytes;
          // Only whether this copy exists matters later: hasBytes picks the table, and the loop
          // reads encodedBytes directly.
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int index = 0; index < count; index++) {
              decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
            }
            bytes = decoded;
          }
          int hasBytes = bytes != null ? 1 : 0;
          state.ICustomTabsCallback = 1;
          // Runs length - 1 times; for example, a count of 3 gives the first character plus two
          // loop characters.
          while (state.ICustomTabsCallback < length) {
            int loopStep = decodeShadow + 23;
            decodeCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            if (hasBytes != 0) {
              byte value = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              // Each output character is the previous output character plus (value + shift) XOR
              // xorKey, so the text is built as a chain of differences.
              state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + shift) ^ xorKey));
            } else {
              short value = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + shift) ^ xorKey));
            }
            builder.append(state.ICustomTabsCallbackStub);
            state.a = state.ICustomTabsCallbackStub;
            state.ICustomTabsCallback++;
          }
        }
        result[0] = builder.toString();
        return;
      }
      // Reflective invoke wraps a helper's own exception as the cause, so that cause is what
      // propagates.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a reflective method name from nameTable
  private static String buildName(int count, short offset, byte base) {
    int index = 4 - offset * 3;
    int value = base + 108;
    byte[] table = nameTable;
    int scaled = count * 3;
    byte[] name = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (table == null) {
      position = 0;
      value = index + last;
      index++;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      if (position == last) {
        // This String constructor uses 0 as the high byte of every char.
        return new String(name, 0);
      }
      position++;
      value += table[index];
      index++;
    }
  }

  /**
   * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
   * return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
