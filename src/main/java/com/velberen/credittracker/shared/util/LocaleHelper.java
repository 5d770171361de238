/*
 * Persists a chosen language and turns it into a Locale paired with a decoded country code. That
 * locale is pushed into the JVM default, into the context's Resources and into a new configuration
 * context. setLocale saves the language first, then applies it and notifies the application, the
 * page manager and, depending on login state, the authentication manager; applyStoredLocale later
 * rebuilds the same context from the saved value. Short constant strings are kept as int pairs and
 * decoded by a block routine that needs keyTable set by the static initializer. The locale methods
 * advance the counters flowState and flowStateAlt, whose parity chooses between branches.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;

import java.lang.reflect.Method;
import java.util.Locale;

import runtime.FeistelState;
import runtime.ReflectionCache;

/**
 * This helper provides functionality to set the Locale and configures the user preferences.
 */

public class LocaleHelper {
  /**
   * Byte table read by buildName: each name byte after the first is the previous one minus an
   * entry taken from here.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED = 191;
  /**
   * Subkey source for decodeString. It stays null until initKeys runs from the static initializer,
   * and decodeString converts it only when it is non-null.
   */
  private static int[] keyTable = null;
  /**
   * Step counters shared by the locale methods. Each call adds a constant to one counter and
   * stores the result modulo 128 in the other, and the parity of that sum picks between branches.
   */
  private static int flowStateAlt = 1;
  private static int flowState = 0;
  /**
   * A separate counter pair, advanced only inside decodeString.
   */
  private static int decodeCounter = 0;
  private static int decodeCounterAlt = 1;

  /**
   * Ignores all four operands and always returns the Boolean from languageMatches, so the numbers
   * hasMatchingLanguage passes change nothing.
   */
  public static Object dispatch(Object[] args, int opA, int opB, int salt) {
    return languageMatches(args);
  }

  static {
    // This has to run before any decodeString call, because createLocaleContext and
    // languageMatches reach keyTable through it.
    initKeys();
    android.os.Process.getGidForName("");
    PointF.length(0.0f, 0.0f);
    android.text.TextUtils.indexOf("", '0', 0, 0);
    // With flowStateAlt at its initial 1, the step is 14, so flowState starts at 14.
    int step = flowStateAlt + 13;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * The branch follows the parity of flowStateAlt + 79. With flowStateAlt still at 1 the step is
   * 80, which is even, so the full branch runs.
   */
  public static void setLocale(Context context, String language) {
    int unused = 2 % 2;
    int step = flowStateAlt + 79;
    flowState = step % 128;
    if (step % 2 == 0) {
      // The language is stored before it is applied, so a later applyStoredLocale reads the same
      // value. The application and the page manager are told only after the default locale has
      // changed, so they see the new one.
      SharedPreferenceUtils.saveStringSetting(context, language);
      createLocaleContext(context, language);
      CreditTrackerApplication.getInstance().onLocaleChanged();
      PagesManager.dispatch(new Object[0], 1644060528, -1644060521, (int) System.currentTimeMillis());
      // Logged-in users get both authentication dispatch calls and a session refresh; otherwise
      // only the first dispatch call runs.
      if (AuthenticationManager.getInstance().isAuthenticated()) {
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
        Object[] managerArgs = new Object[1];
        managerArgs[0] = AuthenticationManager.getInstance();
        // This call gets the manager instance in args[0] and that object's identity hash as its
        // fourth operand.
        AuthenticationManager.dispatch(managerArgs, -1719888390, 1719888401, System.identityHashCode(managerArgs[0]));
        AuthenticationManager.getInstance().refreshSession();
        int next = flowStateAlt + 71;
        flowState = next % 128;
        int parity = next % 2;
      } else {
        AuthenticationManager.dispatch(new Object[0], -1141345890, 1141345902, (int) System.currentTimeMillis());
      }
      return;
    }
    SharedPreferenceUtils.saveStringSetting(context, language);
    createLocaleContext(context, language);
    CreditTrackerApplication.getInstance().onLocaleChanged();
    PagesManager.dispatch(new Object[0], 1644060528, -1644060521, (int) System.currentTimeMillis());
    AuthenticationManager.getInstance().isAuthenticated();
    ((Object) null).hashCode();
    throw null;
  }

  public static Context applyStoredLocale(
    Context context
  ) {
    int unused = 2 % 2;
    // Reads the saved language and returns a context configured for it, writing nothing back to
    // the preferences. Right after class initialization flowState is 14, so the step is 21, odd,
    // and the normal return runs.
    int step = flowState + 7;
    flowStateAlt = step % 128;
    int parity = step % 2;
    String language = SharedPreferenceUtils.readStringSetting(context);
    if (parity == 0) {
      createLocaleContext(context, language);
      throw null;
    }
    return createLocaleContext(context, language);
  }

  private static Context createLocaleContext(
    Context context, String language
  ) {
    int unused = 2 % 2;
    // getPackedPositionType(0L) gives the group type 0, so the country code is decoded as two
    // characters.
    int countryLength = 2 - ExpandableListView.getPackedPositionType(0L);
    int[] encodedCountry = {-597659533, -396457568};
    Object[] decoded = new Object[1];
    // The two ints form one block that decodes to four chars, of which only the first
    // countryLength are kept.
    decodeString(countryLength, encodedCountry, decoded);
    String country = ((String) decoded[0]).intern();
    Locale region = new Locale(language, country);
    // Changes the process-wide default, which getCurrentLocale and languageMatches read back.
    Locale.setDefault(region);
    // Updates the argument's own Resources in place, so the existing context also picks up the
    // locale; the return value of this call is discarded.
    applyLocale(
      context,
      region
    );
    Context localized = createConfigContext(context, region);
    int step = flowStateAlt + 39;
    flowState = step % 128;
    int parity = step % 2;
    return localized;
  }

  private static Context createConfigContext(
    Context context, Locale region
  ) {
    int unused = 2 % 2;
    int step = flowStateAlt + 87;
    flowState = step % 128;
    int parity = step % 2;
    // Sets the locale on the configuration taken from the context's resources and builds a new
    // context from it; createConfigurationContext leaves the original context unchanged.
    Configuration configuration = context.getResources().getConfiguration();
    configuration.setLocale(region);
    Context configured = context.createConfigurationContext(configuration);
    int next = flowStateAlt + 67;
    flowState = next % 128;
    int nextParity = next % 2;
    return configured;
  }

  private static Context applyLocale(
    Context context, Locale region
  ) {
    int unused = 2 % 2;
    int step = flowStateAlt + 39;
    flowState = step % 128;
    int parity = step % 2;
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    // Writes the public locale field, then pushes the configuration with the current display
    // metrics through updateConfiguration, which changes this Resources object in place.
    configuration.locale = region;
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    int next = flowState + 61;
    flowStateAlt = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return context;
  }

  public static Locale getCurrentLocale() {
    int unused = 2 % 2;
    int step = flowStateAlt + 95;
    flowState = step % 128;
    int parity = step % 2;
    // Returns the JVM default, which reflects the stored language only after setLocale or
    // applyStoredLocale has run in this process.
    Locale current = Locale.getDefault();
    int next = flowStateAlt + 29;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return current;
  }

  public static boolean hasMatchingLanguage() {
    // The operands sum to zero, but dispatch ignores them; the result is the Boolean from
    // languageMatches, unboxed.
    return (Boolean) dispatch(
      new Object[0],
      -307033624,
      307033624,
      (int) System.currentTimeMillis()
    );
  }

  private static Object languageMatches(Object[] objArr) {
    int unused = 2 % 2;
    int step = flowStateAlt + 1;
    flowState = step % 128;
    int parity = step % 2;
    // MeasureSpec.getMode(0) is 0, so two characters are decoded.
    int languageLength = View.MeasureSpec.getMode(0) + 2;
    int[] encodedLanguage = {-1274152190, -1819409523};
    Object[] decoded = new Object[1];
    decodeString(languageLength, encodedLanguage, decoded);
    // A case-sensitive comparison of the decoded two-char code with the default locale's language
    // code, so the result follows the last setDefault call.
    boolean matches = ((String) decoded[0]).intern().equals(getCurrentLocale().getLanguage());
    int next = flowState + 9;
    flowStateAlt = next % 128;
    if (next % 2 == 0) {
      int fault = 74 / 0;
      return matches;
    }
    return matches;
  }

  /** Decodes {@code src} into a string of {@code len} chars and stores it in {@code dst[0]}. */
  private static void decodeString(
    int len, int[] src, Object[] dst
  ) {
    // Works in two stages. First, keyTable entries are passed through a reflected int-to-int
    // method to form the subkeys. Then each pair of src ints goes through a 16-round Feistel
    // network driven by those subkeys and by reflected helpers. A failure in either stage jumps to
    // the rethrow code after the labeled block.
    try {
      int unused = 2 % 2;
      FeistelState decoder = new FeistelState();
      char[] block = new char[4];
      char[] output = new char[src.length * 2];
      int[] key = keyTable;
      Throwable failure;
      decode: {
        // The first pass converts each keyTable entry into temp; afterwards only its length is
        // used, to size subkeys.
        if (key != null) {
          int keyLength = key.length;
          int[] temp = new int[keyLength];
          int partIdx = 0;
          while (partIdx < keyLength) {
            int step = decodeCounter + 93;
            decodeCounterAlt = step % 128;
            if (step % 2 == 0) {
              int part = key[partIdx];
              int value;
              try {
                Object[] param = {part};
                // The method is fetched from ReflectionCache by id, and resolved under a name
                // built by buildName only when the lookup returns null.
                Object method = ReflectionCache.lookup(-1091570964);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  int nameLength = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  int nameOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 597;
                  char nameKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54782);
                  byte nameByte = NAME_BYTES[1];
                  byte prevByte = (byte) (nameByte - 1);
                  method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                      buildName(prevByte, prevByte, (byte) -nameByte), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, param);
              } catch (Throwable t) {
                failure = t;
                // A failure leaves the labeled block, skips decoding and reaches the
                // cause-unwrapping rethrow.
                break decode;
              }
              temp[partIdx] = value;
              continue;
            }
            int part = key[partIdx];
            int value;
            try {
              Object[] param = {part};
              Object method = ReflectionCache.lookup(-1091570964);
              if (method == null) {
                int nameLength = android.text.TextUtils.indexOf("", '0', 0, 0) + 16;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int nameOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 597;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char nameKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54782);
                byte nameByte = NAME_BYTES[1];
                byte prevByte = (byte) (nameByte - 1);
                method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                    buildName(prevByte, prevByte, (byte) -nameByte), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, param);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            temp[partIdx] = value;
            partIdx++;
          }
          key = temp;
        }
        int keyLength = key.length;
        int[] subkeys = new int[keyLength];
        // The second pass converts keyTable again, and these values, not temp, become the subkeys.
        int[] source = keyTable;
        if (source != null) {
          int step = decodeCounterAlt + 69;
          decodeCounter = step % 128;
          int[] converted;
          int sourceLength;
          if (step % 2 != 0) {
            sourceLength = source.length;
            converted = new int[sourceLength];
          } else {
            sourceLength = source.length;
            converted = new int[sourceLength];
          }
          for (int keyIdx = 0; keyIdx < sourceLength; keyIdx++) {
            int keyStep = decodeCounterAlt + 27;
            decodeCounter = keyStep % 128;
            if (keyStep % 2 != 0) {
              int part = source[keyIdx];
              int value;
              try {
                Object[] param = {part};
                Object method = ReflectionCache.lookup(-1091570964);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  int nameLength = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 596;
                  char nameKey = (char) (android.text.TextUtils.lastIndexOf("", '0', 0) + 54783);
                  byte nameByte = NAME_BYTES[1];
                  byte prevByte = (byte) (nameByte - 1);
                  method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                      buildName(prevByte, prevByte, (byte) -nameByte), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, param);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              converted[keyIdx] = value;
            } else {
              int part = source[keyIdx];
              int value;
              try {
                Object[] param = {part};
                Object method = ReflectionCache.lookup(-1091570964);
                if (method == null) {
                  int nameLength = 15 - Color.alpha(0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int nameOffset = 598 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  char nameKey = (char) (android.text.TextUtils.lastIndexOf("", '0') + 54783);
                  byte nameByte = NAME_BYTES[1];
                  byte prevByte = (byte) (nameByte - 1);
                  method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                      buildName(prevByte, prevByte, (byte) -nameByte), new Class[]{int.class});
                }
                value = (Integer) ((Method) method).invoke(null, param);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              converted[keyIdx] = value;
            }
          }
          source = converted;
        }
        // Both passes have keyTable's length, so this copy fills the whole subkeys array.
        System.arraycopy(source, 0, subkeys, 0, keyLength);
        decoder.index = 0;
        rounds: while (true) {
          // Each block reads src[index] and src[index + 1], so src needs an even length. The index
          // moves on through the reflected advance call at the end of the loop body.
          if (decoder.index < src.length) {
            int step = decodeCounter + 1;
            decodeCounterAlt = step % 128;
            int parity = step % 2;
            // Each int is split into high and low 16-bit chars, and the pairs are rejoined into
            // the 32-bit left and right halves.
            block[0] = (char) (src[decoder.index] >> 16);
            block[1] = (char) src[decoder.index];
            block[2] = (char) (src[decoder.index + 1] >> 16);
            block[3] = (char) src[decoder.index + 1];
            decoder.left = (block[0] << 16) + block[1];
            decoder.right = (block[2] << 16) + block[3];
            // processKeys is applied to the subkeys before and after every block.
            FeistelState.processKeys(subkeys);
            // Each of the sixteen rounds works the same way. left is mixed with subkeys[round] and
            // roundFunction, a reflected helper combines the result with the state into the new
            // right half, and the old right half becomes left. With the two keys used after the
            // loop, subkeys needs at least 18 entries.
            for (int round = 0; round < 16; round++) {
              int roundStep = decodeCounter + 95;
              decodeCounterAlt = roundStep % 128;
              int roundParity = roundStep % 2;
              decoder.left ^= subkeys[round];
              int mixed = FeistelState.roundFunction(decoder.left);
              int value;
              try {
                Object[] roundArgs = new Object[4];
                roundArgs[3] = decoder;
                roundArgs[2] = decoder;
                roundArgs[1] = mixed;
                roundArgs[0] = decoder;
                Object method = ReflectionCache.lookup(-359089511);
                if (method == null) {
                  int nameLength = 29 - View.resolveSize(0, 0);
                  int nameOffset = AndroidCharacter.getMirror('0') + 1706;
                  char nameKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  byte seedByte = (byte) (NAME_SEED & 5);
                  method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 240249545, false,
                      buildName(seedByte, (byte) (seedByte - 5), (byte) -NAME_BYTES[1]),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, roundArgs);
              } catch (Throwable t) {
                failure = t;
                break rounds;
              }
              decoder.left = decoder.right;
              decoder.right = value;
            }
            // The halves are swapped back to cancel the last round's exchange, then whitened with
            // subkeys[16] and subkeys[17].
            int swap = decoder.left;
            decoder.left = decoder.right;
            decoder.right = swap;
            decoder.right ^= subkeys[16];
            decoder.left ^= subkeys[17];
            int leftHalf = decoder.left;
            int rightHalf = decoder.right;
            block[0] = (char) (decoder.left >>> 16);
            block[1] = (char) decoder.left;
            block[2] = (char) (decoder.right >>> 16);
            block[3] = (char) decoder.right;
            FeistelState.processKeys(subkeys);
            // Block i's four chars land at output[2*i] through output[2*i + 3], so every two ints
            // in src yield four chars.
            output[decoder.index * 2] = block[0];
            output[decoder.index * 2 + 1] = block[1];
            output[decoder.index * 2 + 2] = block[2];
            output[decoder.index * 2 + 3] = block[3];
            try {
              // Advances the decoder state; an exception here also ends the loop and goes to the
              // rethrow path.
              Object[] advanceArgs = {decoder, decoder};
              Object method = ReflectionCache.lookup(-2047896294);
              if (method == null) {
                int nameLength = 24 - ExpandableListView.getPackedPositionGroup(0L);
                int nameOffset = 914 - View.MeasureSpec.getMode(0);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char nameKey = (char) (51743
                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                byte seedByte = (byte) (NAME_SEED & 6);
                byte nameByte = NAME_BYTES[1];
                method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, 1629930826, false,
                    buildName(seedByte, (byte) (nameByte - 1), (byte) -nameByte),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, advanceArgs);
              continue;
            } catch (Throwable t) {
              failure = t;
              break;
            }
          }
          // Keeps only the first len chars; a two-int src decoded with len 2 keeps two of its four
          // chars.
          dst[0] = new String(output, 0, len);
          return;
        }
      }
      // Method.invoke wraps a target's exception in InvocationTargetException, so the cause is
      // rethrown when present to surface the original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows as-is, so checked exceptions leave without being declared or wrapped.
      throw sneakyThrow(thrown);
    }
  }

  static void initKeys() {
    // Assigns the subkey source that decodeString reads; this runs from the static initializer.
    keyTable = new int[]{};
  }

  /**
   * Builds a string of 1 - 4*second bytes. The first byte is first + 110, and each later byte is
   * the previous one minus NAME_BYTES[cursor], with cursor starting at third + 5 and rising by one
   * per byte. For example, second = 0 gives a single byte, first + 110.
   */
  private static String buildName(byte first, byte second, byte third) {
    int secondScaled = 4 * second;
    int cursor = third + 4;
    byte[] source = NAME_BYTES;
    int value = first + 110;
    byte[] dest = new byte[(1 - secondScaled)];
    int offset = 0 - secondScaled;
    int index;
    if (source == null) {
      value = offset + -cursor;
      index = 0;
    } else {
      index = 0;
    }

    while (true) {
      dest[index] = (byte) value;
      cursor++;
      if (index == offset) {
        // The hibyte-0 String constructor maps each byte to a char in 0 to 255 without any charset
        // decoding.
        return new String(dest, 0);
      }
      index++;
      value += -source[cursor];
    }
  }

  /** Rethrows a checked throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast unchecked, so the throwable leaves unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
