/*
 * Turns a FeatureStatePlaceHolder into a Parcel and back, using Parceler's IdentityCollection so
 * that an instance already written in the same pass is stored only as its int key. The write
 * method puts down the key and then two string fields, which it reads by reflection under names
 * produced by decode. The read method mirrors that order: the first string goes to the constructor
 * and the second goes through InjectionUtil.setField. The decode method rebuilds a string from int
 * pairs with a 16-round Feistel-style loop over keyTable, using static helper methods that
 * MethodCache resolves. The static counters are shared by every instance and are advanced mod 128
 * on each call.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.BlockCipherState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link FeatureStatePlaceHolder}; field names are decoded at runtime.
 */
public class FeatureStatePlaceHolder$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * Filled by initKeyTable in the static initializer. Each entry is passed through a reflectively
   * resolved int-to-int method before decode uses it as a round key.
   */
  private static int[] keyTable;
  private static final byte[] nameTable = {};
  private static final int tableSize;
  // Control-flow counters used while decoding.
  private static int roundCounter;
  private static int roundStep;
  // Control-flow counters; an unexpected parity makes a method throw.
  private static int count;
  private static int count$1;

  /**
   * Android looks this field up to rebuild wrappers. createFromParcel delegates to
   * createFromParcelTyped, which reads with a fresh IdentityCollection.
   */
  public static final Parcelable.Creator<FeatureStatePlaceHolder$$Parcelable> CREATOR;

  /**
   * The wrapped model. writeToParcel serializes it, and getParcel and getParcelTyped hand it back.
   */
  private FeatureStatePlaceHolder featureStatePlaceHolder$$0;

  static {
    tableSize = 192;
    roundCounter = 0;
    roundStep = 1;
    count = 0;
    count$1 = 1;
    // Called from the static initializer, so keyTable is set before any write or read can reach
    // decode.
    initKeyTable();
    CREATOR = new Parcelable.Creator() {
      // Counters private to this creator, each method updating the one the other methods read.
      private static int random = 1;
      private static int bit;

      @Override
      public Object createFromParcel(Parcel parcel$$1) {
        int i = 2 % 2;
        int current = bit;
        // Since (a & b) + (a | b) equals a + b, this is current + 93. For example, with bit at 0,
        // m is 93 and random becomes 93; m is odd, so the method reaches the final return.
        int m = (current & 0x5e) + (current | 0x5e) - 1;
        random = m % 128;
        if (m % 2 == 0) {
          createFromParcelTyped(parcel$$1);
          ((Object) null).hashCode();
          throw null;
        }
        return createFromParcelTyped(parcel$$1);
      }

      @Override
      public Object[] newArray(int size$$1) {
        int i = 2 % 2;
        // With random at its initial 1, m is 54 and bit becomes 54. Then mm is 91, which is odd,
        // so the array is returned.
        int m = random + 53;
        bit = m % 128;
        int n = m % 2;
        FeatureStatePlaceHolder$$Parcelable[] parcelables = newArrayTyped(size$$1);
        int mm = bit + 37;
        random = mm % 128;
        if (mm % 2 == 0) {
          throw null;
        }
        return parcelables;
      }

      public FeatureStatePlaceHolder$$Parcelable createFromParcelTyped(Parcel parcel$$1) {
        int i = 2 % 2;
        // A new IdentityCollection for each top-level unmarshal keeps identity keys scoped to this
        // one parcel.
        FeatureStatePlaceHolder$$Parcelable p = new FeatureStatePlaceHolder$$Parcelable(FeatureStatePlaceHolder$$Parcelable.read(parcel$$1,
            new IdentityCollection()));
        int n = bit + 45;
        random = n % 128;
        if (n % 2 == 0) {
          throw null;
        }
        return p;
      }

      public FeatureStatePlaceHolder$$Parcelable[] newArrayTyped(int size) {
        int i = 2 % 2;
        int n = random + 111;
        bit = n % 128;
        int m = n % 2;
        // Holds size null slots; a negative size makes Java throw NegativeArraySizeException.
        FeatureStatePlaceHolder$$Parcelable[] parcelables = new FeatureStatePlaceHolder$$Parcelable[size];
        if (m != 0) {
          throw null;
        }
        return parcelables;
      }
    };
    // With count$1 at its initial 1, n is 90, so count starts at 90 once class setup finishes.
    int n = count$1 + 89;
    count = n % 128;
    int m = n % 2;
  }

  @Override
  public Object getParcel() {
    int i = 2 % 2;
    int m = count + 59;
    count$1 = m % 128;
    int n = m % 2;
    // Starting from count 0, m is 59, so count$1 becomes 59 before the model is fetched.
    FeatureStatePlaceHolder parcel = getParcelTyped();
    int mm = count$1 + 59;
    count = mm % 128;
    int nn = mm % 2;
    return parcel;
  }

  public FeatureStatePlaceHolder$$Parcelable(FeatureStatePlaceHolder featureStatePlaceHolder$$2) {
    featureStatePlaceHolder$$0 = featureStatePlaceHolder$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    int i = 2 % 2;
    write(featureStatePlaceHolder$$0, parcel$$1, flags, new IdentityCollection());
    int m = count$1 + 79;
    count = m % 128;
    int n = m % 2;
  }

  /**
   * Wire format: one int identity key, followed by two strings only when the object is seen for
   * the first time in this IdentityCollection.
   */
  public static void write(FeatureStatePlaceHolder featureStatePlaceHolder$$0, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int i = 2 % 2;
    int identity = identityMap$$1.getKey(featureStatePlaceHolder$$0);
    // getKey returns -1 for an unseen object. A seen one is written as its key alone, and read
    // resolves that key back to the instance it already built.
    if (identity != -1) {
      int m = count + 111;
      count$1 = m % 128;
      int n = m % 2;
      parcel$$1.writeInt(identity);
      int mm = count + 41;
      count$1 = mm % 128;
      int nn = mm % 2;
      return;
    }
    // put registers the object and returns the new key. Writing the key before the fields lets
    // read reserve the matching slot.
    parcel$$1.writeInt(identityMap$$1.put(featureStatePlaceHolder$$0));
    int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7;
    int[] encodedName = {};
    Object[] decoded = new Object[1];
    // decode returns a string exactly nameLength chars long, which is used as a reflective field
    // name.
    decode(nameLength, encodedName, decoded);
    // The first string written is the one read passes to the constructor, so this field order must
    // match read.
    parcel$$1.writeString((String) InjectionUtil.getField(Object.class, FeatureStatePlaceHolder.class, featureStatePlaceHolder$$0,
        ((String) decoded[0]).intern()));
    float maxVolume = AudioTrack.getMaxVolume();
    // 12 minus the sign of the maximum volume: a positive volume gives 11 and zero gives 12.
    int secondLength = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    int[] secondEncoded = {};
    Object[] secondDecoded = new Object[1];
    decode(secondLength, secondEncoded, secondDecoded);
    parcel$$1.writeString((String) InjectionUtil.getField(Object.class, FeatureStatePlaceHolder.class, featureStatePlaceHolder$$0,
        ((String) secondDecoded[0]).intern()));
  }

  /**
   * With count at 0, m is 123 and current becomes 29; both are odd, so the wrapped model is
   * returned.
   */
  public FeatureStatePlaceHolder getParcelTyped() {
    int i = 2 % 2;
    int current = count;
    int m = current + 123;
    count$1 = m % 128;
    if (m % 2 == 0) {
      throw null;
    }
    FeatureStatePlaceHolder featureStatePlaceHolder$$1 = featureStatePlaceHolder$$0;
    current += 29;
    count$1 = current % 128;
    if (current % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return featureStatePlaceHolder$$1;
  }

  /**
   * Reads back what write produced, in the same order: the identity int, then the constructor
   * string, then the field string.
   */
  public static FeatureStatePlaceHolder read(Parcel parcel$$3, IdentityCollection identityMap$$5) {
    int i = 2 % 2;
    int m = count + 15;
    count$1 = m % 128;
    int n = m % 2;
    int identity = parcel$$3.readInt();
    // For an unseen key, a slot is reserved before the object is built, and the object is stored
    // both under the reservation and under the key read from the parcel.
    if (!identityMap$$5.containsKey(identity)) {
      int reservation = identityMap$$5.reserve();
      String string$$1 = parcel$$3.readString();
      FeatureStatePlaceHolder featureStatePlaceHolder$$1 = new FeatureStatePlaceHolder(string$$1);
      identityMap$$5.put(reservation, featureStatePlaceHolder$$1);
      // For measure spec 0 (unspecified mode) getDefaultSize returns its size argument, 0, so
      // nameLength is 11, the same length write uses for its second field when the volume is
      // positive.
      int nameLength = View.getDefaultSize(0, 0) + 11;
      int[] encodedName = {};
      Object[] decoded = new Object[1];
      decode(nameLength, encodedName, decoded);
      // Sets the second field from the next string, after the constructor consumed the first.
      InjectionUtil.setField(FeatureStatePlaceHolder.class, featureStatePlaceHolder$$1, ((String) decoded[0]).intern(), parcel$$3.readString());
      identityMap$$5.put(identity, featureStatePlaceHolder$$1);
      return featureStatePlaceHolder$$1;
    }
    int mm = count + 89;
    count$1 = mm % 128;
    int nn = mm % 2;
    // A known, unreserved key maps to a finished instance. A reserved key means the object is
    // still being built, which leads to the ParcelerRuntimeException below.
    if (!identityMap$$5.isReserved(identity)) {
      FeatureStatePlaceHolder featureStatePlaceHolder$$4 = (FeatureStatePlaceHolder) identityMap$$5.get(identity);
      int mmm = count + 79;
      count$1 = mmm % 128;
      int nnn = mmm % 2;
      return featureStatePlaceHolder$$4;
    }
    int messageLength = (ViewConfiguration.getScrollBarSize() >> 8) + 169;
    int[] encodedMessage = {};
    Object[] decoded = new Object[1];
    decode(messageLength, encodedMessage, decoded);
    String message = ((String) decoded[0]).intern();
    throw new ParcelerRuntimeException(message);
  }

  /**
   * Decodes an encoded string with a 16-round block cipher and stores it in result[0].
   * Key mapping and per-block steps go through methods resolved by reflection.
   */
  private static void decode(int outputLength, int[] encoded, Object[] result) {
    // Any throwable from the reflective calls is rethrown unchecked through sneakyThrow, so decode
    // declares nothing.
    try {
      int i = 2 % 2;
      BlockCipherState state = new BlockCipherState();
      char[] block = new char[4];
      // Two chars per encoded int: each block uses two ints and fills four chars.
      char[] output = new char[encoded.length * 2];
      int[] keys = keyTable;
      Throwable failure;
      decoding: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] mappedKeys = new int[keyCount];
          int k = 0;
          while (k < keyCount) {
            int m = roundCounter + 33;
            roundStep = m % 128;
            if (m % 2 == 0) {
              int key = keys[k];
              int mapped;
              try {
                Object[] args = {key};
                // lookup returns a cached Method or null. On null, resolve is called with computed
                // arguments and a name from buildName, taking one int parameter.
                Object method = MethodCache.lookup(-1091570964);
                if (method == null) {
                  int position = 15 - KeyEvent.normalizeMetaState(0);
                  int span = 596 - MotionEvent.axisFromString("");
                  char mask = (char) (54782 - TextUtils.indexOf("", "", 0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodCache.resolve(position, span, mask, 1512481468, false,
                      buildName(first, second, (byte) (second | 6)), new Class[]{int.class});
                }
                mapped = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              mappedKeys[k] = mapped;
              k >>= 1;
              continue;
            }
            int key = keys[k];
            int mapped;
            try {
              Object[] args = {key};
              Object method = MethodCache.lookup(-1091570964);
              if (method == null) {
                int position = TextUtils.getOffsetBefore("", 0) + 15;
                int span = 597 - (KeyEvent.getMaxKeyCode() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char mask = (char) ((globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1) + 54781);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.resolve(position, span, mask, 1512481468, false,
                    buildName(first, second, (byte) (second | 6)), new Class[]{int.class});
              }
              mapped = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Unwraps the InvocationTargetException so the helper's own exception propagates.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            mappedKeys[k] = mapped;
            k++;
          }
          keys = mappedKeys;
        }
        // From this first pass only the length is used; the round keys are copied from the second
        // mapping pass below.
        int tableLength = keys.length;
        int[] roundKeys = new int[tableLength];
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] mappedSource = new int[sourceCount];
          int k = 0;
          while (k < sourceCount) {
            int key = sourceKeys[k];
            int mapped;
            try {
              Object[] args = {key};
              Object method = MethodCache.lookup(-1091570964);
              if (method == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int position = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                    + 14;
                float pointLength = PointF.length(0.0F, 0.0F);
                int span = 597 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char mask = (char) (54782 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.resolve(position, span, mask, 1512481468, false,
                    buildName(first, second, (byte) (second | 6)), new Class[]{int.class});
              }
              mapped = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            mappedSource[k] = mapped;
            k++;
            int m = roundCounter + 77;
            roundStep = m % 128;
            int n = m % 2;
          }
          sourceKeys = mappedSource;
        }
        // Both arrays derive from keyTable, so the lengths match. The final whitening reads
        // roundKeys[16] and roundKeys[17], so at least 18 entries are needed.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, tableLength);
        state.index = 0;
        blocks: while (true) {
          if (state.index < encoded.length) {
            int m = roundCounter + 75;
            roundStep = m % 128;
            int n = m % 2;
            // Splits two ints into four 16-bit chars and joins them into halves. For example,
            // 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042, so left is 0x00410042
            // again.
            block[0] = (char) (encoded[state.index] >> 16);
            block[1] = (char) encoded[state.index];
            block[2] = (char) (encoded[state.index + 1] >> 16);
            block[3] = (char) encoded[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.keyC = (block[2] << 16) + block[3];
            // Called again after the block, so roundKeys passes through swapKeys twice for each
            // block.
            BlockCipherState.swapKeys(roundKeys);
            int round = 0;
            while (round < 16) {
              int r = roundStep + 61;
              roundCounter = r % 128;
              if (r % 2 != 0) {
                state.left ^= roundKeys[round];
                int mixed = BlockCipherState.mix(state.left);
                int next;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = MethodCache.lookup(-359089511);
                  if (method == null) {
                    int position = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 29;
                    int span = 1754 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char mask = (char) (-1 - MotionEvent.axisFromString(""));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    method = MethodCache.resolve(position, span, mask, 240249545, false,
                        buildName(first, second, (byte) (second + 1)),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  next = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break blocks;
                }
                state.left = state.keyC;
                state.keyC = next;
                round += 46;
                continue;
              }
              // One round: XOR the left half with the round key, mix it, and combine it through
              // the reflectively resolved four-argument helper.
              state.left ^= roundKeys[round];
              int mixed = BlockCipherState.mix(state.left);
              int next;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodCache.lookup(-359089511);
                if (method == null) {
                  int position = 29 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int span = 1755 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                  char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = MethodCache.resolve(position, span, mask, 240249545, false,
                      buildName(first, second, (byte) (second + 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                next = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              // Feistel swap: the old right half becomes the new left, and the helper's result
              // becomes the new right.
              state.left = state.keyC;
              state.keyC = next;
              round++;
            }
            // Undoes the last round's swap, then XORs both halves with the two whitening keys
            // after the 16 round keys.
            int swap = state.left;
            state.left = state.keyC;
            state.keyC = swap;
            state.keyC ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftHalf = state.left;
            int rightHalf = state.keyC;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.keyC >>> 16);
            block[3] = (char) state.keyC;
            BlockCipherState.swapKeys(roundKeys);
            // Writes chars 2*index to 2*index+3, which stays inside output while index + 1 <
            // encoded.length.
            output[state.index * 2] = block[0];
            output[state.index * 2 + 1] = block[1];
            output[state.index * 2 + 2] = block[2];
            output[state.index * 2 + 3] = block[3];
            try {
              // state.index is not changed in this loop body; this call, which takes state twice,
              // runs after every block and before the next bound check.
              Object[] args = {state, state};
              Object method = MethodCache.lookup(-2047896294);
              if (method == null) {
                int position = 23 - MotionEvent.axisFromString("");
                int span = 913 - ImageFormat.getBitsPerPixel(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char mask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51741);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodCache.resolve(position, span, mask, 1629930826, false,
                    buildName(first, second, (byte) second), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Keeps only the first outputLength chars, so each caller passes the exact length of the
          // string it expects.
          result[0] = new String(output, 0, outputLength);
          return;
        }
      }
      // Reached only through the breaks on a reflective failure; the wrapped cause is thrown when
      // there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  static void initKeyTable() {
    keyTable = new int[]{};
  }

  /**
   * Returns 0, meaning no file descriptors are flagged; the counters are advanced first.
   */
  @Override
  public int describeContents() {
    int i = 2 % 2;
    int n = count$1 + 91;
    int m = count = n % 128;
    int mm = n % 2;
    int j = m + 15;
    count$1 = j % 128;
    int jj = j % 2;
    return 0;
  }

  /** Builds a method name from the name table. */
  private static String buildName(int offset, byte count, short base) {
    // With the shown arguments (offset 0, count 0), scaled is 0, bytes has length 1 and last is 0.
    // The loop therefore stores the single byte 116 - base and returns before reading nameTable.
    int index = 4 - offset * 3;
    int value = 116 - base;
    byte[] table = nameTable;
    int scaled = count * 3;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    if (table == null) {
      value = last + value;
      index++;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      if (position == last) {
        // This String constructor takes each char as (hibyte << 8) | (b & 0xff); with hibyte 0,
        // bytes 0 to 255 map straight to chars.
        return new String(bytes, 0);
      }
      value += table[index];
      index++;
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast to T lets a checked throwable escape without a throws clause. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
