/*
 * Binds the views of one inflated layout, rooted at a RelativeLayout, into this class's fields.
 * inflate and inflateFromArgs inflate the layout without a parent. bind then looks up each child
 * by id in a fixed order and passes them all to the private constructor. The first child that is
 * not found stops the chain with a NullPointerException whose text is a prefix built by
 * decodeString plus that child's resource name. The binding methods advance the shared static
 * counters flowIndex and flowState modulo 128, and the parity of those sums chooses branches in
 * getRoot, inflate and bind.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.PicassoImageView;

import java.lang.reflect.Method;

import decoder.DecoderState;
import o.MediaBrowserCompat;

public final class ActivityOfferDetailsBinding implements ViewBinding {
  /**
   * Byte table read by decodeKey as a running difference source, and by decodeString at index 1 to
   * seed decodeKey.
   */
  private static final byte[] encodedBytes = {};
  private static final int byteSeed;

  // Counters that drive the parity checks in the string decoder
  private static int decodeCounter;
  private static int decodeOffset;

  // Counters that drive the parity checks in the binding methods
  private static int flowIndex;
  private static int flowState;

  /**
   * Passed as the second int argument, next to each character code, to the per-character method in
   * decodeString.
   */
  private static int charKey;

  /**
   * The view passed to bind; getRootLayout returns it, and getRoot returns it through
   * getRootLayout.
   */
  private final RelativeLayout rootView;

  /**
   * bind passes the same RelativeLayout here as it passes to rootView, so both fields refer to one
   * view.
   */
  private RelativeLayout rootLayout;

  public final ComposeView composeView;

  public final AppCompatButton button;

  private ConstraintLayout constraintLayout;

  public final LinearLayout firstLinearLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final LinearLayout secondLinearLayout;

  public final PicassoImageView imageView;

  public final TextView fourthTextView;

  static {
    // Starting values for the counters. From flowState = 1, inflateFromArgs sets flowIndex to (1 +
    // 91) % 128 = 92, and then flowState to (92 + 29) % 128 = 121.
    byteSeed = 45;
    decodeCounter = 0;
    decodeOffset = 1;
    flowIndex = 0;
    flowState = 1;
    charKey = 1474948445;
  }

  // Reflection-friendly entry point: args[0] holds the LayoutInflater
  public static Object inflateFromArgs(Object[] args, int tag, int tagComplement, int timestamp) {
    LayoutInflater inflater = (LayoutInflater) args[0];
    int i = 2 % 2;
    // Every counter update takes the sum modulo 128, so the counters stay in 0..127 however many
    // calls are made.
    int next = flowState + 91;
    flowIndex = next % 128;
    int parity = next % 2;
    // Inflating with a null parent and attachToRoot false returns the layout's own root,
    // unattached, which bind then casts to RelativeLayout.
    ActivityOfferDetailsBinding binding = bind(inflater.inflate(R.layout.MediaDescriptionCompat, null, false));
    int after = flowIndex + 29;
    flowState = after % 128;
    int afterParity = after % 2;
    return binding;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout. With flowIndex at 0 the sum is 35, which is
   * odd, so the plain return path runs.
   */
  @Override
  public final View getRoot() {
    int i = 2 % 2;
    int next = flowIndex + 35;
    flowState = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field is null.
   */
  private ActivityOfferDetailsBinding(RelativeLayout rootView, RelativeLayout rootLayout,
      ComposeView composeView, AppCompatButton button, ConstraintLayout constraintLayout,
      LinearLayout firstLinearLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, LinearLayout secondLinearLayout, PicassoImageView imageView,
      TextView fourthTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.composeView = composeView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.imageView = imageView;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Both counter updates start from the same flowState value. The second sum, state + 121,
   * overwrites flowIndex from the first.
   */
  public final RelativeLayout getRootLayout() {
    int i = 2 % 2;
    int state = flowState;
    int next = state + 1;
    flowIndex = next % 128;
    int parity = next % 2;
    RelativeLayout root = this.rootView;
    int after = state + 121;
    flowIndex = after % 128;
    int afterParity = after % 2;
    return root;
  }

  /**
   * Wraps the inflater in a one-element array for inflateFromArgs, along with a fixed pair of ints
   * and the current time cut to an int. The call ends in a throw if flowIndex + 111 is even.
   */
  public static ActivityOfferDetailsBinding inflate(LayoutInflater layoutInflater) {
    int i = 2 % 2;
    int next = flowState + 29;
    flowIndex = next % 128;
    int parity = next % 2;
    ActivityOfferDetailsBinding binding = (ActivityOfferDetailsBinding) inflateFromArgs(new Object[]{layoutInflater},
            -113209649, 113209649, (int) System.currentTimeMillis());
    int after = flowIndex + 111;
    flowState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

  // Decodes an obfuscated string and stores it in out[0]
  private static void decodeString(int rotation, char[] encoded, int length, boolean reverse, int offset,
      Object[] out) {
    // Each character is shifted by offset and then passed through a looked-up method. The array
    // may then be rotated left and reversed. The result is stored in out[0].
    try {
      int i = 2 % 2;
      DecoderState state = new DecoderState();
      char[] decoded = new char[length];
      state.mark = 0;
      int next = decodeOffset + 33;
      decodeCounter = next % 128;
      int parity = next % 2;
      Throwable error;
      outer:
      while (true) {
        // The per-character stage is done once state.mark reaches length, and the rotation and
        // reversal stages run after it.
        if (state.mark >= length) {
          if (rotation > 0) {
            int step = decodeCounter + 3;
            decodeOffset = step % 128;
            int stepParity = step % 2;
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // This copy and the next one rotate left by state.rotation. For "abcde" with rotation
            // 2, the copy "ab" goes to the end and "cde" to the front, giving "cdeab". The
            // rotation must not exceed length, or arraycopy throws.
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
          }
          // Fills reversed from the end of decoded. This loop does not change state.mark itself,
          // so it only moves on through the invoked method that receives state.
          if (reverse) {
            char[] reversed = new char[length];
            state.mark = 0;
            while (state.mark < length) {
              reversed[state.mark] = decoded[length - state.mark - 1];
              try {
                Object[] args = {state, state};
                // The int key returns a cached Method or null. On null, the longer overload builds
                // it from computed ints, a char, a key string from decodeKey and the parameter
                // types (Object, Object).
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                if (method == null) {
                  int first = TextUtils.lastIndexOf("", '0', 0) + 34;
                  float maxVolume = AudioTrack.getMaxVolume();
                  int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2063;
                  char marker = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20751);
                  byte keyByte = encodedBytes[1];
                  byte keyByteCopy = (byte) keyByte;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                          decodeKey(keyByteCopy, (byte) (keyByteCopy + 1), (byte) keyByte),
                          new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                // Leaves both loops at once. The error is then unwrapped and rethrown after the
                // outer loop.
                break outer;
              }
            }
            decoded = reversed;
          }
          out[0] = new String(decoded);
          return;
        }
        state.currentChar = encoded[state.mark];
        // Each encoded char is first shifted by offset. For example, offset 109 and char 3 give
        // char 112, before the key step below changes it.
        decoded[state.mark] = (char) (offset + state.currentChar);
        int index = state.mark;
        char value = decoded[index];
        int key = charKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          // This method takes the char code and charKey as two ints and returns a Character, which
          // replaces the shifted value.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
          if (method == null) {
            int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 68;
            int second = 1150 - Drawable.resolveOpacity(0, 0);
            char marker = (char) (41096 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            byte keyByte = (byte) encodedBytes[1];
            byte keyByteCopy = (byte) keyByte;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -107704919, false,
                    decodeKey(keyByte, keyByteCopy, (byte) keyByteCopy), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        decoded[index] = charValue;
        try {
          Object[] args = {state, state};
          // Same lookup and call as in the reverse loop. Passing state is the only way state.mark
          // advances in this loop, and continue starts the next character.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
          if (method == null) {
            int first = 33 - Gravity.getAbsoluteGravity(0, 0);
            int second = View.MeasureSpec.getMode(0) + 2064;
            char marker = (char) (Color.alpha(0) + 20751);
            byte keyByte = encodedBytes[1];
            byte keyByteCopy = (byte) keyByte;
            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -108810886, false,
                    decodeKey(keyByteCopy, (byte) (keyByteCopy + 1), (byte) keyByte),
                    new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Method.invoke wraps an exception thrown inside the called method in
      // InvocationTargetException, so its cause, when present, is rethrown instead.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Routes any Throwable, checked or not, through rethrow, so the method needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Casts the root to RelativeLayout, then looks up each child with
   * ViewBindings.findChildViewById. Any null skips the remaining lookups and drops to the error
   * code after the nested ifs.
   */
  private static ActivityOfferDetailsBinding bind(View view) {
    int i = 2 % 2;
    int next = flowState + 39;
    flowIndex = next % 128;
    if (next % 2 != 0) {
      RelativeLayout relativeLayout = (RelativeLayout) view;
      int id = R.id.removeOnConfigurationChangedListener;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
      throw null;
    }
    RelativeLayout relativeLayout = (RelativeLayout) view;
    // id is kept one step ahead of each lookup, so when a lookup fails it holds the resource id
    // named in the exception text.
    int id = R.id.removeOnConfigurationChangedListener;
    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
    if (composeView != null) {
      id = R.id.MenuItemWrapperICSActionProviderWrapper;
      AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363671);
      if (appCompatButton != null) {
        id = R.id.MenuItemWrapperICSCollapsibleActionViewWrapper;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363673);
        if (constraintLayout != null) {
          id = R.id.MenuItemWrapperICSOnActionExpandListenerWrapper;
          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363674);
          if (linearLayout != null) {
            id = R.id.MenuPopupHelper1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363676);
            if (textView != null) {
              int step = flowIndex + 51;
              flowState = step % 128;
              int stepParity = step % 2;
              id = R.id.MenuPresenterCallback;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363677);
              if (textView2 != null) {
                id = R.id.MenuView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363678);
                if (textView3 != null) {
                  id = R.id.MenuPopupHelper;
                  LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363679);
                  if (linearLayout2 != null) {
                    id = R.id.StandardMenuPopup;
                    PicassoImageView picassoImageView = (PicassoImageView) ViewBindings.findChildViewById(view, 2131363682);
                    if (picassoImageView != null) {
                      int check = flowIndex + 45;
                      flowState = check % 128;
                      if (check % 2 == 0) {
                        int lastId = R.id.MenuViewItemView;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363683);
                        throw null;
                      }
                      id = R.id.MenuViewItemView;
                      TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363683);
                      if (textView4 != null) {
                        // The root RelativeLayout fills both the rootView and rootLayout
                        // arguments.
                        return new ActivityOfferDetailsBinding(relativeLayout, relativeLayout, composeView,
                                appCompatButton, constraintLayout, linearLayout, textView, textView2, textView3,
                                linearLayout2, picassoImageView, textView4);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if the id is not present in the
    // resources.
    String missingId = view.getResources().getResourceName(id);
    int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
    char[] stringDecodeChars = new char[]{};
    int length = 31 - TextUtils.getOffsetBefore("", 0);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    Object[] obj = new Object[1];
    // The third argument, false, skips reversal. The last argument is 109 plus the sign of a
    // packed position (-1, 0 or 1).
    decodeString(rotation, stringDecodeChars, length, false, (packedPositionForGroup > 0 ? 1 : (packedPositionForGroup == 0 ? 0 : -1)) + 109, obj);
    // The exception text is the interned prefix from obj[0] followed by the resource name of the
    // missing view.
    throw new NullPointerException(((String) obj[0]).intern().concat(missingId));
  }

  private static ActivityOfferDetailsBinding inflateDirect(LayoutInflater layoutInflater) {
    // Makes the same call as inflate without the counter updates or the parity check.
    return (ActivityOfferDetailsBinding) inflateFromArgs(new Object[]{layoutInflater}, -113209649, 113209649,
            (int) System.currentTimeMillis());
  }

  // Builds a lookup key from the encoded byte table
  private static String decodeKey(byte indexSeed, short valueSeed, short lengthSeed) {
    // Length, start index and first byte come from the seeds. For example, lengthSeed -2 gives 1 +
    // 6 = 7 bytes, indexSeed 1 gives index 2, and valueSeed 0 gives 112. A lengthSeed of 1 or more
    // gives a negative size, and the allocation throws NegativeArraySizeException.
    int length = 1 - lengthSeed * 3;
    int index = 4 - indexSeed * 2;
    int value = valueSeed * 2 + 112;
    byte[] source = encodedBytes;
    byte[] result = new byte[length];
    int position;
    if (source == null) {
      int nextIndex = index;
      nextIndex++;
      position = 0;
      value = -index + length;
      index = nextIndex;
    } else {
      position = 0;
    }
    while (true) {
      // Each byte stores the running value cut to 8 bits. The next value is the previous one minus
      // the next table byte, read from consecutive indexes.
      result[position] = (byte) value;
      if (++position == length) {
        // String(byte[], int hibyte) uses 0 as the high byte, so each char equals its byte's low 8
        // bits.
        return new String(result, 0);
      }
      byte current = source[index];
      index++;
      value = -current + value;
    }
  }

  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the Throwable leaves unchecked. The RuntimeException return type
    // lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
