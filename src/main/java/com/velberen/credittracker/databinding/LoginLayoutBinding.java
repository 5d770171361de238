/*
 * Binds the views of a login screen. bind looks up seven child views by id inside the given view
 * and, if all are found, stores them with that view (cast to LinearLayout) in a new holder whose
 * getRoot returns the root. If a lookup returns null, bind takes the resource name of the id it
 * last tried and throws a NullPointerException whose message is a run-time-built text followed by
 * that name. decodeText builds that text from the static byteData or shortData tables and keys,
 * resolving helper methods by reflection through MediaBrowserCompat; decodeString supplies name
 * arguments for those lookups. The static counters are shared by all methods and kept modulo 128.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.core.ui.components.IconFloatingHintEditTextLayout;
import com.velberen.core.ui.components.StandardSwitch;
import com.velberen.core.ui.resizable.ResizableImageView;
import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

@SuppressWarnings("ALL")
public final class LoginLayoutBinding implements ViewBinding {

  /**
   * decodeText reads this table instead of byteData only when byteData is null, indexing it with
   * offset plus keyA mixed with a constant.
   */
  private static short[] shortData;

  /**
   * decodeString reads per-step deltas from here, starting at index start * 3 + 4.
   */
  private static final byte[] seedBytes = {};

  private static final int seedValue;

  /**
   * Counters updated as (value + constant) % 128; each method reads one and writes another, so
   * call order changes later values.
   */
  private static int tempIndex;

  private static int tempIndexAlt;

  private static int writeIndex;

  private static int readIndex;

  /**
   * keyA shifts table indexes, keyB is added to the character count, and keyC is passed to the
   * builder helper in decodeText.
   */
  private static int keyA;

  private static int keyB;

  private static int keyC;

  /**
   * Set to a non-null array in the static initializer, so decodeText takes its byteData paths.
   */
  private static byte[] byteData;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Obtained in bind by casting the bound view, so that view must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  private ResizableImageView resizableImage;

  @NonNull
  public final IconFloatingHintEditTextLayout usernameLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final IconFloatingHintEditTextLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StandardSwitch rememberSwitch;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private LoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView logoImage,
      @NonNull ResizableImageView resizableImage,
      @NonNull IconFloatingHintEditTextLayout usernameLayout,
      @NonNull AppCompatButton loginButton,
      @NonNull IconFloatingHintEditTextLayout passwordLayout, @NonNull TextView titleText,
      @NonNull StandardSwitch rememberSwitch) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.resizableImage = resizableImage;
    this.usernameLayout = usernameLayout;
    this.loginButton = loginButton;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.rememberSwitch = rememberSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int zero = 2 % 2;
    // With writeIndex 0, step is 53 and readIndex becomes 53.
    int step = writeIndex + 53;
    readIndex = step % 128;
    int parity = step % 2;
    // rootLayout also advances writeIndex, so the second update below starts from a changed
    // counter.
    LinearLayout linearLayout = rootLayout();
    int nextStep = writeIndex + 25;
    readIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      (( Object ) null).hashCode();
      throw null;
    }
    return linearLayout;
  }

  /**
   * Returns rootView while advancing both counters: with writeIndex 0, readIndex becomes 53 and
   * writeIndex (53 + 109) % 128 = 34.
   */
  private LinearLayout rootLayout() {
    int zero = 2 % 2;
    int step = writeIndex + 53;
    int next = step % 128;
    readIndex = next;
    if (step % 2 == 0) {
      (( Object ) null).hashCode();
      throw null;
    }
    LinearLayout linearLayout = this.rootView;
    next += 109;
    writeIndex = next % 128;
    int parity = next % 2;
    return linearLayout;
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View view) {
    int zero = 2 % 2;
    // id is reset before each lookup to the resource constant used in the failure message, so
    // after the first null it still names that lookup.
    int id = R.id._init_lambda2;
    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(
        view, 2131362085);
    // The lookups are nested: the first null result skips all later ones and falls through to the
    // exception below.
    if (appCompatImageView != null) {
      id = R.id.addOnMultiWindowModeChangedListener;
      ResizableImageView resizableImageView = (ResizableImageView) ViewBindings.findChildViewById(
          view, 2131362145);
      if (resizableImageView != null) {
        int step = readIndex + 1;
        writeIndex = step % 128;
        int parity = step % 2;
        id = R.id.WindowDecorActionBar2;
        IconFloatingHintEditTextLayout iconFloatingHintEditTextLayout = (IconFloatingHintEditTextLayout) ViewBindings.findChildViewById(
            view, 2131363494);
        if (iconFloatingHintEditTextLayout != null) {
          id = R.id.setProgress;
          AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(
              view, 2131363495);
          if (appCompatButton != null) {
            int buttonStep = writeIndex + 81;
            readIndex = buttonStep % 128;
            if (buttonStep % 2 == 0) {
              id = R.id.DrawerArrowDrawable;
              IconFloatingHintEditTextLayout ignoredLayout = (IconFloatingHintEditTextLayout) ViewBindings.findChildViewById(
                  view, 2131363496);
              (( Object ) null).hashCode();
              throw null;
            }
            id = R.id.DrawerArrowDrawable;
            IconFloatingHintEditTextLayout passwordInput = (IconFloatingHintEditTextLayout) ViewBindings.findChildViewById(
                view, 2131363496);
            if (passwordInput != null) {
              id = R.id.setGroupDividerEnabled;
              TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363620);
              if (textView != null) {
                int textStep = readIndex + 41;
                writeIndex = textStep % 128;
                int textParity = textStep % 2;
                id = R.id.setAutoSizeTextTypeUniformWithPresetSizes;
                StandardSwitch standardSwitch = (StandardSwitch) ViewBindings.findChildViewById(
                    view, 2131363885);
                if (standardSwitch != null) {
                  // Every lookup succeeded, so each binding field is non-null.
                  return new LoginLayoutBinding((LinearLayout) view, appCompatImageView,
                      resizableImageView, iconFloatingHintEditTextLayout, appCompatButton,
                      passwordInput, textView, standardSwitch);
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName throws Resources.NotFoundException if id is unknown, which would
    // replace the NullPointerException below.
    String resourceName = view.getResources().getResourceName(id);
    // Each decodeText argument is a platform call on a fixed input plus a constant, so it does not
    // depend on the view; for example makeMeasureSpec(0, 0) is 0, giving mask -20.
    byte mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 20);
    int offset = ImageFormat.getBitsPerPixel(0) - 1689994902;
    short shift = (short) (MotionEvent.axisFromString("") + 1);
    int seed = Color.green(0) - 1296291987;
    int lengthKey = -121 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] objArr = new Object[1];
    decodeText(mask, offset, shift, seed, lengthKey, objArr);
    String intern = ((String) objArr[0]).intern();
    // The message is the decoded text with the missing view's resource name appended.
    throw new NullPointerException(intern.concat(resourceName));
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeText(byte mask, int offset, short shift, int seed, int lengthKey,
      Object[] result) {
    try {
      int zero = 2 % 2;
      // state carries the read cursor (ArtificialStackFrames, decremented per read), the previous
      // character (a), the current character (ICustomTabsCallbackStub) and the loop counter
      // (ICustomTabsCallback).
      ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
      StringBuilder sb = new StringBuilder();
      int key = keyB;
      Throwable failure;
      // Any reflective failure sets failure and leaves this block for the rethrow below; normal
      // completion returns inside it.
      decode: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = lengthKey;
          // A cached Method is looked up by key first; on a miss it is resolved through the longer
          // overload, whose name argument comes from decodeString.
          Object cached = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (cached == null) {
            int nameLength = 41 - Color.blue(0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1218;
            char c = (char) KeyEvent.keyCodeFromString("");
            byte zeroByte = (byte) 0;
            byte zeroByteCopy = (byte) zeroByte;
            cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, c, 1993533228,
                false, decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 3)),
                new Class[]{int.class, int.class});
          }
          // count becomes the number of characters to produce, unless the helper returns -1.
          count = (Integer) ((Method) cached).invoke(null, args);
        } catch (Throwable th) {
          failure = th;
          break decode;
        }
        int useBytes;
        // -1 means count must instead be read from the static tables below.
        if (count == -1) {
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes == 1) {
          // Each byte of byteData is mapped through a one-argument reflective helper into a new
          // array; when the loop starts at index 1, decoded[0] keeps its default 0.
          byte[] data = byteData;
          if (data != null) {
            int step = tempIndex + 83;
            tempIndexAlt = step % 128;
            int length;
            byte[] decoded;
            int index;
            if (step % 2 == 0) {
              length = data.length;
              decoded = new byte[length];
              index = 1;
            } else {
              length = data.length;
              decoded = new byte[length];
              index = 0;
            }
            for (; index < length; index++) {
              byte raw = data[index];
              byte converted;
              try {
                Object[] args = {(int) raw};
                Object cached = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (cached == null) {
                  int nameLength = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                  int nameOffset = 1983 - TextUtils.getCapsMode("", 0, 0);
                  char c = (char) (AndroidCharacter.getMirror('0') + 8519);
                  byte zeroByte = (byte) 0;
                  byte zeroByteCopy = (byte) zeroByte;
                  cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, c,
                      -734731147, false,
                      decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 2)),
                      new Class[]{int.class});
                }
                converted = (Byte) ((Method) cached).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break decode;
              }
              decoded[index] = converted;
            }
            data = decoded;
          }
          if (data != null) {
            byte[] source = byteData;
            int indexKey = keyA;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = offset;
              Object cached = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (cached == null) {
                int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 41;
                int nameOffset = 1218 - Color.blue(0);
                char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                byte zeroByte = (byte) 0;
                byte zeroByteCopy = (byte) zeroByte;
                cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, c,
                    1993533228, false,
                    decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 3)),
                    new Class[]{int.class, int.class});
              }
              // The index into byteData comes from the same two-argument helper, given offset and
              // keyA.
              index = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break decode;
            }
            // The (byte) cast keeps only the low 8 bits of each XOR, so only the constant's low
            // byte affects the result.
            count = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          } else {
            // Same derivation from shortData; the (short) cast keeps 16 bits.
            count = (short) ((short) (int) (shortData[offset
                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          }
        }
        // If count is zero or negative, nothing is appended and result[0] becomes the empty
        // string.
        if (count > 0) {
          // The cursor starts near the top of the range and moves down, so the table is read
          // backwards; on the byte path it may be one higher depending on tempIndex parity.
          int position = offset + count - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L);
          int extra;
          if (useBytes != 0) {
            int step = tempIndex + 65;
            tempIndexAlt = step % 128;
            if (step % 2 != 0) {
              extra = 1;
            } else {
              extra = 0;
            }
          } else {
            extra = 0;
          }
          state.ArtificialStackFrames = position + extra;
          int builderKey = keyC;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = builderKey;
            args[1] = seed;
            args[0] = state;
            // The helper gets state, seed, keyC and sb, and its return value is treated as a
            // StringBuilder to which the first character is appended.
            Object cached = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (cached == null) {
              int nameLength = 20 - TextUtils.lastIndexOf("", '0');
              int nameOffset = (android.os.Process.myPid() >> 22) + 2043;
              char c = (char) (12290 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
              byte zeroByte = (byte) 0;
              byte zeroByteCopy = (byte) zeroByte;
              cached = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, c,
                  -1074284560, false, decodeString(zeroByte, zeroByteCopy, (byte) zeroByteCopy),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) cached).invoke(null, args);
          } catch (Throwable th) {
            failure = th;
            break decode;
          }
          ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
          // Each character is built from the previous one, so a must hold the last character
          // appended.
          state.a = state.ICustomTabsCallbackStub;
          byte[] data = byteData;
          if (data != null) {
            int length = data.length;
            byte[] decoded = new byte[length];
            for (int j = 0; j < length; j++) {
              decoded[j] = (byte) (int) (data[j] ^ 0x386a4e3d0bf406c7L);
            }
            data = decoded;
          }
          // fromBytes depends only on whether byteData is non-null; the loop reads byteData
          // directly.
          int fromBytes = data != null ? 1 : 0;
          state.ICustomTabsCallback = 1;
          // Appends count - 1 more characters, each the previous one plus ((raw + shift) ^ mask);
          // for example, with previous 65, raw + shift = 5 and mask -20, 5 ^ -20 = -23 gives 42.
          while (state.ICustomTabsCallback < count) {
            if (fromBytes != 0) {
              int step = tempIndex + 59;
              tempIndexAlt = step % 128;
              int parity = step % 2;
              byte raw = (byte) (int) (byteData[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (raw + shift) ^ mask));
            } else {
              short raw = (short) (int) (shortData[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((short) (raw + shift) ^ mask));
            }
            sb.append(state.ICustomTabsCallbackStub);
            state.a = state.ICustomTabsCallbackStub;
            state.ICustomTabsCallback++;
            int step = tempIndex + 15;
            tempIndexAlt = step % 128;
            int parity = step % 2;
          }
        }
        result[0] = sb.toString();
        return;
      }
      // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so the
      // cause is thrown when present to surface the original exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(th);
    }
  }

  // Builds a reflection member name from seedBytes.
  private static String decodeString(int count, short start, short base) {
    // With count 0, length is 1, so the loop stores 111 - base as the only byte and returns before
    // reading the source; a count of 1 or more makes length negative and array creation throws
    // NegativeArraySizeException.
    int length = 1 - count * 4;
    int position = start * 3 + 4;
    byte[] source = seedBytes;
    int value = 111 - base;
    byte[] out = new byte[length];
    int index;
    // With no source table, the first byte becomes position + length instead of 111 - base.
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + length;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      out[index] = (byte) value;
      if (nextIndex == length) {
        // The String(byte[], int) constructor uses 0 as each character's high byte, so every byte
        // maps to one character in the range 0 to 255.
        return new String(out, 0);
      }
      byte delta = source[position];
      position++;
      index = nextIndex;
      // Each later byte is the running sum of the deltas read from seedBytes, truncated to a byte
      // when stored.
      value = delta + value;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any throwable, checked or not, is thrown as is;
    // the RuntimeException return type only lets callers write throw rethrow(th).
    throw (T) thrown;
  }

  static {
    // Counter and key values set here are the starting state that every decodeText and bind call
    // depends on.
    seedValue = 196;
    tempIndex = 0;
    tempIndexAlt = 1;
    writeIndex = 0;
    readIndex = 1;
    keyA = 1867464784;
    keyB = 200541887;
    keyC = 1186455079;
    byteData = new byte[]{};
  }
}
