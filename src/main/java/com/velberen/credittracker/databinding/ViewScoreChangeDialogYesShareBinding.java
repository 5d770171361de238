/*
 * Binds six child views (one button, one image, four text views) of a LinearLayout root and
 * exposes them through the ViewBinding interface. bind looks each child up by resource id and
 * returns a binding once all are found. On the first missing child it builds an error message by
 * decoding a char array through decryptInto, appends the missing resource's name and throws
 * NullPointerException. decryptInto steps a CipherState through a permuted buffer, calling two
 * reflectively fetched methods per character; decodeName builds a string argument for those
 * lookups, and sneakyThrow rethrows any failure unchecked.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import runtime.CipherState;

public final class ViewScoreChangeDialogYesShareBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};

  /**
   * Not final; permute below gets it XORed with a fixed mask, while the per-character decoder gets
   * it unchanged.
   */
  private static long cipherKey = 1306035195421601824L;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  private AppCompatImageView imageView;

  @NonNull
  private TextView messageView;

  @NonNull
  private TextView subtitleView;

  @NonNull
  private TextView titleView;

  @NonNull
  private TextView titleViewScore;

  private ViewScoreChangeDialogYesShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView imageView,
      @NonNull TextView messageView, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull TextView titleViewScore) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.titleViewScore = titleViewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreChangeDialogYesShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first missing child's id and the remaining lookups are skipped.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleViewScore;
      TextView titleViewScore = ViewBindings.findChildViewById(rootView, id);
      if (titleViewScore == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ViewScoreChangeDialogYesShareBinding((LinearLayout) rootView, button, imageView,
          messageView, subtitleView, titleView, titleViewScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Shifting right by 16 gives 0 for any duration below 65536.
    int seed = ViewConfiguration.getPressedStateDuration() >> 16;
    char[] encrypted = {};
    Object[] result = new Object[1];
    decryptInto(seed, encrypted, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decryptInto(int seed, char[] encrypted, Object[] result) {
    try {
      CipherState stateMachine = new CipherState();
      char[] buffer = CipherState.permute(cipherKey ^ 0xfd7ea5f3076c89feL, encrypted, seed);
      // Positions 0 to 3 form a four-character header: decoding starts at 4, so those slots are
      // never overwritten and stay readable as the repeating key at buffer[button % 4].
      stateMachine.button = 4;
      // Nothing in this loop increments button; it depends on the reflected advance call below to
      // move it forward, and stops once it reaches the buffer length.
      while (stateMachine.button < buffer.length) {
        stateMachine.imageView = stateMachine.button - 4;
        int index = stateMachine.button;
        // For button 6 the character is XORed with buffer[2], so each header character recurs
        // every fourth position.
        long composite = buffer[stateMachine.button] ^ buffer[stateMachine.button % 4];
        long iv = stateMachine.imageView;
        long replayState = cipherKey;
        try {
          // When this single-argument lookup returns null, the seven-argument form is used; either
          // result is treated as a static Method taking three longs and returning a Character.
          Object charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
          if (charDecoder == null) {
            // Thread priorities lie between -20 and 19, so adding 20 and shifting by 6 gives 0 and
            // the first argument is 25; indexOf on the empty string returns -1, making the char
            // 38002.
            charDecoder = MediaBrowserCompat.CoroutineDebuggingKt(
                25 - (Process.getThreadPriority(0) + 20 >> 6),
                AndroidCharacter.getMirror('0') + 1786,
                (char) (38001 - TextUtils.indexOf("", '0', 0)), 1668763518, false,
                decodeName((byte) 0, (byte) 1, (byte) -1),
                new Class[] {long.class, long.class, long.class});
          }
          char decoded = (Character) ((Method) charDecoder).invoke(null, composite, iv, replayState);
          buffer[index] = decoded;

          // Advances the cipher state to the next character.
          Object advance = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
          if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31,
                436 - TextUtils.getTrimmedLength(""),
                (char) (-16745442 - Color.rgb(0, 0, 0)), -2022676224, false,
                decodeName((byte) 0, (byte) 0, (byte) -1),
                new Class[] {Object.class, Object.class});
          }
          ((Method) advance).invoke(null, stateMachine, stateMachine);
        } catch (Throwable e) {
          // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
          // its cause is rethrown to surface the real failure; other throwables pass through
          // unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Drops the header, so the result holds buffer.length - 4 characters.
      result[0] = new String(buffer, 4, buffer.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * With length 0, size is 1, so the loop writes value once and returns before reading source; the
   * single byte is first * 2 + 118, and offset and source matter only for larger lengths.
   */
  private static String decodeName(short length, short first, short offset) {
    byte[] source = NAME_BYTES;
    int index = offset + 4;
    int value = first * 2 + 118;
    int size = length * 2 + 1;
    byte[] out = new byte[size];
    int pos;
    if (source == null) {
      value = size + -index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      index++;
      out[pos] = (byte) value;
      if (next == size) {
        // This constructor puts 0 in each char's high byte, so each byte becomes exactly one char.
        return new String(out, 0);
      }
      value += -source[index];
      pos = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
