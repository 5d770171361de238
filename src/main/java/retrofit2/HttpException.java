/*
 * Wraps an HTTP response's status code and message in an unchecked exception, with the detail text
 * built as "HTTP " plus the code, a decoded separator and the response message. The constructor
 * fills the detail text through getMessage before copying the code, message and response into
 * fields that the three accessors return. Every accessor and the message builder advance shared
 * static counters kept modulo 128, whose parity picks branches. decodeString turns pairs of ints
 * into four chars each through a Feistel-style round loop whose key schedule and round function
 * are resolved by reflection. decodeText builds the method names for those lookups from running
 * byte sums.
 */
package retrofit2;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Objects;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

/**
 * Exception carrying the status code and message of an HTTP response.
 */
public class HttpException extends RuntimeException {
  /**
   * Raw key values; decodeString passes each entry through a reflected int-to-int method before
   * using the results as subkeys, so the decode step needs at least 18 entries.
   */
  private static int[] keyTable;
  // Counters advanced on every call; their parity selects the branches taken.
  private static int iterationStateA;
  private static int iterationStateB;
  private static int stateIndex;
  private static int stateOffset;
  /**
   * Byte deltas that decodeText adds one by one onto a running value; a null array makes
   * decodeText take its alternate start.
   */
  private static byte[] encodedData;
  /**
   * Only the low two bits are used, as the base handed to decodeText for the round-function name
   * (93 & 3 gives 1).
   */
  private static final int keyMask = 93;
  static {
    encodedData = new byte[]{};
    iterationStateA = 0;
    iterationStateB = 1;
    stateIndex = 0;
    stateOffset = 1;
    keyTable = new int[]{};
  }
  /**
   * Reading response.code() and response.message() here means a null response fails with the
   * message "response == null" before any field is assigned.
   */
  private static String getMessage(Response<?> response) {
    int result = 2 % 2;
    Objects.requireNonNull(response, "response == null");
    StringBuilder builder = new StringBuilder("HTTP ").append(response.code());
    Object[] decoded = new Object[1];
    // The separator is decoded on each call rather than cached; only the first length chars of the
    // decoded block are kept.
    decodeString(KeyEvent.normalizeMetaState(0) + 1, new int[]{-662089086, 2074075947}, decoded);
    // For code 404 and message "Not Found" this yields "HTTP 404", the separator, then "Not
    // Found".
    String text = builder.append(((String) decoded[0]).intern()).append(response.message()).toString();
    // The counters are static, so this step is shared by all instances and all callers.
    int state = stateOffset + 17;
    stateIndex = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return text;
  }
  private final int code;
  private final String message;
  private final transient Response<?> response;
  public HttpException(Response<?> response) {
    // getMessage runs first as the superclass argument, so its null check guards the reads of
    // response in the following lines.
    super(getMessage(response));
    code = response.code();
    message = response.message();
    this.response = response;
  }
  /** HTTP status code. */
  public int code() {
    int result = 2 % 2;
    // Advancing the shared counter is a side effect of each call; the returned value is the code
    // copied at construction.
    int state = stateOffset + 5;
    stateIndex = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return code;
  }
  /** HTTP status message. */
  public String message() {
    int result = 2 % 2;
    // Updates both stateOffset and stateIndex, so the parity seen by later calls depends on the
    // order in which accessors run.
    int state = stateIndex + 87;
    int nextState = stateOffset = state % 128;
    int parity = state % 2;
    String message = this.message;
    int finalState = nextState + 77;
    stateIndex = finalState % 128;
    if (finalState % 2 != 0) {
      int crash = 28 / 0;
    }
    return message;
  }
  /**
   * The full HTTP response. This may be null if the exception was serialized.
   */
  public Response<?> response() {
    int result = 2 % 2;
    // Returns the reference held at construction; since the field is transient it is not restored
    // by deserialization.
    int state = stateIndex + 77;
    stateOffset = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return response;
  }
  // Decodes the encrypted blocks into out[0], resolving the round functions through reflection.
  private static void decodeString(int length, int[] encoded, Object[] out) {
    try {
      int result = 2 % 2;
      ICustomTabsServiceStub cipher = new ICustomTabsServiceStub();
      char[] block = new char[4];
      // Each input int yields two chars (its high and low 16 bits), so two ints fill one four-char
      // block.
      char[] chars = new char[encoded.length * 2];
      int[] keys = HttpException.keyTable;
      Throwable failure;
      decode: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] resolvedKeys = new int[keyCount];
          for (int i = 0; i < keyCount; i++) {
            int key = keys[i];
            int resolved;
            try {
              Object[] args = {key};
              // The lookup by numeric id is tried first; only a null result triggers the fallback
              // that builds the method from platform-derived arguments and a name produced by
              // decodeText.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int tableOffset = (ViewConfiguration.getTouchSlop() >> 8) + 15;
                float minVolume = AudioTrack.getMinVolume();
                int tableLength = 597 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char seed = (char) (54782 - View.combineMeasuredStates(0, 0));
                byte nameByte = (byte) 0;
                method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, seed, 1512481468, false,
                    decodeText((byte) 6, nameByte, (byte) nameByte), new Class[]{int.class});
              }
              resolved = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Any reflective failure leaves the labelled block, and the code after it rethrows
              // the underlying cause.
              failure = thrown;
              break decode;
            }
            resolvedKeys[i] = resolved;
          }
          keys = resolvedKeys;
        }
        // The subkey count comes from the first resolved array, while the values copied in below
        // come from the second pass over keyTable.
        int subkeyCount = keys.length;
        int[] subkeys = new int[subkeyCount];
        int[] tableKeys = HttpException.keyTable;
        if (tableKeys != null) {
          int state = iterationStateB + 7;
          iterationStateA = state % 128;
          int parity = state % 2;
          int tableCount = tableKeys.length;
          int[] resolvedKeys = new int[tableCount];
          for (int i = 0; i < tableCount; i++) {
            int loopState = iterationStateB + 75;
            iterationStateA = loopState % 128;
            int loopParity = loopState % 2;
            int key = tableKeys[i];
            int resolved;
            try {
              Object[] args = {key};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int tableOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int tableLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 596;
                char seed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54782);
                byte nameByte = (byte) 0;
                method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, seed, 1512481468, false,
                    decodeText((byte) 6, nameByte, (byte) nameByte), new Class[]{int.class});
              }
              resolved = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            resolvedKeys[i] = resolved;
          }
          int endState = iterationStateA + 29;
          iterationStateB = endState % 128;
          int endParity = endState % 2;
          tableKeys = resolvedKeys;
        }
        // Copying subkeyCount entries requires the second resolved array to be at least as long as
        // the first.
        System.arraycopy(tableKeys, 0, subkeys, 0, subkeyCount);
        cipher.ICustomTabsCallback = 0;
        // The block index cipher.ICustomTabsCallback is not advanced anywhere in this method; the
        // loop ends only once it reaches encoded.length, and each pass also reads the entry after
        // it.
        rounds: while (true) {
          if (cipher.ICustomTabsCallback < encoded.length) {
            block[0] = (char) (encoded[cipher.ICustomTabsCallback] >> 16);
            block[1] = (char) encoded[cipher.ICustomTabsCallback];
            block[2] = (char) (encoded[cipher.ICustomTabsCallback + 1] >> 16);
            block[3] = (char) encoded[cipher.ICustomTabsCallback + 1];
            // Packs the four 16-bit chars back into two 32-bit halves, left and right, for the
            // rounds.
            cipher.ArtificialStackFrames = (block[0] << 16) + block[1];
            cipher.a = (block[2] << 16) + block[3];
            // Called on the subkeys both before the rounds and again after the output is formed,
            // bracketing each block.
            ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
            int round = 0;
            while (round < 16) {
              int roundState = iterationStateB + 97;
              iterationStateA = roundState % 128;
              if (roundState % 2 != 0) {
                cipher.ArtificialStackFrames ^= subkeys[round];
                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames);
                int resolved;
                try {
                  Object[] args = new Object[4];
                  args[3] = cipher;
                  args[2] = cipher;
                  args[1] = mixed;
                  args[0] = cipher;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                  if (method == null) {
                    int tableOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 30;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int tableLength = 1754 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte nameStart = (byte) (keyMask & 3);
                    byte nameByte = (byte) (nameStart - 1);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, seed, 240249545, false,
                        decodeText(nameStart, nameByte, (byte) nameByte),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  resolved = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break rounds;
                }
                cipher.ArtificialStackFrames = cipher.a;
                cipher.a = resolved;
                round += 49;
                continue;
              }
              // Each round XORs the left half with the round's subkey, passes it through the
              // stub's mixing function, and hands that with the cipher state to the reflected
              // round function, whose int result becomes the new right half.
              cipher.ArtificialStackFrames ^= subkeys[round];
              int mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames);
              int resolved;
              try {
                Object[] args = new Object[4];
                args[3] = cipher;
                args[2] = cipher;
                args[1] = mixed;
                args[0] = cipher;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                if (method == null) {
                  int tableOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29;
                  int tableLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1754;
                  float maxVolume = AudioTrack.getMaxVolume();
                  char seed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  byte nameStart = (byte) (keyMask & 3);
                  byte nameByte = (byte) (nameStart - 1);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, seed, 240249545, false,
                      decodeText(nameStart, nameByte, (byte) nameByte),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                resolved = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break rounds;
              }
              // Standard Feistel shift: the old right half becomes the left, and the round result
              // becomes the right.
              cipher.ArtificialStackFrames = cipher.a;
              cipher.a = resolved;
              round++;
            }
            // Undoes the swap made by the final round, then whitens both halves with subkeys 16
            // and 17.
            int swap = cipher.ArtificialStackFrames;
            cipher.ArtificialStackFrames = cipher.a;
            cipher.a = swap;
            cipher.a ^= subkeys[16];
            cipher.ArtificialStackFrames ^= subkeys[17];
            int left = cipher.ArtificialStackFrames;
            int right = cipher.a;
            block[0] = (char) (cipher.ArtificialStackFrames >>> 16);
            block[1] = (char) cipher.ArtificialStackFrames;
            block[2] = (char) (cipher.a >>> 16);
            block[3] = (char) cipher.a;
            ICustomTabsServiceStub.ICustomTabsCallback(subkeys);
            // Output chars are placed at twice the block index, so the index counts input ints
            // while chars hold two per int.
            chars[cipher.ICustomTabsCallback * 2] = block[0];
            chars[cipher.ICustomTabsCallback * 2 + 1] = block[1];
            chars[cipher.ICustomTabsCallback * 2 + 2] = block[2];
            chars[cipher.ICustomTabsCallback * 2 + 3] = block[3];
            try {
              Object[] args = {cipher, cipher};
              // The reflected two-argument call runs after each block is written; the loop then
              // restarts on the next block.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
              if (method == null) {
                int tableOffset = ExpandableListView.getPackedPositionChild(0L) + 25;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int tableLength = 914 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                float maxVolume = AudioTrack.getMaxVolume();
                char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51741);
                byte nameStart = (byte) 0;
                byte nameByte = (byte) nameStart;
                method = MediaBrowserCompat.CoroutineDebuggingKt(tableOffset, tableLength, seed, 1629930826, false,
                    decodeText(nameStart, nameByte, (byte) nameByte), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Only length chars are kept, dropping any padding chars from the last block.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Reflection wraps thrown exceptions, so the cause is rethrown when present to surface the
      // original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Lets checked throwables escape without a throws clause on this method.
      throw sneakyThrow(thrown);
    }
  }
  private static String decodeText(int base, short offset, byte count) {
    byte[] data = encodedData;
    // The output size is 1 - 4 * count, so a count of 0 gives one byte and the loop returns after
    // writing it without reading data.
    int size = 1 - count * 4;
    int position = 4 - offset * 2;
    int value = 116 - base;
    byte[] bytes = new byte[size];
    int index;
    // With no delta array the start position moves by one and the running value is raised by the
    // output size.
    if (data == null) {
      position++;
      value = size + value;
      index = 0;
    } else {
      index = 0;
    }
    // Each step writes the current running value as a byte, then adds the next delta from data;
    // the loop stops after size bytes.
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == size) {
        // The high-byte-zero String constructor maps each byte to one char in the range 0 to 255.
        return new String(bytes, 0);
      }
      byte delta = data[position];
      position++;
      value += delta;
      index = next;
    }
  }
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked after erasure, so the throwable propagates as-is; the
    // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
    throw (T) thrown;
  }
}
